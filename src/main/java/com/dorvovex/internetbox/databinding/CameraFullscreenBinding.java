/*
 * Declares the fullscreen camera binding. It holds the included bindings for the name labels,
 * dynamic menu, offline, privacy and record indicator, plus a FrameLayout, and exposes a
 * CameraFullscreenViewHolder variable. Instances come from R.layout.camera_fullscreen through
 * inflate or bind. Subclasses implement setViewHolder and receive the views through the
 * constructor.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.weldenor.camerastreamlibrary.viewholders.CameraFullscreenViewHolder;

public abstract class CameraFullscreenBinding extends ViewDataBinding {

    @NonNull
    public final CameraNameBottomBinding bottomLabel;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final CameraNameBinding label;

    @NonNull
    public final CameraDynamicMenuFullscreenBinding menuImageWrapper;

    @NonNull
    public final CameraOfflineBinding offline;

    @NonNull
    public final CameraPrivacyBinding privacy;

    @NonNull
    public final CameraRecordBinding recordIndicator;

    /**
     * Assigned by subclass implementations of setViewHolder and returned by getViewHolder, which
     * yields null until a holder is set.
     */
    @Bindable
    protected CameraFullscreenViewHolder mViewHolder;

    protected CameraFullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CameraNameBottomBinding bottomLabel, FrameLayout frameLayout, CameraNameBinding label,
        CameraDynamicMenuFullscreenBinding menuImageWrapper, CameraOfflineBinding offline,
        CameraPrivacyBinding privacy, CameraRecordBinding recordIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLabel = bottomLabel;
        // setContainedBinding registers each included binding as a child, so the parent's
        // pending-binding checks and executions also cover it. frameLayout is a plain view and is
        // not registered.
        setContainedBinding(this.bottomLabel);
        this.frameLayout = frameLayout;
        this.label = label;
        setContainedBinding(this.label);
        this.menuImageWrapper = menuImageWrapper;
        setContainedBinding(this.menuImageWrapper);
        this.offline = offline;
        setContainedBinding(this.offline);
        this.privacy = privacy;
        setContainedBinding(this.privacy);
        this.recordIndicator = recordIndicator;
        setContainedBinding(this.recordIndicator);
    }

    public abstract void setViewHolder(@Nullable CameraFullscreenViewHolder viewHolder);

    @Nullable
    public CameraFullscreenViewHolder getViewHolder() {
        return mViewHolder;
    }

    @NonNull
    public static CameraFullscreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CameraFullscreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. With false, a non-null root
        // only supplies layout parameters.
        return ViewDataBinding.<CameraFullscreenBinding>inflateInternal(inflater, R.layout.camera_fullscreen, root, attachToRoot, component);
    }

    @NonNull
    public static CameraFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CameraFullscreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Has no parent, so the root view stays detached and gets no layout parameters from a
        // container.
        return ViewDataBinding.<CameraFullscreenBinding>inflateInternal(inflater, R.layout.camera_fullscreen, null, false, component);
    }

    public static CameraFullscreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CameraFullscreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from camera_fullscreen for this layout id to match the
        // binding.
        return (CameraFullscreenBinding)bind(component, view, R.layout.camera_fullscreen);
    }
}
