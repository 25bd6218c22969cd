/*
 * Sets up the recognized-devices grid wizard for one voice assistant type using fixed values: view
 * type, device class, vendor, analytics names, an icon, and found or not-found text. The download
 * view, both step views and device pairing are turned off. A back press from the search view
 * returns to the intro.
 */
package com.dorvovex.internetbox.activities.wizards;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

public class VoiceAssistantAddActivity extends AddDeviceWithRecognizedDevicesGridActivity {

    @Override
    public BaseAddDeviceView.ViewType getViewType() {
        return BaseAddDeviceView.ViewType.VOICE_ASSISTANT;
    }

    @Override
    protected String deviceClassSearching() {
        return DeviceType.VOICE_ASSISTANT.getDeviceClass();
    }

    @Override
    protected String getNavigationPath() {
        return AppHolder.getString(R.string.analytics_VoiceAssistant);
    }

    @Override
    public Vendor getVendor() {
        return Vendor.ARCADYAN;
    }

    @Override
    protected boolean setDownloadExternalAppView() {
        return false;
    }

    @Override
    public String getItemSelectedAnalytics() {
        return getString(R.string.analytics_VoiceAssistantSelected);
    }

    @Override
    public int getEmptyViewIcon() {
        return R.drawable.icon_home_tile_voice_assistant;
    }

    @Override
    protected String getDevicesNotFoundText() {
        return getString(R.string.NoVoiceAssistantFound);
    }

    @Override
    protected String getDevicesFoundText(int emptySize) {
        // The count goes in as a format argument of the found-devices string resource, and the tap
        // hint is appended after one space. For example, with 1 device the result is the
        // resource's sentence for 1 followed by the hint.
        return String.format("%s %s", getString(R.string.NewVoiceAssistantsWereFound, emptySize), getString(R.string.TapOnADevice));
    }

    @Override
    protected boolean setStep1View() {
        return false;
    }

    @Override
    protected boolean setStep2View() {
        return false;
    }

    @Override
    public boolean isPairDeviceSupported() {
        return false;
    }

    @Override
    protected void onBackPressedFromSearchView() {
        // Leaving the search view goes back to the intro view.
        setIntroView();
    }
}
