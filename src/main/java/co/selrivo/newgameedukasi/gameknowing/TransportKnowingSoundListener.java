package co.selrivo.newgameedukasi.gameknowing;

import android.media.SoundPool;

class TransportKnowingSoundListener
    implements android.media.SoundPool.OnLoadCompleteListener
{

    /**
     * Every load event is ignored, whatever its status; the matching task sets readiness instead.
     */
    public void onLoadComplete(SoundPool soundpool, int sampleId, int status){}

    TransportKnowingSoundListener(TransportKnowing transportknowing)
    {
        owner = transportknowing;
    }

    final TransportKnowing owner;
}
