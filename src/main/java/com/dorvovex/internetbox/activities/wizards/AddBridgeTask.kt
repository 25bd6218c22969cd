package com.dorvovex.internetbox.activities.wizards

/**
 * Task for handling the bridge adding
 */
open class AddBridgeTask(taskListener: AddBridgeTaskListener) : SearchDeviceTask(taskListener) {

    /**
     * Set by initJob and cleared on the first repeatJob, so the authorize message is sent once per
     * run, not every tick.
     */
    var addBridge = false

    interface AddBridgeTaskListener: SearchDeviceTask.TaskListener {
        /** HA Engine Sends "Authorize" message */
        fun addBridge()
        /** Clear the bridge adding state */
        fun clearAddingBridge()
        /** Handle If Device is paired, return if paired */
        fun handleIfPaired(): Boolean
    }

    override fun getTimeout(): Int {
        // Overrides the base timeouts: 60 s when pairing is supported, 30 s otherwise instead of
        // 10 s.
        return if (taskListener.isPairDeviceSupported()) PAIR_TIMEOUT else 30000
    }

    override fun initJob() {
        this.addBridge = true
        super.initJob()
    }

    override fun repeatJob() {
        if (addBridge) {
            addBridge = false
            (taskListener as AddBridgeTaskListener).addBridge()
        }
    }

    /**
     * Replaces the device check with the listener's pairing check; the timeout and retry logic
     * only runs while it reports not paired.
     */
    override fun doWork() {
        if (!(taskListener as AddBridgeTaskListener).handleIfPaired()) {
            handleNotPaired()
        }
    }

    override fun kill() {
        (taskListener as AddBridgeTaskListener).clearAddingBridge()
        super.kill()
    }

}
