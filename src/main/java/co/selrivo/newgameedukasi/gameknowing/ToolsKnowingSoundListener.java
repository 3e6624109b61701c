/*
 * Listener registered on ToolsKnowing's sound pool; its callback is empty, so load results are
 * ignored.
 */
package co.selrivo.newgameedukasi.gameknowing;

import android.media.SoundPool;

class ToolsKnowingSoundListener implements SoundPool.OnLoadCompleteListener {

	final ToolsKnowing activity;

	ToolsKnowingSoundListener(ToolsKnowing activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

	}

}
