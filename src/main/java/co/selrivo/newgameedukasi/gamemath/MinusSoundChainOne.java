/*
 * First link of a chain that plays three clips in turn through MathMinus's single mediaPlayer
 * field. It is attached to a player started elsewhere. When that player ends, it plays soundId and
 * passes nextSoundId and followSoundId on to MinusSoundChainTwo. ChainTwo passes followSoundId on
 * to MinusSoundChainThree, and MinusSoundChainFour cleans up after the last clip.
 */
package co.selrivo.newgameedukasi.gamemath;

import android.media.MediaPlayer;

class MinusSoundChainOne implements MediaPlayer.OnCompletionListener {
    final MathMinus owner;
    
    private final int soundId;
    private final int nextSoundId;
    /**
     * Clip played third, by MinusSoundChainThree; this link only carries it forward.
     */
    private final int followSoundId;
    
    MinusSoundChainOne(MathMinus owner, int soundId, int nextSoundId, int followSoundId) {
        this.owner = owner;
        this.soundId = soundId;
        this.nextSoundId = nextSoundId;
        this.followSoundId = followSoundId;
    }
    
    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
        // Releasing the finished player first frees its native resources before another player is
        // created into the same field.
        owner.mediaPlayer = null;
        
        if (owner.mediaPlayer != null && owner.mediaPlayer.isPlaying()) {
            owner.mediaPlayer.stop();
            owner.mediaPlayer.reset();
            owner.mediaPlayer.release();
            owner.mediaPlayer = null;
        } else if (owner.mediaPlayer != null) {
            owner.mediaPlayer = null;
        }
        
        owner.mediaPlayer = MediaPlayer.create(owner, soundId);
        owner.mediaPlayer.start();
        // The next link keeps a reference to this one, which is how later links find MathMinus.
        owner.mediaPlayer.setOnCompletionListener(new MinusSoundChainTwo(this, nextSoundId, followSoundId));
    }
}
