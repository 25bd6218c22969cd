/*
 * Shows a collapsible card holding a three-column grid of square tiles, one per recognized device,
 * and reports tile taps, toggles and height changes to a listener taken from the bound item.
 * bindView needs the row's measured width, so it either fills the grid at once or retries once
 * after a short delay. populateItems positions each tile by its margins inside a FrameLayout and
 * then applies the item's open state without animation. Taps on the arrow or the container flip
 * the state with an animated height change, fade and arrow rotation. The open flag in mIsOpened is
 * shared by the toggle and the animation listener, which reads it on every frame.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.converter.DeviceIconUtils;
import com.dorvovex.internetbox.model.home.items.HomeDeviceItem;
import com.dorvovex.internetbox.model.home.items.RVHomeNotAddedDevices;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.grids.listeners.RecognizedDevicesListener;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import java.util.ArrayList;

public class VHRecognizedDevices extends AbstractRecyclerItemView {
    @BindView(R.id.arrow)
    protected View arrow;
    @BindView(R.id.title)
    protected View title;
    @BindView(R.id.innerView)
    protected FrameLayout innerView;
    @BindView(R.id.container)
    protected View container;

    /**
     * Taken from the bound item on each bind. It may be null, and every use checks for that.
     */
    private RecognizedDevicesListener innerOnclickListener;

    /**
     * The current expanded state. setOpenState sets it before the animation runs, so animateHeight
     * and animatorUpdateListener read the new target state.
     */
    private boolean mIsOpened;

    /**
     * Durations in milliseconds for opening and closing, passed to ValueAnimator.setDuration.
     */
    private final int IN_TIME = 100;
    private final int OUT_TIME = 150;

    /**
     * Shared by every tile. It casts the clicked view to RecognizedItemRect, which holds because
     * populateItems sets it only on tiles, and forwards that tile's device.
     */
    private View.OnClickListener squareItemOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (innerOnclickListener != null) {
                RecognizedItemRect item = (RecognizedItemRect) view;
                innerOnclickListener.onDeviceClicked(item.getDevice());
            }
        }
    };

    public static VHRecognizedDevices CreateView(ViewGroup parent) {
        View inflatedView = AppHolder.getLayoutInflater().inflate(R.layout.view_home_grid_not_added_devices, parent, false);
        return new VHRecognizedDevices(inflatedView);
    }

    private VHRecognizedDevices(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        RVHomeNotAddedDevices rvHomeItem = ((RVHomeNotAddedDevices) item);
        innerOnclickListener = rvHomeItem.getInnerOnclickListener();
        // A previous bind may have left a delayed populate pending. Removing it stops the old
        // item's tiles from being drawn into this recycled row.
        if (handler != null) {
            handler.removeCallbacks(pendingPopulate);
        }

        // The grid needs the item width, so wait for layout if it is not measured yet
        if (itemView.getWidth() > 0) {
            populateItems(rvHomeItem.getRecognizedItems(), rvHomeItem.isOpened());
        } else {
            handler = new Handler();
            pendingPopulate = () -> populateItems(rvHomeItem.getRecognizedItems(), rvHomeItem.isOpened());
            // Retries once after 150 ms. If the width is still zero then, populateItems returns
            // without drawing, and no further retry is scheduled.
            handler.postDelayed(pendingPopulate, 150);
        }
    }

    /**
     * State for the deferred populate. The handler is created on the first deferred bind, and the
     * runnable is replaced on each one.
     */
    Handler handler;
    Runnable pendingPopulate;

    private void populateItems(ArrayList<HomeDeviceItem> payLoad, boolean isOpened) {
        if (itemView.getWidth() == 0)return;

        innerView.removeAllViews();
        // The width available to the tiles is the row width minus the paddings of both the row and
        // innerView.
        int width = itemView.getWidth() - itemView.getPaddingLeft() - itemView.getPaddingRight();
        width -= innerView.getPaddingLeft() + innerView.getPaddingRight();
        int gap = (int) itemView.getResources().getDimension(R.dimen.recognized_devices_widget_items_inner_gap);
        // Example: 360 px of width and a 12 px gap give (360 - 24) / 3 = 112 px squares. Any
        // remainder from the integer division is left unused at the right edge.
        int squareSize = (width - (gap * (3 - 1))) / 3;
        int indexOfGridItemInRow = 0;
        int indexOfGridItemInColumn = 0;
        for (HomeDeviceItem curr : payLoad) {
            // indexOfGridItemInRow counts every tile so far, not just those in the current row. A
            // new row starts at each multiple of three after zero, so tiles 0 to 2 go in row 0 and
            // tiles 3 to 5 in row 1.
            if (indexOfGridItemInRow % 3 == 0 && indexOfGridItemInRow != 0) {
                indexOfGridItemInColumn++;
            }
            // With the numbers above, tile 4 sits in column 1 of row 1, so leftMargin = 12 + 112 =
            // 124 and topMargin = 12 + 112 = 124.
            int leftMargin = gap * (indexOfGridItemInRow % 3) + squareSize * (indexOfGridItemInRow % 3);
            int topMargin = gap * indexOfGridItemInColumn + squareSize * indexOfGridItemInColumn;
            RecognizedItemRect recognizedItemRect = new RecognizedItemRect(innerView.getContext());
            // The tile must be added before setSizeAndMargins, which casts its layout params to
            // FrameLayout.LayoutParams. Those params are assigned only when innerView adds the
            // tile.
            innerView.addView(recognizedItemRect);
            int leftInnerMargins = gap / (indexOfGridItemInRow % 3 == 0 ? 1 : 2);
            recognizedItemRect.setSizeAndMargins(squareSize, leftMargin, leftInnerMargins, topMargin);
            recognizedItemRect.setItemData(curr);
            recognizedItemRect.setOnClickListener(squareItemOnClickListener);
            indexOfGridItemInRow++;
        }

        // Applies the item's state without animation, so a freshly drawn grid appears already open
        // or closed.
        setOpenState(isOpened, false);
    }

    /**
     * The parameter shadows the field and is stored first. The height change is posted to the
     * view's queue with no delay, so it runs after the current call returns.
     */
    private void setOpenState(boolean mIsOpened, boolean animate) {
        this.mIsOpened = mIsOpened;
        itemView.postDelayed(() -> {
                    animateHeight(mIsOpened, animate);
                },
                0);
    }

    private void animateHeight(final boolean isOpen, boolean animate) {
        // Measuring innerView with unspecified specs gives the height its tile margins need, which
        // becomes the open height. The current laid-out height is where the animation starts.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        innerView.measure(widthSpec, heightSpec);

        int from = innerView.getHeight();
        final int to = innerView.getMeasuredHeight();

        if (!animate) {
            ViewGroup.LayoutParams params = innerView.getLayoutParams();
            // The closed height is 1 rather than 0, and the view is also made GONE. When closed,
            // the content is hidden and the arrow turned 180 degrees; when open, it shows at full
            // alpha with no rotation.
            params.height = isOpen ? to : 1;
            innerView.setLayoutParams(params);
            innerView.setAlpha(mIsOpened ? 1 : 0);
            arrow.setRotation(mIsOpened ? 0 : 180);
            innerView.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            // The listener is told after the size change so it can react to the new row height.
            if (innerOnclickListener != null) {
                innerOnclickListener.onContentHeightAdjusted();
            }
            return;
        }

        // The area is made visible before opening so that the growing part is drawn. When closing,
        // GONE is set only in onAnimationEnd so the shrink stays visible.
        if (isOpen) {
            innerView.setVisibility(View.VISIBLE);
        }
        // Animates from the current height to either the measured height or 1.
        // animatorUpdateListener applies each frame.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, isOpen ? to : 1);
        valueAnimator.addUpdateListener(animatorUpdateListener);

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);

                if (!isOpen) {
                    innerView.setVisibility(View.GONE);
                }
                if (innerOnclickListener != null) {
                    innerOnclickListener.onContentHeightAdjusted();
                }
            }
        });
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(isOpen ? IN_TIME : OUT_TIME);
        valueAnimator.start();
    }

    /**
     * Runs on every frame. It sets the height to the animated value and fades innerView in when
     * opening or out when closing. It also turns the arrow from 180 to 0 degrees when opening, or
     * from 0 to 180 when closing. For example, halfway through opening, alpha is 0.5 and rotation
     * is 90.
     */
    protected ValueAnimator.AnimatorUpdateListener animatorUpdateListener = animation -> {
        Integer value = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = innerView.getLayoutParams();
        layoutParams.height = value;
        innerView.setAlpha(mIsOpened ? 0f + animation.getAnimatedFraction() : 1f - animation.getAnimatedFraction());
        arrow.setRotation(mIsOpened ? 180 - (180 * animation.getAnimatedFraction()) : 180 * animation.getAnimatedFraction());
        innerView.setLayoutParams(layoutParams);

    };

    /**
     * Both the arrow and the container toggle the card. The listener hears of the click after the
     * animation has been scheduled.
     */
    @OnClick({R.id.arrow, R.id.container})
    protected void onClick() {
        setOpenState(!mIsOpened, true);
        if (innerOnclickListener != null) {
            innerOnclickListener.onOpenerClicked();
        }
    }

    /**
     * One square tile showing a device icon and name. It inflates its layout into itself, binds
     * its children in the constructor, and keeps the device for click handling.
     */
    public static class RecognizedItemRect extends ConstraintLayout {
        @BindView(R.id.view_home_new_device_image)
        ImageView animation;
        @BindView(R.id.view_home_new_device_title)
        TextView title;

        private Device device;

        public static RecognizedItemRect create(ViewGroup parent) {
            return new RecognizedItemRect(parent.getContext());
        }

        public RecognizedItemRect(Context context) {
            super(context);
            inflate(context, R.layout.device_recognized_item, this);
            ButterKnife.bind(this);
        }

        /**
         * The device is stored before the icon is chosen. Two specific device kinds, detected
         * through DeviceUtils, get fixed drawables; every other device uses the tile icon from
         * DeviceIconUtils.
         */
        public void setItemData(HomeDeviceItem item) {
            device = item.getDevice();
            title.setText(DeviceUtils.getNameOfDeviceOrGroup(item.getDevice()));
            if(DeviceUtils.isPhilipsBridge(item.getDevice())){
                animation.setImageResource(R.drawable.icon_philips_hue_bridge);
            }else if(DeviceUtils.isIkeaGateway(item.getDevice())){
                animation.setImageResource(R.drawable.icon_tradfri_gateway);
            }else {
                animation.setImageResource(DeviceIconUtils.getTileIconId(device));
            }
        }

        /**
         * Works only once the tile is inside a FrameLayout, because the params are cast to
         * FrameLayout.LayoutParams. size is used for both width and height, which keeps the tile
         * square.
         */
        public void setSizeAndMargins(int size, int leftMargin, int leftInnerMargins, int topMargin) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
            lp.width = size;
            lp.height = size;
            lp.leftMargin = leftMargin;
            lp.topMargin = topMargin;
            setLayoutParams(lp);

            postInvalidate();
        }

        public Device getDevice() {
            return device;
        }
    }
}
