/*
 * Middle link of MathPlus's wrong-answer sound: MathGame.answer plays the tapped number with this
 * listener attached, and when that number ends, this listener starts the wrong clip.
 */
package co.selrivo.newgameedukasi.gamemath;

import android.media.MediaPlayer;

import co.selrivo.newgameedukasi.R;

/**
 * When the current clip ends, plays op_id_wrong. PlusSoundWrongFollowUp then releases it and
 * notifies the owner.
 */
class PlusSoundWrongListener implements MediaPlayer.OnCompletionListener {
    final MathPlus owner;
    
    PlusSoundWrongListener(MathPlus owner) {
        this.owner = owner;
    }
    
    @Override
    public void onCompletion(MediaPlayer player) {
        // The tapped number's clip is over, so it is released before the next player is made,
        // keeping one player at a time.
        player.release();
        owner.mediaPlayer = null;
        
        if (owner.mediaPlayer != null && owner.mediaPlayer.isPlaying()) {
            owner.mediaPlayer.stop();
            owner.mediaPlayer.reset();
            owner.mediaPlayer.release();
            owner.mediaPlayer = null;
        } else if (owner.mediaPlayer != null) {
            owner.mediaPlayer = null;
        }
        
        // Storing the new player in owner.mediaPlayer lets a later play() or onDestroy release it
        // if Back or a tap cuts it short.
        owner.mediaPlayer = MediaPlayer.create(owner, R.raw.op_id_wrong);
        owner.mediaPlayer.start();
        owner.mediaPlayer.setOnCompletionListener(new PlusSoundWrongFollowUp(this));
    }
}
