/*
 * Adds setters that return this class, bind callbacks and Epoxy's state checks on top of
 * UnpairModel for the unpair row. addTo registers the model with a controller, handlePreBind and
 * handlePostBind confirm it has not changed since then, UnpairModel's bind sets the button
 * listener, and unbind removes it before the unbound listener runs. Both clickListener setters
 * write the single clickListener field that UnpairModel hands to the button. equals and hashCode
 * count the three listeners only by whether they are set.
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

public class UnpairModel_ extends UnpairModel implements GeneratedModel<UnpairModel.UnpairHolder>, UnpairModelBuilder {
  /**
   * Run after the button is bound; null means no callback.
   */
  private OnModelBoundListener<UnpairModel_, UnpairModel.UnpairHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<UnpairModel_, UnpairModel.UnpairHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records this model's state after adding so the bind-time checks have something to compare
    // with.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final UnpairModel.UnpairHolder object, final int position) {
    // Stops a model that was changed after addTo from binding with content the diff did not
    // account for.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final UnpairModel.UnpairHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Invoked before the post-bind check, so mutating the model inside this listener makes that
      // check fail.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public UnpairModel_ onBind(OnModelBoundListener<UnpairModel_, UnpairModel.UnpairHolder> listener) {
    // onMutation guards against changes once the model is in a controller, so setters belong in
    // the build step.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(UnpairModel.UnpairHolder object) {
    // The button loses its click listener before the unbound listener is called.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public UnpairModel_ onUnbind(
      OnModelUnboundListener<UnpairModel_, UnpairModel.UnpairHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public UnpairModel_ clickListener(
      OnModelClickListener<UnpairModel_, UnpairModel.UnpairHolder> clickListener) {
    onMutation();
    // Null clears the listener; otherwise the wrapper turns button clicks into calls that also
    // carry this model and the clicked view.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public UnpairModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    // Replaces any wrapped listener set through the other overload, since both write the same
    // field.
    this.clickListener = clickListener;
    return this;
  }

  /**
   * Returns the wrapper, not the original OnModelClickListener, when the other setter was used.
   */
  public View.OnClickListener clickListener() {
    return clickListener;
  }

  /**
   * Each id overload forwards to the base model and narrows the return type to UnpairModel_, so a
   * chain keeps access to clickListener.
   */
  @Override
  public UnpairModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public UnpairModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public UnpairModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public UnpairModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public UnpairModel_ id(@Nullable CharSequence key, @Nullable CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public UnpairModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public UnpairModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public UnpairModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public UnpairModel_ show() {
    super.show();
    return this;
  }

  @Override
  public UnpairModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public UnpairModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected UnpairModel.UnpairHolder createNewHolder() {
    // Each new view gets its own holder instance.
    return new UnpairModel.UnpairHolder();
  }

  @Override
  public UnpairModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    // The click listener is also cleared, so a reset model has no click action until one is set
    // again.
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof UnpairModel_)) return false;
    if (!super.equals(o)) return false;
    UnpairModel_ that = (UnpairModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    // A click listener counts only by presence, matching the DoNotHash option: models that differ
    // only in which listener they hold are equal, so the diff treats them as unchanged.
    if ((clickListener == null) != (that.clickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // With base hash h and only a click listener set: ((31h + 0) * 31 + 0) * 31 + 1 = 29791h + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the listener with its own toString, followed by the base model's text.
    return "UnpairModel_{"
        + "clickListener=" + clickListener
        + "}"
        + super.toString();
  }
}
