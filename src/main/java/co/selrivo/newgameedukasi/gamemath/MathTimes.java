package co.selrivo.newgameedukasi.gamemath;

import android.media.MediaPlayer;

import co.selrivo.newgameedukasi.R;

import java.util.Random;

/**
 * Multiplication: a x b with the product at most 20.
 */
public class MathTimes extends MathGame {
    public MathTimes() {
        super("\u00d7", R.raw.op_id_times, "math_times");
    }

    /** Step 1 asks the first question, step 2 the next one; both draw a new question. */
    static void runStep(MathTimes owner, int step) {
        owner.askQuestion();
    }

    @Override
    public int[] makeQuestion(Random r) {
        int a = r.nextInt(21);
        // With a = 0 any b gives 0; otherwise b is at most 20 / a.
        int b = a == 0 ? r.nextInt(21) : r.nextInt(20 / a + 1);
        return new int[]{a, b, a * b};
    }

    @Override
    MediaPlayer.OnCompletionListener soundChain(int a, int b, int c) {
        return new TimesSoundChainOne(this, a, b, c);
    }

    @Override
    MediaPlayer.OnCompletionListener answerListener(boolean right) {
        if (right) return new TimesSoundRightListener(this);
        return new TimesSoundWrongListener(this);
    }

    @Override
    Runnable maskHider() {
        return new TimesMaskHider(this);
    }

    @Override
    Runnable delayedStepOne() {
        return new TimesDelayedStepOne(this);
    }
}
