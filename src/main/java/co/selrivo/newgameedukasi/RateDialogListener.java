package co.selrivo.newgameedukasi;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's own store page, where it can be rated.
 */
class RateDialogListener implements DialogInterface.OnClickListener{
	final MainMenu menu;
	RateDialogListener(MainMenu menu){
		this.menu = menu;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		menu.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + menu.getPackageName())));
	}
}
