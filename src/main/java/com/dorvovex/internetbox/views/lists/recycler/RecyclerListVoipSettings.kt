/*
 * Settings list for VoIP telephony, built from six headerless sections: the on/off switch,
 * do-not-disturb, ringtone, numbers, further settings and contact import. It registers with the
 * VoipDataLoader singleton to run setup when the switch changes and to receive phone numbers,
 * which it inserts below the numbers row once loaded. Ringtone choice uses a dialog that previews
 * each highlighted entry; playback starts only after audio focus is gained and is undone when the
 * dialog closes.
 */
package com.dorvovex.internetbox.views.lists.recycler

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import com.afollestad.materialdialogs.MaterialDialog
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.interfaces.ListMaterialDialogListener
import com.dorvovex.internetbox.controller.navigation.NavigationController
import com.dorvovex.internetbox.controller.navigation.NavigationID
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.dorvovex.internetbox.utils.AudioController
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.StringUtils
import com.dorvovex.internetbox.views.lists.ListItemID
import com.dorvovex.internetbox.views.lists.ListItemID.*
import com.dorvovex.internetbox.views.lists.recycler.listitem.RVModelAndContent
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.BaseRecyclerViewItem
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemToggle
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionHeaderEmpty
import com.dorvovex.internetbox.views.voip.VoipDataLoader
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder

class RecyclerListVoipSettings(context: Context) : BaseDynamicRecyclerListView(context), VoipDataLoader.VoipSetupListener, VoipDataLoader.VoipNumbersListener {

    companion object {
        fun build(context: Context): BaseRequiredView {
            return BaseRequiredView(RecyclerListVoipSettings(context))
        }
    }

