package co.selrivo.newgameedukasi.gameknowing;

import android.media.SoundPool;

class BodyKnowingSoundListener
    implements android.media.SoundPool.OnLoadCompleteListener
{

    /**
     * Every load event is ignored, whatever its status; the task sets readiness.
     */
    public void onLoadComplete(SoundPool soundpool, int sampleId, int status){}

    BodyKnowingSoundListener(BodyKnowing bodyknowing)
    {
        owner = bodyknowing;
    }

    final BodyKnowing owner;
}
