/*
 * Shows the first screen of an add-device flow. init picks a headline, description, icon, primary
 * label, secondary label and web link from the client's view type, then writes them into views
 * whose fields the matching _ViewBinding class fills. The static build wraps a new instance in a
 * BaseRequiredView. onCreateView runs init, onResume reports an analytics view, the primary button
 * hands control back to the client, and cancelButtonClicked opens the link that init chose in a
 * web browser.
 */
package com.dorvovex.internetbox.views.add_device;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;

import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.homeapi.R;

public class AddNewDeviceIntroView extends BaseAddDeviceView {

    /**
     * Creates the view with the given client and flag and returns it wrapped in a
     * BaseRequiredView, so callers get the wrapper rather than this class itself.
     */
    public static BaseRequiredView build(AddDeviceViewClient client, boolean higherAnalyticsLevel) {
        return new BaseRequiredView(new AddNewDeviceIntroView(client, higherAnalyticsLevel));
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every view id bound by the fields below, since each binding is a
        // required lookup that fails when the id is absent.
        return com.dorvovex.internetbox.R.layout.view_add_new_device_intro;
    }

    /**
     * The view ids come from three different R classes, and the binding class looks each one up in
     * the same R class, so moving an id between them means changing both places.
     */
    @BindView(com.dorvovex.internetbox.dev.R.id.text_1) protected TextView text1;
    @BindView(com.dorvovex.internetbox.dev.R.id.text_2) protected TextView text2;
    @BindView(com.dorvovex.internetbox.R.id.icon_view) protected ImageView iconView;
    @BindView(com.dorvovex.internetbox.dev.R.id.next_button) protected AppCompatButton nextButton;
    @BindView(R.id.cancel_button) protected AppCompatButton cancelButton;

    /**
     * When true, this screen reports analytics one navigation level deeper than the base class
     * would.
     */
    private final boolean higherAnalyticsNavigationLevel;

    /**
     * String resource id of the secondary button's web link, set by init and read later in
     * cancelButtonClicked. It stays 0 until init runs, and also for any view type the switch does
     * not list.
     */
    private int cancelBtnLinkId;

    public AddNewDeviceIntroView(AddDeviceViewClient client, boolean higherAnalyticsLevel) {
        super(client);
        this.higherAnalyticsNavigationLevel = higherAnalyticsLevel;
    }

    @Override
    protected int getAnalyticsNavigationLevel() {
        // Adds one to the base level only when the flag is set: a base level of 2 becomes 3 with
        // the flag and stays 2 without it.
        return super.getAnalyticsNavigationLevel() + (higherAnalyticsNavigationLevel ? 1 : 0);
    }

    @Override
    public int getAnalyticsNameId() {
        return com.dorvovex.internetbox.R.string.analytics_Discover;
    }

    @Override
    public void onCreateView() {
        // The base setup runs first and init second. init dereferences the bound view fields, so
        // they must already be assigned when it runs.
        super.onCreateView();
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // trackAnalyticsView is called on every resume, not once at creation, so it runs again
        // each time the screen returns to the foreground.
        trackAnalyticsView();
    }

