/*
 * Builds a PhaseMutationIf to RemoveUserInProgress whose condition holds only in LogInDone or
 * ConfigurationPresent.
 */
package com.dorvovex.internetbox.controller.nas

val RemoveUserPhaseMutation = { phase : NASLibraryController.Phase ->
    NASLibraryController.State.PhaseMutationIf(setOf(NASLibraryController.Phase.LogInDone, NASLibraryController.Phase.ConfigurationPresent).contains(phase)).to(NASLibraryController.Phase.RemoveUserInProgress)
}
