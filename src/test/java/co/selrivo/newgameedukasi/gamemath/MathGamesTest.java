/*
 * Tests the four arithmetic games, each run through its MathGame subclass with that game's
 * operator clip and arithmetic rule. One test plays a game through the UI: a question is spoken as
 * clips, a wrong answer keeps it, and a right answer brings the next one. The other draws
 * thousands of questions and choice sets with a seeded Random and checks their ranges and
 * arithmetic. listen tracks the game's current MediaPlayer to recover the order of spoken clips.
 */
package co.selrivo.newgameedukasi.gamemath;

import static co.selrivo.newgameedukasi.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.selrivo.newgameedukasi.R;
import co.selrivo.newgameedukasi.TestSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.IntBinaryOperator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class MathGamesTest {
    private final Class<? extends MathGame> type;
    private final int opClip;
    private final IntBinaryOperator op;
    private MathGame game;

    /**
     * name serves only to label the parameterised run.
     */
    public MathGamesTest(String name, Class<? extends MathGame> type, int opClip, IntBinaryOperator op) {
        this.type = type;
        this.opClip = opClip;
        this.op = op;
    }

    @Parameters(name = "{0}")
    public static List<Object[]> games() {
        IntBinaryOperator plus = (a, b) -> a + b, minus = (a, b) -> a - b, times = (a, b) -> a * b;
        // Gives -1 unless b is at least 1 and divides a exactly. So 12 and 4 give 3, while 7 and 2
        // give -1, which can never equal an answer in 0..20.
        IntBinaryOperator exactDivide = (a, b) -> b >= 1 && a % b == 0 ? a / b : -1;
        return Arrays.asList(new Object[][]{
                {"plus", MathPlus.class, R.raw.op_id_plus, plus},
                {"minus", MathMinus.class, R.raw.op_id_minus, minus},
                {"times", MathTimes.class, R.raw.op_id_times, times},
                {"divide", MathDividen.class, R.raw.op_id_divide, exactDivide}});
    }

    @Before
    public void setUp() {
        TestSupport.playableMedia();
    }

    /** The clips played over the next millis, in order. */
    private List<Integer> listen(long millis) {
        List<Integer> clips = new ArrayList<Integer>();
        MediaPlayer last = null;
        for (long t = 0; t < millis; t += 100) {
            if (game.mediaPlayer != null && game.mediaPlayer != last) {
                last = game.mediaPlayer;
                clips.add(shadowOf(last).getSourceResId());
            }
            idle(100);
        }
        return clips;
    }

    /**
     * Returns the first answer button whose text does, or does not, equal the answer in
     * question[2].
     */
    private TextView button(boolean holdingAnswer) {
        for (int id : MathGame.ANSWER_IDS) {
            TextView b = (TextView) game.findViewById(id);
            if (b.getText().toString().equals(String.valueOf(game.question[2])) == holdingAnswer) return b;
        }
        throw new AssertionError("no such button");
    }

    private int shown(int id) {
        return game.findViewById(id).getVisibility();
    }

    @Test
    public void wrongAnswerKeepsTheQuestionRightOneBringsTheNext() {
        game = Robolectric.buildActivity(type).setup().get();
        // The ads container must hold exactly one child after setup.
        assertEquals(1, ((ViewGroup) game.findViewById(R.id.adsLayout)).getChildCount());
        idle(500);
        int[] q = game.question;
        String text = ((TextView) game.findViewById(R.id.txt_question)).getText().toString();
        // The question text must read "a <op> b = ?", starting with question[0] and ending with
        // question[1].
        assertTrue(text, text.startsWith(q[0] + " ") && text.endsWith(" " + q[1] + " = ?"));
        // The question is spoken as first number, operator, second number, then equals.
        assertEquals(Arrays.asList(MathGame.NUMBER_SOUNDS[q[0]], opClip, MathGame.NUMBER_SOUNDS[q[1]],
                R.raw.op_id_equal), listen(2500));

        TextView wrong = button(false);
        wrong.performClick();
        assertEquals(View.VISIBLE, shown(R.id.btn_wrong));
        assertEquals(View.GONE, shown(R.id.btn_correct));
        int picked = Integer.parseInt(wrong.getText().toString());
        // A wrong tap speaks the picked number and then op_id_wrong, and the overlay mask is
        // hidden again afterwards.
        assertEquals(Arrays.asList(MathGame.NUMBER_SOUNDS[picked], R.raw.op_id_wrong), listen(1500));
        assertEquals(View.INVISIBLE, shown(R.id.mask_pop_layout));
        // The question array is the same instance, so no new question was made.
        assertSame(q, game.question);

        button(true).performClick();
        assertEquals(View.VISIBLE, shown(R.id.btn_correct));
        assertEquals(View.GONE, shown(R.id.btn_wrong));
        // A right tap speaks the answer, then op_id_right, then the first number of the next
        // question. More clips follow, so only the first three are checked.
        List<Integer> clips = listen(2200);
        assertNotSame(q, game.question);
        assertEquals(Arrays.asList(MathGame.NUMBER_SOUNDS[q[2]], R.raw.op_id_right,
                MathGame.NUMBER_SOUNDS[game.question[0]]), clips.subList(0, 3));
        assertEquals(View.INVISIBLE, shown(R.id.mask_pop_layout));

        game.onBackPressed();
        assertTrue(game.isFinishing());
    }

    @Test
    public void questionsStayWithinZeroToTwentyAndChoicesHoldTheAnswer() {
        // Only constructed, not set up, since makeQuestion needs no views.
        MathGame g = Robolectric.buildActivity(type).get();
        // The fixed seed makes the 3000 draws repeat from run to run.
        Random r = new Random(42);
        for (int i = 0; i < 3000; i++) {
            int[] q = g.makeQuestion(r);
            String at = Arrays.toString(q);
            for (int n : q) assertTrue(at, n >= 0 && n <= 20);
            assertEquals(at, q[2], op.applyAsInt(q[0], q[1]));
            int[] choices = MathGame.makeChoices(q[2], r);
            // Counting distinct values in 0..20 equal to the number of answer buttons means every
            // choice is distinct and in range.
            assertEquals(at, MathGame.ANSWER_IDS.length, Arrays.stream(choices).distinct().filter(n -> n >= 0 && n <= 20).count());
            assertTrue(at, Arrays.stream(choices).anyMatch(n -> n == q[2]));
        }
    }
}
