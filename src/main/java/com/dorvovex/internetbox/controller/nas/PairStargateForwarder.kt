/*
 * Passes a pairing result, a nullable PairStatus and a nullable MAC address, straight to the
 * controller.
 */
package com.dorvovex.internetbox.controller.nas

import com.weldenor.commonclient.RemoteNAS

internal class PairStargateForwarder(
    private val action: PairStargateAction): RemoteNAS.PairStargateCallback {

    override fun call(status: RemoteNAS.PairStatus?, mac: String?) {
        action.controller.pairStargateCallback(status, mac)
    }
}
