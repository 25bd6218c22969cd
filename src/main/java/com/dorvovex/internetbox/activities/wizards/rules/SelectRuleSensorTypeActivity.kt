/*
 * Wizard screen that shows the sensor-type layout and reports its creation and resumes to the
 * current MainCoordinator as the SENSOR_TYPE screen. setConditionOrStateEventName stores the
 * chosen name and then asks the coordinator to advance, and getChosenSensorType returns that
 * stored name.
 */
package com.dorvovex.internetbox.activities.wizards.rules

import android.os.Bundle

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.BaseActivity
import com.dorvovex.internetbox.controller.automation.AutomationScreen
import com.dorvovex.internetbox.controller.automation.AutomationScreenType
import com.dorvovex.internetbox.controller.automation.MainCoordinator

class SelectRuleSensorTypeActivity : BaseActivity(), AutomationScreen {
    /**
     * lateinit: reading it through getChosenSensorType before setConditionOrStateEventName has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mConditionStateOrEventName : String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_select_rule_sensor_type, null)
        setContentView(view)
        MainCoordinator.currentCoordinator()?.screenCreate(AutomationScreenType.SENSOR_TYPE)

    }

    override fun onResume() {
        super.onResume()
        MainCoordinator.currentCoordinator()?.screenResume(AutomationScreenType.SENSOR_TYPE)
    }

    override fun screenUpdate() {
        val coordinator = MainCoordinator.currentCoordinator()
        // The title changes only when a coordinator is current and has a right-button title;
        // otherwise the previous title stays.
        coordinator?.rightButtonTitleResID?.let {
            setTitle(it)
        }
    }

    override fun getChosenSensorType() : String{
        return mConditionStateOrEventName
    }

    fun setConditionOrStateEventName(value: String){
        mConditionStateOrEventName = value
        // The name is stored before advancing so it is already set when the next step starts; the
        // !! throws if no coordinator is current, unlike the safe calls used elsewhere in this
        // class.
        MainCoordinator.currentCoordinator()!!.proceedToNextStepAndSendAnalyticsIfNeeded()
    }
}
