/*
 * Loads the alphabet sounds off the main thread, then marks sound as loaded and shows the first
 * question. The raw AsyncTask overrides only forward: doInBackground calls loadInBackground and
 * onPostExecute casts its result for onLoaded.
 */
package co.selrivo.newgameedukasi.gameask;

import android.os.AsyncTask;

class AlphaLoadTask extends AsyncTask {

     final AlphaAsk owner;

     AlphaLoadTask(final AlphaAsk owner) {
          this.owner = owner;
     }

    protected String loadInBackground(final Void... params) {
        owner.questionPlayer.loadAlphabetSounds();
        // Always null, so the String cast in onPostExecute cannot fail and onLoaded gets no data
        // from the load.
        return null;
    }

    /**
     * Runs on the main thread. soundLoaded is set before the first question is shown.
     */
    protected void onLoaded(String result) {
        super.onPostExecute(result);
        owner.soundLoaded = true;
        owner.showQuestion(true);
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Calls with an empty varargs array, so any arguments given to execute are dropped.
        return loadInBackground();
    }

    @Override
    protected void onPostExecute(Object result) {
        onLoaded((String) result);
    }
}
