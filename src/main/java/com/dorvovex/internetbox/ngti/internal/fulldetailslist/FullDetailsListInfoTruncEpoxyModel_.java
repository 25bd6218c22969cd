/*
 * Builds one row of the full-details list from a title and a text string, adding chainable
 * setters, optional bind and unbind listeners and change checks on top of
 * FullDetailsListInfoTruncEpoxyModel. Each setter calls onMutation before writing, so Epoxy can
 * reject changes made after the model was added to a controller. The same changes are checked
 * again before and after binding. Each view holder is a new
 * FullDetailsListEpoxyModel.FullDetailsInfo. equals and hashCode cover both strings and whether
 * each listener is set, which is what Epoxy's diffing compares.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDetailsListInfoTruncEpoxyModel_ extends FullDetailsListInfoTruncEpoxyModel

    implements GeneratedModel<FullDetailsListInfoEpoxyModel.FullDetailsInfo>, FullDetailsListInfoTruncEpoxyModelBuilder {
    /**
     * Called from handlePostBind after every bind. equals and hashCode only look at whether it is
     * set.
     */
    private OnModelBoundListener<FullDetailsListInfoTruncEpoxyModel_, FullDetailsListInfoEpoxyModel.FullDetailsInfo> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<FullDetailsListInfoTruncEpoxyModel_, FullDetailsListInfoEpoxyModel.FullDetailsInfo> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo must run first. addWithDebugValidation then records the model's state, and
        // the validateStateHasNotChangedSinceAdded calls in the bind hooks compare against that
        // record.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final FullDetailsListInfoEpoxyModel.FullDetailsInfo object, final int position) {
        // Fails the bind, using this message and position, if a setter changed the model between
        // addTo and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final FullDetailsListInfoEpoxyModel.FullDetailsInfo object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The listener runs before the check below, so a listener that changes the model is
            // caught by that check.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public FullDetailsListInfoTruncEpoxyModel_ onBind(OnModelBoundListener<FullDetailsListInfoTruncEpoxyModel_, FullDetailsListInfoEpoxyModel.FullDetailsInfo> listener) {
        // onMutation must run before the field is written, so Epoxy can reject a change to a model
        // that is already added.
        onMutation();
        onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(FullDetailsListInfoEpoxyModel.FullDetailsInfo object) {
        // The parent's unbind runs first, then the listener, if set, sees the holder being
        // released.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public FullDetailsListInfoTruncEpoxyModel_ onUnbind(OnModelUnboundListener<FullDetailsListInfoTruncEpoxyModel_, FullDetailsListInfoEpoxyModel.FullDetailsInfo> listener) {
        onMutation();
        onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public FullDetailsListInfoTruncEpoxyModel_ detailsTitle(String detailsTitle) {
        onMutation();
        this.detailsTitle = detailsTitle;
        return this;
    }

    /**
     * A plain read with no onMutation call, so it is allowed at any time, even after the model was
     * added.
     */
    public String detailsTitle() {
        return detailsTitle;
    }

    @Override
    public FullDetailsListInfoTruncEpoxyModel_ detailsText(String detailsText) {
        onMutation();
        this.detailsText = detailsText;
        return this;
    }

    public String detailsText() {
        return detailsText;
    }

    /**
     * Each id, layout, span and visibility overload passes its arguments to the parent and returns
     * this. That keeps a chain of calls typed as this class, so detailsTitle and detailsText can
     * still follow it.
     */
    @Override
    public FullDetailsListInfoTruncEpoxyModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public FullDetailsListInfoTruncEpoxyModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public FullDetailsListInfoTruncEpoxyModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public FullDetailsListInfoTruncEpoxyModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public FullDetailsListInfoTruncEpoxyModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public FullDetailsListInfoTruncEpoxyModel_ id(CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public FullDetailsListInfoTruncEpoxyModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public FullDetailsListInfoTruncEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public FullDetailsListInfoTruncEpoxyModel_ show() {
        super.show();
        return this;
    }

    @Override
    public FullDetailsListInfoTruncEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public FullDetailsListInfoTruncEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected FullDetailsListInfoEpoxyModel.FullDetailsInfo createNewHolder() {
        // Called once for each new view holder, so holders never share a FullDetailsInfo.
        return new FullDetailsListInfoEpoxyModel.FullDetailsInfo();
    }

    @Override
    public FullDetailsListInfoTruncEpoxyModel_ reset() {
        // Clears both listeners and both strings before the parent's reset, so a reused model
        // starts with nothing from its last use.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        this.detailsTitle = null;
        this.detailsText = null;
        super.reset();
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FullDetailsListInfoTruncEpoxyModel_)) return false;
        if (!super.equals(o)) return false;
        FullDetailsListInfoTruncEpoxyModel_ that = (FullDetailsListInfoTruncEpoxyModel_) o;
        // Listeners are compared by presence only. Two models holding different non-null listeners
        // still count as equal if their strings match.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        // Null-safe string comparison: two null titles are equal, and null versus "" is not.
        if (detailsTitle != null ? !detailsTitle.equals(that.detailsTitle) : that.detailsTitle != null) return false;
        if (detailsText != null ? !detailsText.equals(that.detailsText) : that.detailsText != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: 1 or 0 for each listener, the string hash for each string, 0 for null.
        // Example: parent hash 7, no listeners, title "A" (hash 65), text null gives 217, 6727,
        // 208602 and then 6466662.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (detailsTitle != null ? detailsTitle.hashCode() : 0);
        result = 31 * result + (detailsText != null ? detailsText.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the two strings are printed, followed by the parent's own text. Listeners are left
        // out.
        return "FullDetailsListInfoTruncEpoxyModel_{" +
            "detailsTitle=" + detailsTitle +
            ", detailsText=" + detailsText +
            "}" + super.toString();
    }
}
