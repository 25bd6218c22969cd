package com.dorvovex.internetbox.activities.wizards

import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI
import java.util.Date
import java.util.Observer

/**
 * Task for searching for the device
 */
open class SearchDeviceTask(protected val taskListener: TaskListener): KillableRunnableOnUI(SEARCH_DELAY) {

    interface TaskListener {
        /**
         * Checks if there is a connected device, if not repeat the job
         * @return true if device is connected, false otherwise
         */
        fun checkIfDeviceFound(): Boolean

        /**
         *  Force Pair connected devices if supported by feature
         */
        fun forcePairDevicesIfSupported()

        /**
         * Handles the not found device with timeout, passes message error
         */
        fun handleDeviceNotFound(reason: String?)

        /**
         * Check if feature supports Force Pairing Devices
         */
        fun isPairDeviceSupported(): Boolean

        /**
         * A null observer means nothing is registered with the HA engine while the task runs.
         */
        fun getHAEObserver(): Observer?
    }

    protected var startTime: Date? = null

    companion object {
        const val PAIR_TIMEOUT = 60000
        protected const val SEARCH_TIMEOUT = 10000
        protected const val SEARCH_DELAY = 1000L
    }

    /**
     * The value is in milliseconds and is compared against the time elapsed since startTime.
     */
    protected open fun getTimeout(): Int {
        return if (taskListener.isPairDeviceSupported()) PAIR_TIMEOUT else SEARCH_TIMEOUT
    }

    protected open fun repeatJob() {
        taskListener.forcePairDevicesIfSupported()
    }

    protected open fun initJob() {
        repeatJob()
    }

    override fun resetAndRun(delay: Long) {
        taskListener.getHAEObserver()?.let {
            IBAppHolder.getHAEngineController().addObserver(it)
        }

        // Resetting startTime here makes each run get a full timeout window.
        startTime = Date()

        initJob()

        super.resetAndRun(delay)
    }

    override fun doWork() {
        if (!taskListener.checkIfDeviceFound()) {
            handleNotPaired()
        }
    }

    /**
     * Nothing happens before resetAndRun has set startTime. Example: with a 10000 ms timeout and
     * 10500 ms elapsed, not-found is reported and there is no further repeat.
     */
    protected fun handleNotPaired() {
        startTime?.let {
            val timeDiff = Date().time - it.time
            if (timeDiff > getTimeout()) {
                // time is up - report that no device was found
                taskListener.handleDeviceNotFound(null)
            } else {
                // continue trying to pair the device
                repeatJob()
                // Schedules the next check, which is roughly SEARCH_DELAY, 1 s, later.
                repeat()
            }
        }
    }

    override fun kill() {
        // Removes the same observer that resetAndRun registered, so engine updates stop after the
        // task is killed.
        IBAppHolder.getHAEngineController().deleteObserver(taskListener.getHAEObserver())
        super.kill()
    }
}
