/*
 * Holds the editing state of one automation (a scene, an IFTTT rule, a pair of geofencing rules or
 * a scheduler) and routes saving, updating and removal to AutomationUtils. The isNew flag, fixed
 * at construction, picks add versus update in each save method. The device-bound methods look the
 * device up by deviceId and do nothing when it is not found or when the held interfaces are not
 * Rules. copy() produces a separate config that is handed to the scheduler calls.
 */
package com.dorvovex.internetbox.controller.automation

import com.dorvovex.internetbox.controller.automation.utils.SonosRuleGroupingHandler
import com.dorvovex.internetbox.utils.AutomationUtils
import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays
import com.weldenor.redisconnectionlibrary.models.rules.ICommand
import com.weldenor.redisconnectionlibrary.models.rules.Rule
import com.weldenor.redisconnectionlibrary.models.rules.SchedulerTrigger
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange
import com.weldenor.redisconnectionlibrary.models.rules.command.ConditionCommand
import com.weldenor.redisconnectionlibrary.models.scenes.Scene

class AutomationConfig(val isNew: Boolean) {
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException. Every method
     * reads it, and the device-bound ones do so only once the device has been found.
     */
    lateinit var automationInterface: AutomationInterface
    /**
     * The geofencing methods act only when both this and automationInterface are Rule.
     */
    var secondAutomationInterface: AutomationInterface? = null //used for iftttGeofencing
    var conditionCommand: ConditionCommand? = null
    var deviceId: String? = null
    var delay: Int? = null
    var schedulerPosition: Int = 0
    var timeRange: TimeRange? = null
    var chosenDays: ChosenDays? = null
    var schedulerTrigger: SchedulerTrigger? = null
    var sonosRuleTriggerInfo: SonosRuleGroupingHandler.SonosRuleTriggerInfo = SonosRuleGroupingHandler.SonosRuleTriggerInfo.UNDEFINED

    /**
     * Writes only when automationInterface is a Scene; any other type returns without saving or
     * signalling anything.
     */
    fun addOrUpdateScene(commandsList: List<ICommand>) {
        if (automationInterface is Scene) {
            if (isNew) {
                AutomationUtils.saveScene(
                        automationInterface as Scene,
                        commandsList
                )
            } else {
                AutomationUtils.updateScene(
                        automationInterface as Scene,
                        commandsList
                )
            }
        }
    }

    fun removeIftttAutomation() {
        val device: Device? = IBAppHolder.getHAEngineController().getDeviceByID(deviceId)
        if (device != null) {
            if (automationInterface is Rule) {
                AutomationUtils.removeIftttFromDevice(
                        device,
                        automationInterface as Rule
                )
                AutomationUtils.saveDeviceRules(device)
            }
        }
    }

    /**
     * Only firstRule goes to cleanUpRuleRelatedKeys, and this happens before either rule is
     * removed. Both removals then share one saveDeviceRules call.
     */
    fun removeGeofencingIftttAutomation() {
        val device: Device? = IBAppHolder.getHAEngineController().getDeviceByID(deviceId)
        if (device != null) {
            if (automationInterface is Rule) {
                if (secondAutomationInterface is Rule) {
                    val firstRule = automationInterface as Rule
                    val secondRule = secondAutomationInterface as Rule
                    IBAppHolder.getHomeAddressController().cleanUpRuleRelatedKeys(firstRule)
                    AutomationUtils.removeIftttFromDevice(
                            device,
                            firstRule
                    )
                    AutomationUtils.removeIftttFromDevice(
                            device,
                            secondRule
                    )
                    AutomationUtils.saveDeviceRules(device)
                }
            }
        }
    }

    /**
     * AutomationUtils gets the result of copy() rather than the held rule, and its helpers save
     * themselves, so no saveDeviceRules call follows here.
     */
    fun saveIftttRule() {
        val device: Device? = IBAppHolder.getHAEngineController().getDeviceByID(deviceId)
        if (device != null) {
            if (automationInterface is Rule) {
                val ruleCopy = (automationInterface as Rule).copy()
                if (isNew) {
                    AutomationUtils.addAndSaveIfttt(
                            device,
                            ruleCopy as Rule
                    )
                } else {
                    AutomationUtils.updateAndSaveIfttt(
                            device,
                            ruleCopy as Rule
                    )
                }
            }
        }
    }

    /**
     * updateGlobalStateAndUsersPerRule runs on firstRule before the copy is taken, so whatever it
     * sets there is carried into the copy; the second rule is passed as held, not copied.
     */
    fun saveIftttGeofencingRules() {
        val device: Device? = IBAppHolder.getHAEngineController().getDeviceByID(deviceId)
        if (device != null) {
            if (automationInterface is Rule) {
                if (secondAutomationInterface is Rule) {
                    val firstRule = automationInterface as Rule
                    val secondRule = secondAutomationInterface as Rule
                    IBAppHolder.getHomeAddressController().updateGlobalStateAndUsersPerRule(firstRule)
                    val ruleCopy = firstRule.copy()
                    if (isNew) {
                        AutomationUtils.addIftttRule(device, ruleCopy as Rule)
                        AutomationUtils.addIftttRule(device, secondRule)
                        AutomationUtils.saveDeviceRules(device)
                    } else {
                        // The second rule is updated and the rules saved only if updating the
                        // first returns true. A false result leaves both unsaved, and the second
                        // call's result is ignored.
                        if (AutomationUtils.updateIftttRule(device, ruleCopy as Rule)) {
                            AutomationUtils.updateIftttRule(device, secondRule)
                            AutomationUtils.saveDeviceRules(device)
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes a separate AutomationConfig from copy(), so reassigning this object's fields
     * afterwards does not alter the one handed over.
     */
    fun addNewOrUpdateExistingScheduler() {
        val automationConfigCopy = copy()
        if (isNew) {
            AutomationUtils.saveNewScheduler(automationConfigCopy)
        } else {
            AutomationUtils.updateExistingScheduler(automationConfigCopy)
        }
    }

    /**
     * The new config keeps the same isNew, and null fields stay null because each copy step is
     * guarded by ?. or let.
     */
    fun copy(): AutomationConfig {
        val newConfig = AutomationConfig(isNew)
        newConfig.sonosRuleTriggerInfo = SonosRuleGroupingHandler.SonosRuleTriggerInfo.valueOf(this.sonosRuleTriggerInfo.toString())
        newConfig.schedulerPosition = this.schedulerPosition
        newConfig.timeRange = this.timeRange?.copy()
        newConfig.chosenDays = this.chosenDays?.copy()
        newConfig.deviceId = this.deviceId
        newConfig.delay = this.delay
        // Clones the condition by a JSON round trip: toJSON, then toString, then fromJSON, which
        // builds a new ConditionCommand.
        this.conditionCommand?.let {
            newConfig.conditionCommand = ConditionCommand.fromJSON(it.toJSON().toString())
        }
        newConfig.automationInterface = this.automationInterface.copy()
        newConfig.secondAutomationInterface = this.secondAutomationInterface?.copy()
        return newConfig
    }
}
