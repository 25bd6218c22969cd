/*
 * Concrete info row model that stores row settings, bind and unbind listeners, and click handling
 * on top of the abstract row model. Every setter calls onMutation before writing, so Epoxy can
 * report a change made after the model was added to a controller. Binding runs in this order:
 * handlePreBind checks the model is unchanged since it was added, the parent binds, then
 * handlePostBind runs the bound listener and checks again. equals and hashCode let Epoxy decide
 * whether a row needs rebinding.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestimprovement;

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

public class WlanTestImprovementInfoEpoxyModel_ extends WlanTestImprovementInfoEpoxyModel
    implements GeneratedModel<WlanTestImprovementInfoEpoxyModel.WlanTestImprovementInfo>, WlanTestImprovementInfoEpoxyModelBuilder {
  /**
   * Optional callbacks; a null value means the corresponding bind or unbind step is skipped.
   */
  private OnModelBoundListener<WlanTestImprovementInfoEpoxyModel_, WlanTestImprovementInfo> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<WlanTestImprovementInfoEpoxyModel_, WlanTestImprovementInfo> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model so later changes can be caught by validateStateHasNotChangedSinceAdded.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final WlanTestImprovementInfo object,
      final int position) {
    // Throws if any compared state differs from the state captured when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final WlanTestImprovementInfo object, int position) {
    // The listener runs after the parent bind. It may read the holder, but any change it makes to
    // the model fails the check that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WlanTestImprovementInfoEpoxyModel_ onBind(
      OnModelBoundListener<WlanTestImprovementInfoEpoxyModel_, WlanTestImprovementInfo> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(WlanTestImprovementInfo object) {
    // The parent unbinds first, so the unbound listener sees a holder the model has already
    // released.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public WlanTestImprovementInfoEpoxyModel_ onUnbind(
      OnModelUnboundListener<WlanTestImprovementInfoEpoxyModel_, WlanTestImprovementInfo> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public WlanTestImprovementInfoEpoxyModel_ titleResourceId(int titleResourceId) {
    onMutation();
    this.titleResourceId = titleResourceId;
    return this;
  }

  @SuppressWarnings("WeakerAccess")
  public int titleResourceId() {
    return titleResourceId;
  }

  @Override
  public WlanTestImprovementInfoEpoxyModel_ lastRow(boolean lastRow) {
    onMutation();
    this.lastRow = lastRow;
    return this;
  }

  @SuppressWarnings("WeakerAccess")
  public boolean lastRow() {
    return lastRow;
  }

  @Override
  public WlanTestImprovementInfoEpoxyModel_ clickListener(
      OnModelClickListener<WlanTestImprovementInfoEpoxyModel_, WlanTestImprovementInfo> clickListener) {
    onMutation();
    // A null listener clears click handling. Otherwise the typed listener is wrapped, so it
    // becomes a View.OnClickListener that can still receive this model and its holder.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public WlanTestImprovementInfoEpoxyModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    // A plain View listener is stored as given, without wrapping.
    this.clickListener = clickListener;
    return this;
  }

  @SuppressWarnings("WeakerAccess")
  public View.OnClickListener clickListener() {
    return clickListener;
  }

  /**
   * Each id overload delegates to the parent and returns this same model so the builder chain
   * keeps its concrete type.
   */
  @Override
  public WlanTestImprovementInfoEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WlanTestImprovementInfoEpoxyModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WlanTestImprovementInfoEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WlanTestImprovementInfoEpoxyModel_ id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public WlanTestImprovementInfoEpoxyModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public WlanTestImprovementInfoEpoxyModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WlanTestImprovementInfoEpoxyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public WlanTestImprovementInfoEpoxyModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public WlanTestImprovementInfoEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public WlanTestImprovementInfoEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WlanTestImprovementInfoEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected WlanTestImprovementInfo createNewHolder() {
    // Epoxy calls this for every new view; each view gets its own fresh holder.
    return new WlanTestImprovementInfo();
  }

  @Override
  public WlanTestImprovementInfoEpoxyModel_ reset() {
    // Fields are cleared before super.reset, so the model returns to its default values (title 0,
    // not last row, no listeners).
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.titleResourceId = 0;
    this.lastRow = false;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof WlanTestImprovementInfoEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) return false;
    WlanTestImprovementInfoEpoxyModel_ that = (WlanTestImprovementInfoEpoxyModel_) o;
    // Listeners count only as present or absent. Replacing one non-null listener with another
    // leaves the models equal, so Epoxy will not rebind for that change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
if (titleResourceId != that.titleResourceId) return false;
    if (lastRow != that.lastRow) return false;
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds only 1 or 0. For example, with a bound listener present,
    // a parent hash of 7 becomes 31*7+1 = 218.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);    result = 31 * result + titleResourceId;
    result = 31 * result + (lastRow ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners for bind and unbind are left out; the click listener prints through its own
    // toString.
    return "WlanTestImprovementInfoEpoxyModel_{"
        + "titleResourceId=" + titleResourceId
        + ", lastRow=" + lastRow
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }
}
