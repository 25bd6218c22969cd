/*
 * Configures an InternetSpeedTester from the application's provider settings and exposes one speed
 * test run as an Observable of SpeedTestEvents. startNewTest observes the events of the
 * SpeedCheckHandler that the tester is built with, starts the tester when subscribed, and folds
 * each measurement into an InternetTestResult. It emits TestCompleted once CompletionManager has
 * seen every download and upload result the enabled tests require. The tester is built lazily on
 * first use, so its addresses reflect applicationHolder at that moment, while the availability
 * flags are read again on each access. CompletionManager is shared across runs and reset when a
 * run is subscribed and when it completes.
 */
package com.dorvovex.internetbox.activities.speedtest.usecase

import com.dorvovex.internetbox.activities.speedtest.SpeedTestEvents
import com.dorvovex.internetbox.appdata.AppDataManager
import com.dorvovex.internetbox.controller.nas.PairNASController
import com.dorvovex.internetbox.httpclient.HttpConnectionData
import com.dorvovex.internetbox.injection.singleton.ApplicationHolder
import com.dorvovex.speedtestlibrary.InternetSpeedTester
import com.dorvovex.speedtestlibrary.enums.TestMode
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.log.SimpleLogAppenderImpl

import io.reactivex.Observable

import java.net.URISyntaxException

/**
 * A class for the speedtest flow
 */
