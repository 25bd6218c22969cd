/*
 * Decodes an MPEG-4 audio stream on its own thread, pulling encoded chunks from native code with
 * poll and handing decoded bytes back with push, all keyed by one native pointer. create() builds
 * the object, start() launches the thread and stop() raises a flag and waits for the thread to
 * end. The decoder derives a two-byte AudioSpecificConfig from the format's profile, sample rate
 * and channel count. It configures a MediaCodec with no surface and uses the buffer-array or
 * per-index loop depending on API level. Any exception is reported to native code as
 * DECODER_FAILED.
 */
package com.weldenor.commonclient.decoder;

import android.media.MediaCodec;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;

import com.weldenor.commonclient.model.NativeAudioFormat;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Audio decoder fed with data from native code, returning decoded data to it.
 */
public final class Audio {

    static public final int ABORT = 1;
    static public final int CONTINUE = 0;
    /**
     * Passed to the native event call when decoding throws.
     */
    static public final int DECODER_FAILED = 1;
    static public final int FORMAT_CHANGED = 0;

    private final Thread thread;
    private final Decoder decoder;

    /**
     * Builds the thread without starting it; start() must be called separately.
     */
    Audio(final long ptr, final NativeAudioFormat format) {
        decoder = new Decoder(ptr, format);
        thread = new Thread(decoder);
    }

    public static Audio create(final long ptr, final NativeAudioFormat format) {
        return new Audio(ptr, format);
    }

    public void start() {
        thread.start();
    }

    /**
     * Retries join() after every interrupt, so this returns only once the decoder thread has
     * ended; the interrupts are swallowed.
     */
    public void stop() {
        decoder.stop();
        while (true) {
            try {
                thread.join();
                break;
            } catch (InterruptedException ignored) { }
        }
    }


    private static class Decoder implements Runnable {

        private static final int TIMEOUT_US = 1000; // dequeue timeout in microseconds

        /**
         * Passed unchanged to every native poll, push and event call.
         */
        final long native_ptr;
        final NativeAudioFormat format;

        private MediaCodec codec;

        /**
         * Volatile: stop() writes it from another thread while the loop reads it.
         */
        private volatile boolean stop_requested = false;

        public Decoder(final long native_ptr, final NativeAudioFormat format) {
            this.native_ptr = native_ptr;
            this.format = format;
        }

        /**
         * Returns null when the sample rate is not in the table. Example: profile 2, 44100 Hz
         * (index 4), 2 channels gives (2<<3)|(4>>1) = 0x12 and (4<<7 & 0x80)|(2<<3) = 0x10. With
         * 48000 Hz (index 3), the bytes are 0x11 and 0x90.
         */
        private ByteBuffer prepare_csd() {
            int[] rates = new int[] {
                    96000,
                    88200,
                    64000,
                    48000,
                    44100,
                    32000,
                    24000,
                    22050,
                    16000,
                    12000,
                    11025,
                    8000,
            };

            // The table holds no duplicates, so scanning to the end without breaking still finds
            // the single match.
            int index = -1;
            for (int i = 0; i < rates.length; ++i) {
                if (rates[i] == format.sample_rate) {
                    index = i;
                }
            }

            if (index < 0) {
                return null;
            }

            ByteBuffer bb = ByteBuffer.allocate(2);
            bb.put((byte) ((format.profile << 3) | (index >> 1)));
            bb.position(1);
            bb.put((byte) ((byte) (((index << 7) & 0x80)) | format.channel_count << 3));
            // Limit 2 and position 0, so the codec reads both bytes of the config.
            bb.flip();
            return bb;
        }

        private static MediaCodec create_new(MediaFormat format) throws IOException {
            MediaCodecList list = new MediaCodecList(MediaCodecList.ALL_CODECS);
            String codec = list.findDecoderForFormat(format);
            return MediaCodec.createByCodecName(codec);
        }

        private static MediaCodec create_old(MediaFormat format) throws IOException {
            return MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
        }

