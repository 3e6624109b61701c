package co.selrivo.newgameedukasi.gameask;

/**
 * Runnable that unlocks answer input
 */
class ProfessionAskUnlockRunnable implements Runnable {
    final ProfessionAsk outerClassInstance;

    ProfessionAskUnlockRunnable(ProfessionAsk mas) {
        this.outerClassInstance = mas;
    }

    @Override
    public void run() {
        // 1 is the unlocked state; this runnable sets no other value.
        this.outerClassInstance.answerState = 1;
    }
}
