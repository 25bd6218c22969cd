/*
 * Adds builder-style setters, bind and unbind listener hooks, and state checks to the
 * FullDetailsListIconTop Epoxy model. Each setter that changes listener state calls onMutation
 * first and returns this, so calls can be chained. Epoxy calls handlePreBind before a bind and
 * handlePostBind after it, and both compare the model with the state it had when added to a
 * controller. equals and hashCode look only at whether each listener is set, never at which
 * listener it is.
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

public class FullDetailsListIconTopEpoxyModel_ extends FullDetailsListIconTopEpoxyModel implements GeneratedModel<FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop>, FullDetailsListIconTopEpoxyModelBuilder {
  /**
   * Optional callback run after each bind. A null value means no callback, and only whether it is
   * null affects equals and hashCode.
   */
  private OnModelBoundListener<FullDetailsListIconTopEpoxyModel_, FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback run after each unbind. It follows the same null rule as the bound listener.
   */
  private OnModelUnboundListener<FullDetailsListIconTopEpoxyModel_, FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the state recorded here is the one that the later
    // validateStateHasNotChangedSinceAdded calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop object, final int position) {
    // Fails with this message if a setter changed the model after it was added but before this
    // bind; position is included in the report.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop object,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a change made by that listener during the bind is caught
    // as well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FullDetailsListIconTopEpoxyModel_ onBind(
      OnModelBoundListener<FullDetailsListIconTopEpoxyModel_, FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop> listener) {
    // Called before the field is assigned, so the base model can detect a change made after the
    // model was added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop object) {
    // The base unbind runs before the listener, so the listener sees the object already unbound by
    // the superclass.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FullDetailsListIconTopEpoxyModel_ onUnbind(
      OnModelUnboundListener<FullDetailsListIconTopEpoxyModel_, FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FullDetailsListIconTopEpoxyModel_ clickListener(
      OnModelClickListener<FullDetailsListIconTopEpoxyModel_, FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop> clickListener) {
    onMutation();
    // A null listener clears the click handler. Otherwise the model-aware listener is wrapped so
    // it can act as a plain View.OnClickListener.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public FullDetailsListIconTopEpoxyModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  /**
   * Returns the stored listener, which is the wrapper when the OnModelClickListener overload was
   * used.
   */
  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public FullDetailsListIconTopEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FullDetailsListIconTopEpoxyModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FullDetailsListIconTopEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FullDetailsListIconTopEpoxyModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FullDetailsListIconTopEpoxyModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FullDetailsListIconTopEpoxyModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FullDetailsListIconTopEpoxyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FullDetailsListIconTopEpoxyModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FullDetailsListIconTopEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FullDetailsListIconTopEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FullDetailsListIconTopEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop createNewHolder() {
    // Builds a fresh holder each time, so no two views share holder state.
    return new FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop();
  }

  @Override
  public FullDetailsListIconTopEpoxyModel_ reset() {
    // Clears the listeners before super.reset so the model returns to its default, unlistened
    // state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FullDetailsListIconTopEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FullDetailsListIconTopEpoxyModel_ that = (FullDetailsListIconTopEpoxyModel_) o;
    // Compares listeners only by presence. Two models holding different non-null listeners are
    // therefore still equal for diffing.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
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
    // Adds 1 or 0 for each listener. With all three set and a base hash s, the result is 29791*s +
    // 993.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the click listener, then the base model's own text.
    return "FullDetailsListIconTopEpoxyModel_{"
        + "clickListener=" + clickListener
        + "}"
        + super.toString();
  }
}
