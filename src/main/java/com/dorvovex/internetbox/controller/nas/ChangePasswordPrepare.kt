/*
 * Builds the phase mutation for a password-change result: the condition holds only in
 * ChangePasswordInProgress, and the target is LogInDone.
 */
package com.dorvovex.internetbox.controller.nas

import com.dorvovex.internetbox.controller.nas.NASLibraryController.Phase
import com.dorvovex.internetbox.controller.nas.NASLibraryController.State

internal object ChangePasswordPrepare : (Phase) -> State.PhaseMutationIf by
    { State.PhaseMutationIf(it == Phase.ChangePasswordInProgress).to(Phase.LogInDone) }
