/*
 * Builds the list shown on an automation actions screen: either the devices that have commands,
 * grouped under room headers, or a single scene tile, plus an optional Active switch, a title
 * footer and mode-dependent buttons. prepareActionDevicesOrScenes asks the current coordinator
 * whether a scene is selected and calls prepareScene or prepareDevicesInRooms. Each of those
 * clears the shared items list, refills it from the coordinator's command map and the HA engine,
 * then notifies the adapter. initView must run first, because it creates the adapter and the
 * row-spacing decoration that the rebuilds use. The hosting context must be an
 * AutomationTestActionsActivity, which supplies the title, switch state, test button type and
 * click handling.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvovex.internetbox.activities.wizards.rules.AutomationTestActionsActivity;
import com.dorvovex.internetbox.adapters.decorators.RowSpaceItemDecoration;
import com.dorvovex.internetbox.controller.automation.AutomationScreenType;
import com.dorvovex.internetbox.controller.automation.BaseAutomationCoordinator;
import com.dorvovex.internetbox.controller.automation.HolidayModeCoordinator;
import com.dorvovex.internetbox.controller.automation.MainCoordinator;
import com.dorvovex.internetbox.controller.automation.ScenesCoordinator;
import com.dorvovex.internetbox.controller.automation.utils.SonosRuleGroupingHandler;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.converter.DeviceRoomUtils;
import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.model.actions.RVDeviceAction;
import com.dorvovex.internetbox.model.home.items.HomeButtonGroupItem;
import com.dorvovex.internetbox.model.home.items.HomeEmptySpaceItem;
import com.dorvovex.internetbox.model.home.items.HomeFooterItem;
import com.dorvovex.internetbox.model.home.items.HomeHeaderItem;
import com.dorvovex.internetbox.model.home.items.HomeSceneItem;
import com.dorvovex.internetbox.model.home.items.HomeSwitchItem;
import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.model.home.items.RVHomeButton;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.AutomationUtilsKt;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.Utils;
import com.dorvovex.internetbox.views.grids.listeners.OnDeviceTileInteractionListener;
import com.dorvovex.internetbox.views.lists.recycler.adapter.ActionDevicesOrScenesListAdapter;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.StickyFooterRecyclerItemDecoration;
import com.weldenor.commonutilityandroid.utils.DpUtils;
import com.weldenor.commonutilityandroid.view.tabs.AbstractContentViewSingleChildLayout;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSonos;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.scenes.Scene;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActionDevicesOrScenesListView extends AbstractContentViewSingleChildLayout implements OnDeviceTileInteractionListener {

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    /**
     * Adds speaker group labels to a room's device items when the rule trigger info calls for
     * grouping.
     */
    private SonosRuleGroupingHandler sonosGroupingHandler = new SonosRuleGroupingHandler();

    /**
     * Created in setupRecyclerView and attached only by the device-list rebuild; each rebuild
     * removes it first, so it is never attached twice and the scene list has no row spacing.
     */
    private RowSpaceItemDecoration rowSpaceItemDecoration;

    private ActionDevicesOrScenesListAdapter adapter;

    private View.OnClickListener addRemoveDevicesListener;
    private View.OnClickListener gotToSettingsListener;

    /**
     * Same list instance handed to the adapter in setupRecyclerView; the rebuilds mutate it in
     * place instead of replacing it.
     */
    private List<AbstractRecyclerItem> items = new ArrayList<>();

    private boolean isHolidayMode;
    /**
     * When false, a newly created switch item has its analytics info cleared; it has no effect on
     * a switch item that already exists.
     */
    private boolean switchItemAutoAnalyticsEnabled = true;

    private boolean isToggleSwitchHidden;

    private boolean isButtonTestInactive;

    private String testButtonText = "";

    /**
     * Kept across rebuilds so the contains checks find the same instance and only its title is
     * updated.
     */
    private HomeFooterItem homeFooterItem;

    private HomeSwitchItem homeSwitchItem;

    /**
     * Kept so setButtonTestInactive can change the button currently in the list.
     */
    private RVHomeButton testButton;

    /**
     * Forwards the new state to the activity first. If the user turned it on but the coordinator
     * reports activation is impossible, the switch is forced back off; CompoundButton calls this
     * listener again for that change, so the activity also receives false.
     */
    private CompoundButton.OnCheckedChangeListener onIsRuleActiveToggleSwitchChange =
            (buttonView, isChecked) -> {
                Log.d(this, "[BrokenRules] - (Toggler) User clicked on toggler, it's checked: ", isChecked);
                getActivity().onRuleActivateSwitchClick(isChecked);
                BaseAutomationCoordinator coordinator = MainCoordinator.currentCoordinator();
                if (isChecked && coordinator != null && coordinator.isRuleActivationNotPossible()) {
                    Log.d(this, "[BrokenRules] - (Toggler) I'm setting it to unchecked state because ruleActivationIsNotPossible");
                    buttonView.setChecked(false);
                }
            };

    private View.OnClickListener onButtonTestClick = v -> getActivity().onTestButtonClick();

    /**
     * Selects which trailing button(s) a rebuild appends; UNDEFINED appends none.
     */
    private ActionDevicesOrScenesListView.ActionDevicesMode actionsDevicesMode;

    private OnDeviceWithActionsClick onDeviceWithActionsClicked;

    public ActionDevicesOrScenesListView(ActionDevicesOrScenesListView.ActionDevicesMode mode) {
        actionsDevicesMode = mode;
    }

    /**
     * Listeners are stored before the view is laid out, so the add and settings buttons built
     * during later rebuilds pick them up.
     */
    public static BaseRequiredView buildWithMode(ActionDevicesOrScenesListView.ActionDevicesMode mode,
                                                 View.OnClickListener addRemoveDevicesListener,
                                                 View.OnClickListener gotToSettingsListener) {
        final ActionDevicesOrScenesListView listView = new ActionDevicesOrScenesListView(mode);
        listView.addRemoveDevicesListener = addRemoveDevicesListener;
        listView.gotToSettingsListener = gotToSettingsListener;
        return new BaseRequiredView(listView);
    }


    /**
     * Returns early while the RecyclerView is not yet bound. The current coordinator is
     * dereferenced without a null check, so one must exist here.
     */
    public void prepareActionDevicesOrScenes() {
        if (recyclerView == null) {
            return;
        }

        recyclerView.removeItemDecoration(rowSpaceItemDecoration);
        if (MainCoordinator.currentCoordinator().isSceneSelected()) {
            prepareScene();
        } else {
            prepareDevicesInRooms();
        }
    }

    public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Adjusts the scroll position before notifying, while the layout still reflects the old item
     * count.
     */
    private void refreshList(int previousItemsSize) {

        updateRecyclerScrollPositionIfNeeded(previousItemsSize);
        refreshList();
    }

    /**
     * Only runs when the list shrank. Example: 10 items before, 8 after, first visible position 5,
     * so it scrolls to 3; with first visible 1 it clamps to 0. The cast relies on the
     * LinearLayoutManager set in setupRecyclerView.
     */
    private void updateRecyclerScrollPositionIfNeeded(int previousItemsSize) {
        if (previousItemsSize > this.items.size()) {
            //focus on top when we remove one device. loading new device does not affect this part
            int lastItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            recyclerView.scrollToPosition(Math.max(0, lastItem - (previousItemsSize - this.items.size())));
        }
    }

    /**
     * Updates the existing footer's text only; it does not call refreshList, and does nothing if
     * no footer was ever created.
     */
    public void refreshListTitle() {
        if (homeFooterItem != null) {
            homeFooterItem.setTitle(getListTitle());
        }
    }


    @Override
    protected int getLayoutId() {
        return com.dorvovex.internetbox.R.layout.view_action_devices_or_scenes;
    }

    @Override
    protected void initView() {
        setupRecyclerView();
    }

    /**
     * The field argument is ignored; any update rebuilds the whole list.
     */
    @Override
    public void updateView(String field) {
        prepareActionDevicesOrScenes();
    }

    /**
     * When the activity reports the widget as visible, the switch is created once and later only
     * has its on state synced. It is added unless already present; otherwise it is removed.
     */
    private void setupSwitchItem() {
        if (isWidgetOnOffVisible()) {
            if (homeSwitchItem == null) {
                this.homeSwitchItem = new HomeSwitchItem(AppHolder.getString(com.dorvovex.internetbox.R.string.Active),
                        isActive(),
                        onIsRuleActiveToggleSwitchChange);
                if (!switchItemAutoAnalyticsEnabled) {
                    homeSwitchItem.setAnalyticsInfo(null);
                }
            } else {
                homeSwitchItem.setOn(isActive());
            }
            if (!items.contains(homeSwitchItem)) {
                items.add(homeSwitchItem);
            }
        } else {
            items.remove(homeSwitchItem);
        }

    }

    /**
     * An empty title adds no footer. A footer kept from an earlier rebuild stays out of the list.
     */
    private void setupListTitle() {
        final String title = getListTitle();
        if (TextUtils.isEmpty(title)) {
            return;
        }

        if (homeFooterItem == null) {
            this.homeFooterItem = new HomeFooterItem(title);
        } else {
            homeFooterItem.setTitle(title);
        }

        if (!items.contains(homeFooterItem)) {
            items.add(homeFooterItem);
        }
    }

    public String getListTitle() {
        return getActivity().getListTitle();
    }

    private boolean isWidgetOnOffVisible() {
        return getActivity().isWidgetOnOffVisible();
    }

    private boolean isActive() {
        return getActivity().isActive();
    }

    /**
     * The sticky-footer decoration is attached once here and only outside demo mode. The row-space
     * decoration is only created here; prepareDevicesInRooms attaches it.
     */
    private void setupRecyclerView() {
        adapter = new ActionDevicesOrScenesListAdapter(items);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(adapter);

        int spaceSize = (int) getResources().getDimension(com.dorvovex.internetbox.R.dimen.item_row_vertical_space);

        if (!Utils.isDemoModeEnabled()) {
            recyclerView.addItemDecoration(new StickyFooterRecyclerItemDecoration(spaceSize));
        }

        rowSpaceItemDecoration = new RowSpaceItemDecoration(spaceSize);

        refreshList();
    }

    /**
     * Order matters. The list is cleared and the adapter notified before refilling. The switch and
     * footer are added first, then each room's header or spacer and its device items, then the
     * mode buttons. The row-space decoration goes on last, and the scroll is corrected against the
     * old size.
     */
    public void prepareDevicesInRooms() {
        recyclerView.setBackgroundColor(AppHolder.getColor(com.dorvovex.internetbox.R.color.white));
        int previousItemsSize = items.size();

        items.clear();
        refreshList();

        if (!isToggleSwitchHidden) {
            setupSwitchItem();
        }
        setupListTitle();

        boolean isFirstHeaderAvailable = false;
        boolean isHomeEmptySpaceItemAvailable = false;

        HomeHeaderItem firstHeader = null;

        // Read before the devices-loaded check, although it is only used inside it.
        SonosRuleGroupingHandler.SonosRuleTriggerInfo ruleTriggerInfo = MainCoordinator.currentCoordinator().getConfig().getSonosRuleTriggerInfo();
        HAEngineController haEngineController = IBAppHolder.getHAEngineController();
        // If devices are not loaded yet, the list holds only the switch and footer, with no rooms
        // and no buttons.
        if (haEngineController.isDevicesLoaded()) {
            final boolean shouldIncludeSonosSlaves = MainCoordinator.currentCoordinator().isSonosGroupingAllowed();

            // Whether Sonos slave speakers are included depends on whether the current coordinator
            // allows Sonos grouping.
            Map<String, List<Device>> devicesInRoomsMap = DeviceRoomUtils.getDevicesInRoomsMap(shouldIncludeSonosSlaves);

            for (String roomId : devicesInRoomsMap.keySet()) {
                List<Device> roomWithDevices = devicesInRoomsMap.get(roomId);

                // Rooms with a null or empty device list get neither a header nor a spacer.
                if (roomWithDevices == null || roomWithDevices.isEmpty()) {
                    continue;
                }

                ArrayList<AbstractRecyclerItem> deviceItemsInRoom = deviceItemsInRoom(roomWithDevices);
                // Runs before the emptiness check, so label handling sees the room's items before
                // the room is accepted or skipped.
                sonosGroupingHandler.addSpeakersDeviceGroupLabelIfGroupOptionIsChosen(deviceItemsInRoom, ruleTriggerInfo);

                // A room with devices but none that carry commands is skipped entirely, header
                // included.
                if (!deviceItemsInRoom.isEmpty()) {
                    final HomeHeaderItem header;
                    // A non-empty room id gets a header with its translated name, falling back to
                    // the raw id. Devices with an empty room id get a spacer instead, which is
                    // left out when the footer is already in the list.
                    if (!TextUtils.isEmpty(roomId)) {
                        isFirstHeaderAvailable = true;
                        String translatedName = DeviceRoomUtils.getTranslatedName(roomId);
                        if (TextUtils.isEmpty(translatedName)) {
                            translatedName = roomId;
                        }
                        header = new HomeHeaderItem(translatedName);
                        if (firstHeader == null) {
                            firstHeader = header;
                        }
                        items.add(header);
                    } else {
                        isHomeEmptySpaceItemAvailable = true;
                        if (!items.contains(homeFooterItem)) {//if footer item is already there don't show HomeEmptySpaceItem
                            items.add(new HomeEmptySpaceItem());
                        }
                    }
                    items.addAll(deviceItemsInRoom);
                }
            }

            // Only when every accepted group had a room header: the first header gets a 25dp top
            // margin and the footer loses its bottom margin. firstHeader is non-null here because
            // isFirstHeaderAvailable is set only where it is assigned.
            if (!isHomeEmptySpaceItemAvailable && isFirstHeaderAvailable) {
                firstHeader.setCustomTopMargin((int) DpUtils.convertDpToPixel(25));
                if (homeFooterItem != null) {
                    homeFooterItem.setCustomBottomMargin(0);
                }
            }


            // Buttons are appended only inside the devices-loaded branch.
            if (ActionDevicesMode.TEST_BUTTON.equals(actionsDevicesMode)) {
                configureActionButton();
            } else if (ActionDevicesMode.ADD_AND_SETTINGS.equals(actionsDevicesMode)) {
                configureAddDevicesAndSettingsButton();
            } else if (ActionDevicesMode.ADD_DEVICES_ONLY.equals(actionsDevicesMode)) {
                configureAddDevicesButtonOnly();
            }
        }


        // Pairs with the removal at the start of prepareActionDevicesOrScenes.
        recyclerView.addItemDecoration(rowSpaceItemDecoration);
        refreshList(previousItemsSize);
    }

    /**
     * Same clear, notify, switch and footer sequence as the device list, but on a grey background
     * with no row-space decoration. At most one scene tile is added, then the mode buttons.
     */
    public void prepareScene() {
        recyclerView.setBackgroundColor(AppHolder.getColor(com.dorvovex.internetbox.R.color.pale_grey));
        int previousItemsSize = items.size();

        items.clear();
        refreshList();

        if (!isToggleSwitchHidden) {
            setupSwitchItem();
        }
        setupListTitle();


        HomeSceneItem scene = actionScene();
        if(scene != null) {
            items.add(scene);
        }

        if (ActionDevicesMode.TEST_BUTTON.equals(actionsDevicesMode)) {
            configureActionButton();
        } else if (ActionDevicesMode.ADD_AND_SETTINGS.equals(actionsDevicesMode)) {
            configureAddDevicesAndSettingsButton();
        } else if (ActionDevicesMode.ADD_DEVICES_ONLY.equals(actionsDevicesMode)) {
            configureAddDevicesButtonOnly();
        }

        refreshList(previousItemsSize);
    }


    /**
     * Iterates the coordinator's command map, not the room's devices, so only devices with
     * commands appear, in the map's order. Keys are looked up as device ids; unknown ids and
     * devices from other rooms are skipped.
     */
    private ArrayList<AbstractRecyclerItem> deviceItemsInRoom(List<Device> roomWithDevices) {
        HAEngineController haEngineController = IBAppHolder.getHAEngineController();

        ArrayList<AbstractRecyclerItem> actionItems = new ArrayList<>();

        Map<String, List<ICommand>> commandsMap = getCommands();
        for (Map.Entry<String, List<ICommand>> iteratorEntry : commandsMap.entrySet()) {
            Device device = haEngineController.getDeviceByID(iteratorEntry.getKey());

            if (device != null && roomWithDevices.contains(device)) {
                actionItems.add(actionDeviceFrom(iteratorEntry, device));
            }
        }

        return actionItems;
    }

    /**
     * Returns null when the selected scene id matches no scene, in which case no tile is added.
     * The offline warning shows only if a scene device is offline and the configuration is not
     * new.
     */
    private HomeSceneItem actionScene() {
        Scene scene = IBAppHolder.getHAEngineController().getSceneBySceneId(getSelectedSceneId());
        if (scene != null) {

            HAEngineController hae = IBAppHolder.getHAEngineController();
            boolean isNewConfiguration = MainCoordinator.currentCoordinator().getConfig().isNew();
            boolean isAnyDeviceOffline = AutomationUtilsKt.isAnyOfflineDevicePresentInAutomation(scene, hae);
            boolean showWarningOfflineState = isAnyDeviceOffline && !isNewConfiguration;

            return new HomeSceneItem(scene, showWarningOfflineState, 2, true);
        }
        return null;
    }





    /**
     * Only Sonos devices get the disabled-action flag. It is computed from the conflicts
     * controller, which is told whether the current coordinator type is BUTTON. Items are
     * non-clickable in demo mode, and offline state is ignored on the TEST_ACTIONS screen.
     */
    private RVDeviceAction actionDeviceFrom(Map.Entry<String, List<ICommand>> iteratorEntry, Device device) {
        RVDeviceAction homeDeviceItem = new RVDeviceAction(device, AppHolder.getString(com.dorvovex.internetbox.R.string.analytics_SelectDevice));
        List<ICommand> commands = iteratorEntry.getValue();
        String deviceLabel = iteratorEntry.getKey();
        homeDeviceItem.setHollidayMode(isHolidayMode);
        if (device instanceof DeviceSonos) {
            BaseAutomationCoordinator.CoordinatorType automationType = MainCoordinator.coordinatorType();
            Boolean hasDisabledActions = IBAppHolder.getAutomationConflictsController()
                    .getAutomationActionsConflictInfo(commands, automationType == BaseAutomationCoordinator.CoordinatorType.BUTTON)
                    .getHasDisabledActions();
            homeDeviceItem.setIsActionDisabled(hasDisabledActions);
        }

        homeDeviceItem.setItemNonClickable(Utils.isDemoModeEnabled());

        homeDeviceItem.setOnTileInteractionListener(this);
        homeDeviceItem.setCommands(iteratorEntry.getValue());

        boolean ignoreOfflineState = AutomationScreenType.TEST_ACTIONS.equals(MainCoordinator.currentCoordinator().getCurrentType());

        homeDeviceItem.setIgnoreOfflineState(ignoreOfflineState);
        return homeDeviceItem;
    }

    private Map<String, List<ICommand>> getCommands() {
        return MainCoordinator.currentCoordinator().getCommandsMapByIds();
    }

    private String getSelectedSceneId() {
        return MainCoordinator.currentCoordinator().getSelectedSceneId();
    }

    /**
     * Stores the flag so a test button created on a later rebuild gets it too, and updates the
     * current one; it does not notify the adapter.
     */
    public void setButtonTestInactive(boolean isInactive) {
        this.isButtonTestInactive = isInactive;
        if (testButton != null) {
            testButton.setInactive(isInactive);
        }
    }

    /**
     * A new button is created on each rebuild and replaces the one held in testButton.
     */
    private void configureActionButton() {
        testButton = new RVHomeButton(testButtonText, onButtonTestClick, getTestButtonType());
        testButton.setInactive(isButtonTestInactive);
        items.add(testButton);
    }

    private void configureAddDevicesButtonOnly() {
        RVHomeButton addDevicesButton = new RVHomeButton(getAddItemsButtonTitle(), addRemoveDevicesListener);
        items.add(addDevicesButton);
    }

    /**
     * Built in every case but added only outside demo mode.
     */
    private void configureAddDevicesAndSettingsButton() {
        HomeButtonGroupItem homeButtonGroup = new HomeButtonGroupItem(getAddItemsButtonTitle(),
                AppHolder.getString(com.dorvovex.internetbox.R.string.Settings), addRemoveDevicesListener, gotToSettingsListener);


        if (!Utils.isDemoModeEnabled()) {
            items.add(homeButtonGroup);
        }
    }

    /**
     * Uses the add-or-remove title for scene or holiday coordinators or a new configuration, and
     * the change title otherwise. A null coordinator fails all three tests and gets the change
     * title.
     */
    private String getAddItemsButtonTitle() {
        final BaseAutomationCoordinator mainCoordinator = MainCoordinator.currentCoordinator();

        final int buttonTitle = mainCoordinator instanceof ScenesCoordinator ||
                mainCoordinator instanceof HolidayModeCoordinator ||
                (mainCoordinator != null && mainCoordinator.isNewConfiguration()) ?
                com.dorvovex.internetbox.R.string.AddOrRemoveDevices : com.dorvovex.internetbox.R.string.ChangeDevicesOrScene;
        return AppHolder.getString(buttonTitle);
    }



    private HomeViewType getTestButtonType() {
        return getActivity().getTestButtonType();
    }

    /**
     * Ignored when no click handler is set, in demo mode, or for a null device; otherwise only the
     * device id is passed on.
     */
    @Override
    public void onDeviceClicked(Device device) {
        if (onDeviceWithActionsClicked == null || Utils.isDemoModeEnabled()) {
            return;
        }

        if (device != null) {
            onDeviceWithActionsClicked.handleClick(device.getId());
        }
    }


    /**
     * A context that is not an AutomationTestActionsActivity makes this cast throw
     * ClassCastException.
     */
    private AutomationTestActionsActivity getActivity() {
        return (AutomationTestActionsActivity) getContext();
    }

    /**
     * Read only when device items are built, so it takes effect on the next rebuild.
     */
    public void setHolidayMode(boolean holidayMode) {
        isHolidayMode = holidayMode;
    }

    public void setTestButtonText(String testButtonText) {
        this.testButtonText = testButtonText;
    }

    /**
     * Takes effect on the next rebuild; buttons already in the list are not changed.
     */
    public void setActionsDevicesMode(ActionDevicesMode actionsDevicesMode) {
        this.actionsDevicesMode = actionsDevicesMode;
    }

    /**
     * When true, rebuilds skip setupSwitchItem altogether, so the switch is neither added nor
     * synced.
     */
    public void setToggleSwitchHidden(boolean toggleSwitchHidden) {
        isToggleSwitchHidden = toggleSwitchHidden;
    }

    public void setOnDeviceWithActionsClicked(OnDeviceWithActionsClick onDeviceWithActionsClicked) {
        this.onDeviceWithActionsClicked = onDeviceWithActionsClicked;
    }

    public void setSwitchItemAutoAnalyticsEnabled(boolean switchItemAutoAnalyticsEnabled) {
        this.switchItemAutoAnalyticsEnabled = switchItemAutoAnalyticsEnabled;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public ActionDevicesOrScenesListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ActionDevicesOrScenesListAdapter adapter) {
        this.adapter = adapter;
    }

    public List<AbstractRecyclerItem> getItems() {
        return items;
    }

    /**
     * Replaces only this field; the adapter was built with the list that was current in
     * setupRecyclerView.
     */
    public void setItems(List<AbstractRecyclerItem> items) {
        this.items = items;
    }

    /**
     * UNDEFINED is the only value for which no button is appended.
     */
    public enum ActionDevicesMode {UNDEFINED, TEST_BUTTON, ADD_AND_SETTINGS, ADD_DEVICES_ONLY}

    /**
     * Receives the id of a tapped device that has actions, as forwarded by onDeviceClicked.
     */
    public interface OnDeviceWithActionsClick {
        void handleClick(String deviceId);
    }

}
