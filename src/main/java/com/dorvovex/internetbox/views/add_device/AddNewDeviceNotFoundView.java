/*
 * Shows the screen for when no new device was found while adding one, and picks one of two layouts
 * from the client's view type. Types listed in DEVICES_WITH_SIMPLE_VIEW get a title, a single
 * reason text, a static product image and one button. That button opens or downloads a companion
 * app, or opens a help page. Every other type gets a title, three type-specific reasons plus a
 * shared fourth, and an error animation. The bound view fields must be filled before onCreateView
 * calls init. init reads the client's view type and, in the simple layout, its bridge.
 */
package com.dorvovex.internetbox.views.add_device;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvovex.internetbox.controller.devicebridge.DeviceBridgeController;
import com.dorvovex.internetbox.converter.AnimatedIconUtils;
import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;
import com.weldenor.commonutilityandroid.view.extended.ExButton;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;

import java.util.Arrays;
import java.util.List;

public class AddNewDeviceNotFoundView extends BaseAddDeviceView {

    /**
     * Wraps a fresh instance in BaseRequiredView. Each call creates a new view bound to the given
     * client.
     */
    public static BaseRequiredView build(AddDeviceViewClient device) {
        return new BaseRequiredView(new AddNewDeviceNotFoundView(device));
    }

    public AddNewDeviceNotFoundView(AddDeviceViewClient client) {
        super(client);
    }

    @Override
    protected int getLayoutId() {
        return com.dorvovex.internetbox.R.layout.view_add_new_device_not_found;
    }

    @Override
    public int getAnalyticsNameId() {
        // Only IKEA_BULB gets the bulbs-specific analytics name. Every other type, including the
        // other bulb types, falls through to the generic device-not-found name.
        switch (client.getViewType()) {
            case IKEA_BULB:
                return com.dorvovex.internetbox.R.string.analytics_BulbsNotFound;
            default:
                return com.dorvovex.internetbox.R.string.analytics_DeviceNotFound;
        }
    }

    @Override
    public void onCreateView() {
        // The base class's onCreateView runs first. init then dereferences the bound view fields
        // and the client, so those must already be set.
        super.onCreateView();
        init();
    }

    /**
     * Membership in this list is the only thing that picks the layout branch in init. Any ViewType
     * not listed takes the complicated branch.
     */
    private static final List<ViewType> DEVICES_WITH_SIMPLE_VIEW = Arrays.asList(
            ViewType.HUE_BULB,
            ViewType.SONOS,
            ViewType.LOGITECH_CAMERA,
            ViewType.IKEA_BULB,
            ViewType.NETATMO,
            ViewType.GIGASET,
            ViewType.VOICE_ASSISTANT,
            ViewType.ROOMBA
    );


    @BindView(R.id.animation_view)
    protected LottieAnimationView animatedIcon;
    @BindView(R.id.animation_loop_view)
    protected LottieAnimationView animatedLoopIcon;
    @BindView(R.id.view)
    protected FrameLayout animationParent;
    @BindView(com.dorvovex.internetbox.R.id.text_reasons)
    protected TextView reasons;
    @BindView(R.id.text_1)
    protected TextView text1;
    @BindView(R.id.text_2)
    protected TextView text2;
    @BindView(R.id.text_3)
    protected TextView text3;
    @BindView(R.id.text_4)
    protected TextView text4;
    @BindView(R.id.text_5)
    protected TextView text5;
    @BindView(R.id.next_button)
    protected ExButton nextButton;
    @BindView(com.weldenor.homeapi.R.id.cancel_button)
    protected ExButton cancelButton;

    /**
     * These are the four extra reason texts, the four bullet points and the cancel button. The
     * cancel button is also bound singly as cancelButton, so the same view is reachable through
     * both fields.
     */
    @BindViews({
            R.id.text_2,
            R.id.text_3,
            R.id.text_4,
            R.id.text_5,
            R.id.point_1,
            R.id.point_2,
            R.id.point_3,
            R.id.point_4,
            com.weldenor.homeapi.R.id.cancel_button
    })
    protected List<View> viewsUnusedInSimpleView;


