/*
 * Holds the display values for one topology row: line images, visibilities and margins, signal and
 * device images, title, subtitle resource, chevron flag and click listener. Each value has a
 * chainable setter that returns this and a plain getter, and there are optional bound and unbound
 * listeners. Every setter calls onMutation first, and handlePreBind and handlePostBind check that
 * nothing changed between adding the model and binding it, or during the bind. equals and hashCode
 * compare every display field by value, but compare listeners only by whether they are set. reset
 * puts all fields back to their defaults and then delegates to the superclass.
 */
package com.dorvovex.internetbox.ngti.internal.wlantest;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * Generated file based on {@link WlanTestTopologyEpoxyModel}. Do not modify!
 */
public class WlanTestTopologyEpoxyModel_ extends WlanTestTopologyEpoxyModel implements GeneratedModel<WlanTestTopologyEpoxyModel.WlanTestTopologyHolder>, WlanTestTopologyEpoxyModelBuilder {
    /**
     * Invoked from handlePostBind once a bind completes; null means no callback, and it is set
     * only through onBind.
     */
    private OnModelBoundListener<WlanTestTopologyEpoxyModel_, WlanTestTopologyEpoxyModel.WlanTestTopologyHolder> onModelBoundListener_epoxyGeneratedModel;
    /**
     * Invoked from unbind after the superclass unbind; null means no callback, and it is set only
     * through onUnbind.
     */
    private OnModelUnboundListener<WlanTestTopologyEpoxyModel_, WlanTestTopologyEpoxyModel.WlanTestTopologyHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // The superclass adds the model first; the next call then registers it for the
        // controller's debug check that the model is not changed after being added.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder,
                                 WlanTestTopologyEpoxyModel.WlanTestTopologyHolder object, int position) {
        // Runs before the holder is bound; the message is reported if the model's state at this
        // position differs from its state when it was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(WlanTestTopologyEpoxyModel.WlanTestTopologyHolder object, int position) {
        // The listener fires before the validation below, so a listener that changes the model
        // during the callback is caught by that check.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public WlanTestTopologyEpoxyModel_ onBind(OnModelBoundListener<WlanTestTopologyEpoxyModel_, WlanTestTopologyEpoxyModel.WlanTestTopologyHolder> listener) {
        // Replacing a listener counts as a mutation, so setting one after the model is added trips
        // the same check as changing a display field.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(WlanTestTopologyEpoxyModel.WlanTestTopologyHolder object) {
        // The superclass unbind runs first, so the unbound listener always sees a holder that has
        // already been unbound.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public WlanTestTopologyEpoxyModel_ onUnbind(OnModelUnboundListener<WlanTestTopologyEpoxyModel_, WlanTestTopologyEpoxyModel.WlanTestTopologyHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public WlanTestTopologyEpoxyModel_ topLineImageResourceId(int topLineImageResourceId) {
        // Every setter follows this order: onMutation, then store the value as given with no range
        // check, then return this so calls can be chained.
        onMutation();
        this.topLineImageResourceId = topLineImageResourceId;
        return this;
    }

    /**
     * Getters only read the field and do not call onMutation, so they are safe to call after the
     * model is added.
     */
    public int topLineImageResourceId() {
        return topLineImageResourceId;
    }

    @Override
    public WlanTestTopologyEpoxyModel_ topLineVisibility(int topLineVisibility) {
        onMutation();
        this.topLineVisibility = topLineVisibility;
        return this;
    }

    public int topLineVisibility() {
        return topLineVisibility;
    }

    @Override
    public WlanTestTopologyEpoxyModel_ topLineTopMargin(boolean topLineTopMargin) {
        onMutation();
        this.topLineTopMargin = topLineTopMargin;
        return this;
    }

    public boolean topLineTopMargin() {
        return topLineTopMargin;
    }

    @Override
    public WlanTestTopologyEpoxyModel_ signalImageResourceId(int signalImageResourceId) {
        onMutation();
        this.signalImageResourceId = signalImageResourceId;
        return this;
    }

    public int signalImageResourceId() {
        return signalImageResourceId;
    }

    @Override
    public WlanTestTopologyEpoxyModel_ connectionSignalVisibility(int connectionSignalVisibility) {
        onMutation();
        this.connectionSignalVisibility = connectionSignalVisibility;
        return this;
    }

    public int connectionSignalVisibility() {
        return connectionSignalVisibility;
    }

    @Override
    public WlanTestTopologyEpoxyModel_ deviceImageResourceId(int deviceImageResourceId) {
        onMutation();
        this.deviceImageResourceId = deviceImageResourceId;
        return this;
    }

    public int deviceImageResourceId() {
        return deviceImageResourceId;
    }

    @Override
    public WlanTestTopologyEpoxyModel_ title(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    public String title() {
        return title;
    }

    @Override
    public WlanTestTopologyEpoxyModel_ subTitleResourceId(int subTitleResourceId) {
        onMutation();
        this.subTitleResourceId = subTitleResourceId;
        return this;
    }

    public int subTitleResourceId() {
        return subTitleResourceId;
    }

    @Override
    public WlanTestTopologyEpoxyModel_ bottomLineImageResourceId(int bottomLineImageResourceId) {
        onMutation();
        this.bottomLineImageResourceId = bottomLineImageResourceId;
        return this;
    }

    public int bottomLineImageResourceId() {
        return bottomLineImageResourceId;
    }

    @Override
    public WlanTestTopologyEpoxyModel_ bottomLineVisibility(int bottomLineVisibility) {
        onMutation();
        this.bottomLineVisibility = bottomLineVisibility;
        return this;
    }

    public int bottomLineVisibility() {
        return bottomLineVisibility;
    }

    @Override
    public WlanTestTopologyEpoxyModel_ bottomLineBottomMargin(boolean bottomLineBottomMargin) {
        onMutation();
        this.bottomLineBottomMargin = bottomLineBottomMargin;
        return this;
    }

    public boolean bottomLineBottomMargin() {
        return bottomLineBottomMargin;
    }

    @Override
    public WlanTestTopologyEpoxyModel_ chevronEnabled(boolean chevronEnabled) {
        onMutation();
        this.chevronEnabled = chevronEnabled;
        return this;
    }

    public boolean chevronEnabled() {
        return chevronEnabled;
    }

    @Override
    public WlanTestTopologyEpoxyModel_ clickListener(OnModelClickListener<WlanTestTopologyEpoxyModel_, WlanTestTopologyEpoxyModel.WlanTestTopologyHolder> clickListener) {
        onMutation();
        // A null argument clears the field instead of wrapping null. A non-null model-aware
        // listener is wrapped so it can be stored in the same View.OnClickListener field as the
        // other overload.
        if (clickListener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

    @Override
    public WlanTestTopologyEpoxyModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        // This overload stores the plain listener as is, overwriting any wrapped listener set
        // through the other overload.
        this.clickListener = clickListener;
        return this;
    }

    /**
     * When the model-aware overload was used, this returns the wrapper, not the listener that was
     * passed in.
     */
    public View.OnClickListener clickListener() {
        return clickListener;
    }

    @Override
    public WlanTestTopologyEpoxyModel_ id(long id) {
        // Each id, layout, span, show and hide override delegates to the superclass and returns
        // this typed as the subclass, so a chain of calls keeps the builder type.
        super.id(id);
        return this;
    }

    @Override
    public WlanTestTopologyEpoxyModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public WlanTestTopologyEpoxyModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public WlanTestTopologyEpoxyModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public WlanTestTopologyEpoxyModel_ id(CharSequence key, CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    @Override
    public WlanTestTopologyEpoxyModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public WlanTestTopologyEpoxyModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public WlanTestTopologyEpoxyModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public WlanTestTopologyEpoxyModel_ show() {
        super.show();
        return this;
    }

    @Override
    public WlanTestTopologyEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public WlanTestTopologyEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected WlanTestTopologyEpoxyModel.WlanTestTopologyHolder createNewHolder() {
        // Supplies a fresh holder each time a new view needs one; the holder itself keeps no model
        // state.
        return new WlanTestTopologyEpoxyModel.WlanTestTopologyHolder();
    }

    @Override
    public WlanTestTopologyEpoxyModel_ reset() {
        // Both listeners are cleared along with the display fields. Each field goes back to its
        // Java default (0, false or null), and super.reset runs last.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        topLineImageResourceId = 0;
        topLineVisibility = 0;
        topLineTopMargin = false;
        signalImageResourceId = 0;
        connectionSignalVisibility = 0;
        deviceImageResourceId = 0;
        title = null;
        subTitleResourceId = 0;
        bottomLineImageResourceId = 0;
        bottomLineVisibility = 0;
        bottomLineBottomMargin = false;
        chevronEnabled = false;
        clickListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Identity is checked first, then the exact model type, then the superclass's state,
        // before any field of this model is compared.
        if (o == this) {
            return true;
        }
        if (!(o instanceof WlanTestTopologyEpoxyModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        WlanTestTopologyEpoxyModel_ that = (WlanTestTopologyEpoxyModel_) o;
        // Listeners are compared only by null or non-null. Two models that differ only in which
        // non-null bound listener they hold are equal, so swapping a listener alone does not make
        // the model look changed.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (topLineImageResourceId != that.topLineImageResourceId) {
            return false;
        }
        if (topLineVisibility != that.topLineVisibility) {
            return false;
        }
        if (topLineTopMargin != that.topLineTopMargin) {
            return false;
        }
        if (signalImageResourceId != that.signalImageResourceId) {
            return false;
        }
        if (connectionSignalVisibility != that.connectionSignalVisibility) {
            return false;
        }
        if (deviceImageResourceId != that.deviceImageResourceId) {
            return false;
        }
        // Null-safe comparison: two null titles are equal, and one null title with one non-null
        // title is not.
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (subTitleResourceId != that.subTitleResourceId) {
            return false;
        }
        if (bottomLineImageResourceId != that.bottomLineImageResourceId) {
            return false;
        }
        if (bottomLineVisibility != that.bottomLineVisibility) {
            return false;
        }
        if (bottomLineBottomMargin != that.bottomLineBottomMargin) {
            return false;
        }
        if (chevronEnabled != that.chevronEnabled) {
            return false;
        }
        // Like the bound and unbound listeners, the click listener counts only by being present,
        // so two different non-null click listeners compare equal.
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals field by field, so equal models always hash alike. Each listener adds 1
        // or 0. For example, two models that differ only in their non-null click listeners get the
        // same hash.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + topLineImageResourceId;
        result = 31 * result + topLineVisibility;
        result = 31 * result + (topLineTopMargin ? 1 : 0);
        result = 31 * result + signalImageResourceId;
        result = 31 * result + connectionSignalVisibility;
        result = 31 * result + deviceImageResourceId;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + subTitleResourceId;
        result = 31 * result + bottomLineImageResourceId;
        result = 31 * result + bottomLineVisibility;
        result = 31 * result + (bottomLineBottomMargin ? 1 : 0);
        result = 31 * result + (chevronEnabled ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the display fields and the click listener but not the bound or unbound listeners,
        // then appends the superclass's string.
        return "WlanTestTopologyEpoxyModel_{"
                + "topLineImageResourceId=" + topLineImageResourceId
                + ", topLineVisibility=" + topLineVisibility
                + ", topLineTopMargin=" + topLineTopMargin
                + ", signalImageResourceId=" + signalImageResourceId
                + ", connectionSignalVisibility=" + connectionSignalVisibility
                + ", deviceImageResourceId=" + deviceImageResourceId
                + ", title=" + title
                + ", subTitleResourceId=" + subTitleResourceId
                + ", bottomLineImageResourceId=" + bottomLineImageResourceId
                + ", bottomLineVisibility=" + bottomLineVisibility
                + ", bottomLineBottomMargin=" + bottomLineBottomMargin
                + ", chevronEnabled=" + chevronEnabled
                + ", clickListener=" + clickListener
                + "}"
                + super.toString();
    }
}
