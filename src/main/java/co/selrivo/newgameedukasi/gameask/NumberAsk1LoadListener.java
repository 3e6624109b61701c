package co.selrivo.newgameedukasi.gameask;

import android.media.SoundPool;

/**
 * listener for when the load of a sound completes
 */
class NumberAsk1LoadListener implements SoundPool.OnLoadCompleteListener {
    final NumberAsk1 owner;

    NumberAsk1LoadListener(NumberAsk1 owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Called once per loaded sample. status is not checked, so any completion sets the flag.
        this.owner.soundLoaded = true;
    }
}
