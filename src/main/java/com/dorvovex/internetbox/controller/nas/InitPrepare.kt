/*
 * Builds the phase mutation for initialization: the condition holds in Loaded, LogInDone or
 * ConfigurationPresent and is false in any other phase, and the target is LogInDone.
 */
package com.dorvovex.internetbox.controller.nas

import com.dorvovex.internetbox.controller.nas.NASLibraryController.Phase
import com.dorvovex.internetbox.controller.nas.NASLibraryController.State

internal object InitPrepare : (Phase) -> State.PhaseMutationIf by
        { State.PhaseMutationIf(it in setOf(Phase.Loaded, Phase.LogInDone, Phase.ConfigurationPresent)).to(Phase.LogInDone) }
