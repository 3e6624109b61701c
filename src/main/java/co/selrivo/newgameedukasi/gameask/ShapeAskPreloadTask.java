package co.selrivo.newgameedukasi.gameask;

import android.os.AsyncTask;

/**
 * Task to preload all the sounds for the game
 */
class ShapeAskPreloadTask extends AsyncTask<Void, Void, String> {
    final ShapeAsk owner;

    ShapeAskPreloadTask(ShapeAsk owner) {
        this.owner = owner;
    }

    @Override
    protected String doInBackground(Void... params) {
        // Runs on a background thread, so loading sounds does not block the UI.
        this.owner.questionManager.loadShapeSounds();
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the main thread after loading, and is skipped entirely if the task was
        // cancelled.
        super.onPostExecute(result);

        // ask the question and enable the answer flag
        this.owner.askQuestion(true);
        this.owner.soundLoaded = true;
    }
}
