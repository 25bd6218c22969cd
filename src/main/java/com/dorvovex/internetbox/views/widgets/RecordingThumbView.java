/*
 * Shows one recording thumbnail over a placeholder, with an overlay that can be toggled. loadImage
 * fetches the image through the current PicassoManager and, only on success, makes the view
 * visible and applies the requested overlay state. Failures retry after a fixed delay until the
 * retry count runs out. resetImage restores the placeholder chosen by isQbee, with the overlay
 * shown.
 */
package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.image.PicassoManager;
import com.weldenor.commonutilityandroid.log.Log;

public class RecordingThumbView extends ConstraintLayout {

    public static final int LOAD_IMAGE_RETRY_DELAY_MILLIS = 1000;

    protected @BindView(R.id.overlay)
    View overlay;

    protected @BindView(R.id.image)
    ImageView imageView;

    /**
     * Picks the placeholder icon in resetImage; setIsQbee applies the change at once.
     */
    private boolean isQbee = true;

    /**
     * Default loader; LastRecordingsView replaces it through setPicassoManager before each load.
     */
    private PicassoManager picassoManager = InternetBoxApplication.getQBeePicassoManager();

    public RecordingThumbView(Context context) {
        this(context, null);
    }

    public RecordingThumbView(Context context, AttributeSet attrs) {
        // The style resource is passed as the default style, not as a style attribute.
        this(context, attrs, 0, R.style.image_samesize_recordings);
    }

    private RecordingThumbView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public RecordingThumbView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_recording_thumb, this);

        ButterKnife.bind(this, root);
    }

    public void setOverlay(boolean visible) {
        overlay.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIsQbee(boolean qbee) {
        isQbee = qbee;
        resetImage();
    }

    /**
     * Used for empty slots; also sets the white background and shows the overlay, without changing
     * this view's visibility.
     */
    public void resetImage() {
        imageView.setImageResource(isQbee ? R.drawable.icon_home_qbee_camera_recordings : R.drawable.icon_home_tile_logitech_circle);
        setOverlay(true);
        setBackgroundColor(AppHolder.getColor(R.color.white_two));
    }

    /**
     * Each failure schedules another attempt one second later with one less retry, so retries 3
     * allows up to four attempts in all. After the last failure the view keeps what it showed
     * before, which for a newly inserted thumbnail means it stays invisible.
     */
    public void loadImage(String imageUrl, boolean overlay, int retries) {
        picassoManager.loadAndCenterCrop(imageUrl, imageView, null, new Callback() {
            @Override
            public void onSuccess() {
                Log.d("Picasso", "success load thumbnail");
                setVisibility(VISIBLE);
                setOverlay(overlay);
            }

            @Override
            public void onError(Exception e) {
                Log.d("Picasso", "fail load thumbnail");
                if (retries > 0) {
                    // postDelayed queues the retry on this view's UI thread, so it runs there like
                    // the first attempt.
                    postDelayed(() -> loadImage(imageUrl, overlay, retries - 1), LOAD_IMAGE_RETRY_DELAY_MILLIS);
                }
            }
        });
    }

    public void setPicassoManager(PicassoManager picassoManager) {
        this.picassoManager = picassoManager;
    }
}
