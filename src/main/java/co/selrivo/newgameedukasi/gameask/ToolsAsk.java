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

/**
 * Tools game. It plays a spoken prompt for a random tool and checks the tapped view's id against
 * correctId.
 */
public class ToolsAsk extends FullScreenActivity{
	
	Bundle savedState;
	SoundPool soundPool;
	SoundManager questionManager;
	
	Boolean soundLoaded = false;
	private int correctId;
	
	private InterstitialAd interstitialAd;
	private long startTime;

	private BroadcastReceiver endReceiver;
	
	private SharedPreferences pagePrefs;
	private SharedPreferences adPrefs;
	
	// Loading
	AsyncTask loadTask;
	
	// Following variable is indicator
	// 0 is blank, 1 is question being played
	int answerState;
	
	int mode = 1;
	
	/* This variable indicates the ad network that being used in game progress
	 * Right now, the possibile value are :
	 * 1. Admob 
	 * 2. Leadbolt
	 * 3. Airpush
	 * 4. Falling back to admob when fail to initialize others
	 */
	String adNetwork = "Admob";
	
	/*
	 * Key of this level in the "datapage" preferences, whose value names the ad network to use.
	 */
	String pageKey = "tools_ask";
	
	/*
	 * Minimum played time duration before an interstitial ad being shown (after leaving the game)
	 * This value is in minute
	 */
	int minPlayedInterval = 3;
	
	/*
	 * This is the main method to setup Ad network and respective layout
	 * network argument is the ad network string the be used
	 */
	private void setupAdNetwork(String network) {
		// Same layout on every branch. Matching ignores case, and unknown names fall back to
		// Admob.
		if(network.equalsIgnoreCase("Admob")){
			setContentView(R.layout.playing_tools);
			initAdmob();
		}else if(network.equalsIgnoreCase("Leadbolt")){
			setContentView(R.layout.playing_tools);
			initLeadbolt();
		}else if(network.equalsIgnoreCase("Airpush")){
			setContentView(R.layout.playing_tools);
			initAirpush();
		}else{
			setContentView(R.layout.playing_tools);
			initAdmob();
		}
		
	}
	
	
	private void showInterstitial(String network) {
		// Check if played time duration is reached
		if (System.currentTimeMillis()/1000 >= (startTime + minPlayedInterval*60)) {
			// Reached only after startTime + minPlayedInterval*60 seconds, e.g. 1000 s + 3*60
			// gives 1180 s. interstitialAd is created for this name in setupAdNetwork.
			if(network.equalsIgnoreCase("Admob")){
				// An ad that has not loaded is skipped, and the activity still closes.
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
			}else if(network.equalsIgnoreCase("Leadbolt")){
				//TODO:
				//Code to show interstitial 
			}else if(network.equalsIgnoreCase("Airpush")){
				//TODO:
				//Code to show interstitial 
			}else{
				//TODO:
				//Code to show interstitial 
			}
		}
	}
	
	private void initAirpush() {
		
	}
	
	private void initAdsLayout(){
		BannerAd bannerAd = new BannerAd(this, (LinearLayout) findViewById(R.id.adsLayout));
		bannerAd.loadBanner();
	}
	
	private void initLeadbolt() {
		
	}

