package com.weldenor.commonutilityandroid.apprating

/**
 * Negative review listener.
 */
interface NegativeReviewListener {
    /**
     * On negative rating listener. It is activated when star rating is considered as negative.
     *
     * @param currentRating current rating value
     */
    fun onNegativeReview(currentRating: Int)
}
