/*
 * Concrete, configurable form of CurrentNodeModel that an Epoxy controller can hold. Chained
 * setters fill the base class's currentNode, subTitle and onNodeClickListener fields, and
 * lifecycle hooks run optional bound and unbound listeners around binding. Every setter calls
 * onMutation() before writing. addTo records the model's state, so the checks in handlePreBind and
 * handlePostBind can detect later changes. equals and hashCode cover the same state, which both
 * that validation and Epoxy's diffing compare.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;

public class CurrentNodeModel_ extends CurrentNodeModel
        implements GeneratedModel<CurrentNodeModel.CurrentNodeHolder>,
        CurrentNodeModelBuilder {
    /**
     * Optional callbacks set through onBind and onUnbind, where null means no callback. They count
     * in equals and hashCode only by whether they are set.
     */
    private OnModelBoundListener<CurrentNodeModel_, CurrentNodeModel.CurrentNodeHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CurrentNodeModel_, CurrentNodeModel.CurrentNodeHolder> onModelUnboundListener_epoxyGeneratedModel;

    public CurrentNodeModel_() {
        super();
    }

    /**
     * super.addTo registers the model with the controller first; addWithDebugValidation then
     * records its state so later checks have a baseline.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Runs just before binding and fails if a setter changed the model after it was added.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, CurrentNodeModel.CurrentNodeHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener runs first and the check runs last, so a listener that changes the model
     * is also caught.
     */
    @Override
    public void handlePostBind(final CurrentNodeModel.CurrentNodeHolder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Replacing the listener goes through onMutation like any attribute, since whether it is set
     * is part of the hashed state.
     */
    @Override
    public CurrentNodeModel_ onBind(OnModelBoundListener<CurrentNodeModel_, CurrentNodeModel.CurrentNodeHolder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The base unbind runs first; only then does the unbound listener, if any, receive the holder.
     */
    @Override
    public void unbind(CurrentNodeModel.CurrentNodeHolder object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public CurrentNodeModel_ onUnbind(OnModelUnboundListener<CurrentNodeModel_, CurrentNodeModel.CurrentNodeHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The node is compared with equals, so a new but equal node does not make the model differ.
     */
    @Override
    public CurrentNodeModel_ currentNode(TopologyNodeViewItem currentNode) {
        onMutation();
        this.currentNode = currentNode;
        return this;
    }

    public TopologyNodeViewItem currentNode() {
        return currentNode;
    }

    @Override
    public CurrentNodeModel_ subTitle(int subTitle) {
        onMutation();
        this.subTitle = subTitle;
        return this;
    }

    public int subTitle() {
        return subTitle;
    }

    /**
     * A model-aware listener is wrapped in WrappedEpoxyModelClickListener so it fits the same
     * View.OnClickListener field as the plain overload. Null clears the field instead of being
     * wrapped.
     */
    @Override
    public CurrentNodeModel_ onNodeClickListener(OnModelClickListener<CurrentNodeModel_, CurrentNodeModel.CurrentNodeHolder> onNodeClickListener) {
        onMutation();
        if (onNodeClickListener == null) {
            this.onNodeClickListener = null;
        } else {
            this.onNodeClickListener = new WrappedEpoxyModelClickListener<>(onNodeClickListener);
        }
        return this;
    }

    @Override
    public CurrentNodeModel_ onNodeClickListener(View.OnClickListener onNodeClickListener) {
        onMutation();
        this.onNodeClickListener = onNodeClickListener;
        return this;
    }

    public View.OnClickListener onNodeClickListener() {
        return onNodeClickListener;
    }

    /**
     * Each id overload defers to EpoxyModel and only narrows the return type, so chaining keeps
     * the concrete class.
     */
    @Override
    public CurrentNodeModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CurrentNodeModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CurrentNodeModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CurrentNodeModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CurrentNodeModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public CurrentNodeModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CurrentNodeModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public CurrentNodeModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public CurrentNodeModel_ show() {
        super.show();
        return this;
    }

    @Override
    public CurrentNodeModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CurrentNodeModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * Creates the empty holder that Epoxy attaches to this row's view.
     */
    @Override
    protected CurrentNodeModel.CurrentNodeHolder createNewHolder() {
        return new CurrentNodeModel.CurrentNodeHolder();
    }

    /**
     * Returns every field this class sets to its default before super.reset() clears the base
     * state, so a reused instance starts out like a new one.
     */
    @Override
    public CurrentNodeModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.currentNode = null;
        this.subTitle = 0;
        this.onNodeClickListener = null;
        super.reset();
        return this;
    }

    /**
     * Requires the same concrete class and equal base state before comparing this class's fields.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CurrentNodeModel_)) return false;
        if (!super.equals(o)) return false;
        CurrentNodeModel_ that = (CurrentNodeModel_) o;
        // Listeners are compared only for presence, so swapping one bound listener for another
        // leaves two models equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (currentNode != null ? !currentNode.equals(that.currentNode) : that.currentNode != null)
            return false;
        if (subTitle != that.subTitle) return false;
        if (onNodeClickListener != null ? !onNodeClickListener.equals(that.onNodeClickListener) : that.onNodeClickListener != null)
            return false;
        return true;
    }

    /**
     * Mirrors equals field by field with the usual multiply-by-31 fold, and int overflow simply
     * wraps. Example with a base hash of 0, only a bound listener set and subTitle 5: 1, then 31,
     * 961, 29796, and finally 923676.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (currentNode != null ? currentNode.hashCode() : 0);
        result = 31 * result + subTitle;
        result = 31 * result + (onNodeClickListener != null ? onNodeClickListener.hashCode() : 0);
        return result;
    }

    /**
     * Leaves out the bound and unbound listeners and appends the base class's string.
     */
    @Override
    public String toString() {
        return "CurrentNodeModel_{" +
                "currentNode=" + currentNode +
                ", subTitle=" + subTitle +
                ", onNodeClickListener=" + onNodeClickListener +
                "}" + super.toString();
    }
}
