/*
 * Builds the box's diagnostic screen. On each start it reads the connection type, then fetches
 * device, DECT, AP and MIB data in parallel, plus DSL channel stats for non-ethernet links. It
 * merges the results into one DiagnosticInfo and passes it to the recycler list view. Requests run
 * on the io scheduler and results arrive on the main thread. A loading dialog covers the fetch,
 * and any failure shows a warning whose OK button finishes the activity.
 */
package com.dorvovex.internetbox.activities

import android.os.Bundle
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.dialog.WarningDialogContent
import com.dorvovex.internetbox.http.responses.APSecondStatusResponse
import com.dorvovex.internetbox.http.responses.MIBsResponse
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper
import com.dorvovex.internetbox.utils.DialogUtils
import com.dorvovex.internetbox.views.lists.recycler.DiagnosticInformationRecyclerListView
import com.weldenor.commonutilityandroid.analytics.TrackNavigation
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.utils.DisposableUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers

@TrackNavigation(navigationLvl = 2, pathId = R.string.analytics_DiagnosticInformation)
class DiagnosticInformationActivity : BaseActivity() {

	private lateinit var diagnosticInformationView: DiagnosticInformationRecyclerListView
	/**
	 * Set anew in every onStart and disposed in onStop, so onStop relies on onStart having run
	 * first.
	 */
	private lateinit var diagnosticInfoDisposable: Disposable

	/**
	 * Two variants, picked in onStart by link type. The base class builds formattedFirmware once,
	 * from the constructor arguments.
	 */
	sealed class DiagnosticInfo(serialNumber: String, npVersion: String, apVersion: String) {
		/**
		 * Open so each data subclass can override it with its own constructor property, which gets
		 * the same value.
		 */
		open val serialNumber: String = serialNumber
		/**
		 * For example, npVersion "1.2" with a blank apVersion gives "1.2/-".
		 */
		val formattedFirmware = "$npVersion/${apVersion.ifBlank { "-" }}"
		data class Fiber(
			override val serialNumber: String,
			private val npVersion: String,
			private val apVersion: String,
			val dectVersion: String,
			val sfpInfo: MIBsResponse.SfpInfo
		) : DiagnosticInfo(serialNumber, npVersion, apVersion)

		data class Copper(
			override val serialNumber: String,
			private val npVersion: String,
			private val apVersion: String,
			val dectVersion: String,
			val dslInfo: MIBsResponse.DslInfo,
			val cyclicRedundancyUpstream: Double,
			val cyclicRedundancyDownstream: Double
		) : DiagnosticInfo(serialNumber, npVersion, apVersion)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		Log.d(this, "onCreate")
		setTitle(R.string.DiagnosticInformation)

		diagnosticInformationView = DiagnosticInformationRecyclerListView()
		setContentView(diagnosticInformationView)
	}

	override fun onStart() {
		super.onStart()
		diagnosticInfoDisposable = NPClientRetrofitAPIHelper.getConnectionType()
			.flatMap { wanInfoResponse ->
				if (wanInfoResponse.linkType == "ethernet") {
					// If the body is null, body()!! throws inside the zipper. Rx passes that to
					// the error consumer, so it ends in the warning dialog.
					Singles.zip(
						NPClientRetrofitAPIHelper.getDeviceInfo(),
						NPClientRetrofitAPIHelper.getDECTVersion(),
						NPClientRetrofitAPIHelper.getAPVersion(),
						NPClientRetrofitAPIHelper.getMibs()
					) { deviceInfoResponse, dectVersionResponse, apVersionResponse, miBsResponse ->
						DiagnosticInfo.Fiber(
							serialNumber = deviceInfoResponse.body()!!.serialNumber,
							npVersion = deviceInfoResponse.body()!!.softwareVersion,
							apVersion = apVersionResponse.apVersion,
							dectVersion = dectVersionResponse.status,
							sfpInfo = miBsResponse.sfpInfo
						)
					}
				} else {
					// Here an AP version failure is replaced with an empty response so the rest
					// can still display. In the fiber branch, the same failure fails the whole
					// chain.
					Singles.zip(
						NPClientRetrofitAPIHelper.getDeviceInfo(),
						NPClientRetrofitAPIHelper.getDECTVersion(),
						NPClientRetrofitAPIHelper.getDSLChannelStats(),
						NPClientRetrofitAPIHelper.getAPVersion().onErrorReturn { e ->
							Log.e(this, "Error on receiving AP version", e)
							APSecondStatusResponse()
						},
						NPClientRetrofitAPIHelper.getMibs()
					) { deviceInfoResponse, dectVersion, dslChannelStatsResponse, apVersionResponse, miBsResponse ->
						DiagnosticInfo.Copper(
							serialNumber = deviceInfoResponse.body()!!.serialNumber,
							npVersion = deviceInfoResponse.body()!!.softwareVersion,
							apVersion = apVersionResponse.apVersion,
							dectVersion = dectVersion.status,
							dslInfo = miBsResponse.dslInfo,
							cyclicRedundancyUpstream = dslChannelStatsResponse.crcUpstream.toDouble(),
							cyclicRedundancyDownstream = dslChannelStatsResponse.crcDownstream.toDouble()
						)
					}
				}

			}
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe { showLoadingDialog() }
			.subscribe(
				{ info ->
					Log.d(this, "fetched info:  $info")
					diagnosticInformationView.setContent(info)
					DialogUtils.dismissProgressDialog()
				},
				{
					// The progress dialog is closed first so it does not stay under the warning.
					DialogUtils.dismissProgressDialog()
					Log.d(this, "diagnostic info fetching data failed: ${it.message}")
					DialogUtils.showWarningDialog(
						WarningDialogContent(
							R.string.Error,
							WarningDialogContent.IconType.WARNING,
							AppHolder.getString(R.string.CommunicationError),
							AppHolder.getString(R.string.OK),
							{ finish() }
						)
					)
				}
			)
	}

	override fun onStop() {
		// Disposing stops a late result from reaching a stopped activity. The dialog is dismissed
		// because a fetch may still be pending.
		DisposableUtils.dispose(diagnosticInfoDisposable)
		DialogUtils.dismissProgressDialog()
		super.onStop()
	}

}
