/*
 * Runs a tap-the-picture quiz: a prompt sound plays for an answer drawn at random from the
 * SoundManager's sound map, and the player taps the view whose id matches it. onCreate sets the
 * layout and ad objects, builds the SoundPool, starts a background load task and registers a local
 * receiver for "endQuestion" broadcasts. askQuestion picks the answer and schedules a follow-up
 * runnable, trigger judges a tap only while answerPending is 1, and the result popup is later
 * dismissed in two timed steps. The back button may show an interstitial once a configured number
 * of minutes has passed since onCreate, and onDestroy unregisters the receiver, cancels loading
 * and releases audio.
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

import java.util.Random;

import org.json.JSONException;

public class AnimAsk extends FullScreenActivity {
	/**
	 * Id of the view that counts as the right answer, taken from the sound map's keys in
	 * askQuestion and compared with the tapped view's id in trigger; it stays 0 until a pick
	 * succeeds.
	 */
	private int correctAnswerId;
	/**
	 * Gate for trigger, which judges taps only while this is 1; within this class it is only ever
	 * set to 0, in registerEndQuestionReceiver, askQuestion and trigger.
	 */
	int answerPending;
	private SharedPreferences pageSettings;
	private SharedPreferences adSettings;
	/**
	 * Seconds since the epoch, taken at the end of onCreate, used as the base of the ad interval
	 * check.
	 */
	private long startTime;
	Boolean soundLoaded = false;
	/**
	 * 1 means the plain animal drawables are showing, 2 the "_r" set; changetype flips it.
	 */
	int imageStyle = 1;
	SoundPool soundPool; //soundPool merujuk ke fungsi soundpoll yang merupakan mekanisme suara di android
	AsyncTask loadTask;
	SoundManager questionSoundManager; //soundmanager digunakan untuk mementukan sound mana yang diputar
	Bundle savedState;
	
	String adNetwork = "Admob";
	/**
	 * Key in the "datapage" preferences whose value names this screen's ad network; a missing
	 * value reads as "Admob".
	 */
	String pageKey = "animal_ask";
	
	/*
	 * ADS NETWORK
	 */
	private InterstitialAd interstitialAd;
	/**
	 * Minutes that must pass after onCreate before leaving may show an interstitial; onCreate
	 * overwrites it from the "minPlayedInterShow" preference.
	 */
	int adIntervalMinutes = 3;

	/*
	 * BROADCASTER
	 */
	private BroadcastReceiver endQuestionReceiver;
	
	/**
	 * Each branch sets the same layout and only the ad setup differs; any unrecognised name falls
	 * back to Admob, so interstitialAd is created unless "Leadbolt" or "Airpush" is chosen.
	 */
	private void applyAdNetworkLayout(String adNetwork) {
		if (adNetwork.equalsIgnoreCase("Admob")) {
			setContentView(R.layout.playing_animal); 
			setupAdmob(); 
		} else if (adNetwork.equalsIgnoreCase("Leadbolt")) {
			setContentView(R.layout.playing_animal);
			setupLeadbolt();
		} else if (adNetwork.equalsIgnoreCase("Airpush")) {
			setContentView(R.layout.playing_animal); 
			setupAirpush();  
		} else {
			setContentView(R.layout.playing_animal); 
			setupAdmob(); 
		}
	}
	
	private void showAdIfDue(String adNetwork) {
		// Times are whole seconds. With the default interval of 3, an ad is allowed once 180 s
		// have passed since onCreate stored startTime.
		if(System.currentTimeMillis() / 1000 >= (adIntervalMinutes*60 + startTime)) {
			// Only the Admob branch acts, and an interstitial that has not finished loading is
			// skipped rather than waited for.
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
		// Looks up adsLayout in the current content view, so the layout must already be set.
		BannerAd bannerAd = new BannerAd(this, (LinearLayout) findViewById(R.id.adsLayout));
		bannerAd.loadBanner();
	}
	
	private void setupLeadbolt() {
		
	}
	
	private void setupAdmob() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);
		// Registers the first three entries of AppConfig.testDeviceIds as test devices; a shorter
		// array makes this throw ArrayIndexOutOfBoundsException.
		AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice(AppConfig.testDeviceIds[0])
        .addTestDevice(AppConfig.testDeviceIds[1])
        .addTestDevice(AppConfig.testDeviceIds[2])
        .build();
		
		// The load runs asynchronously, which is why showAdIfDue checks isLoaded before showing.
		interstitialAd.loadAd(adRequest);
	}
	
	/**
	 * Clears the answer state, then listens for local "endQuestion" broadcasts through an
	 * AnimResultReceiver that holds this activity; onDestroy unregisters this same instance.
	 */
	void registerEndQuestionReceiver() {
		answerPending = 0; 
		correctAnswerId = 0;
		endQuestionReceiver = new AnimResultReceiver(this);
		LocalBroadcastManager.getInstance(this).registerReceiver(endQuestionReceiver, new IntentFilter("endQuestion"));
	}
	
	/**
	 * With newQuestion false no new answer is drawn and the prompt is replayed for the current
	 * correctAnswerId.
	 */
	public void askQuestion(Boolean newQuestion) {
		answerPending = 0;
		hidePopups();
		
		if(newQuestion) {		
			// The bounds are the first and last index of the map's key list; a map with 18 entries
			// gives 0 and 17.
			int randomNow = questionSoundManager.randomInRange(0, questionSoundManager.getSoundMap().length() - 1, new Random());
			try {
				// The chosen key is read as an int, and because trigger compares it with view ids
				// the keys must be ids of answer views; if reading fails the previous answer id is
				// kept.
				correctAnswerId = questionSoundManager.getSoundMap().names().getInt(randomNow);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		questionSoundManager.playSound(R.raw.ask_where, correctAnswerId);
		
		// AnimStartRunnable runs 3000 ms later on the calling thread's looper, giving the prompt
		// sound time to play first.
		new Handler().postDelayed(new AnimStartRunnable(this), 3000);
	}
	
	public void initSoundAndQuestions() {
		// Up to 10 streams can play at once, on the music stream.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        // The listener is attached before the load task starts so that completion callbacks for
        // loaded sounds reach it.
        soundPool.setOnLoadCompleteListener(new AnimSoundLoadListener(this));
        // volumeRatio is inherited from FullScreenActivity.
        questionSoundManager = new SoundManager(this, soundPool, volumeRatio, null);
        // The task is kept so onDestroy can cancel it while it is pending or running.
        loadTask = new AnimLoadTask(this).execute();
	}
	
	/**
	 * Relies on hidePopups having set both result buttons to GONE, so exactly one of them ends up
	 * visible before the popup slides in over 300 ms.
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
	
	/**
	 * INVISIBLE keeps the mask and popup in the layout for the next slide-in, while GONE removes
	 * the result buttons entirely.
	 */
	public void hidePopups() {
		findViewById(R.id.mask_pop_layout).setVisibility(View.INVISIBLE);
		findViewById(R.id.single_pop_layout).setVisibility(View.INVISIBLE);
		findViewById(R.id.btn_correct).setVisibility(View.GONE);
		findViewById(R.id.btn_wrong).setVisibility(View.GONE);
	}
	
	/**
	 * Swaps all 18 answer pictures between the plain and "_r" drawable sets; the view ids do not
	 * change, so answer checking is unaffected.
	 */
	public void changetype(View v) {
    	AnimationHelper.pulse(v);
    	
    	if(imageStyle == 1) {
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
    		// Starting from 1, the first tap shows the "_r" set and the next one restores the
    		// plain set.
    		imageStyle = 2;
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
    		imageStyle = 1;
    	}
    }
	
	/**
	 * AnimHideMaskRunnable is posted after 300 ms, the same length as the slide-out, so the mask
	 * stays until the animation has ended.
	 */
	public void dismissPopup() {
		AnimationHelper.slideFadeOut(findViewById(R.id.single_pop_layout), 300, "up");
		new Handler().postDelayed(new AnimHideMaskRunnable(this), 300);
	}
	
	@Override
    public void onBackPressed() {	
		// The ad network is read from the preferences again here, and finish runs whether or not
		// an ad is shown.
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
		// Comes after the layout is set, since it looks up a view.
		setupBannerAds();
		initSoundAndQuestions();
		registerEndQuestionReceiver();
		// Taken after all setup, so the ad interval counts from the end of onCreate.
		startTime = System.currentTimeMillis() / 1000;
		// A value of "5" gives an interval of 300 s; a stored value that is not a whole number
		// makes Integer.valueOf throw NumberFormatException and onCreate fails.
		adIntervalMinutes = Integer.valueOf(adSettings.getString("minPlayedInterShow", "3"));
	}
	
	@Override
	protected void onDestroy() {
		try {
			// An IllegalStateException from unregistering is ignored so the rest of the teardown
			// still runs.
			LocalBroadcastManager.getInstance(this).unregisterReceiver(endQuestionReceiver);
		} catch (IllegalStateException e) {
		}
		
		//if it's still loading / preparing, cancel it
		if(loadTask != null && (loadTask.getStatus() == AsyncTask.Status.RUNNING 
				|| loadTask.getStatus() == AsyncTask.Status.PENDING)) {
			// cancel(true) also interrupts the worker thread if the task is already running.
			loadTask.cancel(true);
		}
		
		// The SoundManager is released before the SoundPool it was built on, and the pool field is
		// then nulled.
		questionSoundManager.release();
		soundPool.release();
		soundPool = null;

		super.onDestroy();
	}
	
	/**
	 * Judges a tap only while a question is open: it shows the correct or wrong popup, plays the
	 * matching sound and closes the question, so further taps do nothing until answerPending is
	 * set to 1 again.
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
