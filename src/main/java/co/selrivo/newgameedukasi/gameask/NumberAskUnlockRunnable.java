package co.selrivo.newgameedukasi.gameask;

/**
 * Runnable that unlocks answer input
 */
class NumberAskUnlockRunnable implements Runnable {
    final NumberAsk outerClassInstance;

    NumberAskUnlockRunnable(NumberAsk mas) {
        this.outerClassInstance = mas;
    }

    @Override
    public void run() {
        // 1 is the unlocked state; this runnable sets no other value.
        this.outerClassInstance.answerState = 1;
    }
}
