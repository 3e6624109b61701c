/*
 * Runs a listen-and-tap number quiz on playing_number. onCreate chooses the ad network from the
 * "datapage" preferences, loads the ads, builds the sound manager and preload task once, and
 * registers NumberAskResultReceiver for "endQuestion". askNextQuestion may pick a new target id
 * from the sound map, plays the ask_where_number prompt, prints the target's text and posts
 * NumberAskUnlockRunnable three seconds later. trigger judges a single tap against correctId while
 * answerState is 1. A back press may show the interstitial once interShowMinutes have passed since
 * startTime.
 */
package co.selrivo.newgameedukasi.gameask;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.selrivo.newgameedukasi.FullScreenActivity;
import co.selrivo.newgameedukasi.R;
import co.selrivo.newgameedukasi.animation.AnimationHelper;
import co.selrivo.newgameedukasi.animation.BannerAd;
import co.selrivo.newgameedukasi.animation.SoundManager;
import co.selrivo.newgameedukasi.net.AppConfig;

import com.google.android.gms.ads.AdRequest;

import java.util.Random;

import org.json.JSONException;

public class NumberAsk extends FullScreenActivity {
    /**
     * Kept so onDestroy unregisters the same instance.
     */
    private BroadcastReceiver endReceiver;
    private SoundPool soundPool;
    AsyncTask loadTask;
    SoundManager questionManager;
    private MediaPlayer player;
    /**
     * Gate for trigger: a tap counts only while this is 1; methods here only ever set it to 0.
     */
    int answerState;
    int roundCount = 2;
    Boolean soundLoaded = false;
    /**
     * View id of the number to find, parsed from a sound map key.
     */
    private int correctId;
    /**
     * Set at construction and set again at the end of onCreate, which is the value the ad delay
     * uses.
     */
    private long startTime = System.currentTimeMillis() / 1000L;
    Bundle savedState;
    private SharedPreferences pageData, adData;
    private com.google.android.gms.ads.InterstitialAd interstitial;
    String adNetwork = "Admob";
    /**
     * Key under "datapage" whose value names the ad network; missing means "Admob".
     */
    String pageKey = "number_ask";
    int interShowMinutes = 3;
    /**
     * Each branch inflates playing_number. Admob and unknown names load the AdMob interstitial,
     * while Leadbolt and Airpush use empty loaders, leaving interstitial null.
     */
    private void setupAdNetwork(String adname) {
        if (adname.equalsIgnoreCase("Admob")) {
            setContentView(R.layout.playing_number);
            loadAdmobInterstitial();
        } else if (adname.equalsIgnoreCase("Leadbolt")) {
            setContentView(R.layout.playing_number);
            loadLeadboltAd();
        } else if (adname.equalsIgnoreCase("Airpush")) {
            setContentView(R.layout.playing_number);
            loadAirpushAd();
        } else {
            setContentView(R.layout.playing_number);
            loadAdmobInterstitial();
        }
    }
    /**
     * The ad is due when the current second reaches startTime plus interShowMinutes times 60, for
     * example 2000 + 180 = 2180. Only the Admob branch uses interstitial, and only after it
     * reports loaded.
     */
    private void showInterstitialIfDue(String adname) {
        long nowTime = System.currentTimeMillis() / 1000L;
        if (nowTime >= ((interShowMinutes * 60) + startTime)) {
            if (adname.equalsIgnoreCase("Admob")) {
                if (interstitial.isLoaded())
                    interstitial.show();
            } else if (adname.equalsIgnoreCase("Leadbolt")) {

            } else if (adname.equalsIgnoreCase("Airpush")) {

            }
        }
    }
    /*tambahkan fungsi disini*/
    private void loadAirpushAd() {
    }
    /**
     * Looks up adsLayout, so the layout must already be inflated.
     */
    private void loadBannerAds() {
        BannerAd bannerAd = new BannerAd(this, (LinearLayout) findViewById(R.id.adsLayout));
        bannerAd.loadBanner();
    }
    private void loadLeadboltAd() {
    }
    /**
     * Uses test device ids 0 to 2, so AppConfig.testDeviceIds must have at least three entries.
     */
    private void loadAdmobInterstitial() {
        interstitial = new com.google.android.gms.ads.InterstitialAd(NumberAsk.this);
        interstitial.setAdUnitId(AppConfig.interstitialAdUnitId);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AppConfig.testDeviceIds[0])
                .addTestDevice(AppConfig.testDeviceIds[1])
                .addTestDevice(AppConfig.testDeviceIds[2])
                .build();
        interstitial.loadAd(adRequest);
    }
    /**
     * Zeroes the gate and the target, then registers for "endQuestion" with a receiver holding
     * this activity.
     */
    void registerEndReceiver() {
        answerState = 0;
        correctId = 0;
        endReceiver = new NumberAskResultReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(endReceiver, new IntentFilter("endQuestion"));
    }
    /**
     * With false, the existing correctId is kept and its prompt replayed.
     */
    public void askNextQuestion(Boolean randomAnswer) {
        answerState = 0;
        hidePopups();
        if (randomAnswer) {
            // Bounds are 0 and entry count minus one, for example 0 and 9 when the map has ten
            // entries.
            int randomIndex = questionManager.randomInRange(0, questionManager.getSoundMap().length() - 1, new Random());
            // Prints the index, the whole map and its size to standard output for tracing.
            System.out.println("RANDOM INDEX : " + randomIndex);
            System.out.println("OBJECK : " + questionManager.getSoundMap());
            System.out.println("OBJECK LENG : " + questionManager.getSoundMap().length());
            try {
                // The key at the chosen index becomes the view id. On a JSONException correctId is
                // left as it was.
                correctId = questionManager.getSoundMap().names().getInt(randomIndex);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        questionManager.playSound(R.raw.ask_where_number, correctId);
        // The view with id correctId is cast to TextView, so target ids must name TextViews in
        // playing_number.
        TextView angka = (TextView) findViewById(correctId);
        System.out.println(angka.getText());
        // NumberAskUnlockRunnable runs on this thread's looper 3000 ms after the prompt starts.
        new Handler().postDelayed(new NumberAskUnlockRunnable(this), 3000);
    }
    void loadQuestions() {

        // Up to 10 streams on the music stream; a new pool is made on each call.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new NumberAskLoadListener(this));
        // The manager and preload task are created only while questionManager is still null.
        if (questionManager == null) {
            // The manager receives the pool, the inherited volumeRatio and the player field.
            questionManager = new SoundManager(this, soundPool, volumeRatio, player);
            loadTask = new NumberAskPreloadTask(this).execute();
        }

    }
    public void showAnswerPopup(Boolean correct) {
        findViewById(R.id.mask_pop_layout).setVisibility(View.VISIBLE);
        if (correct) {
            findViewById(R.id.btn_correct).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.btn_wrong).setVisibility(View.VISIBLE);
        }
        // The mask and result button appear first, then the panel slides in over 300 ms.
        AnimationHelper.slideFadeIn(findViewById(R.id.single_pop_layout), 300, "down");
    }
    /**
     * Hides the mask and panel and removes both result buttons from layout.
     */
    public void hidePopups() {
        findViewById(R.id.mask_pop_layout).setVisibility(View.INVISIBLE);
        findViewById(R.id.single_pop_layout).setVisibility(View.INVISIBLE);
        findViewById(R.id.btn_correct).setVisibility(View.GONE);
        findViewById(R.id.btn_wrong).setVisibility(View.GONE);
    }
    public void hideAnswerPopup() {
        AnimationHelper.slideFadeOut(findViewById(R.id.single_pop_layout), 300, "up");
        // The 300 ms delay matches the slide-out, so the mask hides after the panel has left.
        new Handler().postDelayed(new NumberAskHideMaskRunnable(this), 300);
    }
    @Override
    public void onBackPressed() {
        // The ad network name is read again here, just before finish closes the screen.
        showInterstitialIfDue(pageData.getString(pageKey, "Admob"));
        /*berakhir dengan finish()*/
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*selain fungsi setupAdNetwork, dibawahnya memanggil fungsi loadBannerAds() dan loadQuestions()*/
        pageData = getSharedPreferences("datapage", MODE_PRIVATE);
        adData = getSharedPreferences("dataad", MODE_PRIVATE);
        // Runs before loadBannerAds and loadQuestions because it inflates the views they use.
        setupAdNetwork(pageData.getString(pageKey, "Admob"));
        this.savedState = savedInstanceState;
        loadBannerAds();
        loadQuestions();
        registerEndReceiver();
        startTime = System.currentTimeMillis() / 1000L;
        // Integer.valueOf throws NumberFormatException if the stored string is not an integer.
        interShowMinutes = Integer.valueOf(adData.getString("minPlayedInterShow", "3"));
    }
    @Override
    protected void onDestroy() {
        try {
            // A failure to unregister is swallowed so cleanup continues.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(endReceiver);
        } catch (IllegalStateException e) {
        }
        // Cancels the preload, with interruption, only while it is pending or running.
        if (loadTask != null)
            if (loadTask.getStatus() == AsyncTask.Status.RUNNING || loadTask.getStatus() == AsyncTask.Status.PENDING)
                loadTask.cancel(true);
        // Releases the manager, then the pool, and clears the pool field.
        questionManager.release();
        soundPool.release();
        soundPool = null;
        super.onDestroy();
    }
    public void trigger(View v) {
        // Taps are ignored outside the answer window.
        if (answerState == 1) {
            Boolean correctAnswer = false;
            if (correctId == v.getId()) {
                correctAnswer = true;
            }
            showAnswerPopup(correctAnswer);
            questionManager.playAnswerSound(correctAnswer);
            // Only the first tap for each question is judged.
            answerState = 0;
        }
    }

}
