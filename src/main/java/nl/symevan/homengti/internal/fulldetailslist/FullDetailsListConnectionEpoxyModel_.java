/*
 * Concrete Epoxy model for one connection row. It takes the row's attributes through chained
 * setters and exposes matching getters. Once added to a controller it is registered for debug
 * validation. Its hash is then checked before and after each bind, so a setter called too late
 * raises an error instead of leaving a stale row. The bound listener runs from handlePostBind, and
 * the unbound listener runs after super.unbind. equals and hashCode cover all six attributes, so
 * Epoxy's diffing sees any change to them.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Adds listener hooks and the bind-time validation to the abstract model. The holder type is
 * FullDetailsConnection, and createNewHolder supplies it.
 */
public class FullDetailsListConnectionEpoxyModel_ extends FullDetailsListConnectionEpoxyModel
    implements GeneratedModel<FullDetailsListConnectionEpoxyModel.FullDetailsConnection>, FullDetailsListConnectionEpoxyModelBuilder {
  /**
   * Optional, and null means no callback. Only whether a listener is set, not which one, takes
   * part in equals and hashCode.
   */
  private OnModelBoundListener<FullDetailsListConnectionEpoxyModel_, FullDetailsConnection> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Follows the same rule as the bound listener: it is called after super.unbind, and only its
   * presence counts toward equality.
   */
  private OnModelUnboundListener<FullDetailsListConnectionEpoxyModel_, FullDetailsConnection> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Order matters here: the model is added first, and then Epoxy records its state so the later
    // bind checks can detect changes made after adding.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FullDetailsConnection object,
      final int position) {
    // Runs before the view is bound. If a setter was called after addTo, the hash no longer
    // matches, and Epoxy reports the change with this message and the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FullDetailsConnection object, int position) {
    // The listener may read the model but must not change it, because the check right after it
    // would fail with the bind-call message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ onBind(
      OnModelBoundListener<FullDetailsListConnectionEpoxyModel_, FullDetailsConnection> listener) {
    // Setting a listener counts as a mutation, just like an attribute setter, so it has to happen
    // before the model is added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FullDetailsConnection object) {
    super.unbind(object);
    // Runs after super.unbind has done its own cleanup. With no listener set, unbind does only the
    // superclass work.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ onUnbind(
      OnModelUnboundListener<FullDetailsListConnectionEpoxyModel_, FullDetailsConnection> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ deviceIconResourceId(@DrawableRes int deviceIconResourceId) {
    // Every attribute setter has this shape: report the mutation first, then store the value and
    // return this for chaining.
    onMutation();
    this.deviceIconResourceId = deviceIconResourceId;
    return this;
  }

  @DrawableRes
  public int deviceIconResourceId() {
    return deviceIconResourceId;
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ deviceTitle(String deviceTitle) {
    onMutation();
    this.deviceTitle = deviceTitle;
    return this;
  }

  public String deviceTitle() {
    return deviceTitle;
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ deviceSubTitle(String deviceSubTitle) {
    onMutation();
    this.deviceSubTitle = deviceSubTitle;
    return this;
  }

  public String deviceSubTitle() {
    return deviceSubTitle;
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ connectionToParent(
      FullDetailsListConnectionEpoxyModel.ConnectionType connectionToParent) {
    onMutation();
    this.connectionToParent = connectionToParent;
    return this;
  }

  public FullDetailsListConnectionEpoxyModel.ConnectionType connectionToParent() {
    return connectionToParent;
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ connectionToChild(
      FullDetailsListConnectionEpoxyModel.ConnectionType connectionToChild) {
    onMutation();
    this.connectionToChild = connectionToChild;
    return this;
  }

  public FullDetailsListConnectionEpoxyModel.ConnectionType connectionToChild() {
    return connectionToChild;
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ connectionQuality(
      FullDetailsListConnectionEpoxyModel.ConnectionQuality connectionQuality) {
    onMutation();
    this.connectionQuality = connectionQuality;
    return this;
  }

  public FullDetailsListConnectionEpoxyModel.ConnectionQuality connectionQuality() {
    return connectionQuality;
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ id(long id) {
    // The id, layout, span and show/hide overloads only narrow the return type to this class, so
    // chained calls keep access to the attribute setters. The superclass does the actual work.
    super.id(id);
    return this;
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ id(@Nullable CharSequence id,
      @Nullable CharSequence... suffixes) {
    super.id(id, suffixes);
    return this;
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ id(@Nullable CharSequence id, long suffix) {
    super.id(id, suffix);
    return this;
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FullDetailsConnection createNewHolder() {
    // Returns a new, empty holder on each call, so no holder state is shared between calls.
    return new FullDetailsConnection();
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ reset() {
    // Clears both listeners and restores each attribute to its default (0 for the icon id, null
    // for the rest). Only then does the superclass reset its own state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.deviceIconResourceId = 0;
    this.deviceTitle = null;
    this.deviceSubTitle = null;
    this.connectionToParent = null;
    this.connectionToChild = null;
    this.connectionQuality = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Identity and type checks come first. super.equals then compares the base model state before
    // the attributes are compared one by one.
    if (o == this) {
      return true;
    }
    if (!(o instanceof FullDetailsListConnectionEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FullDetailsListConnectionEpoxyModel_ that = (FullDetailsListConnectionEpoxyModel_) o;
    // Listeners compare by presence only. Two models with different non-null bound listeners are
    // equal, so swapping one listener for another does not by itself mark the row as changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (deviceIconResourceId != that.deviceIconResourceId) {
      return false;
    }
    // Null-safe comparison: two nulls are equal, while a null and a value are not.
    if (deviceTitle != null ? !deviceTitle.equals(that.deviceTitle) : that.deviceTitle != null) {
      return false;
    }
    if (deviceSubTitle != null ? !deviceSubTitle.equals(that.deviceSubTitle) : that.deviceSubTitle != null) {
      return false;
    }
    if (connectionToParent != null ? !connectionToParent.equals(that.connectionToParent) : that.connectionToParent != null) {
      return false;
    }
    if (connectionToChild != null ? !connectionToChild.equals(that.connectionToChild) : that.connectionToChild != null) {
      return false;
    }
    if (connectionQuality != null ? !connectionQuality.equals(that.connectionQuality) : that.connectionQuality != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds in the same fields as equals, in a fixed order, each as result = 31 * result + part.
    // For example, if the superclass hash is 1 and both listeners are set, the first two steps
    // give 31*1+1 = 32 and 31*32+1 = 993. A null field adds 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + deviceIconResourceId;
    result = 31 * result + (deviceTitle != null ? deviceTitle.hashCode() : 0);
    result = 31 * result + (deviceSubTitle != null ? deviceSubTitle.hashCode() : 0);
    result = 31 * result + (connectionToParent != null ? connectionToParent.hashCode() : 0);
    result = 31 * result + (connectionToChild != null ? connectionToChild.hashCode() : 0);
    result = 31 * result + (connectionQuality != null ? connectionQuality.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Leaves the listeners out, and appends the superclass string after the closing brace.
    return "FullDetailsListConnectionEpoxyModel_{"
        + "deviceIconResourceId=" + deviceIconResourceId
        + ", deviceTitle=" + deviceTitle
        + ", deviceSubTitle=" + deviceSubTitle
        + ", connectionToParent=" + connectionToParent
        + ", connectionToChild=" + connectionToChild
        + ", connectionQuality=" + connectionQuality
        + "}"
        + super.toString();
  }
}
