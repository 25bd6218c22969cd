/*
 * A requirement check that holds only when isPairedInternetBoxWifi is true, the Redis connection
 * is not local, and the NAS controller is unavailable while reporting a connection problem or a
 * communication error.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import com.dorvovex.internetbox.controller.nas.PairNASController;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.redisconnectionlibrary.redis.RedisConnection;

public class RequirementRedisConnectedByNASOrLocalState extends RequirementNASConnectedState {
    public RequirementRedisConnectedByNASOrLocalState(RequiredViewInterface requiredViewInterface) {
        super(requiredViewInterface);
    }

    @Override
    protected boolean checkRequirement() {
        boolean redisInitialized = RedisConnection.isInitialized();
        // If Redis is not initialized, getInstance is never reached and the connection counts as
        // not local, so the requirement can still be met.
        boolean localConnection = redisInitialized && !RedisConnection.getInstance().isRemote();
        PairNASController nasController = IBAppHolder.getNASController();
        return IBAppHolder.getApp().isPairedInternetBoxWifi() && !localConnection && !nasController.isAvailable() &&
                (nasController.isConnectionProblemDetected() || nasController.isCommunicationError());
    }
}
