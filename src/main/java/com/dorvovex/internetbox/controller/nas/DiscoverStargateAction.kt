/*
 * Starts Stargate discovery through the remote NAS library and routes the result back to the
 * controller through a forwarder.
 */
package com.dorvovex.internetbox.controller.nas

import com.dorvovex.internetbox.httpclient.HttpConnectionData
import com.weldenor.commonclient.RemoteNAS

internal class DiscoverStargateAction(val controller: NASLibraryController): () -> Unit {
    override fun invoke() {
        // The AP domain address is used on a Stargate-type network, and the NP domain address
        // otherwise.
        val ip = if (controller.app.isStargateTypeNetwork())
            HttpConnectionData.apDomainAddress
        else
            HttpConnectionData.npDomainAddress

        RemoteNAS.discoverStargate(ip, DiscoverStargateForwarder(this))
    }
}
