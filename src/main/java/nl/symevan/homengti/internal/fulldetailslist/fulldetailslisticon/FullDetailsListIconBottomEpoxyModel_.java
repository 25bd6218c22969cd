/*
 * Concrete row model that adds change tracking, bind listeners and value equality to
 * FullDetailsListIconBottomEpoxyModel. Each attribute setter calls onMutation before it writes its
 * field. addTo and the pre- and post-bind hooks call the base checks that the model's state has
 * not changed since it was added to a controller. The holder is created here and filled by the
 * inherited bind, and the optional bound and unbound listeners run after bind and after unbind.
 * equals and hashCode compare the icon id and selection by value, but the listeners only by
 * whether they are set.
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

/**
 * Generated file. Do not modify!
 */
public class FullDetailsListIconBottomEpoxyModel_ extends FullDetailsListIconBottomEpoxyModel
    implements GeneratedModel<FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom>, FullDetailsListIconBottomEpoxyModelBuilder {
  /**
   * Optional callback run after each bind; it counts for equality only as null or not null.
   */
  private OnModelBoundListener<FullDetailsListIconBottomEpoxyModel_, FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FullDetailsListIconBottomEpoxyModel_, FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This goes through the validation path as well as the base addTo, which gives the bind hooks
    // below a state to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom object, final int position) {
    // Fails with this message if the model no longer matches its state from when it was added,
    // before bind runs.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom object, int position) {
    // The bound listener sees the holder after the inherited bind has set its drawable and click
    // listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This runs after the listener, so a listener that changes this model's attributes trips the
    // check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FullDetailsListIconBottomEpoxyModel_ onBind(
      OnModelBoundListener<FullDetailsListIconBottomEpoxyModel_, FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom object) {
    // The base unbind clears the image's listener and drawable first, so the unbound listener sees
    // an emptied view.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FullDetailsListIconBottomEpoxyModel_ onUnbind(
      OnModelUnboundListener<FullDetailsListIconBottomEpoxyModel_, FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FullDetailsListIconBottomEpoxyModel_ iconResourceId(int iconResourceId) {
    onMutation();
    this.iconResourceId = iconResourceId;
    return this;
  }

  /**
   * Getter overload that shares the attribute's name; it returns 0 until a resource id is set.
   */
  public int iconResourceId() {
    return this.iconResourceId;
  }

  @Override
  public FullDetailsListIconBottomEpoxyModel_ iconSelected(boolean iconSelected) {
    onMutation();
    this.iconSelected = iconSelected;
    return this;
  }

  public boolean iconSelected() {
    return this.iconSelected;
  }

  @Override
  public FullDetailsListIconBottomEpoxyModel_ clickListener(
      OnModelClickListener<FullDetailsListIconBottomEpoxyModel_, FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom> clickListener) {
    onMutation();
    // Null clears the listener; otherwise the model-aware listener is wrapped in a
    // View.OnClickListener, which bind installs on the image. Both clickListener overloads write
    // the same field, so the last call wins.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<FullDetailsListIconBottomEpoxyModel_, FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom>(clickListener);
    }
    return this;
  }

  @Override
  public FullDetailsListIconBottomEpoxyModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return this.clickListener;
  }

  @Override
  public FullDetailsListIconBottomEpoxyModel_ id(long id) {
    // The id overloads defer to the base model and narrow the return type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public FullDetailsListIconBottomEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FullDetailsListIconBottomEpoxyModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FullDetailsListIconBottomEpoxyModel_ id(@Nullable CharSequence key,
      long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public FullDetailsListIconBottomEpoxyModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FullDetailsListIconBottomEpoxyModel_ id(@Nullable Number... key) {
    super.id(key);
    return this;
  }

  @Override
  public FullDetailsListIconBottomEpoxyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FullDetailsListIconBottomEpoxyModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FullDetailsListIconBottomEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FullDetailsListIconBottomEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FullDetailsListIconBottomEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom createNewHolder() {
    // A new empty holder for each view that Epoxy creates.
    return new FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom();
  }

  @Override
  public FullDetailsListIconBottomEpoxyModel_ reset() {
    // Puts each field of this class back to its default before the base reset runs.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.iconResourceId = 0;
    this.iconSelected = false;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FullDetailsListIconBottomEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FullDetailsListIconBottomEpoxyModel_ that = (FullDetailsListIconBottomEpoxyModel_) o;
    // Listeners compare only by presence. Two models with different non-null listeners are equal,
    // so swapping one listener for another does not count as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (iconResourceId != that.iconResourceId) return false;
    if (iconSelected != that.iconSelected) return false;
    // The same holds for clickListener, which the base class marks DoNotHash.
    if ((clickListener == null) != (that.clickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The hash follows equals, and each listener adds only 1 or 0. Example with super hash h, both
    // bind listeners null, icon id 5, selected and a click listener set:
    // 31*(31*(31*(31*(31*h+0)+0)+5)+1)+1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + iconResourceId;
    result = 31 * result + (iconSelected ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the three row attributes, then the base description; the bound and unbound
    // listeners are left out.
    return "FullDetailsListIconBottomEpoxyModel_{" +
        "iconResourceId=" + iconResourceId +
        ", iconSelected=" + iconSelected +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }
}
