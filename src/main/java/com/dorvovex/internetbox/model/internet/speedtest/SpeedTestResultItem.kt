/*
 * Holds one result row of the speed test list, with its title, loading and availability flags,
 * separator style and an optional result text set after creation.
 */
package com.dorvovex.internetbox.model.internet.speedtest

import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem

class SpeedTestResultItem(val title: String, var isLoading: Boolean, var isAvailable: Boolean, var separatorType: SeparatorType?) : AbstractRecyclerItem() {
    var resultText: String? = null

    /**
     * A new row starts as both loading and available.
     */
    constructor(title: String, separatorType: SeparatorType)
        : this(title, true, true, separatorType)

    override fun getViewType(): Int = SpeedTestViewType.Result.ordinal
    override fun getSizeInColumns(): Int = 1

    enum class SeparatorType {
        Full,
        Part,
        Non
    }
}
