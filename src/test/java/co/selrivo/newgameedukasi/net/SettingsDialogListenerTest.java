/*
 * Checks SettingsDialogListener's three outcomes, using the dialog stored in the static
 * AppConfig.alertDialog. A positive click on that dialog starts location settings and clears the
 * field. A positive click on any other dialog starts wireless settings. A negative click dismisses
 * the dialog.
 */
package co.selrivo.newgameedukasi.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsDialogListenerTest {
    @Test
    public void positiveOpensSettingsAndNegativeDismisses() {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // These static AppConfig fields are set before any click, because the listener's behavior
        // depends on them.
        AppConfig.appContext = app;
        AppConfig.currentActivity = activity;
        AlertDialog location = new AlertDialog.Builder(activity).create();
        AlertDialog wireless = new AlertDialog.Builder(activity).create();
        AppConfig.alertDialog = location;
        SettingsDialogListener listener = new SettingsDialogListener();

        listener.onClick(location, DialogInterface.BUTTON_POSITIVE);
        // This intent is looked for on the application, not the activity.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertNull(AppConfig.alertDialog);

        listener.onClick(wireless, DialogInterface.BUTTON_POSITIVE);
        // This intent is looked for on the activity.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // The dialog is shown first so that the isShowing check after the negative click actually
        // tests dismissal.
        wireless.show();
        listener.onClick(wireless, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(wireless.isShowing());
    }
}
