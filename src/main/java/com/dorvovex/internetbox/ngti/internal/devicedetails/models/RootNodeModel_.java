/*
 * Concrete Epoxy model for the root node row, adding chaining setters for node and subtitle plus
 * bind and unbind listeners to RootNodeModel. The controller adds it with addTo, Epoxy checks in
 * handlePreBind and handlePostBind that it was not changed once added, and equals and hashCode
 * over node, subTitle and whether each listener is set decide whether the row must be rebound.
 * Every setter calls onMutation before writing so a change to an added model can be caught.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;

public class RootNodeModel_ extends RootNodeModel implements GeneratedModel<RootNodeModel.RootNodeHolder>, RootNodeModelBuilder {
  /**
   * Optional callback after each bind; only whether it is set takes part in equals and hashCode.
   */
  private OnModelBoundListener<RootNodeModel_, RootNodeHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RootNodeModel_, RootNodeHolder> onModelUnboundListener_epoxyGeneratedModel;

  public RootNodeModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when it is added, so the pre- and post-bind checks can compare
    // against it.
    addWithDebugValidation(controller);

  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RootNodeHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final RootNodeHolder object, int position) {
    // The listener runs before the second check, so a listener that edits the model also makes
    // that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RootNodeModel_ onBind(OnModelBoundListener<RootNodeModel_, RootNodeHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RootNodeHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RootNodeModel_ onUnbind(OnModelUnboundListener<RootNodeModel_, RootNodeHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RootNodeModel_ node(TopologyNodeViewItem node) {
    // onMutation runs before the field is written so Epoxy can react to a change on a model
    // already added.
    onMutation();
    this.node = node;
    return this;
  }

  /**
   * Plain getter with no side effects, unlike the setter of the same name.
   */
  public TopologyNodeViewItem node() {
    return node;
  }

  @Override
  public RootNodeModel_ subTitle(int subTitle) {
    onMutation();
    this.subTitle = subTitle;
    return this;
  }

  public int subTitle() {
    return subTitle;
  }

  @Override
  public RootNodeModel_ id(long id) {
    // The id overloads only forward to the base model and narrow the return type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public RootNodeModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RootNodeModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RootNodeModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public RootNodeModel_ id(CharSequence id1, CharSequence... idN) {
    super.id(id1, idN);
    return this;
  }

  @Override
  public RootNodeModel_ id(CharSequence id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RootNodeModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RootNodeModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public RootNodeModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RootNodeModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RootNodeModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected RootNodeHolder createNewHolder() {
    return new RootNodeHolder();
  }

  @Override
  public RootNodeModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.node = null;
    this.subTitle = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RootNodeModel_)) return false;
    if (!super.equals(o)) return false;
    RootNodeModel_ that = (RootNodeModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    // node is compared through its own equals, so two distinct node objects that compare equal
    // leave the rows equal.
    if (node != null ? !node.equals(that.node) : that.node != null) return false;
    if (subTitle != that.subTitle) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Same fields as equals; e.g. with no listeners, a null node and subTitle 0, each step only
    // multiplies by 31, giving 31^4*h for base hash h.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (node != null ? node.hashCode() : 0);
    result = 31 * result + subTitle;
    return result;
  }

  @Override
  public String toString() {
    // Lists node and subTitle before the base description.
    return "RootNodeModel_{"
        + "node=" + node
        + ", subTitle=" + subTitle
        + "}"
        + super.toString();
  }
}
