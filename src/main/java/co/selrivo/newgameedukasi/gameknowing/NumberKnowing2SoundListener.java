/*
 * Receives SoundPool load-complete callbacks for the owner and takes no action for any sample or
 * status, including failed loads.
 */
package co.selrivo.newgameedukasi.gameknowing;

import android.media.SoundPool;

class NumberKnowing2SoundListener
    implements SoundPool.OnLoadCompleteListener
{

    public void onLoadComplete(SoundPool soundpool, int sampleId, int status){}

    NumberKnowing2SoundListener(NumberKnowing2 owner)
    {
        this.owner = owner;
    }

    final NumberKnowing2 owner;
}
