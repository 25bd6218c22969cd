/*
 * Builds the list of rule actions for a bulb. The basic section holds the simple commands on, off
 * and toggle; an advanced section follows, and its content depends on the basic command chosen.
 * The advanced items are created once in setupUniqueActions and prefilled from
 * commandsByCommandName, the commands of a stored rule. An item is marked selected when that rule
 * already holds its command. actionsUpdate adds and removes these items as the choice changes.
 * Listener callbacks from the brightness slider, the colour picker and the fade times write the
 * new value into their item and refresh the rule info.
 */
package com.dorvovex.internetbox.views.actions

import android.annotation.SuppressLint

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.model.actions.AbstractActionItem
import com.dorvovex.internetbox.model.actions.ActionBulbBrightness
import com.dorvovex.internetbox.model.actions.ActionBulbColorPicker
import com.dorvovex.internetbox.model.actions.ActionCommands
import com.dorvovex.internetbox.model.actions.ActionFadeEffect
import com.dorvovex.internetbox.model.actions.ActionViewType
import com.dorvovex.internetbox.model.actions.CommandAction
import com.dorvovex.internetbox.model.actions.RVActionSimpleItem
import com.dorvovex.internetbox.model.listeners.FadeTransitionTimeChangeListener
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.dorvovex.internetbox.utils.LabelUtils
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor
import com.weldenor.redisconnectionlibrary.models.data.colors.HSVColor
import com.weldenor.redisconnectionlibrary.models.data.colors.KelvinColor
import com.weldenor.redisconnectionlibrary.models.data.colors.XYZColor
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb

/**
 * Bulb actions: on, off and toggle; with "on" the advanced brightness, color and fade-in
 * actions, with "off" the fade-out.
 */
