/*
 * Runs a color sound board screen. onCreate chooses the layout and ad setup from the "datapage"
 * preference under prefKey, loads a banner, creates the SoundPool and starts ColorKnowingTask,
 * then stamps the start time. A tap plays its sound by view id only while ready is true, and
 * ColorKnowingReadyRunnable is scheduled 750 ms later. A back press can show an Admob interstitial
 * after interMinutes, then finishes; onDestroy frees the pool.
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

public class ColorKnowing extends FullScreenActivity {
	private SharedPreferences dataPagePrefs;
	private SharedPreferences dataAdPrefs;
	SoundPool soundPool;
	SoundManager soundPlayer;
	//Ad 
	private InterstitialAd interstitialAd;
	Bundle savedState;
	
	/**
	 * Gate for trigger; it is false at start, so taps are ignored until it is set true.
	 */
	Boolean ready = false;
	int imageSet = 1;
	/**
	 * Seconds since the epoch, recorded in onCreate, that the interstitial delay is measured from.
	 */
	private long startTimeSeconds;
	
	String adsProvider = "Admob";
	String prefKey = "color_know";
	int interMinutes=3;
	
	/**
	 * Each branch sets playing_color. Case is ignored, and unmatched values fall back to the Admob
	 * setup.
	 */
	private void initAdsProvider(String adsProvider){
		if (adsProvider.equalsIgnoreCase("Admob")){
			setContentView(R.layout.playing_color);
			setupAdmob();
		} else if(adsProvider.equalsIgnoreCase("Leadbolt")){
			setContentView(R.layout.playing_color);
			// Both the Leadbolt and Airpush setups are empty, leaving interstitialAd null.
			setupLeadbolt();
		} else if(adsProvider.equalsIgnoreCase("Airpush")){
			setContentView(R.layout.playing_color);
			setupAirpush();
		}else {
			setContentView(R.layout.playing_color);
			setupAdmob();
		}
	}
	private void setupLeadbolt() {
		
	}
	private void setupAirpush() {
		
	}
	/**
	 * Example: with interMinutes 3 and a start at 2000 s, a back press at 2179 s shows nothing and
	 * one at 2180 s shows the ad if loaded. Only the "Admob" branch touches interstitialAd.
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
		// Test device indexes 0 to 2 are read, so the array needs at least three entries. The load
		// finishes asynchronously.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AppConfig.testDeviceIds[0])
				.addTestDevice(AppConfig.testDeviceIds[1])
				.addTestDevice(AppConfig.testDeviceIds[2])
				.build();
		interstitialAd.loadAd(adRequest);
		
	}
	private void setupBanner() {
		// Looks up the container inside the layout that initAdsProvider inflated earlier.
		BannerAd banner = new BannerAd(this,(LinearLayout) findViewById(R.id.adsLayout));
		banner.loadBanner();
	}
	//Sounds
	public void initSounds() {
        // Up to 10 simultaneous streams on the music stream.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new ColorKnowingSoundListener(ColorKnowing.this));
        // volumeRatio comes from FullScreenActivity.
        soundPlayer = new SoundManager(ColorKnowing.this, soundPool,volumeRatio,null);
        new ColorKnowingTask(ColorKnowing.this).execute();
    }

    public void trigger(View v) {
        // Taps are dropped while ready is false. Each accepted tap clears it and posts
        // ColorKnowingReadyRunnable to run 750 ms later.
        if (ready) {
            AnimationHelper.pulse(v);
            soundPlayer.playButtonSound(v.getId());
            ready = false;
            new Handler().postDelayed(new ColorKnowingReadyRunnable(this), 750);
        }
    }
    @Override
	public void onBackPressed() {
    	// The provider is read again here; finish follows immediately whether or not an ad showed.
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
        // Must come after initAdsProvider so that R.id.adsLayout exists.
        setupBanner();
        initSounds();
        this.startTimeSeconds = System.currentTimeMillis()/1000;
        // A stored value that is not a number throws NumberFormatException; a missing key yields
        // 3.
        interMinutes = Integer.valueOf(dataAdPrefs.getString("minPlayedInterShow", "3"));
    }

}
