package co.selrivo.newgameedukasi.gameask;

import android.media.SoundPool;

/**
 * listener for when the load of a sound completes
 */
class ProfessionAskLoadListener implements SoundPool.OnLoadCompleteListener {
    final ProfessionAsk owner;

    ProfessionAskLoadListener(ProfessionAsk owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Called once per loaded sample. status is not checked, so any completion at all sets the
        // flag.
        this.owner.soundLoaded = true;
    }
}
