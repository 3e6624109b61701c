/*
 * Runnable that calls MathPlus.runStep with step 1 for its owner whenever it runs.
 */
package co.selrivo.newgameedukasi.gamemath;

class PlusDelayedStepOne implements Runnable {
    final MathPlus owner;
    
    PlusDelayedStepOne(MathPlus owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        MathPlus.runStep(owner, 1);
    }
}
