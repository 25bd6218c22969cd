/*
 * Stand-in for the display's side of a SurfaceView (the window compositor, a device), which Robolectric
 * leaves out: its SurfaceView gets no surface and never tells its holder's callbacks about one, so the
 * camera views (BaseCameraViewHolder, which hands its surface to the stream once surfaceChanged says its
 * size) never started their decoder. This shadow gives the holder a surface (on a SurfaceTexture) and its
 * frame and, as the real view does when it is laid out (setFrame, updateSurface), calls the holder's
 * callbacks: surfaceCreated once, surfaceChanged on each new size (the holder's fixed size where one is set, as
 * a VideoView sets its movie's: it starts only once its surface has that size). Nothing is drawn. Used through
 * robolectric.properties' "shadows".
 */
package stubs.view;

import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.VideoView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;

@Implements(SurfaceView.class)
public class ShadowLiveSurfaceView extends ShadowSurfaceView {
    @RealObject
    private SurfaceView view;
    private final Holder holder = new Holder(this);
    private int width;
    private int height;

    @Override
    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }

    @Override
    public FakeSurfaceHolder getFakeSurfaceHolder() {
        return holder;
    }

    /** The view has a frame of this size on the screen: its surface is created or resized. */
    @Implementation
    protected void updateSurface() {
        int newWidth = holder.fixedWidth > 0 ? holder.fixedWidth : view.getWidth();
        int newHeight = holder.fixedHeight > 0 ? holder.fixedHeight : view.getHeight();
        if (!view.isAttachedToWindow() || view.getWidth() <= 0 || view.getHeight() <= 0
                || (newWidth == width && newHeight == height)) {
            return;
        }
        boolean created = width > 0;
        width = newWidth;
        height = newHeight;
        if (!created) {
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceCreated(holder);
            }
        }
        holder.frame = new Rect(0, 0, width, height);
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, width, height);
    }

    static class Holder extends FakeSurfaceHolder {
        private final ShadowLiveSurfaceView shadow;
        private Surface surface;
        private Rect frame = new Rect();
        private int fixedWidth;
        private int fixedHeight;

        Holder(ShadowLiveSurfaceView shadow) {
            this.shadow = shadow;
        }

        /** The surface takes this size, whatever the view's, as the view's next layout does. */
        @Override
        public void setFixedSize(int width, int height) {
            fixedWidth = width;
            fixedHeight = height;
            shadow.updateSurface();
        }

        @Override
        public Rect getSurfaceFrame() {
            return frame;
        }

        @Override
        public synchronized Surface getSurface() {
            if (surface == null) {
                surface = new Surface(new SurfaceTexture(0));
            }
            return surface;
        }
    }

    /**
     * A VideoView is a SurfaceView with the same display side; Robolectric's own VideoView shadow cannot stand
     * beside the one above (its getHolder is this class's), so the real VideoView runs, through the media player.
     */
    @Implements(VideoView.class)
    public static class ShadowLiveVideoView extends ShadowLiveSurfaceView {
    }
}
