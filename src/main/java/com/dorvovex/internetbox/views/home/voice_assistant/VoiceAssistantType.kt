/*
 * Lists the voice assistant skills the app supports, pairing each name used in server responses
 * with a string title and a drawable icon resource.
 */
package com.dorvovex.internetbox.views.home.voice_assistant

import com.dorvovex.internetbox.R

enum class VoiceAssistantType(
    val skillName: String,
    val titleName: Int,
    val iconResId: Int,
) {
    TV("tv", R.string.VoiceAssistantSkillTVTitle, R.drawable.icon_skill_tv),
    SMART_HOME("smarthome", R.string.VoiceAssistantSkillSmartHomeTitle, R.drawable.icon_skill_smart_home),
    INTERNET_BOX("router", R.string.VoiceAssistantSkillInternetBoxTitle, R.drawable.icon_skill_internet_box),
    TELEPHONY("calling", R.string.VoiceAssistantSkillTelephonyTitle, R.drawable.icon_skill_phone),
    MY_CLOUD("mycloud", R.string.VoiceAssistantSkillMyCloudTitle, R.drawable.icon_skill_cloud),
    LOCAL_CH("localsearch", R.string.VoiceAssistantSkillLocalTitle, R.drawable.icon_skill_local),
    BLUEWIN("bluewin", R.string.VoiceAssistantSkillBluewinTitle, R.drawable.icon_skill_bluewin),
    /**
     * Unlike the others, its title uses a partner string resource.
     */
    SPOTIFY("spotify", R.string.PartnerSpotify, R.drawable.icon_skill_spotify)
}
