package co.selrivo.newgameedukasi;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the house ad's link, stored by SplashActivity as houseUrl in dataad.
 */
class HouseAdClickListener implements View.OnClickListener{
	final MainMenu menu;
	HouseAdClickListener(MainMenu menu){
		this.menu = menu;
	}
	@Override
	public void onClick(View v) {
		menu.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(menu.adPrefs.getString("houseUrl", ""))));
	}
}
