/*
 * Serves as the base screen for editing a scene or rule. It loads an AutomationConfig from the
 * launching intent and shows a vertical RecyclerView of wizard items, leaving item building,
 * titles and navigation to subclasses through abstract hooks. addDevices groups device tiles by
 * room, putting a header before each room, or a spacer when the room id is empty. Tapping a tile
 * or a settings or add/remove button packs the current state into a Bundle for a subclass opener.
 * onActivityResult takes the returned config or commands and rebuilds the items, and finish calls
 * updateSerializableObject before the screen closes.
 */
package com.dorvovex.internetbox.activities.wizards;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.adapters.decorators.RowSpaceItemDecoration;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.converter.DeviceRoomUtils;
import com.dorvovex.internetbox.model.actions.AutomationConfig;
import com.dorvovex.internetbox.model.actions.RVDeviceAction;
import com.dorvovex.internetbox.model.home.items.HomeEmptySpaceItem;
import com.dorvovex.internetbox.model.home.items.HomeHeaderItem;
import com.dorvovex.internetbox.utils.AutomationUtils;
import com.dorvovex.internetbox.utils.CommandUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.grids.listeners.OnDeviceTileInteractionListener;
import com.dorvovex.internetbox.views.lists.recycler.adapter.HomeWizardAdapter;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.StickyFooterRecyclerItemDecoration;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.Command;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class EditSceneRuleActivity extends BaseActivity implements OnDeviceTileInteractionListener {

    /**
     * onActivityResult uses these request codes to tell a settings result from a device-selection
     * result, so they must differ from each other and from 513.
     */
    protected static final int SETTINGS_REQUEST_CODE = 124;
    protected static final int DEVICES_REQUEST_CODE = 125;

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    protected AbstractRecyclerAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The adapter is built on this same list, so changing it and then calling notifyDataSetChanged
     * updates the screen.
     */
    protected ArrayList<AbstractRecyclerItem> items = new ArrayList<>();
    /**
     * retrieveData loads this, and settings or device results replace it; deviceItemsInRoom and
     * actionDeviceFrom read it while building tiles.
     */
    protected AutomationConfig automationConfig;

    @Override
    protected void setOnCreate(final Bundle savedInstanceState) {
        super.setOnCreate(savedInstanceState);
        setCustomEnterTransition();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, getLayoutResId());
        ButterKnife.bind(this);
        retrieveData();
        setupGridLayoutManager();
        setupRecyclerView();
        prepareItems();
    }

    @LayoutRes
    public int getLayoutResId() {
        return R.layout.activity_edit_scene_rule;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title and the level-1 analytics are reapplied on every resume, including each return
        // from a child screen.
        setupTitle();
        AppImmersionTrackingHelper.setAtLevel(1, getNavigationAnalytics());
        TrackingHelper.trackNavigation();
    }

    @Override
    public void finish() {
        // Subclass edits are written back before super.finish closes the activity; the exit
        // transition is applied afterwards.
        updateSerializableObject();
        super.finish();
        setCustomExitTransition();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled child screen leaves the config and items
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SETTINGS_REQUEST_CODE:
                    automationConfig = AutomationUtils.getConfigFromBundle(data.getExtras());
                    prepareItems();
                    setupTitle();
                    break;
                case DEVICES_REQUEST_CODE:
                    automationConfig = AutomationUtils.getConfigFromBundle(data.getExtras());
                    prepareItems();
                    // Discards cached row views after the device set changes, so rebuilt rows are
                    // bound from fresh holders.
                    recyclerView.getRecycledViewPool().clear();
                    break;

                // This code returns a command list and a device id under the same keys that
                // onDeviceClicked sends out.
                case 513:
                    final List<ICommand> command = (ArrayList<ICommand>) data.getSerializableExtra("DEVICE_ACTION_COMMANDS_LIST");
                    final String forDeviceId = data.getStringExtra("DEVICE_INFO");
                    modifyCommandLists(command, forDeviceId);
                    break;
            }
        }
    }

    protected void retrieveData() {
        final Bundle bundle = getIntent().getExtras();
        automationConfig = AutomationUtils.getConfigFromBundle(bundle);
    }

    private void setupGridLayoutManager() {
        linearLayoutManager = new LinearLayoutManager(this);
    }

    private void setupRecyclerView() {
        adapter = new HomeWizardAdapter(items);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // The dimension is truncated to whole pixels by the int cast before it is given to the row
        // spacing decoration.
        final int space = (int) AppHolder.getDimension(R.dimen.item_row_vertical_space);

        recyclerView.addItemDecoration(new StickyFooterRecyclerItemDecoration());
        recyclerView.addItemDecoration(new RowSpaceItemDecoration(space));
    }

    /**
     * Duplicates are detected with equals through contains, so an item equal to one already listed
     * is dropped.
     */
    protected void addItem(final AbstractRecyclerItem item) {
        if (!items.contains(item)) {
            items.add(item);
        }
    }

    @Override
    public void onDeviceClicked(final Device device) {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SelectSingleEntity));
        final Bundle bundle = new Bundle();
        bundle.putString("DEVICE_INFO", device.getId());
        final List<ICommand> listOfCommands = getCommandsForDevice(device);
        bundle.putSerializable("DEVICE_ACTION_COMMANDS_LIST", (Serializable) listOfCommands);
        bundle.putSerializable("NAVIGATION_LEVEL", 2);
        openDeviceActions(bundle);
    }

    /**
     * As an inner class, it reads automationConfig at click time, so the settings screen gets the
     * latest config.
     */
    public class OnSettingsButtonListener implements View.OnClickListener {

        @Override
        public void onClick(final View v) {

            TrackingHelper.trackAction(getString(R.string.analytics_Settings));
            final Bundle bundle = new Bundle();
            bundle.putSerializable("AutomationConfig", automationConfig);
            openSettings(bundle);
        }

    }

    public class OnSelectDeviceButtonListener implements View.OnClickListener {

        @Override
        public void onClick(final View v) {

            TrackingHelper.trackAction(getString(R.string.analytics_AddOrRemoveDevices));
            final Bundle bundle = new Bundle();
            bundle.putSerializable("AutomationConfig", automationConfig);
            // If no commands exist, the value under this key is null rather than an empty list.
            bundle.putStringArrayList("SELECTED_DEVICE_RESULT_KEY", getSelectedDevicesIdsList());
            openAddRemoveDevices(bundle);
            setCustomEnterSlideTransition(false);
        }

    }

    /**
     * Returns the device-id keys of getAllCommands in the map's iteration order; for example,
     * {"a":[…],"b":[…]} gives ["a","b"]. Returns null when the map is null or empty.
     */
    protected ArrayList<String> getSelectedDevicesIdsList() {

        final Map<String, List<ICommand>> rules = getAllCommands();
        if (rules != null && rules.size() != 0) {
            final ArrayList<String> ids = new ArrayList<>();
            ids.addAll(rules.keySet());
            return ids;
        }
        return null;
    }

    /**
     * Appends to items without clearing them, and collects rows in a local list so items gets one
     * addAll. If devices are not loaded yet, nothing is added, but the adapter is still notified.
     */
    protected void addDevices() {
        final ArrayList<AbstractRecyclerItem> devices = new ArrayList<>();

        if (IBAppHolder.getHAEngineController().isDevicesLoaded()) {
            final Map<String, List<Device>> devicesInRoomsMap = DeviceRoomUtils.getDevicesInRoomsMap();

            for (final String roomId : devicesInRoomsMap.keySet()) {
                final List<Device> devicesInRoom = devicesInRoomsMap.get(roomId);

                // Empty rooms are skipped before any command lookup. Rooms whose devices have no
                // commands produce no tiles, so they also get no header.
                if (!devicesInRoom.isEmpty()) {
                    final ArrayList<AbstractRecyclerItem> deviceItems = deviceItemsInRoom(devicesInRoom);
                    if (!deviceItems.isEmpty()) {

                        if (TextUtils.isEmpty(roomId)) {
                            devices.add(new HomeEmptySpaceItem());
                        } else {
                            String roomName = DeviceRoomUtils.getTranslatedName(roomId);
                            if (TextUtils.isEmpty(roomName)) {
                                // If the room has no translated name, the raw room id is shown as
                                // the header.
                                roomName = roomId;
                            }
                            devices.add(new HomeHeaderItem(roomName));
                        }
                        devices.addAll(deviceItems);
                    }
                }
            }
        }
        items.addAll(devices);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds tiles for a single room. In IFTTT mode, commands come straight from the automation
     * interface and are grouped by device through CommandUtils; in other modes they come from
     * getAllCommands. Tiles follow the map's order, and ids that are unknown or outside the room
     * are skipped. The command map is rebuilt for every room.
     */
    protected ArrayList<AbstractRecyclerItem> deviceItemsInRoom(final List<Device> devicesInRoom) {
        final HAEngineController haEngineController = IBAppHolder.getHAEngineController();
        final ArrayList<AbstractRecyclerItem> deviceItems = new ArrayList<>();

        if (automationConfig.getMode() == AutomationInterface.Mode.IFTTT) {
            final List<ICommand> commands = automationConfig.getAutomationInterface().getCommands();
            final Map<String, List<ICommand>> mappedCommands = CommandUtils.convertCommandsListToMap(commands);

            for (final Map.Entry<String, List<ICommand>> next : mappedCommands.entrySet()) {
                final Device device = haEngineController.getDeviceByID(next.getKey());
                if (device != null && devicesInRoom.contains(device)) {
                    deviceItems.add(actionDeviceFrom(next.getValue(), device));
                }
            }
        } else {
            final Map<String, List<ICommand>> allCommands = getAllCommands();
            for (Map.Entry<String, List<ICommand>> iteratorEntry : allCommands.entrySet()) {
                final Device deviceByID = haEngineController.getDeviceByID(iteratorEntry.getKey());
                if (deviceByID != null && devicesInRoom.contains(deviceByID)) {
                    deviceItems.add(actionDeviceFrom(iteratorEntry, deviceByID));
                }
            }
        }

        return deviceItems;
    }

    /**
     * A null entry produces a tile with null commands instead of failing.
     */
    protected RVDeviceAction actionDeviceFrom(final Map.Entry<String, List<ICommand>> iteratorEntry, final Device device) {
        return actionDeviceFrom(iteratorEntry == null ? null : iteratorEntry.getValue(), device);
    }

    /**
     * Registers this activity as the tile listener so that taps reach onDeviceClicked. The tile
     * also carries the config's holiday-mode flag.
     */
    private RVDeviceAction actionDeviceFrom(final List<ICommand> commands, final Device device) {
        final RVDeviceAction homeDeviceItem = new RVDeviceAction(device, AppHolder.getString(R.string.analytics_SelectDevice));
        homeDeviceItem.setHollidayMode(automationConfig.isHolidayMode());
        homeDeviceItem.setOnTileInteractionListener(this);
        homeDeviceItem.setCommands(commands == null ? null : commands);
        return homeDeviceItem;
    }

    /**
     * Keys are device ids: getSelectedDevicesIdsList returns them, and deviceItemsInRoom resolves
     * them with getDeviceByID.
     */
    protected abstract Map<String, List<ICommand>> getAllCommands();

    protected abstract List<ICommand> getCommandsForDevice(final Device device);

    protected abstract void setupTitle();

    protected abstract String getNavigationAnalytics();

    /**
     * Called at create time and after settings or device results. The base class never clears
     * items, so repeated calls append unless the implementation clears the list first.
     */
    protected abstract void prepareItems();

    protected abstract void openDeviceActions(final Bundle bundle);

    protected abstract void updateSerializableObject();

    protected abstract void openSettings(final Bundle bundle);

    protected abstract void openAddRemoveDevices(final Bundle bundle);

    /**
     * Receives the commands and device id returned under request 513.
     */
    protected abstract void modifyCommandLists(final List<ICommand> commands, final String deviceId);

    protected abstract AutomationInterface getObjectFromHAEngine(int sceneRuleId);
}
