/*
 * Builds the footer row model used by the controller: it carries footerText and clickListener for
 * the bind code it extends, plus optional bound and unbound callbacks. Every setter calls
 * onMutation and returns this, so rows can be set up in one chain ending in addTo. Around binding
 * it checks that the model has not changed since it was added, and its equals and hashCode decide
 * whether Epoxy sees two builds of the row as the same. reset clears everything so the instance
 * can be set up again.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class FullDetailsListFooterEpoxyModel_ extends FullDetailsListFooterEpoxyModel implements GeneratedModel<FullDetailsListFooterEpoxyModel.FullDeviceFooter>, FullDetailsListFooterEpoxyModelBuilder {
  private OnModelBoundListener<FullDetailsListFooterEpoxyModel_, FullDeviceFooter> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FullDetailsListFooterEpoxyModel_, FullDeviceFooter> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // After the base add, addWithDebugValidation lets later checks spot changes made to the model
    // after it was added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FullDeviceFooter object, final int position) {
    // Fails before binding if any field changed since addTo, since the list would then be showing
    // a model that no longer matches its diff.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FullDeviceFooter object, int position) {
    // The bound callback runs first and the state check follows, so a callback or bind that alters
    // the model is also reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FullDetailsListFooterEpoxyModel_ onBind(
      OnModelBoundListener<FullDetailsListFooterEpoxyModel_, FullDeviceFooter> listener) {
    // onMutation comes before each field change so Epoxy can reject changes once the model has
    // been added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FullDeviceFooter object) {
    // super.unbind detaches the view's click listener before the optional unbind callback sees the
    // holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FullDetailsListFooterEpoxyModel_ onUnbind(
      OnModelUnboundListener<FullDetailsListFooterEpoxyModel_, FullDeviceFooter> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FullDetailsListFooterEpoxyModel_ footerText(CharSequence footerText) {
    onMutation();
    this.footerText = footerText;
    return this;
  }

  public CharSequence footerText() {
    return footerText;
  }

  @Override
  public FullDetailsListFooterEpoxyModel_ clickListener(
      OnModelClickListener<FullDetailsListFooterEpoxyModel_, FullDeviceFooter> clickListener) {
    onMutation();
    // A null callback clears the listener; otherwise it is wrapped into a View.OnClickListener so
    // bind can attach it just like the plain form.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public FullDetailsListFooterEpoxyModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public FullDetailsListFooterEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FullDetailsListFooterEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FullDetailsListFooterEpoxyModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FullDetailsListFooterEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FullDetailsListFooterEpoxyModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public FullDetailsListFooterEpoxyModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FullDetailsListFooterEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FullDetailsListFooterEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FullDetailsListFooterEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FullDetailsListFooterEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FullDetailsListFooterEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FullDeviceFooter createNewHolder() {
    return new FullDeviceFooter();
  }

  @Override
  public FullDetailsListFooterEpoxyModel_ reset() {
    // Clears every field this model adds before the base reset, so nothing from the earlier setup
    // carries over.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.footerText = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FullDetailsListFooterEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FullDetailsListFooterEpoxyModel_ that = (FullDetailsListFooterEpoxyModel_) o;
    // Listeners count only as set or unset, so swapping one listener for another leaves two models
    // equal and does not by itself cause a rebind; footerText is compared by value.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (footerText != null ? !footerText.equals(that.footerText) : that.footerText != null) return false;
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds just 1 or 0 and footerText adds its own hash, so equal
    // models always get equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (footerText != null ? footerText.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FullDetailsListFooterEpoxyModel_{" +
        "footerText=" + footerText +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }
}
