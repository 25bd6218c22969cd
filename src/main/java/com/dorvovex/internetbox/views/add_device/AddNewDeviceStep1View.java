/*
 * First step of the add-device wizard. It shows instructions, an animation and two answer buttons
 * whose texts depend on the device type the client reports. The view type picks the layout
 * (HUE_BULB has its own), the analytics name and every resource that init shows. text2 and both
 * buttons are bound as optional, so init checks them for null before setting text. For IKEA_BULB
 * only, the buttons also get content descriptions taken from analytics strings.
 */
package com.dorvovex.internetbox.views.add_device;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvovex.internetbox.converter.AnimatedIconUtils;
import com.dorvovex.internetbox.converter.AnimatedIconUtils.IconBig;
import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class AddNewDeviceStep1View extends BaseAddDeviceView {

    @BindView(R.id.view)
    protected FrameLayout animationParent;

    @BindView(R.id.animation_view)
    protected LottieAnimationView animatedIcon;

    @BindView(R.id.animation_loop_view)
    protected LottieAnimationView animatedLoopIcon;

    @BindView(R.id.text_1)
    protected TextView text1;

    @BindView(R.id.text_2)
    protected TextView text2;

    @BindView(R.id.next_button)
    protected AppCompatButton nextButton;

    @BindView(com.weldenor.homeapi.R.id.cancel_button)
    protected AppCompatButton cancelButton;

    /**
     * Wraps a new instance in a BaseRequiredView for the caller.
     */
    public static BaseRequiredView build(AddDeviceViewClient client) {
        return new BaseRequiredView(new AddNewDeviceStep1View(client));
    }

    @Override
    protected int getLayoutId() {
        // HUE_BULB gets its own layout and every other type uses the shared one; the optional
        // bindings let either layout lack text_2 or the buttons.
        return isHueBulb() ? com.dorvovex.internetbox.R.layout.view_add_new_device_hue_step_1
                : com.dorvovex.internetbox.R.layout.view_add_new_device;
    }

    public AddNewDeviceStep1View(AddDeviceViewClient client) {
        super(client);
    }

    @Override
    public int getAnalyticsNameId() {
        // HUE_BULB reports AuthorizeBridge, IKEA_BULB reports GatewayPairing, and every other type
        // reports Step1.
        if (isHueBulb()) {
            return com.dorvovex.internetbox.R.string.analytics_AuthorizeBridge;
        } else if (isIkeaBulb()) {
            return com.dorvovex.internetbox.R.string.analytics_GatewayPairing;
        }
        return com.dorvovex.internetbox.R.string.analytics_Step1;
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        init();
    }

    private void init() {
        @StringRes
        int text1Id = 0;
        @StringRes
        int text2Id = 0;
        // These red-blink answers are defaults. MYSTROM_SWITCH, MOTION_SENSOR and QBEE_CAMERA keep
        // them because their cases do not override the button texts.
        @StringRes
        int nextBtnTextId = com.dorvovex.internetbox.R.string.YesIsBlinkingRed;
        @StringRes
        int cancelBtnTextId = com.dorvovex.internetbox.R.string.NowIsNotBlinkingRed;
        // Stays null for view types the switch does not list, and is then passed as is to
        // playAnimationWithIntro.
        IconBig icon = null;

        // Set only for BUTTON_PLUS. When non-null it takes precedence over text1Id, which then
        // stays 0.
        String text1String = null;
        // Both analytics ids are non-null only for IKEA_BULB, so only that type sets content
        // descriptions below.
        Integer nextBtnAnalyticsId = null;
        Integer cancelBtnAnalyticsId = null;

        // Switching on a null view type throws NullPointerException, unlike the null-safe equals
        // checks in isHueBulb and isIkeaBulb.
        switch (client.getViewType()) {
            case DORVOVEX_SWITCH:
                text1Id = com.dorvovex.internetbox.R.string.PlugInDorvovexSwitchIntoPower;
                text2Id = com.dorvovex.internetbox.R.string.DorvovexSwitchDiscoveryMode;
                nextBtnTextId = com.dorvovex.internetbox.R.string.YesIsBlinkingWhite;
                cancelBtnTextId = com.dorvovex.internetbox.R.string.NowIsNotBlinkingWhite;
                icon = IconBig.dorvovex_switch_step1;
                break;
            case MYSTROM_SWITCH:
                text1Id = com.dorvovex.internetbox.R.string.PlugInWSWIntoPower;
                text2Id = com.dorvovex.internetbox.R.string.Wait4LedBlinkingRed;
                icon = IconBig.mystrom_switch_step1;
                break;
            case MOTION_SENSOR:
                text1Id = com.dorvovex.internetbox.R.string.PlugInMotionSensorIntoPower;
                text2Id = com.dorvovex.internetbox.R.string.Wait4LedBlinkingRed;
                icon = IconBig.mystrom_motion_sensor_step1;
                break;
            case BUTTON:
                text1Id = com.dorvovex.internetbox.R.string.MakeSureWBSIsCharged;
                text2Id = com.dorvovex.internetbox.R.string.PressWBSShouldLightUpWhite;
                nextBtnTextId = com.dorvovex.internetbox.R.string.YesIsBlinkingWhite;
                cancelBtnTextId = com.dorvovex.internetbox.R.string.NowIsNotBlinkingWhite;
                icon = IconBig.button_light_add;
                break;
            case BUTTON_PLUS:
                // The first text is assembled at runtime: RemovePlasticLatch, an empty line from
                // the two newlines, then WBPBlinksWhite.
                text1String = AppHolder.getString(com.dorvovex.internetbox.R.string.RemovePlasticLatch) + "\n\n" + AppHolder.getString(com.dorvovex.internetbox.R.string.WBPBlinksWhite);
                text2Id = com.dorvovex.internetbox.R.string.WBPIsInWPSMode;
                nextBtnTextId = com.dorvovex.internetbox.R.string.YesIsBlinkingWhite;
                cancelBtnTextId = com.dorvovex.internetbox.R.string.NowIsNotBlinkingWhite;
                icon = IconBig.button_plus_add;
                break;
            case MYSTROM_BULB:
                text1Id = com.dorvovex.internetbox.R.string.ScrewWRBAndTurnOn;
                text2Id = com.dorvovex.internetbox.R.string.WRBIsInWPSMode;
                nextBtnTextId = com.dorvovex.internetbox.R.string.YesIsLightingUpWhite;
                cancelBtnTextId = com.dorvovex.internetbox.R.string.NowIsNotLightingUpWhite;
                icon = IconBig.bulb_add;
                break;
            case HUE_BULB:
                text1Id = com.dorvovex.internetbox.R.string.PressButtonOnPhilipsHueBridge;
                nextBtnTextId = com.dorvovex.internetbox.R.string.AddPhilipsHue;
                cancelBtnTextId = com.dorvovex.internetbox.R.string.PhilipsHueWizardButton;
                icon = IconBig.hue_bridge_add;
                break;
            case IKEA_BULB:
                text1Id = com.dorvovex.internetbox.R.string.ToAddBulbsScanQRCode;
                nextBtnTextId = com.dorvovex.internetbox.R.string.ScanQRCode;
                nextBtnAnalyticsId = com.dorvovex.internetbox.R.string.analytics_ScanQRCode;
                cancelBtnTextId = com.dorvovex.internetbox.R.string.EnterCodeManually;
                cancelBtnAnalyticsId = com.dorvovex.internetbox.R.string.analytics_EnterCodeManually;
                icon = IconBig.ikea_bridge_add;
                break;
            case QBEE_CAMERA:
                text1Id = com.dorvovex.internetbox.R.string.QbeeCameraAddStep1;
                icon = IconBig.qbee_step1;
                break;
        }

        adjustContainerForProductImageOrAnimation(animationParent);

        AnimatedIconUtils.playAnimationWithIntro(animatedIcon, animatedLoopIcon, icon);

        // A non-null composed string wins; otherwise text1Id is used as a resource id.
        if (text1String != null) {
            text1.setText(text1String);
        } else {
            text1.setText(text1Id);
        }

        // text2Id stays 0 for HUE_BULB, IKEA_BULB and QBEE_CAMERA, so text_2 keeps its layout
        // text. The null check covers layouts without text_2.
        if (text2Id != 0 && (text2 != null)) {
            text2.setText(text2Id);
        }
        if (nextButton != null) {
            nextButton.setText(nextBtnTextId);
            if (nextBtnAnalyticsId != null) {
                // The analytics id is resolved to its string, so the button's content description
                // equals that analytics text.
                nextButton.setContentDescription(getContext().getString(nextBtnAnalyticsId));
            }
        }
        if (cancelButton != null) {
            cancelButton.setText(cancelBtnTextId);
            if (cancelBtnAnalyticsId != null) {
                cancelButton.setContentDescription(getContext().getString(cancelBtnAnalyticsId));
            }
        }
    }

    /**
     * equals returns false for a null view type instead of throwing.
     */
    private boolean isHueBulb() {
        return ViewType.HUE_BULB.equals(client.getViewType());
    }

    private boolean isIkeaBulb() {
        return ViewType.IKEA_BULB.equals(client.getViewType());
    }
}
