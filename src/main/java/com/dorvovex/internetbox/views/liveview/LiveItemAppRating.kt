/*
 * Shows a three-step app rating prompt in the live view, with a title and two buttons whose texts
 * follow the current step. Every constructor inflates the same layout, wires both buttons and
 * draws the starting step. From the start question, the confirm and cancel handlers move to the
 * store question or the survey question. From either of those, they hide the card through the
 * application and the live view model. Each click sends one analytics action built from the step's
 * level plus a yes or no level.
 */
package com.dorvovex.internetbox.views.liveview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorvovex.internetbox.InternetBoxApplication
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.MainNavigationActivity
import com.dorvovex.internetbox.utils.MobileUtils
import com.dorvovex.internetbox.utils.NavigationUtils
import com.dorvovex.internetbox.views.custom_views.LiveItemView
import com.dorvovex.internetbox.views.lists.AppRatingCurrentVisualState
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.app.AppHolder

/**
 * Live item view for app rating
 *
 * The view remains visible as long as the feedback has not been submitted or abandoned
 */
class LiveItemAppRating : ConstraintLayout, LiveItemView {

    /**
     * Starts at START_QUESTION and only the two click handlers change it, so every new instance
     * begins again at the start question.
     */
    private var currentState: AppRatingCurrentVisualState = AppRatingCurrentVisualState.START_QUESTION

    /**
     * All three constructors run the same steps; the texts are set after inflate because the
     * findViewById lookups need the inflated layout.
     */
    constructor(context: Context):super(context){
        inflate(context, R.layout.list_item_app_rating, this)

        findViewById<Button>(R.id.app_rate_ok_button).setOnClickListener {
            onConfirmButtonClick()
        }

        findViewById<Button>(R.id.app_rate_cancel_button).setOnClickListener {
            onCancelButtonClick()
        }

        setCurrentVisualState(currentState)
    }

