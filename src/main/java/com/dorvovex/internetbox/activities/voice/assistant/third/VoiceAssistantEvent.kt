package com.dorvovex.internetbox.activities.voice.assistant.third

import com.dorvovex.internetbox.views.home.voice_assistant.VoiceAssistantType

/**
 * What the voice-assistant view model asks its screen to do: show a dialog, open another screen or
 * close; most carry the assistant type the screen reads its texts from.
 */
sealed class VoiceAssistantEvent {

    class ShowTermsAndConditionsDialog(val type: VoiceAssistantType) : VoiceAssistantEvent()
    class ShowLoginDialog(val type: VoiceAssistantType) : VoiceAssistantEvent()
    class ShowEscapeConfirmationDialog(val type: VoiceAssistantType) : VoiceAssistantEvent()
    class ScreenIntent(val type: VoiceAssistantType) : VoiceAssistantEvent()
    class NoteLinkIntent(val type: VoiceAssistantType) : VoiceAssistantEvent()

    object ShowCredentialsFailedPopup : VoiceAssistantEvent()
    object Close : VoiceAssistantEvent()
}
