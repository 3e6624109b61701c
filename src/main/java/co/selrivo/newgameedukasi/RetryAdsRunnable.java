package co.selrivo.newgameedukasi;

/**
 * Run on the UI thread, because showBannerAds changes views.
 */
class RetryAdsRunnable implements Runnable{
	final ImageLoadTask loadTask;
    RetryAdsRunnable(ImageLoadTask loadTask){
       this.loadTask = loadTask;
    }
    @Override
	public void run() {
		loadTask.menu.showBannerAds();
	}
}
