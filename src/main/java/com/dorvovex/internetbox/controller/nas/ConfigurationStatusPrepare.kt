/*
 * Builds a phase mutation whose target depends on both the current phase and the received
 * configuration status.
 */
package com.dorvovex.internetbox.controller.nas

import com.weldenor.commonclient.RemoteNAS

class ConfigurationStatusPrepare(
    private val status: RemoteNAS.ConfigurationStatus
) :
    (NASLibraryController.Phase) -> NASLibraryController.State.PhaseMutationIf {
    override fun invoke(it: NASLibraryController.Phase): NASLibraryController.State.PhaseMutationIf {
        // The condition is fixed to true, so the phase is chosen entirely inside the target
        // function.
        return NASLibraryController.State.PhaseMutationIf(
            true
        ).to {
            // Only configuration-related phases are settled by the status; others stay unchanged
            if (setOf(
                    NASLibraryController.Phase.ConfigurationPresent,
                    NASLibraryController.Phase.LogInDone
                ).contains(it)
            ) {
                // For example, LogInDone with Success becomes ConfigurationPresent.
                // ConfigurationPresent with any status other than Success drops back to LogInDone.
                if (status == RemoteNAS.ConfigurationStatus.Success) NASLibraryController.Phase.ConfigurationPresent
                else NASLibraryController.Phase.LogInDone
            } else {
                it
            }
        }
    }

}
