/*
 * Lists the events the voice assistant screen reacts to as a sealed set, so a when over
 * VoiceAssistantAction can be exhaustive. Events that carry data are classes, and those without
 * data are singleton objects.
 */
package com.dorvovex.internetbox.activities.voice.assistant.third

internal sealed class VoiceAssistantAction {

    internal class SkillSwitch(val enabled: Boolean): VoiceAssistantAction()
    internal class AdvancedSettingsSwitch(val enabled: Boolean): VoiceAssistantAction()

    internal class TermsAndConditions(val result: DialogResult): VoiceAssistantAction()
    internal class LoginClicked(val accepted: Boolean): VoiceAssistantAction()
    internal class LoginFinished(val completed: Boolean): VoiceAssistantAction()

    object CredentialsFailed: VoiceAssistantAction()
    object CredentialsRecreation: VoiceAssistantAction()
    object NoteLinkClicked: VoiceAssistantAction()

    class BackClicked(val isChecked: Boolean) : VoiceAssistantAction()

    class Confirmation(val result: DialogResult): VoiceAssistantAction()
    class AdvancedSettingsConfirmation(val result: DialogResult) : VoiceAssistantAction()

    /**
     * Used by TermsAndConditions, Confirmation and AdvancedSettingsConfirmation, and has a third
     * value, NotNeeded, besides accept and cancel.
     */
    internal enum class DialogResult {
        Accepted,
        Canceled,
        NotNeeded
    }
}
