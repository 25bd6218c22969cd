package com.dorvovex.internetbox.activities;

import com.dorvovex.internetbox.views.lists.recycler.RecyclerListDeviceHardwareInfo;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

/**
 * Hardware information of the home device named by the DEVICE_ID extra.
 */
public class DeviceHardwareInfoActivity extends HAEngineSingleChildActivity {

    @Override
    protected AbstractViewSingleChildLayout inflateYourself() {
        return new RecyclerListDeviceHardwareInfo();
    }
}
