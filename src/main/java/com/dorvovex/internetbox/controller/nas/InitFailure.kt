/*
 * Failure handler for initialization that throws IllegalStateException naming the phase it
 * receives.
 */
package com.dorvovex.internetbox.controller.nas

import com.dorvovex.internetbox.controller.nas.NASLibraryController.Phase

internal object InitFailure : (Phase) -> Unit by { throw IllegalStateException("cannot initialize: phase: $it") }
