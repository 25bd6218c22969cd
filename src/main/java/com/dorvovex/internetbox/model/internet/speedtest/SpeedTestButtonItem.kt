/*
 * Describes the clickable button row of the speed test list; the item reports the test-button view
 * type and a one-column width to its recycler base class, and carries the click listener and an
 * enabled flag that can be changed after creation.
 */
package com.dorvovex.internetbox.model.internet.speedtest

import android.view.View
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem

class SpeedTestButtonItem(var title: String?,
                          val onClickListener: View.OnClickListener)
    : AbstractRecyclerItem()
{
    var isEnabled: Boolean = false

    override fun getViewType(): Int = SpeedTestViewType.TestButton.ordinal
    override fun getSizeInColumns(): Int = 1

    /**
     * Two items are equal when their titles match, with two null titles also counting as equal;
     * isEnabled and the listener are ignored.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj)
            return true

        if (obj !is SpeedTestButtonItem)
            return false

        val that: SpeedTestButtonItem = obj
        return if (title != null)
            title == that.title
        else that.title == null
    }

    /**
     * Hashes only the title, with 0 for null, so equal items always share a hash.
     */
    override fun hashCode(): Int = title?.hashCode() ?: 0
}
