/*
 * Sets the owner's answerState field to 1 when run and changes nothing else.
 */
package co.selrivo.newgameedukasi.gameask;

class MusicStartRunnable implements Runnable {
    final MusicAsk owner;

    MusicStartRunnable(final MusicAsk owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.answerState = 1;
    }
}
