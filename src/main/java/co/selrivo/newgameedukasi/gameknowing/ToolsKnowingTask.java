/*
 * Loads the object sounds through the owner's sound player on an AsyncTask background thread, then
 * sets the owner's triggerReady flag on the UI thread after loading returns.
 */
package co.selrivo.newgameedukasi.gameknowing;

import android.os.AsyncTask;

class ToolsKnowingTask extends AsyncTask<Void, Void, String> {
    final ToolsKnowing owner;

    ToolsKnowingTask(ToolsKnowing owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected String doInBackground(Void... params){
        owner.soundPlayer.loadObjectSounds();
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        owner.triggerReady = true;
    }
}
