/*
 * Wraps one Picasso instance that loads images from URL strings into ImageViews or Targets. One of
 * the init overloads must run first, because every load and cancel reads the picasso field and
 * would throw a NullPointerException while it is still null. The public load overloads go through
 * private helpers that cancel the view's pending request, build the request from the parsed URI
 * and set a priority. Each overload then adds its own sizing, placeholder or transformation before
 * calling into().
 */
package com.weldenor.commonutilityandroid.image;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

import com.squareup.picasso.Callback;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;

import java.net.Proxy;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class PicassoManager {

    private Picasso picasso;

    /**
     * Downloads go through an OkHttp client that bypasses any system proxy and runs the given
     * interceptor on every request, and the listener prints the stack trace of each failed load.
     */
    public void init(Context context, Interceptor interceptor) {
        final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .proxy(Proxy.NO_PROXY)
                .addInterceptor(interceptor)
                .build();
        picasso = new Picasso.Builder(context)
                .listener((picasso, uri, exception) -> exception.printStackTrace())
                .downloader(new OkHttp3Downloader(okHttpClient))
                .build();
    }

    /**
     * Uses a default OkHttp client, and its listener ignores load failures.
     */
    public void init(Context context) {
        final OkHttpClient okHttpClient = new OkHttpClient();
        picasso = new Picasso.Builder(context)
                .listener((picasso, uri, exception) -> {
                })
                .downloader(new OkHttp3Downloader(okHttpClient))
                .build();
    }

    /**
     * Cancelling first stops an older request for the same view from finishing later and replacing
     * the new image.
     */
    private RequestCreator load(String url, ImageView imageView) {
        picasso.cancelRequest(imageView);
        return picasso.load(Uri.parse(url));
    }

    public void load(String imageLink, Transformation transformation, ImageView imageView, Callback callback) {
        load(imageLink, imageView).transform(transformation).into(imageView, callback);
    }

    private RequestCreator load(String url, ImageView imageView, Picasso.Priority priority) {
        return load(url, imageView).priority(priority);
    }

    public void load(String url, ImageView imageView, Integer placeHolderId, Callback callback) {
        load(url, imageView, placeHolderId, callback, Picasso.Priority.NORMAL);
    }

    public void load(String url, ImageView imageView, Integer placeHolderId, Callback callback, Picasso.Priority priority) {
        load(url, imageView, placeHolderId, callback, priority, false);
    }

    /**
     * fit() waits until the view is measured and scales the image to its bounds. With centerCrop
     * the image fills those bounds and the excess is cut off.
     */
    public void load(String url, ImageView imageView, Integer placeHolderId, Callback callback, Picasso.Priority priority, boolean centerCrop) {
        RequestCreator requestCreator = load(url, imageView, priority);
        requestCreator.fit();
        if (centerCrop) {
            requestCreator.centerCrop();
        }
        if (placeHolderId != null) {
            requestCreator.placeholder(
                    AppCompatResources.getDrawable(imageView.getContext(), placeHolderId));
        }
        requestCreator.into(imageView, callback);
    }

    /**
     * The image is scaled to fit wholly inside width by height, keeping its aspect ratio, and
     * onlyScaleDown stops small images from growing. For example, a 400x200 image in a 100x100 box
     * becomes 100x50, while a 50x50 image stays 50x50.
     */
    public void load(final String url, final ImageView imageView, final int width, final int height, final Integer placeHolderId, Callback callback, Picasso.Priority priority) {
        final RequestCreator requestCreator = load(url, imageView, priority);
        requestCreator.resize(width, height)
                .centerInside()
                .onlyScaleDown();
        if (placeHolderId != null) {
            requestCreator.placeholder(AppCompatResources.getDrawable(imageView.getContext(),placeHolderId));
        }
        requestCreator.into(imageView, callback);
    }


    public void loadAndCenterCrop(String linkImage, ImageView imageView, Integer placeHolderId, Callback callback) {
        load(linkImage, imageView, placeHolderId, callback, Picasso.Priority.NORMAL, true);
    }

    public void load(final String url, final ImageView imageView, final int width, final int height, final Integer placeHolderId, Callback callback) {
        load(url, imageView, width, height, placeHolderId, callback, Picasso.Priority.NORMAL);
    }

    /**
     * Skips the cancel and priority steps. Picasso keeps only a weak reference to the target, so
     * the caller must hold it until the load ends.
     */
    public void load(final String url, final Target target) {
        picasso.load(Uri.parse(url)).into(target);
    }

    public void cancel(final ImageView imageView) {
        picasso.cancelRequest(imageView);
    }
}
