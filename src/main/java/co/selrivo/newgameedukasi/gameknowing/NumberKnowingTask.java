/*
 * Loads number sounds by passing 3 to the owner's sound player on an AsyncTask background thread,
 * then sets the owner's triggerReady flag on the UI thread afterwards.
 */
package co.selrivo.newgameedukasi.gameknowing;

import android.os.AsyncTask;

class NumberKnowingTask extends AsyncTask<Void, Void, String> {
    final NumberKnowing owner;

    NumberKnowingTask(NumberKnowing owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected String doInBackground(Void... params){
        owner.soundPlayer.loadNumberSounds(3);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        owner.triggerReady = true;
    }
}
