/*
 * Hides the owner's mask_pop_layout view by making it INVISIBLE, which keeps its layout space, so
 * it must run on the main thread.
 */
package co.selrivo.newgameedukasi.gameask;

import android.view.View;

import co.selrivo.newgameedukasi.R;

class AnimHideMaskRunnable implements Runnable {

     final AnimAsk owner;

     AnimHideMaskRunnable(final AnimAsk owner) {
          this.owner = owner;
     }

    @Override
    public void run() {
        View mask = owner.findViewById(R.id.mask_pop_layout);
        mask.setVisibility(View.INVISIBLE);
    }
}
