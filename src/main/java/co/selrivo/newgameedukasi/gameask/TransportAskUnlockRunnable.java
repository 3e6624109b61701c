/*
 * Posted by playQuestion 3000 ms after each prompt; sets awaitingAnswer to 1 so that trigger
 * accepts one tap.
 */
package co.selrivo.newgameedukasi.gameask;

/**
 * Runnable that unlocks answer input
 */
class TransportAskUnlockRunnable implements Runnable {
    final TransportAsk owner;

    TransportAskUnlockRunnable(TransportAsk owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.awaitingAnswer = 1;
    }
}
