/*
 * Runs the letter quiz screen: it speaks a question for a randomly chosen letter, waits, then lets
 * the player tap one of 26 letter buttons and shows a correct or wrong popup. onCreate must call
 * setupAdProvider first, because that sets the content view every later findViewById needs. It
 * then builds the sound pool and SoundManager, registers for the local "endQuestion" broadcast and
 * reads the ad interval. The state field gates taps: showQuestion and trigger set it to 0, and
 * trigger acts only when it is 1. The ad provider is the name stored under prefKey in the
 * "datapage" preferences.
 */
package co.selrivo.newgameedukasi.gameask;

import android.content.BroadcastReceiver;
import android.content.Context;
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
import android.widget.Button;
import android.widget.LinearLayout;

import co.selrivo.newgameedukasi.FullScreenActivity;
import co.selrivo.newgameedukasi.R;
import co.selrivo.newgameedukasi.animation.AnimationHelper;
import co.selrivo.newgameedukasi.animation.BannerAd;
import co.selrivo.newgameedukasi.animation.SoundManager;
import co.selrivo.newgameedukasi.net.AppConfig;

import com.google.android.gms.ads.AdRequest;

import java.util.Random;

import org.json.JSONException;

public class AlphaAsk extends FullScreenActivity {
    /*package*/ SoundManager questionPlayer;
    private BroadcastReceiver resultReceiver;
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    private MediaPlayer mediaPlayer;
    private SoundPool soundPool;
    Bundle savedState;
    AsyncTask loadTask;
    /*package*/ Boolean soundLoaded = false;
    private SharedPreferences pagePrefs;
    private SharedPreferences adPrefs;
    /*package*/ int letterCase = 2;
    /**
     * Holds a sound map key parsed as an int and compared directly with the tapped button's view
     * id in trigger, so the map's keys must equal those ids.
     */
    private int answerId;
    String adProvider = "Admob";
    String prefKey = "alphabet_ask";
    /**
     * Seconds since the epoch; onCreate resets it, so the interstitial interval counts from when
     * the screen was created.
     */
    private long startTime = System.currentTimeMillis() / 1000L;
    /**
     * Replaced in onCreate by the "minPlayedInterShow" value from the "dataad" preferences.
     */
    int interShowMinutes = 3;
    /*package*/ int state;

    /**
     * Every branch sets the same layout; only "Admob" or an unrecognised name creates
     * interstitialAd, because the Leadbolt and Airpush setups are empty.
     */
    private void setupAdProvider(String adProvider) {
        if (adProvider.equalsIgnoreCase("Admob")) {
            setContentView(R.layout.playing_alpha);
            setupAdmob();
        } else if (adProvider.equalsIgnoreCase("Leadbolt")) {
            setContentView(R.layout.playing_alpha);
            setupLeadbolt();
        } else if (adProvider.equalsIgnoreCase("Airpush")) {
            setContentView(R.layout.playing_alpha);
            setupAirpush();
        } else {
            setContentView(R.layout.playing_alpha);
            setupAdmob();
        }
    }

