/*
 * Holds the display state of one offline device row in an Epoxy list and exposes it through
 * chained setters and plain getters. Every setter calls onMutation before writing a field.
 * Together with the checks in addTo, handlePreBind and handlePostBind, this lets Epoxy's debug
 * validation catch a model that changed after it was added to a controller. The bound and unbound
 * listeners are kept here and run around the superclass bind cycle. equals and hashCode decide
 * whether a rebuilt row counts as changed, and reset returns every field to its default so the
 * instance can be filled again.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.dorvovex.internetbox.R;

public class FullDeviceListOfflineEpoxyModel_ extends FullDeviceListOfflineEpoxyModel implements GeneratedModel<FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder>, FullDeviceListOfflineEpoxyModelBuilder {
    /**
     * Runs after each bind. Equality and hashing look only at whether a listener is set, not at
     * which listener it is.
     */
    private OnModelBoundListener<FullDeviceListOfflineEpoxyModel_, FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<FullDeviceListOfflineEpoxyModel_, FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder> onModelUnboundListener_epoxyGeneratedModel;

    /**
     * Registers with the controller first, then hands the model to Epoxy's debug validation so the
     * bind-time checks below have a state to compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Runs before the superclass bind. If any attribute changed after addTo, the state no longer
     * matches what was recorded and validation reports this first message.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The listener runs before the second check, so a listener that mutates the model is caught
     * with the bind-call message.
     */
    @Override
    public void handlePostBind(final FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Goes through onMutation like the attribute setters, because setting or clearing a listener
     * changes hashCode.
     */
    @Override
    public FullDeviceListOfflineEpoxyModel_ onBind(
            OnModelBoundListener<FullDeviceListOfflineEpoxyModel_, FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The superclass unbind runs before the listener, so the listener sees the holder after the
     * model's own cleanup.
     */
    @Override
    public void unbind(FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public FullDeviceListOfflineEpoxyModel_ onUnbind(
            OnModelUnboundListener<FullDeviceListOfflineEpoxyModel_, FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public FullDeviceListOfflineEpoxyModel_ deviceIconResourceId(int deviceIconResourceId) {
        onMutation();
        this.deviceIconResourceId = deviceIconResourceId;
        return this;
    }

    public int deviceIconResourceId() {
        return deviceIconResourceId;
    }

    @Override
    public FullDeviceListOfflineEpoxyModel_ deviceTitle(String deviceTitle) {
        onMutation();
        this.deviceTitle = deviceTitle;
        return this;
    }

    public String deviceTitle() {
        return deviceTitle;
    }

    /**
     * A null listener clears the click handler. Otherwise the listener is wrapped into a
     * View.OnClickListener, so both overloads store the same field type. Each call makes a new
     * wrapper, so equality then depends on how the wrapper compares.
     */
    @Override
    public FullDeviceListOfflineEpoxyModel_ clickListener(
            OnModelClickListener<FullDeviceListOfflineEpoxyModel_, FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder> clickListener) {
        onMutation();
        if (clickListener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

    /**
     * Stores the plain listener directly, replacing any wrapped listener set through the other
     * overload.
     */
    @Override
    public FullDeviceListOfflineEpoxyModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public View.OnClickListener clickListener() {
        return clickListener;
    }

    @Override
    public FullDeviceListOfflineEpoxyModel_ unpaired(boolean unpaired) {
        onMutation();
        this.unpaired = unpaired;
        return this;
    }

    public boolean unpaired() {
        return unpaired;
    }

    /**
     * The id, layout, span and visibility overloads only delegate to EpoxyModel and return this
     * typed as the subclass, so builder chains keep their type.
     */
    @Override
    public FullDeviceListOfflineEpoxyModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public FullDeviceListOfflineEpoxyModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public FullDeviceListOfflineEpoxyModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public FullDeviceListOfflineEpoxyModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public FullDeviceListOfflineEpoxyModel_ id(CharSequence key, CharSequence... ids) {
        super.id(key, ids);
        return this;
    }

    @Override
    public FullDeviceListOfflineEpoxyModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public FullDeviceListOfflineEpoxyModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public FullDeviceListOfflineEpoxyModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public FullDeviceListOfflineEpoxyModel_ show() {
        super.show();
        return this;
    }

    @Override
    public FullDeviceListOfflineEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public FullDeviceListOfflineEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder createNewHolder() {
        return new FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder();
    }

    /**
     * Used when no layout was set through layout(int).
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_device_list_offline;
    }

    /**
     * Clears the listeners and attributes to Java defaults before the superclass reset, so a
     * reused instance carries nothing over from its last use.
     */
    @Override
    public FullDeviceListOfflineEpoxyModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        deviceIconResourceId = 0;
        deviceTitle = null;
        clickListener = null;
        unpaired = false;
        super.reset();
        return this;
    }

    /**
     * Listeners count only by presence. Two models with different non-null bound listeners still
     * compare equal, so Epoxy's diffing does not see swapping one listener for another as a
     * change.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FullDeviceListOfflineEpoxyModel_)) {
            return false;
        }
        if (!super.equals(o)) return false;
        FullDeviceListOfflineEpoxyModel_ that = (FullDeviceListOfflineEpoxyModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel
                == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel
                == null)) {
            return false;
        }
        if (deviceIconResourceId != that.deviceIconResourceId) {
            return false;
        }
        if (deviceTitle != null ? !deviceTitle.equals(that.deviceTitle) : that.deviceTitle != null) {
            return false;
        }
        if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
            return false;
        }
        return unpaired == that.unpaired;
    }

    /**
     * Mirrors equals field by field in the same order, folding each value in with factor 31. For
     * example, an unpaired model adds 1 in the last step where a paired one adds 0.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + deviceIconResourceId;
        result = 31 * result + (deviceTitle != null ? deviceTitle.hashCode() : 0);
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        result = 31 * result + (unpaired ? 1 : 0);
        return result;
    }

    /**
     * Leaves out both bind listeners and appends the superclass text after the closing brace.
     */
    @Override
    public String toString() {
        return "FullDeviceListOfflineEpoxyModel_{" +
                "deviceIconResourceId=" + deviceIconResourceId +
                ", deviceTitle=" + deviceTitle +
                ", clickListener=" + clickListener +
                ", unpaired=" + unpaired +
                "}" + super.toString();
    }
}
