package com.adobe.target.mobile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.widget.ImageView;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class ImageLoader {
    // directory holding downloaded image files
    private File cacheDir;
    // last URL requested for each view
    private Map<ImageView, String> viewUrls = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    // posts results back to the thread that created this loader
    private Handler handler = new Handler();
    // runs the downloads
    private ExecutorService executor;

    /**
     * Uses the app cache directory; if it cannot be created, the failure is only logged and later
     * file writes and reads fail inside their own catch blocks.
     */
    ImageLoader(Context context) {
        cacheDir = context.getCacheDir();
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            ap.b("Cache directory creation not successful for:" + cacheDir.getName());
        }
        // At most five downloads run at once; further requests wait in the pool's queue.
        executor = Executors.newFixedThreadPool(5);
    }

    /**
     * Scales width and height independently, so aspect ratio is not kept; 200x100 asked at 50x50
     * gives factors 0.25 and 0.5. Returns null for a null or recycled source.
     */
    private Bitmap scaleBitmap(Bitmap sourceBitmap, int scaleWidth, int scaleHeight) {
        Bitmap newBitmap = null;
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            int srcWidth = sourceBitmap.getWidth();
            int srcHeight = sourceBitmap.getHeight();
            Matrix m = new Matrix();
            m.postScale((float) scaleWidth / srcWidth, (float) scaleHeight / srcHeight);
            newBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, srcWidth, srcHeight, m, false);
        }
        return newBitmap;
    }

    /**
     * Decodes the whole file at full size before scaling; a missing or unreadable file yields null
     * rather than an exception.
     */
    private Bitmap decodeAndResizeFile(File file, int reqWidth, int reqHeight) {
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap == null) {
                return null;
            }

            return scaleBitmap(bitmap, reqWidth, reqHeight);
        } catch (Exception ex) {
            ap.b("Error in decodeAndResizeFile" + ex);
            return null;
        }
    }

    /**
     * The cache file is named by the URL's hashCode, so two URLs with equal hashes share one file.
     * A cached file is tried first and the network only on a miss.
     */
    private Bitmap getBitmap(String url, int reqWidth, int reqHeight) {
        File imageCacheFile = new File(cacheDir, String.valueOf(url.hashCode()));
        Bitmap bitmap = decodeAndResizeFile(imageCacheFile, reqWidth, reqHeight);
        if (bitmap != null) {
            return bitmap;
        } else {
            HttpURLConnection connection = null;
            InputStream inputStream = null;
            OutputStream outputStream = null;
            File tempFile = null;
            try {
                connection = (HttpURLConnection) (new URL(url)).openConnection();
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                connection.setInstanceFollowRedirects(true);
                inputStream = connection.getInputStream();
                // The response is written to a temporary file and moved into place before decoding,
                // so a non-image response can leave a file that later decodes to null and triggers
                // a new download.
                tempFile = File.createTempFile("img", null, cacheDir);
                outputStream = new FileOutputStream(tempFile);
                convertToOutputStream(inputStream, outputStream);
                outputStream.close();
                tempFile.renameTo(imageCacheFile);
                return decodeAndResizeFile(imageCacheFile, reqWidth, reqHeight);
            } catch (OutOfMemoryError ex) {
                ap.b("Error in getting bitmap" + ex);
                // clear the cache instance and file cache
                w.a().b().evictAll();
                clearFileCache();
                return null;
            } catch (Exception ex) {
                ap.b("Error in getting bitmap" + ex);
                return null;
            } finally {
                closeStream(inputStream);
                closeStream(outputStream);
                if (connection != null) {
                    connection.disconnect();
                }
                if (tempFile != null) {
                    tempFile.delete();
                }
            }
        }
    }

    // closes the stream, logging rather than throwing on failure
    private void closeStream(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ex) {
            ap.b("Error in closing stream" + ex);
        }
    }

    /**
     * Deletes all files directly in the cache directory, not only the ones this class wrote. A
     * null listing (missing directory or I/O error) is a no-op.
     */
    private void clearFileCache() {
        File[] files = cacheDir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (!f.delete()) {
                ap.b("File delete not successful for:" + f.getName());
            }
        }
    }

    /**
     * Copies in 1024-byte chunks until end of stream. On a read or write error it closes the
     * output, logs and rethrows, so the caller does not use a partial file.
     */
    private void convertToOutputStream(InputStream is, OutputStream os) throws IOException {

        try {
            final byte[] bytes = new byte[1024];
            for (; ; ) {
                int count = is.read(bytes);
                if (count == -1) {
                    break;
                }
                os.write(bytes, 0, count);
            }
        } catch (Exception ex) {
            os.close();
            ap.b("Error in convertToOutputStream" + ex);
            throw new IOException(ex);
        }

    }

    // true when the view has since been given another URL (or none)
    private boolean isViewReused(ImageRequest imageRequest) {
        // Compares with the latest URL registered for the view, so results for views reused with
        // another URL are dropped.
        String tag = viewUrls.get(imageRequest.imageView);
        return tag == null || !tag.equals(imageRequest.url);
    }

    // shows a loaded bitmap on its view
    private class DisplayTask implements Runnable {
        Bitmap bitmap;
        ImageRequest request;

        DisplayTask(Bitmap bitmap, ImageRequest request) {
            this.bitmap = bitmap;
            this.request = request;
        }

        public void run() {
            // Checked again on the handler thread because the view may have been rebound while the
            // bitmap loaded.
            if (isViewReused(request)) {
                return;
            }

            if (bitmap != null) {
                request.imageView.setImageBitmap(bitmap);
                request.callback.onSuccess();
            } else {
                request.callback.onFailure();
            }
        }
    }

    // one image request: URL, target view, size and callback
    private class ImageRequest {
        String url;
        ImageView imageView;
        int width;
        int height;
        ImageCallback callback;

        ImageRequest(String url, ImageView view, int width, int height, ImageCallback callback) {
            this.url = url;
            this.imageView = view;
            this.width = width;
            this.height = height;
            this.callback = callback;
        }
    }

    // loads the bitmap in the background and hands it to the main handler
    class LoadTask implements Runnable {
        ImageRequest request;

        LoadTask(ImageRequest request) {
            this.request = request;
        }

        public void run() {
            try {
                // Skips the download when the view already moved on before this task started.
                if (isViewReused(request)) {
                    return;
                }
                Bitmap bmp = getBitmap(request.url, request.width, request.height);
                if (bmp == null) {
                    // This failure callback runs on the worker thread, unlike the success path,
                    // which is posted to the handler.
                    request.callback.onFailure();
                    return;
                }
                w.a().b().put(request.url, bmp);
                DisplayTask displayTask = new DisplayTask(bmp, request);
                handler.post(displayTask);
            } catch (Exception ex) {
                ap.b("Error in getting bitmap :" + ex);
            }
        }
    }

    private void queueLoad(String url, ImageView imageView, int width, int height, ImageCallback callback) {
        ImageRequest request = new ImageRequest(url, imageView, width, height, callback);
        executor.submit(new LoadTask(request));
    }

    /**
     * Must run on a thread with a Looper, since the handler is bound to the creating thread. A
     * memory-cache hit shows the bitmap and fires success at once, without queuing a background
     * load.
     */
    void displayImage(final String url, final ImageView imageView, int width, int height, ImageCallback callback) {
        if (l.b(url) && imageView != null) {
            // Clears the old image first so a reused view does not briefly show a previous
            // picture.
            imageView.setImageResource(android.R.color.transparent);
            viewUrls.put(imageView, url);
            // Image is already loaded, set the bitmap to view
            Bitmap bitmap = (Bitmap) w.a().b().get(url);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                callback.onSuccess();
            } else {
                queueLoad(url, imageView, width, height, callback);
            }
        } else {
            ap.a(k.a, "Invalid image URL or ImageView reference is null");
            // A null callback here would throw, as it is used without a check.
            callback.onFailure();
        }
    }

}
