/*
 * Hides the popup mask; MainMenu.hidePopup posts it 300 ms later so the popups animate out first.
 */
package co.selrivo.newgameedukasi;

import android.view.View;

class HidePopupRunnable implements Runnable{
	final MainMenu menu;
    HidePopupRunnable(MainMenu menu){
       this.menu = menu;
    }
    @Override
	public void run() {
		menu.findViewById(R.id.mask_pop_layout).setVisibility(View.INVISIBLE);
	}
}
