/*
 * Runs a network speed test screen that shows response time plus internet and WLAN download and
 * upload results as rows in a single recycler list. The view model sends events to one observer,
 * which routes each event to a handler. The start event builds the list and the result events fill
 * single rows. The completion event re-enables the button, and the error events show a dialog that
 * closes the screen. Row objects persist for the activity's lifetime and are changed in place.
 * Each change is followed by a full adapter refresh.
 */
package com.dorvovex.internetbox.activities.speedtest

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.BaseActivity
import com.dorvovex.internetbox.controller.homebox.HomeBoxController
import com.dorvovex.internetbox.model.AuthorizationType
import com.dorvovex.internetbox.model.internet.speedtest.SpeedTestButtonItem
import com.dorvovex.internetbox.model.internet.speedtest.SpeedTestHeaderItem
import com.dorvovex.internetbox.model.internet.speedtest.SpeedTestInfoItem
import com.dorvovex.internetbox.model.internet.speedtest.SpeedTestRecommendationItem
import com.dorvovex.internetbox.model.internet.speedtest.SpeedTestResultItem
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.views.lists.recycler.adapter.SpeedTestAdapter
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRecommendationCard
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.analytics.TrackState
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem
import com.weldenor.commonutilityandroid.recyclers.StickyFooterRecyclerItemDecoration

import java.util.Locale
import kotlin.math.abs

/**
 * Activity run Speed test.
 */
@TrackState(pathId = R.string.analytics_SpeedTest, stateLvl = 2)
class SpeedTestActivity : BaseActivity() {

    /**
     * Backing list for the recycler; rows are added, cleared and inserted here, and each change is
     * followed by adapter.notifyDataSetChanged().
     */
    private val items: ArrayList<AbstractRecyclerItem> = ArrayList()
    /**
     * Built once from items; the list is never handed to the adapter again, so later changes reach
     * the screen only through the notify calls.
     */
    private val adapter: AbstractRecyclerAdapter = SpeedTestAdapter(items)

    /**
     * Part separators go on rows that are followed by another row of the same section, and Full
     * goes on each section's last row (the upload rows).
     */
    private val responseTimeItem: SpeedTestResultItem by lazy {
        SpeedTestResultItem(getString(R.string.SpeedTestResponseTime), SpeedTestResultItem.SeparatorType.Part)
    }

    private val internetDownloadSpeedItem: SpeedTestResultItem by lazy {
        SpeedTestResultItem(getString(R.string.Download), SpeedTestResultItem.SeparatorType.Part)
    }

    private val internetUploadSpeedItem: SpeedTestResultItem by lazy {
        SpeedTestResultItem(getString(R.string.Upload), SpeedTestResultItem.SeparatorType.Full)
    }

    private val wlanDownloadSpeedItem: SpeedTestResultItem by lazy {
        SpeedTestResultItem(getString(R.string.Download), SpeedTestResultItem.SeparatorType.Part)
    }

    private val wlanUploadSpeedItem: SpeedTestResultItem by lazy {
        SpeedTestResultItem(getString(R.string.Upload), SpeedTestResultItem.SeparatorType.Full)
    }

