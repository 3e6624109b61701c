package co.selrivo.newgameedukasi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import co.selrivo.newgameedukasi.net.AppConfig;
import configserver.ConfigServer;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The README's start command (mvn -B test -Dtest=StartApp): plays the device's part. It starts the
 * config stand-in, launches the manifest's launcher activity and runs the main looper until
 * MainMenu shows, printing each activity it reaches and saving a PNG of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        ConfigServer server = new ConfigServer("stubs/config");
        AppConfig.serverUrl = server.url();
        // On a device the decoder knows each clip's length; Robolectric needs to be told.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        long deadline = System.currentTimeMillis() + 30000;
        while (intent != null && System.currentTimeMillis() < deadline) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            String name = activity.getClass().getSimpleName();
            System.out.println("Reached " + name);
            intent = null;
            while (intent == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                intent = shadowOf(activity).getNextStartedActivity();
                if (activity instanceof MainMenu && System.currentTimeMillis() > deadline - 27000) break;
            }
            savePng(activity, "target/start-" + name + ".png");
            if (activity instanceof MainMenu) break;
        }
        server.stop();
    }

    private static void savePng(Activity activity, String file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
