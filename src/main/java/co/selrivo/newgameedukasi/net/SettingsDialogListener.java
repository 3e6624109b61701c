package co.selrivo.newgameedukasi.net;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Sends the user to the system settings screens from the connectivity and location dialogs.
 */
class SettingsDialogListener implements DialogInterface.OnClickListener {

    //dialog button clicked listener
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                //allow/clicked ok for the location setting or radio setting
                if (dialog == AppConfig.alertDialog) {
                    //if allow location settings
                    Intent goLocations = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // appContext is not an Activity, so starting an activity from it needs a new
                    // task.
                    goLocations.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppConfig.appContext.startActivity(goLocations);
                    // Clearing this field means a later positive click on another dialog takes the
                    // wireless-settings path.
                    AppConfig.alertDialog = null;
                } else {
                    // currentActivity must be set before this dialog can be confirmed. Request
                    // code 0 is the only one used.
                    AppConfig.currentActivity.startActivityForResult(new Intent(Settings.ACTION_WIRELESS_SETTINGS), 0);
                }
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                //decline to go to the settings
                dialog.dismiss();
                break;
        }
    }
}
