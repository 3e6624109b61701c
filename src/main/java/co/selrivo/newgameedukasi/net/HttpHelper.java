/*
 * Downloads text from a URL over HTTP and parses it as JSON. fetchJson picks the path: with a null
 * parameter list it calls getText, which sends a POST with no body; otherwise it calls postForm,
 * which sends the list as a URL-encoded form. In both cases a failed request, or text that is not
 * a JSON object, yields null rather than an exception.
 */
package co.selrivo.newgameedukasi.net;

import android.util.Log;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpHelper {
    // Connects to the given url and downloads its contents
    private String getText(String url) {
        HttpClient httpclient;
        HttpPost httppost;
        HttpParams httpParameters;
        String result = null;

        try {
            // Create a new HTTP Client
            httpParameters = new BasicHttpParams();
            // Waits up to 10 seconds to connect and 6 seconds between reads; a timeout ends in the
            // catch below.
            HttpConnectionParams.setConnectionTimeout(httpParameters, 10000);
            HttpConnectionParams.setSoTimeout(httpParameters, 6000);
            httpclient = new DefaultHttpClient(httpParameters);

            // Create a new method that uses POST method
            httppost = new HttpPost(url);

            // Execute the request
            HttpResponse response;
            response = httpclient.execute(httppost);

            // Parse to the request to string
            HttpEntity entity = response.getEntity();
            // The body is read whatever the HTTP status, so an error page is returned as text too.
            result = EntityUtils.toString(entity);


        } catch (Exception e) {
            // Every exception is logged and swallowed, leaving result null for the caller.
            Log.e("log_tag", "Error in http connection " + e.toString());

        }
        return result;
    }

    /**
     * Each call builds its own connection manager and shuts it down before returning. Plain http is
     * registered on port 80 and https on port 443 through TlsSocketFactory.
     */
    public static String postForm(String url, List formParams) {
        HttpParams params = new BasicHttpParams();
        SchemeRegistry mSupportedScheme = new SchemeRegistry();
        mSupportedScheme.register(new Scheme("http", new PlainSocketFactory(), 80));
        mSupportedScheme.register(new Scheme("https", new TlsSocketFactory(), 443));
        ClientConnectionManager cm = new ThreadSafeClientConnManager(params, mSupportedScheme);
        String response = null;
        HttpClient httpclient = new DefaultHttpClient(cm, params);


        try {
            HttpPost httpPost = new HttpPost(url);
            // The list must hold NameValuePair items, each encoded as name=value and joined with
            // &.
            UrlEncodedFormEntity urlEncodedFormEntity = new UrlEncodedFormEntity(formParams);
            httpPost.setEntity(urlEncodedFormEntity);

            HttpResponse httpResponse = httpclient.execute(httpPost);
            HttpEntity httpEntity = httpResponse.getEntity();
            // UTF-8 is used only when the response's Content-Type names no charset.
            response = EntityUtils.toString(httpEntity, HTTP.UTF_8);

        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs after either catch, freeing this call's connections; response stays null when an
        // exception was caught.
        cm.shutdown();
        return response;
    }

    public JSONObject fetchJson(String url, List param) {
        String json_text = "";
        JSONObject retObj = null;
        // A null list selects getText; an empty non-null list still goes through postForm with an
        // empty form body.
        if (param == null) {
            json_text = this.getText(url);
            if (json_text != null) try {
                // Text that is not a JSON object throws JSONException here, which is ignored, so
                // retObj stays null.
                retObj = new JSONObject(json_text);
            } catch (JSONException e) {
            }
        } else {
            json_text = postForm(url, param);
            if (json_text != null) try {
                retObj = new JSONObject(json_text);
            } catch (JSONException e) {
            }

        }

        return retObj;
    }
}
