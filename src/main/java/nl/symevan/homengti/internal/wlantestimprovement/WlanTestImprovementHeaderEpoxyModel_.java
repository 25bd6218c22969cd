/*
 * The concrete header model that a controller creates and adds. It holds the title resource id and
 * optional bind and unbind listeners, and every setter first calls onMutation so Epoxy can catch
 * changes made after the model was added. Around each bind it checks that the model still matches
 * what was added. Equality and hashing cover the title id and whether each listener is set, and
 * Epoxy compares these to decide whether a row needs rebinding.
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

public class WlanTestImprovementHeaderEpoxyModel_ extends WlanTestImprovementHeaderEpoxyModel implements GeneratedModel<WlanTestImprovementHeaderEpoxyModel.WlanTestImprovementHeader>, WlanTestImprovementHeaderEpoxyModelBuilder {
  /**
   * Optional listener, called after each bind with this model, the holder and the adapter
   * position.
   */
  private OnModelBoundListener<WlanTestImprovementHeaderEpoxyModel_, WlanTestImprovementHeaderEpoxyModel.WlanTestImprovementHeader> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<WlanTestImprovementHeaderEpoxyModel_, WlanTestImprovementHeaderEpoxyModel.WlanTestImprovementHeader> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the base add, this lets Epoxy check in debug builds that the model is not changed from
    // this point on.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final WlanTestImprovementHeaderEpoxyModel.WlanTestImprovementHeader object, final int position) {
    // This runs before bind and reports a model that a setter touched after it was added, which
    // would otherwise leave the row showing stale data.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final WlanTestImprovementHeaderEpoxyModel.WlanTestImprovementHeader object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The check comes after the listener call, so a listener that changes the model is caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WlanTestImprovementHeaderEpoxyModel_ onBind(
      OnModelBoundListener<WlanTestImprovementHeaderEpoxyModel_, WlanTestImprovementHeaderEpoxyModel.WlanTestImprovementHeader> listener) {
    // onMutation runs before the field is written, so Epoxy can flag a change to an already added
    // model before any state moves.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(final WlanTestImprovementHeaderEpoxyModel.WlanTestImprovementHeader object) {
    // The base unbind runs first, then the optional listener, so the listener sees the holder
    // after the model's own cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public WlanTestImprovementHeaderEpoxyModel_ onUnbind(
      OnModelUnboundListener<WlanTestImprovementHeaderEpoxyModel_, WlanTestImprovementHeaderEpoxyModel.WlanTestImprovementHeader> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WlanTestImprovementHeaderEpoxyModel_ headerTitleResourceId(int headerTitleResourceId) {
    onMutation();
    this.headerTitleResourceId = headerTitleResourceId;
    return this;
  }

  /**
   * Plain getter; unlike the setter, it does not call onMutation.
   */
  public int headerTitleResourceId() {
    return headerTitleResourceId;
  }

  @Override
  public WlanTestImprovementHeaderEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WlanTestImprovementHeaderEpoxyModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WlanTestImprovementHeaderEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WlanTestImprovementHeaderEpoxyModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WlanTestImprovementHeaderEpoxyModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public WlanTestImprovementHeaderEpoxyModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WlanTestImprovementHeaderEpoxyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public WlanTestImprovementHeaderEpoxyModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public WlanTestImprovementHeaderEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public WlanTestImprovementHeaderEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WlanTestImprovementHeaderEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Gives Epoxy a new, empty holder for each view it creates.
   */
  @Override
  protected WlanTestImprovementHeaderEpoxyModel.WlanTestImprovementHeader createNewHolder() {
    return new WlanTestImprovementHeaderEpoxyModel.WlanTestImprovementHeader();
  }

  /**
   * Clears both listeners and sets the title id back to 0 before the base reset, returning the
   * model to its unset state.
   */
  @Override
  public WlanTestImprovementHeaderEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    headerTitleResourceId = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof WlanTestImprovementHeaderEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    WlanTestImprovementHeaderEpoxyModel_ that = (WlanTestImprovementHeaderEpoxyModel_) o;
    // Listeners are compared only by whether they are set, not by identity, so a fresh lambda on
    // each build does not count as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (headerTitleResourceId != that.headerTitleResourceId) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // This follows the same rule as equals, with each listener adding 1 or 0, so hash and equality
    // stay consistent. Example: with both listeners unset and a title id of 7, the result is 29791
    // times the base hash plus 7.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + headerTitleResourceId;
    return result;
  }

  @Override
  public String toString() {
    // Only the title id is listed here; the base model's string follows it.
    return "WlanTestImprovementHeaderEpoxyModel_{"
        + "headerTitleResourceId=" + headerTitleResourceId
        + "}"
        + super.toString();
  }
}
