/*
 * Runs a tap-the-picture quiz on the playing_body layout: a prompt sound plays for an answer drawn
 * at random from the SoundManager's sound map, and trigger checks whether the tapped view's id
 * equals it. onCreate sets the layout and ads, builds the SoundPool, starts a BodyLoadTask and
 * registers a BodyResultReceiver for local "endQuestion" broadcasts. Taps count only while
 * answerPending is 1, and each judged tap resets it to 0. The back button may show an interstitial
 * once the configured interval has passed, and onDestroy unregisters, cancels loading and frees
 * audio.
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
import co.selrivo.newgameedukasi.animation.AnimationHelper;
import co.selrivo.newgameedukasi.animation.BannerAd;
import co.selrivo.newgameedukasi.animation.SoundManager;
import co.selrivo.newgameedukasi.net.AppConfig;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

import org.json.JSONException;

public class BodyAsk extends FullScreenActivity {
	private int correctAnswerId;
	/**
	 * Taps are judged only while this is 1; this class only ever resets it to 0.
	 */
	int answerPending;
	private SharedPreferences pageSettings;
	private SharedPreferences adSettings;
	private long startTime;
	Boolean soundLoaded = false;
	int imageStyle = 1;
	SoundPool soundPool; //soundPool merujuk ke fungsi soundpoll yang merupakan mekanisme suara di android
	AsyncTask loadTask;
	SoundManager questionSoundManager; //soundmanager digunakan untuk mementukan sound mana yang diputar		
	Bundle savedState;
	
	String adNetwork = "Admob";
	/**
	 * Preferences key that selects this screen's ad network.
	 */
	String pageKey = "body_ask";
	
	/*
	 * ADS NETWORK
	 */
	private InterstitialAd interstitialAd;
	/**
	 * Minutes after onCreate before an interstitial may show on leaving; replaced by the
	 * "minPlayedInterShow" preference.
	 */
	int adIntervalMinutes = 3;

	/*
	 * BROADCASTER
	 */
	private BroadcastReceiver endQuestionReceiver;
	
	/**
	 * The layout is the same in every branch; unknown names are handled as Admob.
	 */
	private void applyAdNetworkLayout(String adNetwork) {
		if (adNetwork.equalsIgnoreCase("Admob")) {
			setContentView(R.layout.playing_body); 
			setupAdmob(); 
		} else if (adNetwork.equalsIgnoreCase("Leadbolt")) {
			setContentView(R.layout.playing_body);
			setupLeadbolt();
		} else if (adNetwork.equalsIgnoreCase("Airpush")) {
			setContentView(R.layout.playing_body); 
			setupAirpush();  
		} else {
			setContentView(R.layout.playing_body); 
			setupAdmob(); 
		}
	}
	
	private void showAdIfDue(String adNetwork) {
		// Both sides are in seconds; with an interval of 5, an ad becomes possible 300 s after
		// startTime.
		if(System.currentTimeMillis() / 1000 >= (adIntervalMinutes*60 + startTime)) {
			if(adNetwork.equalsIgnoreCase("Admob")) {
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
			} else if(adNetwork.equalsIgnoreCase("Leadbolt")) {
				
			} else if(adNetwork.equalsIgnoreCase("Airpush")) {
				
			}
		}
	}
	
	private void setupAirpush() {
		
	}
	
	private void setupBannerAds() {
		BannerAd bannerAd = new BannerAd(this, (LinearLayout) findViewById(R.id.adsLayout));
		bannerAd.loadBanner();
	}
	
	private void setupLeadbolt() {
		
	}
	
	private void setupAdmob() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);
		// Needs at least three test device ids in AppConfig.
		AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice(AppConfig.testDeviceIds[0])
        .addTestDevice(AppConfig.testDeviceIds[1])
        .addTestDevice(AppConfig.testDeviceIds[2])
        .build();
		
		interstitialAd.loadAd(adRequest);
	}
	
	void registerEndQuestionReceiver() {
		answerPending = 0; 
		correctAnswerId = 0;
		endQuestionReceiver = new BodyResultReceiver(this);
		// The receiver keeps this activity so it can act on "endQuestion"; it is removed again in
		// onDestroy.
		LocalBroadcastManager.getInstance(this).registerReceiver(endQuestionReceiver, new IntentFilter("endQuestion"));
	}
	
	public void askQuestion(Boolean newQuestion) {
		answerPending = 0;
		hidePopups();
		
		if(newQuestion) {		
			// Draws an index into the sound map's key list, from 0 to the last index.
			int randomNow = questionSoundManager.randomInRange(0, questionSoundManager.getSoundMap().length() - 1, new Random());
			try {
				// The key is read as an int view id; on a JSONException the previous answer id
				// remains.
				correctAnswerId = questionSoundManager.getSoundMap().names().getInt(randomNow);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		questionSoundManager.playSound(R.raw.ask_where, correctAnswerId);
		
		// BodyStartRunnable runs 3000 ms after the prompt starts playing.
		new Handler().postDelayed(new BodyStartRunnable(this), 3000);
	}
	
	public void initSoundAndQuestions() {
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new BodySoundLoadListener(this));
        questionSoundManager = new SoundManager(this, soundPool, volumeRatio, null);
        // Kept so onDestroy can cancel the load if it hasn't finished.
        loadTask = new BodyLoadTask(this).execute();
	}
   
	/**
	 * Expects hidePopups to have hidden both result buttons first, so only the one chosen here
	 * shows.
	 */
	public void showResultPopup(Boolean correctResult) {
		findViewById(R.id.mask_pop_layout).setVisibility(View.VISIBLE);
		
		if(correctResult) {
			findViewById(R.id.btn_correct).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.btn_wrong).setVisibility(View.VISIBLE);
		}
		
		AnimationHelper.slideFadeIn(findViewById(R.id.single_pop_layout), 300, "down");
	}
	
	public void hidePopups() {
		findViewById(R.id.mask_pop_layout).setVisibility(View.INVISIBLE);
		findViewById(R.id.single_pop_layout).setVisibility(View.INVISIBLE);
		findViewById(R.id.btn_correct).setVisibility(View.GONE);
		findViewById(R.id.btn_wrong).setVisibility(View.GONE);
	}
	
	public void dismissPopup() {
		AnimationHelper.slideFadeOut(findViewById(R.id.single_pop_layout), 300, "up");
		// The mask is hidden 300 ms later, once the slide-out animation has finished.
		new Handler().postDelayed(new BodyHideMaskRunnable(this), 300);
	}
	
	@Override
    public void onBackPressed() {
		// The interstitial, if due and loaded, is shown and the activity then finishes either way.
		showAdIfDue(pageSettings.getString(pageKey, "Admob"));
    	this.finish();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pageSettings = getSharedPreferences("datapage",MODE_PRIVATE);
		adSettings = getSharedPreferences("dataad", MODE_PRIVATE);
		
		// sets the layout and prepares the chosen ad network
		applyAdNetworkLayout(pageSettings.getString(pageKey, "Admob"));
		
		savedState = savedInstanceState;
		setupBannerAds();
		initSoundAndQuestions();
		registerEndQuestionReceiver();
		startTime = System.currentTimeMillis() / 1000;
		// A value that is not a whole number throws NumberFormatException here.
		adIntervalMinutes = Integer.valueOf(adSettings.getString("minPlayedInterShow", "3"));
	}
	
	@Override
	protected void onDestroy() {
		try {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(endQuestionReceiver);
		} catch (IllegalStateException e) {
		}
		
		//if it's still loading / preparing, cancel it
		if(loadTask != null && (loadTask.getStatus() == AsyncTask.Status.RUNNING 
				|| loadTask.getStatus() == AsyncTask.Status.PENDING)) {
			// Interrupts the task if it is already running.
			loadTask.cancel(true);
		}
		
		// The manager is released before its pool.
		questionSoundManager.release();
		soundPool.release();
		soundPool = null;

		super.onDestroy();
	}
	
	/**
	 * Compares the tapped view's id with correctAnswerId, shows the result popup and sound, then
	 * closes the question so repeat taps are ignored.
	 */
	public void trigger(View v) {
		if(answerPending == 1) {
			Boolean correctResult = false;
			if(correctAnswerId == v.getId()) {
				correctResult = true;
			}
			
			showResultPopup(correctResult);
			questionSoundManager.playAnswerSound(correctResult);
			
			answerPending = 0;
		}
	}
	
}
