/*
 * Lists the kinds of voice assistant skill a user can open.
 */
package com.dorvovex.internetbox.activities.voice.assistant.third

enum class AssistantType {

    TV,
    SMART_HOME,
    INTERNET_BOX,
    TELEPHONY,
    MY_CLOUD,
    LOCAL,
    SPOTIFY
}
