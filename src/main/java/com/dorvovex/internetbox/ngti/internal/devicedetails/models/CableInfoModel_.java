/*
 * Concrete subclass of CableInfoModel that the controller creates and configures through chained
 * setters, each of which returns this. Every setter of an attribute or listener calls onMutation
 * first, which lets Epoxy reject changes to a model already added to a controller. addTo registers
 * the model, and through addWithDebugValidation later binds can check that it was not changed.
 * handlePreBind and handlePostBind run that check, and it relies on hashCode, so equals and
 * hashCode must cover every attribute. The bind and unbind listeners are stored here and called
 * around the base bind and unbind.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsPresenter;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;

/**
 * Do not modify.
 *
 * <p>This class was generated as an extension to the {@link EpoxyModel} "{link CableInfoModel}".
 */
public class CableInfoModel_ extends CableInfoModel implements GeneratedModel<CableInfoModel.CableInfoHolder>, CableInfoModelBuilder {
  /**
   * Optional listener; null means no callback is made after binding.
   */
  private OnModelBoundListener<CableInfoModel_, CableInfoModel.CableInfoHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CableInfoModel_, CableInfoModel.CableInfoHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel,
      final CableInfoModel.CableInfoHolder object, final int position_epoxyGeneratedModel) {
    // Throws if an attribute changed after addTo, because Epoxy treats added models as immutable.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position_epoxyGeneratedModel);
  }

  @Override
  public void handlePostBind(final CableInfoModel.CableInfoHolder object,
      final int position_epoxyGeneratedModel) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs after bind has filled the holder. The state check then runs again to
      // catch attribute changes made inside bind or the listener.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position_epoxyGeneratedModel);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position_epoxyGeneratedModel);
  }

  @Override
  public CableInfoModel_ onBind(
      OnModelBoundListener<CableInfoModel_, CableInfoModel.CableInfoHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CableInfoModel.CableInfoHolder object) {
    // Base unbind runs first, and only then does the unbind listener get the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CableInfoModel_ onUnbind(
      OnModelUnboundListener<CableInfoModel_, CableInfoModel.CableInfoHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CableInfoModel_ currentNode(TopologyNodeViewItem currentNode) {
    onMutation();
    // Setting an attribute after the model was added to a controller makes onMutation fail rather
    // than quietly changing a row.
    this.currentNode = currentNode;
    return this;
  }

  @SuppressWarnings("WeakerAccess")
  public TopologyNodeViewItem currentNode() {
    return this.currentNode;
  }

  @Override
  public CableInfoModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  @SuppressWarnings("WeakerAccess")
  public Context context() {
    return this.context;
  }

  @Override
  public CableInfoModel_ deviceDetailsPresenter(DeviceDetailsPresenter deviceDetailsPresenter) {
    onMutation();
    this.deviceDetailsPresenter = deviceDetailsPresenter;
    return this;
  }

  @SuppressWarnings("WeakerAccess")
  public DeviceDetailsPresenter deviceDetailsPresenter() {
    return this.deviceDetailsPresenter;
  }

  @Override
  public CableInfoModel_ id(long id) {
    // The id overloads only narrow the return type to CableInfoModel_ so chaining keeps the
    // concrete type; the base class computes the id.
    super.id(id);
    return this;
  }

  @Override
  public CableInfoModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CableInfoModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CableInfoModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CableInfoModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CableInfoModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CableInfoModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CableInfoModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CableInfoModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CableInfoModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CableInfoModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CableInfoModel.CableInfoHolder createNewHolder() {
    // Epoxy calls this to create a holder for each view. Its fields stay null until bindView runs
    // ButterKnife on the item view.
    return new CableInfoModel.CableInfoHolder();
  }

  @Override
  public CableInfoModel_ reset() {
    // Clears both listeners and all three attributes before the base reset, leaving the model like
    // a fresh instance.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.currentNode = null;
    this.context = null;
    this.deviceDetailsPresenter = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CableInfoModel_)) return false;
    if (!super.equals(o)) return false;
    CableInfoModel_ that = (CableInfoModel_) o;
    // Listeners are compared only by presence, so replacing one listener with another does not
    // count as a change for diffing or validation.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    // currentNode, context and the presenter are compared with their own equals. How
    // TopologyNodeViewItem defines equality therefore decides whether a rebuilt node rebinds the
    // row.
    if (currentNode != null ? !currentNode.equals(that.currentNode) : that.currentNode != null) return false;
    if (context != null ? !context.equals(that.context) : that.context != null) return false;
    if (deviceDetailsPresenter != null ? !deviceDetailsPresenter.equals(that.deviceDetailsPresenter) : that.deviceDetailsPresenter != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0. A model with only a bind listener hashes
    // differently from one with none, while two different bind listeners hash the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (currentNode != null ? currentNode.hashCode() : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (deviceDetailsPresenter != null ? deviceDetailsPresenter.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CableInfoModel_{" +
        "currentNode=" + currentNode +
        ", context=" + context +
        ", deviceDetailsPresenter=" + deviceDetailsPresenter +
        "}" + super.toString();
  }
}
