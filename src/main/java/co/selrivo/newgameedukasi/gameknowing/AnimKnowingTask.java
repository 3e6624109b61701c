/*
 * Loads the animal sounds through the owner's sound player on an AsyncTask background thread, then
 * sets the owner's ready flag on the UI thread after loading returns.
 */
package co.selrivo.newgameedukasi.gameknowing;

import android.os.AsyncTask;

class AnimKnowingTask extends AsyncTask<Void, Void, String> {
    final AnimKnowing owner;

    AnimKnowingTask(AnimKnowing owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected String doInBackground(Void... params){
        owner.soundPlayer.loadAnimalSounds();
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        owner.ready = true;
    }
}
