/*
 * Adapts a no-argument action to a phase callback. It runs the action and ignores the phase passed
 * in.
 */
package com.dorvovex.internetbox.controller.nas

import com.dorvovex.internetbox.controller.nas.NASLibraryController.Phase

class PushCallbackLambda(private val callable: () -> Unit) : (Phase) -> Unit {
    override fun invoke(it: Phase) {
        callable.invoke()
    }
}
