/*
 * Runnable that, once run, advances MathMinus to step 2; it is posted one second after the
 * right-answer clip ends.
 */
package co.selrivo.newgameedukasi.gamemath;

class MinusDelayedStepTwo implements Runnable {
    final MinusSoundRightFollowUp owner;
    
    MinusDelayedStepTwo(MinusSoundRightFollowUp owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        // The hops run from the follow-up listener, through the right-answer listener, to
        // MathMinus.
        MathMinus.runStep(owner.owner.owner, 2);
    }
}
