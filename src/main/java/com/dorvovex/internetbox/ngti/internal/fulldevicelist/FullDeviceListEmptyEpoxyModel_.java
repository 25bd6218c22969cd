/*
 * Concrete Epoxy model for the empty-list row, adding optional bind and unbind listeners to the
 * layout-only base. Each setter either calls onMutation or goes through the base setter, then
 * returns this, so the controller can catch changes made after the model was added. handlePreBind
 * and handlePostBind check that the state has not changed around binding. equals and hashCode look
 * only at whether each listener is set, so swapping one listener for another does not count as a
 * model change when diffing.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDeviceListEmptyEpoxyModel_ extends FullDeviceListEmptyEpoxyModel implements GeneratedModel<Object>, FullDeviceListEmptyEpoxyModelBuilder {
    /**
     * Optional, and null means no callback. It is set by onBind and cleared by reset.
     */
    private OnModelBoundListener<FullDeviceListEmptyEpoxyModel_, Object> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<FullDeviceListEmptyEpoxyModel_, Object> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state as it is added, so the later validate calls can detect
        // mutation.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final Object dataBinding, final int position) {
        // Runs before the view is bound and fails if the model changed after being added to the
        // controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final Object dataBinding, final int position) {
        // The listener runs before the second validation, so a listener that mutates the model is
        // caught there.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBinding, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public FullDeviceListEmptyEpoxyModel_ onBind(OnModelBoundListener<FullDeviceListEmptyEpoxyModel_, Object> onModelBoundListener) {
        // onMutation comes before the assignment so that changing a listener after the model has
        // been added is flagged rather than applied without notice.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public void unbind(Object dataBinding) {
        // Base unbind runs first, then the optional listener.
        super.unbind(dataBinding);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBinding);
        }
    }

    @Override
    public FullDeviceListEmptyEpoxyModel_ onUnbind(OnModelUnboundListener<FullDeviceListEmptyEpoxyModel_, Object> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    public FullDeviceListEmptyEpoxyModel_() {
        super();
    }

    @Override
    public FullDeviceListEmptyEpoxyModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public FullDeviceListEmptyEpoxyModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public FullDeviceListEmptyEpoxyModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public FullDeviceListEmptyEpoxyModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public FullDeviceListEmptyEpoxyModel_ id(CharSequence key,
                                             CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public FullDeviceListEmptyEpoxyModel_ id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public FullDeviceListEmptyEpoxyModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public FullDeviceListEmptyEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public FullDeviceListEmptyEpoxyModel_ show() {
        super.show();
        return this;
    }

    @Override
    public FullDeviceListEmptyEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public FullDeviceListEmptyEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public FullDeviceListEmptyEpoxyModel_ reset() {
        // Listeners are cleared before super.reset restores the base state, so a reset model keeps
        // no callbacks.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FullDeviceListEmptyEpoxyModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FullDeviceListEmptyEpoxyModel_ that = (FullDeviceListEmptyEpoxyModel_) o;
        // Only whether a listener is present is compared, not which one, so models whose listeners
        // are distinct lambda instances still compare equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each listener adds 1 or 0. For example, with only a bind listener set
        // the result is (31*base+1)*31+0.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // This class adds no fields of its own to print, so the braces stay empty ahead of the
        // base description.
        return "FullDeviceListEmptyEpoxyModel_{"
            + "}"
            + super.toString();
    }
}
