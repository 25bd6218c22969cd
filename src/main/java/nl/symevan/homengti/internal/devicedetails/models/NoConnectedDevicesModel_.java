/*
 * Wraps NoConnectedDevicesModel as a chainable Epoxy row model that can carry bind and unbind
 * listeners. Epoxy's validation hooks check that the model is not changed after it is added to a
 * controller. A caller sets the id, layout, visibility and listeners, each setter returning this,
 * then calls addTo. Epoxy then runs handlePreBind, the inherited bind, handlePostBind and later
 * unbind. The two listener fields are the only state declared here, and equals and hashCode see
 * only whether each listener is set.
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

public class NoConnectedDevicesModel_ extends NoConnectedDevicesModel
    implements GeneratedModel<NoConnectedDevicesModel.NoConnectedDevicesHolder>, NoConnectedDevicesModelBuilder {
  /**
   * Called from handlePostBind once the row is bound; null means no callback.
   */
  private OnModelBoundListener<NoConnectedDevicesModel_, NoConnectedDevicesModel.NoConnectedDevicesHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind after super.unbind has run; null means no callback.
   */
  private OnModelUnboundListener<NoConnectedDevicesModel_, NoConnectedDevicesModel.NoConnectedDevicesHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the state that debug validation records belongs to the added
    // model, and the later validateStateHasNotChangedSinceAdded calls compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final NoConnectedDevicesModel.NoConnectedDevicesHolder object, final int position) {
    // Runs before binding; if any setter changed the model after addTo, the recorded state no
    // longer matches and this check fails with the given message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final NoConnectedDevicesModel.NoConnectedDevicesHolder object,
      int position) {
    // The listener runs before the second check, so a listener that mutates the model is caught
    // there.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public NoConnectedDevicesModel_ onBind(
      OnModelBoundListener<NoConnectedDevicesModel_, NoConnectedDevicesModel.NoConnectedDevicesHolder> listener) {
    // onMutation comes before the write so Epoxy can reject setting a listener on a model that is
    // already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(NoConnectedDevicesModel.NoConnectedDevicesHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public NoConnectedDevicesModel_ onUnbind(
      OnModelUnboundListener<NoConnectedDevicesModel_, NoConnectedDevicesModel.NoConnectedDevicesHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public NoConnectedDevicesModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NoConnectedDevicesModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NoConnectedDevicesModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NoConnectedDevicesModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NoConnectedDevicesModel_ id(@Nullable CharSequence key, @Nullable CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public NoConnectedDevicesModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public NoConnectedDevicesModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public NoConnectedDevicesModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public NoConnectedDevicesModel_ show() {
    super.show();
    return this;
  }

  @Override
  public NoConnectedDevicesModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NoConnectedDevicesModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected NoConnectedDevicesModel.NoConnectedDevicesHolder createNewHolder() {
    return new NoConnectedDevicesModel.NoConnectedDevicesHolder();
  }

  @Override
  public NoConnectedDevicesModel_ reset() {
    // Both listeners are cleared before super.reset, so a reused model starts with no callbacks.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof NoConnectedDevicesModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NoConnectedDevicesModel_ that = (NoConnectedDevicesModel_) o;
    // Listeners are compared only by whether they are set, so two models holding different
    // non-null listeners still count as equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with super.hashCode() = h and only the bound listener set, the result is
    // 31*(31*h+1)+0 = 961h+31, with int overflow wrapping.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // No attributes are declared here, so the braces stay empty and the superclass text follows
    // them.
    return "NoConnectedDevicesModel_{"
        + "}"
        + super.toString();
  }
}
