/*
 * Reads single styled attribute values from an AttributeSet through the context returned by
 * AppHolder.getContext(). Every getter follows the same sequence: obtain a TypedArray, read one
 * value inside a try block so that any exception is logged and swallowed, recycle the array, then
 * return either the value or a fixed default (null, 0, false or 0f). Callers cannot tell a missing
 * or failing attribute from one whose value equals that default.
 */
package com.weldenor.commonutilityandroid.utils

import android.content.res.TypedArray
import android.util.AttributeSet

import com.weldenor.commonutilityandroid.R
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log

object AttributeSetUtils {
    private var TAG = "AttributeSetUtils"

    /**
     * Wraps the single id in a one-element array via getTypedArray, so the value sits at index 0;
     * returns null if the attribute is absent or the read throws.
     */
    @JvmStatic
    fun getString(attributeSet: AttributeSet, attributeId: Int): String? {
        var result: String? = null
        val attrsArray = getTypedArray(attributeSet, attributeId)
        try {
            result = attrsArray.getString(0)
        } catch (e: Exception) {
            Log.d(TAG, e)
        }
        // Recycling comes after the try/catch, so the TypedArray goes back to the pool whether or
        // not the read failed; it is not reached if obtainStyledAttributes itself throws.
        attrsArray.recycle()
        return result
    }

    /**
     * Reads only index 0, which corresponds to the first id in attributeIds; values for the other
     * ids are resolved but never read.
     */
    @JvmStatic
    fun getString(attributeSet: AttributeSet, attributeIds: IntArray): String? {
        var result: String? = null
        val attrsArray = AppHolder.getContext().obtainStyledAttributes(attributeSet, attributeIds)
        try {
            result = attrsArray.getString(0)
        } catch (e: Exception) {
            Log.d(TAG, e)
        }
        attrsArray.recycle()
        return result
    }

    @JvmStatic
    fun getResourceID(attributeSet: AttributeSet, attributeId: Int): Int {
        var result = 0
        val attrsArray = getTypedArray(attributeSet, attributeId)
        try {
            // getResourceId gives 0 when the attribute is not a resource reference, the same value
            // as the failure default.
            result = attrsArray.getResourceId(0, 0)
        } catch (e: Exception) {
            Log.d(TAG, e)
        }
        attrsArray.recycle()
        return result
    }

    @JvmStatic
    fun getInt(attributeSet: AttributeSet, attributeId: Int): Int {
        var result = 0
        val attrsArray = getTypedArray(attributeSet, attributeId)
        try {
            result = attrsArray.getInt(0, 0)
        } catch (e: Exception) {
            Log.d(TAG, e)
        }
        attrsArray.recycle()
        return result
    }

    @JvmStatic
    fun getInt(attributeSet: AttributeSet, attributeIds: IntArray): Int {
        var result = 0
        val attrsArray = AppHolder.getContext().obtainStyledAttributes(attributeSet, attributeIds)
        try {
            result = attrsArray.getInt(0, 0)
        } catch (e: Exception) {
            Log.d(TAG, e)
        }
        attrsArray.recycle()
        return result
    }

    @JvmStatic
    fun getBoolean(attributeSet: AttributeSet, attributeId: Int): Boolean {
        var result = false
        val attrsArray = getTypedArray(attributeSet, attributeId)
        try {
            result = attrsArray.getBoolean(0, false)
        } catch (e: Exception) {
            Log.d(TAG, e)
        }
        attrsArray.recycle()
        return result
    }

    @JvmStatic
    fun getFloat(attributeSet: AttributeSet, attributeId: Int): Float {
        var result = 0f
        val attrsArray = getTypedArray(attributeSet, attributeId)
        try {
            result = attrsArray.getFloat(0, 0f)
        } catch (e: Exception) {
            Log.d(TAG, e)
        }
        attrsArray.recycle()
        return result
    }

    /**
     * Resolves against the whole ExView styleable but reads only its name entry; hasValue keeps
     * the result null when the layout does not set it.
     */
    @JvmStatic
    fun getExViewNameAttribute(attributeSet: AttributeSet): String? {
        var result: String? = null
        val attrsArray =
            AppHolder.getContext().obtainStyledAttributes(attributeSet, R.styleable.ExView)
        try {
            if (attrsArray.hasValue(R.styleable.ExView_name)) {
                result = attrsArray.getString(R.styleable.ExView_name)
            }
        } catch (e: Exception) {
            Log.d(TAG, e)
        }
        attrsArray.recycle()
        return result
    }

    /**
     * Builds the one-element id array for the single-id getters; the caller owns the returned
     * TypedArray and must recycle it.
     */
    private fun getTypedArray(attributeSet: AttributeSet, attributeId: Int): TypedArray {
        return AppHolder.getContext().obtainStyledAttributes(attributeSet, intArrayOf(attributeId))
    }
}
