/*
 * Loads the profession sounds off the UI thread and then unlocks taps: doInBackground calls
 * loadProfessionSounds on a worker thread, and onPostExecute, run on the UI thread afterward, sets
 * triggerReady to true on ProfessionKnowing.
 */
package co.selrivo.newgameedukasi.gameknowing;

import android.os.AsyncTask;

class ProfessionSoundLoadTask extends AsyncTask<Void, String, String> {

	final ProfessionKnowing activity;

	ProfessionSoundLoadTask(ProfessionKnowing activity) {
		super();
		this.activity = activity;
	}

    @Override
    protected String doInBackground( Void... arg0 ) {
		activity.soundPlayer.loadProfessionSounds();
        return null;
    }
    

    @Override
    protected void onPostExecute( String result ) {
        super.onPostExecute(result);
        activity.triggerReady = true;
    }

}
