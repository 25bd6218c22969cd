/*
 * Builds the action-setup screen for a bulb. Each main action (switch on, switch off, toggle) maps
 * to the advanced options offered beneath it, and those options are narrowed by the bulb's
 * capability and device type. Advanced rows are created in createActionItemById and then filled
 * from the data adapter in configureAdvancedItem, which also attaches their listeners. Edits from
 * the slider, colour picker and fade pickers are written back into the shared dataAdapter, and
 * analytics are sent when a slider drag or picker scroll ends.
 */
package com.dorvovex.internetbox.views.actions.newactions.screens

import android.widget.NumberPicker
import android.widget.SeekBar

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.automation.MainCoordinator
import com.dorvovex.internetbox.model.listeners.FadeTransitionTimeChangeListener
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.dorvovex.internetbox.utils.ColorUtils
import com.dorvovex.internetbox.utils.LabelUtils
import com.dorvovex.internetbox.utils.devices.DeviceUtils
import com.dorvovex.internetbox.views.actions.newactions.ActionFadeView
import com.dorvovex.internetbox.views.actions.newactions.ActionItemView
import com.dorvovex.internetbox.views.actions.newactions.ItemActionId
import com.dorvovex.internetbox.views.actions.newactions.SelectColourItemView
import com.dorvovex.internetbox.views.actions.newactions.SimpleSeekbarItem
import com.dorvovex.internetbox.views.actions.newactions.TogglableActionSimpleRowItemView
import com.dorvovex.internetbox.views.actions.newactions.adapters.BulbActionsDataAdapter
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb
import com.weldenor.seekbarhint.OnSeekBarHintChangeListener

import kotlin.jvm.JvmStatic

class BulbActionsScreen(deviceId: String) : BaseActionsScreen<BulbActionsDataAdapter, DeviceBulb>(BulbActionsDataAdapter(), deviceId) {

    companion object {
        @JvmStatic
        fun build(deviceId: String): BaseRequiredView {
            return BaseRequiredView(BulbActionsScreen(deviceId))
        }
    }

    /**
     * Maps each main action to the advanced options listed under it. The lists start with the full
     * bulb set, and modifyCheckableItemsIfNeeded replaces entries for bulbs without colour or for
     * certain device types, so the map must stay mutable.
     */
    override val checkableActionIds: MutableMap<ItemActionId, List<ItemActionId>> = mutableMapOf(
        ItemActionId.SWITCH_ON to mutableListOf(ItemActionId.BRIGHTNESS, ItemActionId.COLOUR, ItemActionId.FADE_IN),
        ItemActionId.SWITCH_OFF to mutableListOf(ItemActionId.FADE_OUT),
        ItemActionId.TOGGLE_ON_OFF to mutableListOf(ItemActionId.BRIGHTNESS, ItemActionId.COLOUR)
    )

