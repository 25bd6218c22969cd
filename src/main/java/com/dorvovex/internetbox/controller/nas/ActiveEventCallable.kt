/*
 * Runs one queued active event by passing its status and device to the controller's
 * activeCallback.
 */
package com.dorvovex.internetbox.controller.nas

import com.dorvovex.internetbox.controller.nas.NASLibraryController.ActiveEvent

class ActiveEventCallable(
    private val parent: ActiveEventConsumer<*>,
    private val event: ActiveEvent
) : () -> Unit {

    override fun invoke() {
        parent.controller.activeCallback(
            event.status, event.device
        )
    }
}
