/*
 * Maps a screen class to the list of requirement objects built for it, each constructed with the
 * given root. The screens fall into groups: the live tab, the views in redisViews, the internet
 * tab, the phone tab, three VoIP sub-screens, the file list and the internet box list. Any other
 * class raises an exception. Every returned list starts with a RequirementTryAgainLoading entry,
 * followed by the group's entries in the order they are added.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import com.dorvovex.internetbox.tabs.newdesign.HomeTabView;
import com.dorvovex.internetbox.tabs.newdesign.InternetTabView;
import com.dorvovex.internetbox.tabs.newdesign.LiveTabView;
import com.dorvovex.internetbox.tabs.newdesign.PhoneTabView;
import com.dorvovex.internetbox.tabs.newdesign.phone.ContactsTabView;
import com.dorvovex.internetbox.tabs.newdesign.phone.RecentTabView;
import com.dorvovex.internetbox.views.actions.newactions.screens.BulbActionsScreen;
import com.dorvovex.internetbox.views.actions.newactions.screens.CameraActionsScreen;
import com.dorvovex.internetbox.views.actions.newactions.screens.GigasetActionsScreen;
import com.dorvovex.internetbox.views.actions.newactions.screens.IRobotActionsScreen;
import com.dorvovex.internetbox.views.actions.newactions.screens.MotionSensorActionsScreen;
import com.dorvovex.internetbox.views.actions.newactions.screens.SonosActionsScreen;
import com.dorvovex.internetbox.views.actions.newactions.screens.WifiSwitchActionsScreen;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceDownloadExternalAppView;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceFromRulesView;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceIntroView;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceNotFoundView;
import com.dorvovex.internetbox.views.add_device.AddNewDevicePairView;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceResetView;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceScanQRCodeView;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceSearchView;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceStep1View;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceStep2View;
import com.dorvovex.internetbox.views.grids.AddRemoveDevicesGridView;
import com.dorvovex.internetbox.views.grids.AddRemoveDevicesOrScenesGridView;
import com.dorvovex.internetbox.views.grids.AddRemoveDevicesWithLimitGridView;
import com.dorvovex.internetbox.views.grids.BulbsGroupingGridView;
import com.dorvovex.internetbox.views.grids.HomeRearrangeDevicesGridView;
import com.dorvovex.internetbox.views.grids.RecognizedDevicesGridView;
import com.dorvovex.internetbox.views.grids.SingleSelectDeviceGridView;
import com.dorvovex.internetbox.views.grids.SonosGroupAddRemoveDevicesGridView;
import com.dorvovex.internetbox.views.home.AddNewDevicesView;
import com.dorvovex.internetbox.views.home.BulbView;
import com.dorvovex.internetbox.views.home.ButtonView;
import com.dorvovex.internetbox.views.home.CameraView;
import com.dorvovex.internetbox.views.home.DeviceNotAvailableView;
import com.dorvovex.internetbox.views.home.GigasetView;
import com.dorvovex.internetbox.views.home.HueSwitchView;
import com.dorvovex.internetbox.views.home.MystromSwitchView;
import com.dorvovex.internetbox.views.home.NetatmoView;
import com.dorvovex.internetbox.views.home.SonosView;
import com.dorvovex.internetbox.views.home.DorvovexSwitchView;
import com.dorvovex.internetbox.views.home.VacuumCleanerView;
import com.dorvovex.internetbox.views.home.motion_sensor.MotionSensorView;
import com.dorvovex.internetbox.views.home.voice_assistant.VoiceAssistantView;
import com.dorvovex.internetbox.views.lists.recycler.ActionDevicesOrScenesListView;
import com.dorvovex.internetbox.views.lists.recycler.RecyclerListDeviceSettings;
import com.dorvovex.internetbox.views.lists.recycler.RecyclerListFiles;
import com.dorvovex.internetbox.views.lists.recycler.RecyclerListInternetBox;
import com.dorvovex.internetbox.views.lists.recycler.SonosFavouritesListView;
import com.dorvovex.internetbox.views.lists.recycler.SonosQueueListView;
import com.dorvovex.internetbox.views.voip.VoipNumberPadView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds only static members and has no instance state, so nothing carries over between calls.
 */
public class RequirementUtils {

