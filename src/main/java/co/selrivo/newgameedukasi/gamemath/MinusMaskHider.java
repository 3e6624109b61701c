/*
 * Runnable that hides the mask_pop_layout view of its MathMinus owner when it runs.
 */
package co.selrivo.newgameedukasi.gamemath;

import android.view.View;

import co.selrivo.newgameedukasi.R;

class MinusMaskHider implements Runnable {
    final MathMinus owner;
    
    MinusMaskHider(MathMinus owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        // INVISIBLE keeps the view's space reserved in the layout, unlike GONE.
        owner.findViewById(R.id.mask_pop_layout).setVisibility(View.INVISIBLE);
    }
}
