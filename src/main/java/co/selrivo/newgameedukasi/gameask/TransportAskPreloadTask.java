package co.selrivo.newgameedukasi.gameask;

import android.os.AsyncTask;

/**
 * Task to preload all the sounds for the game
 */
class TransportAskPreloadTask extends AsyncTask<Void, Void, String> {
    final TransportAsk outerClassInstance;

    TransportAskPreloadTask(TransportAsk asc) {
        this.outerClassInstance = asc;
    }

    @Override
    protected String doInBackground(Void... params) {
        // Runs on a background thread, so loading sounds does not block the UI.
        this.outerClassInstance.audioPlayer.loadTransportSounds();
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the main thread after loading, and is skipped if onDestroy cancelled the task.
        super.onPostExecute(result);

        // ask the question and enable the answer flag
        this.outerClassInstance.playQuestion(true);
        this.outerClassInstance.soundLoaded = true;
    }
}
