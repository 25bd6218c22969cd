/*
 * Device tile holder for a rearrange mode: each view update hides the options control and sets the
 * tile's padding, animating it when the item says the animation has not yet run. The item's flags
 * choose the direction, inset growing or shrinking, and its tile animation listener is told when
 * an animation ends. The inset is derived from half the screen width and the tile size state taken
 * from the binding.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.databinding.ViewHomeGridDeviceTileBinding;
import com.dorvovex.internetbox.model.DeviceTileSizeState;
import com.dorvovex.internetbox.model.home.items.HomeRearrangeDeviceItem;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

public class VHHomeRearrangeDeviceView extends VHHomeDevice {

    /**
     * Share of the computed tile width used as the full inset on every side for normal tiles;
     * small tiles use the smaller ratio below.
     */
    private static final float NORMAL_TILE_SIZE_RATIO = 0.05F;
    private static final float SMALL_TILE_SIZE_RATIO = 0.014F;
    /**
     * Only stored and returned here; callers set and read it.
     */
    private long userPressTime;

    public static VHHomeDevice CreateView(ViewGroup parent, DeviceTileSizeState deviceTileSizeState) {
        return new VHHomeRearrangeDeviceView(getViewBinding(parent, deviceTileSizeState));
    }

    protected VHHomeRearrangeDeviceView(ViewHomeGridDeviceTileBinding viewBinding) {
        super(viewBinding.getRoot());
        // Keeps the binding's size state so setPadding picks the ratio and title padding that
        // match the inflated tile.
        deviceTileSizeState = viewBinding.getTileState();
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        super.bindView(position, item);
        // Runs after the base bind, so this rearrange bottom padding replaces whatever title
        // padding was there until setPadding next runs.
        titleContainer.setPadding(0, 0, 0, AppHolder.getDimensionPixelSize(R.dimen.home_grid_tile_padding_bottom_rearrange));

    }

    @Override
    protected void updateView() {
        super.updateView();
        // Padding and hiding run after the base update, so the GONE options and computed padding
        // are the last values set here.
        scaleView();
        hideUI();
    }

    @Override
    protected void setTitleContainerPadding() {
        // do not update padding in this view, animate padding instead
    }

    private void hideUI() {
        options.setVisibility(View.GONE);
    }

    public void scaleView() {
        // Animating down runs 0 to 1, so the outer inset grows to full and the title padding
        // shrinks to zero; otherwise it runs 1 to 0.
        float startValue = getRearrangeDeviceItem().isShouldAnimateDown() ? 0.F : 1.F;
        float endValue = getRearrangeDeviceItem().isShouldAnimateDown() ? 1.F : 0.F;

        // When the item marks the animation done, the end state is applied at once and the
        // listener is not called.
        if (!getRearrangeDeviceItem().isScaleAnimationDone()) {
            ValueAnimator scaleAnimator = ValueAnimator.ofFloat(startValue, endValue);
            //do padding update
            scaleAnimator.addUpdateListener(valueAnimator -> setPadding((float) valueAnimator.getAnimatedValue()));
            scaleAnimator.setDuration(350);

            scaleAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The item must supply a non-null tile animation listener whenever an
                    // animation is started.
                    getRearrangeDeviceItem().getTileAnimationListener().onAnimationFinished();
                }
            });

            scaleAnimator.start();
        } else {
            // Same value as endValue above, applied without animating.
            setPadding(getRearrangeDeviceItem().isShouldAnimateDown() ? 1.F : 0.F);
        }

    }

    protected HomeRearrangeDeviceItem getRearrangeDeviceItem() {
        return (HomeRearrangeDeviceItem) deviceItem;
    }

    /**
     * value runs from 0 to 1. Example: screen width 1080 px and spacing 16 px give viewSize 540 -
     * 16 = 524; a normal tile's max inset is 524 * 0.05 = 26.2, so value 0.5 gives (int) 13.1 = 13
     * px on each side. Casts truncate.
     */
    private void setPadding(float value) {

        int dimension = (int) AppHolder.getResources().getDimension(R.dimen.item_grid_vertical_space);
        //calculate view size
        float viewSize = (MobileUtils.getScreenWidth() / 2f - dimension);
        // add max padding relative to tile
        float maxPaddingAllSides = viewSize * (deviceTileSizeState.isSmallTile() ? SMALL_TILE_SIZE_RATIO : NORMAL_TILE_SIZE_RATIO);
        // calculate current padding considering animation value
        int actualPaddingAllSides = (int) (maxPaddingAllSides * value);
        //apply padding, in rearrange mode all paddings should be the same
        parent.setPadding(actualPaddingAllSides, actualPaddingAllSides, actualPaddingAllSides, actualPaddingAllSides);

        //calculate bottom padding for title text
        int maxTitleContainerPadding = (int) AppHolder.getResources().getDimension(deviceTileSizeState.isSmallTile() ? R.dimen.home_grid_small_tile_padding_bottom : R.dimen.home_grid_tile_padding_bottom);
        // calculate current padding considering animation value
        int actualTitleContainerPadding = (int) (maxTitleContainerPadding * (1 - value));

        // Title padding moves opposite to the inset: full size-specific dimension at value 0, zero
        // at value 1.
        titleContainer.setPadding(0, 0, 0, actualTitleContainerPadding);
    }

    public long getUserPressTime() {
        return userPressTime;
    }

    public void setUserPressTime(long userPressTime) {
        this.userPressTime = userPressTime;
    }
}
