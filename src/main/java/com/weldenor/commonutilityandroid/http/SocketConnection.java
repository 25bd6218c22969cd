/*
 * Opens a TCP socket, with TLS when asked, to the given host and port as soon as the object is
 * constructed. For TLS, the default HTTPS hostname verifier checks the session against the host.
 * Any IOException, including a host mismatch, closes the socket, so callers check isSocketOpen
 * instead of catching exceptions.
 */
package com.weldenor.commonutilityandroid.http;

import com.weldenor.commonutilityandroid.log.Log;

import java.io.IOException;
import java.net.Socket;

import javax.net.SocketFactory;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class SocketConnection {
    protected String host;
    protected int port;
    protected Socket socket;
    protected boolean ssl;

    public SocketConnection(String host, int port, boolean ssl) {
        this.host = host;
        this.port = port;
        this.ssl = ssl;
        prepareSocket();
    }

    protected void prepareSocket() {
        try {
            SocketFactory socketFactory;
            if (ssl) {
                socketFactory = SSLSocketFactory.getDefault();
            } else {
                socketFactory = SocketFactory.getDefault();
            }
            socket = socketFactory.createSocket(host, port);
            // SSLPeerUnverifiedException is an IOException, so a mismatch lands in the catch below
            // and the socket is closed and cleared.
            if (ssl && !HttpsURLConnection.getDefaultHostnameVerifier()
                    .verify(host, ((SSLSocket) socket).getSession())) {
                throw new SSLPeerUnverifiedException("Certificate does not match host " + host);
            }
            socket.setKeepAlive(true);
            socket.setReuseAddress(true);
        } catch (IOException e) {
            // If createSocket itself threw, socket was never assigned, and closeSocket leaves it
            // as it was.
            closeSocket();
        }
    }

    /**
     * Acts only on an open socket and then clears the field. A socket that is already closed keeps
     * its reference, though isSocketOpen reports it as not open.
     */
    protected void closeSocket() {
        if (isSocketOpen()) {
            try {
                socket.close();
            } catch (IOException e) {
                Log.d(this, "close socket exception " + e.getMessage());
            }
            socket = null;
        }
    }

    protected boolean isSocketOpen() {
        return socket != null && !socket.isClosed();
    }
}
