/*
 * Phase function that ignores its input and always returns the phase it was built with.
 */
package com.dorvovex.internetbox.controller.nas

import com.dorvovex.internetbox.controller.nas.NASLibraryController.Phase

class ConstantPhase(private val phase: Phase) : (Phase) -> Phase {
    override fun invoke(it: Phase): Phase = phase
}
