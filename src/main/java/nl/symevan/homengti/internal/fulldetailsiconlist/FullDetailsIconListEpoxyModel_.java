/*
 * Concrete Epoxy model behind the builder interface: every setter calls onMutation before writing
 * a field, which lets the base EpoxyModel report a model changed after being added, and the pre-
 * and post-bind hooks check the same thing around binding. Bound and unbound callbacks are stored
 * here and fired after the row's own bind and unbind work. equals and hashCode compare the icon
 * resource and selected flag by value but listeners only by whether they are set, and that decides
 * whether Epoxy rebinds a row after a new build.
 */
package nl.symevan.homengti.internal.fulldetailsiconlist;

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

public class FullDetailsIconListEpoxyModel_ extends FullDetailsIconListEpoxyModel implements GeneratedModel<FullDetailsIconListEpoxyModel.FullDetailsIconList>, FullDetailsIconListEpoxyModelBuilder {
  private OnModelBoundListener<FullDetailsIconListEpoxyModel_, FullDetailsIconList> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FullDetailsIconListEpoxyModel_, FullDetailsIconList> onModelUnboundListener_epoxyGeneratedModel;

  public FullDetailsIconListEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // After the normal add, addWithDebugValidation records the model's state so that later
    // mutations can be detected by the validation calls below.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, FullDetailsIconListEpoxyModel.FullDetailsIconList object,
      int position) {
    // Throws if a setter ran between addTo and this bind, for example on a model kept by the
    // controller and edited after the build.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FullDetailsIconListEpoxyModel.FullDetailsIconList object, int position) {
    // The bound callback runs after FullDetailsIconListEpoxyModel.bind, so it sees the icon and
    // listener already applied; the check after it catches a setter called by bind or by the
    // callback.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FullDetailsIconListEpoxyModel_ onBind(
      OnModelBoundListener<FullDetailsIconListEpoxyModel_, FullDetailsIconList> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FullDetailsIconListEpoxyModel.FullDetailsIconList object) {
    // The parent unbind clears the listener and image before the unbound callback runs.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FullDetailsIconListEpoxyModel_ onUnbind(
      OnModelUnboundListener<FullDetailsIconListEpoxyModel_, FullDetailsIconList> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FullDetailsIconListEpoxyModel_ iconResourceId(int iconResourceId) {
    onMutation();
    this.iconResourceId = iconResourceId;
    return this;
  }

  /**
   * Plain getters read attributes back without calling onMutation, so they may be used after the
   * model is added.
   */
  public int iconResourceId() {
    return iconResourceId;
  }

  @Override
  public FullDetailsIconListEpoxyModel_ iconSelected(boolean iconSelected) {
    onMutation();
    this.iconSelected = iconSelected;
    return this;
  }

  public boolean iconSelected() {
    return iconSelected;
  }

  @Override
  public FullDetailsIconListEpoxyModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public FullDetailsIconListEpoxyModel_ clickListener(
      OnModelClickListener<FullDetailsIconListEpoxyModel_, FullDetailsIconList> clickListener) {
    onMutation();
    // A null listener clears the field; otherwise WrappedEpoxyModelClickListener adapts the
    // model-aware callback to View.OnClickListener.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  /**
   * The id overrides only narrow the return type to this class, so chains keep access to the icon
   * setters.
   */
  @Override
  public FullDetailsIconListEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FullDetailsIconListEpoxyModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FullDetailsIconListEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FullDetailsIconListEpoxyModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FullDetailsIconListEpoxyModel_ id(@Nullable CharSequence key, @Nullable CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public FullDetailsIconListEpoxyModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FullDetailsIconListEpoxyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FullDetailsIconListEpoxyModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  /**
   * show and hide likewise forward to EpoxyModel and return this for chaining.
   */
  @Override
  public FullDetailsIconListEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FullDetailsIconListEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FullDetailsIconListEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FullDetailsIconListEpoxyModel.FullDetailsIconList createNewHolder() {
    return new FullDetailsIconListEpoxyModel.FullDetailsIconList();
  }

  @Override
  public FullDetailsIconListEpoxyModel_ reset() {
    // reset puts each attribute back to its Java default (0, false, null) and drops both callbacks
    // before the base reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.iconResourceId = 0;
    this.iconSelected = false;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FullDetailsIconListEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FullDetailsIconListEpoxyModel_ that = (FullDetailsIconListEpoxyModel_) o;
    // Listeners count only by presence: two models with different non-null click lambdas are
    // equal, so rebuilding the list with new lambdas does not on its own cause a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Example: with the same icon resource, iconSelected true against false makes the models
    // unequal, so only rows whose selection changed are rebound.
    if (iconResourceId != that.iconResourceId) {
      return false;
    }
    if (iconSelected != that.iconSelected) {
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
    // Each term folds in with factor 31, and presence flags add 0 or 1, so a set listener changes
    // the hash the same way whatever lambda it holds.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + iconResourceId;
    result = 31 * result + (iconSelected ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The text shows the click listener object but leaves out the bound and unbound callbacks.
    return "FullDetailsIconListEpoxyModel_{"
        + "iconResourceId=" + iconResourceId
        + ", iconSelected=" + iconSelected
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }
}
