/*
 * Wizard check item that fixes the view type to SingleCheck and passes every other argument
 * unchanged to HomeWizardCheckItem.
 */
package com.dorvovex.internetbox.model.home.items

class HomeWizardSingleCheckItem(position: Int,
                                title: String?,
                                isChecked: Boolean,
                                onCheckItemClickListener: OnCheckItemClickListener?,
                                marginLeft: Int) : HomeWizardCheckItem(HomeWizardViewType.SingleCheck,
        position, title, isChecked, onCheckItemClickListener, marginLeft)