    constructor(context: Context, attrs: AttributeSet):super(context, attrs) {
        inflate(context, R.layout.list_item_app_rating, this)

        findViewById<Button>(R.id.app_rate_ok_button).setOnClickListener {
            onConfirmButtonClick()
        }

        findViewById<Button>(R.id.app_rate_cancel_button).setOnClickListener {
            onCancelButtonClick()
        }

        setCurrentVisualState(currentState)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int):super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.list_item_app_rating, this)

        findViewById<Button>(R.id.app_rate_ok_button).setOnClickListener {
            onConfirmButtonClick()
        }

        findViewById<Button>(R.id.app_rate_cancel_button).setOnClickListener {
            onCancelButtonClick()
        }

        setCurrentVisualState(currentState)
    }

    /**
     * Looked up again on each access instead of being cached.
     */
    override val bottomLineView: View
        get() = findViewById(R.id.list_item_bottom_line)

    override val itemId: LiveViewItemId
        get() = LiveViewItemId.APP_RATING

    /**
     * Yes path: at START_QUESTION it advances to GOOGLE_PLAY_QUESTION and redraws; at the two
     * later steps it hides the card and then leaves through MobileUtils or the browser. For
     * example, yes then yes sends the AppRateLike level followed by Yes, then the AppRate level
     * followed by Yes.
     */
    internal fun onConfirmButtonClick(){
        // Created with an empty name; the step level is added inside the when and the answer level
        // at the end.
        val action = AnalyticsAction("")
        when(currentState){
            AppRatingCurrentVisualState.START_QUESTION -> {
                action.addLevel(R.string.analytics_AppRateLike)
                currentState = AppRatingCurrentVisualState.GOOGLE_PLAY_QUESTION
                setCurrentVisualState(currentState)
            }
            AppRatingCurrentVisualState.GOOGLE_PLAY_QUESTION -> {
                action.addLevel(R.string.analytics_AppRate)
                hideAppRateUntilConditionsAreMet()
                MobileUtils.openGooglePlayAppDetails()
            }
            AppRatingCurrentVisualState.SURVEY_QUESTION -> {
                action.addLevel(R.string.analytics_AppRateFeedback)
                hideAppRateUntilConditionsAreMet()
                // The feedback link from resources is passed through
                // NavigationUtils.addDeviceInfoToUrl before it is opened in a web browser.
                NavigationUtils.runLinkInWebBrowser(NavigationUtils.addDeviceInfoToUrl(AppHolder.getString(R.string.HomeAppFeedbackLink)))
            }
        }
        // Sent after the when, so one action goes out per click whatever the step.
        action.addLevel(R.string.analytics_Yes).send()
    }

    /**
     * No path: at START_QUESTION it moves to SURVEY_QUESTION instead of the store question; at
     * either later step it only postpones, which hides the card without leaving the app.
     */
    internal fun onCancelButtonClick(){
        val action = AnalyticsAction("")
        when(currentState){
            AppRatingCurrentVisualState.START_QUESTION -> {
                action.addLevel(R.string.analytics_AppRateLike)
                currentState = AppRatingCurrentVisualState.SURVEY_QUESTION
                setCurrentVisualState(currentState)
            }
            AppRatingCurrentVisualState.GOOGLE_PLAY_QUESTION -> {
                action.addLevel(R.string.analytics_AppRate)
                postponeSurvey()
            }
            AppRatingCurrentVisualState.SURVEY_QUESTION -> {
                action.addLevel(R.string.analytics_AppRateFeedback)
                postponeSurvey()
            }
        }
        action.addLevel(R.string.analytics_No).send()
    }

    /**
     * The rate survey will be postponed until the conditions are met
     */
    private fun postponeSurvey(){
        // Declining uses the same hiding step as accepting, so both end the card in the same way.
        hideAppRateUntilConditionsAreMet()
    }

    /**
     * Hide the app rate until the conditions are met to show it again
     */
    private fun hideAppRateUntilConditionsAreMet(){
        // The application object must be an InternetBoxApplication; any other type makes this cast
        // throw.
        val app = AppHolder.getApp() as InternetBoxApplication
        // The application is asked to show the prompt again once its remind date passes; the next
        // line then sets the live view model's visibility flag to false, which is skipped when
        // there is no current activity, view model or live data.
        app.showAppRateWhenRemindDateHasBeenPassed()
        (AppHolder.getCurrentActivity() as MainNavigationActivity?)?.liveViewModel?.appRateVisibleData?.value = false
    }

    /**
     * Set the view to the proper current state
     */
    private fun setCurrentVisualState(state : AppRatingCurrentVisualState){
        // Only the title and the two button labels change between steps; the listeners stay the
        // same and read currentState when clicked.
        when(state){
            AppRatingCurrentVisualState.START_QUESTION -> {
                findViewById<TextView>(R.id.app_rate_title).setText(R.string.AppRateTitle)
                findViewById<Button>(R.id.app_rate_cancel_button).setText(R.string.AppRateStartNo)
                findViewById<Button>(R.id.app_rate_ok_button).setText(R.string.AppRateStartYes)
            }
            AppRatingCurrentVisualState.GOOGLE_PLAY_QUESTION -> {
                findViewById<TextView>(R.id.app_rate_title).setText(R.string.AppRateStoreQuestionAndroid)
                findViewById<Button>(R.id.app_rate_cancel_button).setText(R.string.AppRateStoreCancel)
                findViewById<Button>(R.id.app_rate_ok_button).setText(R.string.AppRateStoreOk)
            }
            AppRatingCurrentVisualState.SURVEY_QUESTION -> {
                findViewById<TextView>(R.id.app_rate_title).setText(R.string.AppRateSurveyQuestion)
                findViewById<Button>(R.id.app_rate_cancel_button).setText(R.string.AppRateSurveyCancel)
                findViewById<Button>(R.id.app_rate_ok_button).setText(R.string.AppRateSurveyOk)
            }
        }
    }

}
