/*
 * Fetches a JSON object from AppConfig.serverUrl on a background thread and passes it, possibly
 * null, to SplashActivity.saveConfig on the UI thread. doInBackground and onPostExecute only
 * delegate to fetchConfig and applyResult.
 */
package co.selrivo.newgameedukasi;

import android.os.AsyncTask;

import co.selrivo.newgameedukasi.net.AppConfig;
import co.selrivo.newgameedukasi.net.HttpHelper;

import org.json.JSONObject;

class ConfigLoadTask extends AsyncTask<Void, Void, JSONObject>{
	final SplashActivity activity;
	
	ConfigLoadTask(SplashActivity activity){
		super();
		this.activity = activity;
	}
	
	protected JSONObject fetchConfig(Void...voids) {
	  HttpHelper httpHelper = new HttpHelper();
      return httpHelper.fetchJson(AppConfig.serverUrl, null);	
	}
	
	/**
	 * Runs on the UI thread, so saveConfig may write preferences and start activities.
	 */
	protected void applyResult(JSONObject configData) {
		super.onPostExecute(configData);
	    activity.saveConfig(configData);
	}
	@Override
	protected JSONObject doInBackground(Void... params) {
		return fetchConfig(params);
	}
	
	@Override
	protected void onPostExecute(JSONObject configData) {
        applyResult(configData);
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