    /**
     * Switching VoIP on is refused while background restrictions are active or notifications are
     * disabled: the switch is reset and a dialog shown instead. Restrictions are checked first, so
     * with both true only that dialog appears. Switching off, or on with neither condition, goes
     * to handleVoipSetup.
     */
    private val onTelephonyToggleListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        if (isChecked && IBAppHolder.getApp().hasBackgroundRestrictionsOn()) {
            buttonView?.isChecked = false
            IBAppHolder.getDialogAPI().showBackgroundRestrictionsOnActivatingVoipPopup()
        } else if (isChecked && !IBAppHolder.getHAEngineController().areNotificationsEnabled()) {
            buttonView?.isChecked = false
            IBAppHolder.getDialogAPI().showPleaseAllowNotificationsDialog()
        } else {
            VoipDataLoader.getInstance().handleVoipSetup(isChecked, this@RecyclerListVoipSettings)
        }
    }

    private val onDontDisturbToggleListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        val app = IBAppHolder.getApp()
        app.isIncomingCallsEnabled = !isChecked //summary toggle logic is opposite
    }

    /**
     * Entry highlighted in the ringtone dialog, read by playRingtone when focus arrives; kept
     * apart from the stored selection.
     */
    private var ringtoneIndex: Int = 0
    private val requestAudioFocusTask: RequestAudioFocusForRingtoneTask

    init {
        //sections without header, grouping the item ids
        viewTypesList = arrayOf<RVBaseListSection>(RVListSectionHeaderEmpty(arrayOf(VOIP_TOGGLE, VOIP_TOGGLE_DESCRIPTION)),
                RVListSectionHeaderEmpty(arrayOf(VOIP_DONT_DISTURB, VOIP_DONT_DISTURB_DESCRIPTION)),
                RVListSectionHeaderEmpty(arrayOf(VOIP_RINGTONE)),
                RVListSectionHeaderEmpty(arrayOf(VOIP_NUMBERS, VOIP_NUMBERS_DESCRIPTION)),
                RVListSectionHeaderEmpty(arrayOf(VOIP_MORE_SETTINGS, VOIP_MORE_SETTINGS_DESCRIPTION)),
                RVListSectionHeaderEmpty(arrayOf(VOIP_IMPORT_CONTACTS, VOIP_IMPORT_CONTACTS_DESCRIPTION)))

        // One task is reused for every preview, so gaining and abandoning focus act on the same
        // request.
        requestAudioFocusTask = RequestAudioFocusForRingtoneTask()
    }

    override fun updateView(updatedField: String?) {
    }

    override fun initView() {
        super.initView()

        // The safe casts let a missing toggle row be skipped instead of failing.
        val telephonyOnOff = getListItem(VOIP_TOGGLE) as RVListItemToggle?
        telephonyOnOff?.setOnCheckedChangeListener(onTelephonyToggleListener)

        val dontDisturb = getListItem(VOIP_DONT_DISTURB) as RVListItemToggle?
        dontDisturb?.setOnCheckedChangeListener(onDontDisturbToggleListener)

        // Sets row visibility from the current configuration, then requests numbers; their rows
        // arrive later through numbersLoaded.
        updatePhoneSwitch()
        loadNumbers()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the configuration one second after resuming rather than at once.
        postDelayed({ updatePhoneSwitch() }, 1000)
    }

    override fun onPageSelected() {
        super.onPageSelected()
        updatePhoneSwitch()
    }

    override fun handleClick(id: String, view: View?) {
        if (ListItemID.VOIP_IMPORT_CONTACTS.name == id) {
            NavigationController.getInstance().handleClick(NavigationID.IMPORT_CONTACTS)
        } else if (ListItemID.VOIP_RINGTONE.name == id) {
            IBAppHolder.getDialogAPI().showRingtonesSelectionDialog(object : ListMaterialDialogListener {
                override fun onPositiveDialogClickWithItem(dialog: MaterialDialog?, item: Int) {
                    // Confirming stores the highlighted index and stops the preview; cancelling
                    // only stops it, leaving the stored ringtone unchanged.
                    handleRingtoneSelected(item)
                    clearRingtone()
                }

                override fun onListItemSelected(item: Int) {
                    // Each highlight replaces the index and restarts the preview through a new
                    // focus request.
                    ringtoneIndex = item
                    tryPlayRingtone()
                }

                override fun onNegativeDialogClick(dialog: MaterialDialog?) {
                    clearRingtone()
                }
            })
        } else {
            super.handleClick(id, view)
        }
    }

    private fun handleRingtoneSelected(item: Int) {
        val app = IBAppHolder.getApp()
        // Analytics fire only when the choice differs from the stored one: stored 2 and confirmed
        // 2 sends nothing, yet the index, row label and refresh still happen.
        if (item != app.selectedRingtoneIndex) {
            val ringtone = AudioController.RINGTONES.get(item)
            val ringToneName = StringUtils.toCamelCase(ringtone.fileName, true)
            AnalyticsAction.build(R.string.analytics_RingTone).addLevel(ringToneName).send()
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_RingToneChange))
        }
        val app1 = IBAppHolder.getApp()
        app1.selectedRingtoneIndex = item
        val ringtone = AudioController.RINGTONES.get(item)
        val ringtoneName = AppHolder.getString(ringtone.nameId)
        // The row shows the ringtone's localized name, while analytics use its camel-cased file
        // name.
        getListItem(ListItemID.VOIP_RINGTONE).content.setState(ringtoneName)
        refreshList()
    }

    override fun updatePhoneSwitch() {
        val app = IBAppHolder.getApp()
        val isVoipConfigured = app.isVoipConfigured()
        hideOtherItemsByToggle(VOIP_TOGGLE, isVoipConfigured)
    }

    override fun setupVoip(on: Boolean) {
        val voipDataLoader = VoipDataLoader.getInstance()
        voipDataLoader.setupVoip(on, this)
    }

    private fun loadNumbers() {
        val voipDataLoader = VoipDataLoader.getInstance()
        voipDataLoader.loadNumbers(this)
    }

    override fun numbersLoaded() {
        loadNumberItems()
        refreshList()
    }

    private fun loadNumberItems() {
        val app = IBAppHolder.getApp()
        val voipConfigured = app.isVoipConfigured()
        val voipDataLoader = VoipDataLoader.getInstance()
        val externalNumbers = voipDataLoader.getExternalNumbers()

        val list = ArrayList<BaseRecyclerViewItem>()

        var numberIndex = 0
        // The count suffix appears only with more than one non-empty number. Example: ["111", "",
        // "222"] gives two rows labelled with the ExternalNumber text plus " 1" and " 2"; the
        // index grows only on non-empty entries, so the blank leaves no gap.
        val tooManyExtNumbers = externalNumbers.count { !TextUtils.isEmpty(it) } > 1
        externalNumbers.forEach {
            if (!TextUtils.isEmpty(it)) {
                list.add(createExternalNumber(it, numberIndex++, tooManyExtNumbers, voipConfigured))
            }
        }

        val voicipDataLoader = VoipDataLoader.getInstance()
        val internalNumber = voicipDataLoader.getInternalNumber()
        // The internal number row is always appended last, even with no external numbers or a null
        // value.
        list.add(createInternalNumber(internalNumber, voipConfigured))

        // All number rows go in one batch directly below the VOIP_NUMBERS row and are visible only
        // when VoIP is configured.
        adapter.insertItemsBelowListItemID(list, ListItemID.VOIP_NUMBERS)
    }

    private fun createExternalNumber(externalNumber: String?, numberIndex: Int, showNumberCount: Boolean, voipConfigured: Boolean): BaseRecyclerViewItem {
        val externalItem = RVModelAndContent.getItemRV(ListItemID.VOIP_EXTERNAL_NUMBER, this)
        externalItem.setVisible(voipConfigured)
        val content = externalItem.content
        val labelId = AppHolder.getString(R.string.ExternalNumber)
        val numberCount = if (showNumberCount) " " + (numberIndex + 1) else ""
        content.setLabel(labelId + numberCount)
        content.setState(externalNumber)
        // Only the first external row draws a top line.
        if (numberIndex == 0) content.setShowTopLine(true)
        return externalItem
    }

    private fun createInternalNumber(internalNumber: String?, voipConfigured: Boolean): BaseRecyclerViewItem {
        val internalItem = RVModelAndContent.getItemRV(ListItemID.VOIP_INTERNAL_NUMBER, this)
        internalItem.setVisible(voipConfigured)
        val internalContent = internalItem.content
        internalContent.setState(internalNumber)
        return internalItem
    }

    private fun clearRingtone() {
        // Releases focus, stops playback and restores volume, undoing what tryPlayRingtone and
        // playRingtone set up.
        requestAudioFocusTask.abandonAudioFocus()
        stopRingtone()
        IBAppHolder.getApp().audioController.resetVolume()
    }

    private fun tryPlayRingtone() {
        // Stops any running preview before asking for focus; the new sound starts from
        // onAudioFocusGained, not here.
        stopRingtone()
        requestAudioFocusTask.gainAudioFocus()
    }

    private fun playRingtone() {
        val audioController = IBAppHolder.getApp().audioController
        // Volume is set before playback; with a null audio controller nothing plays.
        audioController?.setNormalVolume()
        audioController?.playRingtone(ringtoneIndex)
    }

    private fun stopRingtone() {
        val audioController = IBAppHolder.getApp().audioController
        audioController?.stopSound()
    }

    /**
     * Ties preview playback to focus: it starts after the base class handles a gain and stops
     * before the base class handles a loss.
     */
    inner class RequestAudioFocusForRingtoneTask : AudioController.RequestAudioFocusTask() {
        override fun onAudioFocusGained() {
            super.onAudioFocusGained()
            playRingtone()
        }

        override fun onAudioFocusLost() {
            stopRingtone()
            super.onAudioFocusLost()
        }

        override fun isAudioFocusNeeded(): Boolean {
            return true
        }
    }

}
