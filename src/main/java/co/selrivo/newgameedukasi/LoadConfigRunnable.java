/*
 * Starts the config fetch when SplashActivity's handler runs it, one second after onCreate.
 */
package co.selrivo.newgameedukasi;

class LoadConfigRunnable implements Runnable{
	final SplashActivity activity;
	LoadConfigRunnable(SplashActivity activity){
	  this.activity = activity;
	}
	@Override
	public void run() {
		activity.loadConfig();
	}

}
