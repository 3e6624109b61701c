/*
 * Runnable that hides the mask_pop_layout view of its MathDividen owner whenever it runs.
 */
package co.selrivo.newgameedukasi.gamemath;

import android.view.View;

import co.selrivo.newgameedukasi.R;

class DividenMaskHider implements Runnable {
    final MathDividen owner;
    
    DividenMaskHider(MathDividen owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        // INVISIBLE hides the view but keeps its space in the layout, so the other views do not
        // shift.
        owner.findViewById(R.id.mask_pop_layout).setVisibility(View.INVISIBLE);
    }
}
