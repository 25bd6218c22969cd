/*
 * Concrete DeviceInfoModel that a controller can add. Setters write detailsTitle and detailsText
 * through onMutation(), addTo records a baseline, and handlePreBind and handlePostBind compare
 * against it to catch changes made after adding or during binding. Optional bound and unbound
 * listeners run around the base bind and unbind. equals, hashCode and toString cover the two
 * strings, and equals and hashCode also cover whether each listener is set.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class DeviceInfoModel_ extends DeviceInfoModel
        implements GeneratedModel<DeviceInfoModel.DeviceInfoHolder>,
        DeviceInfoModelBuilder {
    /**
     * Null when no listener is registered; reset clears both.
     */
    private OnModelBoundListener<DeviceInfoModel_, DeviceInfoModel.DeviceInfoHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<DeviceInfoModel_, DeviceInfoModel.DeviceInfoHolder> onModelUnboundListener_epoxyGeneratedModel;

    public DeviceInfoModel_() {
        super();
    }

    /**
     * Order matters: the model is added first and only then is its state recorded for later
     * validation.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Fails when the state recorded by addTo no longer matches, for example after detailsTitle was
     * set again with a different value.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, DeviceInfoModel.DeviceInfoHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The listener runs first and the check second, so changes made inside the listener are
     * reported too.
     */
    @Override
    public void handlePostBind(final DeviceInfoModel.DeviceInfoHolder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public DeviceInfoModel_ onBind(OnModelBoundListener<DeviceInfoModel_, DeviceInfoModel.DeviceInfoHolder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The unbound listener only runs after the base class has unbound the holder.
     */
    @Override
    public void unbind(DeviceInfoModel.DeviceInfoHolder object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public DeviceInfoModel_ onUnbind(OnModelUnboundListener<DeviceInfoModel_, DeviceInfoModel.DeviceInfoHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Strings are compared with equals, so setting an equal title again still leaves the model
     * equal to its earlier state.
     */
    @Override
    public DeviceInfoModel_ detailsTitle(String detailsTitle) {
        onMutation();
        this.detailsTitle = detailsTitle;
        return this;
    }

    public String detailsTitle() {
        return detailsTitle;
    }

    @Override
    public DeviceInfoModel_ detailsText(String detailsText) {
        onMutation();
        this.detailsText = detailsText;
        return this;
    }

    public String detailsText() {
        return detailsText;
    }

    /**
     * The id, layout, span size and visibility overrides only return this class, so chains keep
     * their type.
     */
    @Override
    public DeviceInfoModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DeviceInfoModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public DeviceInfoModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public DeviceInfoModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DeviceInfoModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public DeviceInfoModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public DeviceInfoModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public DeviceInfoModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public DeviceInfoModel_ show() {
        super.show();
        return this;
    }

    @Override
    public DeviceInfoModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public DeviceInfoModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected DeviceInfoModel.DeviceInfoHolder createNewHolder() {
        return new DeviceInfoModel.DeviceInfoHolder();
    }

    /**
     * Clears both listeners and both strings, then the base state, and returns the same instance.
     */
    @Override
    public DeviceInfoModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.detailsTitle = null;
        this.detailsText = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DeviceInfoModel_)) return false;
        if (!super.equals(o)) return false;
        DeviceInfoModel_ that = (DeviceInfoModel_) o;
        // Only whether each listener is present is compared, not which listener it is.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (detailsTitle != null ? !detailsTitle.equals(that.detailsTitle) : that.detailsTitle != null)
            return false;
        if (detailsText != null ? !detailsText.equals(that.detailsText) : that.detailsText != null)
            return false;
        return true;
    }

    /**
     * Example with a base hash of 0, no listeners, detailsTitle "a" (hash 97) and detailsText
     * null: 0, 0, then 97, then 3007.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (detailsTitle != null ? detailsTitle.hashCode() : 0);
        result = 31 * result + (detailsText != null ? detailsText.hashCode() : 0);
        return result;
    }

    /**
     * Listeners are not printed, and the base class's string follows the closing brace.
     */
    @Override
    public String toString() {
        return "DeviceInfoModel_{" +
                "detailsTitle=" + detailsTitle +
                ", detailsText=" + detailsText +
                "}" + super.toString();
    }
}
