/*
 * Loads the owner's body sounds on a background thread, then asks the first question on the main
 * thread. doInBackground and onPostExecute only forward the raw AsyncTask calls to
 * loadInBackground and onLoaded.
 */
package co.selrivo.newgameedukasi.gameask;

import android.os.AsyncTask;

class BodyLoadTask extends AsyncTask {
    final BodyAsk owner;

    BodyLoadTask(final BodyAsk owner) {
       this.owner = owner;
    }

    protected String loadInBackground(final Void... params) {
        owner.questionSoundManager.loadBodySounds();
        // Always null, so the String cast in onPostExecute cannot fail.
        return null;
    }

    /**
     * Main thread: the first question is asked before soundLoaded is set.
     */
    protected void onLoaded(String result) {
        super.onPostExecute(result);
        owner.askQuestion(true);
        owner.soundLoaded = true;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Passes an empty varargs array, so execute's arguments are ignored.
        return loadInBackground();
    }

    @Override
    protected void onPostExecute(Object result) {
        onLoaded((String) result);
    }
}
