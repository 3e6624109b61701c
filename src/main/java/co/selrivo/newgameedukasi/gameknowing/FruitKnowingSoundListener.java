/*
 * Receives SoundPool load-complete callbacks for the owner and takes no action for any sample or
 * status, including failed loads.
 */
package co.selrivo.newgameedukasi.gameknowing;

import android.media.SoundPool;

class FruitKnowingSoundListener
    implements SoundPool.OnLoadCompleteListener
{

    public void onLoadComplete(SoundPool soundpool, int sampleId, int status){}

    FruitKnowingSoundListener(FruitKnowing owner)
    {
        this.owner = owner;
    }

    final FruitKnowing owner;
}
