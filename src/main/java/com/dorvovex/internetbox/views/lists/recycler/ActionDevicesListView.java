/*
 * Builds the recycler list for an automation rule's action screen, and can send every action's
 * commands to its device. prepareDevicesInRooms clears and refills one shared item list and then
 * notifies the adapter; updateView runs it. The list holds an optional "Active" switch, a title
 * footer, a header or spacer per room, one tile per device that has commands, and a button row
 * chosen by the mode. Devices come from DeviceRoomUtils, grouped by room, and commands come from
 * the current MainCoordinator, keyed by device id. Title, switch visibility, active state and
 * test-button type are read from the hosting AutomationTestActionsActivity. Mode, flags and
 * listeners set through the setters take effect on the next rebuild.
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
import com.dorvovex.internetbox.controller.automation.MainCoordinator;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.converter.DeviceRoomUtils;
import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.model.actions.ActionCommands;
import com.dorvovex.internetbox.model.actions.RVDeviceAction;
import com.dorvovex.internetbox.model.home.items.HomeButtonGroupItem;
import com.dorvovex.internetbox.model.home.items.HomeEmptySpaceItem;
import com.dorvovex.internetbox.model.home.items.HomeFooterItem;
import com.dorvovex.internetbox.model.home.items.HomeHeaderItem;
import com.dorvovex.internetbox.model.home.items.HomeSwitchItem;
import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.model.home.items.RVHomeButton;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.weldenor.commonutilityandroid.utils.DpUtils;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.grids.listeners.OnDeviceTileInteractionListener;
import com.dorvovex.internetbox.views.lists.recycler.adapter.ActionDevicesListAdapter;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.StickyFooterRecyclerItemDecoration;
import com.weldenor.commonutilityandroid.view.tabs.AbstractContentViewSingleChildLayout;
import com.weldenor.redisconnectionlibrary.models.devices.ActionDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.rules.Command;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActionDevicesListView extends AbstractContentViewSingleChildLayout implements OnDeviceTileInteractionListener {

	@BindView(R.id.recyclerView)
	protected RecyclerView recyclerView;

	private ActionDevicesListAdapter adapter;
	private ActionDevicesMode actionsDevicesMode;
	/**
	 * The adapter is built with this same list instance, so rebuilds clear and refill it rather
	 * than assigning a new list.
	 */
	private List<AbstractRecyclerItem> items = new ArrayList<>();
	/**
	 * The switch and footer items are kept across rebuilds, so they are reused and updated in
	 * place rather than recreated each time.
	 */
	private HomeSwitchItem homeSwitchItem;
	private HomeFooterItem homeFooterItem;
	/**
	 * Replaced by a new button on every rebuild in TEST_BUTTON mode; setButtonTestInactive updates
	 * it directly.
	 */
	private RVHomeButton testButton;
	/**
	 * When true, prepareDevicesInRooms skips setupSwitchItem entirely, so no switch row is added.
	 */
	private boolean isToggleSwitchHidden;
	private boolean isHolidayMode;
	/**
	 * Read only when the switch item is first created; if false, that item's analytics info is
	 * cleared.
	 */
	private boolean switchItemAutoAnalyticsEnabled = true;
	private String testButtonText = "";
	/**
	 * Stored so that a test button created on a later rebuild starts in the same inactive state.
	 */
	private boolean isButtonTestInactive;

	private OnDeviceWithActionsClick onDeviceWithActionsClicked;
	private View.OnClickListener addRemoveDevicesListener;
	private View.OnClickListener gotToSettingsListener;
	/**
	 * Reports the new state of the rule's active switch to the activity.
	 */
	private CompoundButton.OnCheckedChangeListener onIsRuleActiveToggleSwitchChange = (buttonView, isChecked) -> {
		getActivity().onRuleActivateSwitchClick(isChecked);
	};

	private View.OnClickListener onButtonTestClick = v -> {
		getActivity().onTestButtonClick();
	};

	public List<AbstractRecyclerItem> getItems() {
		return items;
	}

	public ActionDevicesListView(ActionDevicesMode actionDevicesMode) {
		this.actionsDevicesMode = actionDevicesMode;
	}

	public void setActionsDevicesMode(ActionDevicesMode actionsDevicesMode) {
		this.actionsDevicesMode = actionsDevicesMode;
	}

	public void setToggleSwitchHidden(boolean toggleSwitchHidden) {
		this.isToggleSwitchHidden = toggleSwitchHidden;
	}

	public void setSwitchItemAutoAnalyticsEnabled(boolean switchItemAutoAnalyticsEnabled) {
		this.switchItemAutoAnalyticsEnabled = switchItemAutoAnalyticsEnabled;
	}

	public void setHolidayMode(boolean holidayMode) {
		isHolidayMode = holidayMode;
	}

	public void setOnDeviceWithActionsClicked(OnDeviceWithActionsClick onDeviceWithActionsClicked) {
		this.onDeviceWithActionsClicked = onDeviceWithActionsClicked;
	}

	public void setAddRemoveDevicesListener(View.OnClickListener addRemoveDevicesListener) {
		this.addRemoveDevicesListener = addRemoveDevicesListener;
	}

	public void setGotToSettingsListener(View.OnClickListener gotToSettingsListener) {
		this.gotToSettingsListener = gotToSettingsListener;
	}

	public void setTestButtonText(String testButtonText) {
		this.testButtonText = testButtonText;
	}

	/**
	 * Sets the two listeners directly and wraps the view in a BaseRequiredView; holiday mode, the
	 * click callback and the test text keep their defaults.
	 */
	public static BaseRequiredView buildWithMode(ActionDevicesMode actionDevicesMode,
												 View.OnClickListener addRemoveDevicesListener,
												 View.OnClickListener gotToSettingsListener) {
		ActionDevicesListView actionDevicesListView = new ActionDevicesListView(actionDevicesMode);
		actionDevicesListView.addRemoveDevicesListener = addRemoveDevicesListener;
		actionDevicesListView.gotToSettingsListener = gotToSettingsListener;
		return new BaseRequiredView(actionDevicesListView);
	}

	/**
	 * The adapter exists only after initView has run setupRecyclerView, so an earlier call does
	 * nothing.
	 */
	public void refreshList() {
		if (null != adapter)
			adapter.notifyDataSetChanged();
	}

	/**
	 * Only retitles an existing footer; it neither adds one to the list nor notifies the adapter.
	 */
	public void refreshListTitle() {
		if (null != homeFooterItem) {
			homeFooterItem.setTitle(getListTitle());
		}
	}

	@Override
	protected int getLayoutId() {
		return com.dorvovex.internetbox.R.layout.view_action_devices;
	}

	@Override
	protected void initView() {
		setupRecyclerView();

	}

	/**
	 * The updated field name is ignored; any update rebuilds the whole list.
	 */
	@Override
	public void updateView(String updatedField) {
		prepareDevicesInRooms();
	}

	/**
	 * When the activity shows the widget, creates the switch once or else syncs its on-state, and
	 * adds it if absent; otherwise removes it. After the clear in prepareDevicesInRooms, the
	 * contains check never finds it.
	 */
	private void setupSwitchItem() {
		if (isWidgetOnOffVisible()) {

			if (null == homeSwitchItem) {
				homeSwitchItem = new HomeSwitchItem(
						AppHolder.getString(com.dorvovex.internetbox.R.string.Active),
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

	private void setupListTitle() {
		String title = getListTitle();
		// A null or empty title adds no footer, and because the list was just cleared, any earlier
		// footer drops out of this build.
		if (TextUtils.isEmpty(title)) return;

		if (null == homeFooterItem) {
			homeFooterItem = new HomeFooterItem(title);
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

	private void setupRecyclerView() {
		adapter = new ActionDevicesListAdapter(items);

		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setAdapter(adapter);
		// The dimension is truncated to whole pixels, and the same spacing feeds both decorations.
		int rvRowSpace = (int) getResources().getDimension(com.dorvovex.internetbox.R.dimen.item_row_vertical_space);
		recyclerView.addItemDecoration(new StickyFooterRecyclerItemDecoration(rvRowSpace));
		recyclerView.addItemDecoration(new RowSpaceItemDecoration(rvRowSpace));

		refreshList();
	}

	/**
	 * Items are appended in a fixed order: switch, title footer, room groups, then the mode's
	 * button. If devices are not loaded yet, only the switch and title remain.
	 */
	public void prepareDevicesInRooms() {
		items.clear();

		if (!isToggleSwitchHidden) setupSwitchItem();
		setupListTitle();
		HomeHeaderItem homeHeaderModelFirst = null;

		if (IBAppHolder.getHAEngineController().isDevicesLoaded()) {
			boolean isLastFilterWithoutRoom = false;
			boolean hasAnyWithRoom = false;

			Map<String, List<Device>> devicesInRoomsMap = DeviceRoomUtils.getDevicesInRoomsMap();
			for (String roomName : devicesInRoomsMap.keySet()) {
				List<Device> devices = devicesInRoomsMap.get(roomName);

				if (devices == null || devices.isEmpty())
					continue;

				// A room whose devices have no commands yields no tiles and is skipped, so it gets
				// no header either.
				ArrayList<AbstractRecyclerItem> homeButtonItems = deviceItemsInRoom(devices);
				if (homeButtonItems.isEmpty()) {
					continue;
				}
				// Devices without a room get a spacer instead of a header. The spacer is added
				// only when the title footer is not already in the list.
				if (TextUtils.isEmpty(roomName)) {
					isLastFilterWithoutRoom = true;
					if (!items.contains(homeFooterItem)) {
						items.add(new HomeEmptySpaceItem());
					}
				} else {
					isLastFilterWithoutRoom = false;
					hasAnyWithRoom = true;
					// Falls back to the raw room name when no translation is found.
					String localizedRoomName = DeviceRoomUtils.getTranslatedName(roomName);
					if (TextUtils.isEmpty(localizedRoomName)) {
						localizedRoomName = roomName;
					}
					HomeHeaderItem homeHeaderModel = new HomeHeaderItem(localizedRoomName);
					if (null == homeHeaderModelFirst) {
						homeHeaderModelFirst = homeHeaderModel;
					}
					items.add(homeHeaderModel);
				}
				items.addAll(homeButtonItems);
			}

			// Runs when the last group added had a room and at least one header exists. It gives
			// the first header a 25dp top margin and the footer a zero bottom margin.
			// hasAnyWithRoom guarantees homeHeaderModelFirst is set.
			if (!isLastFilterWithoutRoom && hasAnyWithRoom) {
				homeHeaderModelFirst.setCustomTopMargin((int) DpUtils.convertDpToPixel(25));
				if (null != homeFooterItem) {
					homeFooterItem.setCustomBottomMargin((int) DpUtils.convertDpToPixel(0));
				}
			}

			// UNDEFINED matches no branch, so no button row is added in that mode.
			if (ActionDevicesMode.TEST_BUTTON.equals(actionsDevicesMode)) {
				configureActionButton();
			} else if (ActionDevicesMode.ADD_AND_SETTINGS.equals(actionsDevicesMode)) {
				configureAddDevicesAndSettingsButton();
			} else if (ActionDevicesMode.ADD_DEVICES_ONLY.equals(actionsDevicesMode)) {
				configureAddDevicesButtonOnly();
			}
		}

		refreshList();
	}

	/**
	 * Scans the whole command map for every room and keeps the entries whose id resolves to a
	 * device in this room. Tiles therefore follow command-map order, and a device found in no room
	 * never appears.
	 */
	private ArrayList<AbstractRecyclerItem> deviceItemsInRoom(List<Device> devicesInRoom) {
		ArrayList<AbstractRecyclerItem> actionDevices = new ArrayList<>();
		HAEngineController haEngineController = IBAppHolder.getHAEngineController();

		Set<Map.Entry<String, List<ICommand>>> entries = getCommands().entrySet();
		for (Map.Entry<String, List<ICommand>> iteratorEntry : entries) {
			Device device = haEngineController.getDeviceByID(iteratorEntry.getKey());
			if (device != null && devicesInRoom.contains(device)) {
				RVDeviceAction actionDevice = actionDeviceFrom(iteratorEntry, device);
				actionDevices.add(actionDevice);
			}
		}
		return actionDevices;
	}

	/**
	 * The tile takes the entry's command list, and registers this view as its listener so that
	 * taps arrive in onDeviceClicked.
	 */
	private RVDeviceAction actionDeviceFrom(Map.Entry<String, List<ICommand>> iteratorEntry, Device device) {
		RVDeviceAction homeDeviceItem = new RVDeviceAction(device, AppHolder.getString(com.dorvovex.internetbox.R.string.analytics_SelectDevice));
		homeDeviceItem.setHollidayMode(isHolidayMode);
		homeDeviceItem.setOnTileInteractionListener(this);
		homeDeviceItem.setCommands(iteratorEntry.getValue());
		return homeDeviceItem;
	}

	/**
	 * Read fresh on each call, so a rebuild and testAllCommands both see the coordinator's current
	 * commands.
	 */
	@SuppressWarnings("ConstantConditions")
	private Map<String, List<ICommand>> getCommands() {
		return MainCoordinator.currentCoordinator().getCommandsMapByIds();
	}

	/**
	 * Applies to the current button at once, without an adapter refresh. The stored flag covers
	 * buttons created later.
	 */
	public void setButtonTestInactive(boolean isButtonTestInactive) {
		this.isButtonTestInactive = isButtonTestInactive;
		if (null != testButton) {
			testButton.setInactive(isButtonTestInactive);
		}
	}

	private void configureActionButton() {
		// The label comes from setTestButtonText, and the view type comes from the activity.
		testButton = new RVHomeButton(testButtonText, onButtonTestClick, getTestButtonType());
		testButton.setInactive(isButtonTestInactive);
		items.add(testButton);
	}

	private void configureAddDevicesButtonOnly() {
		RVHomeButton addDevicesButton = new RVHomeButton(
				AppHolder.getString(com.dorvovex.internetbox.R.string.AddOrRemoveDevices),
				addRemoveDevicesListener);
		items.add(addDevicesButton);
	}

	private void configureAddDevicesAndSettingsButton() {
		// The two labels pair with the two listeners in order: add/remove first, settings second.
		HomeButtonGroupItem homeButtonGroupItem = new HomeButtonGroupItem(
				AppHolder.getString(com.dorvovex.internetbox.R.string.AddOrRemoveDevices),
				AppHolder.getString(com.dorvovex.internetbox.R.string.Settings),
				addRemoveDevicesListener,
				gotToSettingsListener);
		items.add(homeButtonGroupItem);
	}

	private HomeViewType getTestButtonType() {
		return getActivity().getTestButtonType();
	}

	/**
	 * Forwards only the device id, and is ignored when no callback has been set.
	 */
	@Override
	public void onDeviceClicked(Device device) {
		if (null != onDeviceWithActionsClicked) {
			onDeviceWithActionsClicked.handleClick(device.getId());
		}
	}

	public interface OnDeviceWithActionsClick {
		void handleClick(String deviceId);
	}

	/**
	 * Tracks an analytics action, then sends each command of each entry to the device with that
	 * id, in list order. The name and JSON arguments are built from the command.
	 */
	public void testAllCommands() {
		TrackingHelper.trackAction(AppHolder.getString(com.dorvovex.internetbox.R.string.analytics_TestDevices));

		Set<Map.Entry<String, List<ICommand>>> entries = getCommands().entrySet();
		for (Map.Entry<String, List<ICommand>> iteratorEntry : entries) {
			// The device is cast to ActionDevice before commands are sent to it.
			ActionDevice device = (ActionDevice) IBAppHolder.getHAEngineController().getDeviceByID(iteratorEntry.getKey());

			for (ICommand command : iteratorEntry.getValue()) {
				device.sendCommand(command.getName(), ActionCommands.getJSONCommandArgsFromCommand(command));
			}
		}
	}

	/**
	 * The view must be hosted by this activity; any other context makes the cast throw
	 * ClassCastException.
	 */
	private AutomationTestActionsActivity getActivity() {
		return (AutomationTestActionsActivity) getContext();
	}

	public enum ActionDevicesMode {
		UNDEFINED,
		TEST_BUTTON,
		ADD_AND_SETTINGS,
		ADD_DEVICES_ONLY
	}
}
