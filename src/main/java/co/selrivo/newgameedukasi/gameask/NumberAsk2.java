package co.selrivo.newgameedukasi.gameask;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * Level-2 number game. It plays a spoken prompt for a randomly chosen number and checks which view
 * the player taps, comparing view ids.
 */
public class NumberAsk2 extends FullScreenActivity{
	
	Bundle savedState;
	private SoundPool soundPool;
	SoundManager questionManager;
	
	Boolean soundLoaded = false;
	/**
	 * View id of the current answer, read from the keys of the sound map. It is 0 until the first
	 * question is picked.
	 */
	private int correctId;
	
	private BroadcastReceiver endReceiver;
	
	// Loading
	AsyncTask loadTask;
	
	// Following variable is indicator
	// 0 is blank, 1 is question being played
	int answerState;
	
	int mode = 2;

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
	String pageKey = "number_ask";
	
	/*
	 * Minimum played time duration before an interstitial ad being shown (after leaving the game)
	 * This value is in minute
	 */
	int minPlayedInterval = 3;
	
	/*
	 * Time (since 1970, in seconds) when player start playing the game
	 * Used to check if minimum interval to display ad has been reached.
	 */
	private long startTime = System.currentTimeMillis()/1000;
	
	// Declared variable for Admob Ad
	private InterstitialAd interstitialAd;
	
	// Shared preferences holding page and ad configuration
	private SharedPreferences pagePrefs;
	private SharedPreferences adPrefs;
	
	private MediaPlayer mediaPlayer;
	
	/*
	 * This is the main method to setup Ad network and respective layout
	 * network argument is the ad network string the be used
	 */
	private void setupAdNetwork(String network){
		
		// Every new ad network added into the application must follow this structure 
		// which differentiate the ad network, display the respective layout and initialzie every ad network
		if(network.equalsIgnoreCase("Admob")){
			// Every branch loads the same layout; only the ad setup differs. Matching ignores
			// case, and any unrecognised name falls back to Admob.
			setContentView(R.layout.playing_number2);
			initAdmob();
		}else if(network.equalsIgnoreCase("Leadbolt")){
			setContentView(R.layout.playing_number2);
			initLeadbolt();
		}else if(network.equalsIgnoreCase("Airpush")){
			setContentView(R.layout.playing_number2);
			initAirpush();
		}else{
			setContentView(R.layout.playing_number2);
			initAdmob(); //<--- fall back to admob if found the variable don't match with above
		}
		
	}
	
	/*
	 * This method is called when interstitial has to be shown.
	 * argument network indicates the ad network that used in game progress
	 */
	private void showInterstitial(String network){
		// Check if played time duration is reached
		if (System.currentTimeMillis()/1000 >= (startTime + minPlayedInterval*60)) {
			// Reached only after startTime + minPlayedInterval*60 seconds. For example, start at
			// 1000 s with an interval of 3 gives 1180 s onward. interstitialAd is used only on
			// this branch, and setupAdNetwork creates it for this name.
			if(network.equalsIgnoreCase("Admob")){
				// If the ad has not finished loading, nothing is shown and the activity still
				// closes.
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
	
	private void initAirpush(){
		//Initialization for Airpush
	}
	
	// initialize banner ad
	private void initAdsLayout(){
		BannerAd bannerAd = new BannerAd(this, (LinearLayout) findViewById(R.id.adsLayout));
		bannerAd.loadBanner();
	}
	
	private void initLeadbolt(){
		// Initialization for Leadbolt
	}
	
	// Initialization for Admob
	private void initAdmob(){
		// Create the interstitial ad
		interstitialAd = new InterstitialAd(this);
	    // The request below reads testDeviceIds[0] to [2], so AppConfig.testDeviceIds needs at
	    // least three entries.
	    interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);
		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AppConfig.testDeviceIds[0])
				.addTestDevice(AppConfig.testDeviceIds[1]).addTestDevice(AppConfig.testDeviceIds[2]).build();
		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequest);
	}
	
	void registerEndReceiver(){
		// Start locked: trigger ignores taps unless answerState is 1. A correctId of 0 means no
		// question has been chosen yet.
		answerState = 0;
		correctId = 0;
		endReceiver = new NumberAsk2ResultReceiver(this);
	    // The receiver stays registered until onDestroy unregisters it.
	    LocalBroadcastManager.getInstance(this).registerReceiver(endReceiver, new IntentFilter("endQuestion"));
	}
	
