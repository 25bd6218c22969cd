/*
 * Decodes one device's H.264 (AVC) video, delivered by native code, onto an Android Surface. Calls
 * must come in this order: start() runs the native prepare for the device, then set_surface()
 * launches a Video runnable on its own thread, then remove_surface() stops that thread and joins
 * it, and only then can stop() run the native destroy. Each Video opens a native handle, polls
 * codec config data and then encoded chunks into MediaCodec, and renders the decoded frames to the
 * surface. When a session fails it reports DECODER_FAILED to native code, releases everything and
 * opens a new session, until a stop is requested.
 */
package com.weldenor.commonclient;

import android.media.MediaCodec;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Video stream of a device, decoded onto a surface.
 */
public final class Stream {

    /**
     * Used both to build the video MediaFormat and as the MIME type for the fallback decoder
     * lookup.
     */
    private static final String codec_type = MediaFormat.MIMETYPE_VIDEO_AVC;

    /**
     * Event id sent to native code when a decode session ends without a stop having been
     * requested.
     */
    static private final int DECODER_FAILED = 1;

    /**
     * Event id sent to native code when a stop is requested while a native handle is open.
     */
    static private final int DECODER_STOP = 2;

    private int device_id;

    /**
     * Set by start() and cleared by stop(); set_surface() refuses to run while it is false.
     */
    private boolean started = false;

    /**
     * decoder and thread are set together by set_surface() and cleared together by
     * remove_surface(); start() and stop() throw while decoder is non-null.
     */
    private Video decoder;
    private Thread thread;

    Stream(int device_id) {
        this.device_id = device_id;
    }

    /**
     * Removes current video surface
     */
    public void remove_surface() throws InterruptedException {
        // Does nothing when no decoder is attached.
        if (decoder != null) {
            Log.i(getClass().getCanonicalName(), "stopping last decoder");
            // stop() raises the flag and signals native code. join() then waits until the loop has
            // released its codec and native handle, so a new decoder never shares the surface with
            // the old one.
            decoder.stop();
            thread.join();
            decoder = null;
            thread = null;
        }
    }

    /**
     * Switches video decoder to point to new video surface
     *
     * @param surface  new video surface
     * @param width    new video width
     * @param height   new video height
     * @param callback stream callback
     */
    public void set_surface(final Surface surface,
                            final int width,
                            final int height,
                            final StreamEventCallback callback
    )
            throws IOException, InterruptedException {
        if (!started) {
            throw new IOException("Stream must be first started");
        }

        if (surface == null) {
            throw new IOException("surface must not be null");
        }

        // The old decoder is torn down before the dimensions are checked, so a call rejected for
        // its width or height still leaves no decoder running.
        remove_surface();

        if (width <= 0 || height <= 0) {
            throw new IOException("width and height must be larger than 0");
        }

        Log.i(getClass().getCanonicalName(), "starting new decoder");
        // The width and height checked above are not passed on; Video builds its format with its
        // own fixed size.
        decoder = new Video(device_id, surface, callback);
        thread = new Thread(decoder);
        thread.setName("StreamVideoDecoder");
        thread.start();
    }

    /**
     * Starts stream
     */
    public void start() throws IOException {
        Log.i(getClass().getCanonicalName(), "start");
        // Starting is refused while a decoder is still attached, so remove_surface() must come
        // first.
        if (decoder != null) {
            throw new IOException("surface must be first set to null");
        }

        started = true;
        prepare(device_id);
    }

    /**
     * Stops stream
     */
    public void stop() throws IOException {
        Log.i(getClass().getCanonicalName(), "stop");
        if (decoder != null) {
            throw new IOException("surface must be first set to null");
        }

        // The flag is cleared before the native destroy, so set_surface() rejects calls from this
        // point on.
        started = false;
        destroy(device_id);
    }

    /**
     * Runs decode sessions on the decoder thread until stop() is called; each session opens a
     * native handle, configures a codec and feeds it.
     */
    private static class Video implements Runnable {

        /**
         * Status returned by init() and the process_* methods; retry means the codec had no buffer
         * ready within the timeout.
         */
        enum result {
            success,
            retry,
            init_problem,
            stream_problem,
            codec_problem,
        }