class SpeedTester(private val applicationHolder: ApplicationHolder,
                  private val nasController: PairNASController) {
    companion object {
        //local config
        private const val LOCAL_UPLOAD_DURATION: Int = 5000
        private const val LOCAL_DOWNLOAD_DURATION: Int = 5000
        private const val LOCAL_TEST_PERIOD: Int = 100
        private const val LOCAL_SEND_LAN_RESULT_FIELD: Boolean = false
        private val LOCAL_BROADCOM_TEST_METHOD: InternetSpeedTester.BroadcomTestMethod = InternetSpeedTester
                .BroadcomTestMethod.SEND
        private const val LOCAL_TEST_ALGORITHM: String = "rxrate"
        private const val LOCAL_LOSS_PERCENTAGE: Int = 5
        private const val LOCAL_PACKET_LENGTH: Int = 1460
        private const val LOCAL_STOP_WHEN_CONVERGED: Boolean = false
        private const val LOCAL_MAX_SPEED_KBPS: Int = 1000000
        private const val LOCAL_SPEEDSVC_PORT_OFFSET = 0

        //internet config
        private const val INTERNET_SPEED_THRESHOLD: Double = 0.9
        private const val NOMINAL_INTERNET_SPEED: Int = 300
        private const val NOMINAL_WLAN_SPEED: Int = 50

        private const val BASE_URL: String = "http://%s:%s"

        private const val DEFAULT_SPEED_CHECK_CLIENT_PORT: String = "57337"
    }

    /**
     * Built once per SpeedTester; later changes to remote access or provider settings do not
     * reconfigure an already created tester.
     */
    private val tester: InternetSpeedTester by lazy { setupTester() }

    /**
     * The same handler instance is passed to the tester's constructor and observed in
     * startNewTest, which ties the tester's output to the returned stream.
     */
    private val speedCheckHandler: SpeedCheckHandler by lazy { SpeedCheckHandler() }
    /**
     * State is shared across calls to startNewTest; it is cleared when a test starts and on
     * completion.
     */
    private var completionManager: CompletionManager = CompletionManager()


    private fun setupTester(): InternetSpeedTester {
        val wanBasePort: String
        var wanTestBaseURI: String
        // Holds the LAN test address, logged as "lanBaseURI"; it stays null under remote access or
        // when the WLAN test is unavailable, and is passed to the tester as is.
        var wanBaseURI: String? = null
        val baseHost: String
        val isRemoteAccess = applicationHolder.isRemoteAccess
        if (isRemoteAccess) {
            baseHost = "127.0.0.1"
            // on remote access the test runs against localhost on the NAS controller's port
            wanBasePort = nasController.devicePort.toString()
            wanTestBaseURI = baseHost
        } else {
            val apUrl = HttpConnectionData.getApUrl()
            val npUrl = HttpConnectionData.npUrl
            // The paired provider's flag decides whether the WAN test targets the AP URL or the NP
            // URL; a missing paired provider counts as false and selects the NP URL.
            wanTestBaseURI = if (isSpeedTestWanLocatedOnAp) apUrl else npUrl
            wanBasePort = speedTestWanTestPort
            if (wlanSpeedTestAvailable) {
                baseHost = if (isSpeedTestLanLocatedOnAp) apUrl else npUrl
                // Built as host:port without going through BASE_URL.
                wanBaseURI = "$baseHost:${speedTestLanTestPort}"
            }
        }
        wanTestBaseURI = String.format(BASE_URL, wanTestBaseURI, wanBasePort)
        Log.d(this, "wanBaseURI", wanTestBaseURI, "lanBaseURI", wanBaseURI, AppDataManager.getInstance().provider)
        val tester = InternetSpeedTester(speedCheckHandler,
                                         wanTestBaseURI,
                                         wanBaseURI,
                                         isRemoteAccess)
        // The LAN timing, type, Broadcom and speed cap settings are only applied when the WLAN
        // test is available; otherwise none of these setters are called.
        if (wlanSpeedTestAvailable) {
            tester.apply {
                setSpeedTestDownloadDuration(LOCAL_DOWNLOAD_DURATION)
                setSpeedTestUploadDuration(LOCAL_UPLOAD_DURATION)
                setSpeedTestDownloadPeriod(LOCAL_TEST_PERIOD)
                setSpeedTestUploadPeriod(LOCAL_TEST_PERIOD)
                setSpeedTestType(if (isSpeedTestIsUdpLanTestType)
                    InternetSpeedTester.TestType.BCM else InternetSpeedTester.TestType.WELDENOR)
                // Only set when both the internet and the WLAN test are enabled.
                if (internetSpeedAvailable) {
                    setSpeedTestSendLanResultField(LOCAL_SEND_LAN_RESULT_FIELD)
                }
                setSpeedTestBroadcomParams(LOCAL_DOWNLOAD_DURATION,
                                           LOCAL_UPLOAD_DURATION,
                                           LOCAL_LOSS_PERCENTAGE,
                                           LOCAL_PACKET_LENGTH,
                                           LOCAL_STOP_WHEN_CONVERGED,
                                           LOCAL_SPEEDSVC_PORT_OFFSET,
                                           LOCAL_BROADCOM_TEST_METHOD,
                                           LOCAL_TEST_ALGORITHM)
                setSpeedTestMaxSpeedKbps(LOCAL_MAX_SPEED_KBPS)
            }
            // The logging callback is installed through a static setter and only inside the WLAN
            // branch, so debug builds without the WLAN test get no logging callback here.
            if (applicationHolder.isDebug) {
                InternetSpeedTester.setLoggingCallback(SimpleLogAppenderImpl(), applicationHolder.speedTestLogLevel)
            }
        }
        return tester
    }

    fun startNewTest(): Observable<SpeedTestEvents> {
        return speedCheckHandler
                .observeEvents()
                .doOnSubscribe {
                    completionManager.clear()
                    if (internetSpeedAvailable && wlanSpeedTestAvailable) {
                        tester.startTest(TestMode.regular)
                    } else if (internetSpeedAvailable) {
                        tester.startTest(TestMode.remote)
                    } else if (wlanSpeedTestAvailable) {
                        tester.startTest(TestMode.local)
                    }
                }
                .onErrorReturn { error ->
                    return@onErrorReturn if (error is URISyntaxException) {
                        SpeedTestEvents.CriticalSpeedTestError
                    } else {
                        SpeedTestEvents.SpeedTestException(error)
                    }
                }
                .scan(Pair<SpeedTestEvents, InternetTestResult>(
                        SpeedTestEvents.TestStart(internetSpeedAvailable, wlanSpeedTestAvailable),
                        InternetTestResult(internetSpeedAvailable, wlanSpeedTestAvailable))
                ) { prev, state ->

                    val result = prev.second
                    // Called for every event after the seed, so the completion flags track what
                    // the accumulator has seen; the seed itself is never marked.
                    completionManager.markResponse(state)
                    when (state) {
                        is SpeedTestEvents.Ping -> {
                            // Each case copies the running result with one field replaced; for
                            // example Ping(12.0) then InternetDownloadSpeed(80.0) yields ping 12.0
                            // and internetDownloadSpeed 80.0, with the other speeds still 0.0.
                            return@scan Pair(state, result.copy(ping = state.ping))
                        }
                        is SpeedTestEvents.InternetDownloadSpeed -> {
                            return@scan Pair(state, result.copy(internetDownloadSpeed = state.speed))
                        }
                        is SpeedTestEvents.InternetUploadSpeed -> {
                            return@scan Pair(state, result.copy(internetUploadSpeed = state.speed))
                        }
                        is SpeedTestEvents.WlanDownloadSpeed -> {
                            return@scan Pair(state, result.copy(wlanDownloadSpeed = state.speed))
                        }
                        is SpeedTestEvents.WlanUploadSpeed -> {
                            return@scan Pair(state, result.copy(wlanUploadSpeed = state.speed))
                        }
                        else -> return@scan Pair(state, result)
                    }
                }
                .concatMap { (state, result) ->
                    if (completionManager.canComplete(internetSpeedAvailable, wlanSpeedTestAvailable)) {
                        // Reset here so that any further result events in the same run do not
                        // trigger a second completion.
                        completionManager.clear()
                        if (internetSpeedAvailable && wlanSpeedTestAvailable) {
                            // The WLAN results are reported back to the tester only in regular
                            // mode, using the same test type chosen in setupTester.
                            tester.sendTestLANResult(result.wlanDownloadSpeed,
                                                     result.wlanUploadSpeed,
                                                     if (isSpeedTestIsUdpLanTestType)
                                                         InternetSpeedTester.TestType.BCM
                                                     else InternetSpeedTester.TestType.WELDENOR)
                        }
                        Observable.fromArray(state,
                                             SpeedTestEvents.TestCompleted(shouldShowRecommendation(result)))
                    } else {
                        Observable.just(state)
                    }
                }
                .takeUntil { it is SpeedTestEvents.TestCompleted }
    }

    fun abortTest() {
        // Touching tester creates it through setupTester if no test has run yet.
        tester.abortTest()
    }

    /**
     * Checking if 'wifi change' suggestion must be displayed to customer.
     * Only applies when the paired Internet-Box is on Wi-Fi. There are two case scenarios
     * First case scenario:
     * Download or upload speed of Wan is under 300 and the Wlan speed
     * is more than 10% below that Wan speed.
     * Second case scenario:
     * Download or upload speed of Wan is above 300 and the Wlan speed
     * is slower than 50.
     * @param result test result object
     * @return true if "Wi-Fi change suggestion" must be shown, false otherwise.
     */
    private fun shouldShowRecommendation(result: InternetTestResult): Boolean {
        // Example: internet download 200 with WLAN download 170 meets the first case because 170
        // is below 200 × 0.9 = 180. Internet upload 400 with WLAN upload 40 meets the second case.
        // A WAN speed of exactly 300 meets neither case because both comparisons are strict.
        if (result.internetSpeedAvailable && result.wlanSpeedTestAvailable) {
            // First case scenario
            val firstCaseScenarioPassed =
                    (result.internetDownloadSpeed < NOMINAL_INTERNET_SPEED
                            && (result.wlanDownloadSpeed < result.internetDownloadSpeed * INTERNET_SPEED_THRESHOLD))
                            ||
                            (result.internetUploadSpeed < NOMINAL_INTERNET_SPEED
                                    && (result.wlanUploadSpeed < result.internetUploadSpeed * INTERNET_SPEED_THRESHOLD))

            // Second case scenario
            val secondCaseScenarioPassed =
                    (result.internetDownloadSpeed > NOMINAL_INTERNET_SPEED
                            && result.wlanDownloadSpeed < NOMINAL_WLAN_SPEED)
                            ||
                            (result.internetUploadSpeed > NOMINAL_INTERNET_SPEED
                                    && result.wlanUploadSpeed < NOMINAL_WLAN_SPEED)

            // Even when a case matches, the result is false unless the paired Internet-Box is on
            // Wi-Fi.
            return applicationHolder.isPairedInternetBoxWifi
                    && (firstCaseScenarioPassed || secondCaseScenarioPassed)
        }
        // Show only for cases where speed tests are performed from both local side and remote side
        // otherwise return false
        return false
    }

    /**
     * Tracks which of the four directional results have arrived. Repeated results leave a flag
     * true, and the flags are reset only by clear().
     */
    private class CompletionManager {
        private var internetDownloadDone = false
        private var internetUploadDone = false
        private var wlanDownloadDone = false
        private var wlanUploadDone = false
        fun markResponse(response: SpeedTestEvents) {
            when (response) {
                is SpeedTestEvents.WlanDownloadSpeed -> {
                    wlanDownloadDone = true
                }
                is SpeedTestEvents.WlanUploadSpeed -> {
                    wlanUploadDone = true
                }
                is SpeedTestEvents.InternetDownloadSpeed -> {
                    internetDownloadDone = true
                }
                is SpeedTestEvents.InternetUploadSpeed -> {
                    internetUploadDone = true
                }
                else -> {
                }
            }
        }

        fun clear() {
            internetDownloadDone = false
            internetUploadDone = false
            wlanDownloadDone = false
            wlanUploadDone = false
        }

        fun isInternetTestPerformed() = internetDownloadDone && internetUploadDone

        fun isWLANTestPerformed() = wlanDownloadDone && wlanUploadDone

        /**
         * With neither test available this is always false, so no TestCompleted is produced.
         */
        fun canComplete(internetSpeedTestAvailable: Boolean, wlanTestAvailable: Boolean): Boolean {
            return when {
                internetSpeedTestAvailable && wlanTestAvailable ->
                    isInternetTestPerformed() && isWLANTestPerformed()
                internetSpeedTestAvailable -> {
                    isInternetTestPerformed()
                }
                wlanTestAvailable -> {
                    isWLANTestPerformed()
                }
                else -> false
            }
        }
    }

    /**
     * Under remote access the paired provider decides, otherwise the internet provider does; a
     * null provider or a null flag counts as unavailable.
     */
    private val internetSpeedAvailable: Boolean
        get() = if (applicationHolder.isRemoteAccess)
            applicationHolder.pairedProvider?.isSpeedTestWanTestEnabled == true
        else applicationHolder.internetProvider?.isSpeedTestWanTestEnabled == true

    /**
     * Never true under remote access, so a remote run can only use remote mode or start no test.
     */
    private val wlanSpeedTestAvailable: Boolean
        get() = applicationHolder.internetProvider?.isSpeedTestLanTestEnabled == true && !applicationHolder.isRemoteAccess

    private val isSpeedTestIsUdpLanTestType: Boolean
        get() = applicationHolder.internetProvider?.isSpeedTestIsUdpLanTestType == true

    private val isSpeedTestLanLocatedOnAp: Boolean
        get() = applicationHolder.pairedProvider?.isSpeedTestLanLocatedOnAp == true

    private val isSpeedTestWanLocatedOnAp: Boolean
        get() = applicationHolder.pairedProvider?.isSpeedTestWanLocatedOnAp == true

    /**
     * Falls back to "7000" when there is no paired provider or it gives no port.
     */
    private val speedTestLanTestPort: String
        get() {
            val speedTestLanTestPort = applicationHolder.pairedProvider?.speedTestLanTestPort
            return speedTestLanTestPort ?: "7000"
        }

    /**
     * Falls back to DEFAULT_SPEED_CHECK_CLIENT_PORT under the same conditions.
     */
    private val speedTestWanTestPort: String
        get() {
            val testPort = applicationHolder.pairedProvider?.speedTestWanTestPort
            return testPort ?: DEFAULT_SPEED_CHECK_CLIENT_PORT
        }

    /**
     * Accumulated results of a speed test run; measured values stay 0 until their result arrives.
     * Note : Data related to Wlan network may be defaulted to 0 if WLAN speed test is not available
     *
     * @param ping ping result.
     * @param internetDownloadSpeed internet download speed.
     * @param internetUploadSpeed internet upload speed.
     * @param wlanDownloadSpeed optional depends if WLAN speed test is available.
     * @param wlanUploadSpeed optional depends if WLAN speed test is available.
     */
    data class InternetTestResult(val internetSpeedAvailable: Boolean,
                                  val wlanSpeedTestAvailable: Boolean,
                                  val ping: Double = 0.0,
                                  val internetDownloadSpeed: Double = 0.0,
                                  val internetUploadSpeed: Double = 0.0,
                                  val wlanDownloadSpeed: Double = 0.0,
                                  val wlanUploadSpeed: Double = 0.0)
}
