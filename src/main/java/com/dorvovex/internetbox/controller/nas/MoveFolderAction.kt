/*
 * Asks the controller's remote NAS to move a folder on the given device from one path to another;
 * the phase argument is ignored.
 */
package com.dorvovex.internetbox.controller.nas

import com.dorvovex.internetbox.controller.nas.NASLibraryController.Phase

internal class MoveFolderAction(
    val controller: NASLibraryController,
    private val deviceId: Int,
    private val from: String,
    private val to: String): (Phase) -> Unit {

    override fun invoke(it: Phase) {
        controller.remoteNAS.setMoveFolderCallback(MoveFolderCallbackHandler(this))
        controller.remoteNAS.moveFolder(deviceId, from, to)
    }

}
