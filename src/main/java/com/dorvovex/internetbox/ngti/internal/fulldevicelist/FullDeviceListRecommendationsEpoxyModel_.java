/*
 * Epoxy list model that shows a pager of recommendation cards in the full device list, inflating
 * list_item_recommendations unless layout() picks another layout. Each setter calls onMutation
 * before storing its value and returns this, so calls can be chained through
 * FullDeviceListRecommendationsEpoxyModelBuilder. A controller adds the model through addTo.
 * Before and after each bind the model checks that its state still matches what was recorded when
 * it was added, and optional bound and unbound listeners run after bind and unbind. equals and
 * hashCode cover the card list, the card listener and the flag, so Epoxy can tell when the row
 * needs rebinding.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRecommendationCard;
import com.dorvovex.internetbox.views.widgets.tab.RecommendationCardPager;

import java.util.List;

public class FullDeviceListRecommendationsEpoxyModel_ extends FullDeviceListRecommendationsEpoxyModel
    implements GeneratedModel<FullDeviceListRecommendationsEpoxyModel.Holder>, FullDeviceListRecommendationsEpoxyModelBuilder {
  /**
   * Optional callback run after each bind; it is set through onBind and compared only by whether
   * it is null.
   */
  private OnModelBoundListener<FullDeviceListRecommendationsEpoxyModel_, FullDeviceListRecommendationsEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FullDeviceListRecommendationsEpoxyModel_, FullDeviceListRecommendationsEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the controller the model was just added to is known, and records
    // the model's state so the checks in handlePreBind and handlePostBind can detect later
    // changes.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FullDeviceListRecommendationsEpoxyModel.Holder object, final int position) {
    // Epoxy's validation reports a model that a setter changed after it was added, and passes the
    // adapter position along for the message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FullDeviceListRecommendationsEpoxyModel.Holder object,
      final int position) {
    // The bound listener runs before the second check, so a listener that calls a setter on this
    // model is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   *
   * @param listener Model will be bound.
   */
  @Override
  public FullDeviceListRecommendationsEpoxyModel_ onBind(
      OnModelBoundListener<FullDeviceListRecommendationsEpoxyModel_, FullDeviceListRecommendationsEpoxyModel.Holder> listener) {
    // onMutation is called before the assignment so Epoxy can flag the change if the model is
    // already in a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FullDeviceListRecommendationsEpoxyModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   *
   * @param listener Model will be unbound.
   */
  @Override
  public FullDeviceListRecommendationsEpoxyModel_ onUnbind(
      OnModelUnboundListener<FullDeviceListRecommendationsEpoxyModel_, FullDeviceListRecommendationsEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FullDeviceListRecommendationsEpoxyModel_ recommendationCards(
      List<RVRecommendationCard> recommendationCards) {
    // The list reference is stored as given, so changing that list afterwards also changes what
    // this model holds and compares in equals.
    onMutation();
    this.recommendationCards = recommendationCards;
    return this;
  }

  public List<RVRecommendationCard> recommendationCards() {
    return this.recommendationCards;
  }

  @Override
  public FullDeviceListRecommendationsEpoxyModel_ recommendationCardListener(
      RecommendationCardPager.RecommendationCardListener recommendationCardListener) {
    onMutation();
    this.recommendationCardListener = recommendationCardListener;
    return this;
  }

  public RecommendationCardPager.RecommendationCardListener recommendationCardListener(
      ) {
    return this.recommendationCardListener;
  }

  @Override
  public FullDeviceListRecommendationsEpoxyModel_ displayOnlyAllowCardIfAvailable(
      boolean displayOnlyAllowCardIfAvailable) {
    onMutation();
    this.displayOnlyAllowCardIfAvailable = displayOnlyAllowCardIfAvailable;
    return this;
  }

  public boolean displayOnlyAllowCardIfAvailable() {
    return this.displayOnlyAllowCardIfAvailable;
  }

  @Override
  public FullDeviceListRecommendationsEpoxyModel_ id(long id) {
    // Each id overload delegates to EpoxyModel and only narrows the return type, so chained calls
    // keep this class.
    super.id(id);
    return this;
  }

  @Override
  public FullDeviceListRecommendationsEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FullDeviceListRecommendationsEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FullDeviceListRecommendationsEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FullDeviceListRecommendationsEpoxyModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public FullDeviceListRecommendationsEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FullDeviceListRecommendationsEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FullDeviceListRecommendationsEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FullDeviceListRecommendationsEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FullDeviceListRecommendationsEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FullDeviceListRecommendationsEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FullDeviceListRecommendationsEpoxyModel.Holder createNewHolder() {
    return new FullDeviceListRecommendationsEpoxyModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout() has not set a layout resource.
    return R.layout.list_item_recommendations;
  }

  @Override
  public FullDeviceListRecommendationsEpoxyModel_ reset() {
    // Returns every field here to its default, null for references and false for the flag, before
    // super.reset clears the base model's own settings.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    recommendationCards = null;
    recommendationCardListener = null;
    displayOnlyAllowCardIfAvailable = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FullDeviceListRecommendationsEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FullDeviceListRecommendationsEpoxyModel_ that = (FullDeviceListRecommendationsEpoxyModel_) o;
    // Listeners are compared only by presence, so replacing one non-null bound or unbound listener
    // with another does not make two models unequal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (recommendationCards != null ? !recommendationCards.equals(that.recommendationCards) : that.recommendationCards != null) {
      return false;
    }
    // The card listener is compared with its own equals, which is identity unless its class
    // overrides it, so passing a new listener instance on each build makes the models unequal.
    if (recommendationCardListener != null ? !recommendationCardListener.equals(that.recommendationCardListener) : that.recommendationCardListener != null) {
      return false;
    }
    if (displayOnlyAllowCardIfAvailable != that.displayOnlyAllowCardIfAvailable) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, with each listener adding 1 or 0 by presence. Example: with everything null,
    // the flag true and a parent hash S, the five steps give 31^5*S + 1 = 28629151*S + 1, in int
    // arithmetic that wraps on overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (recommendationCards != null ? recommendationCards.hashCode() : 0);
    result = 31 * result + (recommendationCardListener != null ? recommendationCardListener.hashCode() : 0);
    result = 31 * result + (displayOnlyAllowCardIfAvailable ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Leaves out the bound and unbound listeners and appends the parent's text after the closing
    // brace.
    return "FullDeviceListRecommendationsEpoxyModel_{" +
        "recommendationCards=" + recommendationCards +
        ", recommendationCardListener=" + recommendationCardListener +
        ", displayOnlyAllowCardIfAvailable=" + displayOnlyAllowCardIfAvailable +
        "}" + super.toString();
  }
}
