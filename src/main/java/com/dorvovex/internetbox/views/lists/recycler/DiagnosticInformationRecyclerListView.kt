/*
 * Shows the gateway's diagnostic readings as a sectioned list, with one layout for fiber and one
 * for copper. The fiber layout shows optical transmit and receive power; the copper layout shows
 * line speeds, vectoring, signal-to-noise and CRC counts. setContent picks the layout from the
 * DiagnosticInfo subtype. Each layout first installs its sections through setSections, then writes
 * every value into the item looked up by its ListItemID. Both layouts end with the same link row,
 * whose tap either opens the page or shows a warning that the phone is not on the home network.
 */
package com.dorvovex.internetbox.views.lists.recycler

import android.annotation.SuppressLint
import android.text.style.ClickableSpan
import android.view.View
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.DiagnosticInformationActivity.DiagnosticInfo
import com.dorvovex.internetbox.dialog.WarningDialogContent
import com.dorvovex.internetbox.model.DeviceInfo
import com.dorvovex.internetbox.views.lists.ListItemID
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemNavigation
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemSimpleTextWithoutBackground
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionHeader
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionHeaderEmpty
import com.dorvovex.internetbox.utils.DialogUtils
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.NavigationUtils
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.utils.CharSequenceUtils

@SuppressLint("ViewConstructor")
class DiagnosticInformationRecyclerListView : BaseDynamicRecyclerListView() {

    /**
     * Left margin of the divider under each row except the last value row of a section, which gets
     * 0 in the calls below; inner dividers are indented, section ends run full width.
     */
    private val dividerExtraLeftMargin: Int = AppHolder.getDimension(R.dimen.default_divider_extra_left_margin).toInt()

    override fun updateView(updatedField: String?) {
        // Nothing to do here
    }

    /**
     * Chosen once, when the view is built, from the paired gateway model, tested in this order; if
     * none matches, the device-name row shows an empty string.
     */
    private val gatewayName =
        if (DeviceInfo.isPairedWithStarlite()) {
            AppHolder.getString(R.string.DiagnosticStarliteName)
        } else if (DeviceInfo.isPairedWithStarlink()) {
            AppHolder.getString(R.string.DiagnosticStarlinkName)
        } else if (DeviceInfo.isPairedWithStargate()) {
            AppHolder.getString(R.string.DiagnosticStargateV1Name)
        } else if (DeviceInfo.isPairedWithStargateV2()) {
            AppHolder.getString(R.string.DiagnosticStargateV2Name)
        } else if (DeviceInfo.isPairedWithStargateV3()) {
            AppHolder.getString(R.string.DiagnosticStargateV3Name)
        } else ""

    /**
     * The list starts with no sections and stays empty until setContent supplies the info.
     */
    init {
        viewTypesList = arrayOf()
    }

    /**
     * Info of any other subtype leaves the list unchanged.
     */
    fun setContent(info: DiagnosticInfo) {
        if (info is DiagnosticInfo.Fiber) {
            setFiberContent(info)
        } else if (info is DiagnosticInfo.Copper) {
            setCopperContent(info)
        }
    }

