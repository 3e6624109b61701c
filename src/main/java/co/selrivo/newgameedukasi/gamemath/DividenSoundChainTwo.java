/*
 * Second link: when the first clip ends, it frees that player and plays soundId from the same
 * shared field. It then attaches DividenSoundChainThree with nextSoundId, which is ChainOne's
 * followSoundId, so the three clips play strictly in order.
 */
package co.selrivo.newgameedukasi.gamemath;

import android.media.MediaPlayer;

class DividenSoundChainTwo implements MediaPlayer.OnCompletionListener {
    final DividenSoundChainOne owner;
    
    /**
     * Holds ChainOne's nextSoundId, the second clip of the chain.
     */
    private final int soundId;
    private final int nextSoundId;
    
    DividenSoundChainTwo(DividenSoundChainOne owner, int soundId, int nextSoundId) {
        this.owner = owner;
        this.soundId = soundId;
        this.nextSoundId = nextSoundId;
    }
    
    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
        // owner.owner is the MathDividen whose mediaPlayer field every link reads and replaces.
        owner.owner.mediaPlayer = null;
        
        if (owner.owner.mediaPlayer != null && owner.owner.mediaPlayer.isPlaying()) {
            owner.owner.mediaPlayer.stop();
            owner.owner.mediaPlayer.reset();
            owner.owner.mediaPlayer.release();
            owner.owner.mediaPlayer = null;
        } else if (owner.owner.mediaPlayer != null) {
            owner.owner.mediaPlayer = null;
        }
        
        owner.owner.mediaPlayer = MediaPlayer.create(owner.owner, soundId);
        owner.owner.mediaPlayer.start();
        owner.owner.mediaPlayer.setOnCompletionListener(new DividenSoundChainThree(this, nextSoundId));
    }
}
