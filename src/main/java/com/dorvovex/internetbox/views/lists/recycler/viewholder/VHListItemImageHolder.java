package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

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
     * A new Picasso instance is built on every call so that a per-call error listener can be
     * attached. Loading is posted to the UI thread, so the method may be called from any thread.
     */
    public void setImageUrl(String url, ImageLoadCallback imageLoadCallback) {
        AppHolder.runOnUiThread(() -> {
            Picasso.Builder builder = new Picasso.Builder(AppHolder.getContext());
            if (imageLoadCallback != null) {
                // The callback is only told that loading failed; the uri and the exception are not
                // passed on.
                builder.listener(((picasso, uri, exception) -> imageLoadCallback.onImageLoadError()));
            }
            builder.build().load(url).into(imageView);
        });
    }

    public interface ImageLoadCallback {

        void onImageLoadError();

    }
}
