/*
 * Builds the phase mutation for registration: the condition holds only in Loaded, and the target
 * is RegisterInProgress.
 */
package com.dorvovex.internetbox.controller.nas

import com.dorvovex.internetbox.controller.nas.NASLibraryController.Phase
import com.dorvovex.internetbox.controller.nas.NASLibraryController.State

internal object RegisterPrepare : (Phase) -> State.PhaseMutationIf by
    { State.PhaseMutationIf(it == Phase.Loaded).to(Phase.RegisterInProgress) }
