/*
 * Builds the phase mutation for a finished folder move: the condition holds only in
 * MoveFolderInProgress, and the target is ConfigurationPresent.
 */
package com.dorvovex.internetbox.controller.nas

import com.dorvovex.internetbox.controller.nas.NASLibraryController.Phase
import com.dorvovex.internetbox.controller.nas.NASLibraryController.State

internal object MoveFolderDonePrepare : (Phase) -> State.PhaseMutationIf by
    { State.PhaseMutationIf(it == Phase.MoveFolderInProgress).to(Phase.ConfigurationPresent) }
