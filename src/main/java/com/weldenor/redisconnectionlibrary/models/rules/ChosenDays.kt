/*
 * Holds the weekdays chosen for a rule and converts them to and from integer day codes, where
 * Sunday is 0 and Saturday is 6. Factory methods decode JSON arrays or int lists and then sort the
 * days by WeekDay ordinal. toJSON and toJSONAsList pick an encoding from ruleType. Time-based
 * rules emit codes sorted by number. Sensor rules emit null for an empty or full week.
 */
package com.weldenor.redisconnectionlibrary.models.rules

import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.R
import org.json.JSONArray
import org.json.JSONException
import java.io.Serializable

data class ChosenDays(
        val ruleType: RuleType,
        val selectedWeekDays: ArrayList<WeekDay> = ArrayList()
) : Serializable {

    companion object {

        /**
         * createFullWeek wraps this in a new ArrayList, so later edits to one instance's days
         * cannot change this shared list.
         */
        private val wholeWeek = arrayListOf(WeekDay.MONDAY, WeekDay.TUESDAY, WeekDay.WEDNESDAY, WeekDay.THURSDAY,
                WeekDay.FRIDAY, WeekDay.SATURDAY, WeekDay.SUNDAY)

        /**
         * This map and intToWeekday must stay exact inverses, or decoding an encoded set would
         * give different days.
         */
        val weekdayToInt: HashMap<WeekDay, Int> = hashMapOf(WeekDay.SUNDAY to 0, WeekDay.MONDAY to 1,
                WeekDay.TUESDAY to 2, WeekDay.WEDNESDAY to 3, WeekDay.THURSDAY to 4,
                WeekDay.FRIDAY to 5, WeekDay.SATURDAY to 6)

        val intToWeekday: HashMap<Int, WeekDay> = hashMapOf(0 to WeekDay.SUNDAY, 1 to WeekDay.MONDAY,
                2 to WeekDay.TUESDAY, 3 to WeekDay.WEDNESDAY, 4 to WeekDay.THURSDAY,
                5 to WeekDay.FRIDAY, 6 to WeekDay.SATURDAY)

        @JvmStatic
        fun createEmpty(ruleType: RuleType) = ChosenDays(ruleType)

        @JvmStatic
        fun createFullWeek(ruleType: RuleType) = ChosenDays(ruleType, ArrayList(wholeWeek))

        @JvmStatic
        @Throws(JSONException::class)
        fun fromJSONTimeBasedRule(jsonArray: JSONArray): ChosenDays {
            return ChosenDays(RuleType.TIME_BASED).apply {
                for (i in 0 until jsonArray.length()) {
                    // Only an element equal to an Int key from 0 to 6 finds a day; any other value
                    // makes !! throw NullPointerException. Duplicate codes are kept.
                    selectedWeekDays.add(intToWeekday[jsonArray.get(i)]!!)
                }
                // Sorting makes the stored order independent of the input order, so [3, 1] and [1,
                // 3] give the same list.
                if (selectedWeekDays.size > 1) {
                    selectedWeekDays.sortBy { it.ordinal }
                }
            }
        }

        @JvmStatic
        fun fromIntListSensorRule(list: ArrayList<Int>): ChosenDays {
            return ChosenDays(RuleType.SENSOR_RULE).apply {
                for (i in 0 until list.size) {
                    // An entry outside 0..6 throws NullPointerException here, the same as in the
                    // JSON decoders.
                    selectedWeekDays.add(intToWeekday[list[i]]!!)
                }
                if (selectedWeekDays.size > 1) {
                    selectedWeekDays.sortBy { it.ordinal }
                }
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun fromJSONSensorRule(jsonArray: JSONArray): ChosenDays {
            return ChosenDays(RuleType.SENSOR_RULE).apply {
                for (i in 0 until jsonArray.length()) {
                    selectedWeekDays.add(intToWeekday[jsonArray.get(i)]!!)
                }
                if (selectedWeekDays.size > 1) {
                    selectedWeekDays.sortBy { it.ordinal }
                }
            }
        }
    }

    /**
     * Any ruleType other than SENSOR_RULE and TIME_BASED gives null.
     */
    fun toJSON(): JSONArray? {
        return when (ruleType) {
            RuleType.SENSOR_RULE -> {
                convertToJSONForSensorRules()
            }
            RuleType.TIME_BASED -> {
                convertToJSONForTimeBasedRule()
            }
            else -> {
                null
            }
        }
    }

    /**
     * Only sensor rules have a list form; every other ruleType gives null.
     */
    fun toJSONAsList(): ArrayList<Int>? {
        return when (ruleType) {
            RuleType.SENSOR_RULE -> {
                convertToJSONAsListForSensorRules()
            }
            else -> {
                null
            }
        }
    }

    private fun convertToJSONForTimeBasedRule(): JSONArray {
        val intDaysArray = JSONArray()
        // This sorts by numeric code, not by ordinal, so Sunday comes first: {MONDAY, SUNDAY}
        // becomes [0, 1].
        selectedWeekDays.map { weekdayToInt[it] }.sortedBy { it }.forEach { intDaysArray.put(it) }
        return intDaysArray
    }

    // A full or empty week is sent as no day restriction (null)
    private fun convertToJSONForSensorRules(): JSONArray? {
        var daysArray: JSONArray? = null
        // Unlike the time-based encoding, this keeps the stored list order. Exactly 7 entries
        // counts as a full week and yields null.
        if (selectedWeekDays.isNotEmpty() && selectedWeekDays.size < 7) {
            daysArray = JSONArray()
            selectedWeekDays.forEach {
                daysArray.put(weekdayToInt[it])
            }
        }
        return daysArray
    }

    private fun convertToJSONAsListForSensorRules(): ArrayList<Int>? {
        var daysArray: ArrayList<Int>? = null
        // This uses the same empty-or-full-week rule as convertToJSONForSensorRules, so both
        // sensor encodings agree on when to send null.
        if (selectedWeekDays.isNotEmpty() && selectedWeekDays.size < 7) {
            daysArray = ArrayList()
            for (weekDay in selectedWeekDays) {
                val srInt = weekdayToInt[weekDay]
                if (srInt != null) {
                    daysArray.add(srInt)
                }
            }
        }
        return daysArray
    }

    fun prepareRepeatDaysSubtitle(): String {
        // Seven entries show the localized "Daily" text. An empty selection gives an empty
        // subtitle.
        return if (selectedWeekDays.size == 7) {
            AppHolder.getString(R.string.Daily)
        } else {
            selectedWeekDays.joinToString(", ") { it.shortName }
        }
    }

    /**
     * The data class's generated copy shares the same mutable list, whereas this copy gives the
     * new instance its own list.
     */
    fun copy(): ChosenDays = ChosenDays(ruleType, ArrayList(selectedWeekDays))

    fun isEmpty() = selectedWeekDays.isEmpty()

    fun isWeekDaySelected(weekDay: WeekDay) = selectedWeekDays.contains(weekDay)

}
