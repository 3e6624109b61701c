package co.selrivo.newgameedukasi.gameask;

import android.media.SoundPool;

/**
 * listener for when the load of a sound completes
 */
class NumberAsk2LoadListener implements SoundPool.OnLoadCompleteListener {
    final NumberAsk2 owner;

    NumberAsk2LoadListener(NumberAsk2 owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Called once per loaded sample. status is not checked, so any completion sets the flag.
        this.owner.soundLoaded = true;
    }
}
