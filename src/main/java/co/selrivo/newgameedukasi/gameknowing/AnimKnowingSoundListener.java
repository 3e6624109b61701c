/*
 * Receives SoundPool load-complete callbacks for the owner and takes no action for any sample or
 * status, including failed loads.
 */
package co.selrivo.newgameedukasi.gameknowing;

import android.media.SoundPool;

class AnimKnowingSoundListener
    implements SoundPool.OnLoadCompleteListener
{

    public void onLoadComplete(SoundPool soundpool, int sampleId, int status){}

    AnimKnowingSoundListener(AnimKnowing owner)
    {
        this.owner = owner;
    }

    final AnimKnowing owner;
}
