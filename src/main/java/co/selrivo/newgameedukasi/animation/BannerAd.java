package co.selrivo.newgameedukasi.animation;

import android.content.Context;
import android.widget.LinearLayout;

import co.selrivo.newgameedukasi.net.AppConfig;

import com.google.android.gms.ads.AdRequest;

/**
 * Each loadBanner call adds one more ad view to the container.
 */
public class BannerAd {
	
	// Ad container
	LinearLayout container ;
	// Ad context
	Context context ;
	// Ad view
	private com.google.android.gms.ads.AdView adView ;
	
	//Construct and initialize the object banner ad
	public BannerAd(Context context, LinearLayout container){
		this.container = container ;
		this.context = context ;
	}
	
	//Load the banner ad
	public void loadBanner(){
		// Create an ad.
	    adView = new com.google.android.gms.ads.AdView(context);
	    adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
	    adView.setAdUnitId(AppConfig.bannerAdUnitId);
	    container.addView(adView);

	    // Create an ad request with the configured test devices.
	    AdRequest adRequest = new AdRequest.Builder()
	    	.addTestDevice(AppConfig.testDeviceIds[0])
	    	.addTestDevice(AppConfig.testDeviceIds[1])
	    	.addTestDevice(AppConfig.testDeviceIds[2])
	    	.build();
	    // Start loading the ad.
	    adView.loadAd(adRequest);
	}
}
