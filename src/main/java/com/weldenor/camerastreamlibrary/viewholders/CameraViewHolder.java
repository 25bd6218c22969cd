/*
 * Base for camera views that draw into a SurfaceView held in a frame layout, with a progress
 * indicator and a bottom label. It creates the surface with a fixed id and, on change, swaps it
 * into the frame at index 0, behind the other children. It also reports progress visibility
 * through data binding.
 */
package com.weldenor.camerastreamlibrary.viewholders;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.library.baseAdapters.BR;

import butterknife.BindView;

import com.weldenor.camerastreamlibrary.R2;
import com.weldenor.camerastreamlibrary.interfaces.CameraViewInterface;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.LayoutUtils;

public abstract class CameraViewHolder extends BaseCameraViewHolder {

    /**
     * Fixed id that lets changeSurface find a surface still attached to the frame and remove it
     * before adding the current one.
     */
    private static final int SURFACE_ID = 1711;
    @BindView(R2.id.progress)
    protected View progress;
    @BindView(R2.id.frame_layout)
    protected FrameLayout frameLayout;
    @BindView(R2.id.bottom_label)
    protected View bottomLabel;

    public CameraViewHolder(CameraViewInterface camera, View itemView) {
        super(camera, itemView);
    }

    @Override
    protected void createSurface() {
        surfaceView = new SurfaceView(frameLayout.getContext());
        surfaceView.setId(SURFACE_ID);
    }

    @Override
    protected void changeSurface() {
        // Any view that still carries the surface id is removed through the WindowManager first.
        // If that call throws, it is removed from the frame directly instead.
        View openGLView = frameLayout.findViewById(SURFACE_ID);
        if (openGLView != null) {
            Log.v(this, "changeSurface removeView try");
            try {
                WindowManager windowManager = (WindowManager) AppHolder.getSystemService(Context.WINDOW_SERVICE);
                windowManager.removeViewImmediate(openGLView);
                Log.v(this, "used removeViewImmediate()");
            } catch (Exception e) {
                frameLayout.removeView(openGLView);
                Log.v(this, "used removeView()");
            }
        }
        // The surface is detached from any old parent first, because a view that has a parent
        // cannot be added again. Index 0 keeps the video below progress and labels.
        LayoutUtils.removeViewFromParent(surfaceView);
        surfaceView.setLayoutParams(createSurfaceParams());
        frameLayout.addView(surfaceView, 0);
    }

    @Bindable
    public boolean isProgressVisible() {
        return progress != null && progress.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void setProgressVisible(boolean visible) {
        // Acts only on a real change, so repeated calls neither raise the view again nor fire a
        // binding notification.
        boolean change = visible != isProgressVisible();
        if (change) {
            progress.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (visible) {
                progress.bringToFront();
            }
            notifyPropertyChanged(BR.progressVisible);
        }
    }

    @Override
    protected View getCameraView() {
        return surfaceView;
    }

    @Override
    protected void destroyPreview() {
        progress.setVisibility(View.GONE);
        super.destroyPreview();
    }

    @Override
    public void bringToFront() {
        super.bringToFront();
        if (bottomLabel != null)
            bottomLabel.bringToFront();
    }
}
