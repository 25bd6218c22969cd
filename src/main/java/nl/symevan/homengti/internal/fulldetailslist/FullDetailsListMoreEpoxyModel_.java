/*
 * Epoxy model for a "more" row: it adds optional bound and unbound listeners, fluent setters for
 * the title, text and click listener, and value equality to the FullDetailsListMoreEpoxyModel
 * base. Each setter calls onMutation before it changes a field, and every setter returns this so
 * calls can be chained. Between being added to a controller and being bound, the model checks that
 * its state has not changed. equals and hashCode compare the title and text by value but listeners
 * only by whether they are set, so swapping one listener for another does not make two models
 * differ.
 */
package nl.symevan.homengti.internal.fulldetailslist;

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

public class FullDetailsListMoreEpoxyModel_ extends FullDetailsListMoreEpoxyModel implements GeneratedModel<FullDetailsListMoreEpoxyModel.FullDetailsMore>, FullDetailsListMoreEpoxyModelBuilder {
  /**
   * Optional callback run from handlePostBind after each bind; null means no callback.
   */
  private OnModelBoundListener<FullDetailsListMoreEpoxyModel_, FullDetailsListMoreEpoxyModel.FullDetailsMore> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FullDetailsListMoreEpoxyModel_, FullDetailsListMoreEpoxyModel.FullDetailsMore> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // Adding through the base class first and then addWithDebugValidation lets Epoxy check later
    // that the model was not changed after it joined the controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FullDetailsListMoreEpoxyModel.FullDetailsMore object, final int position) {
    // Runs before the holder is bound, so a change made to the model after addTo is reported
    // before any view gets the changed values.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FullDetailsListMoreEpoxyModel.FullDetailsMore object,
      final int position) {
    // The bound listener runs first and the state check comes after it, so a listener that changes
    // the model makes the "during the bind call" check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ onBind(
      OnModelBoundListener<FullDetailsListMoreEpoxyModel_, FullDetailsListMoreEpoxyModel.FullDetailsMore> listener) {
    // onMutation comes before the assignment so that Epoxy can reject a change to a model that is
    // already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FullDetailsListMoreEpoxyModel.FullDetailsMore object) {
    super.unbind(object);
    // super.unbind runs first, so the unbound listener sees the holder after the base class has
    // finished with it.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ onUnbind(
      OnModelUnboundListener<FullDetailsListMoreEpoxyModel_, FullDetailsListMoreEpoxyModel.FullDetailsMore> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ detailsTitle(String detailsTitle) {
    onMutation();
    this.detailsTitle = detailsTitle;
    return this;
  }

  public String detailsTitle() {
    return detailsTitle;
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ detailsText(String detailsText) {
    onMutation();
    this.detailsText = detailsText;
    return this;
  }

  public String detailsText() {
    return detailsText;
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ clickListener(
      OnModelClickListener<FullDetailsListMoreEpoxyModel_, FullDetailsListMoreEpoxyModel.FullDetailsMore> clickListener) {
    onMutation();
    // A null argument clears the listener. Otherwise the model-aware listener is wrapped into a
    // plain View.OnClickListener, so both overloads store into the same field.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ id(@Nullable CharSequence key, @Nullable CharSequence... ids) {
    super.id(key, ids);
    return this;
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FullDetailsListMoreEpoxyModel.FullDetailsMore createNewHolder() {
    return new FullDetailsListMoreEpoxyModel.FullDetailsMore();
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ reset() {
    // Clears both bound listeners and all three attributes before the base reset, leaving the
    // model as it was before any setter ran.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    detailsTitle = null;
    detailsText = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FullDetailsListMoreEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FullDetailsListMoreEpoxyModel_ that = (FullDetailsListMoreEpoxyModel_) o;
    // For listeners, equals checks only that both sides are null or both are non-null. Two models
    // whose click listeners are different objects still compare equal as long as each has one.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (detailsTitle != null ? !detailsTitle.equals(that.detailsTitle) : that.detailsTitle != null) {
      return false;
    }
    if (detailsText != null ? !detailsText.equals(that.detailsText) : that.detailsText != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 to the hash, which matches equals. Title and text add their own
    // hashes, and a null value adds 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (detailsTitle != null ? detailsTitle.hashCode() : 0);
    result = 31 * result + (detailsText != null ? detailsText.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Bound and unbound listeners are left out of the text. The base model's description is
    // appended after the closing brace.
    return "FullDetailsListMoreEpoxyModel_{"
        + "detailsTitle=" + detailsTitle
        + ", detailsText=" + detailsText
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }
}
