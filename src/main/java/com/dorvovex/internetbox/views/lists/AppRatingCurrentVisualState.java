package com.dorvovex.internetbox.views.lists;

/**
 * Steps of the app rating card: the first question, then the store or the survey question.
 */
public enum AppRatingCurrentVisualState {
    START_QUESTION,
    GOOGLE_PLAY_QUESTION,
    SURVEY_QUESTION
}
