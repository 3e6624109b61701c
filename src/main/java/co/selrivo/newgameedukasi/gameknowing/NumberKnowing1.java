/*
 * Runs the first number screen: onCreate reads the ad network name from the datapage preferences,
 * installs the playing_number1 layout, loads a banner and, for Admob, an interstitial, then builds
 * the sound pool and starts a background task. Taps go through trigger, which is gated by
 * triggerReady; each accepted tap turns it off, and NumberKnowing1ReadyRunnable turns it back on
 * 750 ms later. Back tries the interstitial only once the configured number of minutes has passed
 * since onCreate, then finishes.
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

public class NumberKnowing1 extends FullScreenActivity{

	/**
	 * Gate for trigger; starts false, so taps are dropped until something first sets it to true.
	 */
	Boolean triggerReady = false;
	int level = 2;
	String defaultAdNetwork = "Admob";
	/**
	 * Key in the datapage preferences that names the ad network; a missing key falls back to
	 * Admob.
	 */
	String prefKey = "number_know";
	/**
	 * Minutes of play before Back may show the interstitial; onCreate replaces the default 3 with
	 * the stored setting.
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
		// Must follow loadAdNetwork, because it looks up adsLayout in the layout that
		// setContentView installed there.
		loadAdsBanner();
		initSounds();
		// Kept in whole seconds, the same unit showInterstitialIfDue compares against.
		startTime = System.currentTimeMillis() / 1000;
		// Parsed from a string preference with default "3"; a non-numeric value makes
		// Integer.valueOf throw NumberFormatException and onCreate fails.
		adIntervalMinutes = Integer.valueOf(adPrefs
				.getString("minPlayedInterShow", "3"));
	}

	/**
	 * Every branch sets the same layout; the name only chooses the ad setup, matched ignoring
	 * case, and any unrecognised name gets the Admob setup.
	 */
	private void loadAdNetwork(String adNetwork) {

		if (adNetwork.equalsIgnoreCase("Admob")) {
			setContentView(R.layout.playing_number1);
			loadAdmobInterstitial();
		}else if (adNetwork.equalsIgnoreCase("Leadbolt")) {
			setContentView(R.layout.playing_number1);
			initLeadbolt();
		}else if (adNetwork.equalsIgnoreCase("Airpush")) {
			setContentView(R.layout.playing_number1);
			initAirpush();
		}else{
			setContentView(R.layout.playing_number1);
			loadAdmobInterstitial();
		}
		

	}


	private void initAirpush() {

		// TODO Implement Airpush here

	}

	private void showInterstitialIfDue(String adNetwork) {

		// Example: startTime 1000 and an interval of 3 give 1000 + 180 = 1180, so Back at second
		// 1179 shows nothing and at 1180 or later tries the ad.
		if (System.currentTimeMillis() / 1000 >= startTime
				+ (adIntervalMinutes * 60)) {
			if (adNetwork.equalsIgnoreCase("Admob")) {
				// isLoaded is false while the request from onCreate is pending or has failed; Back
				// then just finishes.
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
			// Reads indexes 0 to 2, so AppConfig.testDeviceIds needs at least three entries or
			// this throws ArrayIndexOutOfBoundsException.
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(AppConfig.testDeviceIds[0])
					.addTestDevice(AppConfig.testDeviceIds[1])
					.addTestDevice(AppConfig.testDeviceIds[2])
					.build();

			interstitialAd.loadAd(adRequest);
		

	}

	public void initSounds() {
		// At most 10 sounds play at once on the music stream; the last argument is the quality
		// setting, left at 0.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundPool
				.setOnLoadCompleteListener(new NumberKnowing1SoundListener(
						this));
		// volumeRatio is inherited; the pool must exist before the SoundManager is built around
		// it.
		soundPlayer = new SoundManager(this, soundPool, volumeRatio, null);
		// Started only after soundPlayer is assigned, since the task is handed this activity.
		new NumberKnowing1Task(this).execute();
	}

	@Override
	public void onBackPressed() {

		String adNetwork = pagePrefs.getString(prefKey, "Admob");
		// Re-reads the network name here instead of keeping the one from onCreate.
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
	 * Tap handler; the tapped view's id tells soundPlayer which sound to play. Example: a tap at 0
	 * ms is accepted and further taps are dropped until about 750 ms.
	 */
	public void trigger(View v) {
		if (triggerReady) {
			
			AnimationHelper.pulse(v);
			soundPlayer.playButtonSound(v.getId());
			triggerReady = false;
			// The new Handler uses the calling thread's looper, the UI thread for a tap, so the
			// re-enable also runs there.
			new Handler().postDelayed(new NumberKnowing1ReadyRunnable(this),
					750);
		}
	}

}
