/*
 * Holds the settings for one FullDetailsListIconCarousel row in an Epoxy list and pushes them onto
 * that view when it is bound. Each setter records in a bit set that it was called. Padding has
 * three forms (bits 4 to 6) and visible count versus prefetch count form a second pair (bits 2 and
 * 3), so setting one member of a group clears the others and resets their fields. addTo refuses a
 * model without child models. bind either applies every value, or, given a previous model of this
 * class, only the values that differ. equals and hashCode cover every attribute value but only
 * whether each listener is present, which is what Epoxy's diffing compares.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist.fulldetailslisticon;

import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import java.util.BitSet;
import java.util.List;

public class FullDetailsListIconCarouselModel_ extends EpoxyModel<FullDetailsListIconCarousel> implements GeneratedModel<FullDetailsListIconCarousel>, FullDetailsListIconCarouselModelBuilder {
    private OnModelBoundListener<FullDetailsListIconCarouselModel_, FullDetailsListIconCarousel> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<FullDetailsListIconCarouselModel_, FullDetailsListIconCarousel> onModelUnboundListener_epoxyGeneratedModel;

    /**
     * Bits record which setters were called: 0 position, 1 hasFixedSize, 2 numViewsToShowOnScreen,
     * 3 initialPrefetchItemCount, 4 paddingRes, 5 paddingDp, 6 padding, 7 models. bind reads them
     * to choose which member of each group to apply.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(8);

    private int position_Int = 0;

    private boolean hasFixedSize_Boolean = false;

    private float numViewsToShowOnScreen_Float = 0F;

    private int initialPrefetchItemCount_Int = 0;

    private int paddingRes_Int = 0;

    /**
     * -1 is the dp value bind passes when no padding form was set. paddingRes and padding restore
     * it when they clear the dp form.
     */
    private int paddingDp_Int = -1;

    private Carousel.Padding padding_Padding = null;

    /**
     * Child models shown inside the carousel. They must be set through models before addTo, and
     * that setter rejects null.
     */
    private List<? extends EpoxyModel<?>> models_List;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Bit 7 is set only by models, so a model added without child models fails here with an
        // IllegalStateException, after the base class has already run its own add and validation.
        if (!assignedAttributes_epoxyGeneratedModel.get(7)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }



    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    protected FullDetailsListIconCarousel buildView(ViewGroup parent) {
        FullDetailsListIconCarousel v = new FullDetailsListIconCarousel(parent.getContext());
        // The view fills the parent's width and wraps its content's height. MarginLayoutParams
        // lets margins be set on it.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final FullDetailsListIconCarousel object, final int position) {
        // Fails if an attribute changed after addTo, because the controller's diff was computed
        // from the earlier state.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    public void bind(FullDetailsListIconCarousel object) {
        super.bind(object);
        // At most one padding bit can be set, since each padding setter clears the other two. That
        // form is applied; with none set, the default dp value -1 is passed.
        if (assignedAttributes_epoxyGeneratedModel.get(4)) {
            object.setPaddingRes(paddingRes_Int);
        } else if (assignedAttributes_epoxyGeneratedModel.get(5)) {
            object.setPaddingDp(paddingDp_Int);
        } else if (assignedAttributes_epoxyGeneratedModel.get(6)) {
            object.setPadding(padding_Padding);
        } else {
            object.setPaddingDp(paddingDp_Int);
        }
        object.setHasFixedSize(hasFixedSize_Boolean);
        // The visible count and the prefetch count are chosen the same way. With neither set,
        // numViewsToShowOnScreen is applied with its default 0.
        if (assignedAttributes_epoxyGeneratedModel.get(2)) {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
        } else if (assignedAttributes_epoxyGeneratedModel.get(3)) {
            object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
        } else {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
        }
        object.setModels(models_List);
        object.setPosition(position_Int);
    }

    @Override
    public void bind(FullDetailsListIconCarousel object, EpoxyModel previousModel) {
        // A previous model of another class gives nothing to compare against, so everything is
        // bound in full.
        if (!(previousModel instanceof FullDetailsListIconCarouselModel_)) {
            bind(object);
            return;
        }
        FullDetailsListIconCarouselModel_ that = (FullDetailsListIconCarouselModel_) previousModel;
        super.bind(object);
        // Within each group a value is pushed only when it differs from the previous model's. For
        // example, paddingDp 8 after 8 does nothing, while 8 after 16 calls setPaddingDp(8).
        if (assignedAttributes_epoxyGeneratedModel.get(4)) {
            if (paddingRes_Int != that.paddingRes_Int) {
                object.setPaddingRes(paddingRes_Int);
            }
        } else if (assignedAttributes_epoxyGeneratedModel.get(5)) {
            if (paddingDp_Int != that.paddingDp_Int) {
                object.setPaddingDp(paddingDp_Int);
            }
        } else if (assignedAttributes_epoxyGeneratedModel.get(6)) {
            // The Padding object is compared only when the previous model also used that form.
            // Otherwise it is applied unconditionally, because the view holds padding of another
            // form.
            if (that.assignedAttributes_epoxyGeneratedModel.get(6)) {
                if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
                    object.setPadding(padding_Padding);
                }
            } else {
                object.setPadding(padding_Padding);
            }
        } else if (that.assignedAttributes_epoxyGeneratedModel.get(4) || that.assignedAttributes_epoxyGeneratedModel.get(5) || that.assignedAttributes_epoxyGeneratedModel.get(6)) {
            object.setPaddingDp(paddingDp_Int);
        }
        if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
            object.setHasFixedSize(hasFixedSize_Boolean);
        }
        if (assignedAttributes_epoxyGeneratedModel.get(2)) {
            // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, unlike ==.
            if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
                object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
            }
        } else if (assignedAttributes_epoxyGeneratedModel.get(3)) {
            if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
                object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
            }
        } else if (that.assignedAttributes_epoxyGeneratedModel.get(2) || that.assignedAttributes_epoxyGeneratedModel.get(3)) {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
        }
        // This is a null-safe comparison using List.equals. Any element that differs causes the
        // whole child list to be set again.
        if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
            object.setModels(models_List);
        }
        if (position_Int != that.position_Int) {
            object.setPosition(position_Int);
        }
    }

    @Override
    public void handlePostBind(FullDetailsListIconCarousel object, int position) {
        // The listener runs after bind. The check that follows catches attribute changes made
        // during bind or by the listener.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public FullDetailsListIconCarouselModel_ onBind(OnModelBoundListener<FullDetailsListIconCarouselModel_, FullDetailsListIconCarousel> listener) {
        // onMutation runs before the field changes, so a change to a model already added to a
        // controller is reported.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(FullDetailsListIconCarousel object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // clear() runs last, after the unbound listener has seen the still-populated view.
        object.clear();
    }

    @Override
    public FullDetailsListIconCarouselModel_ onUnbind(OnModelUnboundListener<FullDetailsListIconCarouselModel_, FullDetailsListIconCarousel> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }



    @Override
    public FullDetailsListIconCarouselModel_ position(int position) {
        // Every setter marks its bit before calling onMutation and storing the value.
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.position_Int = position;
        return this;
    }

    public int position() {
        return position_Int;
    }


    @Override
    public FullDetailsListIconCarouselModel_ hasFixedSize(boolean hasFixedSize) {
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.hasFixedSize_Boolean = hasFixedSize;
        return this;
    }

    public boolean hasFixedSize() {
        return hasFixedSize_Boolean;
    }



    @Override
    public FullDetailsListIconCarouselModel_ numViewsToShowOnScreen(float numViewsToShowOnScreen) {
        assignedAttributes_epoxyGeneratedModel.set(2);
        // Choosing the visible count clears the prefetch bit and zeroes its field, so equals and
        // hashCode see no stale value. For example, initialPrefetchItemCount(4) followed by
        // numViewsToShowOnScreen(2.5f) leaves prefetch at 0 with bit 3 clear.
        assignedAttributes_epoxyGeneratedModel.clear(3);
        initialPrefetchItemCount_Int = 0;
        onMutation();
        this.numViewsToShowOnScreen_Float = numViewsToShowOnScreen;
        return this;
    }

    public float numViewsToShowOnScreenFloat() {
        return numViewsToShowOnScreen_Float;
    }


    @Override
    public FullDetailsListIconCarouselModel_ initialPrefetchItemCount(int initialPrefetchItemCount) {
        assignedAttributes_epoxyGeneratedModel.set(3);
        // This mirrors numViewsToShowOnScreen: bit 2 is cleared and the visible count returns to
        // 0F.
        assignedAttributes_epoxyGeneratedModel.clear(2);
        numViewsToShowOnScreen_Float = 0F;
        onMutation();
        this.initialPrefetchItemCount_Int = initialPrefetchItemCount;
        return this;
    }

    public int initialPrefetchItemCountInt() {
        return initialPrefetchItemCount_Int;
    }


    @Override
    public FullDetailsListIconCarouselModel_ paddingRes(int paddingRes) {
        assignedAttributes_epoxyGeneratedModel.set(4);
        // A resource padding clears both other forms, resetting dp to -1 and the Padding object to
        // null.
        assignedAttributes_epoxyGeneratedModel.clear(5);
        paddingDp_Int = -1;
        assignedAttributes_epoxyGeneratedModel.clear(6);
        padding_Padding = null;
        onMutation();
        this.paddingRes_Int = paddingRes;
        return this;
    }

    public int paddingResInt() {
        return paddingRes_Int;
    }


    @Override
    public FullDetailsListIconCarouselModel_ paddingDp(int paddingDp) {
        assignedAttributes_epoxyGeneratedModel.set(5);
        assignedAttributes_epoxyGeneratedModel.clear(4);
        paddingRes_Int = 0;
        assignedAttributes_epoxyGeneratedModel.clear(6);
        padding_Padding = null;
        onMutation();
        this.paddingDp_Int = paddingDp;
        return this;
    }

    public int paddingDpInt() {
        return paddingDp_Int;
    }


    @Override
    public FullDetailsListIconCarouselModel_ padding(Carousel.Padding padding) {
        assignedAttributes_epoxyGeneratedModel.set(6);
        assignedAttributes_epoxyGeneratedModel.clear(4);
        paddingRes_Int = 0;
        assignedAttributes_epoxyGeneratedModel.clear(5);
        paddingDp_Int = -1;
        onMutation();
        this.padding_Padding = padding;
        return this;
    }

    public Carousel.Padding paddingPadding() {
        return padding_Padding;
    }

    @Override
    public FullDetailsListIconCarouselModel_ models(List<? extends EpoxyModel<?>> models) {
        // Null is rejected before bit 7 is set, so a failed call leaves the model unchanged.
        if (models == null) {
            throw new IllegalArgumentException("models cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(7);
        onMutation();
        this.models_List = models;
        return this;
    }

    public List<? extends EpoxyModel<?>> models() {
        return models_List;
    }

    @Override
    public FullDetailsListIconCarouselModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public FullDetailsListIconCarouselModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public FullDetailsListIconCarouselModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public FullDetailsListIconCarouselModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public FullDetailsListIconCarouselModel_ id(CharSequence key, CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    @Override
    public FullDetailsListIconCarouselModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public FullDetailsListIconCarouselModel_ layout(int layoutRes) {
        // The view is only built in code by buildView, so any layout resource id is refused.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public FullDetailsListIconCarouselModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row always spans every column of a grid.
        return totalSpanCount;
    }

    @Override
    public FullDetailsListIconCarouselModel_ show() {
        super.show();
        return this;
    }

    @Override
    public FullDetailsListIconCarouselModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public FullDetailsListIconCarouselModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public boolean shouldSaveViewState() {
        // Returning true makes Epoxy save the view's state on recycle and restore it on the next
        // bind.
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }


    @Override
    public FullDetailsListIconCarouselModel_ reset() {
        // Every field goes back to its declared initial value, including -1 for paddingDp. All
        // bits are cleared, so addTo again requires models.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        position_Int = 0;
        hasFixedSize_Boolean = false;
        numViewsToShowOnScreen_Float = 0F;
        initialPrefetchItemCount_Int = 0;
        paddingRes_Int = 0;
        paddingDp_Int = -1;
        padding_Padding = null;
        models_List = null;
        super.reset();
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FullDetailsListIconCarouselModel_)) return false;
        if (!super.equals(o)) return false;
        FullDetailsListIconCarouselModel_ that = (FullDetailsListIconCarouselModel_) o;
        // Listeners count only as present or absent, so swapping one non-null listener for another
        // does not make models unequal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (position_Int != that.position_Int) {
            return false;
        }
        if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
            return false;
        }
        // The operands are swapped relative to the usual order, but the != 0 test makes the order
        // irrelevant.
        if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
            return false;
        }
        if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
            return false;
        }
        if (paddingRes_Int != that.paddingRes_Int) {
            return false;
        }
        if (paddingDp_Int != that.paddingDp_Int) {
            return false;
        }
        if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
            return false;
        }
        if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + position_Int;
        result = 31 * result + (hasFixedSize_Boolean ? 1 : 0);
        // Zero hashes to 0 and other values use their bit pattern. Values equal under
        // Float.compare therefore get equal hashes.
        result = 31 * result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
        result = 31 * result + initialPrefetchItemCount_Int;
        result = 31 * result + paddingRes_Int;
        result = 31 * result + paddingDp_Int;
        result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
        result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The listeners and the assignment bits are left out of the text.
        return "FullDetailsListIconCarouselModel_{" +
                "position_Int=" + position_Int +
                ", hasFixedSize_Boolean=" + hasFixedSize_Boolean +
                ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float +
                ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount_Int +
                ", paddingRes_Int=" + paddingRes_Int +
                ", paddingDp_Int=" + paddingDp_Int +
                ", padding_Padding=" + padding_Padding +
                ", models_List=" + models_List +
                "}" + super.toString();
    }
}
