/*
 * Shows an action row with a title and an on/off switch, plus an optional extra view in a
 * container that slides open and fades in while the switch is on. create inflates the row and
 * attaches the extra view; bindView stores the item, takes the container's first child as that
 * view, syncs the switch and then calls the setupListeners hook. Toggling the switch notifies the
 * item's select listener, tracks analytics and runs the height and alpha animations together. Both
 * animations start from the container's current height and alpha, so a toggle partway through an
 * animation continues from where it stopped.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.model.actions.AbstractActionItem;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

public abstract class VHSwitchableAnimatedItemAction extends VHBaseActionItem {

    /**
     * Duration in milliseconds for the height opening and the alpha fading out; OUT_TIME is used
     * the other way round.
     */
    private final int IN_TIME = 100;
    private final int OUT_TIME = 150;

    @BindView(R.id.action_title)
    protected TextView actionTitle;

    @BindView(R.id.sw_on_off)
    protected SwitchCompat switchOnOff;

    @BindView(com.weldenor.homeapi.R.id.container)
    protected ViewGroup container;

    /**
     * First child of the container, refreshed on each bind; null when the row was created without
     * an extra view, which turns off all expand and collapse animation.
     */
    private View innerView;
    private AbstractActionItem item;

    /**
     * Drives the container's alpha; it is paired with animateAlpha.
     */
    protected ValueAnimator.AnimatorUpdateListener alphaAnimatorListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            container.setAlpha((float) animation.getAnimatedValue());
        }
    };
    /**
     * Writes each animated height into the container's layout params, which makes the row grow or
     * shrink frame by frame.
     */
    protected ValueAnimator.AnimatorUpdateListener animatorUpdateListener = animation -> {
        int currentHeight = (int) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        layoutParams.height = currentHeight;
        container.setLayoutParams(layoutParams);
    };
    /**
     * Fires only on user toggles, because setupView removes this listener while it sets the bound
     * state.
     */
    protected CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (buttonView, isChecked) -> {
        sendSelectItemAction();
        if (!TextUtils.isEmpty(item.getAnalyticsInfo())) {
            TrackingHelper.trackAction(item.getAnalyticsInfo());
        }
        if (innerView != null) {
            setExtendedStateWithAnimation();
        }
    };

    /**
     * Extra pixels added to the measured open height; it stays 0 unless a subclass sets it.
     */
    protected int openOffsetValue;

    protected VHSwitchableAnimatedItemAction(View itemView) {
        super(itemView);
        // The container starts fully transparent, so the first animateAlpha fades in from 0.
        container.setAlpha(0f);
    }


    /*
    You can pass your custom view which will be attached to the list item view
    Or you isn't required to pass a view at all
     */
    public static View create(View viewToAttachToItemView, ViewGroup parent) {
        // The extra view, when given, becomes child 0 of the container, which is where bindView
        // looks for it.
        ViewGroup itemView = (ViewGroup) AppHolder.getLayoutInflater().inflate(com.dorvovex.internetbox.R.layout.view_action_extendable_switch_item, parent, false);
        if (viewToAttachToItemView != null) {
            ViewGroup container = itemView.findViewById(com.weldenor.homeapi.R.id.container);
            container.addView(viewToAttachToItemView);
        }
        return itemView;
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        super.bindView(position, item);
        this.item = (AbstractActionItem) item;
        // Taken again on every bind because a recycled holder keeps the same container.
        innerView = container.getChildAt(0);
        setupView();
        setupListeners();
    }

    protected void setupView() {
        actionTitle.setText(item.getLabel());
        // The listener is removed before setChecked so that binding a recycled row does not count
        // as a user toggle.
        switchOnOff.setOnCheckedChangeListener(null);
        switchOnOff.setChecked(item.getSelected());
        switchOnOff.setOnCheckedChangeListener(onCheckedChangeListener);

        if (innerView != null) {
            // Delayed by IN_TIME so the open or closed state is applied after the row is laid out;
            // a checked item therefore animates open when bound.
            innerView.postDelayed(this::setExtendedStateWithAnimation, IN_TIME);
        }
    }

    protected void setupListeners() {
        // do nothing
    }

    /**
     * Notifies only when the item is not already selected, so repeated calls do not re-send the
     * selection.
     */
    protected void sendSelectItemActionIfNeeded() {
        if (!item.getSelected()) {
            sendSelectItemAction();
        }
    }

    protected void sendSelectItemAction() {
        if (item.getActionSelectListener() != null) {
            item.getActionSelectListener().selectItemAction(item);
        }
    }

    /**
     * Requires innerView to be non-null, since animateHeight measures it; the callers in this
     * class check this first.
     */
    protected void setExtendedStateWithAnimation() {
        boolean isOn = switchOnOff.isChecked();

        animateHeight(isOn);
        animateAlpha(isOn);
    }

    private void animateHeight(boolean isOn) {
        // Measures the extra view with no size limit, so its measured height is its full natural
        // height.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        innerView.measure(w, h);

        // The start point is the container's last measured height, so an animation can begin from
        // a partly open row.
        int currentHeight = container.getMeasuredHeight();
        // Example: if the inner view measures 200 px and openOffsetValue is 16, switching on
        // animates to 216 over 100 ms, and switching off animates from 216 to 0 over 150 ms.
        int newHeight = isOn ? innerView.getMeasuredHeight() + openOffsetValue : 0;
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(currentHeight, newHeight);
        valueAnimator.addUpdateListener(animatorUpdateListener);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(isOn ? IN_TIME : OUT_TIME);
        valueAnimator.start();
    }

    private void animateAlpha(boolean isOn) {
        ValueAnimator anim = ValueAnimator.ofFloat(container.getAlpha(), isOn ? 1f : 0f);
        anim.addUpdateListener(alphaAnimatorListener);
        anim.setInterpolator(new LinearInterpolator());
        // The timings are the reverse of animateHeight: fading in takes 150 ms and fading out
        // takes 100 ms.
        anim.setDuration(isOn ? OUT_TIME : IN_TIME);
        anim.start();
    }

    public AbstractActionItem getItem() {
        return item;
    }
}
