/*
 * Implements X509TrustManager: both check methods return without throwing for any chain, and the
 * accepted issuers are one shared empty array.
 */
package co.selrivo.newgameedukasi.net;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public class TrustAllManager implements X509TrustManager {
    private static final X509Certificate[] NO_CERTIFICATES = new X509Certificate[0];

    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    public void checkServerTrusted(X509Certificate[] chain, String authType) {
    }

    public X509Certificate[] getAcceptedIssuers() {
        return NO_CERTIFICATES;
    }
}
