package co.selrivo.newgameedukasi;

import android.os.Bundle;
import android.os.Handler;

/**
 * Launcher screen: zooms in the intro image, then opens the splash and finishes itself.
 */
public class Intro extends FullScreenActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intro);
		Handler h = new Handler();
		h.postDelayed(new IntroImageRunnable(this), 500);
		// The exit waits for the 600 ms zoom to finish.
		h.postDelayed(new IntroExitRunnable(this), 2000);
	}
}
