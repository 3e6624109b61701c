/*
 * Runs the same checks on each knowing screen, where tapping an item plays its own sample from the
 * screen's SoundPool. The constructor resolves every item's view id and raw id by name.
 * startLoaded taps until the sounds are loaded. The tests then check one sample per tap, a 750 ms
 * hold between taps, and that Back finishes the screen and destruction releases the pool.
 */
package co.selrivo.newgameedukasi.gameknowing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.media.AudioPlaybackConfiguration;
import android.media.SoundPool;
import android.view.View;

import co.selrivo.newgameedukasi.TestSupport;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/** Each item's sample and the tap gate on all 13 knowing screens, and Back leaving them. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class KnowingScreensTest {
    /**
     * Entry i holds "i=word", so a range of numbers is a slice of this array.
     */
    private static final String[] NUMBERS = ("0=zero 1=one 2=two 3=three 4=four 5=five 6=six 7=seven 8=eight"
            + " 9=nine 10=ten 11=eleven 12=twelve 13=thirteen 14=fourteen 15=fifteen 16=sixteen 17=seventeen"
            + " 18=eighteen 19=nineteen 20=twenty").split(" ");

    /** Each item: "idName=rawName", or "name" where both are the same after their prefixes. */
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        StringBuilder letters = new StringBuilder();
        // Builds "A=a B=b … Z=z", pairing each upper-case id name with a lower-case raw name.
        for (char c = 'A'; c <= 'Z'; c++) letters.append(c).append('=').append(Character.toLowerCase(c)).append(' ');
        return Arrays.asList(new Object[][] {
            {AlphaKnowing.class, "btn", "al_", letters.toString().trim()},
            {AnimKnowing.class, "btn_", "pet_id_", "snake lion horse cat dog chicken cow bird duck elephant frog"
                    + " goat fish rabbit cicak zebra camel butterfly=buterfly"},
            {BodyKnowing.class, "btn_", "bo_", "ear eye foot footfing hair hand handfing mouth nouse"},
            {ColorKnowing.class, "bt", "color_id_", "Red=red Yellow=yellow Green=green Blue=blue Orange=jingga"
                    + " Purple=purple Brown=brown Black=black White=white Pink=pink Cyan=bluelight Abu=gray"},
            {FruitKnowing.class, "btn_", "fruit_id_", "apple grape straw=strawberry watermelon banana melon orange"
                    + " avocado jambu cherry=chery durian pineaple kiwi mango=mangga pear"},
            {MusicKnowing.class, "btn_", "mus_", "guitar piano trumpet drum biola harmonica angklung"
                    + " suling=seruling gendang harpa tamborin"},
            {ProfessionKnowing.class, "btn_", "pro_", "doctor police pilot post tentara teacher masinis petani"},
            {ShapeKnowing.class, "", "shape_id_", "kotak=persegi segitiga bulat=lingkaran segipanjang segilima"
                    + " bintang=star segienam segidelapan jajargenjang trapesium elipse=elips heart=hati"},
            {ToolsKnowing.class, "btn_", "to_", "book pencil chair clock bag gunting table tv lemari sendok kulkas garpu"},
            {TransportKnowing.class, "btn_", "tra_", "car motor bus truck train plane ship bajaj bike becak"
                    + " heli=helicopter delman"},
            {NumberKnowing1.class, "b", "number_id_", numbers(0, 10)},
            {NumberKnowing2.class, "b", "number_id_", numbers(11, 20)},
            {NumberKnowing.class, "b", "number_id_", numbers(0, 20)},
        });
    }

    /**
     * Both bounds are inclusive: numbers(0, 10) gives eleven entries, zero to ten.
     */
    private static String numbers(int from, int to) {
        return String.join(" ", Arrays.copyOfRange(NUMBERS, from, to + 1));
    }

    private final Class<? extends Activity> screen;
    private final int[] ids;
    private final int[] raws;
    private final String[] names;
    private ActivityController<? extends Activity> controller;
    private ShadowSoundPool pool;

    public KnowingScreensTest(Class<? extends Activity> screen, String idPrefix, String rawPrefix, String items) {
        this.screen = screen;
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        names = items.split(" ");
        ids = new int[names.length];
        raws = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            // Appending "=name" lets plain items and pairs share one split. "heli=helicopter"
            // becomes "heli=helicopter=heli=helicopter", giving heli and helicopter, while "ear"
            // becomes "ear=ear", giving ear twice. An unknown name resolves to 0.
            String[] pair = (names[i] + "=" + names[i]).split("=");
            ids[i] = res.getIdentifier(idPrefix + pair[0], "id", pkg);
            raws[i] = res.getIdentifier(rawPrefix + pair[1], "raw", pkg);
        }
    }

    /** Plays of this screen's samples since the last clearPlayed. */
    private int played() {
        int count = 0;
        // Sums the recorded plays of each of the screen's raw samples.
        for (int raw : raws) count += pool.getResourcePlaybacks(raw).size();
        return count;
    }

    /** Opens the screen and taps its first item until the sounds are loaded and a tap plays. */
    private Activity startLoaded() throws Exception {
        controller = Robolectric.buildActivity(screen).setup();
        Activity activity = controller.get();
        // getDeclaredField looks only at the screen class itself, so soundPool must be declared
        // there, not inherited.
        pool = shadowOf((SoundPool) screen.getDeclaredField("soundPool").get(activity));
        View first = activity.findViewById(ids[0]);
        // Taps the first item at each 100 ms step. Taps come to nothing until the samples load,
        // and the loop ends at the first play.
        assertTrue(TestSupport.idleUntil(() -> {
            first.performClick();
            return played() > 0;
        }));
        // Waiting out the 750 ms hold and clearing the record leave the test to start from no
        // plays and an open gate.
        TestSupport.idle(750);
        pool.clearPlayed();
        return activity;
    }

    @Test
    public void tapOnEachItemPlaysItsOwnSampleAndBackFinishesAndFreesThePool() throws Exception {
        Activity activity = startLoaded();
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            // Each tap must give exactly one play, and it must be the tapped item's own sample.
            assertEquals(names[i], 1, played());
            assertTrue(names[i], pool.wasResourcePlayed(raws[i]));
            pool.clearPlayed();
            // Waits out the hold before the next item, or its tap would be ignored.
            TestSupport.idle(750);
        }
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // The pool is read before destruction so that its framework state can be checked
        // afterwards.
        SoundPool soundPool = (SoundPool) screen.getDeclaredField("soundPool").get(activity);
        controller.pause().stop().destroy();
        // After pause, stop and destroy, the pool's framework state must be released.
        assertEquals(AudioPlaybackConfiguration.PLAYER_STATE_RELEASED, (int) ReflectionHelpers.getField(soundPool, "mState"));
    }

    @Test
    public void tapsAreHeldFor750ms() throws Exception {
        Activity activity = startLoaded();
        View second = activity.findViewById(ids[1]);
        activity.findViewById(ids[0]).performClick();
        second.performClick();
        // The hold is shared by all items. Tap 0 opens it, and the second item's taps immediately
        // after and at 749 ms are ignored, leaving one play.
        TestSupport.idle(749);
        second.performClick();
        assertEquals(1, played());
        // At exactly 750 ms the hold has ended, so the second item plays as the second play.
        TestSupport.idle(1);
        second.performClick();
        assertEquals(2, played());
        assertTrue(pool.wasResourcePlayed(raws[1]));
    }
}
