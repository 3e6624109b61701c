/*
 * Checks that HttpHelper.fetchJson posts to a URL and returns the reply only when it is a JSON
 * object. A loopback HTTP server runs around each test. Its handler records each request's method
 * and body in posted and answers with the current reply, so each test sets reply before calling
 * fetchJson.
 */
package co.selrivo.newgameedukasi.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {
    private HttpServer server;
    private String reply, posted, url;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back when url is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The method and body are joined by one space, so a POST with an empty body is
            // recorded as "POST ".
            posted = exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/x";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void emptyPostAndFormPostGetTheJsonObject() {
        reply = "{\"a\":\"1\"}";
        assertEquals("1", new HttpHelper().fetchJson(url, null).optString("a"));
        assertEquals("POST ", posted);

        reply = "{\"b\":2}";
        assertEquals(2, new HttpHelper().fetchJson(url, Arrays.asList(
                new BasicNameValuePair("app", "7"), new BasicNameValuePair("q", "x y"))).optInt("b"));
        // With form URL encoding, the space in "x y" arrives as "+" and the pairs are joined by
        // "&".
        assertEquals("POST app=7&q=x+y", posted);
    }

    @Test
    public void notAnObjectOrNoServerGivesNull() throws Exception {
        // A JSON array is valid JSON but not an object, so both calls expect null.
        reply = "[1,2]";
        assertNull(new HttpHelper().fetchJson(url, null));
        assertNull(new HttpHelper().fetchJson(url, Arrays.asList(new BasicNameValuePair("a", "b"))));

        int closed;
        // Opening and then closing a socket on port 0 leaves a port with no listener, so both
        // calls below fail to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        assertNull(new HttpHelper().fetchJson("http://127.0.0.1:" + closed + "/", null));
        assertNull(new HttpHelper().fetchJson("http://127.0.0.1:" + closed + "/", Arrays.asList(new BasicNameValuePair("a", "b"))));
    }
}
