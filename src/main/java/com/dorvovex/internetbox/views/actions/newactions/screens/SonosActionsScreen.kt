/*
 * Builds the Sonos speaker page of the action editor. It decides which primary actions and which
 * advanced options under each are offered, creates the row views for them, and wires each row's
 * widgets to the shared data adapter. The offered actions depend on the coordinator type and on
 * whether Sonos rule grouping is enabled and supported. User input from the volume seekbar, fade
 * pickers and favourite rows is written straight into fields of dataAdapter. Favourite selection
 * goes through a separate list activity opened for a result; the returned URI is matched against
 * the device's favourites before it is stored.
 */
package com.dorvovex.internetbox.views.actions.newactions.screens

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import android.widget.SeekBar
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.home.ActionsFavoritesListActivity
import com.dorvovex.internetbox.controller.automation.BaseAutomationCoordinator
import com.dorvovex.internetbox.controller.automation.MainCoordinator
import com.dorvovex.internetbox.model.listeners.FadeTransitionTimeChangeListener
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.LabelUtils
import com.dorvovex.internetbox.utils.NavigationUtils
import com.dorvovex.internetbox.views.actions.newactions.ActionFadeView
import com.dorvovex.internetbox.views.actions.newactions.ActionFavouriteItem
import com.dorvovex.internetbox.views.actions.newactions.ActionItemView
import com.dorvovex.internetbox.views.actions.newactions.ItemActionId
import com.dorvovex.internetbox.views.actions.newactions.SimpleNavigationActionItemView
import com.dorvovex.internetbox.views.actions.newactions.SimpleSeekbarItem
import com.dorvovex.internetbox.views.actions.newactions.TogglableActionSimpleRowItemView
import com.dorvovex.internetbox.views.actions.newactions.adapters.SonosActionsDataAdapter
import com.dorvovex.internetbox.views.actions.newactions.items.CheckableActionSimpleRowItemView
import com.dorvovex.internetbox.views.actions.newactions.items.SimpleActionRowItemViewPlaceholder
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.data.Track
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSonos
import com.weldenor.seekbarhint.OnSeekBarHintChangeListener
import org.apache.commons.lang3.StringEscapeUtils

/**
 * A new SonosActionsDataAdapter is created for each screen and holds all choices made here;
 * DeviceSonos is the device type whose favourites are searched when a result comes back.
 */
class SonosActionsScreen(deviceId: String?) : BaseActionsScreen<SonosActionsDataAdapter, DeviceSonos>(SonosActionsDataAdapter(), deviceId) {

    companion object {
        @JvmStatic
        fun build(deviceId: String?) = BaseRequiredView(SonosActionsScreen(deviceId))
    }
    
    /**
     * Sent with the favourites list request; onActivityResult ignores any result that does not
     * carry this same code.
     */
    private val FAVORITE_REQUEST_CODE = 634