	private void initAdmob() {
		// Create the interstitial ad
		interstitialAd = new InterstitialAd(this);
		// The request below reads testDeviceIds[0] to [2], so at least three entries are needed.
		interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);
		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AppConfig.testDeviceIds[0])
				.addTestDevice(AppConfig.testDeviceIds[1]).addTestDevice(AppConfig.testDeviceIds[2]).build();
		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequest);
	}
	
	void registerEndReceiver(){
		// Start locked: taps count only when answerState is 1, and 0 means no question chosen.
		answerState = 0;
		correctId = 0;
		endReceiver = new ToolsAskResultReceiver(this);
	    LocalBroadcastManager.getInstance(this).registerReceiver(endReceiver, new IntentFilter("endQuestion"));
	}
	
	public void askQuestion(Boolean newQuestion){
		// Locks answers while the prompt plays. Nothing here sets answerState to 1.
		answerState = 0;
		hidePopups();
		int selected = 0;
		if(newQuestion){//Get new sound id if newQuestion variable is true
			// Index from 0 to length-1; for 12 sounds, 0..11.
			selected = questionManager.randomInRange(0, questionManager.getSoundMap().length() - 1, new Random());
			try {
				// Keys are view ids. On a JSONException the previous correctId stays. With
				// newQuestion false, the same question is replayed.
				correctId = questionManager.getSoundMap().names().getInt(selected);
			} catch (JSONException e) {
				e.printStackTrace();
			}// get id of generated sound id
		}
		questionManager.playSound(R.raw.ask_where, correctId);
		// The runnable fires 3000 ms after the prompt starts.
		new Handler().postDelayed(new ToolsAskUnlockRunnable(this), 3000);
	}
	
	public void initGame(){
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		// Set before the preload task starts, so its load events reach this listener.
		soundPool.setOnLoadCompleteListener(new ToolsAskLoadListener(this)); //Create listener and callback to execute task on sound load complete event
		// A new SoundManager and preload task are created on every call.
		questionManager = new SoundManager(this, soundPool, volumeRatio, null);
		loadTask = new ToolsAskPreloadTask(this).execute();
	}
	
	/**
	 * hidePopups hides both buttons first, so only one result shows.
	 */
	public void showResultPopup(Boolean correct) {
		findViewById(R.id.mask_pop_layout).setVisibility(View.VISIBLE);
		if(correct){
			findViewById(R.id.btn_correct).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.btn_wrong).setVisibility(View.VISIBLE);
		}
		AnimationHelper.slideFadeIn(findViewById(R.id.single_pop_layout), 300, "down");
	}
	
	public void hidePopups(){
		findViewById(R.id.mask_pop_layout).setVisibility(View.INVISIBLE);
		findViewById(R.id.single_pop_layout).setVisibility(View.INVISIBLE);
		findViewById(R.id.btn_correct).setVisibility(View.GONE);
		findViewById(R.id.btn_wrong).setVisibility(View.GONE);
	}
	
	public void dismissPopup(){
		AnimationHelper.slideFadeOut(findViewById(R.id.single_pop_layout), 300, "up"); //Play slideFadeOut Animation
		// 300 ms matches the slide-out, so the mask hides after the animation.
		new Handler().postDelayed(new ToolsAskHideMaskRunnable(this), 300);
	}
	
	@Override
	public void onBackPressed() {
		// Use following method to show interstitial before it is closed
		showInterstitial(pagePrefs.getString(pageKey, "Admob"));
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Call and do half of the task to setup Ad Network.
		pagePrefs = getSharedPreferences("datapage", MODE_PRIVATE);
		adPrefs = getSharedPreferences("dataad", MODE_PRIVATE);
		// setContentView happens here, before initAdsLayout looks up adsLayout.
		setupAdNetwork(pagePrefs.getString(pageKey, "Admob"));
		savedState = savedInstanceState;
		// Use following method to show ad
		initAdsLayout();
		initGame();
		// After initGame; sets answerState and correctId back to 0.
		registerEndReceiver();
		startTime = System.currentTimeMillis()/1000;
		// Minutes stored as a string. A non-numeric value makes Integer.valueOf throw.
		minPlayedInterval = Integer.valueOf(adPrefs.getString("minPlayedInterShow", "3"));
	}
	
	@Override
	protected void onDestroy() {
		// A failed unregister is swallowed so cleanup continues.
		try{ LocalBroadcastManager.getInstance(this).unregisterReceiver(endReceiver); } catch(IllegalStateException e){ }
		// Cancels the preload only if it is still pending or running.
		if(loadTask != null && (loadTask.getStatus() == AsyncTask.Status.RUNNING || loadTask.getStatus() == AsyncTask.Status.PENDING)) loadTask.cancel(true);
		// Released before the SoundPool it uses.
		questionManager.release();
		soundPool.release();
		soundPool = null;
		super.onDestroy();
	}
	
	/**
     * This function will be called from XML.
     * @param v the View perform this action.
     */
	public void trigger(View v){
		if(answerState == 1){
			// Correct only when the tapped view's id matches correctId.
			Boolean correct = correctId == v.getId();
			showResultPopup(correct);
			questionManager.playAnswerSound(correct);
			// Relocks so one tap answers one question.
			answerState = 0;
		}	
	}
}
