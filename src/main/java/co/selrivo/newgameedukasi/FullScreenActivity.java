package co.selrivo.newgameedukasi;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base for the app's screens: fullscreen with no title bar, and the volume keys control the music
 * stream.
 */
public class FullScreenActivity extends Activity{
	public float volumeRatio,currentVolume, maxVolume;
	public static float sharedVolumeRatio;
	public AudioManager audioManager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before any content view is set, so subclasses
		// call setContentView only after super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//audioManager
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
		//get volume ratio
		currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Ratio of current to maximum music volume, e.g. 6 of 15 steps gives 0.4.
		volumeRatio = currentVolume/maxVolume;
		//perkuat suara
		if(volumeRatio < 1){
          // Boost by 40%, so 0.4 becomes 0.56. A full volume of 1 is left unchanged.
          volumeRatio += volumeRatio*0.4f;
		}
		// Static so other classes can read the latest ratio without a reference to this activity.
		sharedVolumeRatio = volumeRatio;
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event){
		if((keyCode==KeyEvent.KEYCODE_VOLUME_DOWN)||(keyCode==KeyEvent.KEYCODE_VOLUME_UP)){
			//get volume ratio
			currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// Read on key up, after the system changed the volume on key down, so it reflects
			// this press.
			volumeRatio = currentVolume/maxVolume;
			//perkuat suara
			if(volumeRatio < 1){
			  volumeRatio += volumeRatio*0.4f;
			}
			sharedVolumeRatio = volumeRatio;
			}
		// Passing the key to super keeps the system's own key handling.
		return super.onKeyUp(keyCode, event);
	}
}
