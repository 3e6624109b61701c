/*
 * Receives SoundPool load-completion callbacks for AlphaKnowing and keeps a reference to it, but
 * its callback body is empty, so sample ids and status codes are ignored.
 */
package co.selrivo.newgameedukasi.gameknowing;

import android.media.SoundPool;

class AlphaKnowingSoundListener implements SoundPool.OnLoadCompleteListener {

	final AlphaKnowing activity;

	AlphaKnowingSoundListener(AlphaKnowing activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

	}

}
