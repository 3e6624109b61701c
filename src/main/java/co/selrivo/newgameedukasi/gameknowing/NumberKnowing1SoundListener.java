package co.selrivo.newgameedukasi.gameknowing;

import android.media.SoundPool;

class NumberKnowing1SoundListener
    implements android.media.SoundPool.OnLoadCompleteListener
{

    /**
     * Every load event is ignored, whatever its status; the matching task sets readiness instead.
     */
    public void onLoadComplete(SoundPool soundpool, int sampleId, int status){}

    NumberKnowing1SoundListener(NumberKnowing1 numberknowing1)
    {
        owner = numberknowing1;
    }

    final NumberKnowing1 owner;
}
