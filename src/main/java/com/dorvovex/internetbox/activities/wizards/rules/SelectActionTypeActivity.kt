/*
 * Shows three selectable rows for the kind of action a rule performs and keeps one of them
 * highlighted. A tap is first reported to the active coordinator, but only when it is a
 * HomeAddressRuleCoordinator. The rows are then repainted and the right action bar button is
 * refreshed. The coordinator can read and set the highlighted index through the AutomationScreen
 * overrides, and the highlight is reapplied whenever the rows are rebuilt in onResume.
 */
package com.dorvovex.internetbox.activities.wizards.rules

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.automation.AutomationScreen
import com.dorvovex.internetbox.controller.automation.AutomationScreenType
import com.dorvovex.internetbox.controller.automation.HomeAddressRuleCoordinator
import com.dorvovex.internetbox.controller.automation.MainCoordinator
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView
import com.weldenor.commonutilityandroid.app.AppHolder

class SelectActionTypeActivity :
    BaseAutomationActivity(),
    AutomationScreen {

    /**
     * Runs during construction, so the layout and screen type are set before any lifecycle
     * callback of the base activity runs.
     */
    init {
        layoutId = R.layout.activity_action_types
        mAutomationScreenType = AutomationScreenType.ACTION_TYPE
    }

    private val onItemClickListener = View.OnClickListener {
        // Each row carries its position as an Int tag, and a view with any other tag is ignored.
        val itemSelected = it.tag as? Int
        itemSelected?.let {
            sendResultToCoordinatorOnTriggerClicked(it)
            updateItemSelection(it)
            updateRightActionBarButton()
        }
    }

    private var selectedItemIndex: Int? = null

    override fun setHeaderTitle(title: String?) {
        findViewById<TextView>(R.id.header).text = title
    }

    override fun onResume() {
        super.onResume()
        val actionsContainer = findViewById<LinearLayout>(R.id.actions_container)
        val numItems = 3
        SimpleRowItemView.Companion.populateItemRows(this, actionsContainer, numItems) { row, index ->
            when (index) {
                0 -> row.setLabelText(R.string.DeviceActionActions)
                1 -> row.setLabelText(R.string.DeviceActionsAndPushMessage)
                2 -> row.setLabelText(R.string.PushMessage)
            }
            // This tag is what the click listener and updateItemSelection match against.
            row.tag = index
            row.setOnClickListener(onItemClickListener)
            updateItemSelection(selectedItemIndex)

        }
    }

    /**
     * Paints the row whose tag equals itemIndex green with a check icon and clears all others. For
     * example, itemIndex 1 turns the second row green and leaves rows 0 and 2 black with no icon.
     * A null or unmatched index clears every row and leaves selectedItemIndex as it was.
     */
    private fun updateItemSelection(itemIndex: Int?) {
        val actionsContainer = findViewById<LinearLayout>(R.id.actions_container)
        val numItems = actionsContainer.childCount
        for (index in 0 until numItems) {
            val v = findViewById<LinearLayout>(R.id.actions_container).getChildAt(index)

            (v as? SimpleRowItemView)?.let {
                if (it.tag == itemIndex) {
                    selectedItemIndex = index
                    it.setLabelTextColor(AppHolder.getColor(R.color.jade_green))
                    it.setStateIcon(R.drawable.icon_home_check)
                    it.setStateIconTint(R.color.jade_green)
                } else {
                    it.setLabelTextColor(AppHolder.getColor(R.color.black))
                    it.setStateIcon(null)
                }
            }
        }
    }

    override fun getSelectedActionIndex(): Int? {
        return selectedItemIndex
    }

    override fun setSelectedActionIndex(actionIndex: Int?) {
        selectedItemIndex = actionIndex
        updateItemSelection(actionIndex)
    }

    /**
     * The choice reaches only a HomeAddressRuleCoordinator, as a GeofencingTriggerType built from
     * the row index. With any other coordinator, or with none, the tap still updates the
     * highlight.
     */
    private fun sendResultToCoordinatorOnTriggerClicked(index: Int) {
        MainCoordinator.currentCoordinator()?.let {
            if(it is HomeAddressRuleCoordinator) {
                it.onGeofencingTriggerClicked(HomeAddressRuleCoordinator.GeofencingTriggerType.createFromIndex(index))
            }
        }
    }
}
