/*
 * Builds a spacer row for an Epoxy list on top of SpacerModel, with setters that return this class
 * so calls chain, and optional bound and unbound listeners around the bind cycle. A controller
 * adds the model with addTo, after which handlePreBind and handlePostBind check that its state
 * still matches what was recorded at add time, and unbind then notifies the unbound listener. The
 * two listeners count toward equals and hashCode only by whether they are set, which is how
 * Epoxy's diffing sees this model.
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

public class SpacerModel_ extends SpacerModel implements GeneratedModel<SpacerModel.SpacerHolder>, SpacerModelBuilder {
  /**
   * Called from handlePostBind after the holder is bound; null means no callback.
   */
  private OnModelBoundListener<SpacerModel_, SpacerModel.SpacerHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SpacerModel_, SpacerModel.SpacerHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // Registers the model with the controller first, so the debug validation can then record its
    // state for the later bind-time checks to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SpacerModel.SpacerHolder object, final int position) {
    // Runs before bind: if the model changed after addTo, this fails with the given message
    // instead of showing content the diff did not account for.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SpacerModel.SpacerHolder object, int position) {
    // The bound listener runs before the post-bind check, so a listener that mutates this model
    // trips the check below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SpacerModel_ onBind(OnModelBoundListener<SpacerModel_, SpacerModel.SpacerHolder> listener) {
    // onMutation lets Epoxy reject changes to a model already added to a controller, so listeners
    // must be set while the model is being built.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SpacerModel.SpacerHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SpacerModel_ onUnbind(
      OnModelUnboundListener<SpacerModel_, SpacerModel.SpacerHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each id overload forwards to the base model and narrows the return type to SpacerModel_,
   * keeping a chain of calls on this class.
   */
  @Override
  public SpacerModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SpacerModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SpacerModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SpacerModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SpacerModel_ id(@Nullable CharSequence key, @Nullable CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public SpacerModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SpacerModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SpacerModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SpacerModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SpacerModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SpacerModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SpacerModel.SpacerHolder createNewHolder() {
    // Each new view gets its own holder instance.
    return new SpacerModel.SpacerHolder();
  }

  @Override
  public SpacerModel_ reset() {
    // Clears both listeners so a reset model matches a fresh one in these fields.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SpacerModel_)) return false;
    if (!super.equals(o)) return false;
    SpacerModel_ that = (SpacerModel_) o;
    // Listeners are compared only by whether they are set: two models with different non-null
    // bound listeners are equal here, so swapping one for another is not seen as a change by the
    // diff.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, with each listener adding 1 or 0. With base hash h and only a bound listener
    // set: (31h + 1) * 31 + 0 = 961h + 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // This class has no fields of its own to print, so the braces stay empty before the base text.
    return "SpacerModel_{"
        + "}"
        + super.toString();
  }
}
