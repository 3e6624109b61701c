/*
 * Runs the profession screen with the playing_profession layout: onCreate chooses the ad setup
 * from the prof_know preference, loads a banner and starts ProfessionSoundLoadTask. That task
 * loads the profession sounds in the background and then sets triggerReady, so taps do nothing
 * until loading ends. After that, each accepted tap locks taps for 750 ms until
 * ProfessionTriggerEnabler runs. Back tries the interstitial once enough minutes have passed since
 * onCreate, then finishes.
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
import co.selrivo.newgameedukasi.net.AppConfig;
import co.selrivo.newgameedukasi.animation.AnimationHelper;
import co.selrivo.newgameedukasi.animation.BannerAd;
import co.selrivo.newgameedukasi.animation.SoundManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ProfessionKnowing extends FullScreenActivity{

	/**
	 * Stays false until ProfessionSoundLoadTask finishes, and again for 750 ms after each accepted
	 * tap.
	 */
	Boolean triggerReady = false;
	int level = 1;
	String defaultAdNetwork = "Admob";
	/**
	 * Preference key in datapage for this screen's ad network; Admob when absent.
	 */
	String prefKey = "prof_know";
	/**
	 * Minutes before Back may show the interstitial; overwritten in onCreate.
	 */
	int adIntervalMinutes = 3;

	private SharedPreferences pagePrefs;
	private SharedPreferences adPrefs;
	private InterstitialAd interstitialAd;
	private long startTime;
	SoundPool soundPool;
	SoundManager soundPlayer;
	Bundle savedState;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		pagePrefs = getSharedPreferences("datapage",MODE_PRIVATE);
		adPrefs = getSharedPreferences("dataad",MODE_PRIVATE);
		String adNetwork = pagePrefs.getString(prefKey, "Admob");

		loadAdNetwork(adNetwork);
		savedState = savedInstanceState;
		// Order matters: adsLayout can only be found after loadAdNetwork has called
		// setContentView.
		loadAdsBanner();
		initSounds();
		// Whole seconds, matching the comparison in showInterstitialIfDue.
		startTime = System.currentTimeMillis() / 1000;
		// A non-numeric preference value makes Integer.valueOf throw NumberFormatException during
		// onCreate.
		adIntervalMinutes = Integer.valueOf(adPrefs
				.getString("minPlayedInterShow", "3"));
	}

	/**
	 * All branches install the same layout; the case-insensitive name picks the ad setup, and
	 * anything unrecognised gets the Admob setup.
	 */
	private void loadAdNetwork(String adNetwork) {

		if (adNetwork.equalsIgnoreCase("Admob")) {
			setContentView(R.layout.playing_profession);
			loadAdmobInterstitial();
		}else if (adNetwork.equalsIgnoreCase("Leadbolt")) {
			setContentView(R.layout.playing_profession);
			initLeadbolt();
		}else if (adNetwork.equalsIgnoreCase("Airpush")) {
			setContentView(R.layout.playing_profession);
			initAirpush();
		}else{
			setContentView(R.layout.playing_profession);
			loadAdmobInterstitial();
		}
		

	}

	

	private void initAirpush() {

		// TODO Implement Airpush here

	}

	private void showInterstitialIfDue(String adNetwork) {

		// Example: startTime 2000 and an interval of 3 mean Back shows nothing before second 2180
		// and tries the ad from then on.
		if (System.currentTimeMillis() / 1000 >= startTime
				+ (adIntervalMinutes * 60)) {
			if (adNetwork.equalsIgnoreCase("Admob")) {
				// A load that has not finished or that failed leaves isLoaded false, so the screen
				// closes without an ad.
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
			}else if (adNetwork.equalsIgnoreCase("Leadbolt")) {
				
			}else if (adNetwork.equalsIgnoreCase("Airpush")) {
				
			}							
		}

	}

	private void loadAdsBanner() {		

		BannerAd ad = new BannerAd(this,(LinearLayout) findViewById(R.id.adsLayout));
		ad.loadBanner();	

	}

	

	private void initLeadbolt() {

		// TODO Implement Leadbolt here

	}

		private void loadAdmobInterstitial() {

		// Prepare interstitial ads for admob
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);
		// Needs at least three entries in AppConfig.testDeviceIds, since indexes 0, 1 and 2 are
		// read.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AppConfig.testDeviceIds[0])
				.addTestDevice(AppConfig.testDeviceIds[1])
				.addTestDevice(AppConfig.testDeviceIds[2])
				.build();

		interstitialAd.loadAd(adRequest);

	}

	public void initSounds() {
		// Up to 10 simultaneous streams on the music stream; quality argument 0.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundPool
				.setOnLoadCompleteListener(new ProfessionKnowingSoundListener(
						this));
		// The pool must exist first; volumeRatio is inherited.
		soundPlayer = new SoundManager(this, soundPool, volumeRatio, null);
		// Sets triggerReady in onPostExecute once loadProfessionSounds returns, so it must start
		// after soundPlayer is assigned.
		new ProfessionSoundLoadTask(this).execute();
	}

	@Override
	public void onBackPressed() {

		// Looks up the network name again at Back.
		String adNetwork = pagePrefs.getString(prefKey, "Admob");
		showInterstitialIfDue(adNetwork);

		finish();

	}

	@Override
	protected void onDestroy() {
		// Frees the pool and its samples when the screen is left.
		soundPool.release();
		super.onDestroy();
	}

	/**
	 * Tap handler: pulses the view and plays the sound chosen by its id. Example: taps at 0, 400
	 * and 800 ms play at 0 and 800 only.
	 */
	public void trigger(View v) {
		if (triggerReady) {

			AnimationHelper.pulse(v);
			soundPlayer.playButtonSound(v.getId());
			triggerReady = false;
			// The Handler is bound to the UI thread's looper, so the flag is reset there.
			new Handler().postDelayed(new ProfessionTriggerEnabler(this),
					750);
		}
	}

}
