/*
 * Shows the automation wizard's target picker, where the user chooses either devices or one scene,
 * and a two-segment selector switches between the two lists. The chosen mode is kept on the
 * current MainCoordinator. The selected scene id is kept on the hosting
 * AutomationAddRemoveDevicesOrScenesActivity. addItemsToList rebuilds the list in order: it puts
 * the selector at the top, then adds scenes or devices, then shows either the items or the empty
 * screen. Picking a scene clears the selected devices, and clicking a device clears the scene id,
 * so the two kinds of selection are not held together. Empty-screen texts, icons and buttons all
 * branch on the same scenes flag.
 */
package com.dorvovex.internetbox.views.grids

import android.graphics.PorterDuff
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.dorvovex.internetbox.activities.wizards.rules.AutomationAddRemoveDevicesActivity
import com.dorvovex.internetbox.activities.wizards.rules.AutomationAddRemoveDevicesOrScenesActivity
import com.dorvovex.internetbox.controller.automation.MainCoordinator
import com.dorvovex.internetbox.dev.R
import com.dorvovex.internetbox.model.home.items.DoubleSegmentedGroupItem
import com.dorvovex.internetbox.model.home.items.DoubleSegmentedGroupItem.Selector.LEFT_BUTTON_SELECTED
import com.dorvovex.internetbox.model.home.items.DoubleSegmentedGroupItem.Selector.RIGHT_BUTTON_SELECTED
import com.dorvovex.internetbox.model.home.items.HomeCheckableSceneItem
import com.dorvovex.internetbox.model.home.items.HomeEmptySpaceItem
import com.dorvovex.internetbox.model.home.items.RVHomeDeviceCheckable
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.views.grids.viewholders.VHDoubleSegmentedGroup
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeCheckableSceneView
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.view.extended.ExButton
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.scenes.Scene

import java.text.Collator

