/*
 * Builds a PhaseMutationIf back to LogInDone whose condition holds only when the phase is
 * ActivateInProgress. The activation callback uses it as its prepare step.
 */
package com.dorvovex.internetbox.controller.nas

import com.dorvovex.internetbox.controller.nas.NASLibraryController.Phase
import com.dorvovex.internetbox.controller.nas.NASLibraryController.State

object ActivateLanDevicePrepare : (Phase) -> State.PhaseMutationIf {

    override fun invoke(phase: Phase) =
        State.PhaseMutationIf(phase == Phase.ActivateInProgress)
            .to(Phase.LogInDone)

}
