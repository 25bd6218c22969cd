package com.dorvovex.internetbox.activities.speedtest

/**
 * What a speed test reports to its screen, from the start through each measured value to the end
 * or an error.
 */
sealed class SpeedTestEvents {
    data class TestStart(val isInternetSpeedTestAvailable: Boolean, val isWlanSpeedTestAvailable: Boolean) : SpeedTestEvents()
    data class Ping(val ping: Double) : SpeedTestEvents()
    data class InternetDownloadSpeed(val speed: Double) : SpeedTestEvents()
    data class InternetUploadSpeed(val speed: Double) : SpeedTestEvents()
    data class WlanDownloadSpeed(val speed: Double) : SpeedTestEvents()
    data class WlanUploadSpeed(val speed: Double) : SpeedTestEvents()
    data class TestCompleted(val shouldShowRecommendation: Boolean) : SpeedTestEvents()
    data class SpeedTestErrorString(val error: String?) : SpeedTestEvents()
    data class SpeedTestException(val exception: Throwable?) : SpeedTestEvents()
    object CriticalSpeedTestError : SpeedTestEvents()
}
