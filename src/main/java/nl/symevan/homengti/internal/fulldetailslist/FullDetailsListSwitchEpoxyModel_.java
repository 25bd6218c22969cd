/*
 * Describes one switch row for an Epoxy-built list, with a title, a checked state and a change
 * listener stored on the inherited fields. Each fluent setter calls onMutation before writing, so
 * the model can't be changed once a controller has taken it. The bind hooks check that the model's
 * state is unchanged since it was added and after binding. Optional bound and unbound listeners
 * run around the base class's binding. equals and hashCode compare title and checked state by
 * value but listeners only by presence, so replacing one listener with another doesn't make the
 * row count as changed.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.widget.CompoundButton;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDetailsListSwitchEpoxyModel_ extends FullDetailsListSwitchEpoxyModel
    implements GeneratedModel<FullDetailsListSwitchEpoxyModel.FullDetailsSwitch>,
        FullDetailsListSwitchEpoxyModelBuilder {
  /**
   * Optional callback run in handlePostBind after the base binding; equals and hashCode see only
   * whether it is null.
   */
  private OnModelBoundListener<FullDetailsListSwitchEpoxyModel_, FullDetailsListSwitchEpoxyModel.FullDetailsSwitch> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FullDetailsListSwitchEpoxyModel_, FullDetailsListSwitchEpoxyModel.FullDetailsSwitch> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets the base class record this controller and the model's current state, which the validate
    // calls in the bind hooks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FullDetailsListSwitchEpoxyModel.FullDetailsSwitch object, final int position) {
    // Runs before the view holder is bound and fails with this message if the model's state no
    // longer matches what was recorded when it was added at this position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FullDetailsListSwitchEpoxyModel.FullDetailsSwitch object,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the second check, so a listener that changes the model is caught
      // by that check too.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ onBind(
      OnModelBoundListener<FullDetailsListSwitchEpoxyModel_, FullDetailsListSwitchEpoxyModel.FullDetailsSwitch> listener) {
    // onMutation comes before the write so that changing a model a controller already holds is
    // rejected instead of going unnoticed; the same order holds in every setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FullDetailsListSwitchEpoxyModel.FullDetailsSwitch object) {
    // The base unbind runs first, so the listener sees the holder after the base class has
    // released it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ onUnbind(
      OnModelUnboundListener<FullDetailsListSwitchEpoxyModel_, FullDetailsListSwitchEpoxyModel.FullDetailsSwitch> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return this.title;
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ checkedState(boolean checkedState) {
    onMutation();
    this.checkedState = checkedState;
    return this;
  }

  public boolean checkedState() {
    return this.checkedState;
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ checkedChangeListener(
      CompoundButton.OnCheckedChangeListener checkedChangeListener) {
    onMutation();
    this.checkedChangeListener = checkedChangeListener;
    return this;
  }

  public CompoundButton.OnCheckedChangeListener checkedChangeListener() {
    return this.checkedChangeListener;
  }

  /**
   * Each id, layout, span and visibility overload only delegates and returns this subclass type,
   * so chained calls keep the switch-specific setters in reach.
   */
  @Override
  public FullDetailsListSwitchEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FullDetailsListSwitchEpoxyModel.FullDetailsSwitch createNewHolder() {
    return new FullDetailsListSwitchEpoxyModel.FullDetailsSwitch();
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ reset() {
    // Puts both listeners, title, checked state and change listener back to null or false before
    // the base reset, leaving a reused model with none of its earlier values.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.title = null;
    this.checkedState = false;
    this.checkedChangeListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FullDetailsListSwitchEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FullDetailsListSwitchEpoxyModel_ that = (FullDetailsListSwitchEpoxyModel_) o;
    // Listeners count only by presence: two models holding different non-null listeners still
    // compare equal here.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (checkedState != that.checkedState) {
      return false;
    }
    if ((checkedChangeListener == null) != (that.checkedChangeListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with super.hashCode() 7, a bound listener, no unbound listener, null title, checked
    // true and a change listener, the steps give 218, 6758, 209498, 6494439, then 201327610.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (checkedState ? 1 : 0);
    result = 31 * result + (checkedChangeListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Own fields come first and the base string is appended; the listener is printed through its
    // own toString.
    return "FullDetailsListSwitchEpoxyModel_{"
        + "title=" + title
        + ", checkedState=" + checkedState
        + ", checkedChangeListener=" + checkedChangeListener
        + "}"
        + super.toString();
  }
}
