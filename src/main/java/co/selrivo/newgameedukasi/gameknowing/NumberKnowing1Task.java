/*
 * Loads number sounds by passing 1 to the owner's sound player on an AsyncTask background thread,
 * then sets the owner's triggerReady flag on the UI thread afterwards.
 */
package co.selrivo.newgameedukasi.gameknowing;

import android.os.AsyncTask;

class NumberKnowing1Task extends AsyncTask<Void, Void, String> {
    final NumberKnowing1 owner;

    NumberKnowing1Task(NumberKnowing1 owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected String doInBackground(Void... params){
        owner.soundPlayer.loadNumberSounds(1);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        owner.triggerReady = true;
    }
}
