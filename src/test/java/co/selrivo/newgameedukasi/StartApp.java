package co.selrivo.newgameedukasi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import co.selrivo.newgameedukasi.net.AppConfig;
import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (mvn -B test -Dtest=StartApp): plays the device's part. It starts the
 * config stand-in, launches the manifest's launcher activity and runs the main looper until
 * MainMenu shows, printing each activity it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        ConfigServer server = new ConfigServer("stubs/config");
        AppConfig.serverUrl = server.url();
        TestSupport.playableMedia();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            String name = activity.getClass().getSimpleName();
            System.out.println("Reached " + name);
            if (activity instanceof MainMenu) {
                intent = null;
            } else {
                Intent[] next = new Intent[1];
                TestSupport.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
                intent = next[0];
            }
        }
        server.stop();
    }
}
