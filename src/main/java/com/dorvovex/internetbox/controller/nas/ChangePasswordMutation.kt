/*
 * Builds a PhaseMutationIf toward ChangePasswordInProgress. Its condition holds only when the
 * current phase is LogInDone or ConfigurationPresent. Any other phase gives a false condition.
 */
package com.dorvovex.internetbox.controller.nas

import com.dorvovex.internetbox.controller.nas.NASLibraryController.Phase
import com.dorvovex.internetbox.controller.nas.NASLibraryController.State

object ChangePasswordMutation : (Phase) -> State.PhaseMutationIf {

    override fun invoke(phase: Phase) =
        State.PhaseMutationIf(
            setOf(
                Phase.LogInDone,
                Phase.ConfigurationPresent
            ).contains(phase)
        ).to(Phase.ChangePasswordInProgress)


}