    /**
     * The lambda refers to repeatButtonItem and speedTestViewModel but runs only on a click, so
     * both are set up by then. A click marks all five result rows as loading and disables the
     * button before starting a new test, so the button can't start a second test until
     * onTestCompleted re-enables it.
     */
    private val repeatButtonItem: SpeedTestButtonItem by lazy {
        SpeedTestButtonItem(getString(R.string.SpeedTestTesting), View.OnClickListener {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Start))
            responseTimeItem.isLoading = true
            internetDownloadSpeedItem.isLoading = true
            internetUploadSpeedItem.isLoading = true
            wlanDownloadSpeedItem.isLoading = true
            wlanUploadSpeedItem.isLoading = true
            repeatButtonItem.title = getString(R.string.SpeedTestTesting)
            repeatButtonItem.isEnabled = false
            adapter.notifyDataSetChanged()
            speedTestViewModel.startNewTest()
        })
    }


    /**
     * Assigned in onCreate; the button listener and observer depend on it being set first.
     */
    lateinit var speedTestViewModel: SpeedTestViewModel


    override fun setOnCreate(savedInstanceState: Bundle?) {
        super.setOnCreate(savedInstanceState)
        // Paired with setCustomExitTransition in finish, so entering and leaving use the custom
        // transitions.
        setCustomEnterTransition()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The findViewById call below needs the layout passed here to be set first.
        super.onCreate(savedInstanceState, R.layout.activity_speed_test)

        title = getString(R.string.SpeedTestTitle)

        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        val itemDecoration = StickyFooterRecyclerItemDecoration()
        recyclerView.addItemDecoration(itemDecoration)

        requiredAuthorization = AuthorizationType.NONE

        // ViewModelProvider returns the same view model across configuration changes, so a running
        // test survives recreation of the activity.
        speedTestViewModel = ViewModelProvider(this, SpeedTestViewModelFactory()).get(SpeedTestViewModel::class.java)
        // Observed with this activity as lifecycle owner, so events are delivered only while it is
        // active and stop once it is destroyed.
        speedTestViewModel.events.observe(this, observer)
    }

    /**
     * Although it is declared below onCreate, this property is initialized when the activity is
     * constructed, so it is set before onCreate registers it.
     */
    private val observer = Observer<SpeedTestEvents> { speedTestEvent ->
        when (speedTestEvent) {
            is SpeedTestEvents.TestStart -> {
                // The start event rebuilds the list from scratch, using the availability flags
                // carried by the event.
                prepareItems(speedTestEvent.isInternetSpeedTestAvailable, speedTestEvent.isWlanSpeedTestAvailable)
            }
            is SpeedTestEvents.Ping -> {
                showSpeedResult(responseTimeItem, speedTestEvent.ping, getString(R.string.speed_check_ms))
            }
            is SpeedTestEvents.InternetDownloadSpeed -> {
                showSpeedResult(internetDownloadSpeedItem, speedTestEvent.speed, getString(R.string.speed_check_mbps))
            }
            is SpeedTestEvents.InternetUploadSpeed -> {
                showSpeedResult(internetUploadSpeedItem, speedTestEvent.speed, getString(R.string.speed_check_mbps))
            }
            is SpeedTestEvents.WlanDownloadSpeed -> {
                showSpeedResult(wlanDownloadSpeedItem, speedTestEvent.speed, getString(R.string.speed_check_mbps))
            }
            is SpeedTestEvents.WlanUploadSpeed -> {
                showSpeedResult(wlanUploadSpeedItem, speedTestEvent.speed, getString(R.string.speed_check_mbps))
            }
            is SpeedTestEvents.TestCompleted -> {
                onTestCompleted(speedTestEvent.shouldShowRecommendation)
            }
            is SpeedTestEvents.SpeedTestErrorString -> {
                handleErrorMessage(speedTestEvent.error)
            }
            is SpeedTestEvents.SpeedTestException -> {
                handleExceptionMessage(speedTestEvent.exception)
            }
            is SpeedTestEvents.CriticalSpeedTestError -> {
                // Closes the screen directly, with no dialog, unlike the other error events.
                finish()
            }
        }
    }


    /**
     * Show all items when test starts.
     * @param internetSpeedTestAvailable Flag indicating if a test can be performed for the internet speed.
     * @param wlanSpeedTestAvailable Flag indicating if a test can be performed for the WLAN speed.
     */
    private fun prepareItems(internetSpeedTestAvailable: Boolean, wlanSpeedTestAvailable: Boolean) {
        // The result items are lazy single instances that are kept across tests. Clearing only
        // empties the list; their loading and text state carry over, and availability is set again below.
        items.clear()

        /** An item header for Internet Connection speed.  */
        val headerInternet = SpeedTestHeaderItem(getString(R.string.SpeedTestInternetConnectionSpeed),
                R.drawable.speed_test_image,
                View.OnClickListener {
                    // Tracks the tip view, then opens the explanation dialog for internet speed.
                    TrackingHelper.trackState(AppHolder.getString(R.string.analytics_InternetTestTip))
                    IBAppHolder.getDialogAPI().showInternetConnectionSpeedDialog()
                })

        /** An item header for WLAN Connection speed.  */
        val headerWlan = SpeedTestHeaderItem(getString(R.string.SpeedTestWlanSpeed), View.OnClickListener {
            TrackingHelper.trackState(AppHolder.getString(R.string.analytics_WlanTestTip))
            IBAppHolder.getDialogAPI().showWLANConnectionSpeedDialog()
        })

        // addItem skips entries already present (contains uses equals), so only the first
        // occurrence of each row fixes its place in the list.
        addItems(headerInternet, responseTimeItem, internetDownloadSpeedItem, internetUploadSpeedItem, headerWlan,
                wlanDownloadSpeedItem, wlanUploadSpeedItem)

        // Unavailable rows get a fixed text instead of a measured value; available rows keep
        // whatever text they already hold until a result event replaces it.
        if (!internetSpeedTestAvailable) {
            responseTimeItem.isAvailable = false
            responseTimeItem.resultText = getString(R.string.SpeedTestNotAvailable)
            internetDownloadSpeedItem.isAvailable = false
            internetDownloadSpeedItem.resultText = getString(R.string.SpeedTestNotAvailable)
            internetUploadSpeedItem.isAvailable = false
            internetUploadSpeedItem.resultText = getString(R.string.SpeedTestNotAvailable)
        } else {
            responseTimeItem.isAvailable = true
            internetDownloadSpeedItem.isAvailable = true
            internetUploadSpeedItem.isAvailable = true
        }

        if (!wlanSpeedTestAvailable) {
            wlanDownloadSpeedItem.isAvailable = false
            wlanDownloadSpeedItem.resultText = getString(R.string.SpeedTestNotAvailable)
            wlanUploadSpeedItem.isAvailable = false
            wlanUploadSpeedItem.resultText = getString(R.string.SpeedTestNotAvailable)
        } else {
            wlanDownloadSpeedItem.isAvailable = true
            wlanUploadSpeedItem.isAvailable = true
        }

        addItems(headerInternet, responseTimeItem, internetDownloadSpeedItem, internetUploadSpeedItem, headerWlan,
                wlanDownloadSpeedItem, wlanUploadSpeedItem)

        // One card per unavailable part; with both unavailable the recommendation row holds two
        // cards, internet first.
        val infoCards = ArrayList<RVRecommendationCard>(0)
        if (!internetSpeedTestAvailable) {
            TrackingHelper.trackState(R.string.analytics_InternetSpeedTestNotAvailable)
            infoCards.add(RVRecommendationCard.create(R.string.analytics_InternetSpeedTestNotAvailable,
                    R.color.interaction_orange,
                    getString(R.string.SpeedTestInformation),
                    getString(R.string.SpeedTestWanProblemDesc),
                    "",
                    "",
                    true))
        }
        if (!wlanSpeedTestAvailable) {
            TrackingHelper.trackState(R.string.analytics_WlanSpeedTestNotAvailable)
            infoCards.add(RVRecommendationCard.create(R.string.analytics_WlanSpeedTestNotAvailable,
                    R.color.interaction_orange,
                    getString(R.string.SpeedTestInformation),
                    getString(R.string.SpeedTestWlanInformation),
                    "",
                    "",
                    true))
        }
        // The recommendation row is added only when at least one part is unavailable, so a fully
        // available test shows no info cards here.
        if (infoCards.isNotEmpty()) {
            addItem(SpeedTestRecommendationItem(infoCards))
        }

        // When neither part can be tested, the button is offered right away for a retry. Otherwise
        // it stays disabled with the testing title until onTestCompleted re-enables it.
        if (!internetSpeedTestAvailable && !wlanSpeedTestAvailable) {
            repeatButtonItem.isEnabled = true
            repeatButtonItem.title = getString(R.string.SpeedTestRepeatTest)
        } else {
            repeatButtonItem.isEnabled = false
            repeatButtonItem.title = getString(R.string.SpeedTestTesting)
        }

        // Added last so it sits at the end of the list; onTestCompleted relies on this position to
        // insert above it.
        addItem(repeatButtonItem)

        adapter.notifyDataSetChanged()
    }

    private fun addItems(vararg items: AbstractRecyclerItem) {
        for (item in items) {
            addItem(item)
        }
    }

    private fun addItem(item: AbstractRecyclerItem) {
        // Dedup relies on equals, so the same row instance is never listed twice.
        if (!items.contains(item)) {
            items.add(item)
        }
    }

    @Suppress("SameParameterValue")
    private fun addItem(item: AbstractRecyclerItem, position: Int) {
        if (!items.contains(item)) {
            // Inserting at position shifts the item there and everything after it down by one.
            items.add(position, item)
        }
    }

    /**
     * Show a test result for single item.
     * @param item Speed item.
     * @param measuredValue Measured value, treated as 0 when missing.
     * @param speedUnitText Unit text shown after the value.
     */
    private fun showSpeedResult(item: SpeedTestResultItem, measuredValue: Double?, speedUnitText: String) {
        // abs then toInt truncates toward zero: 12.7 gives "12 ms", -3.4 gives "3 Mbps" and null
        // gives "0 Mbps". Locale.ROOT keeps the digits ASCII whatever the device locale is.
        val result = String.format(Locale.ROOT, "%d %s", abs(measuredValue ?: 0.0).toInt(), speedUnitText)
        item.resultText = result
        // Clearing the loading flag lets the row show resultText instead of its progress state.
        item.isLoading = false
        adapter.notifyDataSetChanged()
    }

    /**
     * Called on finish of test.
     * @param showRecommendation If true show recommendation.
     */
    private fun onTestCompleted(showRecommendation: Boolean) {
        // Re-enables the button that the click listener or prepareItems disabled, now offering a
        // repeat.
        repeatButtonItem.title = getString(R.string.SpeedTestRepeatTest)
        repeatButtonItem.isEnabled = true

        if (showRecommendation) {
            // A new info row is created on each call. The list is cleared by prepareItems when the
            // next test starts.
            val infoItem = SpeedTestInfoItem(
                    getString(R.string.SpeedTestRecommendation),
                    getString(R.string.SpeedTestWlanRecommendation),
                    getString(R.string.SpeedTestGoToWlanTest),
                    R.color.jade_green,
                    View.OnClickListener {
                        AnalyticsAction.build(R.string.analytics_GoToWLANTest).send()
                        // Opens the WLAN test from the recommendation row, passing this activity
                        // as the context for opening it.
                        HomeBoxController.getInstance().openHomeBoxWlanTest(this@SpeedTestActivity)
                    })
            // Inserts at the button's index so the info row appears just above the button. This
            // needs the button to be in items, as prepareItems ensures; otherwise indexOf gives -1
            // and the insert throws.
            addItem(infoItem, items.indexOf(repeatButtonItem))
        }

        adapter.notifyDataSetChanged()
    }

    /**
     * Show an error dialog on exception.
     * @param t Exception with error message.
     */
    private fun handleExceptionMessage(t: Throwable?) {
        // Every exception maps to the same generic speed-check message, and the throwable itself
        // is only logged.
        showModelLoadingError(R.string.speed_check_error, t)
    }

    /**
     * Show an error dialog.
     * @param stringError Error code string.
     */
    private fun handleErrorMessage(stringError: String?) {
        // Only the exact code "ANOTHER_TEST_IN_PROGRESS" gets its own message. Null and any other
        // string fall back to the generic error, with nothing logged.
        if (stringError != null && stringError == "ANOTHER_TEST_IN_PROGRESS") {
            showModelLoadingError(R.string.SpeedTestAlreadyRunning, null)
        } else {
            handleExceptionMessage(null)
        }
    }

    /**
     * Logs the throwable if present and shows a loading error dialog that closes the activity.
     */
    private fun showModelLoadingError(messageId: Int, t: Throwable?) {
        if (t != null) {
            Log.e(this, t)
        }
        // The dialog's callback finishes the activity, so every error path that reaches here ends
        // the screen once the notice is dismissed.
        IBAppHolder.getDialogAPI().showModelLoadingNotice(messageId) { finish() }
    }


    override fun finish() {
        super.finish()
        // Runs after super.finish so the custom exit transition replaces the default one. This
        // covers every path that closes the screen, including the error dialogs and critical
        // errors.
        setCustomExitTransition()
    }
}
