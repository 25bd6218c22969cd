/*
 * Extends NameModel with chainable setters and getters for the name and its click listener, with
 * optional bind and unbind callbacks, and with Epoxy's debug checks. Each setter calls
 * onMutation() before writing. addTo records the model's hash when it joins a controller, and the
 * hooks around bind compare against it to catch later edits. equals and hashCode feed Epoxy's
 * diffing, so the name and click listener decide whether a row rebinds. reset() clears all state
 * for reuse.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class NameModel_ extends NameModel implements GeneratedModel<NameModel.NameHolder>, NameModelBuilder {
  /**
   * Invoked after bind with this model, the holder and the position. In equals it counts only as
   * null or non-null.
   */
  private OnModelBoundListener<NameModel_, NameHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<NameModel_, NameHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must follow super.addTo, because the hash saved here is the baseline that handlePreBind and
    // handlePostBind check.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final NameModel.NameHolder object,
      final int position) {
    // Fails when state covered by hashCode, such as name, changed after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final NameModel.NameHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Runs before the post-bind check, so a callback that edits the model is caught right after.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public NameModel_ onBind(OnModelBoundListener<NameModel_, NameHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(NameHolder object) {
    // NameModel.unbind clears the view's click listener first, and the callback then receives the
    // already detached holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public NameModel_ onUnbind(OnModelUnboundListener<NameModel_, NameHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public NameModel_ name(String name) {
    onMutation();
    super.name = name;
    return this;
  }

  public String name() {
    return super.name;
  }

  @Override
  public NameModel_ onNameClickListener(OnModelClickListener<NameModel_, NameHolder> listener) {
    onMutation();
    // Null is stored as is rather than wrapped, so bind passes null and the view ends up with no
    // click listener.
    if (listener == null) {
      super.onNameClickListener = null;
    } else {
      // The wrapper adapts the model-aware listener to View.OnClickListener. It shares the field
      // with the plain overload, so whichever setter runs last wins.
      super.onNameClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public NameModel_ onNameClickListener(View.OnClickListener listener) {
    onMutation();
    // Stored as given. A new instance that doesn't override equals makes this model unequal to the
    // previous one, so the row rebinds.
    super.onNameClickListener = listener;
    return this;
  }

  public View.OnClickListener onNameClickListener() {
    return super.onNameClickListener;
  }

  @Override
  public NameModel_ id(long id) {
    // The id, layout and visibility overloads forward to Epoxy and return NameModel_, so chaining
    // keeps the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public NameModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NameModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NameModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NameModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public NameModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public NameModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public NameModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public NameModel_ show() {
    super.show();
    return this;
  }

  @Override
  public NameModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NameModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected NameHolder createNewHolder() {
    // No getDefaultLayout here: NameModel's row_device_details_name layout applies unless
    // layout(int) is set.
    return new NameHolder();
  }

  @Override
  public NameModel_ reset() {
    // Clears both callbacks, the name and the click listener before super.reset(), returning the
    // model to its unset state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    name = null;
    onNameClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NameModel_)) return false;
    if (!super.equals(o)) return false;

    NameModel_ that = (NameModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Unlike the bind callbacks, name and the click listener compare by equals, null-safe on both
    // sides.
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (onNameClickListener != null ? !onNameClickListener.equals(that.onNameClickListener) : that.onNameClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals field for field. Example: super hash 1, no callbacks, name null and no click
    // listener gives 1 multiplied by 31 four times, which is 923521.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (onNameClickListener != null ? onNameClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows the name and click listener, then the superclass string; the bind callbacks are
    // omitted.
    return "NameModel_{" +
        "name=" + name +
        ", onNameClickListener=" + onNameClickListener +
        "}" + super.toString();
  }
}
