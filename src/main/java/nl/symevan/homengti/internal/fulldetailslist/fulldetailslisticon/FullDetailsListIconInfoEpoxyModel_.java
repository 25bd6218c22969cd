/*
 * Concrete icon-info row model that callers build and add to an EpoxyController. Every setter
 * calls onMutation before writing a field and returns this, so calls chain and a model changed
 * after it was added can be caught. addTo records the model's state, and handlePreBind and
 * handlePostBind compare against it through hashCode, so equals and hashCode must cover every
 * attribute; listeners count only by whether they are set. The bound and unbound callbacks stored
 * here run after the base bind and unbind logic.
 */
package nl.symevan.homengti.internal.fulldetailslist.fulldetailslisticon;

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

public class FullDetailsListIconInfoEpoxyModel_ extends FullDetailsListIconInfoEpoxyModel implements GeneratedModel<FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo>, FullDetailsListIconInfoEpoxyModelBuilder {
  /**
   * Optional callback run after each bind; set through onBind and cleared by reset.
   */
  private OnModelBoundListener<FullDetailsListIconInfoEpoxyModel_, FullDetailsListIconInfo> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FullDetailsListIconInfoEpoxyModel_, FullDetailsListIconInfo> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time so the later bind checks have something to compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FullDetailsListIconInfo object,
      final int position) {
    // Throws with this message if a hashed attribute changed after addTo, for example
    // iconResourceId set again before the row was shown.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FullDetailsListIconInfo object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    // Runs after the bound callback, so a callback that mutates the model is also reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FullDetailsListIconInfoEpoxyModel_ onBind(
      OnModelBoundListener<FullDetailsListIconInfoEpoxyModel_, FullDetailsListIconInfo> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FullDetailsListIconInfo object) {
    // The base unbind clears the row's click listener first, so the unbound callback sees a holder
    // already detached from its handler.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FullDetailsListIconInfoEpoxyModel_ onUnbind(
      OnModelUnboundListener<FullDetailsListIconInfoEpoxyModel_, FullDetailsListIconInfo> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FullDetailsListIconInfoEpoxyModel_ iconResourceId(int iconResourceId) {
    // onMutation runs before the write so that a change to a model already added to a controller
    // can be rejected rather than silently altering a shown row.
    onMutation();
    this.iconResourceId = iconResourceId;
    return this;
  }

  public int iconResourceId() {
    return iconResourceId;
  }

  @Override
  public FullDetailsListIconInfoEpoxyModel_ clickListener(
      OnModelClickListener<FullDetailsListIconInfoEpoxyModel_, FullDetailsListIconInfo> clickListener) {
    onMutation();
    // Null stays null so the row ends up with no listener; otherwise the model-aware callback is
    // adapted to View.OnClickListener.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new com.airbnb.epoxy.WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public FullDetailsListIconInfoEpoxyModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public FullDetailsListIconInfoEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FullDetailsListIconInfoEpoxyModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FullDetailsListIconInfoEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FullDetailsListIconInfoEpoxyModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FullDetailsListIconInfoEpoxyModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FullDetailsListIconInfoEpoxyModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FullDetailsListIconInfoEpoxyModel_ layout(@LayoutRes int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public FullDetailsListIconInfoEpoxyModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FullDetailsListIconInfoEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FullDetailsListIconInfoEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FullDetailsListIconInfoEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FullDetailsListIconInfo createNewHolder() {
    return new FullDetailsListIconInfo();
  }

  @Override
  public FullDetailsListIconInfoEpoxyModel_ reset() {
    // Returns every attribute and callback to its default so the instance can be reused;
    // iconResourceId goes back to 0.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.iconResourceId = 0;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
    	return true;
    }
    if (!(o instanceof FullDetailsListIconInfoEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FullDetailsListIconInfoEpoxyModel_ that = (FullDetailsListIconInfoEpoxyModel_) o;
    // Listeners are compared by presence only: two models with different non-null listeners are
    // equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (iconResourceId != that.iconResourceId) {
      return false;
    }
		return (clickListener == null) == (that.clickListener == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with super hash h, a bound callback, no unbound callback, icon r and a click
    // listener, the result is 31*(31*(31*(31h+1)+0)+r)+1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + iconResourceId;
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FullDetailsListIconInfoEpoxyModel_{"
        + "iconResourceId=" + iconResourceId
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }
}
