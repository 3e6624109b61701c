/*
 * Posted by ShapeKnowing.trigger with a 750 ms delay; running it sets triggerReady to true so the
 * next tap is accepted.
 */
package co.selrivo.newgameedukasi.gameknowing;

class ShapeTriggerEnabler implements Runnable{
	final ShapeKnowing activity;

	ShapeTriggerEnabler(ShapeKnowing activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.triggerReady = true;
	}
}
