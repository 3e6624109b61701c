/*
 * Checks how a volume key release on a knowing screen recomputes
 * FullScreenActivity.sharedVolumeRatio from the music stream's current level.
 */
package co.selrivo.newgameedukasi;

import static org.junit.Assert.assertEquals;

import android.media.AudioManager;
import android.view.KeyEvent;

import co.selrivo.newgameedukasi.gameknowing.NumberKnowingSelection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VolumeKeyTest {
    @Test
    public void volumeKeysRefreshTheBoostedRatio() {
        NumberKnowingSelection screen = Robolectric.buildActivity(NumberKnowingSelection.class).setup().get();
        AudioManager audio = screen.getSystemService(AudioManager.class);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
        screen.onKeyUp(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        // The ratio is level / max boosted by 1.4. For example, with a max of 15, a level of 6
        // gives 6/15 × 1.4 = 0.56.
        assertEquals(6f / max * 1.4f, FullScreenActivity.sharedVolumeRatio, 1e-5);

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        screen.onKeyUp(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        // At full volume the boost would give 1.4, so the exact 1 asserted here shows the ratio is
        // capped at 1. Either volume key triggers the refresh.
        assertEquals(1f, FullScreenActivity.sharedVolumeRatio, 0f);
    }
}