    // Primary actions mapped to the advanced options shown when they are selected
    override var checkableActionIds: MutableMap<ItemActionId, MutableList<ItemActionId>> =
        if (MainCoordinator.coordinatorType() == BaseAutomationCoordinator.CoordinatorType.BUTTON) {
            // In BUTTON mode all six primary actions are always offered. Only PLAY's options vary:
            // with rule grouping, TOGGLABLE_MUSIC_CHOICE is left out, while SELECT_FROM_MY_SONOS
            // stays a primary row either way.
            mutableMapOf(
                    ItemActionId.PLAY to if (IBAppHolder.getHAEngineController().isSonosRuleGroupingEnabledAndSupported) {
                                    mutableListOf(ItemActionId.VOLUME, ItemActionId.SHUFFLE, ItemActionId.FADE_IN)
                                } else {
                                    mutableListOf(ItemActionId.VOLUME, ItemActionId.SHUFFLE, ItemActionId.TOGGLABLE_MUSIC_CHOICE, ItemActionId.FADE_IN)
                                },
                    ItemActionId.SELECT_FROM_MY_SONOS to mutableListOf(),
                    ItemActionId.PAUSE to mutableListOf(ItemActionId.FADE_OUT),
                    ItemActionId.TOGGLE_PLAY_PAUSE to mutableListOf(),
                    ItemActionId.PREVIOUS_TRACK to mutableListOf(),
                    ItemActionId.NEXT_TRACK to mutableListOf()
            )
        } else {
            // Outside BUTTON mode with rule grouping, only PLAY, SELECT_FROM_MY_SONOS and PAUSE
            // are offered, so there is no track navigation or play/pause toggle.
            if (IBAppHolder.getHAEngineController().isSonosRuleGroupingEnabledAndSupported) {
                mutableMapOf(
                        ItemActionId.PLAY to mutableListOf(ItemActionId.VOLUME, ItemActionId.SHUFFLE, ItemActionId.FADE_IN),
                        ItemActionId.SELECT_FROM_MY_SONOS to mutableListOf(),
                        ItemActionId.PAUSE to mutableListOf(ItemActionId.FADE_OUT)
                )
            } else {
                // Without rule grouping, music is picked through TOGGLABLE_MUSIC_CHOICE under
                // PLAY, and there is no SELECT_FROM_MY_SONOS row at all.
                mutableMapOf(
                        ItemActionId.PLAY to mutableListOf(ItemActionId.VOLUME, ItemActionId.SHUFFLE, ItemActionId.TOGGLABLE_MUSIC_CHOICE, ItemActionId.FADE_IN),
                        ItemActionId.PAUSE to mutableListOf(ItemActionId.FADE_OUT),
                        ItemActionId.TOGGLE_PLAY_PAUSE to mutableListOf(),
                        ItemActionId.PREVIOUS_TRACK to mutableListOf(),
                        ItemActionId.NEXT_TRACK to mutableListOf()
                )
            }
        }

    /**
     * Shared by the SELECT_FROM_MY_SONOS row and the TOGGLABLE_MUSIC_CHOICE row. The request
     * passes the device id and the currently stored favourite URI, which is null when none has
     * been chosen.
     */
    private val onFavouriteActionClickListener = View.OnClickListener {
        val bundle = Bundle().apply {
            putString("DEVICE_ID", deviceId)
            putString("FAVORITE_INFO_URI", dataAdapter.favouriteInfo?.uri)
        }
        NavigationUtils.changeActivityForResults(ActionsFavoritesListActivity::class.java, bundle, FAVORITE_REQUEST_CODE)
    }

    /**
     * The FADE_IN and FADE_OUT pickers share this one listener. The target field depends on the
     * currently selected primary action: PLAY stores the value as fade-in and PAUSE as fade-out.
     * Under any other selection the value is dropped.
     */
    private val onFadeChangeListener = object : FadeTransitionTimeChangeListener {
        override fun onFadeTransitionTimeChanged(it: Int) {
            when (currentSelectedActionId) {
                ItemActionId.PLAY -> dataAdapter.fadeInValueInt = it
                ItemActionId.PAUSE -> dataAdapter.fadeOutValueInt = it
                else -> {}
            }
        }
    }

