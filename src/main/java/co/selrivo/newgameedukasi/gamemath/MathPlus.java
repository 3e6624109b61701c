package co.selrivo.newgameedukasi.gamemath;

import android.media.MediaPlayer;

import co.selrivo.newgameedukasi.R;

import java.util.Random;

/**
 * Addition: a + b with the sum at most 20.
 */
public class MathPlus extends MathGame {
    public MathPlus() {
        super("+", R.raw.op_id_plus, "math_plus");
    }

    /** Step 1 asks the first question, step 2 the next one; both draw a new question. */
    static void runStep(MathPlus owner, int step) {
        owner.askQuestion();
    }

    @Override
    public int[] makeQuestion(Random r) {
        int a = r.nextInt(21);
        int b = r.nextInt(21 - a);
        return new int[]{a, b, a + b};
    }

    @Override
    MediaPlayer.OnCompletionListener soundChain(int a, int b, int c) {
        return new PlusSoundStepOne(this, a, b, c);
    }

    @Override
    MediaPlayer.OnCompletionListener answerListener(boolean right) {
        if (right) return new PlusSoundRightListener(this);
        return new PlusSoundWrongListener(this);
    }

    @Override
    Runnable maskHider() {
        return new PlusMaskHider(this);
    }

    @Override
    Runnable delayedStepOne() {
        return new PlusDelayedStepOne(this);
    }
}
