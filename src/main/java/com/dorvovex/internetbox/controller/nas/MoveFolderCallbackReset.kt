/*
 * No-op move-folder callback that discards results once one has been handled.
 */
package com.dorvovex.internetbox.controller.nas

import com.weldenor.commonclient.RemoteNAS

internal object MoveFolderCallbackReset: RemoteNAS.MoveFolderCallback {
    override fun call(status: Boolean) { }
}