        /**
         * Lollipop (API 21) is where MediaCodecList instances and findDecoderForFormat become
         * available.
         */
        private static MediaCodec create(MediaFormat format) throws IOException {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return create_old(format);
            } else {
                return create_new(format);
            }
        }

        /**
         * An unsupported sample rate throws here, which loop() reports as DECODER_FAILED.
         */
        private void init() throws IOException {
            ByteBuffer buffer = prepare_csd();

            if (buffer == null) {
                throw new IOException("cannot prepare csd buffer");
            }

            MediaFormat format = new MediaFormat();
            format.setString(MediaFormat.KEY_MIME, this.format.codec_name);
            format.setInteger(MediaFormat.KEY_SAMPLE_RATE, this.format.sample_rate);
            format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, this.format.channel_count);
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 8192); // 8 KiB
            format.setByteBuffer("csd-0", buffer);

            codec = create(format);
            // No surface: decoded audio is read back from output buffers and pushed to native
            // code.
            codec.configure(format, null, null, 0);
            codec.start();
        }

        /**
         * Called once, from loop()'s finally block, whether init succeeded or not.
         */
        private void release() {
            if (codec != null) {
                codec.stop();
                codec.release();
            }
        }

        /**
         * Converts a frame index at the format's sample rate to microseconds, as MediaCodec
         * expects.
         */
        private long computePresentationTime(long frameIndex) {
            // Example: index 441 at 44100 Hz gives 441 * 1000000 / 44100 = 10000 µs. The loops
            // pass their iteration count as the index.
            return frameIndex * 1000000L / format.sample_rate;
        }

        private byte[] array(ByteBuffer buffer) {
            byte[] ret = new byte[buffer.remaining()];
            buffer.get(ret, 0, ret.length);
            return ret;
        }

        /**
         * Buffer-array path for API levels below 21. The arrays are fetched once after start(),
         * and the output array is refreshed on INFO_OUTPUT_BUFFERS_CHANGED.
         */
        private void loop_sync_bufferarrays() {
            ByteBuffer[] input_buffers = codec.getInputBuffers();
            ByteBuffer[] output_buffers = codec.getOutputBuffers();

            long frameIndex = 0;
            boolean end_of_input = false;
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (!stop_requested) {
                int inputBufferId = -1;
                if (!end_of_input) {
                    try {
                        // A failed dequeue is tried once more; a second exception propagates to
                        // loop().
                        inputBufferId = codec.dequeueInputBuffer(TIMEOUT_US);
                    } catch (Exception ignored) {
                        inputBufferId = codec.dequeueInputBuffer(TIMEOUT_US);
                    }
                }

                if (inputBufferId >= 0) {

                    // fill inputBuffers[inputBufferId] with valid data
                    ByteBuffer inputBuffer = input_buffers[inputBufferId];

                    // A return of 0 marks end of input. A negative value is the size needed: for
                    // -3000 the limit becomes 3000 and poll runs again.
                    int bytes_written = poll(native_ptr, inputBuffer);

                    if (bytes_written == 0) {
                        end_of_input = true;
                    }
                    if (bytes_written < 0) {
                        inputBuffer.limit(-bytes_written);
                        bytes_written = poll(native_ptr, inputBuffer);
                    }
                    if (bytes_written < 0) {
                        Log.w(getClass().getCanonicalName(), "Cannot change size of ByteBuffer to accommodate for amount of native data");
                        // Stops without an event call; loop()'s finally block still releases the
                        // codec.
                        stop_requested = true;
                        break;
                    }

                    int codecFlags = 0;
                    // Set once the native side signals end of input, so end of stream is queued.
                    if(end_of_input) {
                        codecFlags = MediaCodec.BUFFER_FLAG_END_OF_STREAM;
                    }
                    // At end of input this queues 0 bytes flagged end-of-stream, after which no
                    // further input is dequeued.
                    codec.queueInputBuffer(inputBufferId, 0, bytes_written, computePresentationTime(frameIndex), codecFlags);
                }

                int outputBufferId = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                if (outputBufferId >= 0) {

                    // outputBuffers[outputBufferId] is ready to be processed or rendered
                    final ByteBuffer outputBuffer = output_buffers[outputBufferId];
                    // Narrows the view to the decoded bytes that BufferInfo reports, so array()
                    // copies exactly that region.
                    outputBuffer.limit(info.offset + info.size);
                    outputBuffer.position(info.offset);

                    push(native_ptr, array(outputBuffer));
                    codec.releaseOutputBuffer(outputBufferId, true);
                    // The loop ends once the codec emits its end-of-stream output.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                } else if (outputBufferId == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    output_buffers = codec.getOutputBuffers();
                } else if (outputBufferId == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    Log.d(getClass().getCanonicalName(), "format changed");
                }
                // Counts loop iterations, including those that queued no input, and feeds the
                // presentation time.
                frameIndex++;
            }
        }

        /**
         * Per-index path for API 21 and later. getOutputBuffer already positions the buffer over
         * the valid data, so no offset handling is needed.
         */
        private void loop_sync_buffers() throws Exception {
            long frameIndex = 0;
            boolean end_of_input = false;
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (!stop_requested) {
                int inputBufferId = -1;
                if (!end_of_input) {
                    try {
                        inputBufferId = codec.dequeueInputBuffer(TIMEOUT_US);
                    } catch (Exception ignored) {
                        inputBufferId = codec.dequeueInputBuffer(TIMEOUT_US);
                    }
                }

                if (inputBufferId >= 0) {

                    // fill inputBuffers[inputBufferId] with valid data
                    ByteBuffer inputBuffer = codec.getInputBuffer(inputBufferId);

                    int bytes_written = poll(native_ptr, inputBuffer);

                    if (bytes_written == 0) {
                        end_of_input = true;
                    }
                    if (bytes_written < 0) {
                        inputBuffer.limit(-bytes_written);
                        bytes_written = poll(native_ptr, inputBuffer);
                    }
                    if (bytes_written < 0) {
                        Log.w(getClass().getCanonicalName(), "Cannot change size of ByteBuffer to accommodate for amount of native data");
                        stop_requested = true;
                        break;
                    }

                    int codecFlags = 0;
                    if(end_of_input) {
                        codecFlags = MediaCodec.BUFFER_FLAG_END_OF_STREAM;
                    }
                    codec.queueInputBuffer(inputBufferId, 0, bytes_written, computePresentationTime(frameIndex), codecFlags);
                }

                int outputBufferId = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                if (outputBufferId >= 0) {

                    // outputBuffers[outputBufferId] is ready to be processed or rendered
                    ByteBuffer outputBuffer = codec.getOutputBuffer(outputBufferId);

                    // The decoded bytes are copied into a new array before the buffer goes back to
                    // the codec.
                    push(native_ptr, array(outputBuffer));
                    codec.releaseOutputBuffer(outputBufferId, true);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                } else if (outputBufferId == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    Log.d(getClass().getCanonicalName(), "format changed");
                }
                frameIndex++;
            }
        }

        /**
         * Any exception from init or the loops is reported to native code before being logged, and
         * the codec is released in every case.
         */
        private void loop() {
            try {
                init();

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    loop_sync_bufferarrays();
                }
                else {
                    loop_sync_buffers();
                }

            } catch (Exception ex) {
                event(native_ptr, DECODER_FAILED);
                Log.w(getClass().getCanonicalName(), "error", ex);
            } finally {
                release();
            }
        }

        @Override
        public void run() {
            loop();
        }

        /**
         * Only sets the flag; the loop sees it at its next check, after at most one round of
         * dequeue timeouts and native polls.
         */
        public void stop() {
            stop_requested = true;
        }
    }

    private static native int poll(long ptr, ByteBuffer buffer);
    private static native void push(long ptr, byte[] buffer);
    private static native int event(long ptr, int id);
}
