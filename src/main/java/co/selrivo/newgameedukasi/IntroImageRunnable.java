/*
 * Applies AnimationHelper.zoomIn to Intro's imageView1 when run, so the zoom can be posted to run
 * later.
 */
package co.selrivo.newgameedukasi;

import android.widget.ImageView;

import co.selrivo.newgameedukasi.animation.AnimationHelper;

class IntroImageRunnable implements Runnable{
	final Intro intro;
    IntroImageRunnable(Intro intro){
       this.intro = intro;
    }
    @Override
	public void run() {
		AnimationHelper.zoomIn((ImageView)intro.findViewById(R.id.imageView1));
	}
}
