/*
 * Runnable that, once run, advances MathDividen to step 2; it is posted with a one-second delay
 * after the right-answer clip ends.
 */
package co.selrivo.newgameedukasi.gamemath;

class DividenDelayedStepTwo implements Runnable {
    final DividenSoundRightFollowUp owner;
    
    DividenDelayedStepTwo(DividenSoundRightFollowUp owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        // Three owner hops lead from the follow-up listener, through the right-answer listener,
        // back to MathDividen.
        MathDividen.runStep(owner.owner.owner, 2);
    }
}
