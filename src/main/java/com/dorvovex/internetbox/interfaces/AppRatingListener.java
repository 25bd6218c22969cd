/*
 * Two callback sets: the rating prompt's store, survey and postpone choices, and the
 * confirm/cancel buttons.
 */
package com.dorvovex.internetbox.interfaces;

public class AppRatingListener {
    public interface RateListener {
        void onGoToStoreClick();
        void onGoToSurveyClick();
        void onPostponeSurvey();
    }

    public interface ButtonListener {
        void onConfirmButtonClick();
        void onCancelButtonClick();
    }
}
