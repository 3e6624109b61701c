/*
 * When run, sets the owner's state field to 1; nothing else changes, so repeated runs are
 * harmless.
 */
package co.selrivo.newgameedukasi.gameask;

/**
 * Runnable that unlocks answer input
 */
class AlphaAskUnlockRunnable implements Runnable {
    final AlphaAsk owner;

    AlphaAskUnlockRunnable(AlphaAsk owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.state = 1;
    }
}
