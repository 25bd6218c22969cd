/*
 * Copies a file by opening an input stream on the source and handing it to
 * InputStreamUtils.copyToFile along with the destination.
 */
package com.weldenor.commonutilityjava.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    public static void copy(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        InputStreamUtils.copyToFile(in, dst);
    }
}
