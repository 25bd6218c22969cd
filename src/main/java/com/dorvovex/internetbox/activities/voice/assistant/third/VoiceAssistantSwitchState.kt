/*
 * Holds the enabled flags for the skill switch and the advanced settings switch.
 */
package com.dorvovex.internetbox.activities.voice.assistant.third

data class VoiceAssistantSwitchState(
    val skillSwitchEnabled: Boolean,
    val advancedSettingsSwitchEnabled: Boolean
)
