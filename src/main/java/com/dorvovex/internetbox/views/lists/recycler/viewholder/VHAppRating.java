/*
 * View holder for the app rating row: a title and two buttons whose texts depend on the current
 * step of the rating flow. Clicks on either button are forwarded to the listener set through
 * setAppRatingListener, and are ignored while no listener is set. The title and button fields are
 * filled in by VHAppRating_ViewBinding.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.interfaces.AppRatingListener;
import com.dorvovex.internetbox.views.lists.AppRatingCurrentVisualState;

public class VHAppRating extends VHBase {

    @BindView(R.id.app_rate_title)
    protected TextView title;
    @BindView(R.id.app_rate_ok_button)
    protected Button okBtn;
    @BindView(R.id.app_rate_cancel_button)
    protected Button cancelBtn;

    /**
     * Optional; while it is null, both button clicks do nothing.
     */
    private AppRatingListener.ButtonListener appRatingListener;

    public void setAppRatingListener(AppRatingListener.ButtonListener appRatingListener) {
        this.appRatingListener = appRatingListener;
    }

    public VHAppRating(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.list_item_app_rating, inflater, parent);
    }

    @OnClick(R.id.app_rate_ok_button)
    protected void onConfirmButtonClick() {
        if (appRatingListener != null) {
            appRatingListener.onConfirmButtonClick();
        }
    }

    @OnClick(R.id.app_rate_cancel_button)
    protected void onCancelButtonClick() {
        if (appRatingListener != null) {
            appRatingListener.onCancelButtonClick();
        }
    }

    /**
     * Chooses one title and one pair of button labels for the given step and applies all three, so
     * the row's text always matches a single step.
     */
    public void setCurrentVisualState(AppRatingCurrentVisualState currentState) {
        int titleId = -1;
        int cancelId = -1;
        int okId = -1;
        // For example, SURVEY_QUESTION shows the survey question together with the survey ok and
        // cancel labels.
        switch (currentState) {
            case START_QUESTION:
                titleId = R.string.AppRateTitle;
                cancelId = R.string.AppRateStartNo;
                okId = R.string.AppRateStartYes;
                break;
            case GOOGLE_PLAY_QUESTION:
                titleId = R.string.AppRateStoreQuestionAndroid;
                cancelId = R.string.AppRateStoreCancel;
                okId = R.string.AppRateStoreOk;
                break;
            case SURVEY_QUESTION:
                titleId = R.string.AppRateSurveyQuestion;
                cancelId = R.string.AppRateSurveyCancel;
                okId = R.string.AppRateSurveyOk;
                break;
        }

        title.setText(titleId);
        cancelBtn.setText(cancelId);
        okBtn.setText(okId);
    }
}
