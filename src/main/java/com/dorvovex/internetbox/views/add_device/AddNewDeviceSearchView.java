/*
 * Wizard step shown while the network is scanned for a device. It plays the search animation and
 * sets the headline for the device type the client reports. The headline is picked once in
 * onCreateView through a switch over client.getViewType(), while the icon is the same for every
 * type. Layout and string resources come from com.dorvovex.internetbox.R, and the bound view ids
 * come from the imported dev R class.
 */
package com.dorvovex.internetbox.views.add_device;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvovex.internetbox.converter.AnimatedIconUtils;
import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;

public class AddNewDeviceSearchView extends BaseAddDeviceView {

    @BindView(R.id.view)
    protected FrameLayout animationParent;

    @BindView(R.id.animation_view)
    protected LottieAnimationView animatedIconView;

    @BindView(R.id.text_1)
    protected TextView text1;

    @BindView(R.id.text_2)
    protected TextView text2;

    /**
     * Wraps a new instance in a BaseRequiredView for the caller.
     */
    public static BaseRequiredView build(AddDeviceViewClient client) {
        return new BaseRequiredView(new AddNewDeviceSearchView(client));
    }

    @Override
    protected int getLayoutId() {
        return com.dorvovex.internetbox.R.layout.view_add_new_device_search;
    }

    public AddNewDeviceSearchView(AddDeviceViewClient client) {
        super(client);
    }

    @Override
    public int getAnalyticsNameId() {
        return com.dorvovex.internetbox.R.string.analytics_SearchingDevice;
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        init();
    }

    private void init() {

        // Stays 0 for view types the switch does not list, and is then passed unchanged to
        // text1.setText.
        @StringRes
        int text1Id = 0;
        AnimatedIconUtils.IconBig icon = AnimatedIconUtils.IconBig.search_device;

        // Each listed type maps to one scanning message; for example, MYSTROM_BULB yields
        // ScanningNetworkForWRB and SONOS yields ScanningNetworkForSonos. Switching on a null view
        // type throws NullPointerException.
        switch (client.getViewType()) {
            case MYSTROM_BULB:
                text1Id = com.dorvovex.internetbox.R.string.ScanningNetworkForWRB;
                break;
            case HUE_BULB:
                text1Id = com.dorvovex.internetbox.R.string.ScanningNetworkForPhilipsHue;
                break;
            case IKEA_BULB:
                text1Id = com.dorvovex.internetbox.R.string.ScanningNetworkForIkeaTradfri;
                break;
            case NETATMO:
                text1Id = com.dorvovex.internetbox.R.string.ScanningNetworkForNetatmo;
                break;
            case BUTTON:
                text1Id = com.dorvovex.internetbox.R.string.ScanningNetworkForWBS;
                break;
            case BUTTON_PLUS:
                text1Id = com.dorvovex.internetbox.R.string.ScanningNetworkForWBP;
                break;
            case QBEE_CAMERA:
                text1Id = com.dorvovex.internetbox.R.string.ScanningNetworkForCameras;
                break;
            case LOGITECH_CAMERA:
                text1Id = com.dorvovex.internetbox.R.string.ScanningNetworkForCircle2Cameras;
                break;
            case SONOS:
                text1Id = com.dorvovex.internetbox.R.string.ScanningNetworkForSonos;
                break;
            case DORVOVEX_SWITCH:
                text1Id = com.dorvovex.internetbox.R.string.DorvovexSwitchSearching;
                break;
            case MYSTROM_SWITCH:
                text1Id = com.dorvovex.internetbox.R.string.ScanningNetworkForWSW;
                break;
            case MOTION_SENSOR:
                text1Id = com.dorvovex.internetbox.R.string.ScanningNetworkForMotionSensor;
                break;
            case GIGASET:
                text1Id = com.dorvovex.internetbox.R.string.ScanningNetworkForGigaset;
                break;
            case VOICE_ASSISTANT:
                text1Id = com.dorvovex.internetbox.R.string.ScanningNetworkForVoiceAssistant;
                break;
            case ROOMBA:
                text1Id = com.dorvovex.internetbox.R.string.ScanningNetworkForiRobotRoomba;
                break;
        }

        // The parent container is sized first, before the animation starts playing inside it.
        AnimatedIconUtils.setAnimationProportionSize(animationParent);

        AnimatedIconUtils.playWizardAnimation(animatedIconView, icon);

        // setText with an int treats text1Id as a string resource id, not as literal text.
        text1.setText(text1Id);
    }
}
