/*
 * Static helpers that run Android property animations on one view. Each method builds
 * ObjectAnimators on named properties such as rotationY, translationY, alpha and scale, groups
 * them in AnimatorSets and starts them at once. Entrance effects first make the view VISIBLE.
 * slideFadeOut attaches a HideOnEndListener so the view becomes GONE once it has faded. No state
 * is kept between calls.
 */
package co.selrivo.newgameedukasi.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * This class support view animation and more
 */
public class AnimationHelper {

	public static void flipView(View view) {
		// With only an end value given, each animator starts from the property's current value, so
		// the view turns from its present angle to 270 degrees and then back to 0;
		// playSequentially starts the second only after the first ends.
		ObjectAnimator rotateAway = ObjectAnimator.ofFloat(view, "rotationY", 270);
		ObjectAnimator rotateBack = ObjectAnimator.ofFloat(view, "rotationY", 0);
		AnimatorSet as = new AnimatorSet();
		as.playSequentially(rotateAway, rotateBack);
		as.start();
	}

	public static void slideFadeOut(View view, int duration, String direction) {
		// Positive translationY moves down, so by default the view slides 500 px below its place
		// and "up" slides it 500 px above; any other direction, including null, goes down.
		int transY = 500;
		if ("up".equals(direction)) {
			transY = -500;
		}
		ObjectAnimator slide = ObjectAnimator.ofFloat(view, "translationY", 0f, transY);

		ObjectAnimator fade = ObjectAnimator.ofFloat(view, "alpha", 0f);

		AnimatorSet as = new AnimatorSet();

		as.playTogether(slide, fade);
		as.setDuration(duration);
		as.addListener(new HideOnEndListener(view));
		as.start();
	}

	public static void zoomIn(View view) {

		view.setVisibility(View.VISIBLE);

		ObjectAnimator fade = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);

		ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 5f, 1f);

		ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 5f, 1f);

		AnimatorSet as = new AnimatorSet();
		AnimatorSet bs = new AnimatorSet();

		bs.playTogether(scaleX, scaleY);

		// The duration set on the outer set is passed to the nested scale set too, so fading and
		// shrinking from 5x to 1x both take 600 ms.
		as.playTogether(fade, bs);
		as.setDuration(600);

		as.start();
	}

	/**
	 * Slide the view in from below ("up") or from above while fading it in
	 * 
	 * @param view
	 * @param duration
	 * @param direction
	 */
	public static void slideFadeIn(View view, int duration, String direction) {

		view.setVisibility(View.VISIBLE);

		int startY = 300;

		if ("up".equals(direction)) {
			startY = 300;
		} else {
			startY = -300;
		}

		ObjectAnimator slide = ObjectAnimator.ofFloat(view, "translationY", startY, 0f);

		ObjectAnimator fade = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);

		AnimatorSet as = new AnimatorSet();

		as.playTogether(slide, fade);
		as.setDuration(duration);
		as.start();
	}

	/**
	 * Do a pulsating effect on the view.
	 * 
	 * @param view
	 *            the view on which the animation should be done.
	 */
	public static void pulse(final View view) {
		ObjectAnimator shrinkX = ObjectAnimator.ofFloat(view, "scaleX", 0.8f);

		ObjectAnimator shrinkY = ObjectAnimator.ofFloat(view, "scaleY", 0.8f);

		ObjectAnimator growX = ObjectAnimator.ofFloat(view, "scaleX", 1.2f);

		ObjectAnimator growY = ObjectAnimator.ofFloat(view, "scaleY", 1.2f);

		ObjectAnimator settleX = ObjectAnimator.ofFloat(view, "scaleX", 1f);

		ObjectAnimator settleY = ObjectAnimator.ofFloat(view, "scaleY", 1f);

		final AnimatorSet shrink = new AnimatorSet();
		final AnimatorSet grow = new AnimatorSet();
		final AnimatorSet settle = new AnimatorSet();
		final AnimatorSet sequence = new AnimatorSet();
		settle.playTogether(settleX, settleY);
		shrink.playTogether(shrinkX, shrinkY);
		grow.playTogether(growX, growY);

		// On an AnimatorSet this duration is pushed to every child, so each of the three phases
		// lasts 100 ms, about 300 ms in all.
		sequence.setDuration(100);

		// The order is grow, shrink, settle, not the order they were declared in.
		sequence.playSequentially(grow, shrink, settle);
		sequence.start();
	}

}
