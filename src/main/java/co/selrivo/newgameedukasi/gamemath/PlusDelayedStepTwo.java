/*
 * Runnable that, once run, moves MathPlus to step 2; it is posted one second after the
 * right-answer clip ends.
 */
package co.selrivo.newgameedukasi.gamemath;

class PlusDelayedStepTwo implements Runnable {
    final PlusSoundRightFollowUp owner;
    
    PlusDelayedStepTwo(PlusSoundRightFollowUp owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        // The hops run from the follow-up listener, through the right-answer listener, to
        // MathPlus.
        MathPlus.runStep(owner.owner.owner, 2);
    }
}