    private void init() {
        ViewType viewType = client.getViewType();
        // Each of the eight listed types has its own case below, and each case sets its own title,
        // reason, image and button values.
        if (DEVICES_WITH_SIMPLE_VIEW.contains(viewType)) {
            for (View v : viewsUnusedInSimpleView) {
                // GONE rather than INVISIBLE drops the views from the layout entirely. Only the
                // title, the reasons text, the image and the next button keep their space.
                v.setVisibility(View.GONE);
            }

            // initialization for simple view

            Device bridge = client.getBridge();
            boolean hasBridge = bridge != null;
            // The bridge counts as connected only if it exists, is not a NewDevice, is online and
            // needs no relogin. For example, an online bridge that needs relogin gives hasBridge
            // true but hasConnectedBridge false.
            boolean hasConnectedBridge = hasBridge
                    && !(bridge instanceof NewDevice)
                    && bridge.isOnline()
                    && !DeviceBridgeController.isReloginNeeded(bridge);

            // This default title survives only in the two bridge cases when the bridge is
            // connected. Every other case assigns its own title.
            int titleString = com.dorvovex.internetbox.R.string.NoBulbsFound;
            int reasonsString = 0;
            int animationRes = 0;
            String buttonUrl = null;
            String buttonScheme = null;
            String buttonTextUrl = null;
            int buttonString = 0;
            int buttonContentDesc = com.dorvovex.internetbox.R.string.analytics_OpenCircleApp;
            // Only the HUE_BULB and IKEA_BULB cases can turn this off. Every other listed case
            // leaves the button visible.
            boolean showButton = true;

            switch (viewType) {
                case HUE_BULB:
                    // Three outcomes follow. A connected bridge keeps the default title, shows the
                    // bulb image and offers to open the app. A known but unconnected bridge shows
                    // "not available" texts and hides the button. No bridge shows "not found"
                    // texts with a download button.
                    if (!hasConnectedBridge) {
                        if (hasBridge) {
                            titleString = com.dorvovex.internetbox.R.string.BridgeNotAvailable;
                        } else {
                            titleString = com.dorvovex.internetbox.R.string.BridgeNotFound;
                        }
                    }
                    animationRes = hasConnectedBridge ? com.dorvovex.internetbox.R.drawable.philips_huebulb_single : com.dorvovex.internetbox.R.drawable.hue_bridge;
                    reasonsString = hasConnectedBridge
                            ? com.dorvovex.internetbox.R.string.PhilipsHueNotFoundDescription
                            : (hasBridge ? com.dorvovex.internetbox.R.string.BridgeNotAvailableDescription : com.dorvovex.internetbox.R.string.BridgeNotFoundDescription);
                    buttonUrl = "com.philips.lighting.hue2";
                    buttonString = hasConnectedBridge ? com.dorvovex.internetbox.R.string.ButtonOpenPhilipsHueApp : com.dorvovex.internetbox.R.string.DownloadPhilipsHueApp;
                    buttonContentDesc = hasConnectedBridge ? com.dorvovex.internetbox.R.string.analytics_OpenPhilipsHueApp : com.dorvovex.internetbox.R.string.analytics_DownloadHueApp;
                    // The button shows when the bridge is connected (true || …) or absent (false
                    // || true). A present but unconnected bridge gives false || false, so only the
                    // reason text is left.
                    showButton = hasConnectedBridge || !hasBridge;
                    break;
                case SONOS:
                    titleString = com.dorvovex.internetbox.R.string.NoSonosFound;
                    animationRes = com.dorvovex.internetbox.R.drawable.sonos_black;
                    reasonsString = com.dorvovex.internetbox.R.string.SonosNotFoundDescription;
                    buttonUrl = "com.sonos.acr2";
                    buttonScheme = "sonos://";
                    // The installed check changes only the label and the content description. The
                    // click handler below gets the same package name and scheme either way.
                    if (AndroidUtils.isExternalAppInstalled(buttonUrl)) {
                        buttonString = com.dorvovex.internetbox.R.string.ButtonOpenSonosApp;
                        buttonContentDesc = com.dorvovex.internetbox.R.string.analytics_OpenSonosApp;
                    } else {
                        buttonString = com.dorvovex.internetbox.R.string.DownloadSonosApp;
                        buttonContentDesc = com.dorvovex.internetbox.R.string.analytics_DownloadSonosApp;
                    }
                    showButton = true;
                    break;
                case LOGITECH_CAMERA:
                    titleString = com.dorvovex.internetbox.R.string.CircleNotFoundTitle;
                    animationRes = com.dorvovex.internetbox.R.drawable.circle_2;
                    reasonsString = com.dorvovex.internetbox.R.string.CircleNotFoundDescription;
                    buttonUrl = "com.logitech.circle";
                    if (AndroidUtils.isExternalAppInstalled(buttonUrl)) {
                        buttonString = com.dorvovex.internetbox.R.string.ButtonOpenLogiCircleApp;
                        buttonContentDesc = com.dorvovex.internetbox.R.string.analytics_OpenCircleApp;
                    } else {
                        buttonString = com.dorvovex.internetbox.R.string.DownloadLogiCircleApp;
                        buttonContentDesc = com.dorvovex.internetbox.R.string.analytics_DownloadLogiCircleApp;
                    }
                    break;
                case IKEA_BULB:
                    if (!hasConnectedBridge) {
                        if (hasBridge) {
                            titleString = com.dorvovex.internetbox.R.string.GatewayNotAvailable;
                        } else {
                            titleString = com.dorvovex.internetbox.R.string.GatewayNotFound;
                        }
                    }
                    // This case mirrors HUE_BULB with gateway strings. The same three bridge
                    // states pick the title, the image, the reason and whether the button shows.
                    animationRes = hasConnectedBridge ? com.dorvovex.internetbox.R.drawable.ikea_tradfri_bulb_single : com.dorvovex.internetbox.R.drawable.ikea_add_bridge_error;
                    reasonsString = hasConnectedBridge
                            ? com.dorvovex.internetbox.R.string.NoNewIkeaBulbs
                            : (hasBridge ? com.dorvovex.internetbox.R.string.MakeSureThatIkeaGatewayIsConnected : com.dorvovex.internetbox.R.string.UseIkeaAppToAddBulbs);
                    buttonUrl = "com.ikea.tradfri.lighting";
                    buttonString = hasConnectedBridge ? com.dorvovex.internetbox.R.string.OpenIkeaTradfriApp : com.dorvovex.internetbox.R.string.DownloadIkeaTradfriApp;
                    buttonContentDesc = hasConnectedBridge ? com.dorvovex.internetbox.R.string.analytics_OpenTradfriApp : com.dorvovex.internetbox.R.string.analytics_DownloadTradfriApp;
                    showButton = hasConnectedBridge || !hasBridge;
                    break;
                case NETATMO:
                    titleString = com.dorvovex.internetbox.R.string.NoNetatmoFound;
                    animationRes = com.dorvovex.internetbox.R.drawable.netatmo_weatherstation;
                    reasonsString = com.dorvovex.internetbox.R.string.NoNewNetatmoDevicesWereFound;
                    buttonUrl = "com.netatmo.netatmo";
                    if (AndroidUtils.isExternalAppInstalled(buttonUrl)) {
                        buttonString = com.dorvovex.internetbox.R.string.OpenNetatmoApp;
                        buttonContentDesc = com.dorvovex.internetbox.R.string.analytics_OpenCircleApp;
                    } else {
                        buttonString = com.dorvovex.internetbox.R.string.DownloadNetatmoApp;
                        buttonContentDesc =  com.dorvovex.internetbox.R.string.analytics_Netatmo_DownloadNetatmoApp;
                    }
                    break;
                case GIGASET:
                    titleString = com.dorvovex.internetbox.R.string.NoGigasetFound;
                    animationRes = com.dorvovex.internetbox.R.drawable.gigaset_alarmsystem;
                    reasonsString = com.dorvovex.internetbox.R.string.NoNewGigasetElementsWereFound;
                    buttonUrl = "com.gigaset.elements";
                    if (AndroidUtils.isExternalAppInstalled(buttonUrl)) {
                        buttonString = com.dorvovex.internetbox.R.string.OpenGigasetApp;
                        buttonContentDesc = com.dorvovex.internetbox.R.string.analytics_OpenGigasetApp;
                    } else {
                        buttonString = com.dorvovex.internetbox.R.string.DownloadGigasetApp;
                        buttonContentDesc =  com.dorvovex.internetbox.R.string.analytics_DownloadGigasetApp;
                    }
                    break;
                case VOICE_ASSISTANT:
                    titleString = com.dorvovex.internetbox.R.string.NoVoiceAssistantFound;
                    animationRes = com.dorvovex.internetbox.R.drawable.voice_assistant;
                    reasonsString = com.dorvovex.internetbox.R.string.NoVoiceAssistantFoundDescription;
                    // With no package name, the click handler falls through to the browser branch.
                    // The help URL comes from a string resource resolved through AppHolder.
                    buttonUrl = null;
                    buttonScheme = null;
                    buttonString = com.dorvovex.internetbox.R.string.VoiceAssistantHelpButton;
                    buttonContentDesc = com.dorvovex.internetbox.R.string.analytics_VoiceAssistantHelp;
                    showButton = true;
                    buttonTextUrl = AppHolder.getString(com.dorvovex.internetbox.R.string.VoiceAssistantHelpUrl);
                    break;
                case ROOMBA:
                    titleString = com.dorvovex.internetbox.R.string.RoombaNotFoundTitle;
                    animationRes = com.dorvovex.internetbox.R.drawable.roombas;
                    reasonsString = com.dorvovex.internetbox.R.string.RoombaNotFoundDescription;
                    buttonUrl = "com.irobot.home";
                    if (AndroidUtils.isExternalAppInstalled(buttonUrl)) {
                        buttonString = com.dorvovex.internetbox.R.string.ButtonOpeniRobotApp;
                        buttonContentDesc = com.dorvovex.internetbox.R.string.analytics_OpenIRobotApp;
                    } else {
                        buttonString = com.dorvovex.internetbox.R.string.DownloadiRobotApp;
                        buttonContentDesc = com.dorvovex.internetbox.R.string.analytics_DownloadIRobotApp;
                    }
                    break;
            }

            text1.setText(titleString);
            reasons.setText(reasonsString);
            nextButton.setText(buttonString);
            // The lambda below can only capture effectively final locals. The switch reassigns the
            // originals, so these single-assignment copies are what it captures.
            String finalButtonUrl = buttonUrl;
            String finalButtonTextUrl = buttonTextUrl;
            String finalButtonScheme = buttonScheme;
            nextButton.setOnClickListener((v) -> {
                // A package name takes priority over the help URL. If both are null, the click
                // does nothing.
                if (finalButtonUrl != null) {
                    AndroidUtils.openExternalAppOrGooglePlayAppDetails(finalButtonUrl, finalButtonScheme);
                } else if (finalButtonTextUrl != null){
                    NavigationUtils.runLinkInWebBrowser(finalButtonTextUrl);
                }
            });
            nextButton.setVisibility(showButton ? View.VISIBLE : View.GONE);
            // A resource id of 0 is skipped, so no string lookup is made for it.
            if (buttonContentDesc != 0) {
                nextButton.setContentDescription(AppHolder.getString(buttonContentDesc));
            }

            // The container is adjusted before the image is set. The simple layout shows a static
            // drawable and never touches animatedLoopIcon.
            adjustContainerForProductImageOrAnimation(animationParent);
            animatedIcon.setImageResource(animationRes);
            animatedIcon.setVisibility(View.VISIBLE);
        } else {
            // initialization for complicated view

            int titleString = 0;
            int reason1String = 0;
            int reason2String = 0;
            int reason3String = 0;
            int buttonString = 0;

            // Several types share reason strings. For example, DORVOVEX_SWITCH and MYSTROM_SWITCH
            // use the same three reasons and differ only in title and button text.
            switch (viewType) {
                case DORVOVEX_SWITCH:
                    titleString = com.dorvovex.internetbox.R.string.NoDorvovexSwitchFound;
                    reason1String = com.dorvovex.internetbox.R.string.WSWNotFoundReason1;
                    reason2String = com.dorvovex.internetbox.R.string.WSWNotFoundReason2;
                    reason3String = com.dorvovex.internetbox.R.string.WSWNotFoundReason3;
                    buttonString = com.dorvovex.internetbox.R.string.ButtonSolveProblem;
                    break;
                case MYSTROM_SWITCH:
                    titleString = com.dorvovex.internetbox.R.string.NoWSWFound;
                    reason1String = com.dorvovex.internetbox.R.string.WSWNotFoundReason1;
                    reason2String = com.dorvovex.internetbox.R.string.WSWNotFoundReason2;
                    reason3String = com.dorvovex.internetbox.R.string.WSWNotFoundReason3;
                    buttonString = com.dorvovex.internetbox.R.string.HowWSWReset;
                    break;
                case MOTION_SENSOR:
                    titleString = com.dorvovex.internetbox.R.string.NoMotionSensorFound;
                    reason1String = com.dorvovex.internetbox.R.string.NoMotionSensorFoundReason1;
                    reason2String = com.dorvovex.internetbox.R.string.NoMotionSensorFoundReason2;
                    reason3String = com.dorvovex.internetbox.R.string.NoMotionSensorFoundReason3;
                    buttonString = com.dorvovex.internetbox.R.string.ButtonSolveProblem;
                    break;
                case BUTTON:
                    titleString = com.dorvovex.internetbox.R.string.NoWBSFound;
                    reason1String = com.dorvovex.internetbox.R.string.WBNotFoundReason1;
                    reason2String = com.dorvovex.internetbox.R.string.WBNotFoundReason2;
                    reason3String = com.dorvovex.internetbox.R.string.WBNotFoundReason3;
                    buttonString = com.dorvovex.internetbox.R.string.HowWBSReset;
                    break;
                case BUTTON_PLUS:
                    titleString = com.dorvovex.internetbox.R.string.NoWBPFound;
                    reason1String = com.dorvovex.internetbox.R.string.WBNotFoundReason1;
                    reason2String = com.dorvovex.internetbox.R.string.WBNotFoundReason2;
                    reason3String = com.dorvovex.internetbox.R.string.WBNotFoundReason3;
                    buttonString = com.dorvovex.internetbox.R.string.HowWBPReset;
                    break;
                case MYSTROM_BULB:
                    titleString = com.dorvovex.internetbox.R.string.NoWRBFound;
                    reason1String = com.dorvovex.internetbox.R.string.WRBNotFoundReason1;
                    reason2String = com.dorvovex.internetbox.R.string.WRBNotFoundReason2;
                    reason3String = com.dorvovex.internetbox.R.string.WRBNotFoundReason3;
                    buttonString = com.dorvovex.internetbox.R.string.HowWRBReset;
                    break;
                case QBEE_CAMERA:
                    titleString = com.dorvovex.internetbox.R.string.NoQbeeCameraFound;
                    reason1String = com.dorvovex.internetbox.R.string.CameraNotFoundReason1;
                    reason2String = com.dorvovex.internetbox.R.string.CameraNotFoundReason2;
                    reason3String = com.dorvovex.internetbox.R.string.CameraNotFoundReason3;
                    buttonString = com.dorvovex.internetbox.R.string.HowQbeeCameraReset;
                    break;
            }

            text1.setText(titleString);
            text2.setText(reason1String);
            text3.setText(reason2String);
            text4.setText(reason3String);
            // The fourth reason is the same for every type, so it sits outside the switch.
            text5.setText(com.dorvovex.internetbox.R.string.NotFoundReason4);
            nextButton.setText(buttonString);
            // The cancel button is labelled only here, because the simple branch hides it.
            cancelButton.setText(com.dorvovex.internetbox.R.string.Cancel);

            adjustContainerForProductImageOrAnimation(animationParent);
            // This passes both animation views and the shared add-device error icon, so the error
            // animation is the same for every type in this branch.
            AnimatedIconUtils.playAnimationWithIntro(animatedIcon, animatedLoopIcon, AnimatedIconUtils.IconBig.add_device_error);
        }
    }
}
