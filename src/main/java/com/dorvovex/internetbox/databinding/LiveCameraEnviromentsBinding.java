/*
 * Declares the binding for the live_camera_enviroments layout: thirteen views captured at
 * construction and exposed as final fields, plus one bindable CameraTileViewHolder. A concrete
 * subclass supplies setViewHolder and fills the fields through the protected constructor. The
 * static inflate and bind methods create or attach an instance for that layout, using
 * DataBindingUtil's default component when none is given.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.weldenor.camerastreamlibrary.viewholders.CameraTileViewHolder;

/**
 * Every view field is final, so each one keeps pointing to the same view for the life of the
 * binding.
 */
public abstract class LiveCameraEnviromentsBinding extends ViewDataBinding {

    @NonNull
    public final TextView humidity;
    @NonNull
    public final TextView humidityDescription;
    @NonNull
    public final ImageView humidityIcon;
    @NonNull
    public final TextView humidityPercentage;
    @NonNull
    public final TextView ilumination;
    @NonNull
    public final TextView iluminationDescription;
    @NonNull
    public final ImageView iluminationIcon;
    @NonNull
    public final TextView iluminationPercentage;
    @NonNull
    public final TextView temperature;
    @NonNull
    public final TextView temperatureDegrees;
    @NonNull
    public final TextView temperatureDescription;
    @NonNull
    public final ImageView temperatureIcon;
    @NonNull
    public final View topLine;

    /**
     * Last holder passed to setViewHolder, returned by getViewHolder.
     */
    @Bindable
    protected CameraTileViewHolder mViewHolder;

    /**
     * Each view argument is stored unchanged in the field of the same name, and _localFieldCount
     * goes to the superclass as the number of observable local fields.
     */
    protected LiveCameraEnviromentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView humidity, TextView humidityDescription, ImageView humidityIcon,
        TextView humidityPercentage, TextView ilumination, TextView iluminationDescription,
        ImageView iluminationIcon, TextView iluminationPercentage, TextView temperature,
        TextView temperatureDegrees, TextView temperatureDescription, ImageView temperatureIcon,
        View topLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.humidity = humidity;
        this.humidityDescription = humidityDescription;
        this.humidityIcon = humidityIcon;
        this.humidityPercentage = humidityPercentage;
        this.ilumination = ilumination;
        this.iluminationDescription = iluminationDescription;
        this.iluminationIcon = iluminationIcon;
        this.iluminationPercentage = iluminationPercentage;
        this.temperature = temperature;
        this.temperatureDegrees = temperatureDegrees;
        this.temperatureDescription = temperatureDescription;
        this.temperatureIcon = temperatureIcon;
        this.topLine = topLine;
    }

    /**
     * Subclasses store the holder and schedule a rebind of the layout's views.
     */
    public abstract void setViewHolder(@Nullable CameraTileViewHolder ViewHolder);

    @Nullable
    public CameraTileViewHolder getViewHolder() {
        return mViewHolder;
    }

    /**
     * Shorthand that supplies the default binding component.
     */
    @NonNull
    public static LiveCameraEnviromentsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveCameraEnviromentsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root, attaching it only when attachToRoot is true, and casts
        // the result to this type.
        return (LiveCameraEnviromentsBinding)androidx.databinding.ViewDataBinding.<LiveCameraEnviromentsBinding>inflateInternal(inflater, com.dorvovex.internetbox.R.layout.live_camera_enviroments, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, for callers that add the view themselves.
     */
    @NonNull
    public static LiveCameraEnviromentsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveCameraEnviromentsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (LiveCameraEnviromentsBinding)androidx.databinding.ViewDataBinding.<LiveCameraEnviromentsBinding>inflateInternal(inflater, com.dorvovex.internetbox.R.layout.live_camera_enviroments, null, false, component);
    }
    /**
     * Attaches a binding to a view already inflated from this layout, using the default component.
     */
    @NonNull
    public static LiveCameraEnviromentsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveCameraEnviromentsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Resolves the binding through the base class for this layout's id.
        return (LiveCameraEnviromentsBinding)bind(component, view, com.dorvovex.internetbox.R.layout.live_camera_enviroments);
    }
}
