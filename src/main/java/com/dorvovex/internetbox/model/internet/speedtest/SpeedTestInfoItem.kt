package com.dorvovex.internetbox.model.internet.speedtest

import android.view.View
import androidx.annotation.ColorRes
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem

/**
 * An information card of the speed test results with a link that opens what it recommends.
 */
class SpeedTestInfoItem(val title: String, val content: String, val linkText: String?, @ColorRes val colorId: Int,
                        val onClickListener: View.OnClickListener?) : AbstractRecyclerItem() {

    override fun getViewType(): Int = SpeedTestViewType.Information.ordinal
    override fun getSizeInColumns(): Int = 1
}
