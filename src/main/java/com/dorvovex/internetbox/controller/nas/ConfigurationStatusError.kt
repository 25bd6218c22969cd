/*
 * Error step of the configuration-status call. It reports the status to the controller exactly as
 * the success step does, whatever the phase.
 */
package com.dorvovex.internetbox.controller.nas

import com.weldenor.commonclient.RemoteNAS

class ConfigurationStatusError(
    private val parent: ConfigurationStatusConsumer<*>,
    private val status: RemoteNAS.ConfigurationStatus
) : (NASLibraryController.Phase) -> Unit {

    override fun invoke(it: NASLibraryController.Phase) {
        parent.controller.configurationCallback(status)
    }

}
