/*
 * Animation listener that sets its view to GONE when the animation ends, which the framework also
 * reports after a cancel, so a faded-out view stops taking layout space.
 */
package co.selrivo.newgameedukasi.animation;

import android.animation.Animator;
import android.view.View;

class HideOnEndListener implements Animator.AnimatorListener {

	private final View view;

	HideOnEndListener(View view) {
		this.view = view;
	}

	@Override
	public void onAnimationCancel(Animator arg0) {
		
	}

	@Override
	public void onAnimationEnd(Animator arg0) {
		view.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animator arg0) {
		
	}

	@Override
	public void onAnimationStart(Animator arg0) {
		
	}
}
