package com.weldenor.commonutilityandroid.http;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityjava.utils.BaseTextUtils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Date;

import org.json.JSONObject;

public abstract class BaseUdpConnection {

    public static final int DEFAULT_UDP_TIMEOUT = 3000;
    public static final int CHECK_UDP_ON_REMOTE_TIMEOUT = 10000;
    /**
     * The receive timeout while adding is true, against DEFAULT_UDP_TIMEOUT otherwise.
     */
    private static final int ADDING_TIMEOUT = 30000;
    private final int port;
    private DatagramSocket socket;
    protected volatile boolean connected;
    /**
     * The receiver reads this on every pass, so setAdding changes the timeout from the next
     * receive on.
     */
    protected boolean adding;
    protected volatile boolean stopReceiveMessages;
    protected WifiManager.MulticastLock mcLock;

    /**
     * Accepts only ports 1025 to 49151; for example, 1024 is rejected and 4002 passes. A socket
     * error is logged, not thrown, so the object can exist with an unusable socket.
     */
    public BaseUdpConnection(int port, boolean adding) throws IllegalArgumentException {
        if (port <= 1024 || port > 49151) {
            throw new IllegalArgumentException();
        }
        this.port = port;
        this.adding = adding;
        try {
            // The socket is created unbound so that address reuse and broadcast can be set before
            // bind; reuse lets other sockets bind the same port.
            socket = new DatagramSocket(null);
            InetSocketAddress socketAddr = new InetSocketAddress(this.port);
            socket.setReuseAddress(true);
            socket.setBroadcast(true);
            socket.bind(socketAddr);
        } catch (SocketException e) {
            Log.e(this, "SocketException: " + e.getMessage());
        }
    }

    protected abstract boolean checkConnection();

    public boolean sendMessage(String message) throws IllegalArgumentException {
        Log.d(this, "sendMessage start");
        if (message == null || message.length() == 0) {
            throw new IllegalArgumentException();
        }
        // Nothing is sent while the subclass reports no connection.
        if (!checkConnection()) {
            return false;
        }
        Message msg = new Message(BaseTextUtils.getTag(this), message);
        // The payload is the Message's string form, encoded with the platform default charset.
        byte[] data = msg.toString().getBytes();
        DatagramPacket packet;
        try {
            packet = new DatagramPacket(data, data.length, InetAddress.getByName("255.255.255.255"), port);
        } catch (UnknownHostException e) {
            Log.e(this, "UnknownHostException: " + e.getMessage());
            return false;
        }
        try {
            socket.send(packet);
            Log.d(this, "sendMessage pocket sended");
            return true;
        } catch (IOException e) {
            Log.e(this, "IOException: " + e.getMessage());
            return false;
        }
    }

    /**
     * Resets both flags so that a receiver can be started again after being stopped or after
     * connecting. Each call starts a new thread.
     */
    public void startMessageReceiver() {
        stopReceiveMessages = false;
        connected = false;
        Runnable r = new Runnable() {
            @Override
            public void run() {
                prepareLock();
                // A 1500-byte buffer is reused for every packet, and longer datagrams are cut to
                // this size.
                byte[] message = new byte[1500];
                DatagramPacket p = new DatagramPacket(message, message.length);
                long receiveMessageStartTime = new Date().getTime();
                while (!isCancelled()) {
                    try {
                        Log.d(this, "Try to receive udp package");
                        int timeout;
                        if (adding) {
                            timeout = ADDING_TIMEOUT;
                        } else {
                            timeout = DEFAULT_UDP_TIMEOUT;
                        }
                        socket.setSoTimeout(timeout);
                        socket.receive(p);
                        byte[] data = p.getData();
                        int i;
                        // The text ends at the first zero byte, or at the end of the buffer if
                        // there is none.
                        for (i = 0; i < data.length; i++) {
                            if (data[i] == 0) {
                                break;
                            }
                        }
                        String messageText = new String(data, 0, i, "UTF-8");
                        JSONObject json = new JSONObject(messageText);
                        Log.d(this, "Received udp message " + messageText);
                        if (!isCancelled()) {
                            if (isCorrectResponse(json)) {
                                parseResponse(json);
                                continue;
                            } else {
                                // Elapsed time is measured from the start of this thread, not from
                                // the last receive. With the 3000 ms timeout, a non-matching reply
                                // arriving 3500 ms after start is treated as a timeout.
                                if (new Date().getTime() - receiveMessageStartTime >= timeout) {
                                    throw new SocketTimeoutException("no leader_ip - timeout");
                                }
                            }
                        }
                    } catch (SocketTimeoutException e) {
                        Log.d(this, "SocketTimeoutException");
                        handleTimeout();
                    } catch (Exception e) {
                        Log.d(this, "Exception " + e.getMessage());
                    }
                }
                releaseLock();
            }
        };
        new Thread(r).start();
    }

    /**
     * A multicast lock is created only when the WiFi service is available. Acquiring and releasing
     * it are left to the subclass.
     */
    private void prepareLock() {
        WifiManager wim = (WifiManager) AppHolder.getSystemService(Context.WIFI_SERVICE);
        if (wim != null) {
            mcLock = wim.createMulticastLock(BaseTextUtils.getTag(this));
            aquireLock();
        }
    }

    public boolean isCancelled() {
        return stopReceiveMessages || connected || !checkConnection();
    }

    protected abstract boolean isCorrectResponse(JSONObject json);

    protected abstract void parseResponse(JSONObject json);

    protected abstract void handleTimeout();

    protected abstract void aquireLock();

    /**
     * Closing the socket also ends a receive blocked in the receiver thread. The socket is not
     * reopened afterwards.
     */
    public void stopReceiveMessages() {
        stopReceiveMessages = true;
        if (socket != null) {
            socket.close();
        }
    }

    public int getPort() {
        return port;
    }

    protected abstract void releaseLock();

    public void setAdding(boolean adding) {
        this.adding = adding;
    }
}
