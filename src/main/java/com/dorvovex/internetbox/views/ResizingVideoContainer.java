/*
 * A RelativeLayout that resizes its child with id video whenever its own size changes, or when
 * refreshVideoView is called. The child's new width and height come from ImageUtils.getScaledSize,
 * which is given the media service's video dimensions and the container's size. Resizing stops
 * early when there is no service, the video size is not yet known, or there is no video child. The
 * new layout params are applied through the view's handler rather than inline.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.services.MediaPlayerService;
import com.dorvovex.internetbox.services.MediaPlayerServiceConnector;
import com.dorvovex.internetbox.utils.ImageUtils;

public class ResizingVideoContainer extends RelativeLayout {
    public ResizingVideoContainer(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ResizingVideoContainer(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizingVideoContainer(final Context context) {
        super(context);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // do nothing if size hasn't changed
        if (w == oldw && h == oldh)
            return;

        // Runs only for a real change in size; a repeat call with the same dimensions returns
        // earlier.
        resizeVideoView(w, h);
    }

    private void resizeVideoView(final int w, final int h) {
        final MediaPlayerService mps = MediaPlayerServiceConnector.getMediaPlayerService();

        // With no connected service, there is no video size to scale from.
        if (mps == null)
            return;

        final int videoW = mps.getVideoWidth();
        final int videoH = mps.getVideoHeight();

        // nothing to scale without a known video size
        if (videoH == 0 || videoW == 0)
            return;

        final View videoView = findViewById(R.id.video);

        if (videoView == null)
            return;

        // The scaled size replaces the child's layout width and height.
        final Point newSize = ImageUtils.getScaledSize(videoW, videoH, w, h);
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)videoView.getLayoutParams();
        params.width = newSize.x;
        params.height = newSize.y;

        // apply the new layout params via the view's message queue
        getHandler().post(() -> videoView.setLayoutParams(params));
    }

    /**
     * Lets callers resize after the video dimensions become known, because onSizeChanged does not
     * fire again if the container's own size stays the same.
     */
    public void refreshVideoView() {
        resizeVideoView(getWidth(), getHeight());
    }
}
