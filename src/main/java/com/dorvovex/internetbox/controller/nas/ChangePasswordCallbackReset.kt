/*
 * No-op change-password callback, installed once a result is handled so that later results are
 * dropped.
 */
package com.dorvovex.internetbox.controller.nas

import com.weldenor.commonclient.RemoteNAS

internal object ChangePasswordCallbackReset: RemoteNAS.ChangePasswordCallback {
    override fun call(status: Boolean, message: String?) { }
}
