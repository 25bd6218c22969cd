/*
 * Holds the settings for one WLAN-test row model: a signal and a wifi image resource id, title and
 * button title resource ids, flags for the wifi image, progress, link and button, two click
 * listeners, and optional bind and unbind callbacks. Every setter calls onMutation before it
 * writes the field, and returns this so calls can be chained with the concrete type. The base
 * Epoxy class uses onMutation to track changes made after the model has been added to a
 * controller. handlePreBind and handlePostBind check that the state seen by equals and hashCode
 * has not moved since addTo, which is why those two methods cover every setting. reset puts all of
 * the settings back to zero, false or null.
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

public class WlanTestTestEpoxyModel_ extends WlanTestTestEpoxyModel
    implements GeneratedModel<WlanTestTestEpoxyModel.WlanTestTestHolder>, WlanTestTestEpoxyModelBuilder {
  /**
   * Optional callback that handlePostBind runs after each bind. equals and hashCode count only
   * whether it is set, not which listener it is.
   */
  private OnModelBoundListener<WlanTestTestEpoxyModel_, WlanTestTestHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback that unbind runs after the superclass unbind.
   */
  private OnModelUnboundListener<WlanTestTestEpoxyModel_, WlanTestTestHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass registers the model first, and addWithDebugValidation then runs its extra
    // checks against the same controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final WlanTestTestHolder object,
      final int position) {
    // Runs before the view is bound. If a setter changed a hashed field after addTo, this check
    // reports it with the message shown.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final WlanTestTestHolder object, int position) {
    // The bound listener runs before the post-bind check, so that check also catches any setting
    // the listener changes on this model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WlanTestTestEpoxyModel_ onBind(
      OnModelBoundListener<WlanTestTestEpoxyModel_, WlanTestTestHolder> listener) {
    // Setting a callback counts as a mutation too, so it goes through onMutation like every
    // attribute setter.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(WlanTestTestHolder object) {
    // Superclass unbind runs first, so the listener is called only after the base model's own
    // unbind work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public WlanTestTestEpoxyModel_ onUnbind(
      OnModelUnboundListener<WlanTestTestEpoxyModel_, WlanTestTestHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WlanTestTestEpoxyModel_ signalImageResourceId(int signalImageResourceId) {
    onMutation();
    // The value is stored in the superclass field. This class adds no storage of its own for
    // attributes.
    super.signalImageResourceId = signalImageResourceId;
    return this;
  }

  /**
   * The getter takes no argument and does not call onMutation, because it changes nothing.
   */
  public int signalImageResourceId() {
    return super.signalImageResourceId;
  }

  @Override
  public WlanTestTestEpoxyModel_ wifiImageResourceId(int wifiImageResourceId) {
    onMutation();
    super.wifiImageResourceId = wifiImageResourceId;
    return this;
  }

  public int wifiImageResourceId() {
    return super.wifiImageResourceId;
  }

  @Override
  public WlanTestTestEpoxyModel_ wifiImageVisible(boolean wifiImageVisible) {
    onMutation();
    super.wifiImageVisible = wifiImageVisible;
    return this;
  }

  public boolean wifiImageVisible() {
    return super.wifiImageVisible;
  }

  @Override
  public WlanTestTestEpoxyModel_ progressVisible(boolean progressVisible) {
    onMutation();
    super.progressVisible = progressVisible;
    return this;
  }

  public boolean progressVisible() {
    return super.progressVisible;
  }

  @Override
  public WlanTestTestEpoxyModel_ titleResourceId(int titleResourceId) {
    onMutation();
    super.titleResourceId = titleResourceId;
    return this;
  }

  public int titleResourceId() {
    return super.titleResourceId;
  }

  @Override
  public WlanTestTestEpoxyModel_ linkVisible(boolean linkVisible) {
    onMutation();
    super.linkVisible = linkVisible;
    return this;
  }

  public boolean linkVisible() {
    return super.linkVisible;
  }

  @Override
  public WlanTestTestEpoxyModel_ buttonTitleResourceId(int buttonTitleResourceId) {
    onMutation();
    super.buttonTitleResourceId = buttonTitleResourceId;
    return this;
  }

  public int buttonTitleResourceId() {
    return super.buttonTitleResourceId;
  }

  @Override
  public WlanTestTestEpoxyModel_ buttonEnabled(boolean buttonEnabled) {
    onMutation();
    super.buttonEnabled = buttonEnabled;
    return this;
  }

  public boolean buttonEnabled() {
    return super.buttonEnabled;
  }

  @Override
  public WlanTestTestEpoxyModel_ clickOnButtonListener(
      OnModelClickListener<WlanTestTestEpoxyModel_, WlanTestTestHolder> clickOnButtonListener) {
    onMutation();
    // A null listener clears the field instead of being wrapped, so equals and hashCode see it as
    // absent.
    if (clickOnButtonListener == null) {
      this.clickOnButtonListener = null;
    } else {
      // WrappedEpoxyModelClickListener adapts the model-aware listener to a View.OnClickListener,
      // which is the type the field holds.
      this.clickOnButtonListener = new WrappedEpoxyModelClickListener<>(clickOnButtonListener);}
    return this;
  }

  @Override
  public WlanTestTestEpoxyModel_ clickOnButtonListener(
      View.OnClickListener clickOnButtonListener) {
    onMutation();
    // A plain listener is stored as it is, with no wrapping. Passing null here also clears the
    // field.
    this.clickOnButtonListener = clickOnButtonListener;
    return this;
  }

  public View.OnClickListener clickOnButtonListener() {
    return this.clickOnButtonListener;
  }

  @Override
  public WlanTestTestEpoxyModel_ clickOnLink(
      OnModelClickListener<WlanTestTestEpoxyModel_, WlanTestTestHolder> clickOnLink) {
    onMutation();
    if (clickOnLink == null) {
      this.clickOnLink = null;
    } else {
      // Same wrapping as for the button listener. A null argument leaves the field null rather
      // than holding a wrapper around null.
      this.clickOnLink = new WrappedEpoxyModelClickListener<>(clickOnLink);}
    return this;
  }

  @Override
  public WlanTestTestEpoxyModel_ clickOnLink(View.OnClickListener clickOnLink) {
    onMutation();
    this.clickOnLink = clickOnLink;
    return this;
  }

  public View.OnClickListener clickOnLink() {
    return this.clickOnLink;
  }

  @Override
  public WlanTestTestEpoxyModel_ id(long id) {
    // Each id, layout, span and show overload delegates to the superclass and only narrows the
    // return type, so chained calls keep the concrete model type.
    super.id(id);
    return this;
  }

  @Override
  public WlanTestTestEpoxyModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WlanTestTestEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WlanTestTestEpoxyModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WlanTestTestEpoxyModel_ id(@Nullable CharSequence key, @Nullable CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public WlanTestTestEpoxyModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WlanTestTestEpoxyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public WlanTestTestEpoxyModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public WlanTestTestEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public WlanTestTestEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WlanTestTestEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected WlanTestTestHolder createNewHolder() {
    // Supplies a new, empty WlanTestTestHolder for the base class to fill.
    return new WlanTestTestHolder();
  }

  @Override
  public WlanTestTestEpoxyModel_ reset() {
    // Clears every attribute to its Java default before the superclass reset. The callbacks and
    // click listeners also become null, so a reset model carries no handlers.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.signalImageResourceId = 0;
    this.wifiImageResourceId = 0;
    this.wifiImageVisible = false;
    this.progressVisible = false;
    this.titleResourceId = 0;
    this.linkVisible = false;
    this.buttonTitleResourceId = 0;
    this.buttonEnabled = false;
    this.clickOnButtonListener = null;
    this.clickOnLink = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WlanTestTestEpoxyModel_)) {
      return false;
    }
    // Superclass state must match before the fields declared for this row are compared.
    if (!super.equals(o)) {
      return false;
    }
    WlanTestTestEpoxyModel_ that = (WlanTestTestEpoxyModel_) o;
    // Listeners count only by whether they are set. Two models with different non-null listeners
    // are equal, so replacing one listener with another does not register as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (signalImageResourceId != that.signalImageResourceId) {
      return false;
    }
    if (wifiImageResourceId != that.wifiImageResourceId) {
      return false;
    }
    if (wifiImageVisible != that.wifiImageVisible) {
      return false;
    }
    if (progressVisible != that.progressVisible) {
      return false;
    }
    if (titleResourceId != that.titleResourceId) {
      return false;
    }
    if (linkVisible != that.linkVisible) {
      return false;
    }
    if (buttonTitleResourceId != that.buttonTitleResourceId) {
      return false;
    }
    if (buttonEnabled != that.buttonEnabled) {
      return false;
    }
    if ((clickOnButtonListener == null) != (that.clickOnButtonListener == null)) {
      return false;
    }
    if ((clickOnLink == null) != (that.clickOnLink == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the superclass hash and folds in each field with multiplier 31, counting
    // listeners and booleans as 1 or 0. For example, a base hash of 7 with no bound listener gives
    // 31 * 7 + 0 = 217 after the first step. Int overflow simply wraps.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + signalImageResourceId;
    result = 31 * result + wifiImageResourceId;
    result = 31 * result + (wifiImageVisible ? 1 : 0);
    result = 31 * result + (progressVisible ? 1 : 0);
    result = 31 * result + titleResourceId;
    result = 31 * result + (linkVisible ? 1 : 0);
    result = 31 * result + buttonTitleResourceId;
    result = 31 * result + (buttonEnabled ? 1 : 0);
    result = 31 * result + (clickOnButtonListener != null ? 1 : 0);
    result = 31 * result + (clickOnLink != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Includes every attribute except the bind and unbind callbacks, then appends the superclass
    // string.
    return "WlanTestTestEpoxyModel_{"
        + "signalImageResourceId=" + signalImageResourceId
        + ", wifiImageResourceId=" + wifiImageResourceId
        + ", wifiImageVisible=" + wifiImageVisible
        + ", progressVisible=" + progressVisible
        + ", titleResourceId=" + titleResourceId
        + ", linkVisible=" + linkVisible
        + ", buttonTitleResourceId=" + buttonTitleResourceId
        + ", buttonEnabled=" + buttonEnabled
        + ", clickOnButtonListener=" + clickOnButtonListener
        + ", clickOnLink=" + clickOnLink
        + "}"
        + super.toString();
  }
}
