package co.selrivo.newgameedukasi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import co.selrivo.newgameedukasi.net.AppConfig;
import configserver.ConfigServer;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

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
        TestSupport.playableMedia();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            String name = activity.getClass().getSimpleName();
            System.out.println("Reached " + name);
            if (activity instanceof MainMenu) {
                // Lets the house ad image arrive before the picture is taken.
                TestSupport.idleUntil(() -> activity.findViewById(R.id.imgAd).getVisibility() == View.VISIBLE);
                intent = null;
            } else {
                Intent[] next = new Intent[1];
                TestSupport.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
                intent = next[0];
            }
            savePng(activity, "target/start-" + name + ".png");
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
