// Stand-in for a class of the Adobe Target visual editor library that the partial
// com.adobe.target.mobile sources use but the tree lacks; only the members those sources call.
// Loads the images with Picasso.
package com.adobe.target.mobile;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

class ImageLoader {
    private final Context context;

    ImageLoader(final Context context) {
        this.context = context;
    }

    void displayImage(final String url, final ImageView imageView, final int width, final int height, final ImageCallback callback) {
        if (url == null || imageView == null) {
            callback.onFailure();
            return;
        }
        new Picasso.Builder(context).build().load(url).resize(width, height).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(final Exception e) {
                callback.onFailure();
            }
        });
    }
}
