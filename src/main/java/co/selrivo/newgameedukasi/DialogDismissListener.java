/*
 * Dialog button handler that only dismisses the dialog; MainMenu uses it as the update dialog's
 * negative button.
 */
package co.selrivo.newgameedukasi;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener{
	final MainMenu menu;
	DialogDismissListener(MainMenu menu){
		this.menu = menu;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
