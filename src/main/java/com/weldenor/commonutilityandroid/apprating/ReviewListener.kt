package com.weldenor.commonutilityandroid.apprating

/**
 * Review listener.
 */
interface ReviewListener {
    /**
     * On review listener. It is activated when star rating is not considered as negative.
     *
     * @param rating rating value
     */
    fun onReview(rating: Int)
}
