/*
 * End-to-end start-up tests: the launcher Intro must start SplashActivity, which must store the
 * served config into the datamain, dataad and datapage prefs and then start MainMenu. nextStarted
 * waits on the main looper for each start, and assertStored compares one config section with its
 * prefs file. The second test checks that without a server the menu still opens and earlier prefs
 * stay as they were.
 */
package co.selrivo.newgameedukasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import co.selrivo.newgameedukasi.net.AppConfig;
import configserver.ConfigServer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Idles until the activity has queued a start and fails if it never does; the one-element
     * array carries the intent out of the lambda, which can only capture effectively final locals.
     */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        assertTrue(TestSupport.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
        return next[0];
    }

    /**
     * Only string values are compared; nested objects such as houseAdData are skipped and checked
     * on their own below.
     */
    private static void assertStored(JSONObject section, String prefsName) throws Exception {
        for (Iterator<String> keys = section.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (section.get(key) instanceof String) {
                assertEquals(prefsName + " " + key, section.getString(key), prefs(prefsName).getString(key, null));
            }
        }
    }

    @Test
    public void introOpensSplashWhichStoresTheConfigAndOpensTheMenu() throws Exception {
        ConfigServer server = new ConfigServer("stubs/config");
        try {
            AppConfig.serverUrl = server.url();
            Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
            Intent toSplash = nextStarted(intro);
            assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());
            // The intro finishes itself after starting the splash.
            assertTrue(intro.isFinishing());

            // The splash is built from the very intent the intro sent.
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, toSplash).setup().get();
            assertEquals(MainMenu.class.getName(), nextStarted(splash).getComponent().getClassName());
            assertTrue(splash.isFinishing());

            // The file holds ${base} placeholders; replacing them with the server's base gives the
            // values the splash must have stored.
            JSONObject config = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/config/config.json")), "UTF-8")
                    .replace("${base}", server.base()));
            assertStored(config.getJSONObject("main"), "datamain");
            assertStored(config.getJSONObject("ads"), "dataad");
            assertStored(config.getJSONObject("page_settings"), "datapage");
            // houseAdData is stored flattened into dataad as houseType, houseUrl and houseImage.
            JSONObject house = config.getJSONObject("ads").getJSONObject("houseAdData");
            assertEquals(house.getString("type"), prefs("dataad").getString("houseType", null));
            assertEquals(house.getString("url"), prefs("dataad").getString("houseUrl", null));
            assertEquals(house.getString("image"), prefs("dataad").getString("houseImage", null));
        } finally {
            server.stop();
        }
    }

    @Test
    public void withNoServerTheMenuStillOpensAndEarlierPrefsStay() throws Exception {
        // Creating and then stopping the server yields a URL that nothing answers.
        ConfigServer closed = new ConfigServer("stubs/config");
        AppConfig.serverUrl = closed.url();
        closed.stop();
        // These seeded values must survive the failed fetch unchanged.
        prefs("datamain").edit().putString("updateMessage", "old").commit();
        prefs("dataad").edit().putString("houseUrl", "old").commit();
        prefs("datapage").edit().putString("alphabet_know", "old").commit();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainMenu.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertEquals("old", prefs("datamain").getString("updateMessage", null));
        assertEquals("old", prefs("dataad").getString("houseUrl", null));
        assertEquals("old", prefs("datapage").getString("alphabet_know", null));
    }
}
