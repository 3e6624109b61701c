/*
 * Splash screen whose onCreate opens three preference files, starts intro animations and posts
 * LoadConfigRunnable to run one second later. That runnable starts ConfigLoadTask, which returns
 * its result to saveConfig on the UI thread. saveConfig copies selected fields into datamain,
 * dataad and datapage, and every path through it ends in openMainMenu. onDestroy drops the pending
 * runnable and cancels the task, so neither acts after the activity is gone.
 */
package co.selrivo.newgameedukasi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import co.selrivo.newgameedukasi.animation.AnimationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the splash, fetches remote config after 1 s, stores it in three preference files, then
 * opens MainMenu whatever the result, unless Back left the splash first.
 */
public class SplashActivity extends FullScreenActivity {
    /**
     * Opened in onCreate, before saveConfig can run; MainMenu reads the datamain and dataad files
     * under the same names.
     */
    private SharedPreferences dataMainPrefs, dataAdPrefs, dataPagePrefs;
    /**
     * Kept so onDestroy can cancel the fetch.
     */
    AsyncTask configTask;
    /**
     * Kept so onDestroy can remove the delayed LoadConfigRunnable.
     */
    private Handler handler;
    /**
     * Called on the UI thread by LoadConfigRunnable, which is where AsyncTask.execute has to be
     * called.
     */
    void loadConfig(){
    	configTask = new ConfigLoadTask(this).execute();
    }
    /**
     * A null config skips all writes. All three nested objects are read before any edit, so if one
     * is absent nothing is written. A key absent inside them throws after the earlier editors were
     * applied: without houseAdData's "type", the main values are saved but the ad values are not.
     */
    void saveConfig(JSONObject configData){
    	System.out.println(configData);
        if(configData != null){
            try{
            	JSONObject mainData = configData.getJSONObject("main");
                JSONObject adData = configData.getJSONObject("ads");
                JSONObject pageData = configData.getJSONObject("page_settings");
                SharedPreferences.Editor mainEditor = dataMainPrefs.edit();
                SharedPreferences.Editor adEditor = dataAdPrefs.edit();
                SharedPreferences.Editor pageEditor = dataPagePrefs.edit();
                //main data
                mainEditor.putString("updateNotice", mainData.getString("updateNotice"));
                mainEditor.putString("updateMessage",  mainData.getString("updateMessage"));
                mainEditor.putString("closeType", mainData.getString("closeType"));
                mainEditor.putString("closeApp", mainData.getString("closeApp"));
                // apply writes to disk asynchronously, but MainMenu, started right after, already
                // sees the new values in memory.
                mainEditor.apply();
                //ad data
                adEditor.putString("bannerAds", adData.getString("bannerAds"));
                adEditor.putString("houseAds", adData.getString("houseAds"));
                adEditor.putString("minPlayedInterShow", adData.getString("minPlayedInterShow"));
                // houseAdData's type, url and image are stored as houseType, houseUrl and
                // houseImage; every other value keeps its JSON key.
                adEditor.putString("houseType",  adData.getJSONObject("houseAdData").getString("type"));
                adEditor.putString("houseUrl",  adData.getJSONObject("houseAdData").getString("url"));
                adEditor.putString("houseImage",  adData.getJSONObject("houseAdData").getString("image"));
                adEditor.apply();
                //data page
                pageEditor.putString("alphabet_know", pageData.getString("alphabet_know"));
                pageEditor.putString("alphabet_ask", pageData.getString("alphabet_ask"));
                pageEditor.putString("number_know", pageData.getString("number_know"));
                pageEditor.putString("number_ask", pageData.getString("number_ask"));
                pageEditor.putString("color_know", pageData.getString("color_know"));
                pageEditor.putString("color_ask", pageData.getString("color_ask"));
                pageEditor.putString("shape_know", pageData.getString("shape_know"));
                pageEditor.putString("shape_ask", pageData.getString("shape_ask"));
                pageEditor.putString("fruit_know", pageData.getString("fruit_know"));
                pageEditor.putString("fruit_ask", pageData.getString("fruit_ask"));
                pageEditor.putString("animal_know", pageData.getString("animal_know"));
                pageEditor.putString("animal_ask", pageData.getString("animal_ask"));
                pageEditor.putString("transport_know", pageData.getString("transport_know"));
                pageEditor.putString("transport_ask", pageData.getString("transport_ask"));
                pageEditor.putString("body_know", pageData.getString("body_know"));
                pageEditor.putString("body_ask", pageData.getString("body_ask"));
                pageEditor.putString("prof_know", pageData.getString("prof_know"));
                pageEditor.putString("prof_ask", pageData.getString("prof_ask"));
                pageEditor.putString("music_know", pageData.getString("music_know"));
                pageEditor.putString("music_ask", pageData.getString("music_ask"));
                pageEditor.putString("tools_know", pageData.getString("tools_know"));
                pageEditor.putString("tools_ask", pageData.getString("tools_ask"));
                pageEditor.putString("math_plus", pageData.getString("math_plus"));
                pageEditor.putString("math_min", pageData.getString("math_min"));
                pageEditor.putString("math_times", pageData.getString("math_times"));
                pageEditor.putString("math_divide", pageData.getString("math_divide"));
                pageEditor.apply();
            	// Reached only after all three editors have been applied.
            	openMainMenu();
            }catch(JSONException e){
            	// Any JSONException still opens the menu, keeping whatever was applied before the
            	// failing key.
            	e.printStackTrace();
              openMainMenu();
            }
        }else{
         openMainMenu();
        }
    }
    /**
     * Finishing after starting MainMenu removes the splash from the back stack, so Back from the
     * menu does not return here.
     */
    void openMainMenu(){
    	this.startActivity(new Intent(this, MainMenu.class));
        this.finish();
    }
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		//instantiate
		dataMainPrefs = getSharedPreferences("datamain", MODE_PRIVATE);
		dataAdPrefs = getSharedPreferences("dataad", MODE_PRIVATE);
		dataPagePrefs = getSharedPreferences("datapage", MODE_PRIVATE);
		AnimationHelper.slideFadeIn(findViewById(R.id.imageView1), 500, "down");
		AnimationHelper.slideFadeIn(findViewById(R.id.textView1), 1000, "up");
	    handler = new Handler();
	    // The one-second wait before loadConfig; onDestroy removes it if it is still pending.
	    handler.postDelayed(new LoadConfigRunnable(this), 1000);
	}
	/**
	 * Back before the delay or the fetch ends leaves for good: neither may open the menu later.
	 */
	@Override
	protected void onDestroy() {
		// Passing null removes every pending callback and message on this handler, including a
		// LoadConfigRunnable that has not run yet.
		handler.removeCallbacksAndMessages(null);
		// configTask is null when Back comes before the delay fires. cancel(true) also interrupts
		// the worker thread and sends the result to onCancelled instead of onPostExecute.
		if (configTask != null) configTask.cancel(true);
		super.onDestroy();
	}
}