	public void askQuestion(Boolean newQuestion){
		// Locks answers while the prompt plays. This method never sets answerState to 1 itself.
		answerState = 0;
		hidePopups();
		int selected = 0;
		if(newQuestion){//Get new sound id if newQuestion variable is true
			// Picks an index from 0 to length-1. With 10 sounds that is 0..9.
			selected = questionManager.randomInRange(0, questionManager.getSoundMap().length() -1, new Random());
			System.out.println("RANDOM INDEX : " + selected);
			System.out.println("OBJECK : " + questionManager.getSoundMap());
			System.out.println("OBJECK LENG : " + questionManager.getSoundMap().length());
			try {
				// Map keys are parsed as view ids. On a JSONException, correctId keeps its
				// previous value. When newQuestion is false, the same correctId is asked again.
				correctId = questionManager.getSoundMap().names().getInt(selected);
			} catch (JSONException e) {
				e.printStackTrace();
			}// get id of generated sound id
		}
		questionManager.playSound(R.raw.ask_where_number, correctId);
		// correctId must be the id of a TextView in this layout, or textView is null on the next
		// line.
		TextView textView = (TextView) findViewById(correctId);
		System.out.println(textView.getText());
		// The runnable fires 3000 ms after the prompt starts playing.
		new Handler().postDelayed(new NumberAsk2UnlockRunnable(this), 3000);
	}
	
	void initGame(){
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		// The listener is attached before the preload task starts, so load events from that task
		// reach it.
		soundPool.setOnLoadCompleteListener(new NumberAsk2LoadListener(this)); //Create listener and callback to execute task on sound load complete event
		
		// SoundManager and the preload task are created only on the first call. Later calls only
		// build a new SoundPool.
		if (questionManager == null){
			questionManager = new SoundManager(this, soundPool, volumeRatio, mediaPlayer);
			loadTask = new NumberAsk2PreloadTask(this).execute();
		}
	}
	
	/**
	 * hidePopups sets both result buttons to GONE, so only the one made visible here shows.
	 */
	public void showResultPopup(Boolean correct){
		findViewById(R.id.mask_pop_layout).setVisibility(View.VISIBLE);
		if(correct){
			findViewById(R.id.btn_correct).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.btn_wrong).setVisibility(View.VISIBLE);
		}
		AnimationHelper.slideFadeIn(findViewById(R.id.single_pop_layout), 300, "down");
	}
	
	public void hidePopups(){
		// INVISIBLE keeps the mask and popup in the layout, while the buttons use GONE and take no
		// space.
		findViewById(R.id.mask_pop_layout).setVisibility(View.INVISIBLE);
		findViewById(R.id.single_pop_layout).setVisibility(View.INVISIBLE);
		findViewById(R.id.btn_correct).setVisibility(View.GONE);
		findViewById(R.id.btn_wrong).setVisibility(View.GONE);
	}
	
	public void dismissPopup(){
		AnimationHelper.slideFadeOut(findViewById(R.id.single_pop_layout), 300, "up"); //Play slideFadeOut Animation
		// 300 ms matches the slide-out duration, so the mask hides only after the popup has left.
		new Handler().postDelayed(new NumberAsk2HideMaskRunnable(this), 300);
	}
	
	@Override
	public void onBackPressed() {
		// Use following method to show interstitial before it is closed
		showInterstitial(pagePrefs.getString(pageKey, "Admob"));
		// Closes whether or not an interstitial was shown.
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Call and do half of the task to setup Ad Network.
		pagePrefs = getSharedPreferences("datapage", MODE_PRIVATE);
		adPrefs = getSharedPreferences("dataad", MODE_PRIVATE);
		// setContentView runs inside setupAdNetwork. It must come before initAdsLayout, whose
		// findViewById needs the layout.
		setupAdNetwork(pagePrefs.getString(pageKey, "Admob"));
		savedState = savedInstanceState;
		// Use following method to show ad
		initAdsLayout();
		initGame();
		// Runs after initGame and sets answerState and correctId back to 0.
		registerEndReceiver();
		// Replaces the field's initial value, so the ad interval is counted in seconds from
		// onCreate.
		startTime = System.currentTimeMillis()/1000;
		// The stored value is a string in minutes. A non-numeric value makes Integer.valueOf
		// throw. "3" applies only when the key is absent.
		minPlayedInterval = Integer.valueOf(adPrefs.getString("minPlayedInterShow", "3"));
	}
	
	@Override
	protected void onDestroy() {
		// A failed unregister is swallowed so the rest of the cleanup still runs.
		try{ LocalBroadcastManager.getInstance(this).unregisterReceiver(endReceiver); } catch(IllegalStateException e){ }
		// Cancels the preload only while it is pending or running, interrupting it if running.
		if(loadTask != null && (loadTask.getStatus() == AsyncTask.Status.RUNNING || loadTask.getStatus() == AsyncTask.Status.PENDING)) loadTask.cancel(true);
		// questionManager is released before the SoundPool it was built with.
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
			// Correct only when the tapped view's id equals correctId.
			Boolean correct = correctId == v.getId();
			showResultPopup(correct);
			questionManager.playAnswerSound(correct);
			// Relocks so further taps are ignored until answers are unlocked again.
			answerState = 0;
		}	
	}
}
