/*
 * Stand-in for the display's side of a SurfaceView (the window compositor, a device), which Robolectric
 * leaves out: its SurfaceView gets no surface and never tells its holder's callbacks about one, so the
 * camera views (BaseCameraViewHolder, which hands its surface to the stream once surfaceChanged says its
 * size) never started their decoder. This shadow gives the holder a surface (on a SurfaceTexture) and its
 * frame and, as the real view does when it is laid out (setFrame, updateSurface), calls the holder's
 * callbacks: surfaceCreated once, surfaceChanged on each new size. Nothing is drawn. Used through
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
    private final Holder holder = new Holder();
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
        if (!view.isAttachedToWindow() || view.getWidth() <= 0 || view.getHeight() <= 0
                || (view.getWidth() == width && view.getHeight() == height)) {
            return;
        }
        boolean created = width > 0;
        width = view.getWidth();
        height = view.getHeight();
        if (!created) {
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceCreated(holder);
            }
        }
        holder.frame = new Rect(0, 0, width, height);
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, width, height);
    }

    static class Holder extends FakeSurfaceHolder {
        private Surface surface;
        private Rect frame = new Rect();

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
