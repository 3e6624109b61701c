/*
 * Third link: when the second clip ends, it frees that player and plays soundId, which is
 * ChainOne's followSoundId. It then attaches MinusSoundChainFour to release the last player.
 * MathMinus, with its shared field, is reached through the owner chain ChainTwo, then ChainOne,
 * then MathMinus.
 */
package co.selrivo.newgameedukasi.gamemath;

import android.media.MediaPlayer;

class MinusSoundChainThree implements MediaPlayer.OnCompletionListener {
    final MinusSoundChainTwo owner;
    
    private final int soundId;
    
    MinusSoundChainThree(MinusSoundChainTwo owner, int soundId) {
        this.owner = owner;
        this.soundId = soundId;
    }
    
    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
        owner.owner.owner.mediaPlayer = null;
        
        if (owner.owner.owner.mediaPlayer != null && owner.owner.owner.mediaPlayer.isPlaying()) {
            owner.owner.owner.mediaPlayer.stop();
            owner.owner.owner.mediaPlayer.reset();
            owner.owner.owner.mediaPlayer.release();
            owner.owner.owner.mediaPlayer = null;
        } else if (owner.owner.owner.mediaPlayer != null) {
            owner.owner.owner.mediaPlayer = null;
        }

        // MathMinus serves both as the holder of the field and as the Context the player is
        // created from.
        owner.owner.owner.mediaPlayer = MediaPlayer.create(owner.owner.owner, soundId);
        owner.owner.owner.mediaPlayer.start();
        owner.owner.owner.mediaPlayer.setOnCompletionListener(new MinusSoundChainFour(this));
    }
}
