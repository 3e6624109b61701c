/*
 * Sets the owner's answerPending field to 1 when run and changes nothing else.
 */
package co.selrivo.newgameedukasi.gameask;

class BodyStartRunnable implements Runnable {
     final BodyAsk owner;

     BodyStartRunnable(final BodyAsk owner) {
       this.owner = owner;
     }

    @Override
    public void run() {
        owner.answerPending = 1;
    }
}
