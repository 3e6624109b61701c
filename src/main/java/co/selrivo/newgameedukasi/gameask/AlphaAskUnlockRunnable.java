package co.selrivo.newgameedukasi.gameask;

/**
 * Runnable that unlocks answer input
 */
class AlphaAskUnlockRunnable implements Runnable {
    final AlphaAsk outerClassInstance;

    AlphaAskUnlockRunnable(AlphaAsk outer) {
        this.outerClassInstance = outer;
    }

    @Override
    public void run() {
        // 1 is the unlocked state; this runnable sets no other value.
        this.outerClassInstance.state = 1;
    }
}
