/*
 * Final link of the four-listener chain: when the third clip ends, it frees that player and clears
 * the shared field, ending playback.
 */
package co.selrivo.newgameedukasi.gamemath;

import android.media.MediaPlayer;

class TimesSoundChainFour implements MediaPlayer.OnCompletionListener {
    final TimesSoundChainThree owner;
    
    TimesSoundChainFour(TimesSoundChainThree owner) {
        this.owner = owner;
    }
    
    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
        // The hops run through TimesSoundChainThree, ChainTwo and ChainOne to MathTimes.
        owner.owner.owner.owner.mediaPlayer = null;
    }
}
