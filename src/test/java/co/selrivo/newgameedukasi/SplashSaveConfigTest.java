/*
 * Tests SplashActivity.saveConfig called directly with the JSON in stubs/config/config.json,
 * edited or null, and checks which of the datamain, dataad and datapage prefs it overwrites. Every
 * case must still start MainMenu and finish the splash.
 */
package co.selrivo.newgameedukasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import co.selrivo.newgameedukasi.net.AppConfig;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashSaveConfigTest {
    private SharedPreferences main, ad, page;

    @Before
    public void closedServerAndOldPrefs() throws Exception {
        // Binding port 0 picks a free port and the try closes it at once, so serverUrl names a
        // port nothing listens on; the splash's own request reaches no server and only the
        // explicit saveConfig call can change the prefs.
        try (ServerSocket socket = new ServerSocket(0)) {
            AppConfig.serverUrl = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
        Context app = RuntimeEnvironment.getApplication();
        main = app.getSharedPreferences("datamain", Context.MODE_PRIVATE);
        ad = app.getSharedPreferences("dataad", Context.MODE_PRIVATE);
        page = app.getSharedPreferences("datapage", Context.MODE_PRIVATE);
        // Each prefs file is seeded with "old" so a test can tell kept values from saved ones.
        main.edit().putString("closeApp", "old").commit();
        ad.edit().putString("bannerAds", "old").putString("houseAds", "old").commit();
        page.edit().putString("alphabet_know", "old").commit();
    }

    private static JSONObject config() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/config/config.json")), "UTF-8"));
    }

    private void saveAndExpectMenu(JSONObject config) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.saveConfig(config);
        assertEquals(MainMenu.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSectionMissingAKeyKeepsItsPrefsAndThoseAfterIt() throws Exception {
        // Without minPlayedInterShow in ads, main is still saved (closeApp becomes "false") but
        // neither ads nor page_settings is: a section missing a key keeps its old prefs, and so do
        // the sections after it.
        JSONObject noAdKey = config();
        noAdKey.getJSONObject("ads").remove("minPlayedInterShow");
        saveAndExpectMenu(noAdKey);
        assertEquals("false", main.getString("closeApp", null));
        assertEquals("old", ad.getString("houseAds", null));
        assertEquals("old", page.getString("alphabet_know", null));

        // Without math_divide, ads is now saved (houseAds "true", minPlayedInterShow "3"), yet
        // page_settings keeps even alphabet_know, which this config did carry.
        JSONObject noPageKey = config();
        noPageKey.getJSONObject("page_settings").remove("math_divide");
        saveAndExpectMenu(noPageKey);
        assertEquals("true", ad.getString("houseAds", null));
        assertEquals("3", ad.getString("minPlayedInterShow", null));
        assertEquals("old", page.getString("alphabet_know", null));
    }

    @Test
    public void nullConfigOpensTheMenuAndChangesNothing() {
        // A null config must still open the menu while every seeded value stays "old".
        saveAndExpectMenu(null);
        assertEquals("old", main.getString("closeApp", null));
        assertEquals("old", ad.getString("bannerAds", null));
        assertEquals("old", page.getString("alphabet_know", null));
    }
}
