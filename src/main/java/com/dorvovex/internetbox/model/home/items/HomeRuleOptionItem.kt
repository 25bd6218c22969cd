/*
 * Wizard schedule-option item with a title, subtitle, icon and click handler; the icon tint
 * defaults to the main gray color and may be null.
 */
package com.dorvovex.internetbox.model.home.items

import android.view.View
import com.dorvovex.internetbox.R

class HomeRuleOptionItem(
        val title: String,
        val subtitle: String,
        val icon: Int,
        var iconTint: Int? = R.color.main_gray_color,
        val onClickListener: View.OnClickListener) : AbstractHomeWizardItem(HomeWizardViewType.ScheduleOption) {
    override fun getSizeInColumns(): Int {
        return 2
    }
}
