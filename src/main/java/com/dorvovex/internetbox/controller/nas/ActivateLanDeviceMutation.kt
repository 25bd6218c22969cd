/*
 * Builds a PhaseMutationIf toward ActivateInProgress. Its condition holds only when the current
 * phase is LogInDone or ConfigurationPresent. For example, ChangePasswordInProgress gives a false
 * condition.
 */
package com.dorvovex.internetbox.controller.nas

import com.dorvovex.internetbox.controller.nas.NASLibraryController.Phase
import com.dorvovex.internetbox.controller.nas.NASLibraryController.State

object ActivateLanDeviceMutation : (Phase) -> State.PhaseMutationIf {

    override fun invoke(phase: Phase) =
        State.PhaseMutationIf(
            setOf(
                Phase.LogInDone,
                Phase.ConfigurationPresent
            ).contains(phase)
        ).to(Phase.ActivateInProgress)

}
