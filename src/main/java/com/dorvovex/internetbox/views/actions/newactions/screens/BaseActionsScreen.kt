/*
 * Builds a scrolling list of action rows for one device and keeps it in step with the user's
 * choice of action. initView adds a header and one checkable row per key of checkableActionIds,
 * then selects the id that the data adapter derives from the device's saved commands. Each
 * selection, by click or at start, stores currentSelectedActionId, re-checks the rows, strips
 * every other row and rebuilds the selection's optional items, advanced sub-actions, summary and
 * test button. Every added row passes through createActionItemById and then through the type-based
 * setup in addItemById, and subclasses steer this through the open hooks and the two id maps.
 */
package com.dorvovex.internetbox.views.actions.newactions.screens

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.automation.MainCoordinator
import com.dorvovex.internetbox.model.actions.ActionCommands
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.views.actions.newactions.ActionItemView
import com.dorvovex.internetbox.views.actions.newactions.ActionScreenInterface
import com.dorvovex.internetbox.views.actions.newactions.ItemActionId
import com.dorvovex.internetbox.views.actions.newactions.SimpleNavigationActionItemView
import com.dorvovex.internetbox.views.actions.newactions.TestActionButton
import com.dorvovex.internetbox.views.actions.newactions.TogglableActionSimpleRowItemView
import com.dorvovex.internetbox.views.actions.newactions.adapters.DeviceActionsDataAdapter
import com.dorvovex.internetbox.views.actions.newactions.items.CheckableActionSimpleRowItemView
import com.dorvovex.internetbox.views.actions.newactions.items.SimpleActionRowItemViewPlaceholder
import com.dorvovex.internetbox.views.actions.newactions.items.SimpleHeaderActionItemView
import com.dorvovex.internetbox.views.actions.newactions.items.SimpleHeaderMultilineItemView
import com.dorvovex.internetbox.views.actions.newactions.items.VerticalSpaceActionItemView
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.view.tabs.AbstractContentViewSingleChildLayout
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.redis.RedisConnection
import kotlinx.android.synthetic.main.scroll_view_actions.view.*

