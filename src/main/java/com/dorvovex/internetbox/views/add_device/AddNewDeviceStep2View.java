/*
 * Shows the second step of adding a device. Based on the client's view type, it picks an
 * instruction text, an optional second text, an animated icon and the labels of the next and
 * cancel buttons, then applies them to the fields that AddNewDeviceStep2View_ViewBinding fills.
 * The base class supplies the client, the click handlers that forward to it, and the sizing of the
 * animation container. init runs from onCreateView after the superclass call and reads the bound
 * fields, so they must be set by then.
 */
package com.dorvovex.internetbox.views.add_device;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvovex.internetbox.converter.AnimatedIconUtils;
import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.TypefaceUtils;
import com.weldenor.commonutilityandroid.view.TypefaceSpan;

public class AddNewDeviceStep2View extends BaseAddDeviceView {

    @BindView(R.id.animation_view)
    protected LottieAnimationView animatedIcon;
    @BindView(R.id.animation_loop_view)
    protected LottieAnimationView animatedLoopIcon;
    @BindView(R.id.view)
    protected FrameLayout animationParent;
    @BindView(R.id.text_1)
    protected TextView text1;
    @BindView(R.id.text_2)
    protected TextView text2;
    @BindView(R.id.next_button)
    protected AppCompatButton nextButton;
    @BindView(com.weldenor.homeapi.R.id.cancel_button)
    protected AppCompatButton cancelButton;

    /**
     * Wraps a new instance in a BaseRequiredView, the form in which callers receive this step.
     */
    public static BaseRequiredView build(AddDeviceViewClient client) {
        return new BaseRequiredView(new AddNewDeviceStep2View(client));
    }

    @Override
    protected int getLayoutId() {
        // Resolved through com.dorvovex.internetbox.R, not the imported dev R class that supplies
        // the view ids.
        return com.dorvovex.internetbox.R.layout.view_add_new_device;
    }

    public AddNewDeviceStep2View(AddDeviceViewClient client){
        super(client);
    }

    @Override
    public int getAnalyticsNameId() {
        // The HUE_BULB and IKEA_BULB flows report the bulbs-found screen name, and every other
        // view type reports step 2.
        return !isHueBulb() && !isIkeaBulb() ? com.dorvovex.internetbox.R.string.analytics_Step2 : com.dorvovex.internetbox.R.string.analytics_BulbsFound;
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        init();
    }

    private void init() {
        // These are the defaults kept when a case does not override them: empty first text, no
        // second text (0 means text2 is left untouched), no icon, and the blinking-white button
        // labels.
        CharSequence text1String = "";
        int text2Id = 0;
        AnimatedIconUtils.IconBig icon = null;
        int nextButtonText = com.dorvovex.internetbox.R.string.YesIsBlinkingWhite;
        int cancelButtonText = com.dorvovex.internetbox.R.string.NowIsNotBlinkingWhite;
        // Only four view types have a case here, and any other type keeps the defaults above.
        switch (client.getViewType()){
            case DORVOVEX_SWITCH:
                text1String = AppHolder.getString(com.dorvovex.internetbox.R.string.DorvovexSwitchPressButton5sec);
                text2Id = com.dorvovex.internetbox.R.string.DorvovexSwitchDiscoveryMode;
                icon = AnimatedIconUtils.IconBig.dorvovex_switch_step2;
                nextButtonText = com.dorvovex.internetbox.R.string.YesIsBlinkingWhite;
                cancelButtonText = com.dorvovex.internetbox.R.string.NowIsNotBlinkingWhite;
                break;
            case MYSTROM_SWITCH:
                String text1Text = AppHolder.getString(com.dorvovex.internetbox.R.string.PressPlusButton2sec);
                // highlight the '+' sign in semibold
                int plusPosition = text1Text.indexOf(43);
                if (plusPosition !=  -1) {
                    // The span covers only the first '+', from plusPosition to plusPosition + 1,
                    // and is exclusive at both ends so text inserted beside it is not styled.
                    text1String = new SpannableStringBuilder(text1Text);
                    ((SpannableStringBuilder) text1String)
                            .setSpan(new TypefaceSpan(TypefaceUtils.getTypeface(com.dorvovex.internetbox.R.font.the_sans_b6_semibold)), plusPosition,  plusPosition + 1,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // This case sets no button labels, so the default blinking-white ones stay.
                text2Id = com.dorvovex.internetbox.R.string.SolidWhiteSuccess;
                icon = AnimatedIconUtils.IconBig.mystrom_switch_step2;
                break;
            case MOTION_SENSOR:
                String text1MSText = AppHolder.getString(com.dorvovex.internetbox.R.string.AddMotionSensorPressButton2Seconds);
                // Applies the same '+' highlighting as the MYSTROM_SWITCH case, here to the motion
                // sensor instruction, and it also switches the buttons to the solid-white LED
                // labels.
                int plusMSPosition = text1MSText.indexOf(43);
                if (plusMSPosition !=  -1) {
                    text1String = new SpannableStringBuilder(text1MSText);
                    ((SpannableStringBuilder) text1String)
                            .setSpan(new TypefaceSpan(TypefaceUtils.getTypeface(com.dorvovex.internetbox.R.font.the_sans_b6_semibold)), plusMSPosition,  plusMSPosition + 1,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                text2Id = com.dorvovex.internetbox.R.string.AddMotionSensorDiscoveryMode;
                icon = AnimatedIconUtils.IconBig.mystrom_motion_sensor_step2;
                nextButtonText = com.dorvovex.internetbox.R.string.YesLedIsSolidWhite;
                cancelButtonText = com.dorvovex.internetbox.R.string.NoLedIsNotSolidWhite;
                break;
            case QBEE_CAMERA:
                // A plain string with no styling; text2 and both button labels keep their
                // defaults.
                text1String = AppHolder.getString(com.dorvovex.internetbox.R.string.PressWPSOnCamera);
                icon = AnimatedIconUtils.IconBig.qbee_step2;
                break;
        }

        // The container is sized to the screen before the animation starts playing in it.
        adjustContainerForProductImageOrAnimation(animationParent);
        AnimatedIconUtils.playAnimationWithIntro(animatedIcon, animatedLoopIcon, icon);

        text1.setText(text1String);
        // text2 is only set when a case chose a string id, so for QBEE_CAMERA it keeps whatever
        // the layout gives it.
        if (text2Id != 0) text2.setText(text2Id);

        nextButton.setText(nextButtonText);
        cancelButton.setText(cancelButtonText);
    }

    private boolean isHueBulb(){
        // Calling equals on the constant returns false instead of throwing when the client reports
        // a null type.
        return ViewType.HUE_BULB.equals(client.getViewType());
    }

    private boolean isIkeaBulb(){
        return ViewType.IKEA_BULB.equals(client.getViewType());
    }
}
