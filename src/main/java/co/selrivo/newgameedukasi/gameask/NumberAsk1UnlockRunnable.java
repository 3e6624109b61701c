package co.selrivo.newgameedukasi.gameask;

/**
 * Runnable that unlocks answer input
 */
class NumberAsk1UnlockRunnable implements Runnable {
    final NumberAsk1 outerClassInstance;

    NumberAsk1UnlockRunnable(NumberAsk1 mas) {
        this.outerClassInstance = mas;
    }

    @Override
    public void run() {
        // 1 is the unlocked state; this runnable sets no other value.
        this.outerClassInstance.answerState = 1;
    }
}
