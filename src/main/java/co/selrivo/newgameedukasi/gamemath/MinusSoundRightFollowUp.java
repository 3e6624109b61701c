/*
 * Runs when the right-answer clip ends. It frees the player and calls onAnswerSoundFinished on
 * MathMinus, then posts MinusDelayedStepTwo to run after 1000 ms.
 */
package co.selrivo.newgameedukasi.gamemath;

import android.media.MediaPlayer;
import android.os.Handler;

class MinusSoundRightFollowUp implements MediaPlayer.OnCompletionListener {
    final MinusSoundRightListener owner;
    
    MinusSoundRightFollowUp(MinusSoundRightListener owner) {
        this.owner = owner;
    }
    
    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
        owner.owner.mediaPlayer = null;
        
        owner.owner.onAnswerSoundFinished();
        // A no-argument Handler uses the current thread's Looper, so the delayed step runs on the
        // thread that delivered this callback.
        Handler timerDelay = new Handler();
        timerDelay.postDelayed(new MinusDelayedStepTwo(this), 1000);
    }
}