        private int device_id;

        private Surface surface;

        /**
         * Written by the caller's thread through stop() and read by the decoder thread; its
         * accessors also take the object lock.
         */
        private volatile boolean stop_requested = false;

        /**
         * Handle returned by the native open; 0 means none is open. It is reset under the object
         * lock so that setStopRequested() cannot signal a handle that is being closed.
         */
        private long native_ptr;

        static MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

        /**
         * Filled only below API 21, by updateBuffers(); later versions fetch buffers per index.
         */
        private ByteBuffer[] input_bufferarray;
        private ByteBuffer[] output_bufferarray;

        private MediaCodec codec;

        private StreamEventCallback eventCallback;

        public Video(int device_id, Surface surface, StreamEventCallback eventCallback) {
            this.device_id = device_id;
            this.surface = surface;
            this.eventCallback = eventCallback;
        }

        /**
         * Below API 21 the index selects from the array cached at session start; from 21 on, the
         * codec returns the buffer directly.
         */
        private ByteBuffer getInputBuffer(int idx) {
            if (Build.VERSION.SDK_INT < 21) {
                return input_bufferarray[idx];
            } else {
                return codec.getInputBuffer(idx);
            }
        }

        private ByteBuffer getOutputBuffer(int idx) {
            if (Build.VERSION.SDK_INT < 21) {
                return output_bufferarray[idx];
            } else {
                return codec.getOutputBuffer(idx);
            }
        }

        /**
         * Must run after codec.start(), because the buffer arrays are only valid on a started
         * codec; loop() calls it once per session.
         */
        private void updateBuffers() {
            if (Build.VERSION.SDK_INT < 21) {
                input_bufferarray = codec.getInputBuffers();
                output_bufferarray = codec.getOutputBuffers();
            }
        }

        /**
         * On API 21 and later, asks MediaCodecList for a decoder that supports the full format,
         * including csd-0. If none matches, it falls back to any AVC decoder.
         */
        private static MediaCodec create(MediaFormat format) throws IOException {
            if (Build.VERSION.SDK_INT < 21) {
                // Picks any decoder for the format's MIME type.
                return MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            } else {
                MediaCodecList list = new MediaCodecList(MediaCodecList.ALL_CODECS);
                String codec = list.findDecoderForFormat(format);
                if (codec == null) {
                    return MediaCodec.createDecoderByType(codec_type);
                } else {
                    return MediaCodec.createByCodecName(codec);
                }
            }
        }

        /**
         * Pauses 100 ms before every init and after an init_problem, so a device that cannot open
         * yet is not polled in a tight loop; interruptions are ignored.
         */
        private void sleep() {
            try {
                Thread.sleep(100);
            } catch (InterruptedException ignored) {
            }
        }

        /**
         * Closes the native handle first, under the lock shared with setStopRequested(), then
         * stops and frees the codec. Both are nulled, so a second call does nothing.
         */
        private void release() {
            synchronized (this) {
                if (native_ptr != 0) {
                    Stream.close(native_ptr);
                    native_ptr = 0;
                }
            }

            if (codec != null) {
                codec.stop();
                codec.release();
                codec = null;
                Log.i(getClass().getCanonicalName(), "MediaCodec released");
            }
        }

