/*
 * Sets the owner's answerPending field to 1 when run and changes nothing else.
 */
package co.selrivo.newgameedukasi.gameask;

class ColorStartRunnable implements Runnable {
     final ColorAsk owner;

     ColorStartRunnable(final ColorAsk owner) {
          this.owner = owner;
     }

    @Override
    public void run() {
        owner.answerPending = 1;
    }
}
