/*
 * Builds a header row for an Epoxy list and checks that it is not changed at the wrong time.
 * Chained setters change the title and the bind and unbind listeners; each calls onMutation first
 * and returns the same instance. addTo has the base class note the model's state when it joins a
 * controller, and the two bind hooks compare against that note, so equals and hashCode must cover
 * every attribute that bind can see. Listeners count toward equality only as present or absent,
 * while title is compared by value.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class HeaderModel_ extends HeaderModel implements GeneratedModel<HeaderModel.HeaderHolder>, HeaderModelBuilder {
  /**
   * Called from handlePostBind after the base bind has run; null means no callback.
   */
  private OnModelBoundListener<HeaderModel_, HeaderModel.HeaderHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<HeaderModel_, HeaderModel.HeaderHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo runs first, then addWithDebugValidation lets the base class note the state that
    // validateStateHasNotChangedSinceAdded later checks against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, HeaderModel.HeaderHolder object,
      final int position) {
    // Only a check: the base class reports a failure, naming the position, if any attribute
    // changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HeaderModel.HeaderHolder object, final int position) {
    // The listener runs before the check below, so a listener that alters this model during the
    // callback is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HeaderModel_ onBind(
      OnModelBoundListener<HeaderModel_, HeaderModel.HeaderHolder> listener) {
    // onMutation runs before the field write so the base class can reject a change made after the
    // model joined a controller outside a model build.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HeaderModel.HeaderHolder object) {
    // The base unbind runs first, so the listener sees the holder after the superclass has
    // finished with it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HeaderModel_ onUnbind(
      OnModelUnboundListener<HeaderModel_, HeaderModel.HeaderHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HeaderModel_ title(int title) {
    onMutation();
    this.title = title;
    return this;
  }

  public int title() {
    return title;
  }

  /**
   * Each id overload passes its arguments to the base id logic and returns this typed as
   * HeaderModel_, so a chain can go on to title and the listener setters.
   */
  @Override
  public HeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HeaderModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HeaderModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HeaderModel_ id(@Nullable CharSequence key, @Nullable CharSequence... extraKeys) {
    super.id(key, extraKeys);
    return this;
  }

  @Override
  public HeaderModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HeaderModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HeaderModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected HeaderModel.HeaderHolder createNewHolder() {
    return new HeaderModel.HeaderHolder();
  }

  @Override
  public HeaderModel_ reset() {
    // Clears this class's fields before super.reset(), leaving title 0 and no listeners, as on a
    // newly built model.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.title = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HeaderModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HeaderModel_ that = (HeaderModel_) o;
    // Listeners count only by presence: two models holding different non-null bound listeners
    // still compare equal, so a new callback object on each build doesn't by itself mark the row
    // changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (title != that.title) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Uses the same presence rule as equals to stay consistent with it. Example: super hash 5,
    // bound listener set, no unbound listener, title 7 gives ((5*31+1)*31+0)*31+7 = 149923; int
    // overflow wraps without error.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + title;
    return result;
  }

  @Override
  public String toString() {
    // Leaves out both listeners and appends the base description after the closing brace.
    return "HeaderModel_{" +
        "title=" + title +
        "}" + super.toString();
  }
}
