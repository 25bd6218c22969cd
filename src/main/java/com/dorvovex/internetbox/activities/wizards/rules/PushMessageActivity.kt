/*
 * Automation wizard screen with one switch that turns the push-message action on or off. The init
 * block sets the layout and screen type before onCreate. Switch changes go to the current
 * coordinator, except a switch-on while notifications are disabled: that is reverted and a dialog
 * asks the user to allow notifications. Delete confirmation runs the given callback only from the
 * dialog's first button.
 */
package com.dorvovex.internetbox.activities.wizards.rules

import android.os.Bundle
import android.widget.CompoundButton

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.automation.AutomationScreenType
import com.dorvovex.internetbox.controller.automation.MainCoordinator
import com.dorvovex.internetbox.dialog.utils.DialogInterface
import com.dorvovex.internetbox.dialog.utils.DialogListener
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView

class PushMessageActivity : BaseAutomationActivity() {


    /**
     * Set at construction so the values are in place when the base onCreate runs.
     */
    init {
        layoutId = R.layout.activity_push_message
        mAutomationScreenType = AutomationScreenType.PUSH_MESSAGE
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setup push notification switch
        findViewById<SimpleRowItemView>(R.id.push_message_switch).setOnCheckedChangedListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
                // Only enabling is blocked. Turning the switch off always reaches the coordinator.
                if (isChecked && !IBAppHolder.getHAEngineController().areNotificationsEnabled()) {
                    findViewById<SimpleRowItemView>(R.id.push_message_switch).setChecked(false, false)
                    IBAppHolder.getDialogAPI().showPleaseAllowNotificationsDialog()
                    return
                }
                val coordinator = MainCoordinator.currentCoordinator()
                // If no coordinator is current, the change is not forwarded.
                coordinator?.onPushMessageActivateSwitchClick(isChecked)

            }
        })
    }

    override fun setPushActionActive(isActive: Boolean) {
        // setPushActionActive and isPushActionActive write and read the same switch that the
        // listener watches.
        findViewById<SimpleRowItemView>(R.id.push_message_switch).setChecked(isActive, false)
    }

    override fun isPushActionActive(): Boolean = findViewById<SimpleRowItemView>(R.id.push_message_switch).isChecked()

    override fun showDeleteConfirmationPopup(onDelete: () -> Unit) {
        IBAppHolder.getDialogAPI().showDeleteAutomationConfirmationDialog(
            headerId = R.string.DeleteRulePopupTitle,
            descriptionId = R.string.AreYouSureYouWantToDeleteThisItem,
            okButtonId = R.string.RemoveRule,
            cancelButtonId = R.string.Cancel,
            onFirstButton = object : DialogListener {
                override fun onClick(dialog: DialogInterface?) {
                    onDelete.invoke()
                }
            }
        )
    }

}
