/*
 * Runnable that, once run, moves MathTimes to step 2; it is posted one second after the
 * right-answer clip ends.
 */
package co.selrivo.newgameedukasi.gamemath;

class TimesDelayedStepTwo implements Runnable {
    final TimesSoundRightFollowUp owner;
    
    TimesDelayedStepTwo(TimesSoundRightFollowUp owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        // The hops run from the follow-up listener, through the right-answer listener, to
        // MathTimes.
        MathTimes.runStep(owner.owner.owner, 2);
    }
}
