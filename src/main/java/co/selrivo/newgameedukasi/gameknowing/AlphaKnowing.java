/*
 * Runs an alphabet screen where tapping a letter button plays that button's sound and another
 * control flips all letter labels between upper and lower case. onCreate reads the ad network name
 * for this screen from the "datapage" preferences, sets the layout and ads, builds the sound pool,
 * and records the start time. A back press reuses that name and start time to decide whether to
 * show an interstitial before finishing. Taps go through trigger, which a ready flag and a 750 ms
 * delay gate.
 */
package co.selrivo.newgameedukasi.gameknowing;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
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
import com.google.android.gms.ads.InterstitialAd;

public class AlphaKnowing extends FullScreenActivity {

    /**
     * Gate for trigger. It starts false and this class only ever sets it to false, so taps do
     * nothing until other code sets it true.
     */
    Boolean ready = false;
    SoundManager soundPlayer;
    SoundPool soundPool;
    Bundle savedState;
    /**
     * Chooses which labels changetype writes next: 1 means upper case and any other value lower
     * case, so starting at 2 the first tap shows lower case.
     */
    int letterCase = 2;
    private SharedPreferences pagePrefs;
    private SharedPreferences adPrefs;
    private long startTimeSeconds;
    private InterstitialAd interstitialAd;
    /**
     * Network name used when "datapage" holds nothing under prefKey.
     */
    String defaultAdNetwork = "Admob";
    /**
     * Key for this screen's ad network name in "datapage". onCreate and onBackPressed both read
     * it.
     */
    String prefKey="alphabet_know";
    /**
     * Only a default: onCreate replaces it with the "minPlayedInterShow" value from "dataad".
     */
    int minPlayedMinutes = 3;

    /**
     * Every branch sets the same playing_alpha layout and only the ad setup differs. Names are
     * compared ignoring case, and any name other than the three matched ones falls back to the
     * Admob path.
     */
    private void setupAdNetwork(String adnetwork) {

        if (adnetwork.equalsIgnoreCase("Admob")) {
            setContentView(R.layout.playing_alpha);
            loadAdmobInterstitial();
        } else if (adnetwork.equalsIgnoreCase("Leadbolt")) {
            setContentView(R.layout.playing_alpha);
            setupLeadbolt();
        } else if (adnetwork.equalsIgnoreCase("Airpush")) {
            setContentView(R.layout.playing_alpha);
            setupAirpush();
        } else {
            setContentView(R.layout.playing_alpha);
            loadAdmobInterstitial();
        }
    }

    private void setupAirpush() {
    }

