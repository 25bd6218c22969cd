/*
 * Stand-in for the video streams of the native CommonClient library behind com.weldenor.commonclient.Stream
 * (see ShadowHomeMonitor, whose cameras' addresses it uses). It decodes no video:
 *   prepare   connects to the camera (its tunnel port, or its proxy's host) and reports the stream's
 *             status to HomeMonitor: connectionStatusCallback(id, true), or errorCallback
 *   open      a handle on a camera whose stream connected (else none, and the decoder waits); the
 *             stream's decoder is Robolectric's stand-in codec (ShadowMediaCodec), which passes no
 *             picture on, so the view keeps the camera's last snapshot while the stream runs
 *   poll      the stream's next packet, one every 100 ms, numbered (no picture in it); none once closed
 *   event     the decoder's stop (or failure) closes the handle's packets
 *   close, destroy   the stream closed, and reported so
 * Used through robolectric.properties' "shadows".
 */
package stubs.commonclient;

import android.media.MediaFormat;

import com.weldenor.commonclient.Stream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowMediaCodec;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@Implements(value = Stream.class, isInAndroidSdk = false)
public class ShadowStream {
    private static final long PACKET_MS = 100;
    private static final int BUFFER_SIZE = 64 * 1024;
    /** The cameras whose stream connected. */
    private static final Set<Integer> connected = new HashSet<>();
    /** The open handles: each one's camera and the number of its last packet. */
    private static final Map<Long, int[]> handles = new HashMap<>();
    private static long nextHandle = 1;

    @Resetter
    public static synchronized void reset() {
        connected.clear();
        handles.clear();
    }

    @Implementation
    protected static void prepare(int id) {
        InetSocketAddress address;
        synchronized (ShadowHomeMonitor.class) {
            address = ShadowHomeMonitor.cameras.get(id);
        }
        new Thread(() -> {
            if (ShadowHomeMonitor.status(id, address)) {
                synchronized (ShadowStream.class) {
                    connected.add(id);
                }
            }
        }, "stream " + id).start();
    }

    @Implementation
    protected static synchronized long open(int id) {
        if (!connected.contains(id)) {
            return 0;
        }
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(BUFFER_SIZE, BUFFER_SIZE, (in, out) -> { }));
        handles.put(nextHandle, new int[]{id, 0});
        return nextHandle++;
    }

    @Implementation
    protected static int poll(long handle, java.nio.ByteBuffer buffer) {
        try {
            Thread.sleep(PACKET_MS);
        } catch (InterruptedException e) {
            return -1;
        }
        byte[] packet;
        synchronized (ShadowStream.class) {
            int[] stream = handles.get(handle);
            if (stream == null) {
                return -1;
            }
            packet = ("camera " + stream[0] + " packet " + ++stream[1]).getBytes(StandardCharsets.US_ASCII);
        }
        buffer.put(packet);
        return packet.length;
    }

    @Implementation
    protected static synchronized int event(long handle, int event) {
        handles.remove(handle);
        return 0;
    }

    @Implementation
    protected static synchronized void close(long handle) {
        handles.remove(handle);
    }

    @Implementation
    protected static void destroy(int id) {
        synchronized (ShadowStream.class) {
            connected.remove(id);
        }
        ShadowHomeMonitor.callback("connectionStatusCallback", int.class, id, boolean.class, false);
    }
}
