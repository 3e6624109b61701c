/*
 * Runnable that calls MathTimes.runStep with step 1 for its owner whenever it runs.
 */
package co.selrivo.newgameedukasi.gamemath;

class TimesDelayedStepOne implements Runnable {
    final MathTimes owner;
    
    TimesDelayedStepOne(MathTimes owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        MathTimes.runStep(owner, 1);
    }
}
