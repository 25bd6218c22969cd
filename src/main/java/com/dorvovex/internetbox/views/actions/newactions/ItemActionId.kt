/*
 * Identifies each kind of row on an action screen, from headers and spacers to concrete commands
 * and advanced options. The optional analyticsActionId is a string resource id. The headers, the
 * space, the music selection rows, the room selection component, the summary and the test entry
 * leave it null, so users of the id handle that null.
 */
package com.dorvovex.internetbox.views.actions.newactions

import com.dorvovex.internetbox.R

/**
 * Because analyticsActionId is a var on enum constants, a value assigned anywhere is seen by every
 * user of that constant for the rest of the process.
 */
enum class ItemActionId (var analyticsActionId : Int? = null){
    // Action modes
    HEADER_SELECT_ACTION,
    SPACE,
    HEADER_SELECT_MUSIC,
    SELECT_MUSIC,
    // Surveillance
    ACTIVATE_SURVEILLANCE(R.string.analytics_SurveillanceOn),
    DEACTIVATE_SURVEILLANCE(R.string.analytics_SurveillanceOff),
    TOGGLE_SURVEILLANCE(R.string.analytics_ToggleSurveillanceOnOff),
    // Base station modes and switch
    ACTIVATE_HOME(R.string.analytics_GigasetBaseStationRule_HomeMode),
    ACTIVATE_AWAY(R.string.analytics_GigasetBaseStationRule_AwayMode),
    ACTIVATE_NIGHT(R.string.analytics_GigasetBaseStationRule_NightMode),
    ACTIVATE_CUSTOM(R.string.analytics_GigasetBaseStationRule_CustomMode),
    SWITCH_ON(R.string.analytics_SwitchOn),
    SWITCH_OFF(R.string.analytics_SwitchOff),
    // Sonos
    PLAY(R.string.analytics_Play),
    PAUSE(R.string.analytics_Pause),
    TOGGLE_PLAY_PAUSE(R.string.analytics_PlayPause),
    TOGGLE_ON_OFF(R.string.analytics_ToggleOnOff),
    PREVIOUS_TRACK(R.string.analytics_Previous),
    NEXT_TRACK(R.string.analytics_Next),
    // Advanced
    HEADER_ADVANCED,
    VOLUME(R.string.analytics_VolumeCheckmark),
    SHUFFLE(R.string.analytics_ShuffleCheckmark),
    TOGGLABLE_MUSIC_CHOICE(R.string.analytics_FavouritesCheckmark),
    FADE_IN(R.string.analytics_FadeInCheckmark),
    /**
     * Declared between FADE_IN and FADE_OUT, so its ordinal and its position in values() fall
     * between them too.
     */
    SELECT_FROM_MY_SONOS,
    FADE_OUT(R.string.analytics_FadeOutCheckmark),
    // Advanced Hue
    BRIGHTNESS(R.string.analytics_BrightnessCheckmark),
    COLOUR(R.string.analytics_ColorCheckmark),
    // Advanced iRobot
    IROBOT_START_CLEANING(R.string.analytics_Start),
    IROBOT_SEND_TO_BASE(R.string.analytics_Dock),
    RESUME(R.string.analytics_Resume),
    IROBOT_ROOM_SELECT_COMPONENT,
    ADVANCED_SUMMARY,
    // for testing purpose only
    TEST_BUTTON
}
