/*
 * Runs an animal sound board screen. onCreate reads the provider choice from the "datapage"
 * preference under prefKey, inflates the layout, prepares ads and a banner, builds the SoundPool
 * and starts AnimKnowingTask, then records the start time. Each tap plays a sound by view id
 * through SoundManager, gated by the ready flag and re-armed through AnimKnowingReadyRunnable
 * after 750 ms. changetype swaps all 18 animal images between two drawable sets. A back press may
 * show an Admob interstitial once the configured minutes have passed, then finishes; onDestroy
 * releases the pool.
 */
package co.selrivo.newgameedukasi.gameknowing;

import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import co.selrivo.newgameedukasi.FullScreenActivity;
import co.selrivo.newgameedukasi.R;
import co.selrivo.newgameedukasi.animation.AnimationHelper;
import co.selrivo.newgameedukasi.animation.BannerAd;
import co.selrivo.newgameedukasi.animation.SoundManager;
import co.selrivo.newgameedukasi.net.AppConfig;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AnimKnowing extends FullScreenActivity {
	/**
	 * Holds the "datapage" file; it is read twice, in onCreate for the layout and ad setup and
	 * again on back press.
	 */
	private SharedPreferences dataPagePrefs;
	/**
	 * Holds the "dataad" file; only the minPlayedInterShow key is read from it.
	 */
	private SharedPreferences dataAdPrefs;
	/**
	 * Created in initSounds and released in onDestroy, so onDestroy depends on initSounds having
	 * run.
	 */
	SoundPool soundPool;
	SoundManager soundPlayer;
	Bundle savedState;
	// Ads For Admob
	private InterstitialAd interstitialAd;
	/**
	 * Gate for trigger; it starts false, so taps do nothing until it is set true.
	 */
	Boolean ready = false;
	/**
	 * Tracks which drawable set changetype shows: 1 is the plain images the screen starts with,
	 * and 2 is the set with the _r suffix.
	 */
	int imageSet = 1;
	/**
	 * Wall-clock time in whole seconds, taken near the end of onCreate; it is the base for the
	 * interstitial delay.
	 */
	private long startTimeSeconds;
	
	String adsProvider = "Admob";
	String prefKey = "animal_know";
	/**
	 * The default of 3 matches the "3" fallback read in onCreate, which always overwrites this
	 * value.
	 */
	int interMinutes=3;
	
	/**
	 * Every branch inflates the same layout and only the ad setup differs. Matching ignores case,
	 * so "admob" picks Admob, and any other value, including an empty one, falls back to the Admob
	 * setup.
	 */
	private void initAdsProvider(String adsProvider){
		if (adsProvider.equalsIgnoreCase("Admob")){
			setContentView(R.layout.playing_animal);
			setupAdmob();
		} else if(adsProvider.equalsIgnoreCase("Leadbolt")){
			setContentView(R.layout.playing_animal);
			// The Leadbolt and Airpush setups do nothing, so interstitialAd stays null on these
			// two paths.
			setupLeadbolt();
		} else if(adsProvider.equalsIgnoreCase("Airpush")){
			setContentView(R.layout.playing_animal);
			setupAirpush();
		}else {
			setContentView(R.layout.playing_animal);
			setupAdmob();
		}
	}
	private void setupLeadbolt() {
		
	}
	private void setupAirpush() {
		
	}
	/**
	 * Shows an ad only after the delay has passed. With interMinutes 3 the threshold is 180 s:
	 * started at 1000 s, a back press at 1150 s shows nothing, and one at 1180 s or later shows
	 * the ad if it has loaded. Only the "Admob" branch touches interstitialAd, so its null value
	 * under the other providers is never dereferenced. An unrecognized value gets an ad loaded by
	 * the fallback but never shown.
	 */
	private void showInterstitialIfDue(String adsProvider) {
		// Integer division drops the milliseconds, so the check works to the whole second.
		long nowSeconds = System.currentTimeMillis()/1000;
		if (nowSeconds >= startTimeSeconds+(interMinutes*60)){
			if (adsProvider.equalsIgnoreCase("Admob")){
				// The show call runs only when isLoaded() returns true; otherwise the back press goes on
				// with nothing shown.
				if (interstitialAd.isLoaded()){
					interstitialAd.show();
				}
			} else if(adsProvider.equalsIgnoreCase("Leadbolt")){
			} else if(adsProvider.equalsIgnoreCase("Airpush")){
			}
		}
		
	}
	/**
	 * The ad load is asynchronous; showInterstitialIfDue later polls isLoaded. Indexes 0 to 2 are
	 * read, so AppConfig.testDeviceIds needs at least three entries.
	 */
	private void setupAdmob() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AppConfig.testDeviceIds[0]).addTestDevice(AppConfig.testDeviceIds[1]).addTestDevice(AppConfig.testDeviceIds[2]).build();
		interstitialAd.loadAd(adRequest);
		
	}
	private void setupBanner() {
		// findViewById needs the content view, which is why onCreate calls initAdsProvider before
		// setupBanner.
		BannerAd banner = new BannerAd(this,(LinearLayout) findViewById(R.id.adsLayout));
		banner.loadBanner();
	}

    //Button
    public void changetype(View v) {
        AnimationHelper.pulse(v);
        // Any value other than 1 takes the else branch, which restores the plain drawables and
        // resets imageSet to 1. Starting from 1, the first tap shows the _r set.
        if (imageSet == 1) {
            ((ImageView) findViewById(R.id.btn_snake)).setImageResource(R.drawable.animal_snake_r);
            ((ImageView) findViewById(R.id.btn_lion)).setImageResource(R.drawable.animal_lion_r);
            ((ImageView) findViewById(R.id.btn_horse)).setImageResource(R.drawable.animal_horse_r);
            ((ImageView) findViewById(R.id.btn_cat)).setImageResource(R.drawable.animal_cat_r);
            ((ImageView) findViewById(R.id.btn_dog)).setImageResource(R.drawable.animal_dog_r);
            ((ImageView) findViewById(R.id.btn_chicken)).setImageResource(R.drawable.animal_chicken_r);
            ((ImageView) findViewById(R.id.btn_cow)).setImageResource(R.drawable.animal_cow_r);
            ((ImageView) findViewById(R.id.btn_bird)).setImageResource(R.drawable.animal_bird_r);
            ((ImageView) findViewById(R.id.btn_duck)).setImageResource(R.drawable.animal_duck_r);
            ((ImageView) findViewById(R.id.btn_elephant)).setImageResource(R.drawable.animal_elephant_r);
            ((ImageView) findViewById(R.id.btn_frog)).setImageResource(R.drawable.animal_frog_r);
            ((ImageView) findViewById(R.id.btn_goat)).setImageResource(R.drawable.animal_goat_r);
            ((ImageView) findViewById(R.id.btn_fish)).setImageResource(R.drawable.animal_fish_r);
            ((ImageView) findViewById(R.id.btn_rabbit)).setImageResource(R.drawable.animal_rabbit_r);
            ((ImageView) findViewById(R.id.btn_cicak)).setImageResource(R.drawable.animal_cicak_r);
            ((ImageView) findViewById(R.id.btn_zebra)).setImageResource(R.drawable.animal_zebra_r);
            ((ImageView) findViewById(R.id.btn_camel)).setImageResource(R.drawable.animal_camel_r);
            ((ImageView) findViewById(R.id.btn_butterfly)).setImageResource(R.drawable.animal_butterfly_r);
            imageSet = 2;
        } else {
            ((ImageView) findViewById(R.id.btn_snake)).setImageResource(R.drawable.animal_snake);
            ((ImageView) findViewById(R.id.btn_lion)).setImageResource(R.drawable.animal_lion);
            ((ImageView) findViewById(R.id.btn_horse)).setImageResource(R.drawable.animal_horse);
            ((ImageView) findViewById(R.id.btn_cat)).setImageResource(R.drawable.animal_cat);
            ((ImageView) findViewById(R.id.btn_dog)).setImageResource(R.drawable.animal_dog);
            ((ImageView) findViewById(R.id.btn_chicken)).setImageResource(R.drawable.animal_chicken);
            ((ImageView) findViewById(R.id.btn_cow)).setImageResource(R.drawable.animal_cow);
            ((ImageView) findViewById(R.id.btn_bird)).setImageResource(R.drawable.animal_bird);
            ((ImageView) findViewById(R.id.btn_duck)).setImageResource(R.drawable.animal_duck);
            ((ImageView) findViewById(R.id.btn_elephant)).setImageResource(R.drawable.animal_elephant);
            ((ImageView) findViewById(R.id.btn_frog)).setImageResource(R.drawable.animal_frog);
            ((ImageView) findViewById(R.id.btn_goat)).setImageResource(R.drawable.animal_goat);
            ((ImageView) findViewById(R.id.btn_fish)).setImageResource(R.drawable.animal_fish);
            ((ImageView) findViewById(R.id.btn_rabbit)).setImageResource(R.drawable.animal_rabbit);
            ((ImageView) findViewById(R.id.btn_cicak)).setImageResource(R.drawable.animal_cicak);
            ((ImageView) findViewById(R.id.btn_zebra)).setImageResource(R.drawable.animal_zebra);
            ((ImageView) findViewById(R.id.btn_camel)).setImageResource(R.drawable.animal_camel);
            ((ImageView) findViewById(R.id.btn_butterfly)).setImageResource(R.drawable.animal_butterfly);
            imageSet = 1;
        }
    }

    // Sounds
    public void initSounds() {
        // Allows up to 10 simultaneous streams on the music stream.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        // The listener is set before the task starts, so it is in place for any load that the task
        // begins.
        soundPool.setOnLoadCompleteListener(new AnimKnowingSoundListener(AnimKnowing.this));
        // volumeRatio is inherited from FullScreenActivity. The null last argument is passed as
        // given.
        soundPlayer = new SoundManager(AnimKnowing.this, soundPool,volumeRatio,null);
        new AnimKnowingTask(AnimKnowing.this).execute();
    }

    public void trigger(View v) {
        // Taps are dropped while ready is false. It starts false, and each accepted tap
        // clears it before AnimKnowingReadyRunnable is posted to run 750 ms later.
        if (ready) {
            AnimationHelper.pulse(v);
            // SoundManager chooses the sound from the tapped view's id.
            soundPlayer.playButtonSound(v.getId());
            ready = false;
            new Handler().postDelayed(new AnimKnowingReadyRunnable(this), 750);
        }
    }
    @Override
    public void onBackPressed() {
    	// The provider is read again here rather than remembered from onCreate. finish follows at
    	// once whether or not an ad was shown.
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
        // Both files are opened before initAdsProvider and the interMinutes parse, which read from
        // them.
        this.dataPagePrefs = getSharedPreferences("datapage", MODE_PRIVATE);
        this.dataAdPrefs = getSharedPreferences("dataad", MODE_PRIVATE);
        //Initialize which ads provider to use
        initAdsProvider(dataPagePrefs.getString(prefKey, "Admob"));
        this.savedState = savedInstanceState;
        // Runs after initAdsProvider has set the layout that holds R.id.adsLayout.
        setupBanner();
        initSounds();
        //Start the clock for interstitial ads
        this.startTimeSeconds = System.currentTimeMillis()/1000;
        // A stored value that is not an integer makes Integer.valueOf throw NumberFormatException
        // here.
        interMinutes = Integer.valueOf(dataAdPrefs.getString("minPlayedInterShow", "3"));
    }

}
