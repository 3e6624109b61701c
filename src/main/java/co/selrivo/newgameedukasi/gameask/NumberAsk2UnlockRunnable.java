/*
 * When run, sets the owner's answerState field to 1; nothing else changes, so repeated runs are
 * harmless.
 */
package co.selrivo.newgameedukasi.gameask;

/**
 * Runnable that unlocks answer input
 */
class NumberAsk2UnlockRunnable implements Runnable {
    final NumberAsk2 owner;

    NumberAsk2UnlockRunnable(NumberAsk2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.answerState = 1;
    }
}
