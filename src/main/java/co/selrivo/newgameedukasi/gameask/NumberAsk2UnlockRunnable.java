package co.selrivo.newgameedukasi.gameask;

/**
 * Runnable that unlocks answer input
 */
class NumberAsk2UnlockRunnable implements Runnable {
    final NumberAsk2 outerClassInstance;

    NumberAsk2UnlockRunnable(NumberAsk2 mas) {
        this.outerClassInstance = mas;
    }

    @Override
    public void run() {
        // 1 is the unlocked state; this runnable sets no other value.
        this.outerClassInstance.answerState = 1;
    }
}
