package co.selrivo.newgameedukasi.gameask;

import android.media.SoundPool;

class FruitSoundLoadListener implements SoundPool.OnLoadCompleteListener {
    final FruitAsk owner;

    FruitSoundLoadListener(final FruitAsk owner) {
         this.owner = owner;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Fires for every loaded sample and ignores status, so any finished load sets soundLoaded.
        owner.soundLoaded = true;
    }
}
