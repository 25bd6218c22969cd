package com.dorvovex.internetbox.model.internet.speedtest

import android.view.View
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem

/**
 * Header of a speed test section with an optional image (0: none) and a click for its tip.
 */
class SpeedTestHeaderItem(val description: String, val imageResourceId: Int, val onClickListener: View.OnClickListener?) : AbstractRecyclerItem() {

    constructor(description: String, onClickListener: View.OnClickListener?) : this(description, 0, onClickListener)

    override fun getViewType(): Int = SpeedTestViewType.Header.ordinal
    override fun getSizeInColumns(): Int = 1
}
