/*
 * Sends analytics events and screen states for recommendation cards and their solve-problem flows.
 * Each method builds a slash-separated path from string resources. The path starts with the
 * Recommendation level, then the card's or recommendation's own analyticsPath, then optional
 * action levels. Fire-and-forget calls go through TrackingHelper or AnalyticsAction.send(). The
 * getPathForImprovementSuggestion helper maps a list item and recommendation type to the child
 * level that both solve-problem paths share.
 */
package com.dorvovex.internetbox.analytics

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.http.responses.Recommendation
import com.dorvovex.internetbox.views.lists.ListItemID
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRecommendationCard
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder

object RecommendationAnalytics {

	@JvmStatic
	fun onLiveRecommendationsDownloaded(validRecommendations: List<Recommendation>) {
		// Sends one summary event carrying the count, then one event per recommendation. An empty
		// list still reports "0" and sends no per-item events.
		TrackingHelper.trackActionFromScratch(
			AppHolder.getString(R.string.analytics_Live),
			AppHolder.getString(R.string.analytics_RecommendationDownloaded),
			AppHolder.getString(R.string.analytics_NumberOfRecommendations),
			validRecommendations.size.toString()
		)
		validRecommendations.forEach { rec ->
			TrackingHelper.trackActionFromScratch(
				R.string.analytics_Live,
				R.string.analytics_RecommendationDownloaded,
				rec.analyticsPath
			)
		}
	}

	@JvmStatic
	fun onShowRecommendation(card: RVRecommendationCard) = StringBuilder().apply {
		append(AppHolder.getString(R.string.analytics_Recommendation)).append('/')
		append(AppHolder.getString(card.analyticsPath))
		TrackingHelper.trackState(this.toString())
	}

	@JvmStatic
	fun onCardDismissed(card: RVRecommendationCard) {
		// The "DorvovexSwitchTip" card sends only two levels (its path, then Dismiss). Every other
		// card sends Recommendation/path/X.
		when (card.id) {
			"DorvovexSwitchTip" -> AnalyticsAction.build(
				card.analyticsPath,
				R.string.analytics_Dismiss
			).send()
			else -> AnalyticsAction.build(
				R.string.analytics_Recommendation,
				card.analyticsPath,
				R.string.analytics_X
			).send()
		}
	}

	@JvmStatic
	fun onLinkClicked(card: RVRecommendationCard) = AnalyticsAction.build(
		R.string.analytics_Recommendation,
		card.analyticsPath,
		card.analyticsLinkClicked
	).send()

	@JvmStatic
	fun onResumeSolveProblems(recommendation: Recommendation?) =
		recommendation?.run { onResumeSolveProblemsChild(recommendation.analyticsPath, null) }

	@JvmStatic
	fun onResumeSolveProblemsChild(recommendation: Recommendation?, listItemID: ListItemID?) {
		// Tracks only when both arguments are present, so a missing list item produces no state
		// instead of an undefined child level.
		if (recommendation != null && listItemID != null) {
			onResumeSolveProblemsChild(
				recommendation.analyticsPath,
				getPathForImprovementSuggestion(recommendation, listItemID)
			)
		}
	}

	/**
	 * Builds "Recommendation/<rec>/SolveProblem" and appends "/<child>" only when childViewPathId
	 * is non-null, then tracks it as a state.
	 */
	private fun onResumeSolveProblemsChild(
		recommendationPathId: Int,
		childViewPathId: Int?
	) = StringBuilder().apply {
		append(AppHolder.getString(R.string.analytics_Recommendation)).append('/')
		append(AppHolder.getString(recommendationPathId)).append('/')
		append(AppHolder.getString(R.string.analytics_SolveProblem))
		childViewPathId?.run {
			append('/')
			append(AppHolder.getString(childViewPathId))
		}
		TrackingHelper.trackState(this.toString())
	}

	@JvmStatic
	fun onBackFromSolveProblems(recommendation: Recommendation?) {
		// Restores the recommendation state only when the current immersion path begins with the
		// Live level, and only for a non-null recommendation.
		if (AppImmersionTrackingHelper.path
				.startsWith(AppHolder.getString(R.string.analytics_Live))
				&& recommendation != null
		) {
			TrackingHelper.trackState(
				"${AppHolder.getString(R.string.analytics_Recommendation)}/${AppHolder.getString(
					recommendation.analyticsPath
				)}"
			)
		}
	}

	@JvmStatic
	fun onSingleSuggestionClick(recommendation: Recommendation?, listItemID: ListItemID?) =
		trackSolveProblemAction(recommendation, listItemID, null)

	@JvmStatic
	fun onDiscoverWLANBoxClick(recommendation: Recommendation?, listItemID: ListItemID?) =
		trackSolveProblemAction(recommendation, listItemID, R.string.analytics_DiscoverWlanBox)

	@JvmStatic
	fun onOverheatAdditionalInfoClick(recommendation: Recommendation?, listItemID: ListItemID?) =
		trackSolveProblemAction(recommendation, listItemID, R.string.analytics_Info)

	/**
	 * A null recommendation sends nothing. A non-null finalActionPath becomes a fifth level after
	 * the improvement-suggestion level, as with DiscoverWlanBox or Info.
	 */
	private fun trackSolveProblemAction(recommendation: Recommendation?, listItemID: ListItemID?, finalActionPath: Int?) =
		recommendation?.run {
			AnalyticsAction.build(
				R.string.analytics_Recommendation,
				recommendation.analyticsPath,
				R.string.analytics_SolveProblem,
				getPathForImprovementSuggestion(recommendation, listItemID)
			).apply {
				finalActionPath?.run { addLevel(finalActionPath) }
			}
				.send()
		}

	private fun getPathForImprovementSuggestion(
		recommendation: Recommendation?,
		listItemID: ListItemID?
	) = listItemID?.run {
		// A null listItemID, or any item outside suggestions 1–4, yields analytics_undefined.
		when (listItemID) {
			// Suggestion 1 depends on type: OVERHEAT gives InternetBoxReposition, and any other
			// type, including a null recommendation, gives CableConnection.
			ListItemID.IMPROVEMENT_SUGGESTION_1 -> {
				if (Recommendation.Type.OVERHEAT == recommendation?.type) {
					R.string.analytics_InternetBoxReposition
				} else {
					R.string.analytics_CableConnection
				}
			}
			ListItemID.IMPROVEMENT_SUGGESTION_2 -> R.string.analytics_InstallWlanBox
			ListItemID.IMPROVEMENT_SUGGESTION_3 -> {
				// Suggestion 3 maps the two weak-connection types to STB or device positioning,
				// and falls back to WlanBoxPositioning otherwise.
				when (recommendation?.type) {
					Recommendation.Type.WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_STB -> R.string.analytics_STBPositioning
					Recommendation.Type.WEAK_CONNECTION_TO_INTERNETBOX -> R.string.analytics_DevicePositioning
					else -> R.string.analytics_WlanBoxPositioning
				}
			}
			ListItemID.IMPROVEMENT_SUGGESTION_4 -> R.string.analytics_InternetBoxPositioning
			else -> R.string.analytics_undefined
		}
	} ?: R.string.analytics_undefined
}
