package co.selrivo.newgameedukasi.gameask;

import android.view.View;

import co.selrivo.newgameedukasi.R;

/**
 * Runnable to hide the result mask after a delay
 */
class NumberAskHideMaskRunnable implements Runnable {
    final NumberAsk owner;

    NumberAskHideMaskRunnable(NumberAsk owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Only the mask is hidden here. It touches a view, so it must run on the main thread.
        this.owner.findViewById(R.id.mask_pop_layout)
				.setVisibility(View.INVISIBLE);
    }
}
