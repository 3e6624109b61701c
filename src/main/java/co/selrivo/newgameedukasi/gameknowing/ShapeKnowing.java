/*
 * Runs the shape screen with the playing_shape layout, choosing its ad setup from the shape_know
 * preference. onCreate loads a banner, builds a sound pool and starts ShapeSoundLoadTask, which
 * loads the shape sounds in the background and then sets triggerReady. trigger is therefore inert
 * until loading completes, and after each accepted tap it stays inert for 750 ms until
 * ShapeTriggerEnabler runs. Back tries the interstitial once enough minutes have passed since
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

public class ShapeKnowing extends FullScreenActivity{

	/**
	 * Stays false until ShapeSoundLoadTask completes and for 750 ms after each accepted tap.
	 */
	Boolean triggerReady = false;
	int level = 1;
	String defaultAdNetwork = "Admob";
	/**
	 * datapage key naming the ad network; Admob by default.
	 */
	String prefKey = "shape_know";
	/**
	 * Overwritten in onCreate from minPlayedInterShow.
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
		// Runs after loadAdNetwork so that findViewById can find adsLayout in the installed
		// layout.
		loadAdsBanner();
		initSounds();
		// Seconds, so the minute interval is multiplied by 60 when compared.
		startTime = System.currentTimeMillis() / 1000;
		// Stored as text; an unparsable value throws NumberFormatException from Integer.valueOf.
		adIntervalMinutes = Integer.valueOf(adPrefs
				.getString("minPlayedInterShow", "3"));
	}

	/**
	 * Only the ad setup depends on the name, matched ignoring case; the layout is the same in
	 * every branch and unknown names fall to Admob.
	 */
	private void loadAdNetwork(String adNetwork) {

		if (adNetwork.equalsIgnoreCase("Admob")) {
			setContentView(R.layout.playing_shape);
			loadAdmobInterstitial();
		}else if (adNetwork.equalsIgnoreCase("Leadbolt")) {
			setContentView(R.layout.playing_shape);
			initLeadbolt();
		}else if (adNetwork.equalsIgnoreCase("Airpush")) {
			setContentView(R.layout.playing_shape);
			initAirpush();
		}else{
			setContentView(R.layout.playing_shape);
			loadAdmobInterstitial();
		}
		

	}

	

	private void initAirpush() {

		// TODO Implement Airpush here

	}

	private void showInterstitialIfDue(String adNetwork) {

		// Example: startTime 3000 and an interval of 1 make the ad due from second 3060.
		if (System.currentTimeMillis() / 1000 >= startTime
				+ (adIntervalMinutes * 60)) {
			if (adNetwork.equalsIgnoreCase("Admob")) {
				// Not loaded yet or failed to load means no ad, and finish still follows.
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

		// Reads AppConfig.testDeviceIds at indexes 0 to 2; a shorter array throws
		// ArrayIndexOutOfBoundsException.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AppConfig.testDeviceIds[0])
				.addTestDevice(AppConfig.testDeviceIds[1])
				.addTestDevice(AppConfig.testDeviceIds[2])
				.build();

		interstitialAd.loadAd(adRequest);

	}

	public void initSounds() {
		// 10 streams maximum on the music stream, quality 0.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundPool
				.setOnLoadCompleteListener(new ShapeKnowingSoundListener(
						this));
		// Wraps the pool just created, with the inherited volumeRatio.
		soundPlayer = new SoundManager(this, soundPool, volumeRatio, null);
		// Its onPostExecute sets triggerReady, so taps unlock only after loadShapeSounds returns.
		new ShapeSoundLoadTask(this).execute();
	}

	@Override
	public void onBackPressed() {

		// Fetches the network name again instead of keeping onCreate's value.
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
	 * A tap plays the sound mapped to the view id and closes the gate; further taps within 750 ms
	 * are ignored.
	 */
	public void trigger(View v) {
		if (triggerReady) {

			AnimationHelper.pulse(v);
			soundPlayer.playButtonSound(v.getId());
			triggerReady = false;
			// Runs on the UI thread's looper after 750 ms.
			new Handler().postDelayed(new ShapeTriggerEnabler(this),
					750);
		}
	}

}
