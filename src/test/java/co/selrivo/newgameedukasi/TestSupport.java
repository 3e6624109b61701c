package co.selrivo.newgameedukasi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * What the start command and the tests share: the device's part that Robolectric leaves out, and
 * running the main looper.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** Gives every clip a length, as a device's decoder would, so MediaPlayer.create works. */
    public static void playableMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** Runs the main looper's clock forward by millis. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper in steps of 100 ms, giving background tasks real time too, until done
     * holds or 15 s of real time pass; answers whether done held.
     */
    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) return false;
            idle(100);
            Thread.sleep(10);
        }
        return true;
    }
}
