package co.selrivo.newgameedukasi.animation;

import android.content.Context;
import android.widget.LinearLayout;

import co.selrivo.newgameedukasi.net.AppConfig;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;

/**
 * Each loadBanner call adds one more ad view to the container.
 */
public class BannerAd {
	
	// Ad container
	LinearLayout container ;
	// Ad context
	Context context ;
	// Ad view
	private com.google.android.gms.ads.f adView ;
	
	//Construct and initialize the object banner ad
	public BannerAd(Context context, LinearLayout container){
		this.container = container ;
		this.context = context ;
	}
	
	//Load the banner ad
	public void loadBanner(){
		// Create an ad.
	    adView = new com.google.android.gms.ads.f(context);
	    adView.setAdSize(com.google.android.gms.ads.e.g);
	    adView.setAdUnitId(AppConfig.interstitialAdUnitId);
	    container.addView(adView);

	    // Create an ad request with the configured test devices.
	    b_2 adRequest = new d_2()
	    	.b(AppConfig.testDeviceIds[0])
	    	.b(AppConfig.testDeviceIds[1])
	    	.b(AppConfig.testDeviceIds[2])
	    	.a();
	    // Start loading the ad.
	    adView.a(adRequest);
	}
}
