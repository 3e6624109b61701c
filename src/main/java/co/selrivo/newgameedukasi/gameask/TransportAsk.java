/*
 * Runs a listen-and-tap quiz screen: onCreate sets the layout and ad network named in the
 * "datapage" preferences, builds the audio system and registers for the local "endQuestion"
 * broadcast. A background task loads the sounds, then playQuestion picks a random target and plays
 * its prompt, and 3000 ms later TransportAskUnlockRunnable sets awaitingAnswer to 1. trigger
 * scores one tap against answerId and shows the verdict popup. Each "endQuestion" broadcast hides
 * that popup and calls playQuestion again.
 */
package co.selrivo.newgameedukasi.gameask;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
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

import java.util.Random;

import org.json.JSONException;

public class TransportAsk extends FullScreenActivity {
    

	Boolean soundLoaded = false;
	private BroadcastReceiver endQuestionReceiver;
	SoundPool soundPool;
	SoundManager audioPlayer;
	/**
	 * 0 while taps are ignored and 1 once the unlock runnable has run; trigger scores a tap only
	 * at 1.
	 */
	int awaitingAnswer;
	/**
	 * View id of the current target; a tap counts as correct only when the tapped view has this
	 * id.
	 */
	private int answerId;
	int stepCount = 1;
	String defaultAdNetwork = "Admob";
	String pageKey = "transport_ask";
	/**
	 * Defaults to 3; onCreate replaces it with the "minPlayedInterShow" value from the "dataad"
	 * preferences.
	 */
	int adIntervalMinutes = 3;
	private long startTime;
	private InterstitialAd interstitialAd;
	private SharedPreferences pagePrefs,adPrefs;
	Bundle savedState;
	AsyncTask preloadTask;


	/*
	 * Sets the layout and the ad network assigned to the page
	 */
	private void setupAdNetwork(String type) {
		// Every branch sets the same layout, and an unrecognised name gets the Admob setup.
		if (type.equalsIgnoreCase("Admob")) {
			setContentView(R.layout.playing_transport);
			setupAdmob();
		} else if (type.equalsIgnoreCase("Leadbolt")) {
			setContentView(R.layout.playing_transport);
			setupLeadbolt();
		} else if (type.equalsIgnoreCase("Airpush")) {
			setContentView(R.layout.playing_transport);
			setupAirpush();
		} else {
			setContentView(R.layout.playing_transport);
			setupAdmob();
		}
	}

	private void setupAirpush() {
	}

	private void loadBannerAd() {
		BannerAd adhelper = new BannerAd(this,
				(LinearLayout) findViewById(R.id.adsLayout));
		adhelper.loadBanner();
	}

	private void showAdIfDue(String type) {

		// Times are in seconds. With startTime 1000 and an interval of 3 minutes, an ad is due
		// from 1180 on.
		long currentTime = System.currentTimeMillis() / 1000;
		if (currentTime >= (startTime + (adIntervalMinutes * 60))) {
			if (type.equalsIgnoreCase("Admob")) {
				// Nothing shows if the interstitial hasn't finished loading; onBackPressed
				// finishes either way.
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
			} else if (type.equalsIgnoreCase("Leadbolt")) {
				 

			} else if (type.equalsIgnoreCase("Airpush")) {

			}
		}
	}

	private void setupLeadbolt() {
		
	}

