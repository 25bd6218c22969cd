/*
 * Maps each voice assistant skill, plus Spotify, to the string resource IDs its screen needs.
 * These cover the title, the switch label, example phrases, the advanced-settings link and note,
 * the activation dialog title and message, and the terms and conditions. All values are @StringRes
 * Ints for callers to resolve. loginTitle and loginMessage are nullable and set only by SPOTIFY.
 */
package com.dorvovex.internetbox.activities.voice.assistant.third

import androidx.annotation.StringRes

import com.dorvovex.internetbox.R

/**
 * Every entry passes all ten arguments by position and every parameter is an Int. Adding or
 * reordering a parameter would shift each entry's resources with no compile error. The null
 * defaults for the login fields are never used, because each entry passes them explicitly.
 */
enum class TypeState(
        @StringRes
        val title: Int,
        @StringRes
        val switchTitle: Int,
        @StringRes
        val examples: Int,
        @StringRes
        val advancedLink: Int,
        @StringRes
        val advancedNote: Int,

        @StringRes
        val loginTitle: Int? = null,
        @StringRes
        val loginMessage: Int? = null,

        @StringRes
        val dialogTitle: Int,
        @StringRes
        val dialogMessage: Int,
        @StringRes
        val termsAndConditions: Int
    ) {
        /**
         * Passes null for loginTitle and loginMessage, like every entry except SPOTIFY, and uses
         * the SkillTV and TV resource names.
         */
        TV(
            R.string.VoiceAssistantSkillTVTitle,
            R.string.VoiceAssistantSkillTVSwitch,
            R.string.VoiceAssistantPhraseExampleSkillTV,
            R.string.VoiceAssistantAdvancedLinkTV,
            R.string.VoiceAssistantAdvancedNoteTV,
            null,
            null,
            R.string.VoiceAssistantActivateDialogTitleSkillTV,
            R.string.VoiceAssistantActivateDialogMessageTV,
            R.string.VoiceAssistantTermsAndConditionsSkillTV
        ),

        /**
         * Same layout as TV, using the SmartHome resource names and null login strings.
         */
        SMART_HOME(
            R.string.VoiceAssistantSkillSmartHomeTitle,
            R.string.VoiceAssistantSkillSmartHomeSwitch,
            R.string.VoiceAssistantPhraseExampleSkillSmartHome,
            R.string.VoiceAssistantAdvancedLinkSmartHome,
            R.string.VoiceAssistantAdvancedNoteSmartHome,
            null,
            null,
            R.string.VoiceAssistantActivateDialogTitleSkillSmartHome,
            R.string.VoiceAssistantActivateDialogMessageSmartHome,
            R.string.VoiceAssistantTermsAndConditionsSkillSmartHome
        ),

        /**
         * Same layout as TV, using the InternetBox resource names and null login strings.
         */
        INTERNET_BOX(
            R.string.VoiceAssistantSkillInternetBoxTitle,
            R.string.VoiceAssistantSkillInternetBoxSwitch,
            R.string.VoiceAssistantPhraseExampleSkillInternetBox,
            R.string.VoiceAssistantAdvancedLinkInternetBox,
            R.string.VoiceAssistantAdvancedNoteInternetBox,
            null,
            null,
            R.string.VoiceAssistantActivateDialogTitleSkillInternetBox,
            R.string.VoiceAssistantActivateDialogMessageInternetBox,
            R.string.VoiceAssistantTermsAndConditionsSkillInternetBox
        ),

        /**
         * Same layout as TV, using the Telephony resource names and null login strings.
         */
        TELEPHONY(
            R.string.VoiceAssistantSkillTelephonyTitle,
            R.string.VoiceAssistantSkillTelephonySwitch,
            R.string.VoiceAssistantPhraseExampleSkillTelephony,
            R.string.VoiceAssistantAdvancedLinkTelephony,
            R.string.VoiceAssistantAdvancedNoteTelephony,
            null,
            null,
            R.string.VoiceAssistantActivateDialogTitleSkillTelephony,
            R.string.VoiceAssistantActivateDialogMessageTelephony,
            R.string.VoiceAssistantTermsAndConditionsSkillTelephony
        ),

        /**
         * Same layout as TV, using the MyCloud resource names and null login strings.
         */
        MY_CLOUD(
            R.string.VoiceAssistantSkillMyCloudTitle,
            R.string.VoiceAssistantSkillMyCloudSwitch,
            R.string.VoiceAssistantPhraseExampleSkillMyCloud,
            R.string.VoiceAssistantAdvancedLinkMyCloud,
            R.string.VoiceAssistantAdvancedNoteMyCloud,
            null,
            null,
            R.string.VoiceAssistantActivateDialogTitleSkillMyCloud,
            R.string.VoiceAssistantActivateDialogMessageMyCloud,
            R.string.VoiceAssistantTermsAndConditionsSkillMyCloud
        ),

        /**
         * Title, switch and link use the Local names, while examples, note, dialog and terms use
         * the LocalCh variants.
         */
        LOCAL(
            R.string.VoiceAssistantSkillLocalTitle,
            R.string.VoiceAssistantSkillLocalSwitch,
            R.string.VoiceAssistantPhraseExampleSkillLocalCh,
            R.string.VoiceAssistantAdvancedLinkLocal,
            R.string.VoiceAssistantAdvancedNoteLocalCh,
            null,
            null,
            R.string.VoiceAssistantActivateDialogTitleSkillLocalCh,
            R.string.VoiceAssistantActivateDialogMessageLocalCh,
            R.string.VoiceAssistantTermsAndConditionsSkillLocalCh
        ),

        /**
         * Same layout as TV, using the Bluewin resource names and null login strings.
         */
        BLUEWIN(
            R.string.VoiceAssistantSkillBluewinTitle,
            R.string.VoiceAssistantSkillBluewinSwitch,
            R.string.VoiceAssistantPhraseExampleSkillBluewin,
            R.string.VoiceAssistantAdvancedLinkBluewin,
            R.string.VoiceAssistantAdvancedNoteBluewin,
            null,
            null,
            R.string.VoiceAssistantActivateDialogTitleSkillBluewin,
            R.string.VoiceAssistantActivateDialogMessageBluewin,
            R.string.VoiceAssistantTermsAndConditionsSkillBluewin
        ),

        /**
         * Uses R.string.PartnerSpotify for both title and switchTitle. It is the only entry with
         * non-null loginTitle and loginMessage, so code reading those fields must handle null for
         * every other entry.
         */
        SPOTIFY(
            R.string.PartnerSpotify,
            R.string.PartnerSpotify,
            R.string.VoiceAssistantPhraseExampleSpotify,
            R.string.VoiceAssistantAdvancedLinkSpotify,
            R.string.VoiceAssistantAdvancedNoteSpotify,
            R.string.VoiceAssistantActivateDialogTitleSpotify,
            R.string.VoiceAssistantActivateDialogMessageSkillSpotify,
            R.string.VoiceAssistantActivateDialogTitleSkillSpotify,
            R.string.VoiceAssistantActivateDialogMessageSpotify,
            R.string.VoiceAssistantTermsAndConditionsSkillSpotify
        )
    }
