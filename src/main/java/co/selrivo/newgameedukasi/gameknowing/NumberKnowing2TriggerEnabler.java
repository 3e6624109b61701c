/*
 * Runnable posted by NumberKnowing2.trigger after 750 ms; running it sets triggerReady back to
 * true so the next tap is accepted.
 */
package co.selrivo.newgameedukasi.gameknowing;

class NumberKnowing2TriggerEnabler implements Runnable{
	final NumberKnowing2 activity;

	NumberKnowing2TriggerEnabler(NumberKnowing2 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.triggerReady = true;
	}
}
