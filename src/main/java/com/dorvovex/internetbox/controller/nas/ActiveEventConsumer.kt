/*
 * Receives active events from an RxJava stream. Instead of calling the controller directly, it
 * pushes each event onto the State queue wrapped in an ActiveEventCallable.
 */
package com.dorvovex.internetbox.controller.nas

import com.dorvovex.internetbox.controller.nas.NASLibraryController.ActiveEvent
import com.dorvovex.internetbox.controller.nas.NASLibraryController.State

import io.reactivex.functions.Consumer

class ActiveEventConsumer<T>(val controller: NASLibraryController) : Consumer<ActiveEvent> {
    override fun accept(event: ActiveEvent) {
        State.push("active event", ActiveEventCallable(this, event))
    }
}
