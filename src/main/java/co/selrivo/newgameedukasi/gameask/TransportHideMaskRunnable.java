/*
 * Hides the owner's mask_pop_layout view by making it INVISIBLE, which keeps its layout space, so
 * it must run on the main thread when it is used.
 */
package co.selrivo.newgameedukasi.gameask;

import android.view.View;

import co.selrivo.newgameedukasi.R;

class TransportHideMaskRunnable implements Runnable {

     final TransportAsk owner;

     TransportHideMaskRunnable(final TransportAsk owner) {
          this.owner = owner;
     }

    @Override
    public void run() {
        View mask = owner.findViewById(R.id.mask_pop_layout);
        mask.setVisibility(View.INVISIBLE);
    }
}
