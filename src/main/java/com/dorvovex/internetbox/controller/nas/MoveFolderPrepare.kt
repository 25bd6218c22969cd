/*
 * Builds the phase mutation for starting a folder move: the condition holds only in
 * ConfigurationPresent, and the target is MoveFolderInProgress.
 */
package com.dorvovex.internetbox.controller.nas

import com.dorvovex.internetbox.controller.nas.NASLibraryController.Phase
import com.dorvovex.internetbox.controller.nas.NASLibraryController.State

internal object MoveFolderPrepare : (Phase) -> State.PhaseMutationIf by
    { State.PhaseMutationIf(it == Phase.ConfigurationPresent).to(Phase.MoveFolderInProgress) }
