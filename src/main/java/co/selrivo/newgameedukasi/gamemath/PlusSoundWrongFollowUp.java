/*
 * Last link of MathPlus's wrong-answer sound: when op_id_wrong ends, it frees that player and
 * hands control back to the game.
 */
package co.selrivo.newgameedukasi.gamemath;

import android.media.MediaPlayer;

class PlusSoundWrongFollowUp implements MediaPlayer.OnCompletionListener {
    final PlusSoundWrongListener owner;
    
    PlusSoundWrongFollowUp(PlusSoundWrongListener owner) {
        this.owner = owner;
    }
    
    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
        // Clearing the field stops stopSound and onDestroy from releasing this player a second
        // time.
        owner.owner.mediaPlayer = null;
        
        owner.owner.onAnswerSoundFinished();
    }
}
