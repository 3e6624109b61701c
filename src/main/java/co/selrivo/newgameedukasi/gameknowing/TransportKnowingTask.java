/*
 * Loads the transport sounds through the owner's sound player on an AsyncTask background thread,
 * then sets the owner's triggerReady flag on the UI thread once loading has returned.
 */
package co.selrivo.newgameedukasi.gameknowing;

import android.os.AsyncTask;

class TransportKnowingTask extends AsyncTask<Void, Void, String> {
    final TransportKnowing owner;

    TransportKnowingTask(TransportKnowing owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected String doInBackground(Void... params){
        owner.soundPlayer.loadTransportSounds();
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        owner.triggerReady = true;
    }
}
