package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

/**
 * Live tab item that shows one remote image loaded with Picasso, with a bottom line under it.
 */
public class SimpleItemImageHolder extends FrameLayout {

    protected ImageView imageView;

    public SimpleItemImageHolder(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.list_item_image_holder, this, true);
        imageView = findViewById(R.id.image_holder);
    }

    public void setImageUrl(String url) {
        setImageUrl(url, null);
    }

    /**
     * Loading is posted to the UI thread; the callback is only told that loading failed.
     */
    public void setImageUrl(String url, ImageLoadCallback imageLoadCallback) {
        AppHolder.runOnUiThread(() -> Picasso.get().load(url).into(imageView, imageLoadCallback == null ? null : new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
                imageLoadCallback.onImageLoadError();
            }
        }));
    }

    /**
     * 20dp of bottom space when enabled; the bottom line is shown or hidden on its own.
     */
    public void setBottomSpaceEnabled(boolean isEnabled, boolean isBottomLineVisible) {
        int spacing = isEnabled ? (int) (20 * getResources().getDisplayMetrics().density) : 0;
        setPadding(0, 0, 0, spacing);
        View bottomLine = findViewById(R.id.list_item_bottom_line);
        if (bottomLine != null) {
            bottomLine.setVisibility(isBottomLineVisible ? VISIBLE : GONE);
        }
    }

    public interface ImageLoadCallback {

        void onImageLoadError();
    }
}
