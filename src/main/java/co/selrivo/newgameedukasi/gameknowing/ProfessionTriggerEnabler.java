/*
 * Runnable posted by ProfessionKnowing.trigger with a 750 ms delay; running it sets triggerReady
 * back to true so taps are accepted again.
 */
package co.selrivo.newgameedukasi.gameknowing;

class ProfessionTriggerEnabler implements Runnable{
	final ProfessionKnowing activity;

	ProfessionTriggerEnabler(ProfessionKnowing activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.triggerReady = true;
	}
}
