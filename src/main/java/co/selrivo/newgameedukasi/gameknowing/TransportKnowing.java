/*
 * Runs the transport screen with the playing_transport layout, choosing its ad setup from the
 * transport_know preference. onCreate loads a banner, builds a sound pool and starts
 * TransportKnowingTask. trigger plays the tapped view's sound and blocks taps for 750 ms, until
 * TransportKnowingReadyRunnable resets triggerReady. Back tries the interstitial once the
 * configured minutes since onCreate have passed, then closes the screen.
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

public class TransportKnowing extends FullScreenActivity{

	/**
	 * false at start, and again for 750 ms after each tap that trigger accepts.
	 */
	Boolean triggerReady = false;
	int level = 1;
	String defaultAdNetwork = "Admob";
	/**
	 * datapage key for this screen's ad network; defaults to Admob.
	 */
	String prefKey = "transport_know";
	/**
	 * Overwritten in onCreate from the minPlayedInterShow preference.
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
		// Has to follow loadAdNetwork, since adsLayout exists only once the layout is set.
		loadAdsBanner();
		initSounds();
		// Whole seconds, matching the later comparison.
		startTime = System.currentTimeMillis() / 1000;
		// Non-numeric text here makes Integer.valueOf throw NumberFormatException.
		adIntervalMinutes = Integer.valueOf(adPrefs
				.getString("minPlayedInterShow", "3"));
	}

	/**
	 * The name, matched ignoring case, only picks the ad setup; every branch uses the same layout
	 * and unknown names load Admob.
	 */
	private void loadAdNetwork(String adNetwork) {

		if (adNetwork.equalsIgnoreCase("Admob")) {
			setContentView(R.layout.playing_transport);
			loadAdmobInterstitial();
		}else if (adNetwork.equalsIgnoreCase("Leadbolt")) {
			setContentView(R.layout.playing_transport);
			initLeadbolt();
		}else if (adNetwork.equalsIgnoreCase("Airpush")) {
			setContentView(R.layout.playing_transport);
			initAirpush();
		}else{
			setContentView(R.layout.playing_transport);
			loadAdmobInterstitial();
		}
		

	}

	

	private void initAirpush() {

		// TODO Implement Airpush here

	}

	private void showInterstitialIfDue(String adNetwork) {

		// Example: with startTime 6000 and an interval of 3, Back at 6179 seconds shows nothing
		// and at 6180 tries the ad.
		if (System.currentTimeMillis() / 1000 >= startTime
				+ (adIntervalMinutes * 60)) {

			if (adNetwork.equalsIgnoreCase("Admob")) {
				// Not loaded yet or failed means no ad before finish.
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
		// Index 2 is read, so AppConfig.testDeviceIds must have at least three entries.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AppConfig.testDeviceIds[0])
				.addTestDevice(AppConfig.testDeviceIds[1])
				.addTestDevice(AppConfig.testDeviceIds[2])
				.build();

		interstitialAd.loadAd(adRequest);

	}

	public void initSounds() {
		// At most 10 streams at once on the music stream; quality 0.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundPool
				.setOnLoadCompleteListener(new TransportKnowingSoundListener(
						this));
		// Needs the pool already built; volumeRatio is inherited.
		soundPlayer = new SoundManager(this, soundPool, volumeRatio, null);
		// Launched after soundPlayer exists, since it receives this activity.
		new TransportKnowingTask(this).execute();
	}

	@Override
	public void onBackPressed() {

		// Reads the network name again at Back.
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
	 * A tap plays the sound for the view id and closes the gate. Example: taps at 0 and 500 ms
	 * play once; a tap at 800 ms plays again.
	 */
	public void trigger(View v) {
		if (triggerReady) {
			
			AnimationHelper.pulse(v);
			soundPlayer.playButtonSound(v.getId());
			triggerReady = false;
			// Posts the reset to the UI thread's looper 750 ms later.
			new Handler().postDelayed(
					new TransportKnowingReadyRunnable(this),
					750);
		}
	}

}
