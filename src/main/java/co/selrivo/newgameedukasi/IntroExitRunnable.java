/*
 * Finishes Intro and starts SplashActivity, so Back from the splash does not return to the intro.
 */
package co.selrivo.newgameedukasi;

import android.content.Intent;

class IntroExitRunnable implements Runnable{
	final Intro intro;
    IntroExitRunnable(Intro intro){
       this.intro = intro;
    }
    @Override
	public void run() {
	  intro.finish();
	  intro.startActivity(new Intent(intro,SplashActivity.class));
	}
}
