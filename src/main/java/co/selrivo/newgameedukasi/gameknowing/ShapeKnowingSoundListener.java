/*
 * Set as the load-completion listener for ShapeKnowing's sound pool, yet its callback does nothing
 * with the sample id or status.
 */
package co.selrivo.newgameedukasi.gameknowing;

import android.media.SoundPool;

class ShapeKnowingSoundListener implements SoundPool.OnLoadCompleteListener {

	final ShapeKnowing activity;

	ShapeKnowingSoundListener(ShapeKnowing activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

	}

}