        /**
         * Each pass of the outer loop is one decode session. Any exception ends it, and the
         * finally block reports the failure and releases resources before the next pass starts.
         */
        private void loop() {
            Log.i(getClass().getCanonicalName(), "loop function entry");

            boolean firstFrameNotified = false;
            while (!isStopRequested()) {
                // Retry budget for a fresh codec, reset every session; 100 input timeouts of up to
                // 100 ms each allow about 10 s before the codec is declared failed.
                int count = 100;

                Log.i(getClass().getCanonicalName(), "loop begins");

                try {
                    result res_init = init();
                    // init_problem retries after a pause; the continue still passes through the
                    // finally block, which releases the session.
                    switch (res_init) {
                        case success:
                            break;
                        case init_problem:
                            sleep();
                            continue;
                        case codec_problem:
                            throw new IOException("codec failed (init)");
                        case stream_problem:
                            throw new IOException("stream failed (init)");
                    }

                    // Stays true until the first chunk is queued, so that input timeouts are
                    // tolerated only while the codec is warming up.
                    boolean just_inited = true;
                    updateBuffers();

                    while (!isStopRequested()) {
                        switch (process_input_buffers()) {
                            case retry:
                                // Example: with count at 0, the 101st consecutive retry throws;
                                // earlier retries decrement count and fall through to draining
                                // output.
                                if (just_inited) {
                                    if (count <= 0) {
                                        throw new IOException("codec failed (just_inited)");
                                    }
                                    --count;
                                    break;
                                }
                                // once decoding has started, a retry is treated as a codec failure
                            case codec_problem:
                                throw new IOException("codec failed");
                            case stream_problem:
                                throw new IOException("stream problem");
                            case success:
                                just_inited = false;
                        }

                        // Output is drained after every input step, including timeouts, so decoded
                        // frames keep flowing to the surface.
                        loop_output();
                        // firstFrameNotified lives outside the session loop, so onFirstFrame fires
                        // once per Video, after the first input step that does not throw.
                        if (!firstFrameNotified) {
                            eventCallback.onFirstFrame();
                            firstFrameNotified = true;
                        }
                    }

                } catch (Exception ex) {
                    Log.w(getClass().getCanonicalName(), "error", ex);
                } finally {
                    // A failure is reported to native code only when the session ended on its own
                    // and not through stop().
                    if (!isStopRequested()) {
                        Stream.event(native_ptr, DECODER_FAILED);
                    }
                    release();
                }

                Log.i(getClass().getCanonicalName(), "loop ends");
            }
            // onCodecStopped is sent only if onFirstFrame was sent earlier.
            if (firstFrameNotified) {
                eventCallback.onCodecStopped();
            }
            Log.i(getClass().getCanonicalName(), "loop function exit");
        }

        /**
         * Keeps dequeuing until the codec reports nothing ready (retry), calling onEveryFrame for
         * each frame rendered; codec or stream problems throw to loop().
         */
        private void loop_output() throws IOException {
            boolean all_processed = false;
            while (!all_processed) {
                switch (process_output_buffers()) {
                    case codec_problem:
                        throw new IOException("codec failed");
                    case stream_problem:
                        throw new IOException("stream problem");
                    case retry:
                        all_processed = true;
                        break;
                    case success:
                        eventCallback.onEveryFrame();
                }
            }
        }

        /**
         * Queues an empty input buffer flagged end-of-stream, so the dequeued buffer is handed
         * back to the codec.
         */
        private void postFinishingFrame(int input_idx) {
            codec.queueInputBuffer(
                    input_idx,
                    0,
                    0,
                    0,
                    MediaCodec.BUFFER_FLAG_END_OF_STREAM
            );
        }

        /**
         * Clears the buffer and lets native code fill it from position 0. The returned byte count
         * becomes the limit that queueInputBuffer reads, and a count of zero or less returns
         * false.
         */
        private boolean poll(ByteBuffer bb) {
            bb.clear();
            int size = Stream.poll(native_ptr, bb);
            if (size <= 0) {
                Log.i(getClass().getCanonicalName(), "bad size: " + size);
                return false;
            }

            bb.limit(size);
            return true;
        }

        /**
         * Opens the native handle after a 100 ms pause. The first chunk polled becomes csd-0
         * (codec config), and the codec is then built, configured to render to the surface, and
         * started.
         */
        private result init() throws IOException {
            sleep();
            native_ptr = Stream.open(device_id);

            if (native_ptr == 0) {
                Log.i(getClass().getCanonicalName(), "native_ptr is null");
                return result.init_problem;
            }

            // 128 * 1024 = 131072 bytes; a direct buffer so native code can write into it.
            ByteBuffer csd = ByteBuffer.allocateDirect(128 * 1024);

            if (!poll(csd)) {
                Log.i(getClass().getCanonicalName(), "received wrong size");
                return result.stream_problem;
            }

            int width = 1280;
            int height = 720;
            MediaFormat format = MediaFormat.createVideoFormat(codec_type, width, height);
            format.setByteBuffer("csd-0", csd);

            int max_input_size = 0;
            Log.i(getClass().getCanonicalName(), "using max input size: " + max_input_size);
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, max_input_size);
            format.setInteger(MediaFormat.KEY_DURATION, 634467202);

