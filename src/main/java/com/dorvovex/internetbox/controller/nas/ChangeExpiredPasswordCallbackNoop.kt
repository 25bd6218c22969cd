/*
 * Expired-password callback that ignores every status; it is installed after a reply has been
 * handled.
 */
package com.dorvovex.internetbox.controller.nas

import com.weldenor.commonclient.RemoteNAS

object ChangeExpiredPasswordCallbackNoop : RemoteNAS.ChangeExpiredPasswordCallback {
    override fun call(status: Boolean) {}
}
