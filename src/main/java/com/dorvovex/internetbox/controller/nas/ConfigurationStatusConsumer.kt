/*
 * Turns each configuration status from an RxJava stream into a queued State call.
 * ConfigurationStatusPrepare sets the phase from the status. The success and error steps both
 * report that same status to the controller.
 */
package com.dorvovex.internetbox.controller.nas

import com.weldenor.commonclient.RemoteNAS

import io.reactivex.functions.Consumer

class ConfigurationStatusConsumer<T>(val controller: NASLibraryController) : Consumer<RemoteNAS.ConfigurationStatus> {
    override fun accept(status: RemoteNAS.ConfigurationStatus) {
        NASLibraryController.State.QueuedCall("configuration status")
            .onPrepare(ConfigurationStatusPrepare(status))
            .onSuccess(ConfigurationStatusSuccess(this, status))
            .onError(ConfigurationStatusError(this, status))
            .push()
    }
}
