/*
 * Tests SoundManager against a real SoundPool, where Robolectric records each play. It checks the
 * random range helper, that a button sound comes only from the loaded pack, and that an answer
 * sound broadcasts its result once the clip ends. TestSupport.playableMedia gives every clip 500
 * ms, so MediaPlayer-based clips can be created and can finish.
 */
package co.selrivo.newgameedukasi.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.SoundPool;
import android.support.v4.content.LocalBroadcastManager;

import co.selrivo.newgameedukasi.R;
import co.selrivo.newgameedukasi.TestSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {
    private Context app;
    private SoundPool pool;
    private SoundManager sounds;

    @Before
    public void setUp() {
        TestSupport.playableMedia();
        app = RuntimeEnvironment.getApplication();
        pool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        sounds = new SoundManager(app, pool, 1f, null);
    }

    /**
     * Returns a Random whose nextDouble always yields value, so randomInRange gives a fixed result
     * as long as it draws with nextDouble.
     */
    private static Random fixed(double value) {
        return new Random() {
            @Override
            public double nextDouble() {
                return value;
            }
        };
    }

    @Test
    public void randomInRangeReachesBothEndsAndRejectsAReversedRange() {
        // A draw of 0 must land on the low end. A draw just under 1 must land on the high end, so
        // both ends are inclusive.
        assertEquals(1, sounds.randomInRange(1, 6, fixed(0)));
        assertEquals(6, sounds.randomInRange(1, 6, fixed(0.9999999)));
        // The full int range spans 2^32 values, more than an int holds, yet the top draw must
        // still come out as MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, sounds.randomInRange(Integer.MIN_VALUE, Integer.MAX_VALUE, fixed(0.9999999999)));
        try {
            // A reversed range must throw IllegalArgumentException. The next line is reached only
            // if it does not.
            sounds.randomInRange(6, 1, new Random());
            throw new AssertionError("no exception");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void buttonSoundPlaysOnlyIdsOfTheLoadedPack() {
        // Only the color pack is loaded, so the alphabet button's id must play neither its letter
        // nor a color, while btRed plays its color.
        sounds.loadColorSounds();
        sounds.playButtonSound(R.id.btnA);
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.al_a) || shadowOf(pool).wasResourcePlayed(R.raw.color_id_red));
        sounds.playButtonSound(R.id.btRed);
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.color_id_red));
    }

    @Test
    public void answerSoundBroadcastsTheResultWhenItEnds() {
        List<Boolean> results = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                results.add(intent.getBooleanExtra("res", false));
            }
        }, new IntentFilter("endQuestion"));
        // Each answer clip sends an "endQuestion" broadcast with its result in "res" when it ends.
        // The 1000 ms idle outlasts the 500 ms clip, and the results must arrive in play order.
        sounds.playAnswerSound(true);
        TestSupport.idle(1000);
        sounds.playAnswerSound(false);
        TestSupport.idle(1000);
        assertEquals(List.of(true, false), results);
    }
}
