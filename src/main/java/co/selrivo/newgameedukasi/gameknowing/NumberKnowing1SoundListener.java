/*
 * Receives SoundPool load-complete callbacks for the owner and takes no action for any sample or
 * status, including failed loads.
 */
package co.selrivo.newgameedukasi.gameknowing;

import android.media.SoundPool;

class NumberKnowing1SoundListener
    implements SoundPool.OnLoadCompleteListener
{

    public void onLoadComplete(SoundPool soundpool, int sampleId, int status){}

    NumberKnowing1SoundListener(NumberKnowing1 owner)
    {
        this.owner = owner;
    }

    final NumberKnowing1 owner;
}
