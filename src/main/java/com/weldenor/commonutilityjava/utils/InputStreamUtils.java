/*
 * Copies an input stream into a file in chunks of 8192 bytes.
 */
package com.weldenor.commonutilityjava.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class InputStreamUtils {
    private static final int BUFFER_SIZE = 8192;

    /**
     * Writes the whole stream into the file and closes the stream.
     */
    public static void copyToFile(InputStream in, File dst) throws IOException {
        // Both streams close when the block ends, even on failure, and an existing file at dst is
        // overwritten.
        try (InputStream input = in; OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            // read returns -1 only at the end of the stream and may fill less than the buffer, so
            // only the count actually read is written.
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
