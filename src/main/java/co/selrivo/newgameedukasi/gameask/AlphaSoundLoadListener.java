package co.selrivo.newgameedukasi.gameask;

import android.media.SoundPool;

class AlphaSoundLoadListener implements SoundPool.OnLoadCompleteListener {
    final AlphaAsk owner;

    AlphaSoundLoadListener(final AlphaAsk owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Fires for every loaded sample and ignores status, so any finished load sets soundLoaded.
        owner.soundLoaded = true;
    }
}
