package com.weldenor.commonutilityandroid.utils

import com.weldenor.commonutilityandroid.app.AppHolder

import kotlin.jvm.JvmStatic

object DataBindingUtils {

    /**
     * Boolean check utility for XML binding
     *
     * @param isTrue the input
     * @param obj value if input is null
     * @param objTrue value if input is true
     * @param objFalse value if input is false
     *
     * @return one of the passed objects
     */
    @JvmStatic
    fun nullableBoolean(isTrue: Boolean?, obj: Int?, objTrue: Int?, objFalse: Int?): Int {
        return when {
            // A null value for whichever branch is chosen throws, even when the other values are
            // present.
            isTrue == null -> if (obj != null) obj else throw NullPointerException()
            isTrue ->
                if (objTrue != null) objTrue else throw NullPointerException()
            else -> if (objFalse != null) objFalse else throw NullPointerException()
        }
    }

    /**
     * String check utility for XML binding
     *
     * @param isTrue the input
     * @param obj value if input is null
     * @param objTrue value if input is true
     * @param objFalse value if input is false
     *
     * @return one of the passed objects
     */
    @Suppress("unused")
    @JvmStatic
    fun nullableBoolean(isTrue: Boolean?, obj: String, objTrue: String, objFalse: String): String {
        return when {
            isTrue == null -> obj
            isTrue -> objTrue
            else -> objFalse
        }
    }

    /**
     * Boolean check utility for two conditions, for XML binding
     *
     * @param condition       the first input
     * @param condition2      the second input
     * @param condition2Null  value if the second input is null
     * @param condition1True  value if the first input is true
     * @param condition2True  value if the second input is true
     * @param condition2False value if the second input is false
     *
     * @return one of the passed objects
     */
    @JvmStatic
    fun nullableBoolean(
            condition: Boolean?,
            condition2: Boolean?,
            condition2Null: Int?,
            condition1True: Int?,
            condition2True: Int?,
            condition2False: Int?
    ): Int {
        // The first condition wins only when it is true and has a value; otherwise the result
        // falls to the second condition, so a null condition1True never throws here.
        return if (condition != null && condition && condition1True != null) {
            condition1True
        } else {
            // Throws if the value picked for condition2 is null.
            nullableBoolean(condition2, condition2Null, condition2True, condition2False)
        }
    }

    /**
     * Utility to bind native (e.g. R.color.colorPrimary) resources from the view.
     *
     * @param objTrue    the resource id if input is true
     * @param objFalse   the resource id if input is false
     * @param isTrueObts if the input is true
     * @return the passed resource id
     */
    @JvmStatic
    fun conditionalResource(isTrueObts: Boolean, objTrue: Int, objFalse: Int): Int {
        // Plain choice kept so XML bindings can pick a resource id.
        return if (isTrueObts) objTrue else objFalse
    }

    /**
     * Formats the given res id to a 'String.format' format with the given args
     * @see String.format
     *
     * @return Formatted Ressource ID based on Defalt Locale
     */
    @JvmStatic
    fun getFormatedString(resId: Int, vararg args: Any?): String {
        // Uses the default locale, so digits and separators follow the device settings.
        return String.format(AppHolder.getString(resId), *args)
    }


}
