/*
 * Runs one scenario against each ask screen. The screen plays a spoken prompt, then the drawn
 * item's sample. Taps are ignored until an unlock delay passes. A right answer shows the correct
 * mark and asks a new question, while a wrong one shows the wrong mark and repeats the same
 * question. State is read by reflection, and every MediaPlayer created is captured so that clip
 * counts and order can be checked.
 */
package co.selrivo.newgameedukasi.gameask;

import static co.selrivo.newgameedukasi.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.SoundPool;
import android.view.View;

import co.selrivo.newgameedukasi.R;
import co.selrivo.newgameedukasi.TestSupport;
import co.selrivo.newgameedukasi.animation.SoundManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

/** On every ask screen: question, the unlock gate, right and wrong answers, and Back. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class AskScreensTest {
    /**
     * Each row gives the screen, the name of its field that holds the correct answer's view id,
     * and the raw id of its prompt clip.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][] {
            {AlphaAsk.class, "answerId", R.raw.ask_where_alfa},
            {AnimAsk.class, "correctAnswerId", R.raw.ask_where},
            {BodyAsk.class, "correctAnswerId", R.raw.ask_where},
            {ColorAsk.class, "correctAnswerId", R.raw.ask_where_color},
            {FruitAsk.class, "correctId", R.raw.ask_where},
            {MusicAsk.class, "correctId", R.raw.ask_where},
            {ProfessionAsk.class, "correctId", R.raw.ask_where},
            {ShapeAsk.class, "correctId", R.raw.ask_where},
            {ToolsAsk.class, "correctId", R.raw.ask_where},
            {TransportAsk.class, "answerId", R.raw.ask_where},
            {NumberAsk.class, "correctId", R.raw.ask_where_number},
            {NumberAsk1.class, "correctId", R.raw.ask_where_number},
            {NumberAsk2.class, "correctId", R.raw.ask_where_number},
        });
    }

    private final Class<? extends Activity> screen;
    private final String answerField;
    private final int prompt;
    /**
     * The shadows of every MediaPlayer created, in creation order, so its size counts the clips
     * started so far.
     */
    private final List<ShadowMediaPlayer> clips = new ArrayList<>();
    private ActivityController<? extends Activity> controller;
    private Activity activity;

    public AskScreensTest(Class<? extends Activity> screen, String answerField, int prompt) {
        this.screen = screen;
        this.answerField = answerField;
        this.prompt = prompt;
    }

    @Before
    public void setUp() {
        TestSupport.playableMedia();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> clips.add(shadow));
        controller = Robolectric.buildActivity(screen).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    /**
     * Walks the class and its superclasses and returns the first field whose name, or whose type's
     * simple name, matches. So "SoundManager" finds a field by its type, and "soundPool" finds one
     * by its name. Throws NoSuchFieldException if nothing matches.
     */
    private static Object field(Object owner, String nameOrType) throws Exception {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(nameOrType) || f.getType().getSimpleName().equals(nameOrType)) {
                    f.setAccessible(true);
                    return f.get(owner);
                }
            }
        }
        throw new NoSuchFieldException(nameOrType);
    }

    private int answer() throws Exception {
        return (Integer) field(activity, answerField);
    }

    /**
     * Fails with an index error if no clip has been created yet.
     */
    private int lastClip() {
        return clips.get(clips.size() - 1).getSourceResId();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).isShown();
    }

    /** The prompt plays, and when it ends the drawn item's own sample plays. */
    private void assertAsked(int asked) throws Exception {
        assertEquals(prompt, lastClip());
        // The sound map's keys are answer view ids as strings and its values are the sound ids
        // loaded into the pool.
        JSONObject sounds = ((SoundManager) field(activity, "SoundManager")).getSoundMap();
        ShadowSoundPool pool = shadowOf((SoundPool) field(activity, "soundPool"));
        List<?> played = (List<?>) field(pool, "playedSounds");
        // The item's sample plays only after the prompt ends, so this waits up to 15 s of real
        // time for it.
        assertTrue(TestSupport.idleUntil(() -> !played.isEmpty()));
        assertEquals(sounds.getInt(String.valueOf(asked)),
                ((ShadowSoundPool.Playback) played.get(played.size() - 1)).soundId);
        // Clearing lets the next call see only the sample of the next question.
        pool.clearPlayed();
    }

    @Test
    public void asksJudgesAndAsksAgain() throws Exception {
        // Waits for the prompt clip, which must be the first one created.
        assertTrue(TestSupport.idleUntil(() -> !clips.isEmpty()));
        int right = answer();
        assertAsked(right);
        View rightView = activity.findViewById(right);
        JSONObject sounds = ((SoundManager) field(activity, "SoundManager")).getSoundMap();
        // Takes the first key in the sound map, or the second when the first is the answer. This
        // needs at least two answers.
        int wrong = sounds.names().getInt(0) == right ? sounds.names().getInt(1) : sounds.names().getInt(0);
        View wrongView = activity.findViewById(wrong);

        // Tapped before the unlock delay: no mark is shown and no clip is added, so the prompt
        // stays the only clip.
        rightView.performClick();
        assertFalse(shown(R.id.btn_correct));
        assertEquals(1, clips.size());

        // 3000 ms passes the unlock delay, so the right tap now counts.
        idle(3000);
        rightView.performClick();
        // Tapped while the correct mark is still up, this is ignored: the wrong mark stays hidden
        // and only the op_id_right clip was added.
        wrongView.performClick();
        assertTrue(shown(R.id.btn_correct) && !shown(R.id.btn_wrong));
        assertEquals(2, clips.size());
        assertEquals(R.raw.op_id_right, lastClip());
        // 600 ms after the verdict, the mark is hidden and a third clip, the new prompt, starts.
        idle(600);
        assertEquals(3, clips.size());
        assertFalse(shown(R.id.btn_correct));
        assertAsked(answer());

        idle(3000);
        int asked = answer();
        // Taps whichever of the two known ids is not the current answer.
        activity.findViewById(asked == wrong ? right : wrong).performClick();
        assertTrue(shown(R.id.btn_wrong) && !shown(R.id.btn_correct));
        assertEquals(R.raw.op_id_wrong, lastClip());
        idle(600);
        // Clip 4 is op_id_wrong and clip 5 is the repeated prompt. The answer field keeps the same
        // id.
        assertEquals(5, clips.size());
        assertEquals(asked, answer());
        assertAsked(asked);

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
