/*
 * No-op login callback, installed once a result is handled so that later results are dropped.
 */
package com.dorvovex.internetbox.controller.nas

import com.weldenor.commonclient.RemoteNAS

internal object LoginCallbackReset: RemoteNAS.LoginCallback {
    override fun call(status: Int, rememberMeCookie: String?) { }
}
