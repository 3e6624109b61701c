/*
 * Loads number sounds by passing 2 to the owner's sound player on an AsyncTask background thread,
 * then sets the owner's triggerReady flag on the UI thread afterwards.
 */
package co.selrivo.newgameedukasi.gameknowing;

import android.os.AsyncTask;

class NumberKnowing2Task extends AsyncTask<Void, Void, String> {
    final NumberKnowing2 owner;

    NumberKnowing2Task(NumberKnowing2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected String doInBackground(Void... params){
        owner.soundPlayer.loadNumberSounds(2);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        owner.triggerReady = true;
    }
}
