/*
 * Implements RootNodeModelBuilder over RootNodeModel, holding the node and subTitle attributes
 * plus optional bind and unbind listeners. Each setter calls onMutation before writing and then
 * returns this for chaining. addTo records state for debug validation, handlePreBind and
 * handlePostBind check that this state has not changed, and unbind forwards to its listener.
 * equals and hashCode cover node, subTitle and whether each listener is set, which is how Epoxy
 * tells a changed row from an unchanged one.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;

public class RootNodeModel_ extends RootNodeModel implements GeneratedModel<RootNodeModel.RootNodeHolder>, RootNodeModelBuilder {
  private OnModelBoundListener<RootNodeModel_, RootNodeModel.RootNodeHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RootNodeModel_, RootNodeModel.RootNodeHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the recorded state is that of the added model; both bind checks
    // compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RootNodeModel.RootNodeHolder object,
      final int position) {
    // Fails with this message if node, subTitle or a listener changed after addTo, since all of
    // them feed hashCode.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final RootNodeModel.RootNodeHolder object, int position) {
    // The bound listener runs after bind has set the title and subtitle, and before the second
    // check, which catches any mutation it makes.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RootNodeModel_ onBind(
      OnModelBoundListener<RootNodeModel_, RootNodeModel.RootNodeHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RootNodeModel.RootNodeHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RootNodeModel_ onUnbind(
      OnModelUnboundListener<RootNodeModel_, RootNodeModel.RootNodeHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RootNodeModel_ node(TopologyNodeViewItem node) {
    // onMutation comes before the write so Epoxy can reject changes to a model that is already
    // added.
    onMutation();
    this.node = node;
    return this;
  }

  /**
   * Read-only counterpart of the setter above, useful inside bind listeners that receive this
   * model.
   */
  public TopologyNodeViewItem node() {
    return this.node;
  }

  @Override
  public RootNodeModel_ subTitle(int subTitle) {
    onMutation();
    this.subTitle = subTitle;
    return this;
  }

  public int subTitle() {
    return this.subTitle;
  }

  @Override
  public RootNodeModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RootNodeModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RootNodeModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RootNodeModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RootNodeModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RootNodeModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RootNodeModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RootNodeModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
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
  protected RootNodeModel.RootNodeHolder createNewHolder() {
    return new RootNodeModel.RootNodeHolder();
  }

  @Override
  public RootNodeModel_ reset() {
    // Every attribute returns to its default: the listeners and node to null and subTitle to 0, so
    // node and subTitle need new values before the row is bound again.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.node = null;
    this.subTitle = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RootNodeModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RootNodeModel_ that = (RootNodeModel_) o;
    // Listeners count only by whether they are set, so swapping one listener for another keeps two
    // models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe comparison: two null nodes are equal, and a null node never equals a non-null one.
    if (node != null ? !node.equals(that.node) : that.node != null) {
      return false;
    }
    if (subTitle != that.subTitle) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (node != null ? node.hashCode() : 0);
    // Example: with super hash h, no listeners, a null node and subTitle s, the result is
    // 923521h+s, since h is multiplied by 31 four times, with int overflow wrapping.
    result = 31 * result + subTitle;
    return result;
  }

  @Override
  public String toString() {
    // Prints node through its toString and subTitle as the raw resource number, then appends the
    // superclass text.
    return "RootNodeModel_{"
        + "node=" + node
        + ", subTitle=" + subTitle
        + "}"
        + super.toString();
  }
}
