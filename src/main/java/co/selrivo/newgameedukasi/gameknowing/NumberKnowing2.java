/*
 * Runs the second number screen with the playing_number2 layout, sharing the number_know ad
 * setting with the first number screen. onCreate chooses the ad setup, loads a banner, builds the
 * sound pool and starts NumberKnowing2Task. trigger plays a sound for the tapped view and locks
 * further taps for 750 ms through NumberKnowing2TriggerEnabler. Back checks whether enough minutes
 * have passed since onCreate to try the Admob interstitial, then closes the screen.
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

public class NumberKnowing2 extends FullScreenActivity{

	/**
	 * Tap gate: false at start and for 750 ms after each accepted tap.
	 */
	Boolean triggerReady = false;
	int level = 2;
	String defaultAdNetwork = "Admob";
	/**
	 * Same preference key as NumberKnowing1, so both number screens use one ad network setting.
	 */
	String prefKey = "number_know";
	/**
	 * Replaced in onCreate by the minPlayedInterShow preference, in minutes.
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
		// Needs the layout from loadAdNetwork already set, since findViewById looks up adsLayout
		// in it.
		loadAdsBanner();
		initSounds();
		// Seconds since the epoch; the interval check adds minutes times 60 to this.
		startTime = System.currentTimeMillis() / 1000;
		// Stored as a string; the default "3" parses to 3, while text that is not a number throws
		// NumberFormatException from Integer.valueOf.
		adIntervalMinutes = Integer.valueOf(adPrefs
				.getString("minPlayedInterShow", "3"));
	}

	/**
	 * The layout is the same in all four branches; only the ad setup differs, and unknown names
	 * (compared ignoring case) load the Admob interstitial.
	 */
	private void loadAdNetwork(String adNetwork) {

		if (adNetwork.equalsIgnoreCase("Admob")) {
			setContentView(R.layout.playing_number2);
			loadAdmobInterstitial();
		}else if (adNetwork.equalsIgnoreCase("Leadbolt")) {
			setContentView(R.layout.playing_number2);
			initLeadbolt();
		}else if (adNetwork.equalsIgnoreCase("Airpush")) {
			setContentView(R.layout.playing_number2);
			initAirpush();
		}else{
			setContentView(R.layout.playing_number2);
			loadAdmobInterstitial();
		}
		

	}


	private void initAirpush() {

		// TODO Implement Airpush here

	}

	private void showInterstitialIfDue(String adNetwork) {

		// Example: with startTime 5000 and the interval at 2, the ad becomes due at 5000 + 120 =
		// 5120 seconds.
		if (System.currentTimeMillis() / 1000 >= startTime
				+ (adIntervalMinutes * 60)) {
			if (adNetwork.equalsIgnoreCase("Admob")) {
				// A pending or failed load leaves isLoaded false, so nothing shows and Back still
				// finishes.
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
		// Adds the first three entries of AppConfig.testDeviceIds; fewer than three throws
		// ArrayIndexOutOfBoundsException.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AppConfig.testDeviceIds[0])
				.addTestDevice(AppConfig.testDeviceIds[1])
				.addTestDevice(AppConfig.testDeviceIds[2])
				.build();

		interstitialAd.loadAd(adRequest);

	}

	public void initSounds() {
		// Pool of up to 10 simultaneous streams on the music stream, quality argument 0.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundPool
				.setOnLoadCompleteListener(new NumberKnowing2SoundListener(
						this));
		// Built after the pool exists, with the inherited volumeRatio.
		soundPlayer = new SoundManager(this, soundPool, volumeRatio, null);
		// Runs after soundPlayer is assigned, because the task gets this activity.
		new NumberKnowing2Task(this).execute();
	}

	@Override
	public void onBackPressed() {

		// The network name is fetched again at Back instead of reusing the value from onCreate.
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
	 * Taps while triggerReady is false are ignored; an accepted tap pulses the view, plays the
	 * sound mapped to its id and closes the gate.
	 */
	public void trigger(View v) {
		if (triggerReady) {

			AnimationHelper.pulse(v);
			soundPlayer.playButtonSound(v.getId());
			triggerReady = false;
			// Re-enables taps 750 ms later on the UI thread's looper, where the tap arrived.
			new Handler().postDelayed(
					new NumberKnowing2TriggerEnabler(this), 750);
		}
	}

}
