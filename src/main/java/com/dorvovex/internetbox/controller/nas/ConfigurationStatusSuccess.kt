/*
 * Success step of the configuration-status call. It forwards the status to the controller's
 * configurationCallback and ignores the phase.
 */
package com.dorvovex.internetbox.controller.nas

import com.weldenor.commonclient.RemoteNAS

class ConfigurationStatusSuccess(
    private val parent: ConfigurationStatusConsumer<*>,
    private val status: RemoteNAS.ConfigurationStatus
) : (NASLibraryController.Phase) -> Unit {

    override fun invoke(it: NASLibraryController.Phase) {
        parent.controller.configurationCallback(status)
    }

}
