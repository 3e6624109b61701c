/*
 * Runnable that calls MathMinus.runStep with step 1 for its owner whenever it runs.
 */
package co.selrivo.newgameedukasi.gamemath;

class MinusDelayedStepOne implements Runnable {
    final MathMinus owner;
    
    MinusDelayedStepOne(MathMinus owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        MathMinus.runStep(owner, 1);
    }
}
