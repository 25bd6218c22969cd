/*
 * Concrete row model that stores every row property set through the builder and uses Epoxy's
 * validation to check that none of them changes once the model is added to a controller or while
 * it is bound. Setters call onMutation before writing a field, addTo records the model's state,
 * and handlePreBind and handlePostBind compare against that record around each bind. equals and
 * hashCode cover every property, treating the bind and unbind listeners only as set or unset, and
 * Epoxy's diffing uses them to decide whether a row must be rebound. reset returns the row fields
 * to their defaults so the model can be built again.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import android.view.View;

import androidx.annotation.DrawableRes;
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

public class FullDeviceListRowEpoxyModel_ extends FullDeviceListRowEpoxyModel implements GeneratedModel<FullDeviceListRowEpoxyModel.FullDeviceInfoRow>, FullDeviceListRowEpoxyModelBuilder {
  /**
   * Called after each bind and each unbind; equals and hashCode look only at whether they are set,
   * so swapping one listener for another does not mark the row as changed.
   */
  private OnModelBoundListener<FullDeviceListRowEpoxyModel_, FullDeviceListRowEpoxyModel.FullDeviceInfoRow> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FullDeviceListRowEpoxyModel_, FullDeviceListRowEpoxyModel.FullDeviceInfoRow> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo runs first so the model is in the controller before addWithDebugValidation
    // records its state for the later checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FullDeviceListRowEpoxyModel.FullDeviceInfoRow object, final int position) {
    // Fails with the given message if any property differs from its state when added, catching
    // changes made between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FullDeviceListRowEpoxyModel.FullDeviceInfoRow object,
      final int position) {
    // The bound listener runs before the check below, so a listener that changes the model during
    // bind is reported as well.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FullDeviceListRowEpoxyModel_ onBind(
      OnModelBoundListener<FullDeviceListRowEpoxyModel_, FullDeviceListRowEpoxyModel.FullDeviceInfoRow> onModelBoundListener) {
    // Every setter calls onMutation before writing, so Epoxy can report a change made after the
    // model was added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(FullDeviceListRowEpoxyModel.FullDeviceInfoRow object) {
    // The base unbind runs before the listener, so the listener is told only after
    // FullDeviceListRowEpoxyModel's own unbind has finished.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FullDeviceListRowEpoxyModel_ onUnbind(
      OnModelUnboundListener<FullDeviceListRowEpoxyModel_, FullDeviceListRowEpoxyModel.FullDeviceInfoRow> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ deviceIconResourceId(@DrawableRes int deviceIconResourceId) {
    onMutation();
    this.deviceIconResourceId = deviceIconResourceId;
    return this;
  }

  /**
   * Each getter reads its field directly, with no validation or copying.
   */
  @DrawableRes
  public int deviceIconResourceId() {
    return this.deviceIconResourceId;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ deviceSubIconResourceId(
      @DrawableRes int deviceSubIconResourceId) {
    onMutation();
    this.deviceSubIconResourceId = deviceSubIconResourceId;
    return this;
  }

  @DrawableRes
  public int deviceSubIconResourceId() {
    return this.deviceSubIconResourceId;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ deviceSubIconVisible(boolean deviceSubIconVisible) {
    onMutation();
    this.deviceSubIconVisible = deviceSubIconVisible;
    return this;
  }

  public boolean deviceSubIconVisible() {
    return this.deviceSubIconVisible;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ deviceTitle(String deviceTitle) {
    onMutation();
    this.deviceTitle = deviceTitle;
    return this;
  }

  public String deviceTitle() {
    return this.deviceTitle;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ deviceSubTitle(String deviceSubTitle) {
    onMutation();
    this.deviceSubTitle = deviceSubTitle;
    return this;
  }

  public String deviceSubTitle() {
    return this.deviceSubTitle;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ deviceSubTitleVisible(boolean deviceSubTitleVisible) {
    onMutation();
    this.deviceSubTitleVisible = deviceSubTitleVisible;
    return this;
  }

  public boolean deviceSubTitleVisible() {
    return this.deviceSubTitleVisible;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ deviceConnectionResourceId(
      @DrawableRes int deviceConnectionResourceId) {
    onMutation();
    this.deviceConnectionResourceId = deviceConnectionResourceId;
    return this;
  }

  @DrawableRes
  public int deviceConnectionResourceId() {
    return this.deviceConnectionResourceId;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ deviceConnectionVisible(boolean deviceConnectionVisible) {
    onMutation();
    this.deviceConnectionVisible = deviceConnectionVisible;
    return this;
  }

  public boolean deviceConnectionVisible() {
    return this.deviceConnectionVisible;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ deviceChevronVisible(boolean deviceChevronVisible) {
    onMutation();
    this.deviceChevronVisible = deviceChevronVisible;
    return this;
  }

  public boolean deviceChevronVisible() {
    return this.deviceChevronVisible;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ deviceHashCode(int deviceHashCode) {
    onMutation();
    this.deviceHashCode = deviceHashCode;
    return this;
  }

  public int deviceHashCode() {
    return this.deviceHashCode;
  }

  /**
   * A null listener clears the click handler; any other listener is wrapped into a
   * View.OnClickListener that passes this model along with the click details.
   */
  @Override
  public FullDeviceListRowEpoxyModel_ clickListener(
      OnModelClickListener<FullDeviceListRowEpoxyModel_, FullDeviceListRowEpoxyModel.FullDeviceInfoRow> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ clickListener(View.OnClickListener clickListener) {
    // Stored as given, with no wrapping; null removes the handler.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return this.clickListener;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ unpaired(boolean unpaired) {
    onMutation();
    this.unpaired = unpaired;
    return this;
  }

  public boolean unpaired() {
    return this.unpaired;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... others) {
    super.id(key1, others);
    return this;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ id(@Nullable CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FullDeviceListRowEpoxyModel.FullDeviceInfoRow createNewHolder() {
    return new FullDeviceListRowEpoxyModel.FullDeviceInfoRow();
  }

  @Override
  public FullDeviceListRowEpoxyModel_ reset() {
    // Row fields go back to 0, false or null before super.reset clears the base state, so the
    // model can be filled again from scratch.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.deviceIconResourceId = 0;
    this.deviceSubIconResourceId = 0;
    this.deviceSubIconVisible = false;
    this.deviceTitle = null;
    this.deviceSubTitle = null;
    this.deviceSubTitleVisible = false;
    this.deviceConnectionResourceId = 0;
    this.deviceConnectionVisible = false;
    this.deviceChevronVisible = false;
    this.deviceHashCode = 0;
    this.clickListener = null;
    this.unpaired = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Checks identity, type and base class state first, then each row property in turn; strings
    // and the click listener compare by equals with null handled, primitives by value.
    if (o == this) return true;
    if (!(o instanceof FullDeviceListRowEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FullDeviceListRowEpoxyModel_ that = (FullDeviceListRowEpoxyModel_) o;
    // Listeners match when both are set or both are null; which listener it is does not count.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (deviceIconResourceId != that.deviceIconResourceId) {
      return false;
    }
    if (deviceSubIconResourceId != that.deviceSubIconResourceId) {
      return false;
    }
    if (deviceSubIconVisible != that.deviceSubIconVisible) {
      return false;
    }
    if (deviceTitle != null ? !deviceTitle.equals(that.deviceTitle) : that.deviceTitle != null) {
      return false;
    }
    if (deviceSubTitle != null ? !deviceSubTitle.equals(that.deviceSubTitle) : that.deviceSubTitle != null) {
      return false;
    }
    if (deviceSubTitleVisible != that.deviceSubTitleVisible) {
      return false;
    }
    if (deviceConnectionResourceId != that.deviceConnectionResourceId) {
      return false;
    }
    if (deviceConnectionVisible != that.deviceConnectionVisible) {
      return false;
    }
    if (deviceChevronVisible != that.deviceChevronVisible) {
      return false;
    }
    if (deviceHashCode != that.deviceHashCode) {
      return false;
    }
    // The click listener compares by its own equals, so two models holding different listener
    // objects differ unless that equals says otherwise.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    if (unpaired != that.unpaired) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines fields in the same order as equals, each step being result = 31 * result + field,
    // with booleans and listener presence as 1 or 0 and null strings as 0; int overflow simply
    // wraps. Example: a base hash of 2 with a bound listener set gives 31 * 2 + 1 = 63, then 63 *
    // 31 + 0 = 1953 when no unbound listener is set.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + deviceIconResourceId;
    result = 31 * result + deviceSubIconResourceId;
    result = 31 * result + (deviceSubIconVisible ? 1 : 0);
    result = 31 * result + (deviceTitle != null ? deviceTitle.hashCode() : 0);
    result = 31 * result + (deviceSubTitle != null ? deviceSubTitle.hashCode() : 0);
    result = 31 * result + (deviceSubTitleVisible ? 1 : 0);
    result = 31 * result + deviceConnectionResourceId;
    result = 31 * result + (deviceConnectionVisible ? 1 : 0);
    result = 31 * result + (deviceChevronVisible ? 1 : 0);
    result = 31 * result + deviceHashCode;
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (unpaired ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists each row property and then appends the base class string; the bind and unbind
    // listeners are left out.
    return "FullDeviceListRowEpoxyModel_{" +
        "deviceIconResourceId=" + deviceIconResourceId +
        ", deviceSubIconResourceId=" + deviceSubIconResourceId +
        ", deviceSubIconVisible=" + deviceSubIconVisible +
        ", deviceTitle=" + deviceTitle +
        ", deviceSubTitle=" + deviceSubTitle +
        ", deviceSubTitleVisible=" + deviceSubTitleVisible +
        ", deviceConnectionResourceId=" + deviceConnectionResourceId +
        ", deviceConnectionVisible=" + deviceConnectionVisible +
        ", deviceChevronVisible=" + deviceChevronVisible +
        ", deviceHashCode=" + deviceHashCode +
        ", clickListener=" + clickListener +
        ", unpaired=" + unpaired +
        "}" + super.toString();
  }
}
