/*
 * Downloads an image from a URL on a background thread and shows it in the given ImageView on the
 * UI thread. If opening or reading throws, loadBitmap posts RetryAdsRunnable to MainMenu's UI
 * thread, which loads banner ads instead. The task then returns null, and showBitmap leaves the
 * view untouched.
 */
package co.selrivo.newgameedukasi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {
	
	final MainMenu menu;
	private final String url;
    private final ImageView imageView;

    ImageLoadTask(MainMenu menu, String url, ImageView imageView) {
    	super();
    	this.menu = menu;
        this.url = url;
        this.imageView = imageView;
    }
    
    protected Bitmap loadBitmap(Void...voids){
    	Bitmap bitmap = null;
        	try {
        		URL imageUrl = new URL(url);
        		InputStream input = imageUrl.openStream();
        		// decodeStream returns null for data it cannot decode without throwing, so that
        		// case shows neither the image nor the banner.
        		bitmap = BitmapFactory
        				.decodeStream(input);
        		input.close();
       	    } catch (Exception e) {
       	    	// fall back to banner ads when the house image can't be loaded
       	    	menu.runOnUiThread(new RetryAdsRunnable(this));
        	}
        	return bitmap;
    }
    
    protected void showBitmap(Bitmap bitmap){
    	super.onPostExecute(bitmap);
		if (bitmap!=null) {
			imageView.setImageBitmap(bitmap);
			imageView.setVisibility(View.VISIBLE);
		}
    }

	@Override
	protected Bitmap doInBackground(Void... params) {
		return loadBitmap(params);
	}
	@Override
	protected void onPostExecute(Bitmap result) {
	  showBitmap(result);
	}
}
