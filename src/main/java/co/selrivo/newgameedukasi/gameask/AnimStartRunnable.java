/*
 * Sets the owner's answerPending field to 1 when run and changes nothing else.
 */
package co.selrivo.newgameedukasi.gameask;

class AnimStartRunnable implements Runnable {

     final AnimAsk owner;

     AnimStartRunnable(final AnimAsk owner) {
          this.owner = owner;
     }

    @Override
    public void run() {
        owner.answerPending = 1;
    }
}
