/*
 * Reports the end of a result sound: on completion it releases the player and sends a local
 * "endQuestion" broadcast with the stored outcome under "res", which AlphaAsk listens for.
 */
package co.selrivo.newgameedukasi.animation;

import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.content.LocalBroadcastManager;

class ResultBroadcastListener implements MediaPlayer.OnCompletionListener {

    final SoundManager owner;
    private final Boolean result;

    /**
     * The result is passed through unchanged, so a null Boolean is sent as a null extra.
     */
    ResultBroadcastListener(SoundManager owner, Boolean res) {
        this.result = res;
        this.owner = owner;
    }

    public void onCompletion(MediaPlayer mediaplayer) {
        mediaplayer.release();
        Intent intent = new Intent("endQuestion");
        intent.putExtra("res", result);
        LocalBroadcastManager.getInstance(owner.context).sendBroadcast(intent);
    }
}
