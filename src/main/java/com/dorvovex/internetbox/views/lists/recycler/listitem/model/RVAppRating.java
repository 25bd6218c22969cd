/*
 * Drives an in-list app rating prompt as a three-question state machine whose state lives in the
 * list item rather than in its view holder. The item starts at the opening question. The confirm
 * and cancel callbacks from the bound holder either advance the state and redraw the row, or hand
 * off to the rate listener to open the store, open the survey or postpone. Each button press also
 * sends one analytics action made of a level for the current question followed by a yes or no
 * level.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.interfaces.AppRatingListener;
import com.dorvovex.internetbox.views.lists.AppRatingCurrentVisualState;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHAppRating;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;

public class RVAppRating extends BaseRecyclerViewItem implements AppRatingListener.ButtonListener {

    //region global variables
    // ##############################################################################################

    private AppRatingCurrentVisualState currentState;
    /**
     * Optional; while it is null, presses still change state and send analytics but trigger
     * nothing outside the list.
     */
    private AppRatingListener.RateListener rateListener;

    //endregion
    //region initialization
    // ##############################################################################################

    public RVAppRating(ListItemContent content) {
        super(content);

        viewType = RecyclerViewListItemType.TYPE_APP_RATING;

        // The state is kept here so it survives holder recycling and is pushed back into each
        // newly bound holder.
        currentState = AppRatingCurrentVisualState.START_QUESTION;
    }

    //endregion
    //region appRatingListener
    // ##############################################################################################

    public void setRateListener(AppRatingListener.RateListener rateListener) {
        this.rateListener = rateListener;
    }

    //endregion
    //region updateView
    // ##############################################################################################

    @Override
    protected void updateHolder(VHBase baseViewHolder) {
        // Each bind gives the holder the current question and registers this item as its button
        // listener, so the holder's clicks come back to the two methods below.
        VHAppRating appRatingHolder = (VHAppRating) baseViewHolder;
        if (appRatingHolder != null) {
            appRatingHolder.setCurrentVisualState(currentState);
            appRatingHolder.setAppRatingListener(this);
        }
    }

    //endregion
    //region appRateButtonListener
    // ##############################################################################################

    @Override
    public void onConfirmButtonClick() {
        // The action starts with an empty name and is built up by levels: one for the question
        // shown, then Yes at the end.
        AnalyticsAction analyticsAction = new AnalyticsAction("");
        switch (currentState) {
            case START_QUESTION:
                analyticsAction.addLevel(R.string.analytics_AppRateLike);
                // User is OK with App so move to the google play question
                currentState = AppRatingCurrentVisualState.GOOGLE_PLAY_QUESTION;
                // Only the opening question changes state; the refresh redraws the row with the
                // Google Play question. The two later questions leave the state as it is.
                refreshItemOnListWithPayload();
                break;
            case GOOGLE_PLAY_QUESTION:
                analyticsAction.addLevel(R.string.analytics_AppRate);
                // User wants to rate the App in GooglePlay
                if (rateListener != null) {
                    rateListener.onGoToStoreClick();
                }
                break;
            case SURVEY_QUESTION:
                analyticsAction.addLevel(R.string.analytics_AppRateFeedback);
                // User wants to give feedback on short survey
                if (rateListener != null) {
                    rateListener.onGoToSurveyClick();
                }
                break;
            default:
                break;
        }
        // Sent on every press, including the default branch, where it carries only the Yes level.
        analyticsAction.addLevel(R.string.analytics_Yes).send();
    }

    @Override
    public void onCancelButtonClick() {
        AnalyticsAction analyticsAction = new AnalyticsAction("");
        switch (currentState) {
            case START_QUESTION:
                analyticsAction.addLevel(R.string.analytics_AppRateLike);
                // User is not OK with App so move to the feedback question
                currentState = AppRatingCurrentVisualState.SURVEY_QUESTION;
                // A negative answer to the opening question leads to the survey question instead,
                // so the two later questions are reached by opposite answers.
                refreshItemOnListWithPayload();
                break;
            case GOOGLE_PLAY_QUESTION:
                analyticsAction.addLevel(R.string.analytics_AppRate);
                // User doesn't want to rate the App in GooglePlay
                postponeSurvey();
                break;
            case SURVEY_QUESTION:
                analyticsAction.addLevel(R.string.analytics_AppRateFeedback);
                // User doesn't want to give feedback on short survey
                postponeSurvey();
                break;
            default:
                break;
        }
        // Mirrors the confirm path: question level first, then No.
        analyticsAction.addLevel(R.string.analytics_No).send();
    }

    /**
     * Declining either follow-up question ends in the same postpone callback, and the state stays
     * where it is.
     */
    private void postponeSurvey() {
        if (rateListener != null) {
            rateListener.onPostponeSurvey();
        }
    }

    //endregion
}
