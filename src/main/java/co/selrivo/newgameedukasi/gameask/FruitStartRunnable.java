/*
 * Sets the owner's answerState field to 1 when run and changes nothing else.
 */
package co.selrivo.newgameedukasi.gameask;

class FruitStartRunnable implements Runnable {
    final FruitAsk owner;

    FruitStartRunnable(final FruitAsk owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.answerState = 1;
    }
}
