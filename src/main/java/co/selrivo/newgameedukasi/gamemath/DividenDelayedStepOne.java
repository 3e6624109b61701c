package co.selrivo.newgameedukasi.gamemath;

/**
 * Deferred step 1 for MathDividen. The owner stays referenced until this runnable runs.
 */
class DividenDelayedStepOne implements Runnable {
    final MathDividen owner;
    
    DividenDelayedStepOne(MathDividen owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        MathDividen.runStep(owner, 1);
    }
}
