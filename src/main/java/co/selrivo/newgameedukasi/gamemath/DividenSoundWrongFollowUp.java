/*
 * Ends the wrong-answer sequence: it frees the finished player, clears the shared field and calls
 * onAnswerSoundFinished on MathDividen. Unlike the right-answer path, it schedules no next step.
 */
package co.selrivo.newgameedukasi.gamemath;

import android.media.MediaPlayer;

class DividenSoundWrongFollowUp implements MediaPlayer.OnCompletionListener {
    final DividenSoundWrongListener owner;
    
    DividenSoundWrongFollowUp(DividenSoundWrongListener owner) {
        this.owner = owner;
    }
    
    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
        owner.owner.mediaPlayer = null;
        
        owner.owner.onAnswerSoundFinished();
    }
}
