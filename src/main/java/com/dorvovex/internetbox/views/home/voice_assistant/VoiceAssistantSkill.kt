/*
 * Maps voice assistant skills from the server response to UI models that carry title and icon
 * resources.
 */
package com.dorvovex.internetbox.views.home.voice_assistant

import com.dorvovex.internetbox.http.responses.VoiceAssistantSkillsResponse

data class VoiceAssistantSkill(
    val type: VoiceAssistantType,
    val isOn: Boolean? = null
) {
    val titleName = type.titleName
    val iconResId = type.iconResId


}

fun VoiceAssistantSkillsResponse.VoiceAssistantSkill.toSkill(): VoiceAssistantSkill? =
    this.getType()?.let { VoiceAssistantSkill(it, this.activated) }

/**
 * Matches names exactly, case included; an unknown name gives null, so toSkill drops that skill.
 */
fun VoiceAssistantSkillsResponse.VoiceAssistantSkill.getType() =
    VoiceAssistantType.values().firstOrNull { this.name == it.skillName }
