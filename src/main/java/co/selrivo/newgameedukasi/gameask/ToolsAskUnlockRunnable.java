package co.selrivo.newgameedukasi.gameask;

/**
 * Runnable that unlocks answer input
 */
class ToolsAskUnlockRunnable implements Runnable {
    final ToolsAsk outerClassInstance;

    ToolsAskUnlockRunnable(ToolsAsk asc) {
        this.outerClassInstance = asc;
    }

    @Override
    public void run() {
        // 1 is the unlocked state; this runnable sets no other value.
        this.outerClassInstance.answerState = 1;
    }
}
