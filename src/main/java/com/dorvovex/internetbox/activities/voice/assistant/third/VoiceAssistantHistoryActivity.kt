/*
 * Shows a device's voice assistant history as a list grouped by day, loaded a page at a time, and
 * lets the user delete single turns or the whole history. Each resume requests the page at offset
 * 0 from the server. onLoadHistorySuccess flattens and sorts the turns and appends a header, day
 * labels and turn rows to the shared items list, which the adapter wraps. The scroll listener asks
 * for later pages while the last page was full. The headerItems map keeps one label per day with a
 * turn count, so deleting the last turn of a day also removes its label. The Edit/Done action bar
 * button switches edit mode, which slides the delete-all button in or out and flags every turn
 * row.
 */
package com.dorvovex.internetbox.activities.voice.assistant.third

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.BaseActivity
import com.dorvovex.internetbox.adapters.decorators.RowSpaceItemDecoration
import com.dorvovex.internetbox.adapters.listeners.EndlessScrollListener
import com.dorvovex.internetbox.dialog.utils.DialogInterface
import com.dorvovex.internetbox.dialog.utils.DialogListener
import com.dorvovex.internetbox.http.responses.VoiceAssistantHistoryResponse
import com.dorvovex.internetbox.httpclient.VoiceAssistantRetrofitHelper
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.views.device_settings.DeviceToolbar
import com.dorvovex.internetbox.views.home.voice_assistant.VoiceAssistantHistoryAdapter
import com.dorvovex.internetbox.views.home.voice_assistant.VoiceAssistantHistoryAdapter.DateLabelItem
import com.dorvovex.internetbox.views.home.voice_assistant.VoiceAssistantHistoryAdapter.HeaderItem
import com.dorvovex.internetbox.views.home.voice_assistant.VoiceAssistantHistoryAdapter.LoadingItem
import com.dorvovex.internetbox.views.home.voice_assistant.VoiceAssistantHistoryAdapter.TurnItem
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem
import com.weldenor.commonutilityandroid.utils.DisposableUtils
import com.weldenor.commonutilityandroid.utils.DpUtils

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class VoiceAssistantHistoryActivity : BaseActivity() {

    companion object {
        /**
         * Seconds to wait before each resubscription of a failed history request in loadHistory;
         * the retry has no limit on attempts.
         */
        private const val loadHistoryRetryTime = 3L
        /**
         * Passed to the scroll listener through setVisibleThreshold in setupRecyclerView.
         */
        private const val endlessScrollVisibleTreshold = 33
        /**
         * Page size sent to getHistory and the step between offsets. prepareTurnsList keeps paging
         * on only when exactly this many turns come back.
         */
        private const val historyRequestLimit = 100
        /**
         * Intent extra key for the device identifier, which is read as a Serializable and cast to
         * String.
         */
        const val VOICE_ASSISTANT_IDENTIFIER = "VOICE_ASSISTANT_ID"
        /**
         * Formats a turn date into the day label used to group turns
         */
        val headerDateFormatter = SimpleDateFormat(if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) "dd.MM.yyyy" else "dd.MM.yyyy")
    }

    /**
     * Read through isEdit and changed only by setEditMode, so the button, the rows and the toolbar
     * title change together.
     */
    private var isEditMode: Boolean = false

    /**
     * Starting a new request of the same kind disposes the previous one first, and onDestroy
     * disposes all three.
     */
    private var loadHistoryDisposable: Disposable? = null
    private var deleteAllDisposable: Disposable? = null
    private var deleteSingleDisposable: Disposable? = null

    /**
     * Lazy, so the intent is first read when loadHistory runs in onResume. The extra must be
     * present, or the non-null cast throws.
     */
    private val deviceIdentifier: String by lazy {
        intent.extras?.getSerializable(VOICE_ASSISTANT_IDENTIFIER) as String
    }

    private var historyAdapter: VoiceAssistantHistoryAdapter? = null

    /**
     * Registered as a lifecycle observer in onCreate and told about turn deletions and edit
     * toggles.
     */
    private val analytics: VoiceAssistantHistoryAnalytics = VoiceAssistantHistoryAnalytics()

    /**
     * Row spacing of 8dp converted to pixels for RowSpaceItemDecoration.
     */
    private val itemsSpace = DpUtils.convertDpToPixel(8f).toInt()


    /**
    * Whether further history pages should be requested, based on the size of the last response.
    */
    private var shouldContinueLoading = true

    /**
     * Turns a page number into an entry offset: page 2 skips 200 entries. No request is made once
     * a page came back short.
     */
    private val endlessScrollListener = object : EndlessScrollListener() {
        override fun onLoadMore(currentPage: Int) {
            if (shouldContinueLoading) {
                loadHistory(currentPage * historyRequestLimit)
            }
        }
    }


    /**
     * Runs only after the user confirms the dialog opened by onDeleteAllButtonClickListener.
     */
    private val onDeleteAllConfirmedClickListener: DialogListener = object : DialogListener {
        override fun onClick(dialog: DialogInterface) {
            deleteAll()
        }
    }

    private val onDeleteAllButtonClickListener = View.OnClickListener {
        IBAppHolder.getDialogAPI().showVAHistoryDeleteAllConfirmationDialog(onDeleteAllConfirmedClickListener)
    }

    /**
     * The adapter passes the turn with its index in items. deleteTurn removes exactly that index
     * when the server confirms, so the index must still match items at that point.
     */
    private val onDeleteItemClickListener: (VoiceAssistantHistoryResponse.VoiceAssistantHistoryTurn, Int) -> Unit = { turn: VoiceAssistantHistoryResponse.VoiceAssistantHistoryTurn, position: Int ->
        analytics.onDeleteTurn()
        deleteTurn(turn, position)
    }

    /**
     * Map key is [headerDateFormatter] value of turn date. Value is [VoiceAssistantHistoryAdapter.DateLabelItem]
     */
    private var headerItems: MutableMap<String, DateLabelItem> = hashMapOf()

    /**
     * List of [AbstractRecyclerItem] for adapter
     * [HeaderItem] first item in list
     * [DateLabelItem] before each group of [TurnItem] for this day
     */
    private var items: ArrayList<AbstractRecyclerItem> = arrayListOf()

    /**
     * Single instances, so hasLoadingItem, addHeaderIfNeeded and updateEmptyState can find them in
     * items by equality.
     */
    private val loadingItem = LoadingItem()
    private val headerItem = HeaderItem()

    /**
     * The adapter and scroll listener are set up here, before the first load that onResume starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_voice_assistant_history)

        lifecycle.addObserver(analytics)

        findViewById<TextView>(R.id.delete_all_button).setOnClickListener(onDeleteAllButtonClickListener)
        setupRecyclerView()
        findViewById<DeviceToolbar>(R.id.deviceToolbar).run {
            toolbar.title = getString(R.string.VoiceAssistantHistory)
            toolbar.subtitle = ""
            setSupportActionBar(toolbar)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The adapter holds the same items list instance, so the list is changed in place and
     * refreshed with notify calls.
     */
    private fun setupRecyclerView() {
        historyAdapter = VoiceAssistantHistoryAdapter(items)
        val manager = LinearLayoutManager(this)
        endlessScrollListener.run {
            setLayoutManager(manager)
            setVisibleThreshold(endlessScrollVisibleTreshold)
        }
        findViewById<RecyclerView>(R.id.itemsList).apply {
            layoutManager = manager
            adapter = historyAdapter
            addItemDecoration(RowSpaceItemDecoration(itemsSpace))
            layoutAnimation = AnimationUtils.loadLayoutAnimation(context,
                    R.anim.layout_animation_enter_from_left)
            layoutAnimationListener = object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    // Stops the enter animation on the first row (the header once data is loaded),
                    // so only the rows below it slide in.
                    layoutManager?.findViewByPosition(0)?.clearAnimation()
                }

                override fun onAnimationEnd(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
            }
            addOnScrollListener(endlessScrollListener)
        }
    }

    override fun onResume() {
        super.onResume()
        // onPause emptied items, so the list is rebuilt from scratch instead of repeating turns
        // already shown.
        loadHistory(0)
    }

    override fun onPause() {
        // Also resets the scroll listener, so paging starts again at page 0 on the next resume.
        clear()
        historyAdapter?.notifyDataSetChanged()
        super.onPause()
    }

    override fun onDestroy() {
        DisposableUtils.dispose(loadHistoryDisposable)
        DisposableUtils.dispose(deleteAllDisposable)
        DisposableUtils.dispose(deleteSingleDisposable)
        super.onDestroy()
    }

    /**
     * isEditMode and shouldContinueLoading are left as they are; the next non-empty first page
     * sets the latter again.
     */
    private fun clear() {
        items.clear()
        headerItems.clear()
        endlessScrollListener.reset()
    }

    override fun hasRightActionBarButton() = true

    /**
     * After any non-empty load, items holds at least the header, so the Edit button shows.
     */
    override fun isRightActionBarButtonVisible() = items.isNotEmpty()

    override fun getRightActionBarButtonTitle() = if (isEdit()) getString(R.string.Done)
                                                            else getString(R.string.Edit)

    override fun onRightActionBarButtonClick() {
        setEditMode(!isEdit())
        // Called after the toggle, so analytics receives the new state.
        analytics.onRightActionBarButtonClick(isEdit())
    }

    /**
     * In edit mode, Up leaves edit mode instead of navigating away.
     */
    override fun onOptionsItemSelected(item: MenuItem) = if (isEdit() && item.itemId == android.R.id.home) {
        setEditMode(false)
        true
    } else {
        super.onOptionsItemSelected(item)
    }

    private fun setEditMode(editMode: Boolean) {
        // Does nothing when the state is unchanged. Otherwise it animates the button, flags the
        // rows, redraws the list and refreshes the toolbar title, in that order.
        if (isEditMode != editMode) {
            isEditMode = editMode
            updateDeleteAllButton(editMode)
            updateItemsEditMode(editMode)
            historyAdapter?.notifyDataSetChanged()
            updateRightActionBarButton()
        }
    }

    /**
     * Edit mode pins the button's bottom to the parent's bottom, which brings it into view.
     * Otherwise its top is pinned to the parent's bottom, which places it just below the visible
     * area.
     */
    private fun updateDeleteAllButton(editMode: Boolean) {
        ConstraintSet().run {
            clone(findViewById<ConstraintLayout>(R.id.history))
            if (editMode) {
                clear(findViewById<TextView>(R.id.delete_all_button).id, ConstraintSet.TOP)
                connect(findViewById<TextView>(R.id.delete_all_button).id, ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            } else {
                clear(findViewById<TextView>(R.id.delete_all_button).id, ConstraintSet.BOTTOM)
                connect(findViewById<TextView>(R.id.delete_all_button).id, ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            }
            ChangeBounds().run {
                duration = 450L
                interpolator = AccelerateDecelerateInterpolator()
                excludeChildren(com.dorvovex.internetbox.dev.R.id.itemsList, true)
                excludeChildren(com.dorvovex.internetbox.dev.R.id.deviceToolbar, true)

                // The transition must begin before applyTo so the constraint change animates over
                // 450 ms. The list and toolbar children are excluded from it.
                TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.history), this)
            }
            applyTo(findViewById<ConstraintLayout>(R.id.history))
        }
    }

    /**
     * Only TurnItem rows carry edit state; the safe cast skips the header, labels and loading row.
     */
    private fun updateItemsEditMode(editMode: Boolean) {
        items.forEach {
            (it as? TurnItem)?.setEditMode(editMode)
        }
    }

    /**
     * Reports false until setupRecyclerView has created the adapter.
     */
    private fun isEdit() = historyAdapter != null && isEditMode

    /**
     * An offset of 0 is the first page and gets no loading row, because the list is empty and the
     * enter animation plays instead. The listener is marked as waiting so it does not start
     * overlapping page requests.
     */
    private fun loadHistory(entriesToSkipFromStart: Int) {
        endlessScrollListener.setWaitingForLoadingData(true)
        val firstPart = entriesToSkipFromStart == 0
        if (!firstPart) {
            addLoadingItem()
        }

        DisposableUtils.dispose(loadHistoryDisposable)
        // Each error is delayed three seconds and then the request resubscribes. Both outcomes
        // remove the loading row and release the listener first.
        loadHistoryDisposable = VoiceAssistantRetrofitHelper
                .getInstance()
                .getHistory(deviceIdentifier, entriesToSkipFromStart, historyRequestLimit)
                .retryWhen { it.delay(loadHistoryRetryTime, TimeUnit.SECONDS) }
                .subscribeBy(
                        onError = {
                            clearLoadingState()
                            Log.d(this, "VA history loading error", it)
                        },
                        onSuccess = {
                            clearLoadingState()
                            onLoadHistorySuccess(it, firstPart)
                        }
                )
    }

    private fun clearLoadingState() {
        hideLoadingView()
        endlessScrollListener.setWaitingForLoadingData(false)
    }

    /**
     * Appends the loading row at the end, at most once.
     */
    private fun addLoadingItem() {
        if (!hasLoadingItem()) {
            items.add(loadingItem)
            historyAdapter?.notifyItemInserted(getLastItemPosition())
        }
    }

    /**
     * The loading row is always last, so its position is the last index when it is removed.
     */
    private fun hideLoadingView() {
        if (hasLoadingItem()) {
            val loadingPosition = getLastItemPosition()
            items.remove(loadingItem)
            historyAdapter?.notifyItemRemoved(loadingPosition)
        }
    }

    /**
     * Checking the last index is enough, because the loading row is appended at the end and
     * removed before new turns are appended.
     */
    private fun hasLoadingItem() = items.isNotEmpty() && items[getLastItemPosition()] == loadingItem

    private fun getLastItemPosition() = (items.size-1)


    /**
     * An empty response leaves items and shouldContinueLoading as they were but still refreshes
     * the empty view.
     */
    private fun onLoadHistorySuccess(historyResponse: VoiceAssistantHistoryResponse, firstPart:Boolean) {
        Log.d(this, "VA history loaded")
        if (historyResponse.isNotEmpty()) {
            addHeaderIfNeeded(historyResponse)
            updateTurnsAndDateLabelsBetweenThem(prepareTurnsList(historyResponse))
            historyAdapter?.notifyDataSetChanged()
            if (firstPart) {
                findViewById<RecyclerView>(R.id.itemsList).scheduleLayoutAnimation()
            }
            invalidateOptionsMenu()
        }
        updateEmptyState()
    }

    private fun addHeaderIfNeeded(historyResponse: VoiceAssistantHistoryResponse) {
        // This is only called with a non-empty response, so the header is inserted at index 0
        // whenever it is missing there. For example, the first page on an empty list gives
        // [header].
        if (items.isNotEmpty() && items[0] != headerItem || items.isEmpty() && historyResponse.isNotEmpty()) {
            items.add(0, headerItem)
            historyAdapter?.notifyDataSetChanged()
        }
    }

    private fun updateEmptyState() {
        // Shown when items is empty or holds only the header. For example, after the last turn is
        // deleted, its label goes too and only [header] remains.
        findViewById<ConstraintLayout>(R.id.emptyView).visibility = if (items.all { it == headerItem }) View.VISIBLE else View.GONE
        invalidateOptionsMenu()
    }


    /**
     * Collects the turns of all history entries into one list and sorts it by date, newest first.
     * Turns without a date are sorted as if dated now.
     */
    private fun prepareTurnsList(historyResponse: VoiceAssistantHistoryResponse): ArrayList<VoiceAssistantHistoryResponse.VoiceAssistantHistoryTurn> {
        // Entries whose turns are null contribute nothing.
        val turnsList = arrayListOf<VoiceAssistantHistoryResponse.VoiceAssistantHistoryTurn>()
        historyResponse.forEach { item ->
            item.turns?.let { turns -> turnsList.addAll(turns) }
        }

        if (turnsList.size > 1) {
            turnsList.sortByDescending { it.date ?: Date() }
        }
        // For example, 100 turns keeps paging on and 37 turns stops it.
        shouldContinueLoading = turnsList.size == historyRequestLimit
        return turnsList
    }


    /**
     * Appends to the end of items. containsKey stops a later page from adding a second label for a
     * day already shown; its turns are counted under the existing label. For example, turns on
     * 02.03, 02.03 and 01.03 give: label 02.03 (count 2), turn, turn, label 01.03 (count 1), turn.
     */
    private fun updateTurnsAndDateLabelsBetweenThem(turns : ArrayList<VoiceAssistantHistoryResponse.VoiceAssistantHistoryTurn>) {
        if (turns.isEmpty()) {
            return
        }
        var currentDateString: String? = null
        turns.forEach { turn ->
            val nextDateString = headerDateFormatter.format(turn.date ?: Date())
            if ((currentDateString == null || (nextDateString != currentDateString)) && !headerItems.containsKey(nextDateString)) {
                addDayLabelItem(nextDateString)
            }
            headerItems[nextDateString]?.let {
                it.turnsSize++
            }
            currentDateString = nextDateString
            // New rows take the current edit mode, so rows loaded during editing show their delete
            // controls.
            items.add(TurnItem(turn, onDeleteItemClickListener).apply {
                setEditMode(isEditMode)
            })
        }
    }

    /**
     * Registering the label lets later turns of the same day raise its count and lets a deletion
     * find it.
     */
    private fun addDayLabelItem(nextDateString: String) {
        val dateLabelItem = DateLabelItem(nextDateString)
        items.add(dateLabelItem)
        historyAdapter?.notifyItemInserted(items.size-1)
        headerItems[nextDateString] = dateLabelItem
    }

    /**
     * Both outcomes dismiss the progress dialog. On success the list is emptied, edit mode is
     * turned off and the empty view is shown.
     */
    private fun deleteAll() {
        IBAppHolder.getDialogAPI().showPleaseWaitProgress()
        DisposableUtils.dispose(deleteAllDisposable)
        deleteAllDisposable = VoiceAssistantRetrofitHelper
                .getInstance()
                .deleteAllHistory(deviceIdentifier)
                .subscribeBy(
                        onError = {
                            IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog()
                            IBAppHolder.getDialogAPI().showVAHistoryDeleteErrorDialog()
                            Log.d(this, "VA history delete error", it)
                        },
                        onComplete = {
                            clear()
                            historyAdapter?.notifyDataSetChanged()
                            IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog()
                            setEditMode(false)
                            updateEmptyState()
                            Log.d(this, "VA history delete success")
                        }
                )
    }

    /**
     * Sends a single turn id. On success the row at the adapter's position is removed, then the
     * day's count drops, and the whole list is redrawn because the rows after it have moved.
     */
    private fun deleteTurn(turn: VoiceAssistantHistoryResponse.VoiceAssistantHistoryTurn, position: Int) {
        DisposableUtils.dispose(deleteSingleDisposable)
        deleteSingleDisposable  = VoiceAssistantRetrofitHelper
                .getInstance()
                .deleteHistory(deviceIdentifier, listOf(turn.id))
                .subscribeBy(
                        onError = {
                            IBAppHolder.getDialogAPI().showVAHistoryDeleteErrorDialog()
                            Log.d(this, "VA history delete error", it)
                        },
                        onComplete =  {
                            items.removeAt(position)
                            historyAdapter?.notifyItemRemoved(position)

                            deleteDateLabeltemIfNoMoreTurnsFromDay(turn.date ?: Date())
                            //Also need to update position values for edit buttons
                            historyAdapter?.notifyDataSetChanged()

                            updateEmptyState()
                            Log.d(this, "VA history delete success")
                        }
                )
    }

    /**
     * Decrements the label's count. At zero, the label is removed from items and from the map. For
     * example, a label with count 1 loses its last turn and disappears.
     */
    private fun deleteDateLabeltemIfNoMoreTurnsFromDay(turnDate: Date?) {
        // A turn without a date is counted under the label of the day it loaded on, taken as today.
        turnDate?.let { turnDate ->
            val headerDate = headerDateFormatter.format(turnDate)
            //When all items for some day deleted - delete header
            headerItems[headerDate]?.let {
                it.turnsSize--
                if (it.turnsSize == 0) {
                    items.remove(it)
                    headerItems.remove(headerDate)
                    historyAdapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