class AddRemoveDevicesOrScenesGridView(canShowGigasetBaseStation: Boolean = false) :
    AddRemoveDevicesGridView(canShowGigasetBaseStation) {

    /**
     * Created again with the current mode on every addItemsToList call by setupListSelector.
     */
    private var devicesScenesSelector: DoubleSegmentedGroupItem? = null

    private val sceneSelectionListener = object : VHHomeCheckableSceneView.OnSceneSelectedListener {
        // Selecting clears any chosen devices before storing the id. Deselecting stores null,
        // which the property setter turns into an empty string. Afterwards the list is redrawn,
        // the activity is told, the action bar button is refreshed and the click is tracked.
        override fun select(sceneId: String, selected: Boolean) {

            if (selected) {
                selectedDevices.clear()
                selectedSceneId = sceneId
            } else {
                selectedSceneId = null
            }

            // Redraws the list so that only the newly chosen scene shows as checked.
            updateView(null)

            (activity as? AutomationAddRemoveDevicesActivity)?.handleItemsSelectionHasBeenUpdated()

            updateRightActionBarButton()

            trackAnalyticsActionForSingleTargetClick()
        }
    }

    /**
     * Listener for definitively change the list of elements based on users choice
     */
    private val scenesDevicesChangeSelectorListener =
        object : VHDoubleSegmentedGroup.OnDoubleSegmentedGroupSelectItemListener {
            override fun onSelect(selectedButton: DoubleSegmentedGroupItem.Selector) {
                // The right segment stands for scenes and the left one for devices.
                handleScenesDevicesChange(RIGHT_BUTTON_SELECTED == selectedButton)
            }
        }

    /**
     * Returns null and changes nothing when there is no current coordinator. Otherwise it sends
     * analytics, stores the mode on the coordinator, queues updateView with post and then updates
     * the title. The hard cast requires the host to be an AutomationAddRemoveDevicesActivity.
     */
    private fun handleScenesDevicesChange(selectedScenesOption: Boolean): Boolean? =
        MainCoordinator.currentCoordinator()?.run {
            selectScenesDevicesActionAnalytics(selectedScenesOption)
            scenesOptionSelectedForSelectTargets = selectedScenesOption
            // Because updateView is posted, it runs later on the UI thread, after the current
            // click handler has returned.
            post {
                updateView(null)
            }.also {
                (activity as AutomationAddRemoveDevicesActivity).updateTitle()
            }

        }

    private fun selectScenesDevicesActionAnalytics(selectedScenesOption: Boolean) {
        AnalyticsAction.build(
            if (selectedScenesOption) R.string.analytics_SelectScene else R.string.analytics_SelectDevices
        ).send()
    }

    /**
     * Listener for empty screen (when you have no elements)
     */
    private val emptyScreenSelectorListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            // The right radio button means scenes. A tap on the option that is already active does
            // nothing, so the list is not rebuilt for no reason.
            val selectedScenesOption = view.id == R.id.right_button_group
            if (selectedScenesOption != isScenesOptionSelected()) {
                handleScenesDevicesChange(selectedScenesOption)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.view_add_remove_devices_or_scenes

    /**
     * Falls back to the devices mode when no coordinator exists.
     */
    override fun isScenesOptionSelected(): Boolean =
        MainCoordinator.currentCoordinator()?.scenesOptionSelectedForSelectTargets ?: false

    /**
     * In scenes mode button 1 gets no text and is hidden, and this guard also makes any click on
     * it do nothing.
     */
    override fun handleEmptyButton1Click() {
        if (!isScenesOptionSelected()) {
            super.handleEmptyButton1Click()
        }
    }

    override fun onDeviceClicked(device: Device) {
        // Clears the scene before the base class records the device, so a device choice replaces a
        // chosen scene.
        clearSelectedSceneId()
        super.onDeviceClicked(device)
    }

    private fun clearSelectedSceneId() {
        selectedSceneId = ""
    }

    /**
     * Tells the base grid that the devices/scenes selector is shown.
     */
    override fun isDevicesScenesSelectorAvailable(): Boolean = true

    override fun handleEmptyButton2Click() {
        // In scenes mode the second empty-screen button opens scene creation instead of the base
        // action.
        if (isScenesOptionSelected()) {
            handleCreateFirstScene()
        } else {
            super.handleEmptyButton2Click()
        }
    }

    private fun handleCreateFirstScene() {
        MainCoordinator.currentCoordinator()?.navigateToNewSceneView(true)
    }

    private fun setupListSelector() {
        // The selector is a new object on each call, so whether it is added again depends on the
        // item's equality in items.contains. When it is added, it goes in at index 0 so it stays
        // above the content.
        devicesScenesSelector = DoubleSegmentedGroupItem(
            R.string.Devices,
            R.string.Scenes,
            if (isScenesOptionSelected()) RIGHT_BUTTON_SELECTED else LEFT_BUTTON_SELECTED,
            scenesDevicesChangeSelectorListener
        )

        devicesScenesSelector.apply { if (!items.contains(this)) items.add(0, this) }
    }

    override fun addItemsToList(previousItemsSize: Int) = with(items) {
        setupListSelector()
        // The mode read here decides both which items are added and which item type
        // isItemsListEmpty looks for.
        if (isScenesOptionSelected()) prepareScenes() else prepareDevices()
        // empty screen
        if (isItemsListEmpty()) {
            showEmptyScreenView()
            setupGridTitle()
        } else {
            showItems()
        }

        onItemsReady(previousItemsSize)
        return@with
    }

    /**
     * Broken scenes are skipped. The rest are sorted with the default-locale Collator, so names
     * compare by language rules rather than by raw character codes. Each scene row is followed by
     * a small spacer item.
     */
    private fun prepareScenes() {
        val availableScenes = arrayListOf<Scene>()
        val haEngineController = IBAppHolder.getHAEngineController()
        haEngineController.scenes.forEach {
            if (!it.isBroken) {
                availableScenes.add(it)
            }
        }
        val collator = Collator.getInstance()
        availableScenes.sortWith(Comparator { scene1, scene2 -> collator.compare(scene1.name, scene2.name) })
        availableScenes.forEach {
            // A scene is shown as checked only if its id equals the id stored on the activity.
            val selected = selectedSceneId == it.id
            items.add(HomeCheckableSceneItem(it, selected, sceneSelectionListener))

            //add empty space under each scene item
            items.add(HomeEmptySpaceItem(R.dimen.empty_space_height_ultra_small))
        }
    }

    /**
     * True when no item matches the current mode, meaning scene rows in scenes mode and checkable
     * device rows in devices mode.
     */
    private fun isItemsListEmpty(): Boolean = items.none {
        (if (isScenesOptionSelected()) it is HomeCheckableSceneItem else it is RVHomeDeviceCheckable)
    }

    /**
     * Hides the list and the right action bar button and shows the empty view. Its radio buttons
     * mirror the current mode and share one listener.
     */
    override fun showEmptyScreenView() {
        setRightActionBarVisible(false)
        activity.setEmptyViewTitle()
        recyclerView.visibility = View.GONE

        emptyView?.visibility = View.VISIBLE
        findViewById<TextView>(R.id.empty_view_subtitle).text = gridTitle
        findViewById<TextView>(R.id.imageDescription).text = getEmptyViewText()
        findViewById<RadioButton>(R.id.left_button_group).setText(R.string.Devices)
        findViewById<RadioButton>(R.id.right_button_group).setText(R.string.Scenes)
        checkEmptyScreenSelector()
        val listener = emptyScreenSelectorListener
        findViewById<RadioButton>(R.id.left_button_group).setOnClickListener(listener)
        findViewById<RadioButton>(R.id.right_button_group).setOnClickListener(listener)

        val imageEmptyView = findViewById<AppCompatImageView>(R.id.image)
        val iconDrawable = AppHolder.getDrawable(R.drawable.circle_blue)
        // SRC_IN tints the circle grey for scenes and transparent for devices. The mode icon sits
        // in image for devices and in image_icon for scenes, and the other view is cleared.
        iconDrawable.setColorFilter(
            AppHolder.getColor(
                if (isScenesOptionSelected()) R.color.grey else R.color.transparent
            ), PorterDuff.Mode.SRC_IN
        )
        imageEmptyView.background = iconDrawable
        imageEmptyView.setImageDrawable(if (isScenesOptionSelected()) null else AppHolder.getDrawable(emptyViewIconResId))

        val imageIconView = findViewById<AppCompatImageView>(R.id.image_icon)
        imageIconView.setImageDrawable(if (isScenesOptionSelected()) AppHolder.getDrawable(emptyViewIconResId) else null)

        findViewById<TextView>(R.id.imageInfo).text = getEmptyViewIconText()

        // The lambdas check the mode when clicked rather than when created, so the listener that
        // stays attached still picks the right branch after the mode changes.
        findViewById<ExButton>(R.id.button_1).also {
            setupEmptyViewButton(it, getEmptyButtonText()) {
                AnalyticsAction.build(R.string.analytics_Next).send()
                handleEmptyButton1Click()
            }
        }

        findViewById<ExButton>(R.id.button_2).also {
            setupEmptyViewButton(it, getEmptyButton2Text()) {
                AnalyticsAction.build(
                    if (isScenesOptionSelected()) R.string.analytics_CreateFirstScene else R.string.analytics_GoToStore
                ).send()
                handleEmptyButton2Click()
            }
        }
    }

    private fun setupEmptyViewButton(button: Button, text: String?, listener: View.OnClickListener) {
        // A null or empty text hides the button, as for button 1 in scenes mode.
        if (text.isNullOrEmpty()) {
            button.visibility = View.GONE
        } else {
            button.visibility = View.VISIBLE
            button.text = text
            // Only the first listener is attached, and later calls just update the visibility and
            // the text.
            if (!button.hasOnClickListeners()) {
                button.setOnClickListener(listener)
            }
        }
    }

    private fun checkEmptyScreenSelector() {
        findViewById<RadioButton>(R.id.left_button_group).isChecked = !isScenesOptionSelected()
        findViewById<RadioButton>(R.id.right_button_group).isChecked = isScenesOptionSelected()
    }

    /**
     * Stored on the activity rather than in this view. A null value is written as an empty string,
     * and the hard cast requires an AutomationAddRemoveDevicesOrScenesActivity host.
     */
    private var selectedSceneId: String?
        get() = (activity as AutomationAddRemoveDevicesOrScenesActivity).selectedSceneId
        set(value) {
            (activity as AutomationAddRemoveDevicesOrScenesActivity).selectedSceneId = value ?: ""
        }


    //overrided for empty view

    override fun getEmptyViewIconText(): String =
        if (isScenesOptionSelected()) context.getString(R.string.NoScene) else super.getEmptyViewIconText()

    override fun getEmptyViewText(): String = if (isScenesOptionSelected()) {
        context.getString(R.string.ScenesSelectionEmptyStateDesc)
    } else {
        super.getEmptyViewText()
    }

    override fun getEmptyViewIconResId(): Int =
        if (isScenesOptionSelected()) R.drawable.ic_empty_state_icon_cloud else super.getEmptyViewIconResId()

    /**
     * Returning null here hides button 1 in scenes mode through setupEmptyViewButton.
     */
    override fun getEmptyButtonText(): String? = if (isScenesOptionSelected()) {
        null

    } else super.getEmptyButtonText()

    override fun getEmptyButton2Text(): String = if (isScenesOptionSelected()) {
        context.getString(R.string.CreateFirstScene)
    } else {
        super.getEmptyButton2Text()
    }

    companion object {
        /**
         * Both factories wrap the grid in BaseRequiredView; build uses the default false for the
         * base-station option.
         */
        fun build(): BaseRequiredView {
            return BaseRequiredView(
                AddRemoveDevicesOrScenesGridView()
            )
        }

        fun buildWithGigasetOption(canShowGigasetBaseStation: Boolean): BaseRequiredView {
            return BaseRequiredView(
                AddRemoveDevicesOrScenesGridView(canShowGigasetBaseStation)
            )
        }
    }
}
