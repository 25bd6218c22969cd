/*
 * Declares the binding for the list_item_device_icon layout, with one bindable
 * DeviceTileSizeState. A concrete subclass supplies setTileState, and the static inflate and bind
 * methods create or attach an instance for that layout, using DataBindingUtil's default component
 * when none is given.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.model.DeviceTileSizeState;

public abstract class ListItemDeviceIconBinding extends ViewDataBinding {

    /**
     * Last value given to setTileState, returned by getTileState; null until one is set.
     */
    @Bindable
    protected DeviceTileSizeState mTileState;

    protected ListItemDeviceIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Subclasses store the state and schedule a rebind.
     */
    public abstract void setTileState(@Nullable DeviceTileSizeState TileState);

    @Nullable
    public DeviceTileSizeState getTileState() {
        return mTileState;
    }

    /**
     * Shorthand that supplies the default binding component.
     */
    @NonNull
    public static ListItemDeviceIconBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemDeviceIconBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates list_item_device_icon under root, attaching it only when attachToRoot is true,
        // and casts the result to this type.
        return (ListItemDeviceIconBinding)androidx.databinding.ViewDataBinding.<ListItemDeviceIconBinding>inflateInternal(inflater, com.dorvovex.internetbox.R.layout.list_item_device_icon, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, for callers that add the view themselves.
     */
    @NonNull
    public static ListItemDeviceIconBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemDeviceIconBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ListItemDeviceIconBinding)androidx.databinding.ViewDataBinding.<ListItemDeviceIconBinding>inflateInternal(inflater, com.dorvovex.internetbox.R.layout.list_item_device_icon, null, false, component);
    }
    /**
     * Attaches a binding to a view already inflated from this layout, using the default component.
     */
    @NonNull
    public static ListItemDeviceIconBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemDeviceIconBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Resolves the binding through the base class for this layout's id.
        return (ListItemDeviceIconBinding)bind(component, view, com.dorvovex.internetbox.R.layout.list_item_device_icon);
    }
}
