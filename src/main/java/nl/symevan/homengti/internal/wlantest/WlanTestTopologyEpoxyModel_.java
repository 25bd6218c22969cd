/*
 * Epoxy list-row model for one topology row of the WLAN test screen. It adds fluent setters and
 * getters over the parent's display fields, keeps optional bind and unbind listeners, and defines
 * equality so Epoxy can diff rows. Every setter calls onMutation() before writing. addTo registers
 * the model with debug validation, so handlePreBind and handlePostBind can detect a field that
 * changed after the model was added or during binding. Setters return this, so a controller can
 * chain them before adding the model.
 */
package nl.symevan.homengti.internal.wlantest;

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

public class WlanTestTopologyEpoxyModel_ extends nl.symevan.homengti.internal.wlantest.WlanTestTopologyEpoxyModel
    implements GeneratedModel<WlanTestTopologyEpoxyModel.WlanTestTopologyHolder>, WlanTestTopologyEpoxyModelBuilder {
  /**
   * Optional callback run after each bind; equals and hashCode look only at whether it is set,
   * never at which listener it is.
   */
  private OnModelBoundListener<WlanTestTopologyEpoxyModel_, WlanTestTopologyEpoxyModel.WlanTestTopologyHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Optional callback run after each unbind; like the bound listener, it counts only by presence
   * in equality.
   */
  private OnModelUnboundListener<WlanTestTopologyEpoxyModel_, WlanTestTopologyEpoxyModel.WlanTestTopologyHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo attaches the model first, and the debug validation call then records its state,
    // giving the later pre-bind and post-bind checks a baseline to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, WlanTestTopologyEpoxyModel.WlanTestTopologyHolder object, int position) {
    // Fails with this message if any field changed between addTo and now, so a row never binds
    // with values the diff did not see.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(WlanTestTopologyEpoxyModel.WlanTestTopologyHolder object, int position) {
    // The listener runs after the parent's bind, and the check that follows also catches a
    // listener or bind that modified the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WlanTestTopologyEpoxyModel_ onBind(
      OnModelBoundListener<WlanTestTopologyEpoxyModel_, WlanTestTopologyEpoxyModel.WlanTestTopologyHolder> listener) {
    // onMutation comes before the write in every setter, which lets Epoxy reject a change to a
    // model already added to a controller before any field is touched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(WlanTestTopologyEpoxyModel.WlanTestTopologyHolder object) {
    // The parent's unbind runs first, and only then is the unbind listener given the same holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public WlanTestTopologyEpoxyModel_ onUnbind(
      OnModelUnboundListener<WlanTestTopologyEpoxyModel_, WlanTestTopologyEpoxyModel.WlanTestTopologyHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each display property follows one pattern: a setter that calls onMutation, stores the value
   * and returns this, plus a same-named getter with no arguments.
   */
  @Override
  public WlanTestTopologyEpoxyModel_ topLineImageResourceId(int topLineImageResourceId) {
    onMutation();
    this.topLineImageResourceId = topLineImageResourceId;
    return this;
  }

  public int topLineImageResourceId() {
    return topLineImageResourceId;
  }

  @Override
  public WlanTestTopologyEpoxyModel_ topLineVisibility(int topLineVisibility) {
    onMutation();
    this.topLineVisibility = topLineVisibility;
    return this;
  }

  public int topLineVisibility() {
    return topLineVisibility;
  }

  @Override
  public WlanTestTopologyEpoxyModel_ topLineTopMargin(boolean topLineTopMargin) {
    onMutation();
    this.topLineTopMargin = topLineTopMargin;
    return this;
  }

  public boolean topLineTopMargin() {
    return topLineTopMargin;
  }

  @Override
  public WlanTestTopologyEpoxyModel_ signalImageResourceId(int signalImageResourceId) {
    onMutation();
    this.signalImageResourceId = signalImageResourceId;
    return this;
  }

  public int signalImageResourceId() {
    return signalImageResourceId;
  }

  @Override
  public WlanTestTopologyEpoxyModel_ connectionSignalVisibility(int connectionSignalVisibility) {
    onMutation();
    this.connectionSignalVisibility = connectionSignalVisibility;
    return this;
  }

  public int connectionSignalVisibility() {
    return connectionSignalVisibility;
  }

  @Override
  public WlanTestTopologyEpoxyModel_ deviceImageResourceId(int deviceImageResourceId) {
    onMutation();
    this.deviceImageResourceId = deviceImageResourceId;
    return this;
  }

  public int deviceImageResourceId() {
    return deviceImageResourceId;
  }

  /**
   * Null is accepted; equals and hashCode treat two null titles as equal.
   */
  @Override
  public WlanTestTopologyEpoxyModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public WlanTestTopologyEpoxyModel_ subTitleResourceId(int subTitleResourceId) {
    onMutation();
    this.subTitleResourceId = subTitleResourceId;
    return this;
  }

  public int subTitleResourceId() {
    return subTitleResourceId;
  }

  @Override
  public WlanTestTopologyEpoxyModel_ bottomLineImageResourceId(int bottomLineImageResourceId) {
    onMutation();
    this.bottomLineImageResourceId = bottomLineImageResourceId;
    return this;
  }

  public int bottomLineImageResourceId() {
    return bottomLineImageResourceId;
  }

  @Override
  public WlanTestTopologyEpoxyModel_ bottomLineVisibility(int bottomLineVisibility) {
    onMutation();
    this.bottomLineVisibility = bottomLineVisibility;
    return this;
  }

  public int bottomLineVisibility() {
    return bottomLineVisibility;
  }

  @Override
  public WlanTestTopologyEpoxyModel_ bottomLineBottomMargin(boolean bottomLineBottomMargin) {
    onMutation();
    this.bottomLineBottomMargin = bottomLineBottomMargin;
    return this;
  }

  public boolean bottomLineBottomMargin() {
    return bottomLineBottomMargin;
  }

  @Override
  public WlanTestTopologyEpoxyModel_ chevronEnabled(boolean chevronEnabled) {
    onMutation();
    this.chevronEnabled = chevronEnabled;
    return this;
  }

  public boolean chevronEnabled() {
    return chevronEnabled;
  }

  @Override
  public WlanTestTopologyEpoxyModel_ clickListener(
      OnModelClickListener<WlanTestTopologyEpoxyModel_, WlanTestTopologyEpoxyModel.WlanTestTopologyHolder> clickListener) {
    onMutation();
    // The model-aware listener is wrapped into a plain View.OnClickListener, because that is the
    // type the field holds; null clears the field instead of wrapping null.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  /**
   * Stores a plain listener as given; both overloads write the same field, so whichever is called
   * last wins.
   */
  @Override
  public WlanTestTopologyEpoxyModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  /**
   * The id, layout, span, show and hide overloads only forward to EpoxyModel and narrow the return
   * type, so chains can keep using this class's setters.
   */
  @Override
  public WlanTestTopologyEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WlanTestTopologyEpoxyModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WlanTestTopologyEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WlanTestTopologyEpoxyModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WlanTestTopologyEpoxyModel_ id(@Nullable CharSequence key, @Nullable CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public WlanTestTopologyEpoxyModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WlanTestTopologyEpoxyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public WlanTestTopologyEpoxyModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public WlanTestTopologyEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public WlanTestTopologyEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WlanTestTopologyEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Supplies a new, empty holder each time Epoxy needs one for a new view.
   */
  @Override
  protected WlanTestTopologyEpoxyModel.WlanTestTopologyHolder createNewHolder() {
    return new WlanTestTopologyEpoxyModel.WlanTestTopologyHolder();
  }

  /**
   * Returns every field to its Java default (0 for ints, false for booleans, null for title and
   * listeners), then lets EpoxyModel reset its own state, so the instance can be configured again
   * from scratch.
   */
  @Override
  public WlanTestTopologyEpoxyModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.topLineImageResourceId = 0;
    this.topLineVisibility = 0;
    this.topLineTopMargin = false;
    this.signalImageResourceId = 0;
    this.connectionSignalVisibility = 0;
    this.deviceImageResourceId = 0;
    this.title = null;
    this.subTitleResourceId = 0;
    this.bottomLineImageResourceId = 0;
    this.bottomLineVisibility = 0;
    this.bottomLineBottomMargin = false;
    this.chevronEnabled = false;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WlanTestTopologyEpoxyModel_)) {
      return false;
    }
    // super.equals covers EpoxyModel's own state before the fields declared here are compared.
    if (!super.equals(o)) {
      return false;
    }
    WlanTestTopologyEpoxyModel_ that = (WlanTestTopologyEpoxyModel_) o;
    // Listeners compare by presence only: two models with different non-null bound listeners are
    // equal, so swapping one lambda for another does not by itself mark the row as changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (topLineImageResourceId != that.topLineImageResourceId) {
      return false;
    }
    if (topLineVisibility != that.topLineVisibility) {
      return false;
    }
    if (topLineTopMargin != that.topLineTopMargin) {
      return false;
    }
    if (signalImageResourceId != that.signalImageResourceId) {
      return false;
    }
    if (connectionSignalVisibility != that.connectionSignalVisibility) {
      return false;
    }
    if (deviceImageResourceId != that.deviceImageResourceId) {
      return false;
    }
    // Null-safe title comparison: equal if both are null or if String.equals holds.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (subTitleResourceId != that.subTitleResourceId) {
      return false;
    }
    if (bottomLineImageResourceId != that.bottomLineImageResourceId) {
      return false;
    }
    if (bottomLineVisibility != that.bottomLineVisibility) {
      return false;
    }
    if (bottomLineBottomMargin != that.bottomLineBottomMargin) {
      return false;
    }
    if (chevronEnabled != that.chevronEnabled) {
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
    // Folds each field into the super hash with multiplier 31, matching equals: listeners add 1 if
    // set, booleans add 1 or 0, and the title adds its String hash or 0. For example, from a super
    // hash of 1 with only the bound listener set, this step gives 31*1+1 = 32, and the unbound
    // step then gives 31*32+0 = 992.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + topLineImageResourceId;
    result = 31 * result + topLineVisibility;
    result = 31 * result + (topLineTopMargin ? 1 : 0);
    result = 31 * result + signalImageResourceId;
    result = 31 * result + connectionSignalVisibility;
    result = 31 * result + deviceImageResourceId;
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + subTitleResourceId;
    result = 31 * result + bottomLineImageResourceId;
    result = 31 * result + bottomLineVisibility;
    result = 31 * result + (bottomLineBottomMargin ? 1 : 0);
    result = 31 * result + (chevronEnabled ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the field values, including the click listener's own toString, then appends
    // EpoxyModel's toString; the bound and unbound listeners are left out.
    return "WlanTestTopologyEpoxyModel_{"
        + "topLineImageResourceId=" + topLineImageResourceId
        + ", topLineVisibility=" + topLineVisibility
        + ", topLineTopMargin=" + topLineTopMargin
        + ", signalImageResourceId=" + signalImageResourceId
        + ", connectionSignalVisibility=" + connectionSignalVisibility
        + ", deviceImageResourceId=" + deviceImageResourceId
        + ", title=" + title
        + ", subTitleResourceId=" + subTitleResourceId
        + ", bottomLineImageResourceId=" + bottomLineImageResourceId
        + ", bottomLineVisibility=" + bottomLineVisibility
        + ", bottomLineBottomMargin=" + bottomLineBottomMargin
        + ", chevronEnabled=" + chevronEnabled
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }
}
