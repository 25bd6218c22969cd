/*
 * Concrete, chainable form of the truncating details row that the info section builds and adds to
 * the controller. Each setter calls onMutation before recording the title, text or a listener, so
 * the library can notice a change to a model that was already added. Binding runs in order:
 * handlePreBind checks the model against its state when added, the inherited bind fills and
 * truncates the view, then handlePostBind fires the bound listener and checks again. equals and
 * hashCode cover title, text and whether each listener is set.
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

public class FullDetailsListInfoTruncEpoxyModel_ extends FullDetailsListInfoTruncEpoxyModel
    implements GeneratedModel<FullDetailsListInfoEpoxyModel.FullDetailsInfo>, FullDetailsListInfoTruncEpoxyModelBuilder {
  /**
   * Optional callback run after each bind; null means none, and only whether it is set counts in
   * equals and hashCode.
   */
  private OnModelBoundListener<FullDetailsListInfoTruncEpoxyModel_, FullDetailsListInfoEpoxyModel.FullDetailsInfo> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Optional callback run after the inherited unbind; null means none.
   */
  private OnModelUnboundListener<FullDetailsListInfoTruncEpoxyModel_, FullDetailsListInfoEpoxyModel.FullDetailsInfo> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public FullDetailsListInfoTruncEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FullDetailsListInfoTruncEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FullDetailsListInfoTruncEpoxyModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FullDetailsListInfoTruncEpoxyModel_ id(@Nullable CharSequence key, long id1) {
    super.id(key, id1);
    return this;
  }

  @Override
  public FullDetailsListInfoTruncEpoxyModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FullDetailsListInfoTruncEpoxyModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FullDetailsListInfoTruncEpoxyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Adds through the parent first, then hands the model to the library's debug validation, which
    // the bind hooks below use to detect later changes.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FullDetailsListInfoEpoxyModel.FullDetailsInfo object, final int position) {
    // Runs before the view is filled and fails if the model's state differs from when it was
    // added, catching setters called after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FullDetailsListInfoEpoxyModel.FullDetailsInfo object,
      final int position) {
    // The listener fires only after the inherited bind has filled and truncated the text, so it
    // sees the final view state.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked again after the listener, so a listener that changes this model during bind is
    // caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FullDetailsListInfoTruncEpoxyModel_ onBind(
      OnModelBoundListener<FullDetailsListInfoTruncEpoxyModel_, FullDetailsListInfoEpoxyModel.FullDetailsInfo> listener) {
    // onMutation comes before the assignment so a change to a model already added to a controller
    // is reported rather than silently applied.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FullDetailsListInfoEpoxyModel.FullDetailsInfo object) {
    super.unbind(object);
    // The listener runs after the parent's unbind, so it sees the holder already unbound.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FullDetailsListInfoTruncEpoxyModel_ onUnbind(
      OnModelUnboundListener<FullDetailsListInfoTruncEpoxyModel_, FullDetailsListInfoEpoxyModel.FullDetailsInfo> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public FullDetailsListInfoTruncEpoxyModel_ detailsTitle(String detailsTitle) {
    // Title and text feed the inherited bind and both take part in equals, so changing either
    // makes the row count as changed.
    onMutation();
    this.detailsTitle = detailsTitle;
    return this;
  }

  public String detailsTitle() {
    return this.detailsTitle;
  }

  public FullDetailsListInfoTruncEpoxyModel_ detailsText(String detailsText) {
    onMutation();
    this.detailsText = detailsText;
    return this;
  }

  public String detailsText() {
    return this.detailsText;
  }

  @Override
  public FullDetailsListInfoTruncEpoxyModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  public FullDetailsListInfoTruncEpoxyModel_ show() {
    super.show();
    return this;
  }

  public FullDetailsListInfoTruncEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  public FullDetailsListInfoTruncEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FullDetailsListInfoEpoxyModel.FullDetailsInfo createNewHolder() {
    // Each row gets a fresh holder of the same type as the plain details row; only bind differs.
    return new FullDetailsListInfoEpoxyModel.FullDetailsInfo();
  }

  @Override
  public FullDetailsListInfoTruncEpoxyModel_ reset() {
    // Clears every field set in this class before the parent resets its own, leaving a blank
    // model.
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
    if (!(o instanceof FullDetailsListInfoTruncEpoxyModel_)) return false;
    // Parent equality covers inherited state such as the id before this class's fields are
    // compared.
    if (!super.equals(o)) return false;
    FullDetailsListInfoTruncEpoxyModel_ that = (FullDetailsListInfoTruncEpoxyModel_) o;
    // Comparing only whether each listener is set means two rows with different listener instances
    // but equal text still count as equal.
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
    return true;
  }

  @Override
  public int hashCode() {
    // Follows equals field by field, so equal models share a hash; the change checks around bind
    // compare this value.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (detailsTitle != null ? detailsTitle.hashCode() : 0);
    result = 31 * result + (detailsText != null ? detailsText.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists title and text, then appends the inherited description.
    return "FullDetailsListInfoTruncEpoxyModel_{"
        + "detailsTitle=" + detailsTitle
        + ", detailsText=" + detailsText
        + "}"
        + super.toString();
  }
}
