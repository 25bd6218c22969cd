/*
 * Builds the phase mutation for a login result, valid only in LogInInProgress. A status equal to
 * LoginResult.Success.value leads to LogInDone, and any other status leads back to Loaded.
 */
package com.dorvovex.internetbox.controller.nas

import com.dorvovex.internetbox.controller.nas.NASLibraryController.LoginResult
import com.dorvovex.internetbox.controller.nas.NASLibraryController.Phase
import com.dorvovex.internetbox.controller.nas.NASLibraryController.State

internal class LoginResultPrepare(private val status: Int) : (Phase) -> State.PhaseMutationIf by
{ State.PhaseMutationIf(it == Phase.LogInInProgress).to(if (status == LoginResult.Success.value) Phase.LogInDone else Phase.Loaded) }
