package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.dorvovex.internetbox.dev.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

/**
 * Row that shows one remote image loaded with Picasso.
 */
public class VHListItemImageHolder extends VHBase {

    @BindView(R.id.image_holder)
    protected ImageView imageView;

    public VHListItemImageHolder(LayoutInflater inflater, ViewGroup parent) {
        super(com.dorvovex.internetbox.R.layout.list_item_image_holder, inflater, parent);
    }

    public void setImageUrl(String url) {
        setImageUrl(url, null);
    }

    /**
     * The shared Picasso instance loads the image, with a per-call error callback. Loading is
     * posted to the UI thread, so the method may be called from any thread.
     */
    public void setImageUrl(String url, ImageLoadCallback imageLoadCallback) {
        AppHolder.runOnUiThread(() -> Picasso.get().load(url).into(imageView, imageLoadCallback == null ? null : new Callback() {
            @Override
            public void onSuccess() {
            }

            // The callback is only told that loading failed; the exception is not passed on.
            @Override
            public void onError(Exception e) {
                imageLoadCallback.onImageLoadError();
            }
        }));
    }

    public interface ImageLoadCallback {

        void onImageLoadError();

    }
}
