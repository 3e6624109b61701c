/*
 * Holds static settings shared across the app: ad unit and test device ids read by
 * AlphaAsk.setupAdmob, the server endpoint, app identifiers, and package-visible context, activity
 * and dialog slots that SettingsDialogListener reads on button clicks.
 */
package co.selrivo.newgameedukasi.net;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AppConfig {

    public static String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
    public static String[] testDeviceIds = new String[]{
            "970A037CA4DD3398A5B5FBBD1F750F76",
            "011630DC49CA6A1E1A5EF48DFC765F83",
            "E024E3CB1C128FDD0B31F8CC49CDE015"
    };

    public static String serverUrl = "http://games.example/newge_200.php";

    public static int appCode = 0;
    public static String appId = "YOUR_APP_ID";
    /*package*/ static Context appContext = null;
    private static ProgressDialog loadingDialog = null;
    /*package*/ static Activity currentActivity = null;
    /**
     * One listener instance is created when the class loads and is shared by every dialog that
     * uses it.
     */
    private static DialogInterface.OnClickListener dialogClickListener = new SettingsDialogListener();
    /*package*/ static Dialog alertDialog = null;
}
