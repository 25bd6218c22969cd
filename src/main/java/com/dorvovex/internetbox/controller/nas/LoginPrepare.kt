/*
 * Builds the phase mutation for starting a login: the condition holds in Loaded, LogInDone or
 * ConfigurationPresent, and the target is LogInInProgress.
 */
package com.dorvovex.internetbox.controller.nas

import com.dorvovex.internetbox.controller.nas.NASLibraryController.Phase
import com.dorvovex.internetbox.controller.nas.NASLibraryController.State

internal object LoginPrepare : (Phase) -> State.PhaseMutationIf by
        { State.PhaseMutationIf(it in setOf(Phase.Loaded, Phase.LogInDone, Phase.ConfigurationPresent)).to(Phase.LogInInProgress) }
