/*
 * Dialog button handler that finishes MainMenu; it is the positive button of the exit dialog shown
 * on Back.
 */
package co.selrivo.newgameedukasi;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener{
	final MainMenu menu;
	ExitDialogListener(MainMenu menu){
		this.menu = menu;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		//exit app
		menu.finish();
	}
}