	private void setupAdmob() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);

		// AppConfig.testDeviceIds must hold at least three entries, because indexes 0 to 2 are
		// read.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(
				AppConfig.testDeviceIds[0]).addTestDevice(
						AppConfig.testDeviceIds[1]).addTestDevice(AppConfig.testDeviceIds[2])
				.build();

		interstitialAd.loadAd(adRequest);
	}

	void registerEndReceiver() {
		// Starts with input locked and no target; the first target comes from playQuestion once
		// preloading ends.
		awaitingAnswer = 0;
		answerId = 0;
		endQuestionReceiver = new TransportAskResultReceiver(this);
		LocalBroadcastManager.getInstance(this).registerReceiver(endQuestionReceiver,
				new IntentFilter("endQuestion"));
	}

	public void playQuestion(Boolean success) {
		awaitingAnswer = 0;
		hidePopups();
		if (success) {
			Random rand = new Random();
			// The sound map's keys are parsed as ints and become answerId, so they must be the
			// answer views' ids; with 4 keys, randomInRange gets 0 and 3.
			int pos = audioPlayer.randomInRange(0, (audioPlayer.getSoundMap().length()-1), rand);
			try {
				answerId = audioPlayer.getSoundMap().names().getInt(pos);
			} catch (JSONException e) {
				// If the key can't be parsed, answerId keeps its previous value, so the last
				// target is asked again.
				e.printStackTrace();
			}
			audioPlayer.playSound(R.raw.ask_where, answerId);
		} else {
			// A false result replays the prompt with the same answerId, so the target is
			// unchanged.
			audioPlayer.playSound(R.raw.ask_where, answerId);
		}
		new Handler().postDelayed(new TransportAskUnlockRunnable(this), 3000);
	}

	/**
	 * The load listener is attached before anything loads, and audioPlayer must exist before the
	 * task starts, because the task's background step calls audioPlayer.loadTransportSounds.
	 */
	public void initAudio(){
		// initialize the audio things

		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

		// mark the sounds as loaded when loading completes
		soundPool.setOnLoadCompleteListener(new TransportAskLoadListener(this));

		// start the audio manager for the sound fx
		audioPlayer = new SoundManager(this, soundPool, volumeRatio,
				null);

		// starts a thread to preload all the sounds for the game
		preloadTask = new TransportAskPreloadTask(this).execute();
	
	}
	/**
	 * Shows the mask and the matching verdict button, then slides the popup in over 300 ms; the
	 * other button keeps the visibility hidePopups gave it.
	 */
	public void showResult(Boolean correct){
		findViewById(R.id.mask_pop_layout).setVisibility(View.VISIBLE);
		if (correct) {
			findViewById(R.id.btn_correct).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.btn_wrong).setVisibility(View.VISIBLE);

		}
		AnimationHelper
		.slideFadeIn(findViewById(R.id.single_pop_layout), 300, "down");
	}
	public void hidePopups(){
		findViewById(R.id.mask_pop_layout).setVisibility(View.INVISIBLE);
		findViewById(R.id.single_pop_layout).setVisibility(View.INVISIBLE);
		findViewById(R.id.btn_correct).setVisibility(View.GONE);
		findViewById(R.id.btn_wrong).setVisibility(View.GONE);
	}
	public void hideResultPopup(){
		AnimationHelper.slideFadeOut(
				findViewById(R.id.single_pop_layout), 300, "up");
		// The mask is hidden only after the 300 ms slide-out, so it stays over the screen until
		// the animation ends.
		new Handler().postDelayed(new TransportHideMaskRunnable(this), 300);
	}
	@Override
	public void onBackPressed() {
		/*
		 * Show an interstitial ad if enough time has passed.
		 */
		
		 
		String type = pagePrefs.getString(pageKey, "Admob");
		showAdIfDue(type);

		finish();

	}

	/*
	 * Called when activity starts
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		pagePrefs = getSharedPreferences("datapage",
				MODE_PRIVATE);
		adPrefs = getSharedPreferences("dataad",MODE_PRIVATE);
		String type = pagePrefs.getString(pageKey, "Admob");
		// Setup the ad network assigned to the page
		setupAdNetwork(type);
		savedState = savedInstanceState;

		loadBannerAd();

	
		
		

		// The preload task's completion is posted to the main thread, so it runs after onCreate
		// returns and after registerEndReceiver has reset the answer state.
		initAudio();
		// register the receive handler
		registerEndReceiver();

		startTime = System.currentTimeMillis() / 1000;
		// The stored value must be a decimal integer string; if the key is absent, the 3-minute
		// default stays.
		adIntervalMinutes = Integer.valueOf(adPrefs.getString("minPlayedInterShow",
				String.valueOf(adIntervalMinutes)));
		 

	}

	
	@Override
	protected void onDestroy() {
		try {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(endQuestionReceiver);
		} catch (IllegalStateException ex) {
			// ignored
		}

		// stop the preload thread if it's active
		if (preloadTask != null
				&& (preloadTask.getStatus() == AsyncTask.Status.RUNNING || preloadTask
						.getStatus() == AsyncTask.Status.PENDING)) {
			// A cancelled AsyncTask skips onPostExecute, so playQuestion is not called on a
			// closing activity.
			preloadTask.cancel(true);
		}

		// release the resources used by the audio system
		audioPlayer.release();
		soundPool.release();
		soundPool = null;

		// always call super method last
		super.onDestroy();
	}
	public void trigger(View v) {
		if (awaitingAnswer == 1) {

			Boolean correct = false;
		if(answerId==v.getId()){
				correct=true;
			}
			showResult(correct);
			audioPlayer.playAnswerSound(correct);
			// Locks input after one tap, so further taps are ignored until the next playQuestion's
			// unlock fires.
			awaitingAnswer = 0;
		}
	}

   

}
