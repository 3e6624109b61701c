package co.selrivo.newgameedukasi.gamemath;

import android.media.MediaPlayer;

import co.selrivo.newgameedukasi.R;

import java.util.Random;

/**
 * Subtraction: a - b with a at most 20 and the result never below 0.
 */
public class MathMinus extends MathGame {
    public MathMinus() {
        super("-", R.raw.op_id_minus, "math_min");
    }

    /** Step 1 asks the first question, step 2 the next one; both draw a new question. */
    static void runStep(MathMinus owner, int step) {
        owner.askQuestion();
    }

    @Override
    public int[] makeQuestion(Random r) {
        int a = r.nextInt(21);
        int b = r.nextInt(a + 1);
        return new int[]{a, b, a - b};
    }

    @Override
    MediaPlayer.OnCompletionListener soundChain(int a, int b, int c) {
        return new MinusSoundChainOne(this, a, b, c);
    }

    @Override
    MediaPlayer.OnCompletionListener answerListener(boolean right) {
        if (right) return new MinusSoundRightListener(this);
        return new MinusSoundWrongListener(this);
    }

    @Override
    Runnable maskHider() {
        return new MinusMaskHider(this);
    }

    @Override
    Runnable delayedStepOne() {
        return new MinusDelayedStepOne(this);
    }
}
