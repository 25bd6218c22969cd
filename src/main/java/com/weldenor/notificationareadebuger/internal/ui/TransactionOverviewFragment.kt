/*
 * Displays one HTTP transaction's summary fields in an overview layout. The layout is inflated
 * once in onCreateView. Each call to transactionUpdated, the TransactionFragment callback, then
 * refills the text views from the given HttpTransaction, so it can only run once the view exists.
 * The fragment instance is retained across configuration changes.
 */
package com.weldenor.notificationareadebuger.internal.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.notificationareadebuger.R
import com.weldenor.notificationareadebuger.internal.data.HttpTransaction

/**
 * Shows the overview details of a transaction.
 */
class TransactionOverviewFragment : Fragment(), TransactionFragment {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same fragment object is kept when the activity is recreated, for example on
        // rotation.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.chuck_fragment_transaction_overview, container, false)
    }

    /**
     * Each view!! call throws if this runs before onCreateView or after the view is destroyed.
     */
    override fun transactionUpdated(transaction: HttpTransaction) {
        // A transaction with no URL changes nothing, so the views keep whatever they showed
        // before.
        if (transaction.url == null) return

        view!!.findViewById<TextView>(R.id.url).text = transaction.url
        view!!.findViewById<TextView>(R.id.method).text = transaction.method
        view!!.findViewById<TextView>(R.id.protocol).text = transaction.protocol
        view!!.findViewById<TextView>(R.id.status).text = transaction.status.toString()
        view!!.findViewById<TextView>(R.id.response).text = transaction.responseSummaryText
        // The text comes from a string resource id, either yes or no depending on isSsl.
        view!!.findViewById<TextView>(R.id.ssl).setText(if (transaction.isSsl)
            R.string.chuck_yes
        else
            R.string.chuck_no)

        view!!.findViewById<TextView>(R.id.requestTime).text = transaction.requestDateString
        view!!.findViewById<TextView>(R.id.responseTime).text = transaction.responseDateString
        view!!.findViewById<TextView>(R.id.duration).text = transaction.durationString

        view!!.findViewById<TextView>(R.id.requestSize).text = transaction.requestSizeString
        view!!.findViewById<TextView>(R.id.responseSize).text = transaction.responseSizeString
        view!!.findViewById<TextView>(R.id.totalSize).text = transaction.totalSizeString

        view!!.findViewById<TextView>(R.id.totalSize).text = transaction.totalSizeString

        // singleOrNull gives null both when no User-Agent header exists and when there is more
        // than one, so both cases show the none text in red.
        val userAgentHeader = transaction.requestHeaders.singleOrNull { it.name == "User-Agent" }
        if (userAgentHeader == null) {
            view!!.findViewById<TextView>(R.id.userAgent).setTextColor(Color.RED)
            view!!.findViewById<TextView>(R.id.userAgent).text = AppHolder.getString(R.string.chuck_none)
        } else {
            view!!.findViewById<TextView>(R.id.userAgent).text = userAgentHeader.value
        }
    }

}