@SuppressLint("ViewConstructor")
class BulbActions : BaseDeviceActions<DeviceBulb>(), ActionBulbBrightness.BrightnessChangeActionListener,
    ActionBulbColorPicker.ColorAndPaletteChangeActionListener {

    /**
     * The advanced items stay null until setupUniqueActions first builds them. After that the same
     * objects are reused, so values the user set survive being removed from the list and added
     * back.
     */
    private var actionBrightness: ActionBulbBrightness? = null
    private var actionColorPicker: ActionBulbColorPicker? = null
    private var actionFadeIn: ActionFadeEffect? = null
    private var actionFadeOut: ActionFadeEffect? = null

    /**
     * Registers the on and off command values in the base class's list of actions that carry
     * advanced actions.
     */
    init {
        basicActionsListWithAdvancedActions.add("on")
        basicActionsListWithAdvancedActions.add("off")
    }

    /**
     * The base actions are set up first, then the three basic commands are added in display order.
     */
    override fun setupActions() {
        super.setupActions()

        addItem(RVActionSimpleItem(
                    AppHolder.getString(R.string.ActionSwitchOn),
                    CommandAction.getActionOn()).apply { analyticsInfo = AppHolder.getString(R.string.analytics_SwitchOn) })

        addItem(RVActionSimpleItem(
                    AppHolder.getString(R.string.ActionSwitchOff),
                    CommandAction.getActionOff()).apply { analyticsInfo = AppHolder.getString(R.string.analytics_SwitchOff) })

        addItem(RVActionSimpleItem(
                    AppHolder.getString(R.string.ActionSwitchToggle),
                    CommandAction.getActionToggle(),
                    false,
                    AbstractActionItem.SeparatorType.Full).apply { analyticsInfo = AppHolder.getString(R.string.analytics_ToggleOnOff) })
    }

    override fun setupUniqueActions() {
        //region brightness
        if (actionBrightness == null) {
            // This is null when the stored rule has no brightness command.
            val commandBrightness = commandsByCommandName["bri"]
            // The item starts at full brightness: 1.0 goes into both the command and the converted
            // integer value, which a stored value may replace below.
            actionBrightness = ActionBulbBrightness(false, CommandAction.getActionForBrightness(1.0),
                    AbstractActionItem.SeparatorType.Part, this)
            actionBrightness!!.analyticsInfo = AppHolder.getString(R.string.analytics_BrightnessCheckmark)
            actionBrightness!!.label = AppHolder.getString(R.string.Brightness)
            actionBrightness!!.setActionCommandValue(BulbColor.convertPercentBrightnessToInt(1.0))
            if (commandBrightness != null) {
                val brightness = ActionCommands.getValueByKeyFromJsonCommand(commandBrightness, "bri")
                if (brightness != null) {
                    // The stored value may arrive as any number type. Going through its string to
                    // Double and then to Int accepts "75" and "75.0" alike and truncates 75.6 to
                    // 75.
                    actionBrightness!!.setActionCommandValue(brightness.toString().toDouble().toInt())
                }
                // A stored "bri" command selects the item even when its value is missing, and then
                // the item keeps the full-brightness default.
                actionBrightness!!.selected = true
                selectItem(actionBrightness)
            }
        }
        //endregion

        //region colour
        if (actionColorPicker == null) {
            val bulb = getDevice()
            actionColorPicker = ActionBulbColorPicker(false, CommandAction.getActionForColorPicker(),
                    AbstractActionItem.SeparatorType.Part, this)
            actionColorPicker!!.analyticsInfo = AppHolder.getString(R.string.analytics_ColorCheckmark)
            actionColorPicker!!.label = AppHolder.getString(R.string.Color)
            // With no device, capability stays null and the colour falls back to a new HSVColor.
            actionColorPicker!!.capability = bulb?.capability
            // The bulb's earlier colour choices fill the picker's mixedColors.
            bulb?.lastColorSelections?.let { actionColorPicker!!.mixedColors.addAll(it) }
            actionColorPicker!!.bulbColor = bulb?.bulbColor?.clone() ?: HSVColor()

            // A stored rule holds one of the three colour commands; its value becomes the picker's
            // colour.
            val isIkea = bulb?.isIkea ?: false
            // The first command present wins, in the order "color", "mono", "xyz". Each one's
            // value is parsed into the matching colour class. For "mono", temp must be an integer
            // string because toInt throws otherwise.
            val storedColor: BulbColor? = commandsByCommandName["color"]?.let { HSVColor(ActionCommands.getValueByKeyFromJsonCommand(it, "hsv").toString()) }
                    ?: commandsByCommandName["mono"]?.let { KelvinColor.createFromTemp(ActionCommands.getValueByKeyFromJsonCommand(it, "temp").toString().toInt(), isIkea) }
                    ?: commandsByCommandName["xyz"]?.let { XYZColor(ActionCommands.getValueByKeyFromJsonCommand(it, "xyz").toString()) }
            // With no stored colour command, the picker keeps the device's colour and stays
            // unselected.
            if (storedColor != null) {
                actionColorPicker!!.bulbColor = storedColor
                actionColorPicker!!.selected = true
                selectItem(actionColorPicker)
            }
        }
        //endregion

        //region fade in
        if (actionFadeIn == null) {
            val commandFadeIn = commandsByCommandName["fadein"]
            // A value that is not an Int falls back to DEFAULT_TRANSITION_TIME.
            val transitionTime = ActionCommands.getValueByKeyFromJsonCommand(commandFadeIn, "transition_time") as? Int
                    ?: DEFAULT_TRANSITION_TIME
            actionFadeIn = ActionFadeEffect(ActionViewType.FadeIn, CommandAction.getActionForFadeIn(transitionTime),
                    commandFadeIn != null, AbstractActionItem.SeparatorType.Full,
                    object : FadeTransitionTimeChangeListener {
                        override fun onFadeTransitionTimeChanged(time: Int) {
                            // The listener reads the field rather than a local because the item
                            // does not exist yet when the listener is built. The safe call covers
                            // the time before the field is assigned.
                            actionFadeIn?.addOrReplaceArgument("transition_time", time)
                            updateRulesInfo()
                        }
                    })
            actionFadeIn!!.label = AppHolder.getString(R.string.ActionFadeIn)
            actionFadeIn!!.description = LabelUtils.getRuleActionDetailsFadeInDescription()
            if (commandFadeIn != null) {
                selectItem(actionFadeIn)
                // A stored fade-in also selects "on" as the single basic action, so actionsUpdate
                // shows the advanced section that contains fade-in.
                selectSingleSelectedItemByCommandName("on")
            }
        }
        //endregion

        //region fade out
        if (actionFadeOut == null) {
            val commandFadeOut = commandsByCommandName["fadeout"]
            // Like fade-in, a non-Int or absent transition_time falls back to the default.
            val transitionTime = ActionCommands.getValueByKeyFromJsonCommand(commandFadeOut, "transition_time") as? Int
                    ?: DEFAULT_TRANSITION_TIME
            actionFadeOut = ActionFadeEffect(ActionViewType.FadeOut, CommandAction.getActionForFadeOut(transitionTime),
                    commandFadeOut != null, AbstractActionItem.SeparatorType.Full,
                    object : FadeTransitionTimeChangeListener {
                        override fun onFadeTransitionTimeChanged(time: Int) {
                            actionFadeOut?.addOrReplaceArgument("transition_time", time)
                            updateRulesInfo()
                        }
                    })
            actionFadeOut!!.label = AppHolder.getString(R.string.ActionFadeOut)
            actionFadeOut!!.description = LabelUtils.getRuleActionDetailsFadeOutDescription()
            if (commandFadeOut != null) {
                selectItem(actionFadeOut)
            }
        }
        //endregion
    }

    /**
     * Only the values "on" and "off" open the advanced section; toggle or a null item returns
     * false.
     */
    override fun isShowingAdvancedActionsPermitted(rvActionSimpleItem: RVActionSimpleItem?): Boolean {
        val value = rvActionSimpleItem?.actionCommandValue
        return value == "on" || value == "off"
    }

    override fun actionsUpdate(shouldHideOtherActions: Boolean) {
        // Hiding removes every advanced item, the header, the info row and the test button;
        // removeItem on an item not in the list is the base class's concern.
        if (shouldHideOtherActions) {
            removeItem(actionAdvancedHeaderItem)
            removeItem(actionBrightness)
            removeItem(actionColorPicker)
            removeItem(actionFadeIn)
            removeItem(actionFadeOut)
            removeItem(actionAdvancedInfo)
            removeTestButton()
        } else {
            // Only items that are still null are created, so repeated calls reuse the existing
            // ones and their values.
            setupUniqueActions()

            addItem(actionAdvancedHeaderItem)
            // The info row is taken out here and added again at the end, so it stays last after
            // the items added below.
            removeItem(actionAdvancedInfo)

            // "on" offers brightness, colour and fade-in; "off" only fade-out.
            if (currentSingleSelectedItem?.actionCommandValue == "off") {
                removeItem(actionBrightness)
                removeItem(actionColorPicker)
                removeItem(actionFadeIn)
                addItem(actionFadeOut)
            } else {
                removeItem(actionFadeOut)
                addItem(actionBrightness)
                // The colour picker appears only for a bulb that supports a colour or white
                // palette; with no device it is left out.
                if (getDevice()?.isColorPaletteSupported == true || getDevice()?.isWhitePaletteSupported == true) {
                    addItem(actionColorPicker)
                }
                addItem(actionFadeIn)
            }
            // removeItem unmarks an item; the ones still listed keep their stored selection.
            for (item in listOf(actionBrightness, actionColorPicker, actionFadeIn, actionFadeOut)) {
                // An item is reselected only if it is in the list now and the stored rule has a
                // command under its actionCommandName. For example, after switching on, off, then
                // on again, brightness comes back selected only when the rule holds that command.
                if (item != null && items.contains(item) && commandsByCommandName.containsKey(item.actionCommandName)) {
                    item.selected = true
                    selectItem(item)
                }
            }

            addItem(actionAdvancedInfo)
            // The test button is set up last, after the item list is final.
            setupTestButton()
        }
    }

    /**
     * The device name, then the chosen action's title, then the brightness in percent when chosen.
     */
    override fun actionInfoDescription(): String {
        // The text starts with the device name (empty when there is no device) and a space. Each
        // selected simple item then adds its title and a space, so the text can end in a space.
        val sb = StringBuilder()
        sb.append(getDevice()?.name ?: "")
        sb.append(" ")
        for (action in selectedActions.filterIsInstance<RVActionSimpleItem>()) {
            sb.append(action.title)
            sb.append(" ")
        }
        val brightness = actionBrightness
        // The brightness part is added only while the brightness item is among the selected
        // actions. Its raw actionCommandValue is followed by "%".
        if (brightness != null && selectedActions.contains(brightness)) {
            sb.append(AppHolder.getString(R.string.Brightness)).append(" ")
            sb.append(brightness.actionCommandValue).append("%")
        }
        return sb.toString()
    }

    override fun onBrightnessChange(brightness: Int) {
        // The value is stored before updateRulesInfo and summaryUpdate run, so both see the new
        // brightness.
        actionBrightness?.setActionCommandValue(brightness)
        updateRulesInfo()
        summaryUpdate()
    }

    override fun onColorChange(bulbColor: BulbColor) {
        // The new colour is stored first, then the rule info and the summary are refreshed.
        actionColorPicker?.bulbColor = bulbColor
        updateRulesInfo()
        summaryUpdate()
    }

    /**
     * A palette change leaves the stored colour as it is, so only the summary is refreshed.
     */
    override fun onPaletteChange() {
        summaryUpdate()
    }

    companion object {
        /**
         * The fade time used when a stored fade command has no Int transition_time.
         */
        private const val DEFAULT_TRANSITION_TIME = 900000

        fun build(): BaseRequiredView {
            // Each call wraps a fresh BulbActions in a BaseRequiredView.
            return BaseRequiredView(BulbActions())
        }
    }
}