    private val onBrightnessChangeListener: OnSeekBarHintChangeListener = object : OnSeekBarHintChangeListener {
        // Runs on every progress change, so the adapter always holds the slider's latest value,
        // while the analytics event fires only once per drag in onStopTrackingTouch.
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            dataAdapter.setBrightness(progress)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_BrightSlider))
        }
    }

    private val onScrollListener = NumberPicker.OnScrollListener { _, scrollState ->
        if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
            // The event is chosen by which fade value is set, not by which picker scrolled.
            // Fade-out is checked last, so it wins when both values are non-null, and when neither
            // is set analyticsVal stays 0 and nothing is sent.
            var analyticsVal = 0
            dataAdapter.fadeInValueInt?.run {
                analyticsVal = R.string.analytics_Bulb_FadeInTimeSelected
            }
            dataAdapter.fadeOutValueInt?.run {
                analyticsVal = R.string.analytics_Bulb_FadeOutTimeSelected
            }
            if (analyticsVal != 0) {
                AnalyticsAction.build(analyticsVal).send()
            }
        }
    }

    private val onFadeChangeListener = object : FadeTransitionTimeChangeListener {
        override fun onFadeTransitionTimeChanged(time: Int) {
            // One listener serves both fade pickers and picks the field by the selected main
            // action. A change under SWITCH_ON sets fadeInValueInt and one under SWITCH_OFF sets
            // fadeOutValueInt. Under any other action, or with no selection, the change is
            // dropped.
            currentSelectedActionId?.run {
                when (this) {
                    ItemActionId.SWITCH_ON -> {
                        dataAdapter.fadeInValueInt = time
                    }
                    ItemActionId.SWITCH_OFF -> {
                        dataAdapter.fadeOutValueInt = time
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Capability is applied first and device type second, so a device-type rule overwrites the
     * capability rule for the same key. For example, a BRI bulb that is also a Hue smart plug ends
     * with empty lists for all three actions.
     */
    override fun modifyCheckableItemsIfNeeded() {
        dataAdapter.capability?.let {
            when (it) {
                DeviceBulb.Capability.BRI -> {
                    // brightness-only bulbs offer no colour option
                    checkableActionIds.put(ItemActionId.SWITCH_ON, mutableListOf(ItemActionId.BRIGHTNESS, ItemActionId.FADE_IN))
                    checkableActionIds.put(ItemActionId.TOGGLE_ON_OFF, mutableListOf(ItemActionId.BRIGHTNESS))
                }
                else -> Unit
            }
        }
        getDevice()?.run {
            when {
                // isIkea is tested before the smart-plug check, so an Ikea device loses only its
                // toggle options and keeps its switch-on and switch-off lists.
                isIkea -> {
                    checkableActionIds.put(ItemActionId.TOGGLE_ON_OFF, ArrayList())
                }
                DeviceUtils.isDeviceTypeHueSmartPlug(this) -> {
                    checkableActionIds.put(ItemActionId.SWITCH_ON, ArrayList())
                    checkableActionIds.put(ItemActionId.SWITCH_OFF, ArrayList())
                    checkableActionIds.put(ItemActionId.TOGGLE_ON_OFF, ArrayList())
                }
                else -> {}
            }
        }
    }
    override fun configureAdvancedItem(advancedItem: ActionItemView) {
        when (advancedItem.actionItemId) {
            ItemActionId.BRIGHTNESS -> {
                (advancedItem.itemComponent as? SimpleSeekbarItem)?.run {
                    // The stored brightness, if any, is shown before the change listener is
                    // attached; with no brightnessInfo the seekbar keeps its current progress.
                    dataAdapter.brightnessInfo?.run {
                        setProgress(brightness)
                    }
                    setValueChangeListener(onBrightnessChangeListener)
                }
            }
            // mixedColors is replaced only when the capability has a default list and the device
            // has non-null lastColorSelections. Saved selections are used unless empty, in which
            // case the capability defaults apply; otherwise the adapter keeps its previous value.
            ItemActionId.COLOUR -> {
                (ColorUtils.DEFAULT_COLOR_LIST[dataAdapter.capability] as? List<BulbColor>)?.let { defaultColors ->
                    getDevice()?.lastColorSelections?.let { lastSavedColors ->
                        dataAdapter.mixedColors = if(lastSavedColors.isEmpty()) defaultColors else lastSavedColors
                    }
                }
                (advancedItem.itemComponent as? SelectColourItemView)?.run {
                    // Configuration is skipped until the picker is ready;
                    // colorItemViewListener.pickerIsReady then calls refreshItemData for COLOUR.
                    if (!isPickerReady()) return@run
                    setScrollToDisallow(this@BulbActionsScreen.findViewById(R.id.scroll_view))
                    // The palette is set up for the capability before the saved colours and the
                    // current bulbColor are applied to it.
                    configurePalleteBasedOnCapability(dataAdapter.capability)
                    fillSavedColors(dataAdapter.mixedColors)
                    setColor(dataAdapter.bulbColor, false)
                    updateColorPickerPaletteInfo()
                }
            }
            ItemActionId.FADE_IN -> {
                (advancedItem.itemComponent as? ActionFadeView)?.run {
                    dataAdapter.getFadeInValue()?.let {
                        setPickerValue(it)
                    }
                    // Both fade rows share onFadeChangeListener, which routes values by the
                    // selected main action rather than by row.
                    setChangeListener(onFadeChangeListener)
                }
            }
            ItemActionId.FADE_OUT -> {
                (advancedItem.itemComponent as? ActionFadeView)?.run {
                    dataAdapter.getFadeOutValue()?.let {
                        setPickerValue(it)
                    }
                    setChangeListener(onFadeChangeListener)
                }
            }
            else -> Unit
        }
    }

    /**
     * Builds a labelled togglable row for each bulb-specific option. The two fade rows differ only
     * in label and description and share the scroll listener, and any other id goes to the base
     * screen.
     */
    override fun createActionItemById(viewActionId: ItemActionId): ActionItemView? {
        return when (viewActionId) {
            ItemActionId.BRIGHTNESS -> {
                TogglableActionSimpleRowItemView(context, SimpleSeekbarItem(context), viewActionId).apply {
                    setLabelText(AppHolder.getString(R.string.Brightness))
                }
            }
            ItemActionId.COLOUR -> {
                // The colour picker gets the screen's scroll_view and colorItemViewListener, so
                // selections and readiness come back to this screen.
                TogglableActionSimpleRowItemView(context, SelectColourItemView(context, findViewById(R.id.scroll_view), colorItemViewListener), viewActionId).apply {
                    setLabelText(AppHolder.getString(R.string.Color))
                }
            }
            ItemActionId.FADE_IN -> {
                TogglableActionSimpleRowItemView(context, ActionFadeView(context), viewActionId).apply {
                    setLabelText(AppHolder.getString(R.string.ActionFadeIn))
                    (itemComponent as? ActionFadeView)?.run {
                        setDescription(LabelUtils.getFadeComponentDescription(MainCoordinator.coordinatorType(), viewActionId))
                        setOnScrollListener(this@BulbActionsScreen.onScrollListener)
                    }
                }
            }
            ItemActionId.FADE_OUT -> {
                TogglableActionSimpleRowItemView(context, ActionFadeView(context), viewActionId).apply {
                    setLabelText(AppHolder.getString(R.string.ActionFadeOut))
                    (itemComponent as? ActionFadeView)?.run {
                        setDescription(LabelUtils.getFadeComponentDescription(MainCoordinator.coordinatorType(), viewActionId))
                        setOnScrollListener(this@BulbActionsScreen.onScrollListener)
                    }
                }
            }
            else -> super.createActionItemById(viewActionId)

        }
    }

    /**
     * Stores each chosen colour in dataAdapter.bulbColor. Once the picker is ready, it asks for
     * the COLOUR row to be refreshed, the counterpart of the isPickerReady check in
     * configureAdvancedItem.
     */
    private val colorItemViewListener = object : SelectColourItemView.ColourItemViewListener {
        override fun onColorSelected(bulbColor: BulbColor) {
            dataAdapter.bulbColor = bulbColor
        }

        override fun pickerIsReady() {
            refreshItemData(ItemActionId.COLOUR)
        }
    }


}
