package nl.symevan.homengti.internal.fulldetailslist;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A builder interface to generate {@literal FullDetailsListConnectionEpoxyModel_} instances.
 */
public interface FullDetailsListConnectionEpoxyModelBuilder {

    /**
     * Set the drawable resource id of the device icon.
     * @param icon drawable resource id.
     */
    FullDetailsListConnectionEpoxyModelBuilder deviceIconResourceId(@DrawableRes int icon);

    /**
     * Set attribute for deviceTitle
     * @param title the device title.
     */
    FullDetailsListConnectionEpoxyModelBuilder deviceTitle(String title);

    /**
     * Set attribute for deviceSubTitle
     * @param subtitle the device subtitle.
     */
    FullDetailsListConnectionEpoxyModelBuilder deviceSubTitle(String subtitle);

    /**
     * Set attribute for connectionToParent
     * @param connectionToParent of type: WLAN| ETH| NONE
     */
    FullDetailsListConnectionEpoxyModelBuilder connectionToParent(FullDetailsListConnectionEpoxyModel.ConnectionType connectionToParent);

    /**
     * Set attribute for connectionToChild
     * @param connectionToChild of type: WLAN| ETH| NONE
     */
    FullDetailsListConnectionEpoxyModelBuilder connectionToChild(FullDetailsListConnectionEpoxyModel.ConnectionType connectionToChild);

    /**
     * Set attribute for connection quality
     * @param connectionQuality of type: ETH| WLAN_EXCELLENT| WLAN_VERY_GOOD| WLAN_GOOD| WLAN_POOR| UNKNOWN
     */
    FullDetailsListConnectionEpoxyModelBuilder connectionQuality(FullDetailsListConnectionEpoxyModel.ConnectionQuality connectionQuality);

    /**
     * Setting the ID will ensure that when item changes occur the view associated with this model will be reused.
     */
    FullDetailsListConnectionEpoxyModelBuilder id(long id);

    /**
     * Setting the ID will ensure that when item changes occur the view associated
     * with this model will be reused.
     *
     * @param id1 This id and id2 will be hashed together into one id.
     * @param id2 This id and id1 will be hashed together into one id.
     */
    FullDetailsListConnectionEpoxyModelBuilder id(long id1, long id2);

    /**
     * Setting the ID will ensure that when item changes occur the view associated
     * with this model will be reused.
     *
     * @param key Key that will be hashed into an id. Each model in your adapter must have a unique id.
     */
    FullDetailsListConnectionEpoxyModelBuilder id(@Nullable CharSequence key);

    /**
     * Setting the ID will ensure that when item changes occur the view associated
     * with this model will be reused.
     *
     * @param key This key and id will be hashed together into one id.
     * @param id This id and key will be hashed together into one id.
     */
    FullDetailsListConnectionEpoxyModelBuilder id(@Nullable CharSequence key, long id);

    /**
     * Setting the ID will ensure that when item changes occur the view associated
     * with this model will be reused.
     *
     * @param key This key and the other keys will be hashed together into one id.
     * @param otherKeys Extra keys that will be hashed together to generate an id.
     */
    FullDetailsListConnectionEpoxyModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    /**
     * Setting the ID will ensure that when item changes occur the view associated
     * with this model will be reused.
     *
     * @param keys The keys that will be hashed together to generate an id.
     */
    FullDetailsListConnectionEpoxyModelBuilder id(@Nullable Number... keys);

    /**
     * Sets a custom span size callback for this model.
     */
    FullDetailsListConnectionEpoxyModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Add a layout to use for this model.
     * @param layoutRes LayoutRes for model.
     */
    FullDetailsListConnectionEpoxyModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * Add a listener that is fired when this model gets bound to a view.
     */
    FullDetailsListConnectionEpoxyModelBuilder onBind(OnModelBoundListener<FullDetailsListConnectionEpoxyModel_, FullDetailsListConnectionEpoxyModel.FullDetailsConnection> listener);

    /**
     * Add a listener that is fired when this model gets unbound from a view.
     */
    FullDetailsListConnectionEpoxyModelBuilder onUnbind(OnModelUnboundListener<FullDetailsListConnectionEpoxyModel_, FullDetailsListConnectionEpoxyModel.FullDetailsConnection> listener);

}
