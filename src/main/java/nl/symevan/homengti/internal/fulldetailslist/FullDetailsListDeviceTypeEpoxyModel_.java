/*
 * Holds one row model for an Epoxy list: a subclass of FullDetailsListDeviceTypeEpoxyModel that
 * adds chainable setters and getters for typeTitle, typeSubtitle and clickListener, plus optional
 * bind and unbind callbacks. Each setter calls onMutation before writing. addTo registers the
 * model with debug validation, so the pre-bind and post-bind checks can detect later changes.
 * equals and hashCode compare title and subtitle by value but the listeners only by whether they
 * are set, and those checks and Epoxy's diffing rely on that comparison.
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

/**
 * Every setter and id overload returns this, typed as this class, so calls can be chained and the
 * result still used as the concrete model.
 */
public class FullDetailsListDeviceTypeEpoxyModel_ extends FullDetailsListDeviceTypeEpoxyModel
    implements GeneratedModel<FullDetailsListDeviceTypeEpoxyModel.FullDetailsDeviceType>,
        FullDetailsListDeviceTypeEpoxyModelBuilder {
  /**
   * Optional callback run after each bind. It is null when unset, and only its presence counts in
   * equals and hashCode.
   */
  private OnModelBoundListener<FullDetailsListDeviceTypeEpoxyModel_, FullDetailsDeviceType> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback run after each unbind, with the same null and presence rules as the bound
   * callback.
   */
  private OnModelUnboundListener<FullDetailsListDeviceTypeEpoxyModel_, FullDetailsDeviceType> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * The base addTo runs first. addWithDebugValidation then records the model's state at this
   * moment, which the later validateStateHasNotChangedSinceAdded checks compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before the view is bound and only checks that nothing compared by hashCode changed since
   * addTo.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, FullDetailsDeviceType object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * After bind, the listener receives this model, the holder and the adapter position.
   */
  @Override
  public void handlePostBind(final FullDetailsDeviceType object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The check comes after the listener, so a change the listener itself makes during bind is
    // reported too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Stores the bound callback; passing null removes it.
   */
  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ onBind(
      OnModelBoundListener<FullDetailsListDeviceTypeEpoxyModel_, FullDetailsDeviceType> listener) {
    // Calling onMutation before the write lets Epoxy's validation report a change to a model that
    // was already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base unbind runs first, then the unbind listener, if one is set.
   */
  @Override
  public void unbind(FullDetailsDeviceType object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ onUnbind(
      OnModelUnboundListener<FullDetailsListDeviceTypeEpoxyModel_, FullDetailsDeviceType> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Stores typeTitle as given. A null title is allowed and counts as equal to another null title.
   */
  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ typeTitle(String typeTitle) {
    onMutation();
    this.typeTitle = typeTitle;
    return this;
  }

  public String typeTitle() {
    return this.typeTitle;
  }

  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ typeSubtitle(String typeSubtitle) {
    onMutation();
    this.typeSubtitle = typeSubtitle;
    return this;
  }

  public String typeSubtitle() {
    return this.typeSubtitle;
  }

  /**
   * A model-aware listener is wrapped in WrappedEpoxyModelClickListener, which is a
   * View.OnClickListener, so both overloads fill the same field. Null clears the field instead of
   * being wrapped.
   */
  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ clickListener(
      OnModelClickListener<FullDetailsListDeviceTypeEpoxyModel_, FullDetailsDeviceType> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  /**
   * A plain view listener is stored as it is, without wrapping.
   */
  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  /**
   * When the model-aware overload was used, this returns the wrapper, not the listener that was
   * passed in.
   */
  public View.OnClickListener clickListener() {
    return this.clickListener;
  }

  /**
   * The id overloads only forward to the base class and narrow the return type; unlike the
   * attribute setters, they do not call onMutation here.
   */
  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ id(@Nullable CharSequence key, long id1) {
    super.id(key, id1);
    return this;
  }

  /**
   * The layout, span size and visibility methods follow the same pattern: call the base, then
   * return this.
   */
  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Supplies a fresh FullDetailsDeviceType holder for each new row view.
   */
  @Override
  protected FullDetailsDeviceType createNewHolder() {
    return new FullDetailsDeviceType();
  }

  /**
   * Clears both callbacks, title, subtitle and click listener before the base reset clears its own
   * state.
   */
  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.typeTitle = null;
    this.typeSubtitle = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  /**
   * Equal only when the other object is this class, the base state matches, title and subtitle
   * match by value, and each listener slot is either set on both or empty on both.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FullDetailsListDeviceTypeEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FullDetailsListDeviceTypeEpoxyModel_ that = (FullDetailsListDeviceTypeEpoxyModel_) o;
    // Listeners are compared by presence, not identity. Replacing one non-null listener with
    // another leaves the models equal, so Epoxy's change checks do not see the swap.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // This ternary is a null-safe comparison: two null titles match, and a null title never
    // matches a non-null one.
    if (typeTitle != null ? !typeTitle.equals(that.typeTitle) : that.typeTitle != null) {
      return false;
    }
    if (typeSubtitle != null ? !typeSubtitle.equals(that.typeSubtitle) : that.typeSubtitle != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Folds the same fields as equals into the base hash, multiplying by 31 at each step; each
   * listener contributes 1 if set and 0 if not. Example: two models that differ only in which
   * non-null click listener they hold both add 1 at the last step, so they hash alike.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (typeTitle != null ? typeTitle.hashCode() : 0);
    result = 31 * result + (typeSubtitle != null ? typeSubtitle.hashCode() : 0);
    result = 31 * result + (clickListener == null ? 0 : 1);
    return result;
  }

  /**
   * Lists the three attributes, then appends the base description.
   */
  @Override
  public String toString() {
    return "FullDetailsListDeviceTypeEpoxyModel_{"
        + "typeTitle=" + typeTitle
        + ", typeSubtitle=" + typeSubtitle
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }
}
