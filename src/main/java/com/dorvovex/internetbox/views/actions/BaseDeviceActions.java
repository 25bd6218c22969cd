/*
 * Shows and edits the actions that a stored rule runs on one device, as a selectable list of
 * action items. initView loads the device from the hosting activity's DEVICE_ID extra and fetches
 * that device's stored commands from the coordinator, indexing them by name. It then adds header
 * items and subclass items, pre-selects items matching stored enable/state commands, and attaches
 * the list adapter. Each user selection keeps each item's selected flag and selectedActions in
 * step and recomputes whether advanced actions show. It then stores the commands built from all
 * selected items back to the coordinator under the device id. The test button sends those same
 * commands straight to the device.
 */
package com.dorvovex.internetbox.views.actions;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.automation.MainCoordinator;
import com.dorvovex.internetbox.model.actions.AbstractActionItem;
import com.dorvovex.internetbox.model.actions.ActionButtonTestItem;
import com.dorvovex.internetbox.model.actions.ActionCommands;
import com.dorvovex.internetbox.model.actions.ActionSummaryHeaderItem;
import com.dorvovex.internetbox.model.actions.ActionViewType;
import com.dorvovex.internetbox.model.actions.RVActionSimpleItem;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.device_settings.DeviceToolbar;
import com.dorvovex.internetbox.views.lists.recycler.adapter.DeviceActionsListAdapter;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.view.tabs.AbstractContentViewSingleChildLayout;
import com.weldenor.redisconnectionlibrary.models.devices.ActionDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.rules.Command;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseDeviceActions<T extends Device> extends AbstractContentViewSingleChildLayout implements AbstractActionItem.ActionSelectListener {

    /********************************************************************************
     * Properties
     *******************************************************************************/
    @BindView(com.dorvovex.internetbox.dev.R.id.device_toolbar)    protected DeviceToolbar deviceToolbar;
    /**
     * Both views are injected by ButterKnife from the ids named in the annotations.
     */
    @BindView(com.dorvovex.internetbox.dev.R.id.recyclerView)      protected RecyclerView recyclerView;

    /**
     * Backing list handed to the adapter; getCustomActionCommands and
     * applyOnOffRelatedCommandsCommands cast every entry to AbstractActionItem.
     */
    protected ArrayList<AbstractRecyclerItem> items = new ArrayList<>();
    protected DeviceActionsListAdapter adapter;

    protected ActionButtonTestItem               actionButtonTestItem;
    protected ActionSummaryHeaderItem            actionSummaryHeaderItem;
    protected ActionSummaryHeaderItem            actionAdvancedHeaderItem;
    protected ActionSummaryHeaderItem            actionAdvancedInfo;
    private LinearLayoutManager                 linearLayoutManager;
    /**
     * Last item chosen through doSelectItemAction or selectSingleSelectedItemByCommandName, set to
     * null when a non-simple item is toggled off; isPlaySelected and isPauseSelected read only
     * this.
     */
    protected AbstractActionItem                currentSingleSelectedItem;

    private T device;

    /**
     * Replaced wholesale by retrieveCommands; the map below indexes the same commands by name.
     */
    private List<ICommand> currentCommands      = new ArrayList<>();
    private Map<String, ICommand> commandsByCommandName   = new HashMap<>();

    /**
     * Kept alongside each item's selected flag; removeItemFromSelectedItemsAndMarkUnselected
     * changes both together, while command building reads only the flags.
     */
    protected ArrayList<AbstractRecyclerItem>    selectedActions                 = new ArrayList<>();
    /**
     * Holds command values; when any selected simple item's value is in it, actionsUpdate receives
     * false. Left empty, advanced actions are always enabled.
     */
    protected ArrayList<String>                  basicActionsListWithAdvancedActions = new ArrayList<>();
    // Header description string per action condition
    private Map<String, Integer> headerDescriptionMap = new HashMap<String, Integer>() {{
        // Keys are values of the ACTION_CONDITION extra read in
        // setHeaderDescriptionFromActionCondition.
        put("action_single",  R.string.SelectActionForTap);
        put("action_double",  R.string.SelectActionForDoubleTap);
        put("action_long",    R.string.SelectActionForHold);
        put("action_touch",   R.string.SelectActionForTouch);
    }};
    /********************************************************************************
     * Overriding the Base
     *******************************************************************************/

    @Override
    protected int getLayoutId(){
        return (R.layout.view_device_actions);
    }

    @Override
    protected void initView() {
        // The order matters: retrieveCommands needs the device id, and pre-selection needs the
        // command map and the items from setupActions. The adapter must exist before the list is
        // shown.
        loadDevice();
        retrieveCommands();

        setupDeviceToolbar();
        setupActions();

        // Runs before setupUniqueActions, so only items added by setupActions can be pre-selected.
        // It also runs before the adapter exists, so no notify happens and no rules are written
        // back during setup.
        applyOnOffRelatedCommandsCommands();
        setupUniqueActions();

        // Attaches the adapter and then computes advanced-action visibility from the pre-selected
        // items.
        setupRecyclerViewAndHeader();

        summaryUpdate();
    }

    /**
     * Intentionally empty; the account value is ignored.
     */
    @Override
    protected void updateView(String account) {
    }
    /********************************************************************************
     * Properties
     *******************************************************************************/

    public ArrayList<AbstractRecyclerItem> getItems() {
        return items;
    }

    public List<ICommand> getCurrentCommands() {
        return currentCommands;
    }
    public Map<String, ICommand> getCommandsByCommandName() {
        return commandsByCommandName;
    }
    public T getDevice() {
        return device;
    }
    public void setDevice(T device) {
        this.device = device;
    }
    public ArrayList<AbstractRecyclerItem> getSelectedActions() {
        return selectedActions;
    }

    /********************************************************************************
     * Rules handling from Rules model, commands extraction
     *******************************************************************************/

    private void retrieveCommands() {
        // device must already be loaded; a null result from the coordinator is turned into an
        // empty list.
        List<ICommand> commands =  MainCoordinator.currentCoordinator().getCommandsForTarget(device.getId());
        if (commands == null) commands = new ArrayList<>();
        // The hook runs before indexing, so changes a subclass makes to the list also reach
        // commandsByCommandName.
        modifyRetrivedCommandsList(commands);
        this.currentCommands = commands;

        for (ICommand command : currentCommands) {
            String commandName = command.getName();
            // With duplicate command names the later command overwrites the earlier one in the
            // map.
            commandsByCommandName.put(commandName, command);
        }
    }
    /**
     * Default does nothing; overrides may edit the list in place.
     */
    protected void modifyRetrivedCommandsList(List<ICommand> commands) {
    }


    /********************************************************************************
     * Device loader
     *******************************************************************************/

    private void setupDeviceToolbar() {
        ((AppCompatActivity) getContext()).setSupportActionBar(deviceToolbar.getToolbar());
        ((AppCompatActivity) getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void loadDevice() {
        // The activity must carry a DEVICE_ID extra; when it has no extras at all, getExtras()
        // returns null and this line throws.
        String deviceId = ((Activity) getContext()).getIntent().getExtras().getString("DEVICE_ID");
        // The cast to T is unchecked, so a device of the wrong type is caught only where a
        // subclass uses it as T.
        device = (T) IBAppHolder.getHAEngineController().getAddedDeviceByID(deviceId);
    }


    /********************************************************************************
     * Recycler view setup
     *******************************************************************************/

    private void setupRecyclerViewAndHeader() {
        linearLayoutManager = new LinearLayoutManager(getContext());

        adapter = new DeviceActionsListAdapter(items);

        // set up the RecyclerView
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Notifies after attaching, so items added during setup are drawn.
        adapter.notifyDataSetChanged();
        actionsUpdateWithConditions();
    }

    /********************************************************************************
     * Action definition
     *******************************************************************************/

    /**
     * Standard actions to appear in every actions implementation view, i.e. selection list headers
     */
    protected void setupActions(){
        // The header is created first because setHeaderDescriptionFromActionCondition writes into
        // it.
        addActionSummaryHeaderAndAdvancedInfo();
        setHeaderDescriptionFromActionCondition();
    }

    /**
     * Creates the header items and adds the summary header to the list if not there before
     */
    private void addActionSummaryHeaderAndAdvancedInfo() {
        // Created lazily so repeated setupActions calls reuse the same items. Only the summary
        // header is added to the list here; the advanced header and info are left for subclasses
        // to add.
        if (actionSummaryHeaderItem == null) actionSummaryHeaderItem = new ActionSummaryHeaderItem();
        if (actionAdvancedHeaderItem == null) {
            actionAdvancedHeaderItem = new ActionSummaryHeaderItem();
            actionAdvancedHeaderItem.setDescription(AppHolder.getString(R.string.AdvancedSettings));
        }
        if (actionAdvancedInfo == null) {
            actionAdvancedInfo = new ActionSummaryHeaderItem();
            actionAdvancedInfo.setViewType(ActionViewType.AdvancedInfo);
            actionAdvancedInfo.setDescription(AppHolder.getString(R.string.AdvancedSettingsDescription));
        }

        // The containment check keeps a repeated setupActions call from adding the header twice.
        if (!items.contains(actionSummaryHeaderItem)) {
            items.add(actionSummaryHeaderItem);
        }
    }

    /**
     * Sets the summary header description from the action condition passed to the activity
     */
    private void setHeaderDescriptionFromActionCondition() {
        // With no extras the header description is left as it was.
        Bundle extras = AppHolder.getCurrentActivity().getIntent().getExtras();
        if (extras != null) {
            String actionCondition = extras.getString("ACTION_CONDITION", null);
            // Unknown or missing conditions fall back to the standard description
            Integer actionStringResId = headerDescriptionMap.get(actionCondition);
            // For example, "action_double" picks SelectActionForDoubleTap, while a null or unknown
            // condition gets null from the map and falls to SelectAction. A mapped 0 would fall
            // back the same way.
            String description = AppHolder.getString(actionStringResId != null && actionStringResId != 0 ? actionStringResId : R.string.SelectAction);
            actionSummaryHeaderItem.setDescription(description);
        }
    }

    /**
     * Additional potentially unique actions
     * Implement as needed within other Device implementations
     */
    protected void setupUniqueActions(){
    }

    /**
     * Adds a button that runs the selected actions on the device
     */
    protected void setupTestButton(){
        // Built once; tapping it runs performTestAction.
        if(actionButtonTestItem == null) actionButtonTestItem = new ActionButtonTestItem(AppHolder.getString(R.string.TestAction), (view) -> performTestAction());
        // Removing before adding keeps a single copy of the button, always at the end of the list.
        removeTestButton();
        items.add(actionButtonTestItem);
    }

    protected void removeTestButton(){
        items.remove(actionButtonTestItem);
    }

    /**
     * Sends the commands of the selected actions to the device
     */
    protected void performTestAction(){

        // Commands come from the selected flags of all items, not from stored rules. The device
        // must be an ActionDevice or the cast throws.
        List<ICommand> actionCommands = getCustomActionCommands();
        ActionDevice actionDevice = (ActionDevice)getDevice();
        // No selection or no device means nothing is sent.
        if ((actionCommands == null) || (actionCommands.size() == 0) || (actionDevice  == null)) return;

        for (ICommand command: actionCommands) {
            if (command == null) continue;
            // Each command is sent by name, with arguments taken from the command's JSON.
            actionDevice.sendCommand(command.getName(), ActionCommands.getJSONCommandArgsFromCommand(command));
        }
    }

    /********************************************************************************
     * Pre-initialisation
     *******************************************************************************/

    /**
     * Pre-selects the items whose on/off related command is already set for the device
     */
    private void applyOnOffRelatedCommandsCommands() {
        List<ICommand> commands = getCurrentCommands();
        // With no stored commands nothing is pre-selected.
        if (commands == null || commands.size() == 0) return;

        // Collect the items first, selecting changes the selection lists
        List<AbstractRecyclerItem> itemsToSelect = new ArrayList<>();
        for (AbstractRecyclerItem item : items) {
            AbstractActionItem abstractActionItem = (AbstractActionItem) item;
            ICommand command = commandsByCommandName.get(abstractActionItem.getActionCommandName());
            if (command != null) {
                // Only items whose command name appears among the stored commands are offered to
                // canAddOnOffRelatedCommand.
                if (canAddOnOffRelatedCommand(abstractActionItem, command)) itemsToSelect.add(abstractActionItem);
            }
        }
        for (AbstractRecyclerItem item : itemsToSelect) {
            // Selecting without update skips writing rules back, so loading does not rewrite what
            // is stored.
            selectItemActionWithoutUpdate((AbstractActionItem) item);
        }
    }

    protected boolean canAddOnOffRelatedCommand(AbstractActionItem abstractActionItem, ICommand command) {
        // Switching on a null key throws. Only "enable" and "state" items are matched against
        // stored values; every other key is never pre-selected.
        switch (abstractActionItem.getActionCommandKey()) {
            case "enable":
            case "state":
                return resolveIfItemMatchesCommandExactly(abstractActionItem, command);
            default:
                return false;
        }
    }

    /**
     * Returns true if the item's command value equals the value of its key in the given command
     */
    protected boolean resolveIfItemMatchesCommandExactly(AbstractActionItem itemToCheck, ICommand constraintCommand) {
        // The item's value is compared with equals against the value that ActionCommands finds
        // under the item's key in the stored command. A null item value throws; a null looked-up
        // value gives false.
        return itemToCheck.getActionCommandValue().equals(ActionCommands.getValueByKeyFromJsonCommand(constraintCommand, itemToCheck.getActionCommandKey()));
    }


    /********************************************************************************
     * List update
     *******************************************************************************/

    /**
     * Updates the action list depending on whether a selected simple action permits advanced actions
     */
    private void actionsUpdateWithConditions() {

        ArrayList<AbstractRecyclerItem> selectedActions = getSelectedActions();
        // Starts true and flips on the first selected simple item whose value is in
        // basicActionsListWithAdvancedActions. For example, if that list holds "x" and a selected
        // simple item has value "x", actionsUpdate(false) is called. With no selected simple items
        // it stays true.
        boolean showAdvancedActions = true;
        for (AbstractRecyclerItem item: selectedActions) {
            if (!(item instanceof RVActionSimpleItem)) continue;

            RVActionSimpleItem rvActionItem = (RVActionSimpleItem)item;
            if (isShowingAdvancedActionsPermitted(rvActionItem)) {
                showAdvancedActions = false;
                break;
            }
        }

        actionsUpdate(showAdvancedActions);
    }

    protected boolean isShowingAdvancedActionsPermitted(RVActionSimpleItem rvActionItem) {
        return basicActionsListWithAdvancedActions.contains(rvActionItem.getActionCommandValue());
    }

    /**
     * Called on every selection change and once during setup, including from pre-selection before
     * the adapter exists.
     */
    protected abstract void actionsUpdate(boolean enable);

    protected void summaryUpdate(){
        // Does nothing before setupRecyclerViewAndHeader creates the adapter.
        if(adapter != null) adapter.notifyDataSetChanged();
    }
    protected String actionInfoDescription() {
        return "";
    }


    /********************************************************************************
     * Items handling and selection
     *******************************************************************************/
    protected void addItem(AbstractActionItem item){
        if(item == null) return;

        // Simple items may be added even if already present; other items only once. The listener
        // routes cell taps to selectItemAction.
        if ((item instanceof RVActionSimpleItem) || (!items.contains(item))) {
            item.setActionSelectListener(this);
            items.add(item);
        }

    }
    protected void removeItem(AbstractActionItem item){
        items.remove(item);
        // Also clears the item's selected flag, so it stops producing a command.
        removeItemFromSelectedItemsAndMarkUnselected(item);
    }

    protected void selectItem(AbstractActionItem item) {
        // Changes only the list, not the item's selected flag.
        if (!selectedActions.contains(item)) selectedActions.add(item);
    }
    protected void unselectItem(AbstractActionItem item) {
        selectedActions.remove(item);
    }


    /********************************************************************************
     * Selection
     *******************************************************************************/

    private AbstractRecyclerItem containsInstanceOf(String instName) {
        for(AbstractRecyclerItem item : selectedActions){
            // Compares exact runtime class names, so a subclass counts separately from its parent;
            // the first match is returned.
            if (item.getClass().getName().equals(instName)) {
                return item;
            }
        }

        return null;
    }

    /**
     * Selects the first simple item with the given command name
     */
    public void selectSingleSelectedItemByCommandName(String commandName) {
        if(commandName == null) return;

        for(AbstractRecyclerItem item : items){
            if(item instanceof RVActionSimpleItem){
                RVActionSimpleItem rvActionItem = (RVActionSimpleItem) item;
                // Only the first matching item is selected. Other selected items of the same class
                // stay selected, and neither the adapter nor the stored rules are updated.
                if(rvActionItem.getActionCommandName().equals(commandName)){
                    rvActionItem.setSelected(true);
                    currentSingleSelectedItem = rvActionItem;
                    selectItem(rvActionItem);
                    break;
                }
            }
        }
    }

    /********************************************************************************
     * Interaction management with the cells implementing our interface
     *******************************************************************************/

    @Override
    public void selectItemAction(AbstractActionItem itemToSelect) {
        // Called by cells through the listener; this path stores the rules afterwards.
        doSelectItemAction(itemToSelect, true);
    }

    public void selectItemActionWithoutUpdate(AbstractActionItem itemToSelect) {
        doSelectItemAction(itemToSelect, false);
    }
    private void doSelectItemAction(AbstractActionItem itemToSelect, boolean updateRuleInfo) {
        // Example: while simple item A is selected, choosing simple item B clears A and selects B.
        // Choosing a selected non-simple item again deselects it.
        if(!itemToSelect.getSelected()) {
            // Only one selected item per item class
            AbstractActionItem selectedItem = (AbstractActionItem) containsInstanceOf(itemToSelect.getClass().getName());
            removeItemFromSelectedItemsAndMarkUnselected(selectedItem);

            itemToSelect.setSelected(true);
            currentSingleSelectedItem = itemToSelect;
            selectedActions.add(itemToSelect);
        } else {
            // Simple items stay selected when chosen again
            if (!(itemToSelect instanceof RVActionSimpleItem)) {
                removeItemFromSelectedItemsAndMarkUnselected(itemToSelect);
                currentSingleSelectedItem = null;
            }
        }

        // Visibility is recomputed before the redraw so the list shows the new advanced-action
        // state.
        actionsUpdateWithConditions();
        if(adapter != null) adapter.notifyDataSetChanged();

        if (updateRuleInfo) updateRulesInfo();
    }
    private void removeItemFromSelectedItemsAndMarkUnselected(AbstractActionItem itemToSelect) {
        // A null argument, as when no item of that class was selected, is ignored.
        if (itemToSelect == null) return;
        itemToSelect.setSelected(false);
        selectedActions.remove(itemToSelect);
    }

    public void updateRulesInfo() {
        List<ICommand> commands = new ArrayList<>();

        List<ICommand> customActionCommands = getCustomActionCommands();
        if (customActionCommands != null) {
            // The hook may change the commands in place before they are copied into the stored
            // list.
            customCommandsModificationUponSaveRules(customActionCommands);
            commands.addAll(customActionCommands);
        }

        // Stores the commands for this device, even if empty
        MainCoordinator.currentCoordinator().updateCommandsForTarget(device.getId(), commands);
    }

    protected void customCommandsModificationUponSaveRules(List<ICommand> customActionCommands) {}

    /********************************************************************************
     * Selected commands the device actions, mapping of ActionItems to ICommands
     *******************************************************************************/
    protected List<ICommand> getCustomActionCommands() {
        ArrayList<AbstractRecyclerItem> items = getItems();

        ArrayList<ICommand> commands = new ArrayList<>();
        // Walks items in list order, so commands follow display order. A selected item yields a
        // command even if it is missing from selectedActions.
        for( AbstractRecyclerItem item : items){
            AbstractActionItem abstractActionItem = (AbstractActionItem) item;

            boolean isActionSelected = abstractActionItem.getSelected();
            if (isActionSelected) {
                ICommand command = createCommandForItem(abstractActionItem);
                commands.add(command);
            }
        }
        return commands;
    }
    protected ICommand createCommandForItem(AbstractActionItem abstractActionItem) {
        String actionName = abstractActionItem.getActionCommandName();
        JSONObject args = getCustomJSONObjectFromAbstractActionItem(abstractActionItem);
        // Each command carries the device, the item's command name and its JSON arguments.
        return new Command(getDevice(), actionName, args);
    }

    /**
     * The JSON arguments of the command for the given item
     */
    protected JSONObject getCustomJSONObjectFromAbstractActionItem(AbstractActionItem abstractActionItem) {
        // Default arguments are the item's own JSON; subclasses override this to reshape them.
        return abstractActionItem.toJSON();
    }


    /********************************************************************************
     * Action Helpers
     *******************************************************************************/
    protected boolean isPlaySelected(){
        boolean reply = false;
        if(currentSingleSelectedItem != null){
            // Checks only the latest single selection, not every selected item.
            reply = "play".equals(currentSingleSelectedItem.getActionCommandName());
        }
        return reply;
    }

    protected boolean isPauseSelected(){
        boolean reply = false;
        if(currentSingleSelectedItem != null){
            reply = "pause".equals(currentSingleSelectedItem.getActionCommandName());
        }
        return reply;
    }

}