    /**
     * Works in whole seconds. With startTimeSeconds 1000 and minPlayedMinutes 3 the threshold is
     * 1180, so a back press at 1179 shows nothing and one at 1180 shows the ad. Only the Admob
     * branch acts, and an ad that is not yet loaded is skipped rather than waited for.
     */
    private void showInterstitialIfDue(String adnetwork) {
        long now = System.currentTimeMillis()/1000;
        long minPlayed = minPlayedMinutes * 60;
        if (now >= this.startTimeSeconds + minPlayed) {
            if (adnetwork.equalsIgnoreCase("Admob")) {
                if(interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            } else if (adnetwork.equalsIgnoreCase("Leadbolt")) {
            } else if (adnetwork.equalsIgnoreCase("Airpush")) {
            }
        }
    }


    /**
     * Needs the layout already set, because it finds adsLayout with findViewById.
     */
    private void loadBannerAd() {
        (new BannerAd(this, (LinearLayout) this.findViewById(R.id.adsLayout))).loadBanner();
    }

    private void setupLeadbolt() {
    }

    /**
     * Starts loading as soon as the screen opens, so the ad has the whole play time to become
     * ready. It reads indexes 0 to 2, so AppConfig.testDeviceIds must hold at least three entries.
     */
    private void loadAdmobInterstitial() {
        // Create the interstitial.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);

        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AppConfig.testDeviceIds[0])
                .addTestDevice(AppConfig.testDeviceIds[1])
                .addTestDevice(AppConfig.testDeviceIds[2])
                .build();

        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);
    }

    public void initSounds() {
        // Allows up to 10 simultaneous streams on the music stream; 0 is the source-quality
        // argument.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new AlphaKnowingSoundListener(this));
        soundPlayer = new SoundManager(
                this, soundPool, volumeRatio, null);
        new AlphaKnowingTask(this).execute();

    }

    /**
     * Called with the tapped view, which is pulsed for feedback, and relabels all 26 letter
     * buttons. For example, with letterCase 2 the else branch writes a to z and stores 1, and the
     * next tap writes A to Z and stores 2.
     */
    public void changetype(View v) {
        AnimationHelper.pulse(v);
        Button btnA = (Button) findViewById(R.id.btnA);
        Button btnB = (Button) findViewById(R.id.btnB);
        Button btnC = (Button) findViewById(R.id.btnC);
        Button btnD = (Button) findViewById(R.id.btnD);
        Button btnE = (Button) findViewById(R.id.btnE);
        Button btnF = (Button) findViewById(R.id.btnF);
        Button btnG = (Button) findViewById(R.id.btnG);
        Button btnH = (Button) findViewById(R.id.btnH);
        Button btnI = (Button) findViewById(R.id.btnI);
        Button btnJ = (Button) findViewById(R.id.btnJ);
        Button btnK = (Button) findViewById(R.id.btnK);
        Button btnL = (Button) findViewById(R.id.btnL);
        Button btnM = (Button) findViewById(R.id.btnM);
        Button btnN = (Button) findViewById(R.id.btnN);
        Button btnO = (Button) findViewById(R.id.btnO);
        Button btnP = (Button) findViewById(R.id.btnP);
        Button btnQ = (Button) findViewById(R.id.btnQ);
        Button btnR = (Button) findViewById(R.id.btnR);
        Button btnS = (Button) findViewById(R.id.btnS);
        Button btnT = (Button) findViewById(R.id.btnT);
        Button btnU = (Button) findViewById(R.id.btnU);
        Button btnV = (Button) findViewById(R.id.btnV);
        Button btnW = (Button) findViewById(R.id.btnW);
        Button btnX = (Button) findViewById(R.id.btnX);
        Button btnY = (Button) findViewById(R.id.btnY);
        Button btnZ = (Button) findViewById(R.id.btnZ);
        if (letterCase == 1) {
            btnA.setText("A");
            btnB.setText("B");
            btnC.setText("C");
            btnD.setText("D");
            btnE.setText("E");
            btnF.setText("F");
            btnG.setText("G");
            btnH.setText("H");
            btnI.setText("I");
            btnJ.setText("J");
            btnK.setText("K");
            btnL.setText("L");
            btnM.setText("M");
            btnN.setText("N");
            btnO.setText("O");
            btnP.setText("P");
            btnQ.setText("Q");
            btnR.setText("R");
            btnS.setText("S");
            btnT.setText("T");
            btnU.setText("U");
            btnV.setText("V");
            btnW.setText("W");
            btnX.setText("X");
            btnY.setText("Y");
            btnZ.setText("Z");
            letterCase = 2;
        } else {
            btnA.setText("a");
            btnB.setText("b");
            btnC.setText("c");
            btnD.setText("d");
            btnE.setText("e");
            btnF.setText("f");
            btnG.setText("g");
            btnH.setText("h");
            btnI.setText("i");
            btnJ.setText("j");
            btnK.setText("k");
            btnL.setText("l");
            btnM.setText("m");
            btnN.setText("n");
            btnO.setText("o");
            btnP.setText("p");
            btnQ.setText("q");
            btnR.setText("r");
            btnS.setText("s");
            btnT.setText("t");
            btnU.setText("u");
            btnV.setText("v");
            btnW.setText("w");
            btnX.setText("x");
            btnY.setText("y");
            btnZ.setText("z");
            letterCase = 1;
        }
    }


    /**
     * Gives the interstitial its chance, then calls finish directly instead of
     * super.onBackPressed.
     */
    @Override
    public void onBackPressed() {

        // Uses the same prefKey lookup as onCreate, so the network that set up ads also decides
        // which ad to show.
        String adNetwork = pagePrefs.getString(this.prefKey, defaultAdNetwork);
        this.showInterstitialIfDue(adNetwork);

        finish();
    }

    @Override
    protected void onDestroy() {
        // Frees the pool and its samples when the screen is left.
        soundPool.release();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagePrefs = this.getSharedPreferences("datapage", Context.MODE_PRIVATE);
        adPrefs = this.getSharedPreferences("dataad", Context.MODE_PRIVATE);
        String adNetwork = pagePrefs.getString(this.prefKey, defaultAdNetwork);
        // Sets the content view, so it must come before loadBannerAd and any other findViewById
        // lookups.
        this.setupAdNetwork(adNetwork);
        this.savedState = savedInstanceState;
        this.loadBannerAd();
        this.initSounds();
        // Start of play time in seconds, compared in showInterstitialIfDue.
        this.startTimeSeconds = System.currentTimeMillis()/1000;
        // Stored as a string. If the key is absent the value is 3, and a non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        this.minPlayedMinutes = Integer.valueOf(adPrefs.getString("minPlayedInterShow","3"));
    }

    /**
     * Ignores taps while ready is false. Otherwise it asks soundPlayer to play the sound for the
     * button's view id and closes the gate before scheduling the next step.
     */
    public void trigger(View v){
        if (ready) {
            AnimationHelper.pulse(v);
            soundPlayer.playButtonSound(v.getId());
            ready = false;
            // new Handler() binds to the calling thread's looper, here the main thread, so the
            // runnable runs there after 750 ms; taps during that time are dropped.
            new Handler().postDelayed(new AlphaKnowingReadyRunnable(this), 750);
        }
    }
}
