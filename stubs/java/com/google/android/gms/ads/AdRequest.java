// Stand-in for the Google Mobile Ads SDK's AdRequest (the SDK isn't served here): no ad service
// exists to send a request to, so it holds nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
