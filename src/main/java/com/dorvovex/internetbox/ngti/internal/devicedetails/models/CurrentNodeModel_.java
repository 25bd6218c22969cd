/*
 * Describes one list row for the current topology node. It holds the node item, a subtitle integer
 * and a click listener, and plugs them into the Epoxy model lifecycle that the CurrentNodeModel
 * base class takes part in. Callers chain the setters and the id, layout and visibility methods,
 * each of which returns this same object, and then add the model to an EpoxyController. Every
 * field setter calls onMutation() first, and the bind hooks compare the model's state with its
 * state when it was added, so all field changes must happen before addTo(). equals() and
 * hashCode() cover every field so the controller can diff rows between builds.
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
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;

public class CurrentNodeModel_ extends CurrentNodeModel implements GeneratedModel<CurrentNodeModel.CurrentNodeHolder>, CurrentNodeModelBuilder {
  /**
   * Optional callbacks that run after a bind and after an unbind. Both stay null unless onBind()
   * or onUnbind() sets them, and reset() clears them.
   */
  private OnModelBoundListener<CurrentNodeModel_, CurrentNodeModel.CurrentNodeHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CurrentNodeModel_, CurrentNodeModel.CurrentNodeHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base add runs first. addWithDebugValidation then records the model's state so later
    // binds can detect changes made after this point.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CurrentNodeModel.CurrentNodeHolder object, final int position) {
    // Runs before the holder is filled. It throws if any field changed between addTo() and this
    // bind, which relies on hashCode() covering every field.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CurrentNodeModel.CurrentNodeHolder object, final int position) {
    // The bound listener sees the holder after bind() has filled it. The check after it catches a
    // listener or bind() that changed the model in place.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CurrentNodeModel_ onBind(
      OnModelBoundListener<CurrentNodeModel_, CurrentNodeHolder> listener) {
    // onMutation() lets Epoxy reject changes to a model that is already in a controller, so
    // listeners must be set while the model is being built, like the other fields.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CurrentNodeHolder object) {
    // The base unbind runs before the listener, so the listener sees the holder after the base
    // class has unbound it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CurrentNodeModel_ onUnbind(
      OnModelUnboundListener<CurrentNodeModel_, CurrentNodeHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CurrentNodeModel_ currentNode(TopologyNodeViewItem currentNode) {
    onMutation();
    this.currentNode = currentNode;
    return this;
  }

  public TopologyNodeViewItem currentNode() {
    return currentNode;
  }

  @Override
  public CurrentNodeModel_ subTitle(int subTitle) {
    onMutation();
    this.subTitle = subTitle;
    return this;
  }

  public int subTitle() {
    return subTitle;
  }

  @Override
  public CurrentNodeModel_ onNodeClickListener(
      OnModelClickListener<CurrentNodeModel_, CurrentNodeModel.CurrentNodeHolder> onNodeClickListener) {
    onMutation();
    // A null argument clears the listener. Otherwise the model-aware listener is wrapped as a
    // plain View.OnClickListener, the only form the field stores. The View overload below stores
    // its argument as given.
    if (onNodeClickListener == null) {
      this.onNodeClickListener = null;
    } else {
      this.onNodeClickListener = new WrappedEpoxyModelClickListener<>(onNodeClickListener);
    }
    return this;
  }

  @Override
  public CurrentNodeModel_ onNodeClickListener(View.OnClickListener onNodeClickListener) {
    onMutation();
    this.onNodeClickListener = onNodeClickListener;
    return this;
  }

  public View.OnClickListener onNodeClickListener() {
    return onNodeClickListener;
  }

  /**
   * Each id overload only forwards to the base model and returns this type, so calls can keep
   * chaining builder methods.
   */
  @Override
  public CurrentNodeModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CurrentNodeModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CurrentNodeModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CurrentNodeModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public CurrentNodeModel_ id(CharSequence id, CharSequence... idSuffixes) {
    super.id(id, idSuffixes);
    return this;
  }

  @Override
  public CurrentNodeModel_ id(CharSequence id, long idSuffix) {
    super.id(id, idSuffix);
    return this;
  }

  @Override
  public CurrentNodeModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CurrentNodeModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CurrentNodeModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CurrentNodeModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CurrentNodeModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CurrentNodeHolder createNewHolder() {
    return new CurrentNodeHolder();
  }

  @Override
  public CurrentNodeModel_ reset() {
    // Returns every field to its default (null listeners and node, subtitle 0) before the base
    // reset, so the model can be reused as if new.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.currentNode = null;
    this.subTitle = 0;
    this.onNodeClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CurrentNodeModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CurrentNodeModel_ that = (CurrentNodeModel_) o;
     // Listeners count only by whether they are set, not by identity. Two rows that differ only in
     // which bound or unbound callback object they carry therefore compare equal. The click
     // listener, by contrast, goes through its own equals().
     if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
     if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (currentNode != null ? !currentNode.equals(that.currentNode) : that.currentNode != null) {
      return false;
    }
    if (subTitle != that.subTitle) {
      return false;
    }
    if (onNodeClickListener != null ? !onNodeClickListener.equals(that.onNodeClickListener) : that.onNodeClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (currentNode != null ? currentNode.hashCode() : 0);
    // subTitle is mixed in as its raw value. With a result of 10 beforehand, subTitle 3 gives 31 *
    // 10 + 3 = 313. Null references add 0, and listeners add 1 when set.
    result = 31 * result + subTitle;
    result = 31 * result + (onNodeClickListener != null ? onNodeClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the node, subtitle and click listener, then appends the base model's own text.
    // The bound and unbound listeners are left out.
    return "CurrentNodeModel_{"
        + "currentNode=" + currentNode
        + ", subTitle=" + subTitle
        + ", onNodeClickListener=" + onNodeClickListener
        + "}"
        + super.toString();
  }
}
