/*
 * Concrete direction row model that the controller instantiates; it adds setters, optional bind
 * and unbind listeners, and value-based equals and hashCode on top of
 * BoosterReceptionDirectionModel. Every setter calls onMutation before writing, and the pre-bind
 * and post-bind hooks compare the model with its state when it was added, so a model must not be
 * changed once addTo has put it in a controller. equals and hashCode cover the three display
 * values and whether each listener is set; Epoxy uses them to decide whether a row with the same
 * id must be rebound.
 */
package com.dorvovex.internetbox.ngti.internal.booster.reception;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class BoosterReceptionDirectionModel_ extends BoosterReceptionDirectionModel
        implements GeneratedModel<BoosterReceptionDirectionModel.DirectionHolder>, BoosterReceptionDirectionModelBuilder {
    /**
     * Optional; null means no callback. Only whether it is set takes part in equals and hashCode.
     */
    private OnModelBoundListener<BoosterReceptionDirectionModel_, BoosterReceptionDirectionModel.DirectionHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<BoosterReceptionDirectionModel_, BoosterReceptionDirectionModel.DirectionHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After the base class adds the model, this records the state that
        // validateStateHasNotChangedSinceAdded later compares against.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final BoosterReceptionDirectionModel.DirectionHolder object, final
    int position) {
        // Runs before bind: if a setter was called after addTo, this check fails with the message
        // below and the row's position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final BoosterReceptionDirectionModel.DirectionHolder object, int position) {
        // The listener runs after bind, so the check that follows also catches a listener that
        // changes the model.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public BoosterReceptionDirectionModel_ onBind(
            OnModelBoundListener<BoosterReceptionDirectionModel_, BoosterReceptionDirectionModel.DirectionHolder> listener) {
        // onMutation comes before the write, so changing a model that is already in a controller
        // is reported rather than silently applied.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(BoosterReceptionDirectionModel.DirectionHolder object) {
        // The base unbind runs first, so the listener sees the holder as the base class left it.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public BoosterReceptionDirectionModel_ onUnbind(
            OnModelUnboundListener<BoosterReceptionDirectionModel_, BoosterReceptionDirectionModel.DirectionHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public BoosterReceptionDirectionModel_ directionText(String directionText) {
        onMutation();
        this.directionText = directionText;
        return this;
    }

    /**
     * Getters read the same fields that bind shows; they skip onMutation because they change
     * nothing.
     */
    public String directionText() {
        return directionText;
    }

    @Override
    public BoosterReceptionDirectionModel_ signalText(String signalText) {
        onMutation();
        this.signalText = signalText;
        return this;
    }

    public String signalText() {
        return signalText;
    }

    @Override
    public BoosterReceptionDirectionModel_ isSignalGreen(Boolean isSignalGreen) {
        onMutation();
        this.isSignalGreen = isSignalGreen;
        return this;
    }

    public Boolean isSignalGreen() {
        return isSignalGreen;
    }

    @Override
    public BoosterReceptionDirectionModel_ id(long id) {
        // The id, layout, span and visibility overrides only narrow the return type to this class,
        // so chains keep access to the row's own setters.
        super.id(id);
        return this;
    }

    @Override
    public BoosterReceptionDirectionModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public BoosterReceptionDirectionModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public BoosterReceptionDirectionModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BoosterReceptionDirectionModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public BoosterReceptionDirectionModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public BoosterReceptionDirectionModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public BoosterReceptionDirectionModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public BoosterReceptionDirectionModel_ show() {
        super.show();
        return this;
    }

    @Override
    public BoosterReceptionDirectionModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public BoosterReceptionDirectionModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected BoosterReceptionDirectionModel.DirectionHolder createNewHolder() {
        // Gives Epoxy a new DirectionHolder for each row view it creates.
        return new BoosterReceptionDirectionModel.DirectionHolder();
    }

    @Override
    public BoosterReceptionDirectionModel_ reset() {
        // Clears this class's listeners and values before super.reset, which returns the model to
        // the state of a new instance.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        this.directionText = null;
        this.signalText = null;
        this.isSignalGreen = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BoosterReceptionDirectionModel_)) return false;
        if (!super.equals(o)) return false;
        BoosterReceptionDirectionModel_ that = (BoosterReceptionDirectionModel_) o;
        // Listeners count only by presence, so replacing one listener with another is not a
        // change; the values are compared with equals, and null matches only null.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel
                == null)) {
            return false;
        }
        if (directionText != null ? !directionText.equals(that.directionText) : that.directionText != null) {
            return false;
        }
        if (signalText != null ? !signalText.equals(that.signalText) : that.signalText != null) {
            return false;
        }
        if (isSignalGreen != null ? !isSignalGreen.equals(that.isSignalGreen) : that.isSignalGreen != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Uses the same fields as equals, combined with the multiply-by-31 step; a listener adds 1
        // if set and 0 if not, so equal models hash alike.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (directionText != null ? directionText.hashCode() : 0);
        result = 31 * result + (signalText != null ? signalText.hashCode() : 0);
        result = 31 * result + (isSignalGreen != null ? isSignalGreen.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The listeners are left out of the text, and the base class string is appended after the
        // closing brace.
        return "BoosterReceptionDirectionModel_{" +
                "directionText=" + directionText +
                ", signalText=" + signalText +
                ", isSignalGreen=" + isSignalGreen +
                "}" + super.toString();
    }
}
