/*
 * Home grid item for a two-button segmented control, holding each button's label resource, which
 * button is selected and an optional listener for selection changes. Both labels default to the
 * same string resource.
 */
package com.dorvovex.internetbox.model.home.items

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.views.grids.viewholders.VHDoubleSegmentedGroup

class DoubleSegmentedGroupItem(var leftButtonTextId: Int = R.string.Button, var rightButtonTextId: Int = R.string.Button, var buttonSelected: Selector = Selector.LEFT_BUTTON_SELECTED, var onSelectionChangedListener: VHDoubleSegmentedGroup.OnDoubleSegmentedGroupSelectItemListener? = null): AbstractHomeItem(HomeViewType.DoubleSegmentedGroup) {

    var customBottomMargin: Int? = null

    enum class Selector {
        LEFT_BUTTON_SELECTED, RIGHT_BUTTON_SELECTED
    }

}
