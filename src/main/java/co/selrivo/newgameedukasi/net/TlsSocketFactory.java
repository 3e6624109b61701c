/*
 * Supplies TLS sockets for the Apache HttpClient https scheme that HttpHelper.postForm registers.
 * One SSLContext is built on first use and reused by both createSocket methods. connectSocket
 * takes a socket from createSocket, optionally binds it locally, connects with the connection
 * timeout from the parameters and applies the read timeout. It then checks that the server
 * certificate names the requested host before returning the socket.
 */
package co.selrivo.newgameedukasi.net;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class TlsSocketFactory implements LayeredSocketFactory, SocketFactory {
    private SSLContext sslContext = null;

    // Uses the platform's default trust managers to verify server certificates
    private static SSLContext createTlsContext() throws IOException {
        try {
            SSLContext sslcontext = SSLContext.getInstance("TLS");
            sslcontext.init(null, null, null);
            return sslcontext;
        } catch (Exception exception) {
            // Any failure from getInstance or init becomes an IOException that carries only the
            // original message.
            throw new IOException(exception.getMessage());
        }
    }

    private SSLContext getSslContext() throws IOException {
        // Built lazily on the first call; every later call reuses the same context.
        if (sslContext == null) {
            sslContext = createTlsContext();
        }
        return sslContext;
    }

    public Socket connectSocket(Socket socket, String host, int port, InetAddress localAddress, int localPort, HttpParams httpParams)
            throws IOException {
        int timeout = HttpConnectionParams.getConnectionTimeout(httpParams);
        int soTimeout = HttpConnectionParams.getSoTimeout(httpParams);
        InetSocketAddress remoteAddress = new InetSocketAddress(host, port);
        // A socket passed in must already be an SSLSocket, as createSocket returns; otherwise the
        // cast throws ClassCastException.
        SSLSocket sslSocket = (SSLSocket) ((socket != null) ? socket : createSocket());

        if ((localAddress != null) || (localPort > 0)) {
            // Binding happens when a local address or a positive port is given; a negative port
            // becomes 0 so the system picks one, so an address with port -1 binds to port 0.
            if (localPort < 0) localPort = 0;
            InetSocketAddress isa = new InetSocketAddress(localAddress, localPort);
            sslSocket.bind(isa);
        }

        sslSocket.connect(remoteAddress, timeout);
        // The read timeout is applied only after connecting, so it limits reads and the handshake,
        // not the connect wait.
        sslSocket.setSoTimeout(soTimeout);
        // The certificate must be issued for the host asked for; a socket that fails is closed.
        try {
            SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER.verify(host, sslSocket);
        } catch (IOException e) {
            sslSocket.close();
            throw e;
        }
        return sslSocket;
    }

    public Socket createSocket() throws IOException {
        return getSslContext().getSocketFactory().createSocket();
    }

    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Wraps an already connected socket; autoClose decides whether closing the TLS socket also
        // closes the wrapped one, and the host check throws if the certificate does not match.
        SSLSocket sslSocket = (SSLSocket) getSslContext().getSocketFactory().createSocket(socket, host, port, autoClose);
        SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER.verify(host, sslSocket);
        return sslSocket;
    }

    public boolean isSecure(Socket socket) {
        // Returns true for any socket passed in, including one not created by this factory.
        return true;
    }

}
