/*
 * Chains two sounds: when the MediaPlayer clip ends, it releases that player and plays the
 * SoundPool sample whose id is stored in owner.sounds under the key toKey(soundIndex). Both
 * channels use the shared volume, priority 1, no loop and normal rate.
 */
package co.selrivo.newgameedukasi.animation;

import android.media.MediaPlayer;

import co.selrivo.newgameedukasi.FullScreenActivity;

import org.json.JSONException;

class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
    final SoundManager owner;
    private final int soundIndex;

    SoundCompletionListener(SoundManager owner, int sndIndex) {
        this.owner = owner;
        soundIndex = sndIndex;
    }

    public void onCompletion(MediaPlayer mediaplayer) {
        mediaplayer.release();

        try {
            // Skips playback once the owner's pool is gone; a missing key throws JSONException,
            // which is printed and ignored.
            if (owner.soundPool != null) {
                owner.soundPool.play(
                        owner.sounds.getInt(owner.toKey(soundIndex)),
                        FullScreenActivity.sharedVolumeRatio,
                        FullScreenActivity.sharedVolumeRatio,
                        1,
                        0,
                        1.0F);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
