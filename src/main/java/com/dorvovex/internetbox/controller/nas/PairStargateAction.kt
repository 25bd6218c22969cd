/*
 * Pairs with a Stargate at the given IP using the stored credentials and reports the outcome to
 * the controller through PairStargateForwarder.
 */
package com.dorvovex.internetbox.controller.nas

import com.weldenor.commonclient.RemoteNAS

internal class PairStargateAction(
    val controller: NASLibraryController,
    private val ip: String,
    private val username: String,
    private val password: String): () -> Unit {

    override fun invoke() {
        RemoteNAS.pairStargate(ip, username, password, PairStargateForwarder(this))
    }
}