    /**
     * Two sections: the device block, then the optical measurements ending with the link row;
     * values are written only after setSections has installed these sections.
     */
    private fun setFiberContent(info: DiagnosticInfo.Fiber) {
        val viewTypeList: Array<RVBaseListSection>
        viewTypeList = arrayOf<RVBaseListSection>(
            RVListSectionHeader(
                R.string.DiagnosticInternetBox,
                arrayOf<ListItemID>(
                    ListItemID.DIAGNOSTIC_INFO_DEVICE_NAME,
                    ListItemID.DIAGNOSTIC_INFO_SERIAL_NUMBER,
                    ListItemID.DIAGNOSTIC_INFO_FIRWARE,
                    ListItemID.DIAGNOSTIC_INFO_DECT_VERSION
                ),
                true
            ),
            RVListSectionHeader(
                R.string.DiagnosticInternetAccessMeasurements,
                arrayOf<ListItemID>(
                    ListItemID.DIAGNOSTIC_INFO_MEASUREMENT_TX_POWER,
                    ListItemID.DIAGNOSTIC_INFO_MEASUREMENT_RX_POWER,
                    ListItemID.DIAGNOSTIC_INFO_GO_TO_SITE
                )
            )
        )
        setSections(viewTypeList)
        // The DECT version closes the first section and receive power is the last value row before
        // the link, so both get margin 0 while the rest get the indented margin.
        setItemDescriptionAndPadding(ListItemID.DIAGNOSTIC_INFO_DEVICE_NAME, gatewayName, dividerExtraLeftMargin)
        setItemDescriptionAndPadding(
            ListItemID.DIAGNOSTIC_INFO_SERIAL_NUMBER,
            info.serialNumber,
            dividerExtraLeftMargin
        )
        setItemDescriptionAndPadding(
            ListItemID.DIAGNOSTIC_INFO_FIRWARE,
            info.formattedFirmware,
            dividerExtraLeftMargin
        )
        setItemDescriptionAndPadding(ListItemID.DIAGNOSTIC_INFO_DECT_VERSION, info.dectVersion, 0)
        setItemDescriptionAndPadding(
            ListItemID.DIAGNOSTIC_INFO_MEASUREMENT_TX_POWER,
            info.sfpInfo.formattedTxPower,
            dividerExtraLeftMargin
        )
        setItemDescriptionAndPadding(
            ListItemID.DIAGNOSTIC_INFO_MEASUREMENT_RX_POWER,
            info.sfpInfo.formattedRxPower,
            0
        )

        setGoToSiteItem()

    }

