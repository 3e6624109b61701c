package co.selrivo.newgameedukasi.gamemath;

import android.media.MediaPlayer;

import co.selrivo.newgameedukasi.R;

import java.util.Random;

/**
 * Division: a : b, exact, with b at least 1 and a and the quotient at most 20.
 */
public class MathDividen extends MathGame {
    public MathDividen() {
        super(":", R.raw.op_id_divide, "math_divide");
    }

    /** Step 1 asks the first question, step 2 the next one; both draw a new question. */
    static void runStep(MathDividen owner, int step) {
        owner.askQuestion();
    }

    @Override
    public int[] makeQuestion(Random r) {
        int b = 1 + r.nextInt(20);
        int q = r.nextInt(20 / b + 1);
        return new int[]{b * q, b, q};
    }

    @Override
    MediaPlayer.OnCompletionListener soundChain(int a, int b, int c) {
        return new DividenSoundChainOne(this, a, b, c);
    }

    @Override
    MediaPlayer.OnCompletionListener answerListener(boolean right) {
        if (right) return new DividenSoundRightListener(this);
        return new DividenSoundWrongListener(this);
    }

    @Override
    Runnable maskHider() {
        return new DividenMaskHider(this);
    }

    @Override
    Runnable delayedStepOne() {
        return new DividenDelayedStepOne(this);
    }
}