    // Shows the interstitial only once the configured number of minutes has passed
    private void maybeShowInterstitial(String adProvider) {
        long now = System.currentTimeMillis() / 1000L;
        // With interShowMinutes at 3, the ad may show once 180 seconds have passed since
        // startTime. Only Admob shows anything.
        if (now >= startTime + interShowMinutes * 60) {
            if (adProvider.equalsIgnoreCase("Admob")) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            } else if (adProvider.equalsIgnoreCase("Leadbolt")) {
            } else if (adProvider.equalsIgnoreCase("Airpush")) {
            }
        }
    }

    private void setupAirpush() {
    }

    private void showBannerAd() {
        // Needs the layout from setupAdProvider in place, or adsLayout is not found.
        BannerAd bannerAd = new BannerAd(this, (LinearLayout) findViewById(R.id.adsLayout));
        bannerAd.loadBanner();
    }

    private void setupLeadbolt() {
    }

    private void setupAdmob() {
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);

        // Reads indices 0 to 2, so AppConfig.testDeviceIds must hold at least three entries.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AppConfig.testDeviceIds[0])
                .addTestDevice(AppConfig.testDeviceIds[1])
                .addTestDevice(AppConfig.testDeviceIds[2])
                .build();

        interstitialAd.loadAd(adRequest);
    }

    void registerResultReceiver() {
        // Starts with taps locked and no chosen letter before the receiver can deliver any result.
        state = 0;
        answerId = 0;
        // Listen for the end-of-question broadcast
        resultReceiver = new AlphaAskResultReceiver(this);
        // Registered against this activity and removed in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(resultReceiver, new IntentFilter("endQuestion"));
    }

    public void showQuestion(Boolean newQuestion) {
        state = 0;
        hidePopups();
        // When newQuestion is false, answerId keeps its previous value, so the same letter is
        // asked again.
        if (newQuestion) {
            // Picks an index bounded by 0 and the map size minus one, then parses the key at that
            // index. If the key is not numeric, the JSONException is printed and answerId keeps
            // its old value, so the previous letter is asked again.
            int rand = questionPlayer.randomInRange(0, questionPlayer.getSoundMap().length() - 1, new Random());
            try {
                answerId = questionPlayer.getSoundMap().names().getInt(rand);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        questionPlayer.playSound(R.raw.ask_where_alfa, answerId);
        // Taps stay ignored for at least these 3000 ms, because state is 0 until something sets it
        // to 1.
        new Handler().postDelayed(new AlphaAskUnlockRunnable(this), 3000);
    }

    void initSounds() {
        // Allows up to 10 simultaneous streams on the music stream; the quality argument 0 is the
        // usual default.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new AlphaSoundLoadListener(this));
        // The null check means the SoundManager and the loading task are created only on the first
        // call.
        if (questionPlayer == null) {
            questionPlayer = new SoundManager(this, soundPool, volumeRatio, mediaPlayer);
            loadTask = new AlphaLoadTask(this).execute();
        }
    }

    /**
     * Shows the mask and one of the two result buttons; hidePopups undoes both before the next
     * question.
     */
    public void showResultPopup(Boolean result) {
        findViewById(R.id.mask_pop_layout).setVisibility(View.VISIBLE);
        if (result) {
            findViewById(R.id.btn_correct).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.btn_wrong).setVisibility(View.VISIBLE);
        }
        AnimationHelper.slideFadeIn(findViewById(R.id.single_pop_layout), 300, "down");
    }

    public void hidePopups() {
        findViewById(R.id.mask_pop_layout).setVisibility(View.INVISIBLE);
        findViewById(R.id.single_pop_layout).setVisibility(View.INVISIBLE);
        // GONE rather than INVISIBLE, so the hidden result buttons take no space in the popup.
        findViewById(R.id.btn_correct).setVisibility(View.GONE);
        findViewById(R.id.btn_wrong).setVisibility(View.GONE);
    }

    public void changetype(View view) {
        AnimationHelper.pulse(view);
        // Rewrites all 26 labels in one pass; the button ids do not change, so answer checking is
        // unaffected by the case shown.
        if (letterCase == 1) {
            ((Button) findViewById(R.id.btnA)).setText("A");
            ((Button) findViewById(R.id.btnB)).setText("B");
            ((Button) findViewById(R.id.btnC)).setText("C");
            ((Button) findViewById(R.id.btnD)).setText("D");
            ((Button) findViewById(R.id.btnE)).setText("E");
            ((Button) findViewById(R.id.btnF)).setText("F");
            ((Button) findViewById(R.id.btnG)).setText("G");
            ((Button) findViewById(R.id.btnH)).setText("H");
            ((Button) findViewById(R.id.btnI)).setText("I");
            ((Button) findViewById(R.id.btnJ)).setText("J");
            ((Button) findViewById(R.id.btnK)).setText("K");
            ((Button) findViewById(R.id.btnL)).setText("L");
            ((Button) findViewById(R.id.btnM)).setText("M");
            ((Button) findViewById(R.id.btnN)).setText("N");
            ((Button) findViewById(R.id.btnO)).setText("O");
            ((Button) findViewById(R.id.btnP)).setText("P");
            ((Button) findViewById(R.id.btnQ)).setText("Q");
            ((Button) findViewById(R.id.btnR)).setText("R");
            ((Button) findViewById(R.id.btnS)).setText("S");
            ((Button) findViewById(R.id.btnT)).setText("T");
            ((Button) findViewById(R.id.btnU)).setText("U");
            ((Button) findViewById(R.id.btnV)).setText("V");
            ((Button) findViewById(R.id.btnW)).setText("W");
            ((Button) findViewById(R.id.btnX)).setText("X");
            ((Button) findViewById(R.id.btnY)).setText("Y");
            ((Button) findViewById(R.id.btnZ)).setText("Z");
            letterCase = 2;
        } else {
            ((Button) findViewById(R.id.btnA)).setText("a");
            ((Button) findViewById(R.id.btnB)).setText("b");
            ((Button) findViewById(R.id.btnC)).setText("c");
            ((Button) findViewById(R.id.btnD)).setText("d");
            ((Button) findViewById(R.id.btnE)).setText("e");
            ((Button) findViewById(R.id.btnF)).setText("f");
            ((Button) findViewById(R.id.btnG)).setText("g");
            ((Button) findViewById(R.id.btnH)).setText("h");
            ((Button) findViewById(R.id.btnI)).setText("i");
            ((Button) findViewById(R.id.btnJ)).setText("j");
            ((Button) findViewById(R.id.btnK)).setText("k");
            ((Button) findViewById(R.id.btnL)).setText("l");
            ((Button) findViewById(R.id.btnM)).setText("m");
            ((Button) findViewById(R.id.btnN)).setText("n");
            ((Button) findViewById(R.id.btnO)).setText("o");
            ((Button) findViewById(R.id.btnP)).setText("p");
            ((Button) findViewById(R.id.btnQ)).setText("q");
            ((Button) findViewById(R.id.btnR)).setText("r");
            ((Button) findViewById(R.id.btnS)).setText("s");
            ((Button) findViewById(R.id.btnT)).setText("t");
            ((Button) findViewById(R.id.btnU)).setText("u");
            ((Button) findViewById(R.id.btnV)).setText("v");
            ((Button) findViewById(R.id.btnW)).setText("w");
            ((Button) findViewById(R.id.btnX)).setText("x");
            ((Button) findViewById(R.id.btnY)).setText("y");
            ((Button) findViewById(R.id.btnZ)).setText("z");
            letterCase = 1;
        }
    }

    public void hideResultPopup() {
        AnimationHelper.slideFadeOut(findViewById(R.id.single_pop_layout), 300, "up");
        // The delay equals the 300 ms slide-out, so the runnable runs once the animation has
        // finished.
        new Handler().postDelayed(new AlphaHideMaskRunnable(this), 300);
    }

    @Override
    public void onBackPressed() {
        // Reads the same preference that chose the setup, so the Admob branch only touches
        // interstitialAd when setupAdmob created it.
        String adProvider = pagePrefs.getString(prefKey, "Admob");
        maybeShowInterstitial(adProvider);
        // Finishes even when no ad is shown, since show does not block.
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagePrefs = this.getSharedPreferences("datapage", Context.MODE_PRIVATE);
        adPrefs = this.getSharedPreferences("dataad", Context.MODE_PRIVATE);
        String adProvider = pagePrefs.getString(prefKey, "Admob");
        setupAdProvider(adProvider);
        savedState = savedInstanceState;
        showBannerAd();
        initSounds();
        registerResultReceiver();
        startTime = System.currentTimeMillis() / 1000L;
        // Integer.valueOf throws NumberFormatException on a non-numeric string; a stored "5" gives
        // 300 seconds before an interstitial may appear.
        interShowMinutes = Integer.valueOf(adPrefs.getString("minPlayedInterShow", "3"));
    }

    @Override
    protected void onDestroy() {
        try {
            // An IllegalStateException from unregistering is swallowed so the rest of the cleanup
            // still runs.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(resultReceiver);
        } catch (IllegalStateException e) {

        }

        // Cancels only a task that has not finished; cancel(true) also interrupts its thread.
        if (loadTask != null && (loadTask.getStatus() == AsyncTask.Status.RUNNING || loadTask.getStatus() == AsyncTask.Status.PENDING))
            loadTask.cancel(true);

        // Releases the manager before the pool it was built with, then nulls the pool field.
        questionPlayer.release();
        soundPool.release();
        soundPool = null;
        super.onDestroy();
    }

    public void trigger(View view) {
        if (state != 1) return;
        // True only when the tapped view's id equals answerId; for example, tapping btnC when
        // answerId equals R.id.btnC gives true.
        Boolean result = (answerId == view.getId());
        showResultPopup(result);
        questionPlayer.playAnswerSound(result);
        // Locks taps again, so a second tap is ignored until the next unlock.
        state = 0;
    }
}
