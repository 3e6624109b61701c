package co.selrivo.newgameedukasi.gamemath;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.selrivo.newgameedukasi.FullScreenActivity;
import co.selrivo.newgameedukasi.R;
import co.selrivo.newgameedukasi.animation.AnimationHelper;
import co.selrivo.newgameedukasi.animation.BannerAd;
import co.selrivo.newgameedukasi.net.AppConfig;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Shared screen of the four math games (layout playing_math). It draws a question on numbers the
 * app can speak (0-20), shows and speaks it through the subclass's sound chain, and judges the
 * tapped answer button. A subclass gives only its operation and its own helper objects.
 */
public abstract class MathGame extends FullScreenActivity {
    /** The clips of the numbers 0 to 20, indexed by the number. */
    static final int[] NUMBER_SOUNDS = {
            R.raw.number_id_zero, R.raw.number_id_one, R.raw.number_id_two, R.raw.number_id_three,
            R.raw.number_id_four, R.raw.number_id_five, R.raw.number_id_six, R.raw.number_id_seven,
            R.raw.number_id_eight, R.raw.number_id_nine, R.raw.number_id_ten, R.raw.number_id_eleven,
            R.raw.number_id_twelve, R.raw.number_id_thirteen, R.raw.number_id_fourteen,
            R.raw.number_id_fifteen, R.raw.number_id_sixteen, R.raw.number_id_seventeen,
            R.raw.number_id_eighteen, R.raw.number_id_nineteen, R.raw.number_id_twenty
    };
    /** The answer buttons of playing_math, each with onClick "answer". */
    static final int[] ANSWER_IDS = {R.id.btn_answer1, R.id.btn_answer2, R.id.btn_answer3, R.id.btn_answer4};

    /** The player now sounding. The sound listeners release, replace and clear it. */
    MediaPlayer mediaPlayer;
    /** The current question as {a, b, answer}; null until step 1. */
    int[] question;
    /** Taps are ignored while true: before step 1, and from a right answer until step 2. */
    boolean locked = true;
    /** Whether the last judged tap was right. */
    boolean lastRight;

    private final String opSymbol;
    private final int opSoundId;
    private final String pageKey;
    private final Random random = new Random();
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    private String adProvider = "Admob";
    /** In seconds; the first interstitial waits a full interval after opening. */
    private long startTime;
    private int interShowMinutes = 3;

    /**
     * @param opSymbol  the sign shown between the numbers
     * @param opSoundId the raw clip of the operation word
     * @param pageKey   the datapage key naming this screen's ad network
     */
    MathGame(String opSymbol, int opSoundId, String pageKey) {
        this.opSymbol = opSymbol;
        this.opSoundId = opSoundId;
        this.pageKey = pageKey;
    }

    /** Draws {a, b, answer} with a, b and the answer all within 0-20. */
    public abstract int[] makeQuestion(Random r);

    /** The subclass's *SoundChainOne: after the current clip it plays a, then b, then c. */
    abstract MediaPlayer.OnCompletionListener soundChain(int a, int b, int c);

    /** The subclass's *SoundRightListener or *SoundWrongListener. */
    abstract MediaPlayer.OnCompletionListener answerListener(boolean right);

    /** The subclass's *MaskHider. */
    abstract Runnable maskHider();

    /** The subclass's *DelayedStepOne. */
    abstract Runnable delayedStepOne();

    /**
     * The answer and distinct wrong candidates near it (at most 3 away), all within 0-20, one per
     * answer button, in random order. A window of 7 always holds at least 4 numbers in 0-20.
     */
    public static int[] makeChoices(int answer, Random r) {
        List<Integer> choices = new ArrayList<Integer>();
        choices.add(answer);
        while (choices.size() < ANSWER_IDS.length) {
            int n = answer - 3 + r.nextInt(7);
            if (n >= 0 && n <= 20 && !choices.contains(n)) {
                choices.add(n);
            }
        }
        Collections.shuffle(choices, r);
        int[] result = new int[choices.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = choices.get(i);
        }
        return result;
    }

