/*
 * Wraps the WLAN test title model with fluent setters that return this concrete type, optional
 * bound and unbound listeners, and checks that the model is not changed while it is in use. A
 * controller adds it through addTo. Before each bind, handlePreBind checks that nothing changed
 * since it was added. After each bind, handlePostBind calls the bound listener and then checks
 * again. Every setter calls onMutation before writing, so changes to a model that is already added
 * can be caught. equals and hashCode compare the text and only whether each listener is present,
 * and Epoxy uses them to tell changed models apart.
 */
package nl.symevan.homengti.internal.wlantestimprovement;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class WlanTestImprovementTitleEpoxyModel_ extends WlanTestImprovementTitleEpoxyModel implements GeneratedModel<WlanTestImprovementTitleEpoxyModel.WlanTestImprovementTitle>, WlanTestImprovementTitleEpoxyModelBuilder {
  /**
   * Set only through onBind and cleared by reset; equals and hashCode look only at whether it is
   * null, never at which listener it is.
   */
  private OnModelBoundListener<WlanTestImprovementTitleEpoxyModel_, WlanTestImprovementTitleEpoxyModel.WlanTestImprovementTitle> onModelBoundListener;
  private OnModelUnboundListener<WlanTestImprovementTitleEpoxyModel_, WlanTestImprovementTitleEpoxyModel.WlanTestImprovementTitle> onModelUnboundListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base class has added the model, so the controller's debug validation can
    // record the model's state at add time for the later validateStateHasNotChangedSinceAdded
    // checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final WlanTestImprovementTitleEpoxyModel.WlanTestImprovementTitle object, final int position) {
    // Fails the bind if any setter ran after the model was added to the controller, because the
    // diff was computed from the old state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final WlanTestImprovementTitleEpoxyModel.WlanTestImprovementTitle object,
      final int position) {
    // The listener runs before the second check, so a listener that mutates the model during the
    // bind is reported too.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WlanTestImprovementTitleEpoxyModel_ onBind(
      OnModelBoundListener<WlanTestImprovementTitleEpoxyModel_, WlanTestImprovementTitleEpoxyModel.WlanTestImprovementTitle> listener) {
    // onMutation comes before the assignment, so a model that is already added can reject the
    // change before any state differs.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(WlanTestImprovementTitleEpoxyModel.WlanTestImprovementTitle object) {
    // The base unbind runs first, so the listener sees the holder after the base cleanup.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public WlanTestImprovementTitleEpoxyModel_ onUnbind(
      OnModelUnboundListener<WlanTestImprovementTitleEpoxyModel_, WlanTestImprovementTitleEpoxyModel.WlanTestImprovementTitle> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public WlanTestImprovementTitleEpoxyModel_ text(String text) {
    onMutation();
    // Because text takes part in equals and hashCode, changing it makes the model count as changed
    // when models are diffed.
    this.text = text;
    return this;
  }

  public String text() {
    return text;
  }

  @Override
  public WlanTestImprovementTitleEpoxyModel_ id(long id) {
    // Each id overload only delegates to the base class and returns this, so chained calls keep
    // this subclass's type and its extra setters.
    super.id(id);
    return this;
  }

  @Override
  public WlanTestImprovementTitleEpoxyModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WlanTestImprovementTitleEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WlanTestImprovementTitleEpoxyModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WlanTestImprovementTitleEpoxyModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public WlanTestImprovementTitleEpoxyModel_ id(@Nullable CharSequence key, long otherId) {
    super.id(key, otherId);
    return this;
  }

  @Override
  public WlanTestImprovementTitleEpoxyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public WlanTestImprovementTitleEpoxyModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public WlanTestImprovementTitleEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public WlanTestImprovementTitleEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WlanTestImprovementTitleEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected WlanTestImprovementTitleEpoxyModel.WlanTestImprovementTitle createNewHolder() {
    // Called whenever a new holder is needed; each holder starts out empty and is filled during
    // bind.
    return new WlanTestImprovementTitleEpoxyModel.WlanTestImprovementTitle();
  }

  @Override
  public WlanTestImprovementTitleEpoxyModel_ reset() {
    // This subclass's fields are cleared before super.reset clears the base state, leaving the
    // model as if newly built.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    text = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof  WlanTestImprovementTitleEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    WlanTestImprovementTitleEpoxyModel_ that = (WlanTestImprovementTitleEpoxyModel_) o;
    // Listeners count only by presence. Two models with text "A" that each carry a different bound
    // lambda are equal, but one with a listener and one without are not.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) return false;
    if (text != null ? !text.equals(that.text) : that.text != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, so a model with only a bound listener and null
    // text hashes to 31*(31*(31*base+1)+0)+0.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only text is listed here; the base class's fields follow through super.toString.
    return "WlanTestImprovementTitleEpoxyModel_{"
        + "text=" + text
        + "}"
        + super.toString();
  }
}
