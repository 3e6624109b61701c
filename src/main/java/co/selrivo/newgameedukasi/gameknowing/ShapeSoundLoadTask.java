/*
 * Loads the shape sounds on a worker thread in doInBackground, then, on the UI thread in
 * onPostExecute, sets ShapeKnowing's triggerReady to true so taps start working.
 */
package co.selrivo.newgameedukasi.gameknowing;

import android.os.AsyncTask;

class ShapeSoundLoadTask extends AsyncTask<Void, String, String> {

	final ShapeKnowing activity;

	ShapeSoundLoadTask(ShapeKnowing activity) {
		super();
		this.activity = activity;
	}

    @Override
    protected String doInBackground( Void... params ) {
		activity.soundPlayer.loadShapeSounds();
        return null;
    }
    

    @Override
    protected void onPostExecute( String result ) {
        super.onPostExecute(result);
        activity.triggerReady = true;
    }

}
