/*
 * Exposes event observation and button-press checks through a longer-timeout variant of the NP
 * client. Two instances are created when the companion loads. Both observe calls go through the
 * authorized instance, and continueObserveEvents sends no event list, only the channel id.
 * checkButtonPressed uses the unauthorized instance.
 */
package com.dorvovex.internetbox.httpclient

import com.dorvovex.internetbox.http.requests.ButtonPressEventType
import com.dorvovex.internetbox.http.requests.ButtonPressedRequest
import com.dorvovex.internetbox.http.requests.NPEventsObserveRequest
import com.dorvovex.internetbox.http.responses.ButtonPressedResponse
import com.dorvovex.internetbox.httpclient.HttpConnectionData.REQUEST_TIMEOUT_NP_SUBSCRIPTION_CHANNEL_MS
import io.reactivex.Single
import okhttp3.ResponseBody

class NPSubscriptionChannelRetrofitAPIHelper private constructor(
    authorized: Boolean
) : NPClientRetrofitAPIHelper(authorized) {

    /**
     * Replaces the parent timeout with the subscription-channel value from HttpConnectionData, the
     * longest timeout defined there.
     */
    override fun getTimeout(): Int {
        return REQUEST_TIMEOUT_NP_SUBSCRIPTION_CHANNEL_MS
    }

    companion object {
        private val instance = NPSubscriptionChannelRetrofitAPIHelper(true)

        private val unauthorizedInstance = NPSubscriptionChannelRetrofitAPIHelper(false)

        fun startObserveEvents(events: List<String>?, channelId: Int): Single<ResponseBody> =
            instance.service.startObserveEvents(NPEventsObserveRequest(events, channelId))

        fun continueObserveEvents(channelId: Int): Single<ResponseBody> =
            instance.service.continueObserveEvents(NPEventsObserveRequest(null, channelId))

        /**
         * Only the event type's handlerName and the channel id are sent.
         */
        @JvmStatic
        fun checkButtonPressed(eventType: ButtonPressEventType, channelId: Int): Single<ButtonPressedResponse> =
            unauthorizedInstance.service.checkButtonPressed(ButtonPressedRequest(eventType.handlerName, channelId))
    }
}