    private val onVolumeChangeListener = object : OnSeekBarHintChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // If volumeInfo is null, slider moves are not recorded anywhere.
            dataAdapter.volumeInfo?.volume = progress
        }

        // Analytics fire once when the drag ends, not on every progress step.
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Volume))
        }
    }

    /**
     * Analytics are sent only once scrolling settles to idle, not during the scroll itself.
     */
    private val onScrollListener = NumberPicker.OnScrollListener { _, scrollState ->
        if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
            var analyticsEvent: Int? = null
            dataAdapter.fadeInValueInt?.let {
                analyticsEvent = R.string.analytics_Bulb_FadeInTimeSelected
            }
            // Fade-out is checked second, so it wins when both values are set. For example,
            // fadeIn=5 and fadeOut=3 sends the fade-out event. If neither is set, nothing is sent.
            dataAdapter.fadeOutValueInt?.let {
                analyticsEvent = R.string.analytics_Bulb_FadeOutTimeSelected
            }
            analyticsEvent?.let { AnalyticsAction.build(it).send() }
        }
    }

    /**
     * With rule grouping, the playback rows take the alternate wording, for example Stop instead
     * of Pause. Ids not handled here go to the base class and return early, so the checkable click
     * listener at the end is attached only to rows configured here.
     */
    override fun configurePrimaryItemsAndHeaders(itemView: ActionItemView) {
        val isNewSonosAPI = IBAppHolder.getHAEngineController().isSonosRuleGroupingEnabledAndSupported
        when (itemView.actionItemId) {
            ItemActionId.PAUSE -> itemView.setLabelText(AppHolder.getString(if (isNewSonosAPI) R.string.SpeakerActionStop else R.string.SpeakerActionPause))
            ItemActionId.SELECT_FROM_MY_SONOS -> {
                (itemView.itemComponent as? ActionFavouriteItem)?.apply {
                    val favName = dataAdapter.favouriteInfo?.favName
                    val favouriteName = favName ?: AppHolder.getString(R.string.SelectMusic)
                    setFavouriteName(favouriteName)
                    // The colour follows whether a favourite is stored: black when one is chosen,
                    // dark grey while the "Select music" prompt shows.
                    setLabelTextColor(if (favName != null) R.color.black else R.color.dark_grey)
                    setExternalListener(onFavouriteActionClickListener)
                }
            }
            ItemActionId.TOGGLE_PLAY_PAUSE -> itemView.setLabelText(AppHolder.getString(if (isNewSonosAPI) R.string.SpeakerActionPauseAndResume else R.string.SpeakerActionPlayPause))
            ItemActionId.PREVIOUS_TRACK -> itemView.setLabelText(AppHolder.getString(if (isNewSonosAPI) R.string.SpeakerActionPlayPrevious else R.string.SpeakerActionPrevious))
            ItemActionId.NEXT_TRACK -> itemView.setLabelText(AppHolder.getString(if (isNewSonosAPI) R.string.SpeakerActionPlayNext else R.string.SpeakerActionNext))
            else -> {
                super.configurePrimaryItemsAndHeaders(itemView)
                return
            }
        }

        // Only checkable rows get the selection listener; other row types keep their own click
        // handling.
        if (itemView is CheckableActionSimpleRowItemView) {
            itemView.setOnClickListener(checkableItemSelectionListener)
        }
    }

    /**
     * Acts only when rule grouping is on. The favourite row shows its placeholder content only
     * while PLAY is selected. PAUSE's upper padding is turned off only when the favourite row
     * exists; without grouping, selection changes nothing here.
     */
    override fun handleCheckableOptionsSelected(selectedActionId: ItemActionId) {
        if (IBAppHolder.getHAEngineController().isSonosRuleGroupingEnabledAndSupported) {
            val pauseActionItem = getItemByItemActionId(ItemActionId.PAUSE)
            val favoriteActionItem = getItemByItemActionId(ItemActionId.SELECT_FROM_MY_SONOS)
            favoriteActionItem?.apply {
                setShowPlaceholderContent(selectedActionId == ItemActionId.PLAY)
                pauseActionItem?.setUpperLinePaddingEnabled(false)
            }
        }
    }

    /**
     * Loads the adapter's current values into each advanced widget and attaches the listeners that
     * write changes back.
     */
    override fun configureAdvancedItem(advancedItem: ActionItemView) {
        when (advancedItem.actionItemId) {
            ItemActionId.VOLUME -> {
                (advancedItem.itemComponent as? SimpleSeekbarItem)?.apply {
                    dataAdapter.volumeInfo?.let { setProgress(it.volume) }
                    setValueChangeListener(onVolumeChangeListener)
                }
            }
            // Unlike the other options, shuffle copies the row's selected state into the adapter;
            // a null state counts as false.
            ItemActionId.SHUFFLE -> dataAdapter.isShuffleSelected = advancedItem.isItemSelected ?: false
            ItemActionId.TOGGLABLE_MUSIC_CHOICE -> {
                (advancedItem.itemComponent as? ActionFavouriteItem)?.apply {
                    val favouriteName = dataAdapter.favouriteInfo?.favName ?: AppHolder.getString(R.string.SelectMusic)
                    setFavouriteName(favouriteName)
                    setExternalListener(onFavouriteActionClickListener)
                }
            }
            ItemActionId.FADE_IN -> {
                (advancedItem.itemComponent as? ActionFadeView)?.apply {
                    // A null stored fade value leaves the picker at its own default.
                    dataAdapter.getFadeInValue()?.let { setPickerValue(it) }
                    setChangeListener(onFadeChangeListener)
                }
            }
            ItemActionId.FADE_OUT -> {
                (advancedItem.itemComponent as? ActionFadeView)?.apply {
                    dataAdapter.getFadeOutValue()?.let { setPickerValue(it) }
                    setChangeListener(onFadeChangeListener)
                }
            }
        else -> {}
        }
    }

    /**
     * Ids not handled here go to the base class, which may return null.
     */
    override fun createActionItemById(viewActionId: ItemActionId): ActionItemView? {
        return when (viewActionId) {
            ItemActionId.SELECT_FROM_MY_SONOS -> {
                // The placeholder wrapper provides the content that handleCheckableOptionsSelected
                // shows or hides.
                SimpleActionRowItemViewPlaceholder(context, viewActionId, ActionFavouriteItem(context))
            }
            ItemActionId.VOLUME -> {
                TogglableActionSimpleRowItemView(context, SimpleSeekbarItem(context), viewActionId).apply {
                    setLabelText(AppHolder.getString(R.string.SpeakerActionVolume))
                }
            }
            ItemActionId.SHUFFLE -> {
                // Shuffle has no extra component and is a plain on/off row.
                TogglableActionSimpleRowItemView(context, null, viewActionId).apply {
                    setLabelText(AppHolder.getString(R.string.SpeakerActionShuffle))
                }
            }
            ItemActionId.TOGGLABLE_MUSIC_CHOICE -> {
                TogglableActionSimpleRowItemView(context, ActionFavouriteItem(context), viewActionId).apply {
                    setLabelText(AppHolder.getString(R.string.SpeakerActionMusic))
                }
            }
            ItemActionId.SELECT_MUSIC -> {
                SimpleNavigationActionItemView(context, viewActionId)
            }
            ItemActionId.FADE_IN -> {
                TogglableActionSimpleRowItemView(context, ActionFadeView(context), viewActionId).apply {
                    setLabelText(AppHolder.getString(R.string.ActionFadeIn))
                    (itemComponent as? ActionFadeView)?.apply {
                        setDescription(LabelUtils.getFadeComponentDescription(MainCoordinator.coordinatorType(), viewActionId))
                        // The label picks the screen's listener rather than any same-named member
                        // in the ActionFadeView scope of apply.
                        setOnScrollListener(this@SonosActionsScreen.onScrollListener)
                    }
                }
            }
            ItemActionId.FADE_OUT -> {
                TogglableActionSimpleRowItemView(context, ActionFadeView(context), viewActionId).apply {
                    setLabelText(AppHolder.getString(R.string.ActionFadeOut))
                    (itemComponent as? ActionFadeView)?.apply {
                        setDescription(LabelUtils.getFadeComponentDescription(MainCoordinator.coordinatorType(), viewActionId))
                        setOnScrollListener(this@SonosActionsScreen.onScrollListener)
                    }
                }
            }
            else -> super.createActionItemById(viewActionId)
        }
    }

    /**
     * A null or unknown URI leaves the stored favourite unchanged.
     */
    private fun selectFavoriteByURI(uriToSelect: String?) {
        getFavoriteByURI(uriToSelect)?.let {
            // Titles are unescaped from XML entities before being stored, so "Rock &amp; Roll"
            // becomes "Rock & Roll".
            val favName = StringEscapeUtils.unescapeXml(it.title)
            dataAdapter.setFavouriteData(favName, it.uri, it.meta)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The base class handles the result first; the favourite is then applied only for this
        // screen's own request.
        super.onActivityResult(requestCode, resultCode, data)
        // The safe call compared with true also rejects a null intent, so a missing intent or
        // missing extra is ignored.
        if (requestCode == FAVORITE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data?.hasExtra("FAVORITE_INFO_URI") == true) {
            selectFavoriteByURI(data.getStringExtra("FAVORITE_INFO_URI"))
        }
    }

    private fun getFavoriteByURI(uriToFind: String?): Track? {
        // A null URI never matches. No device or no favourites gives null, and with duplicate URIs
        // the first match is used.
        return getDevice()?.favourites?.firstOrNull { uriToFind != null && uriToFind == it.uri }
    }
}
