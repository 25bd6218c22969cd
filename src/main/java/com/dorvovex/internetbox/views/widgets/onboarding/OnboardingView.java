/*
 * Card view that shows the current tutorial step. A phase and device tile arrive through
 * setCurrentPhase, and the view fills its title and message while bouncing in from below.
 * COMPLETED instead slides the card out and, once that animation ends, asks its OnboadringListener
 * to hide the dialog. The skip button hands control back to OnboardingController, which may in
 * turn send COMPLETED here.
 */
package com.dorvovex.internetbox.views.widgets.onboarding;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeDeviceItem;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;

import org.apache.commons.lang3.StringUtils;

public class OnboardingView extends ConstraintLayout {

    @BindView(butterknife.R.id.title)
    protected TextView tvTitle;

    @BindView(R.id.message)
    protected TextView tvMessage;

    /**
     * Set by the host; hide requests are dropped while it is null.
     */
    protected OnboadringListener onboardingListener;

    public void setOnboardingListener(OnboadringListener onboardingListener) {
        this.onboardingListener = onboardingListener;
    }

    public OnboardingView(Context context) {
        super(context);
        // Every constructor inflates the layout into this view and binds the fields, so the child
        // views exist before any setter runs.
        init();
    }

    public OnboardingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OnboardingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private static final int STEP_TWO_DESCRIPTION_FORMAT = R.string.TileOnboardingFirstDeviceAdded;

    private void init() {
        View view = inflate(getContext(), R.layout.onboarding_layout, this);
        ButterKnife.bind(this, view);
    }

    public void setCurrentPhase(OnboardingController.Phase currentPhase, HomeDeviceItem homeDeviceItem) {
        // FIRST describes the action for the tile's device type and SECOND uses a fixed message;
        // COMPLETED hides with animation and returns without showing anything.
        int titleId = 0;
        String message = "";
        switch (currentPhase) {
            case FIRST:
                titleId = R.string.TileOnboardingTitleFirstStep;
                message = getDeviceDescription(homeDeviceItem);
                break;
            case SECOND:
                titleId = R.string.TileOnboardingTitleSecondStep;
                message = AppHolder.getString(R.string.TileOnboardingMessageSecondStep);
                break;
            case COMPLETED:
                hide(true);
                return;
            default:
                return;
        }

        final int titleResId = titleId;
        final String messageText = message;
        // Before the first layout the height is 0, and the animation starts from getHeight(), so
        // showing waits for a global layout pass.
        if (getMeasuredWidth() == 0 || getMeasuredHeight() == 0) {
            ViewTreeObserver vto = getViewTreeObserver();
            final OnboardingView view = this;
            vto.addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        // The listener removes itself before animating, so the animation runs once
                        // rather than on every later layout pass.
                        @Override
                        public void onGlobalLayout() {
                            ((ViewGroup) view).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            animateIn(AppHolder.getString(titleResId), messageText);
                        }
                    });
        } else {
            animateIn(AppHolder.getString(titleResId), messageText);
        }
    }

    private void animateIn(final String title, final String message) {
        YoYo.with(Techniques.BounceInUp)
                .duration(700)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The view is moved down by its own height when the 700 ms bounce starts,
                        // so it rises from below its resting place.
                        setTranslationY(getHeight());
                        // Empty strings leave the previous text in place rather than blanking it.
                        if (!StringUtils.isEmpty(title)) {
                            tvTitle.setText(title);
                        }
                        if (!StringUtils.isEmpty(message)) {
                            tvMessage.setText(message);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .playOn(this);
    }

    private String getDeviceDescription(HomeDeviceItem homeDeviceItem) {
        int descriptionId = 0;
        // Checks run in this order and the first match wins; an unmatched device leaves
        // descriptionId at 0, which fills the template with an empty string.
        if (DeviceUtils.isDeviceTypeBulb(homeDeviceItem.getDevice())) {
            descriptionId = R.string.TileOnboardingMessageToggleLight;
        } else if (DeviceUtils.isDeviceTypeWiFiSwitch(homeDeviceItem.getDevice())) {
            descriptionId = R.string.TileOnboardingMessageToggleWiFiSwitch;
        } else if (DeviceUtils.isDeviceTypeCamera(homeDeviceItem.getDevice())) {
            descriptionId = R.string.TileOnboardingMessageToggleSurveillance;
        } else if (DeviceUtils.isDeviceTypeSonosAndHasFavorites(homeDeviceItem.getDevice())) {
            descriptionId = R.string.TileOnboardingMessagePlayMusic;
        }
        return String.format(
                AppHolder.getString(STEP_TWO_DESCRIPTION_FORMAT),
                descriptionId == 0 ? "" : AppHolder.getString(descriptionId));
    }

    @OnClick(R.id.button_skip)
    protected void onClickedButtonSkip() {
        // Skipping goes through the controller so the phase is saved as COMPLETED; nothing happens
        // if no dialog is showing.
        OnboardingController.getInstance().skipOnboardingIfDialogIsShown();
    }

    public void hide() {
        hide(false);
    }

    public void hide(boolean animated) {
        // Animated hiding slides out for 200 ms and notifies only when it ends; unanimated hiding
        // notifies at once.
        if (animated) {
            YoYo.with(Techniques.SlideOutDown)
                    .duration(200)
                    .withListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            notifyDialogToHide();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    })
                    .playOn(this);
        } else {
            notifyDialogToHide();
        }
    }

    private void notifyDialogToHide() {
        if (onboardingListener != null) {
            onboardingListener.hideDialog();
        }
    }

    public void show() {

    }

    /**
     * Implemented by the host so the view can ask for its dialog to be closed.
     */
    public interface OnboadringListener {
        void hideDialog();
    }

}