    /**
     * The link is first formatted into the message template, then the same link text inside the
     * message is turned into a colored clickable span; the link shows only if the template has a
     * format placeholder for it.
     */
    private fun setGoToSiteItem() {
        val formatedString = AppHolder.getString(R.string.DiagnosticMoreInformation)
        val link = AppHolder.getString(R.string.DiagnosticMoreInformationLink)
        val message = String.format(formatedString, link)
        val linkSpan = CharSequenceUtils.applyLinkToText(message, link, link, R.color.water_blue, object : ClickableSpan() {

            // The tap is tracked before the network check, so it counts even when the page is not
            // opened.
            override fun onClick(widget: View) {
                TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_DiagnosticLink))
                val app = IBAppHolder.getApp()
                // The link is only reachable from inside the home network
                if (app.isPairedInternetBoxWifi) {
                    NavigationUtils.runLinkInWebBrowser(link)
                } else {
                    // Away from the paired Wi-Fi the browser is not opened; a warning dialog with
                    // a single OK button explains why instead.
                    DialogUtils.showWarningDialog(
                        WarningDialogContent(
                            R.string.DiagnosticConnectToHomeNetwork, WarningDialogContent.IconType.WARNING, AppHolder.getString(R.string.DiagnosticLinkDescription),
                            AppHolder.getString(R.string.OK), null, 0, null, null
                        )
                    )
                }
            }
        })

        (getListItem(ListItemID.DIAGNOSTIC_INFO_GO_TO_SITE) as RVListItemSimpleTextWithoutBackground).setText(linkSpan)
    }

    /**
     * Five sections: the device block, maximum line speeds, a headerless section holding only
     * vectoring, signal-to-noise, and CRC counts followed by the link row.
     */
    private fun setCopperContent(info: DiagnosticInfo.Copper) {
        val viewTypeList: Array<RVBaseListSection>
        viewTypeList = arrayOf<RVBaseListSection>(
            RVListSectionHeader(
                R.string.DiagnosticInternetBox,
                arrayOf<ListItemID>(
                    ListItemID.DIAGNOSTIC_INFO_DEVICE_NAME,
                    ListItemID.DIAGNOSTIC_INFO_SERIAL_NUMBER,
                    ListItemID.DIAGNOSTIC_INFO_FIRWARE,
                    ListItemID.DIAGNOSTIC_INFO_DECT_VERSION
                ),
                true
            ),
            RVListSectionHeader(
                R.string.DiagnosticMaxLineTransmissionSpeed,
                arrayOf<ListItemID>(
                    ListItemID.DIAGNOSTIC_INFO_MAX_SPEED_UPSTREAM,
                    ListItemID.DIAGNOSTIC_INFO_MAX_SPEED_DOWSTREAM
                )
            ),
            RVListSectionHeaderEmpty(
                arrayOf<ListItemID>(
                    ListItemID.DIAGNOSTIC_INFO_VECTORING
                )
            ),
            RVListSectionHeader(
                R.string.DiagnosticSignalToNoiseRatio,
                arrayOf<ListItemID>(
                    ListItemID.DIAGNOSTIC_INFO_SINGAL_TO_NOISE_UPSTREAM,
                    ListItemID.DIAGNOSTIC_INFO_SINGAL_TO_NOISE_DOWNSTREAM
                )
            ),
            RVListSectionHeader(
                R.string.DiagnosticCyclicRedundancyCheck,
                arrayOf<ListItemID>(
                    ListItemID.DIAGNOSTIC_INFO_CYCLIC_REDUNDANCY_UPSTREAM,
                    ListItemID.DIAGNOSTIC_INFO_CYCLIC_REDUNCANCY_DOWNSTREAM,
                    ListItemID.DIAGNOSTIC_INFO_GO_TO_SITE
                )
            )
        )
        setSections(viewTypeList)
        setItemDescriptionAndPadding(ListItemID.DIAGNOSTIC_INFO_DEVICE_NAME, gatewayName, dividerExtraLeftMargin)
        setItemDescriptionAndPadding(
            ListItemID.DIAGNOSTIC_INFO_SERIAL_NUMBER,
            info.serialNumber,
            dividerExtraLeftMargin
        )
        setItemDescriptionAndPadding(
            ListItemID.DIAGNOSTIC_INFO_FIRWARE,
            info.formattedFirmware,
            dividerExtraLeftMargin
        )
        // As in the fiber layout, the last row of each section gets margin 0: DECT version,
        // downstream speed, vectoring, downstream signal-to-noise and downstream CRC.
        setItemDescriptionAndPadding(ListItemID.DIAGNOSTIC_INFO_DECT_VERSION, info.dectVersion, 0)

        setItemDescriptionAndPadding(
            ListItemID.DIAGNOSTIC_INFO_MAX_SPEED_UPSTREAM,
            info.dslInfo.formattedMaxSpeedUpstream,
            dividerExtraLeftMargin
        )
        setItemDescriptionAndPadding(
            ListItemID.DIAGNOSTIC_INFO_MAX_SPEED_DOWSTREAM,
            info.dslInfo.formattedMaxSpeedDownstream,
            0
        )
        // Unlike the other values, which arrive preformatted, the vectoring text is produced with
        // the view's context; being alone in its section, it gets margin 0.
        setItemDescriptionAndPadding(
            ListItemID.DIAGNOSTIC_INFO_VECTORING,
            info.dslInfo.getFormattedVectoring(context),
            0
        )
        setItemDescriptionAndPadding(
            ListItemID.DIAGNOSTIC_INFO_SINGAL_TO_NOISE_UPSTREAM,
            info.dslInfo.formattedSignalToNoiseUpstream,
            dividerExtraLeftMargin
        )
        setItemDescriptionAndPadding(
            ListItemID.DIAGNOSTIC_INFO_SINGAL_TO_NOISE_DOWNSTREAM,
            info.dslInfo.formattedSignalToDownstream,
            0
        )
        // CRC counts pass through toInt() before toString(), so the row shows a whole number with
        // no decimal part.
        setItemDescriptionAndPadding(
            ListItemID.DIAGNOSTIC_INFO_CYCLIC_REDUNDANCY_UPSTREAM,
            info.cyclicRedundancyUpstream.toInt().toString(),
            dividerExtraLeftMargin
        )
        setItemDescriptionAndPadding(
            ListItemID.DIAGNOSTIC_INFO_CYCLIC_REDUNCANCY_DOWNSTREAM,
            info.cyclicRedundancyDownstream.toInt().toString(),
            0
        )

        setGoToSiteItem()
    }

    /**
     * Only navigation rows take a description and a margin; if the item for the id is another
     * kind, or no item is returned, the call does nothing.
     */
    private fun setItemDescriptionAndPadding(itemID: ListItemID, value: String, dividerExtraLeftMargin: Int) {
        val listItem = getListItem(itemID)
        if (listItem is RVListItemNavigation) {
            listItem.content.setDescription(value)
            listItem.content.dividerExtraLeftMargin = dividerExtraLeftMargin
        }
    }

    /**
     * The section array is replaced first, then the adapter gets listItemContent and refreshList
     * redraws; the callers fill in values only after this returns.
     */
    private fun setSections(sections: Array<RVBaseListSection>) {
        viewTypesList = sections
        adapter.setList(listItemContent)
        refreshList()
    }
}
