/*
 * Registered as the load-completion listener of ProfessionKnowing's sound pool, but its callback
 * body is empty, so per-sample results are not acted on.
 */
package co.selrivo.newgameedukasi.gameknowing;

import android.media.SoundPool;

class ProfessionKnowingSoundListener implements SoundPool.OnLoadCompleteListener {

	final ProfessionKnowing activity;

	ProfessionKnowingSoundListener(ProfessionKnowing activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

	}

}
