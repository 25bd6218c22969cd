/*
 * Concrete info-row model that adds listener fields, chained setters and the equality rules Epoxy
 * uses to compare rows. Every setter calls onMutation before writing, so a change made after the
 * model was added to a controller is caught. The pre-bind and post-bind hooks check that the model
 * still matches its state at add time. equals and hashCode compare the two strings but only
 * whether each listener is set, so swapping one listener for another does not count as a change.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDetailsListInfoEpoxyModel_ extends FullDetailsListInfoEpoxyModel implements GeneratedModel<FullDetailsListInfoEpoxyModel.FullDetailsInfo>, FullDetailsListInfoEpoxyModelBuilder {
  /**
   * Optional callback run after each bind; equality looks only at whether it is null.
   */
  private OnModelBoundListener<FullDetailsListInfoEpoxyModel_, FullDetailsInfo> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FullDetailsListInfoEpoxyModel_, FullDetailsInfo> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Turns on the debug checks that validateStateHasNotChangedSinceAdded later relies on.
    addWithDebugValidation(controller);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FullDetailsInfo object,
      final int position) {
    // Fails if a setter was called between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void handlePostBind(final FullDetailsInfo object, final int position) {
    // The listener runs after bind has filled the views, and the check that follows catches a
    // listener that changes this model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FullDetailsListInfoEpoxyModel_ onBind(
      OnModelBoundListener<FullDetailsListInfoEpoxyModel_, FullDetailsInfo> listener) {
    // Checks that the model has not been added yet before the field is written.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FullDetailsInfo object) {
    // The base unbind runs first, and the listener sees the holder after that.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FullDetailsListInfoEpoxyModel_ onUnbind(
      OnModelUnboundListener<FullDetailsListInfoEpoxyModel_, FullDetailsInfo> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FullDetailsListInfoEpoxyModel_ detailsTitle(String detailsTitle) {
    onMutation();
    this.detailsTitle = detailsTitle;
    return this;
  }

  /**
   * Plain getter without onMutation, so it may be called after the model has been added.
   */
  public String detailsTitle() {
    return this.detailsTitle;
  }

  @Override
  public FullDetailsListInfoEpoxyModel_ detailsText(String detailsText) {
    onMutation();
    this.detailsText = detailsText;
    return this;
  }

  public String detailsText() {
    return this.detailsText;
  }

  @Override
  public FullDetailsListInfoEpoxyModel_ id(long id) {
    // The id overloads pass straight to the base model and only narrow the return type for
    // chaining.
    super.id(id);
    return this;
  }

  @Override
  public FullDetailsListInfoEpoxyModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FullDetailsListInfoEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FullDetailsListInfoEpoxyModel_ id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public FullDetailsListInfoEpoxyModel_ id(@Nullable CharSequence id, @Nullable CharSequence... keys) {
    super.id(id, keys);
    return this;
  }

  @Override
  public FullDetailsListInfoEpoxyModel_ id(@Nullable CharSequence id, long idSuffix) {
    super.id(id, idSuffix);
    return this;
  }

  @Override
  public FullDetailsListInfoEpoxyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FullDetailsListInfoEpoxyModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FullDetailsListInfoEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FullDetailsListInfoEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FullDetailsListInfoEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FullDetailsInfo createNewHolder() {
    // One new holder per view, with fields that stay empty until the view is bound.
    return new FullDetailsInfo();
  }

  @Override
  public FullDetailsListInfoEpoxyModel_ reset() {
    // Returns the model to a blank state, and the base reset clears the rest.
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
    if (!(o instanceof FullDetailsListInfoEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FullDetailsListInfoEpoxyModel_ that = (FullDetailsListInfoEpoxyModel_) o;
    // Only the presence of each listener is compared, not which one. For example, two models with
    // different onBind lambdas but the same strings are equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (detailsTitle != null ? !detailsTitle.equals(that.detailsTitle) : that.detailsTitle != null) return false;
    if (detailsText != null ? !detailsText.equals(that.detailsText) : that.detailsText != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener counts as 1 or 0, so equal models give equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (detailsTitle != null ? detailsTitle.hashCode() : 0);
    result = 31 * result + (detailsText != null ? detailsText.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Leaves out the listeners and appends the base model's description.
    return "FullDetailsListInfoEpoxyModel_{"
        + "detailsTitle=" + detailsTitle
        + ", detailsText=" + detailsText
        + "}"
        + super.toString();
  }
}