    /**
     * Matched with contains, which compares Class objects with equals, so only the exact classes
     * listed qualify. A subclass of a listed view does not match; it falls through to the later
     * branches or the exception. The list comes from Arrays.asList, so it is fixed-size and adding
     * to it throws.
     */
    private static final List<Class> redisViews = Arrays.asList(HomeTabView.class, BulbView.class, ButtonView.class,
            CameraView.class, SonosView.class, HueSwitchView.class, MystromSwitchView.class, DorvovexSwitchView.class,
            NetatmoView.class, DeviceNotAvailableView.class, GigasetView.class, VoiceAssistantView.class,
            MotionSensorView.class, VacuumCleanerView.class, AddNewDeviceIntroView.class, AddNewDeviceFromRulesView.class,
            AddNewDeviceStep1View.class, AddNewDeviceDownloadExternalAppView.class, AddNewDeviceStep2View.class,
            AddNewDevicePairView.class, AddNewDeviceScanQRCodeView.class, AddNewDeviceSearchView.class,
            AddNewDeviceNotFoundView.class, AddNewDeviceResetView.class, RecognizedDevicesGridView.class,
            RecyclerListDeviceSettings.class, ActionDevicesOrScenesListView.class,
            AddRemoveDevicesGridView.class, AddRemoveDevicesOrScenesGridView.class,
            SonosActionsScreen.class, WifiSwitchActionsScreen.class, GigasetActionsScreen.class,
            MotionSensorActionsScreen.class, CameraActionsScreen.class, BulbActionsScreen.class, IRobotActionsScreen.class,
            SonosFavouritesListView.class, SonosQueueListView.class, AddNewDevicesView.class,
            HomeRearrangeDevicesGridView.class, AddRemoveDevicesWithLimitGridView.class, SonosGroupAddRemoveDevicesGridView.class,
            BulbsGroupingGridView.class, SingleSelectDeviceGridView.class);

    /**
     * Builds a new list and new requirement objects on every call, so each caller owns its own
     * instances. Some constructors register observers, as RequirementVoipBaseState does, and
     * calling clear on those entries removes the registration. A null cls matches no branch,
     * because equals(null) and contains(null) both give false, so it reaches the exception.
     */
    public static ArrayList<AbstractRequirementView> getRequirements(RequiredViewInterface root, Class cls) {
        ArrayList<AbstractRequirementView> requirements = new ArrayList<>();

        // Branches are tested top to bottom and the first match wins, so a class placed in two
        // groups would only ever get the first group's requirements.
        if (LiveTabView.class.equals(cls)) {
            requirements.add(new RequirementMobileInternetConnectionState(root));
            requirements.add(new RequirementIBInternetConnectionState(root));
            requirements.add(new RequirementNASStarliteOrStargateConnected(root));
            requirements.add(new RequirementFirmwareWithHAE(root));
        } else if (redisViews.contains(cls)) {
            // These views get the four live-tab entries in the same order, then five more, so the
            // returned list has ten elements once the retry entry is prepended.
            requirements.add(new RequirementMobileInternetConnectionState(root));
            requirements.add(new RequirementIBInternetConnectionState(root));
            requirements.add(new RequirementNASStarliteOrStargateConnected(root));
            requirements.add(new RequirementFirmwareWithHAE(root));
            requirements.add(new RequirementRedisBackupRestoreState(root));
            requirements.add(new RequirementNASAPTurnedOn(root));
            requirements.add(new RequirementNASDataAccessOnTheMoveState(root));
            requirements.add(new RequirementRedisConnectedState(root));
            requirements.add(new RequirementRedisLoadedState(root));
        } else if (InternetTabView.class.equals(cls)) {
            requirements.add(new RequirementMobileInternetConnectionState(root));
            requirements.add(new RequirementIBInternetConnectionState(root));
        } else if (PhoneTabView.class.equals(cls)) {
            // The phone tab starts with the same two connection checks and adds six more, for nine
            // elements in total with the retry entry.
            requirements.add(new RequirementMobileInternetConnectionState(root));
            requirements.add(new RequirementIBInternetConnectionState(root));
            requirements.add(new RequirementDifferentStargateConnected(root));
            requirements.add(new RequirementLocalConnectionState(root));
            requirements.add(new RequirementVoipStarlinkUnsupported(root));
            requirements.add(new RequirementFreeHandsetAvailable(root));
            requirements.add(new RequirementVoipSubscription(root));
            requirements.add(new RequirementLocalSessionAuthorized(root));
        } else if (VoipNumberPadView.class.equals(cls) || ContactsTabView.class.equals(cls)
                || RecentTabView.class.equals(cls)) {
            // The number pad, contacts and recent screens share one requirement, so each of them
            // gets a two-element list.
            requirements.add(new RequirementVoipActivated(root));
        } else if (RecyclerListFiles.class.equals(cls)) {
            // The file list skips the connection-state checks and starts with the NAS entries,
            // giving seven elements with the retry entry.
            requirements.add(new RequirementNASAPTurnedOn(root));
            requirements.add(new RequirementNASStargateConnected(root));
            requirements.add(new RequirementNASConnectedState(root));
            requirements.add(new RequirementNASDataAccessOnTheMoveState(root));
            requirements.add(new RequirementCentralStorageEnabled(root));
            requirements.add(new RequirementStorageConnected(root));
        } else if (RecyclerListInternetBox.class.equals(cls)) {
            // The internet box list gets two entries, three with the retry entry.
            requirements.add(new RequirementDifferentStargateConnected(root));
            requirements.add(new RequirementLocalConnectionState(root));
        } else {
            // A class that no branch matches, including null, ends here. Callers get an unchecked
            // exception, not an empty list.
            throw new RuntimeException("BaseRequirementView without requirements");
        }

        if (!requirements.isEmpty()) {
            // Inserted at index 0 after the branch has run, so the retry entry always comes first.
            // Every branch that returns adds at least one entry, so this insertion happens on
            // every return.
            requirements.add(0, new RequirementTryAgainLoading(root));
        }

        return requirements;
    }
}