    /**
     * Steps 1 and 2: draws a new question, shows it with its answer buttons and speaks it: the
     * first number here, then the chain plays the operation, the second number and "equals".
     * Does nothing once the screen is finishing (step 2 may be posted after Back).
     */
    void askQuestion() {
        if (isFinishing()) return;
        question = makeQuestion(random);
        ((TextView) findViewById(R.id.txt_question)).setText(question[0] + " " + opSymbol + " " + question[1] + " = ?");
        int[] choices = makeChoices(question[2], random);
        for (int i = 0; i < ANSWER_IDS.length; i++) {
            ((TextView) findViewById(ANSWER_IDS[i])).setText(String.valueOf(choices[i]));
        }
        locked = false;
        play(NUMBER_SOUNDS[question[0]], soundChain(opSoundId, NUMBER_SOUNDS[question[1]], R.raw.op_id_equal));
    }

    /**
     * onClick of the answer buttons: judged by the tapped button's number. Ignored while locked or
     * while the result popup shows. Shows the result, plays the tapped number, then the right or
     * wrong sound.
     */
    public void answer(View view) {
        if (locked || findViewById(R.id.mask_pop_layout).getVisibility() == View.VISIBLE) return;
        locked = true;
        int picked = Integer.parseInt(((TextView) view).getText().toString());
        lastRight = picked == question[2];
        showResultPopup(lastRight);
        play(NUMBER_SOUNDS[picked], answerListener(lastRight));
    }

    /**
     * Called when the answer's sound is over: the popup slides out and the mask hides after it.
     * After a wrong answer the same question can be answered again; after a right one, step 2
     * (posted by the right follow-up) unlocks.
     */
    void onAnswerSoundFinished() {
        AnimationHelper.slideFadeOut(findViewById(R.id.single_pop_layout), 300, "up");
        // Matches the 300 ms slide-out, so the mask hides after the animation ends.
        new Handler().postDelayed(maskHider(), 300);
        if (!lastRight) {
            locked = false;
        }
    }

    /** Exactly one of btn_correct and btn_wrong shows. */
    void showResultPopup(boolean right) {
        findViewById(R.id.mask_pop_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_correct).setVisibility(right ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_wrong).setVisibility(right ? View.GONE : View.VISIBLE);
        AnimationHelper.slideFadeIn(findViewById(R.id.single_pop_layout), 300, "down");
    }

    /**
     * Releases any clip still sounding (a released player reports no completion, so a question
     * chain cut short by a tap ends there), then plays resId and hands its end to listener.
     */
    void play(int resId, MediaPlayer.OnCompletionListener listener) {
        stopSound();
        mediaPlayer = MediaPlayer.create(this, resId);
        mediaPlayer.setOnCompletionListener(listener);
        mediaPlayer.start();
    }

    void stopSound() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** Leadbolt and Airpush set nothing up (as on the ask screens); any other value uses Admob. */
    private void setupAdmob() {
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AppConfig.testDeviceIds[0])
                .addTestDevice(AppConfig.testDeviceIds[1])
                .addTestDevice(AppConfig.testDeviceIds[2])
                .build();
        interstitialAd.loadAd(adRequest);
    }

    /** Shows the interstitial on Admob once interShowMinutes have passed and the ad is loaded. */
    private void maybeShowInterstitial() {
        long now = System.currentTimeMillis() / 1000L;
        if (now >= startTime + interShowMinutes * 60 && adProvider.equalsIgnoreCase("Admob")
                && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        maybeShowInterstitial();
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences pagePrefs = getSharedPreferences("datapage", Context.MODE_PRIVATE);
        SharedPreferences adPrefs = getSharedPreferences("dataad", Context.MODE_PRIVATE);
        adProvider = pagePrefs.getString(pageKey, "Admob");
        setContentView(R.layout.playing_math);
        if (!adProvider.equalsIgnoreCase("Leadbolt") && !adProvider.equalsIgnoreCase("Airpush")) {
            setupAdmob();
        }
        new BannerAd(this, (LinearLayout) findViewById(R.id.adsLayout)).loadBanner();
        startTime = System.currentTimeMillis() / 1000L;
        interShowMinutes = Integer.valueOf(adPrefs.getString("minPlayedInterShow", "3"));
        new Handler().postDelayed(delayedStepOne(), 500);
    }

    @Override
    protected void onDestroy() {
        stopSound();
        super.onDestroy();
    }
}
