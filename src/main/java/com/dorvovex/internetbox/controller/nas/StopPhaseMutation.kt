/*
 * Builds a PhaseMutationIf to Loaded whose condition holds only in LogInDone or
 * ConfigurationPresent.
 */
package com.dorvovex.internetbox.controller.nas

val StopPhaseMutation = { phase : NASLibraryController.Phase ->
    NASLibraryController.State.PhaseMutationIf(setOf(NASLibraryController.Phase.LogInDone, NASLibraryController.Phase.ConfigurationPresent).contains(phase)).to(NASLibraryController.Phase.Loaded)
}
