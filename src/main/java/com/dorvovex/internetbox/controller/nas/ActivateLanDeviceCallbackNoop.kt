/*
 * Activation callback that ignores every status; it is installed once a reply has been handled.
 */
package com.dorvovex.internetbox.controller.nas

import com.weldenor.commonclient.RemoteNAS

object ActivateLanDeviceCallbackNoop : RemoteNAS.ActivateLanDeviceCallback {
    override fun call(status: Int) {}
}
