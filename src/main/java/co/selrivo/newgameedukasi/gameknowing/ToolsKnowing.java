/*
 * Runs the tools screen with the playing_tools layout, choosing its ad setup from the tools_know
 * preference. onCreate loads a banner, builds a sound pool and starts ToolsKnowingTask. trigger
 * plays the sound for the tapped view and blocks taps for 750 ms until ToolsKnowingReadyRunnable
 * resets triggerReady. Back shows the interstitial only when the configured minutes since onCreate
 * have passed, then finishes.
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

public class ToolsKnowing extends FullScreenActivity{

	/**
	 * Tap gate; false at start and during the 750 ms after each accepted tap.
	 */
	Boolean triggerReady = false;
	int level = 1;
	String defaultAdNetwork = "Admob";
	/**
	 * Key in datapage for this screen's ad network, Admob when missing.
	 */
	String prefKey = "tools_know";
	/**
	 * Minutes of play before Back may show the ad; replaced in onCreate.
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
		// Depends on loadAdNetwork having set the layout, since it looks up adsLayout.
		loadAdsBanner();
		initSounds();
		// In seconds, the unit showInterstitialIfDue uses.
		startTime = System.currentTimeMillis() / 1000;
		// Throws NumberFormatException if the stored string is not a number.
		adIntervalMinutes = Integer.valueOf(adPrefs
				.getString("minPlayedInterShow", "3"));
	}

	/**
	 * Same layout in every branch; the name, compared ignoring case, only selects the ad setup,
	 * and unknown names get Admob.
	 */
	private void loadAdNetwork(String adNetwork) {

		if (adNetwork.equalsIgnoreCase("Admob")) {
			setContentView(R.layout.playing_tools);
			loadAdmobInterstitial();
		}else if (adNetwork.equalsIgnoreCase("Leadbolt")) {
			setContentView(R.layout.playing_tools);
			initLeadbolt();
		}else if (adNetwork.equalsIgnoreCase("Airpush")) {
			setContentView(R.layout.playing_tools);
			initAirpush();
		}else{
			setContentView(R.layout.playing_tools);
			loadAdmobInterstitial();
		}
		

	}

	

	private void initAirpush() {

		// TODO Implement Airpush here

	}

	private void showInterstitialIfDue(String adNetwork) {

		// Example: startTime 4000 and an interval of 5 give 4000 + 300 = 4300 seconds before the
		// ad can show.
		if (System.currentTimeMillis() / 1000 >= startTime
				+ (adIntervalMinutes * 60)) {
			if (adNetwork.equalsIgnoreCase("Admob")) {
				// isLoaded guards against a pending or failed request; then no ad is shown.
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
		// The three addTestDevice calls need at least three entries in AppConfig.testDeviceIds.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AppConfig.testDeviceIds[0])
				.addTestDevice(AppConfig.testDeviceIds[1])
				.addTestDevice(AppConfig.testDeviceIds[2])
				.build();

		interstitialAd.loadAd(adRequest);

	}

	public void initSounds() {
		// Up to 10 concurrent streams on the music stream, quality 0.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundPool
				.setOnLoadCompleteListener(new ToolsKnowingSoundListener(
						this));
		// volumeRatio is inherited; built after the pool so it can wrap it.
		soundPlayer = new SoundManager(this, soundPool, volumeRatio, null);
		// Started once soundPlayer is set, because the task is given this activity.
		new ToolsKnowingTask(this).execute();
	}

	@Override
	public void onBackPressed() {

		// The network name is read again at Back.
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
	 * Accepted taps pulse the view and play the sound for its id. Example: a tap at 0 ms blocks
	 * taps until about 750 ms.
	 */
	public void trigger(View v) {
		if (triggerReady) {

			AnimationHelper.pulse(v);
			soundPlayer.playButtonSound(v.getId());
			triggerReady = false;
			// The Handler runs the reset on the UI thread's looper.
			new Handler().postDelayed(new ToolsKnowingReadyRunnable(this),
					750);
		}
	}

}