    /**
     * Resolves every display resource from the client's view type, then applies them. Each local
     * starts at 0, so a view type missing from the switch leaves all of them, and cancelBtnLinkId,
     * at 0.
     */
    private void init() {
        int text1Id = 0;
        int text2Id = 0;
        int nextBtnTextId = 0;
        int cancelBtnTextId = 0;
        int iconId = 0;

        // Every listed case sets the same six ids: headline, description, primary label, secondary
        // label, secondary link and icon. Several cases reuse one secondary label resource, so
        // labels are not unique per type, but each case sets its own link.
        switch (client.getViewType()) {
            case DORVOVEX_SWITCH:
                text1Id = com.dorvovex.internetbox.R.string.DorvovexSwitch;
                text2Id = com.dorvovex.internetbox.R.string.DorvovexSwitchDesc;
                nextBtnTextId = com.dorvovex.internetbox.R.string.AddDorvovexSwitchBlueButton;
                cancelBtnTextId = com.dorvovex.internetbox.R.string.DiscoverMyStromSwitch;
                cancelBtnLinkId = com.dorvovex.internetbox.R.string.DorvovexSwitchLearnMoreUrl;
                iconId = com.dorvovex.internetbox.R.drawable.dorvovex_switch;
                break;
            case MYSTROM_SWITCH:
                text1Id = com.dorvovex.internetbox.R.string.MyStromSwitch;
                text2Id = com.dorvovex.internetbox.R.string.MyStromSwitchDescription;
                nextBtnTextId = com.dorvovex.internetbox.R.string.AddMyStromSwitchBlueButton;
                cancelBtnTextId = com.dorvovex.internetbox.R.string.DiscoverMyStromSwitch;
                cancelBtnLinkId = com.dorvovex.internetbox.R.string.DiscoverMyStromSwitchLink;
                iconId = com.dorvovex.internetbox.R.drawable.mystrom_switch;
                break;
            case MOTION_SENSOR:
                text1Id = com.dorvovex.internetbox.R.string.AddMotionSensorHeadline;
                text2Id = com.dorvovex.internetbox.R.string.MotionSensorDescription;
                nextBtnTextId = com.dorvovex.internetbox.R.string.AddMotionSensorBlueButton;
                cancelBtnTextId = com.dorvovex.internetbox.R.string.DiscoverMotionSensor;
                cancelBtnLinkId = com.dorvovex.internetbox.R.string.DiscoverMotionSensorLink;
                iconId = com.dorvovex.internetbox.R.drawable.motion_sensor;
                break;
            case BUTTON:
                text1Id = com.dorvovex.internetbox.R.string.MyStromButtonLight;
                text2Id = com.dorvovex.internetbox.R.string.MyStromButtonDescription;
                nextBtnTextId = com.dorvovex.internetbox.R.string.AddMyStromButtonBlueButton;
                cancelBtnTextId = com.dorvovex.internetbox.R.string.DiscoverMyStromButton;
                cancelBtnLinkId = com.dorvovex.internetbox.R.string.DiscoverMyStromButtonLink;
                iconId = com.dorvovex.internetbox.R.drawable.mystrom_button;
                break;
            case BUTTON_PLUS:
                text1Id = com.dorvovex.internetbox.R.string.MyStromButtonPlus;
                text2Id = com.dorvovex.internetbox.R.string.MyStromButtonPlusDescription;
                nextBtnTextId = com.dorvovex.internetbox.R.string.AddMyStromButtonPlusBlueButton;
                cancelBtnTextId = com.dorvovex.internetbox.R.string.DiscoverMyStromButtonPlus;
                cancelBtnLinkId = com.dorvovex.internetbox.R.string.DiscoverMyStromButtonPlusLink;
                iconId = com.dorvovex.internetbox.R.drawable.mystrom_button_plus;
                break;
            case MYSTROM_BULB:
                text1Id = com.dorvovex.internetbox.R.string.MyStromBulb;
                text2Id = com.dorvovex.internetbox.R.string.MyStromBulbDescription;
                nextBtnTextId = com.dorvovex.internetbox.R.string.AddMyStromBulbBlueButton;
                cancelBtnTextId = com.dorvovex.internetbox.R.string.DiscoverMyStromBulb;
                cancelBtnLinkId = com.dorvovex.internetbox.R.string.DiscoverMyStromBulbLink;
                iconId = com.dorvovex.internetbox.R.drawable.mystrom_bulb;
                break;
            case HUE_BULB:
                text1Id = com.dorvovex.internetbox.R.string.PhilipsHue;
                text2Id = com.dorvovex.internetbox.R.string.PhilipsHueWizardDescription;
                nextBtnTextId = com.dorvovex.internetbox.R.string.AddPhilipsHueBlueButton;
                cancelBtnTextId = com.dorvovex.internetbox.R.string.PhilipsHueWizardButton;
                cancelBtnLinkId = com.dorvovex.internetbox.R.string.PhilipsHueWizardUrl;
                iconId = com.dorvovex.internetbox.R.drawable.philips_huebulb_single;
                break;
            case IKEA_BULB:
                text1Id = com.dorvovex.internetbox.R.string.IkeaTradfri;
                text2Id = com.dorvovex.internetbox.R.string.IkeaTradfriDescription;
                nextBtnTextId = com.dorvovex.internetbox.R.string.AddIkeaTradfriBlueButton;
                cancelBtnTextId = com.dorvovex.internetbox.R.string.DiscoverIkeaTradfri;
                cancelBtnLinkId = com.dorvovex.internetbox.R.string.DiscoverIkeaTradfriLink;
                iconId = com.dorvovex.internetbox.R.drawable.ikea_tradfri_bulb_single;
                break;
            case SONOS:
                text1Id = com.dorvovex.internetbox.R.string.Sonos;
                text2Id = com.dorvovex.internetbox.R.string.SonosWizardDescription;
                nextBtnTextId = com.dorvovex.internetbox.R.string.AddSonosBlueButton;
                cancelBtnTextId = com.dorvovex.internetbox.R.string.SonosWizardButton;
                cancelBtnLinkId = com.dorvovex.internetbox.R.string.SonosWizardUrl;
                iconId = com.dorvovex.internetbox.R.drawable.sonos_black;
                break;
            case QBEE_CAMERA:
                text1Id = com.dorvovex.internetbox.R.string.QbeeCamera;
                text2Id = com.dorvovex.internetbox.R.string.QbeeCameraDescription;
                nextBtnTextId = com.dorvovex.internetbox.R.string.AddQbeeCameraBlueButton;
                cancelBtnTextId = com.dorvovex.internetbox.R.string.DiscoverQbee;
                cancelBtnLinkId = com.dorvovex.internetbox.R.string.DiscoverQBeeCameraLink;
                iconId = com.dorvovex.internetbox.R.drawable.qbee_cam;
                break;
            case LOGITECH_CAMERA:
                text1Id = com.dorvovex.internetbox.R.string.LogiCircle2;
                text2Id = com.dorvovex.internetbox.R.string.InfoAboutCircle2;
                nextBtnTextId = com.dorvovex.internetbox.R.string.AddCircle2BlueButton;
                cancelBtnTextId = com.dorvovex.internetbox.R.string.DiscoverCircle2;
                cancelBtnLinkId = com.dorvovex.internetbox.R.string.DiscoverCircle2CameraLink;
                iconId = com.dorvovex.internetbox.R.drawable.circle_2;
                break;
            case NETATMO:
                text1Id = com.dorvovex.internetbox.R.string.NetatmoWeatherStation;
                text2Id = com.dorvovex.internetbox.R.string.CareForHealthierLivingEnvironmentWithNetatmo;
                nextBtnTextId = com.dorvovex.internetbox.R.string.AddNetatmoWeatherStation;
                cancelBtnTextId = com.dorvovex.internetbox.R.string.NetatmoLearnMoreButton;
                cancelBtnLinkId = com.dorvovex.internetbox.R.string.DiscoverNetatmoLink;
                iconId = com.dorvovex.internetbox.R.drawable.netatmo_weatherstation;
                break;
            case GIGASET:
                text1Id = com.dorvovex.internetbox.R.string.GigasetElementsBrandFullNameTitle;
                text2Id = com.dorvovex.internetbox.R.string.GigasetElementsSystemDescription;
                nextBtnTextId = com.dorvovex.internetbox.R.string.AddGigaset;
                cancelBtnTextId = com.dorvovex.internetbox.R.string.LearnMore;
                cancelBtnLinkId = com.dorvovex.internetbox.R.string.DiscoverGigasetLink;
                iconId = com.dorvovex.internetbox.R.drawable.gigaset_alarmsystem;
                break;
            case VOICE_ASSISTANT:
                text1Id = com.dorvovex.internetbox.R.string.DorvovexVoiceAssistant;
                text2Id = com.dorvovex.internetbox.R.string.DorvovexVoiceAssistantDescription;
                nextBtnTextId = com.dorvovex.internetbox.R.string.AddVoiceAssistant;
                cancelBtnTextId = com.dorvovex.internetbox.R.string.LearnMore;
                cancelBtnLinkId = com.dorvovex.internetbox.R.string.VoiceAssistantUrl;
                iconId = com.dorvovex.internetbox.R.drawable.voice_assistant;
                break;
            case ROOMBA:
                text1Id = com.dorvovex.internetbox.R.string.IRobotRoombaVacuumCleaner;
                text2Id = com.dorvovex.internetbox.R.string.InfoAboutRoomba;
                nextBtnTextId = com.dorvovex.internetbox.R.string.AddRoombaBlueButton;
                cancelBtnTextId = com.dorvovex.internetbox.R.string.LearnMore;
                cancelBtnLinkId = com.dorvovex.internetbox.R.string.DiscoveriRobotLink;
                iconId = com.dorvovex.internetbox.R.drawable.roombas;
                break;
            // An unlisted view type sets nothing here, so all six ids keep their starting value of
            // 0.
            default:
                break;
        }

        // The image resource is applied before the icon view is handed to
        // adjustContainerForProductImageOrAnimation.
        iconView.setImageResource(iconId);
        adjustContainerForProductImageOrAnimation(iconView);
        text1.setText(text1Id);
        text2.setText(text2Id);

        nextButton.setText(nextBtnTextId);
        // The primary button only forwards the click to the client, so the next step of the flow
        // is decided there rather than in this view.
        nextButton.setOnClickListener(v -> client.nextButtonClicked());

        // Only the label is set here. No listener is attached; the secondary action is handled by
        // overriding cancelButtonClicked.
        cancelButton.setText(cancelBtnTextId);
    }

    @Override
    protected void cancelButtonClicked() {
        // Resolves the stored link id to a string only at click time, using the value from the
        // last init run, and opens that string in a web browser.
        NavigationUtils.runLinkInWebBrowser(AppHolder.getString(cancelBtnLinkId));
    }

}
