/*
 * Holds the immutable view state of the schedule screen as a data class with a default for every
 * field. It replaces the generated equality so that the per-day boolean array is compared by its
 * values.
 */
package com.dorvovex.internetbox.activities.parentalControl.scheduler

data class ParentalControlScheduleState(
    val title: String = "",
    val visibleState: Boolean = false,
    val tabType: TabType = TabType.GLOBAL,
    val scheduleForDay: BooleanArray = BooleanArray(0),
    val showRemainingTimeLeft: Boolean = false,
    val remainingTimeLeft: Int = 0,
    val surfingTimeLimitEnabled: Boolean = false,
    val surfingTimeLimitInMinutes: Int = 0
) {
    // Compares the schedule array by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ParentalControlScheduleState

        if (title != other.title) return false
        if (visibleState != other.visibleState) return false
        if (tabType != other.tabType) return false
        // Example: two states whose separate arrays both hold true, false are equal here, while !=
        // on the arrays alone would call them different.
        if (!scheduleForDay.contentEquals(other.scheduleForDay)) return false
        if (showRemainingTimeLeft != other.showRemainingTimeLeft) return false
        if (remainingTimeLeft != other.remainingTimeLeft) return false
        if (surfingTimeLimitEnabled != other.surfingTimeLimitEnabled) return false
        if (surfingTimeLimitInMinutes != other.surfingTimeLimitInMinutes) return false

        return true
    }

    /**
     * Mirrors equals field by field with the multiply-by-31 mix, using contentHashCode so states
     * equal by content also hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + visibleState.hashCode()
        result = 31 * result + tabType.hashCode()
        result = 31 * result + scheduleForDay.contentHashCode()
        result = 31 * result + showRemainingTimeLeft.hashCode()
        // Int fields are added as they are, since an Int is its own hash.
        result = 31 * result + remainingTimeLeft
        result = 31 * result + surfingTimeLimitEnabled.hashCode()
        result = 31 * result + surfingTimeLimitInMinutes
        return result
    }

    enum class TabType { GLOBAL, WEEKDAY }
}