            codec = create(format);
            Log.i(getClass().getCanonicalName(), "codec configure");
            codec.configure(format, surface, null, 0);
            Log.i(getClass().getCanonicalName(), "codec start");
            codec.start();
            Log.i(getClass().getCanonicalName(), "MediaCodec initialized");
            return result.success;
        }

        /**
         * Waits up to 100000 µs (100 ms) for an input slot. INFO_TRY_AGAIN_LATER maps to retry and
         * any other negative index to codec_problem. Each chunk is queued with presentation time 0
         * and no flags.
         */
        private result process_input_buffers() {
            int timeout_usec = 100000;

            int input_idx = codec.dequeueInputBuffer(timeout_usec);
            if (input_idx < 0) {
                if (input_idx == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    return result.retry;
                }
                return result.codec_problem;
            }

            ByteBuffer bb = getInputBuffer(input_idx);
            int flags = 0;

            // On a failed poll the dequeued slot is still returned to the codec, as end-of-stream,
            // before the stream problem is reported.
            if (!poll(bb)) {
                postFinishingFrame(input_idx);
                return result.stream_problem;
            }

            codec.queueInputBuffer(
                    input_idx,
                    0,
                    bb.limit(),
                    0,
                    flags
            );

            return result.success;
        }

        /**
         * Waits up to 10000 µs (10 ms). Every negative index, including format or buffer changes,
         * maps to retry, which ends the current drain in loop_output().
         */
        private result process_output_buffers() {
            int timeout_us = 10000;
            int output_idx = codec.dequeueOutputBuffer(info, timeout_us);
            if (output_idx < 0) {

                if (output_idx == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    Log.d(getClass().getCanonicalName(), "output format changed: " + codec.getOutputFormat());
                } else if (output_idx != MediaCodec.INFO_TRY_AGAIN_LATER) {
                    if (output_idx == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                        Log.d(getClass().getCanonicalName(), "buffers changed");
                    } else {
                        Log.i(getClass().getCanonicalName(), "output_idx: " + output_idx);
                    }
                }

                return result.retry;
            }

            getOutputBuffer(output_idx);
            // Rendering with true sends the frame to the configured surface instead of reading its
            // bytes.
            codec.releaseOutputBuffer(output_idx, true);

            return result.success;
        }

        @Override
        public void run() {
            loop();
        }

        /**
         * Takes the same lock as setStopRequested() and release().
         */
        private synchronized boolean isStopRequested() {
            return stop_requested;
        }

        /**
         * Sets the flag and signals native code under one lock, so release() cannot close the
         * handle between the check and the event call; the signal is sent only while a positive
         * handle is held.
         */
        private synchronized void setStopRequested() {
            stop_requested = true;

            if (native_ptr > 0) {
                Stream.event(native_ptr, DECODER_STOP);
            }
        }

        /**
         * Called from Stream.remove_surface() on the caller's thread; Stream joins the decoder
         * thread afterwards.
         */
        public void stop() {
            setStopRequested();
        }
    }

    /**
     * open returns a per-session handle, with 0 meaning failure; destroy and prepare act on the
     * device id and pair with stop() and start().
     */
    private static native long open(int device_id);
    private static native void destroy(int device_id);

    /**
     * Fills the buffer and returns the number of bytes written; Video treats zero or less as a
     * failure.
     */
    private static native int poll(long ptr, ByteBuffer buffer);

    /**
     * Sends one of the event ids above for the given handle; close frees that handle.
     */
    private static native int event(long ptr, int id);
    private static native void close(long ptr);

    private static native void prepare(int device_id);

    /**
     * Every method is called on the decoder thread, not on the thread that called set_surface().
     */
    public interface StreamEventCallback {

        void onFirstFrame();

        void onEveryFrame();

        void onCodecStopped();

    }
}