abstract class BaseActionsScreen<DataAdapter: DeviceActionsDataAdapter,D: Device>(val dataAdapter: DataAdapter,
                                                                     private val deviceId: String?) : AbstractContentViewSingleChildLayout() ,
    ActionScreenInterface{

    // The checkable id whose sub-actions are on screen; null until the first selection, and
    // selectCheckableAction ignores a request for the id already stored here.
    protected var currentSelectedActionId: ItemActionId? = null

    // Maps a checkable id to extra item ids added right after it is selected, ahead of the
    // advanced header; like every other non-checkable row they are removed again on the next
    // selection.
    protected open val optionalActionIds = mutableMapOf<ItemActionId,List<ItemActionId>>()

    // The layout supplies view_container, which holds every row, and device_toolbar, used in
    // initView.
    override fun getLayoutId(): Int {
        return R.layout.scroll_view_actions
    }

    // Hook run in initView after the select-action header is added and before checkableActionIds
    // is read to create the checkable rows.
    protected open fun modifyCheckableItemsIfNeeded(){

    }

    override fun initView() {
        addItemById(ItemActionId.HEADER_SELECT_ACTION)
        // Subclasses may change the checkable ids here; it must run before the loop below reads
        // checkableActionIds.
        modifyCheckableItemsIfNeeded()
        // Rows appear in the iteration order of checkableActionIds.
        for((checkableItemId, _) in checkableActionIds){
            addItemById(checkableItemId)
        }
        // The initial selection passes false, so no analytics event is sent and the coordinator is
        // not updated; a null id from the adapter leaves nothing checked and no sub-actions shown.
        selectCheckableAction(dataAdapter.convertCommandsToViewAndReturnSelectedCheckableItemId(),false)

        // context must be an AppCompatActivity or this cast throws; once setSupportActionBar has
        // run, the support action bar is expected to be non-null for the !! below.
        val activity = context as AppCompatActivity
        activity.setSupportActionBar(device_toolbar.getToolbar())
        val supportActionBar = (context as AppCompatActivity).supportActionBar!!
        supportActionBar.setDisplayHomeAsUpEnabled(true)
    }

    protected open fun addBeforeCheckableOptions() {

    }

    // Hook for type-specific setup of a row; the base class calls it for headers, navigation and
    // togglable rows, optional items of the current selection, after every user toggle and from
    // refreshItemData, so an override may run several times for the same view.
    protected open fun configureAdvancedItem(advancedItem : ActionItemView){
    }
    // Shared listener given to togglable rows and to rows that match no other branch in
    // addItemById; a user toggle sends analytics, updates the row, hands the new state to the data
    // adapter and then lets the subclass restyle the row.
    private val advancedActionItemListener = object : ActionItemView.ActionItemListener{
        override fun itemSelectedByUserAction(actionItemView : ActionItemView, isSelected: Boolean) {
            actionSelectedAnalytics(actionItemView.actionItemId)
            actionItemView.setItemIsSelected(isSelected)
            dataAdapter.handleAdvancedItemSelectedByUserAction(actionItemView,isSelected)
            configureAdvancedItem(actionItemView)
        }

        // Lets a row ask for its subclass configuration again without a user action, so no
        // analytics event or adapter update happens here.
        override fun reconfigureItem(actionItemView: ActionItemView) {
            configureAdvancedItem(actionItemView)
        }

    }

    // Walks every child in order and sets spacing from itemGrouping: when two neighbours share a
    // group they are joined, so the previous row loses its bottom space and the current one gets
    // upper line padding. Example: PLAY then PAUSE, both group 0, are joined; PAUSE then VOLUME,
    // groups 0 and 1, gives PAUSE its bottom space back. A row without a group gets bottom space
    // and no padding, and the row above it is left as it was.
    private fun adjustDividersAndGrouping(){
        var prevItem: ActionItemView? = null
        for (i in 0 until view_container.childCount){
                // Children that are not ActionItemView become null here, so nothing is changed for
                // them and the row after them is treated as having no grouped neighbour.
                val currentItem: ActionItemView? = view_container.getChildAt(i) as? ActionItemView
                val currentGroupId = getGroupIndexOfItem(currentItem)
                val prevGroupId = getGroupIndexOfItem(prevItem)
                if(prevGroupId != null && currentGroupId != null){
                    if(prevGroupId == currentGroupId){
                        prevItem?.setBottomSpaceEnabled(false)
                        currentItem?.setUpperLinePaddingEnabled(true)
                    }else{
                        prevItem?.setBottomSpaceEnabled(true)
                        currentItem?.setUpperLinePaddingEnabled(false)
                    }
                }else{
                    currentItem?.setBottomSpaceEnabled(true)
                    currentItem?.setUpperLinePaddingEnabled(false)
                }

            prevItem = currentItem
        }
    }

    // Null for a null view or for any id missing from itemGrouping, such as the headers, the
    // summary and the test button.
    private fun getGroupIndexOfItem(itemIndex: ActionItemView?): Int? {
        return itemIndex?.actionItemId?.let { itemGrouping[it] }
    }



    // ViewGroup.getChildAt yields null for an index out of range, so both that case and a child
    // that is not an action row return null.
    private fun getActionItemViewAtIndex(index: Int): ActionItemView? {
        val item = view_container.getChildAt(index)
        if(item is ActionItemView){
            return item
        }
        return null
    }

    // Adds nothing when createActionItemById returns null for the id. Spacing is recomputed over
    // the whole list after each insertion, before the new row is configured.
    private fun addItemById(itemActionId: ItemActionId){
        val newItemView = createActionItemById(itemActionId)
        if(newItemView != null) {
            view_container.addView(newItemView as View)
            adjustDividersAndGrouping()
            // Only the first matching branch runs, so the order of these type checks decides which
            // setup a view receives if it matches more than one type.
            when(newItemView){
                is SimpleActionRowItemViewPlaceholder<*> ->{
                    configurePrimaryItemsAndHeaders(newItemView)
                }
                is CheckableActionSimpleRowItemView ->{
                    configurePrimaryItemsAndHeaders(newItemView)
                }
                is SimpleHeaderActionItemView ->{
                    configurePrimaryItemsAndHeaders(newItemView)
                    configureAdvancedItem(newItemView)
                }
                is SimpleHeaderMultilineItemView ->{
                    configurePrimaryItemsAndHeaders(newItemView)
                }
                is TestActionButton ->{
                    configurePrimaryItemsAndHeaders(newItemView)
                }
                is SimpleNavigationActionItemView ->{//!!!most have listener assigned directly
                    configureAdvancedItem(newItemView)
                }
                is TogglableActionSimpleRowItemView<*> ->{
                    // The initial state is set from the data adapter before this screen's listener
                    // is attached.
                    newItemView.setItemIsSelected(dataAdapter.isItemSelected(newItemView))
                    newItemView.setActionItemListener(advancedActionItemListener)
                    configureAdvancedItem(newItemView)
                }
                else -> {//default is set action listener
                    newItemView.setActionItemListener(advancedActionItemListener)
                }
            }

            //handle optional actions so they are included in the list when they are added
            optionalActionIds[currentSelectedActionId]?.let {
                // Only rows listed as optional for the current selection get this extra
                // configuration call; selectCheckableAction stores the new id before adding them,
                // so this lookup already uses that id, and with no selection no list is found.
                if( newItemView.actionItemId in it ){
                    configureAdvancedItem(newItemView)
                }
            }
        }
    }

    override fun getCurrentSelectedCheckableItem(): ItemActionId? {
        return currentSelectedActionId
    }

    // A null id or the id already selected returns early, so clicking the checked row again does
    // not rebuild its sub-actions. Otherwise the new id is stored before any row is added, so
    // addItemById sees it. Example: with checkableActionIds[PLAY] = [X, Y], the rows after the
    // checkable ones become PLAY's optional items, the advanced header, X, Y, the summary and the
    // test button, each only if createActionItemById builds it.
    private fun selectCheckableAction(actionIdToSelect : ItemActionId?, isUsersInteraction: Boolean) {
        if(actionIdToSelect == currentSelectedActionId || actionIdToSelect == null){
            return
        }
        // Analytics is sent only for user clicks, not for the initial selection from initView.
        if(isUsersInteraction){
            actionSelectedAnalytics(actionIdToSelect)
        }
        currentSelectedActionId = actionIdToSelect
        for (i in 0 until view_container.childCount) {//check the clicked one and uncheck all others
            val checkableItem = view_container.getChildAt(i) as? CheckableActionSimpleRowItemView
            checkableItem?.apply {
                setItemChecked(this.actionItemId == actionIdToSelect)
            }
        }
        removeAdvancedActions()
        optionalActionIds[actionIdToSelect]?.let {
            //add optional actions if any
            for(addActionId in it){
                addItemById(addActionId)
            }
        }
        checkableActionIds[actionIdToSelect]?.let {
            addSubActions(it)
        }
        // The hook runs last, after all rows for the new selection exist.
        handleCheckableOptionsSelected(actionIdToSelect)
    }

    protected open fun handleCheckableOptionsSelected(selectedActionId: ItemActionId){

    }

    // Ids without an analytics id send nothing.
    private fun actionSelectedAnalytics(actionId: ItemActionId){
        val analyticsId = actionId.analyticsActionId?.toInt()
        if(analyticsId != null){
            AnalyticsAction.build(analyticsId).send()
        }
    }

    // Attached to every checkable row by configurePrimaryItemsAndHeaders; after changing the
    // selection it pushes the adapter's commands to the coordinator, which the initial selection
    // in initView does not do.
    protected val checkableItemSelectionListener = object : View.OnClickListener{
        override fun onClick(v: View?) {
            if(v is CheckableActionSimpleRowItemView){
                selectCheckableAction(v.actionItemId,true)
                updateCoordinatorActionsIfAreValid()
            }
        }

    }

    // Keeps the select-action header, rows whose id is a key of checkableActionIds, and children
    // that are not ActionItemView; every other row goes. After a removal the next child shifts
    // into slot i, so i is stepped back and the child count re-read. Example: with children
    // [header, PLAY, VOLUME, SUMMARY], removing VOLUME at index 2 moves SUMMARY to 2, which is
    // checked next and removed too.
    private fun removeAdvancedActions() {
        var childCount = view_container.childCount
        val simpleActions = checkableActionIds.keys.toMutableList()
        simpleActions.add(ItemActionId.HEADER_SELECT_ACTION)
        var i = 0
        while(i < childCount){
            val actionView = view_container.getChildAt(i) as? ActionItemView
            actionView?.apply {
                if(!simpleActions.contains(this.actionItemId)){
                    view_container.removeView(this as View)
                    childCount = view_container.childCount
                    i--
                }
            }
            i++
        }
    }

    // An empty list adds nothing, not even the header, summary or test button; otherwise those
    // three bracket the sub-action rows in this order.
    private fun addSubActions(advancedActionsList: List<ItemActionId>) {
        if(advancedActionsList.isNotEmpty()){
            addAdvancedHeader(advancedActionsList)

            for(advancedAction in advancedActionsList){
                addItemById(advancedAction)
            }

            addAdvancedItemsSummary(advancedActionsList)

            addTestButton()
        }
    }

    // Override to change or drop the summary row placed after the sub-actions.
    protected open fun addAdvancedItemsSummary(advancedActionsList: List<ItemActionId>){

            addItemById(ItemActionId.ADVANCED_SUMMARY)

    }

    // Override to change or drop the header placed before the sub-actions.
    protected open fun addAdvancedHeader(advancedActionsList: List<ItemActionId>){
        addItemById(ItemActionId.HEADER_ADVANCED)
    }

    // Override to change or drop the test button placed last.
    protected open fun addTestButton() {
            addItemById(ItemActionId.TEST_BUTTON)
    }

    // Sets the label from string resources by id, and for the four mode ids an icon as well; other
    // ids keep what they have. The test button gets the command-sending click listener, and every
    // checkable row gets the selection listener whatever its id; refreshItemData calls this again,
    // which reassigns the same listeners.
    protected open fun configurePrimaryItemsAndHeaders(itemView : ActionItemView){
        when(itemView.actionItemId){
            ItemActionId.HEADER_SELECT_ACTION -> { itemView.setLabelText(AppHolder.getString(R.string.SelectAction)) }
            ItemActionId.HEADER_SELECT_MUSIC ->  { itemView.setLabelText(AppHolder.getString(R.string.SelectMusicHeader)) }
            ItemActionId.HEADER_ADVANCED ->  { itemView.setLabelText(AppHolder.getString(R.string.AdvancedSettings)) }

            ItemActionId.PLAY ->  { itemView.setLabelText(AppHolder.getString(R.string.SpeakerActionPlay)) }
            ItemActionId.PAUSE ->  { itemView.setLabelText(AppHolder.getString(R.string.SpeakerActionPause)) }
            ItemActionId.RESUME ->  { itemView.setLabelText(AppHolder.getString(R.string.RoombaActionResume)) }
            ItemActionId.TOGGLE_PLAY_PAUSE ->  { itemView.setLabelText(AppHolder.getString(R.string.SpeakerActionPlayPause)) }
            ItemActionId.PREVIOUS_TRACK ->  { itemView.setLabelText(AppHolder.getString(R.string.SpeakerActionPrevious)) }
            ItemActionId.NEXT_TRACK->  { itemView.setLabelText(AppHolder.getString(R.string.SpeakerActionNext)) }
            ItemActionId.SWITCH_ON ->  { itemView.setLabelText(AppHolder.getString(R.string.ActionSwitchOn)) }
            ItemActionId.SWITCH_OFF ->  { itemView.setLabelText(AppHolder.getString(R.string.ActionSwitchOff)) }
            ItemActionId.TOGGLE_ON_OFF ->  { itemView.setLabelText(AppHolder.getString(R.string.ActionSwitchToggle)) }
            ItemActionId.ACTIVATE_HOME ->  { itemView.setLabelText(AppHolder.getString(R.string.GigasetActivateHomeMode)) ; itemView.setIcon(R.drawable.icon_home_home_mode)}
            ItemActionId.ACTIVATE_AWAY ->  { itemView.setLabelText(AppHolder.getString(R.string.GigasetActivateAwayMode)) ; itemView.setIcon(R.drawable.icon_home_away_mode)}
            ItemActionId.ACTIVATE_NIGHT ->  { itemView.setLabelText(AppHolder.getString(R.string.GigasetActivateNightMode)) ; itemView.setIcon(R.drawable.icon_home_night_mode) }
            ItemActionId.ACTIVATE_CUSTOM ->  { itemView.setLabelText(AppHolder.getString(R.string.GigasetActivateCustomMode)) ; itemView.setIcon(R.drawable.icon_home_custom_mode)}
            ItemActionId.ADVANCED_SUMMARY ->  { itemView.setLabelText(AppHolder.getString(R.string.AdvancedSettingsDescription)) }
            ItemActionId.ACTIVATE_SURVEILLANCE ->  { itemView.setLabelText(AppHolder.getString(R.string.ActionSurveillanceOn)) }
            ItemActionId.DEACTIVATE_SURVEILLANCE ->  { itemView.setLabelText(AppHolder.getString(R.string.ActionSurveillanceOff)) }
            ItemActionId.TOGGLE_SURVEILLANCE ->  { itemView.setLabelText(AppHolder.getString(R.string.ActionSurveillanceToggle)) }
            ItemActionId.IROBOT_START_CLEANING ->  { itemView.setLabelText(AppHolder.getString(R.string.RoombaActionStartCleaning)) }
            ItemActionId.IROBOT_SEND_TO_BASE ->  { itemView.setLabelText(AppHolder.getString(R.string.RoombaActionSendToBase)) }

            ItemActionId.TEST_BUTTON ->  { (itemView as? TestActionButton)?.setOnClickListener(onTestActionButtonClick) }
            else -> {}
        }

        when(itemView){
            is CheckableActionSimpleRowItemView -> {
                itemView.setOnClickListener(checkableItemSelectionListener)
            }
        }

    }

    // Factory for the rows the base class knows: selection actions become checkable rows, the
    // three headers become header rows, the summary becomes a multiline header, and SPACE and
    // TEST_BUTTON get their own views. Every other id, such as VOLUME or SHUFFLE, returns null
    // here, so addItemById skips it unless a subclass override builds it.
    protected open fun createActionItemById(viewActionId: ItemActionId) : ActionItemView? {
        return when (viewActionId) {
            ItemActionId.PLAY,
            ItemActionId.PAUSE,
            ItemActionId.RESUME,
            ItemActionId.TOGGLE_PLAY_PAUSE,
            ItemActionId.PREVIOUS_TRACK,
            ItemActionId.NEXT_TRACK,
            ItemActionId.SWITCH_ON,
            ItemActionId.SWITCH_OFF,
            ItemActionId.TOGGLE_ON_OFF,
            ItemActionId.ACTIVATE_HOME,
            ItemActionId.ACTIVATE_AWAY,
            ItemActionId.ACTIVATE_NIGHT,
            ItemActionId.ACTIVATE_CUSTOM,
            ItemActionId.ACTIVATE_SURVEILLANCE,
            ItemActionId.DEACTIVATE_SURVEILLANCE,
            ItemActionId.TOGGLE_SURVEILLANCE,
            ItemActionId.IROBOT_START_CLEANING,
            ItemActionId.IROBOT_SEND_TO_BASE->  CheckableActionSimpleRowItemView(context,viewActionId)

            ItemActionId.HEADER_SELECT_ACTION,
            ItemActionId.HEADER_SELECT_MUSIC,
            ItemActionId.HEADER_ADVANCED -> SimpleHeaderActionItemView(context,viewActionId)

            ItemActionId.ADVANCED_SUMMARY -> SimpleHeaderMultilineItemView(context,viewActionId)

            ItemActionId.SPACE -> VerticalSpaceActionItemView(context)

            ItemActionId.TEST_BUTTON -> TestActionButton(context,viewActionId )
            else->
                null
        }
    }

    override fun updateView(updatedField: String?) {

    }

    // A matching togglable row is configured once and the search stops there; other matching
    // action rows get both configuration passes and the loop goes on, so every such match is
    // refreshed.
    override fun refreshItemData(actionItemId: ItemActionId) {
        for (i in 0 until view_container.childCount) {
            val advancedItem = view_container.getChildAt(i) as? TogglableActionSimpleRowItemView<*>
            val otherItem = view_container.getChildAt(i) as? ActionItemView
            if(advancedItem != null && advancedItem.actionItemId == actionItemId){
                configureAdvancedItem(advancedItem)
                break
            }
            else if(otherItem != null && otherItem.actionItemId == actionItemId){
                configureAdvancedItem(otherItem)
                configurePrimaryItemsAndHeaders(otherItem)
            }
        }
    }

    // Keys are the checkable ids shown under the header, in iteration order; each value lists the
    // sub-action ids shown when that key is selected, and an empty list means none. It is read in
    // initView, removeAdvancedActions and selectCheckableAction.
    protected abstract val checkableActionIds: Map<ItemActionId, List<ItemActionId>>

    // Sends the commands that the adapter builds from the current rows straight to the device over
    // the shared Redis connection, one sendCommand per command with its name and JSON arguments.
    // Nothing is sent when the adapter returns null or no connection is up.
    private val onTestActionButtonClick = object : View.OnClickListener {
        override fun onClick(it: View?) {
            val commands = dataAdapter.getConvertedViewsToCommands()
            //send the same config to device
            if (commands != null) {
                val redisConnection = RedisConnection.getInstanceIfConnected()
                if (redisConnection != null) {
                    for (command in commands) {
                        redisConnection.sendCommand(
                            deviceId,
                            command.name,
                            ActionCommands.getJSONCommandArgsFromCommand(command)
                        )
                    }
                }
            }
        }
    }

    // Group 0 holds the selectable actions and group 1 the adjustable settings;
    // adjustDividersAndGrouping joins adjacent rows of one group. Ids not listed here, such as the
    // headers, the summary and the test button, have no group and are never joined to a neighbour.
    private val itemGrouping = mapOf<ItemActionId, Int>(
            Pair(ItemActionId.PLAY, 0),
            Pair(ItemActionId.SELECT_FROM_MY_SONOS, 0),
            Pair(ItemActionId.PAUSE, 0),
            Pair(ItemActionId.RESUME, 0),
            Pair(ItemActionId.IROBOT_START_CLEANING, 0),
            Pair(ItemActionId.IROBOT_SEND_TO_BASE, 0),
            Pair(ItemActionId.TOGGLE_PLAY_PAUSE, 0),
            Pair(ItemActionId.PREVIOUS_TRACK, 0),
            Pair(ItemActionId.NEXT_TRACK, 0),
            Pair(ItemActionId.SWITCH_ON, 0),
            Pair(ItemActionId.SWITCH_OFF, 0),
            Pair(ItemActionId.TOGGLE_ON_OFF, 0),
            Pair(ItemActionId.ACTIVATE_HOME, 0),
            Pair(ItemActionId.ACTIVATE_AWAY, 0),
            Pair(ItemActionId.ACTIVATE_NIGHT, 0),
            Pair(ItemActionId.ACTIVATE_CUSTOM, 0),
            Pair(ItemActionId.SELECT_MUSIC, 0),
            Pair(ItemActionId.ACTIVATE_SURVEILLANCE, 0),
            Pair(ItemActionId.DEACTIVATE_SURVEILLANCE, 0),
            Pair(ItemActionId.TOGGLE_SURVEILLANCE, 0),
            Pair(ItemActionId.VOLUME, 1),
            Pair(ItemActionId.SHUFFLE, 1),
            Pair(ItemActionId.TOGGLABLE_MUSIC_CHOICE, 1),
            Pair(ItemActionId.FADE_IN, 1),
            Pair(ItemActionId.FADE_OUT, 1),
            Pair(ItemActionId.BRIGHTNESS, 1),
            Pair(ItemActionId.COLOUR, 1))

    // Runs after every property initializer above it in this class, so the listeners and
    // itemGrouping already exist when the adapter receives this screen; subclass properties are
    // not yet initialized at this point.
    init{
        dataAdapter.setActionScreenInterface(this)
    }

    // Does nothing without a current coordinator or a device found for deviceId. Commands are
    // replaced only when the adapter reports them valid, but the action bar is refreshed either
    // way; inside apply, this is the device id.
    private fun updateCoordinatorActionsIfAreValid() {
        val coordinator = MainCoordinator.currentCoordinator()
        if (coordinator != null) {
            getDevice()?.id?.apply {
                if (dataAdapter.areActionsValid()) {
                    coordinator.updateCommandsForTarget(this, dataAdapter.getConvertedViewsToCommands())
                }
                coordinator.refreshActionBar()
            }
        }

    }

    // Returns the first row with that id in on-screen order, or null when none is shown.
    protected fun getItemByItemActionId(itemActionId: ItemActionId): ActionItemView? {
        for(i in 0 until view_container.childCount){
            val actionItemView = view_container.getChildAt(i) as? ActionItemView
            if(actionItemView?.actionItemId == itemActionId){
                return actionItemView
            }
        }

        return null
    }

    // Looks the device up by the id passed to the constructor among the added devices, giving null
    // when none is found under that id.
    override fun getDevice(): D? {
        return IBAppHolder.getHAEngineController().getAddedDeviceByID(deviceId) as? D
    }
}
