/*
 * Runs a number sound board screen. onCreate reads the provider for prefKey from "datapage",
 * inflates playing_number, sets up the ads and banner, creates the SoundPool and starts
 * NumberKnowingTask, then records the start time. A tap plays the sound for its view id only while
 * triggerReady is true, then schedules NumberKnowingReadyRunnable after 750 ms. A back press may
 * show an Admob interstitial once interMinutes have elapsed, then finishes; onDestroy frees the
 * pool.
 */
package co.selrivo.newgameedukasi.gameknowing;

import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import co.selrivo.newgameedukasi.FullScreenActivity;
import co.selrivo.newgameedukasi.R;
import co.selrivo.newgameedukasi.animation.AnimationHelper;
import co.selrivo.newgameedukasi.animation.BannerAd;
import co.selrivo.newgameedukasi.animation.SoundManager;
import co.selrivo.newgameedukasi.net.AppConfig;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class NumberKnowing extends FullScreenActivity {
	private SharedPreferences dataPagePrefs;
	private SharedPreferences dataAdPrefs;
	SoundPool soundPool;
	SoundManager soundPlayer;
	
	//Ads for admob
	private InterstitialAd interstitialAd;
	
	Bundle savedState;
	
	/**
	 * Gate for trigger; it starts false, so taps are ignored until it is set true.
	 */
	Boolean triggerReady = false;
    int imageSet = 2;
	/**
	 * Seconds timestamp from onCreate, compared against the current time on back press.
	 */
	private long startTimeSeconds;
	
    String adsProvider = "Admob";
	String prefKey = "number_know";
	int interMinutes= 3;
    
    /**
     * The same layout is used on every branch. Matching ignores case, and any other value uses the
     * Admob setup.
     */
    private void initAdsProvider(String adsProvider){
		if (adsProvider.equalsIgnoreCase("Admob")){
			setContentView(R.layout.playing_number);
			setupAdmob();
		} else if(adsProvider.equalsIgnoreCase("Leadbolt")){
			setContentView(R.layout.playing_number);
			// The Leadbolt and Airpush setups are empty, so interstitialAd stays null on these
			// paths.
			setupLeadbolt();
		} else if(adsProvider.equalsIgnoreCase("Airpush")){
			setContentView(R.layout.playing_number);
			setupAirpush();
		}else {
			setContentView(R.layout.playing_number);
			setupAdmob();
		}
	}
	private void setupLeadbolt() {
		
	}
	private void setupAirpush() {
		
	}
	/**
	 * Example: started at 1000 s with interMinutes 1, a back press at 1059 s shows nothing and one
	 * at 1060 s shows the ad if loaded. Only the "Admob" branch reaches interstitialAd.
	 */
	private void showInterstitialIfDue(String adsProvider) {
		long nowSeconds = System.currentTimeMillis()/1000;
		if (nowSeconds >= startTimeSeconds+(interMinutes*60)){
			if (adsProvider.equalsIgnoreCase("Admob")){
				if (interstitialAd.isLoaded()){
					interstitialAd.show();
				}
			} else if(adsProvider.equalsIgnoreCase("Leadbolt")){
			} else if(adsProvider.equalsIgnoreCase("Airpush")){
			}
		}
		
	}
	private void setupAdmob() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);
		// Requires AppConfig.testDeviceIds to hold at least three entries. loadAd returns before
		// the ad is ready.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AppConfig.testDeviceIds[0]).addTestDevice(AppConfig.testDeviceIds[1]).addTestDevice(AppConfig.testDeviceIds[2]).build();
		interstitialAd.loadAd(adRequest);
		
	}
	private void setupBanner() {
		// Finds the container in the layout inflated earlier by initAdsProvider.
		BannerAd banner = new BannerAd(this,(LinearLayout) findViewById(R.id.adsLayout));
		banner.loadBanner();
	}
	public void initSounds() {
        // Up to 10 simultaneous streams on the music stream.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new NumberKnowingSoundListener(NumberKnowing.this));
        // volumeRatio is inherited from FullScreenActivity.
        soundPlayer = new SoundManager(NumberKnowing.this, soundPool,volumeRatio,null);
        new NumberKnowingTask(NumberKnowing.this).execute();
    }

    public void trigger(View v) {
        // Taps are dropped while triggerReady is false. Each accepted tap clears it and posts
        // NumberKnowingReadyRunnable to run 750 ms later.
        if (triggerReady) {
            AnimationHelper.pulse(v);
            soundPlayer.playButtonSound(v.getId());
            triggerReady = false;
            new Handler().postDelayed(new NumberKnowingReadyRunnable(this), 750);
        }
    }
    @Override
	public void onBackPressed() {
    	// The provider is looked up again at back press; finish always follows.
    	showInterstitialIfDue(dataPagePrefs.getString(prefKey, "Admob"));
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
        this.dataPagePrefs = getSharedPreferences("datapage", MODE_PRIVATE);
        this.dataAdPrefs = getSharedPreferences("dataad", MODE_PRIVATE);
        
        //Initialize which ads provider to use
        initAdsProvider(dataPagePrefs.getString(prefKey, "Admob"));
        this.savedState = savedInstanceState;
        // Must follow initAdsProvider so that the banner container exists.
        setupBanner();
        initSounds();
        //Start the clock for interstitial ads
        this.startTimeSeconds = System.currentTimeMillis()/1000;
        // A missing key yields 3; a stored value that is not an integer throws
        // NumberFormatException.
        interMinutes = Integer.valueOf(dataAdPrefs.getString("minPlayedInterShow", "3"));
    }

}
