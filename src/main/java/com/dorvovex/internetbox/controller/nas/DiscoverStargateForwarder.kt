/*
 * Adapter that passes a Stargate discovery result unchanged to the controller: a status flag plus
 * the AP and NP addresses, either of which may be null.
 */
package com.dorvovex.internetbox.controller.nas

import com.weldenor.commonclient.RemoteNAS

internal class DiscoverStargateForwarder(
    private val action: DiscoverStargateAction): RemoteNAS.DiscoverStargateCallback {

    override fun call(status: Boolean, ipAp: String?, ipNp: String?) {
        action.controller.discoverStargateCallback(status, ipAp, ipNp)
    }
}
