/*
 * A switch row that can show an extra view under it: the switch state is the row's selection, and
 * the optional component sits in the container only while the row is selected. User toggles are
 * reported to the listener, while setItemIsSelected sets the switch silently and adds or removes
 * the component.
 */
package com.dorvovex.internetbox.views.actions.newactions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.utils.DpUtils
import com.weldenor.commonutilityandroid.view.extended.ExSwitch

class TogglableActionSimpleRowItemView<Component : View>(
    context: Context,
    private val component: Component?,
    override val actionItemId: ItemActionId
) : LinearLayout(context), ActionItemView {
    private var itemSelectedListener: ActionItemView.ActionItemListener? = null

    /**
     * Declared before init, so it already exists when init calls setItemIsSelected and attaches
     * it; below init it would still be null there. A toggle by the user only notifies the
     * listener; the component is shown or hidden only through setItemIsSelected.
     */
    private val onCheckChangedListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        itemSelectedListener?.itemSelectedByUserAction(this@TogglableActionSimpleRowItemView, isChecked)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.togglable_action_simple_view_item, this, true)
        setItemIsSelected(false)
    }

    override val itemComponent: Any?
        get() = component

    override val isItemSelected: Boolean?
        get() = (findViewById<ExSwitch>(R.id.sw_on_off)).isChecked

    override fun setBottomSpaceEnabled(isEnabled: Boolean) {
        val paddingAsDp = if (isEnabled) DpUtils.convertDpToPixel(20f).toInt() else 0
        setPadding(0, 0, 0, paddingAsDp)

        val bottomLine = findViewById<View>(R.id.list_item_bottom_line)
        bottomLine.visibility = if (isEnabled) View.VISIBLE else View.GONE
    }

    override fun setUpperLinePaddingEnabled(isEnabled: Boolean) {
        val topLine = findViewById<View>(R.id.list_item_top_line)
        val topLineLayoutParams = topLine.layoutParams as MarginLayoutParams
        topLineLayoutParams.marginStart =
            if (isEnabled) AppHolder.getDimension(R.dimen.list_item_padding).toInt() else 0
        findViewById<View>(R.id.list_item_top_line).layoutParams = topLineLayoutParams
    }

    override fun setLabelText(text: String) {
        findViewById<TextView>(R.id.action_title).text = text
    }

    override fun setActionItemListener(actionItemListener: ActionItemView.ActionItemListener) {
        this.itemSelectedListener = actionItemListener
    }

    override fun setItemIsSelected(isSelected: Boolean) {
        // The listener is detached while isChecked is set, so a change made in code is not
        // reported as a user action.
        findViewById<ExSwitch>(R.id.sw_on_off).setOnCheckedChangeListener(null);
        findViewById<ExSwitch>(R.id.sw_on_off).isChecked = isSelected
        findViewById<ExSwitch>(R.id.sw_on_off).setOnCheckedChangeListener(onCheckChangedListener)

        if (component != null) {
            // The indexOfChild check stops a second select from adding the component twice, e.g.
            // setItemIsSelected(true) called twice adds it once.
            if (isSelected && findViewById<FrameLayout>(R.id.container).indexOfChild(component) == -1) {
                findViewById<FrameLayout>(R.id.container).addView(component)
            } else if (!isSelected) {
                findViewById<FrameLayout>(R.id.container).removeView(component)
            }
        }
    }
}
