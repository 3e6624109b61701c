// Stand-in for the Google Mobile Ads SDK's banner AdView (the SDK isn't served here): a plain
// grey strip of the banner's size; no ad service exists, so no ad ever fills it.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private int width, height;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(0xFFDDDDDD);
    }

    public void setAdSize(AdSize size) {
        float density = getResources().getDisplayMetrics().density;
        width = (int) (size.width * density);
        height = (int) (size.height * density);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }
}
