/*
 * Makes NameModel usable by an Epoxy controller, adding chainable setters for the name and click
 * listener, bind and unbind listeners, and value equality. A controller sets the attributes and
 * calls addTo. Epoxy then runs handlePreBind, NameModel.bind and handlePostBind, and later unbind,
 * on a holder from createNewHolder. Setters call onMutation, and hashCode drives the checks that
 * fail when the model changes after being added or during bind.
 */
package nl.symevan.homengti.internal.devicedetails.models;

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

public class NameModel_ extends NameModel
    implements GeneratedModel<NameModel.NameHolder>, NameModelBuilder {
  /**
   * Only whether this is null affects equals and hashCode; onBind sets it and reset clears it.
   */
  private OnModelBoundListener<NameModel_, NameModel.NameHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<NameModel_, NameModel.NameHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state right after adding, which both validate calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final NameModel.NameHolder object,
      final int position) {
    // Catches setters called between addTo and bind, with the row position in the message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final NameModel.NameHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener so changes made by the listener itself are caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public NameModel_ onBind(
      OnModelBoundListener<NameModel_, NameModel.NameHolder> listener) {
    // onMutation precedes the write so a model already in a controller can be rejected before it
    // changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(NameModel.NameHolder object) {
    // NameModel.unbind removes the click listener first, then the unbound listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public NameModel_ onUnbind(
      OnModelUnboundListener<NameModel_, NameModel.NameHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public NameModel_ name(String name) {
    // A null name is allowed; equals and hashCode treat it as a distinct value.
    onMutation();
    this.name = name;
    return this;
  }

  public String name() {
    return name;
  }

  @Override
  public NameModel_ onNameClickListener(
      OnModelClickListener<NameModel_, NameModel.NameHolder> onNameClickListener) {
    onMutation();
    // A null argument clears the listener instead of wrapping null. Otherwise the model click
    // listener is wrapped as a View.OnClickListener, which is what bind attaches.
    if (onNameClickListener == null) {
      this.onNameClickListener = null;
    } else {
      this.onNameClickListener = new WrappedEpoxyModelClickListener<>(onNameClickListener);
    }
    return this;
  }

  @Override
  public NameModel_ onNameClickListener(View.OnClickListener onNameClickListener) {
    // Stores the listener as given, with no wrapping.
    onMutation();
    this.onNameClickListener = onNameClickListener;
    return this;
  }

  public View.OnClickListener onNameClickListener() {
    return onNameClickListener;
  }

  /**
   * The id overloads only forward to EpoxyModel and return this for chaining.
   */
  @Override
  public NameModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NameModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NameModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NameModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NameModel_ id(@Nullable CharSequence key, @Nullable CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public NameModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public NameModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public NameModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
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
  protected NameModel.NameHolder createNewHolder() {
    return new NameModel.NameHolder();
  }

  @Override
  public NameModel_ reset() {
    // Listeners and attributes go back to null before the base reset, matching a fresh instance.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.name = null;
    this.onNameClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NameModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NameModel_ that = (NameModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    // Unlike the bound and unbound listeners, the click listener is compared with equals. A new
    // listener instance on each build can make the model unequal and cause a rebind, unless that
    // instance's equals says otherwise.
    if (onNameClickListener != null ? !onNameClickListener.equals(that.onNameClickListener) : that.onNameClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: listeners add 1 or 0, and name and the click listener add their own hash or
    // 0 if null. For example, with nothing set the result is 31^4 = 923521 times the base hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (onNameClickListener != null ? onNameClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NameModel_{"
        + "name=" + name
        + ", onNameClickListener=" + onNameClickListener
        + "}"
        + super.toString();
  }
}
