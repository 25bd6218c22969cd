/*
 * Lists a device's motion rules as tappable rows, each with the rule's name, its icon and a
 * description built from the rule's time schedule and condition commands. Outside demo mode a
 * final extra row lets the user start a new rule. Every row uses the same view, so
 * onBindViewHolder picks the bind method from the position. Both bind methods reset the icon, the
 * description and the click handler, because a recycled row may have shown the other kind before.
 * Taps go back to the caller only through the two callbacks.
 */
package com.dorvovex.internetbox.views.home.motion_sensor

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.utils.CommandUtils
import com.dorvovex.internetbox.utils.LabelUtils
import com.dorvovex.internetbox.utils.RulesUtils
import com.dorvovex.internetbox.utils.Utils
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView
import com.weldenor.redisconnectionlibrary.models.rules.Rule

class MovementRulesAdapter(
    private var deviceId: String,
    private val movementRules: List<Rule>,
    private val onRuleClicked: (Rule) -> Unit,
    private val onCreateNewRuleClicked: () -> Unit
) : RecyclerView.Adapter<MovementRulesAdapter.ViewHolder>() {

    /**
     * Every row, rule or create, is a navigation-style row with no separator lines, so one view
     * type serves the whole list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rowItemView = SimpleRowItemView(parent.context)
        rowItemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        rowItemView.setType(SimpleRowItemView.Type.NAVIGATION)
        rowItemView.showTopLine(false)
        rowItemView.showBottomLine(false)
        return ViewHolder(rowItemView)
    }

    // In demo mode the trailing "create new rule" row is not shown
    override fun getItemCount() = movementRules.size + if (Utils.isDemoModeEnabled()) 0 else 1

    /**
     * With 3 rules outside demo mode, positions 0 to 2 bind rules and position 3, equal to the
     * rule count, binds the create row; in demo mode the count stops at 3, so the first branch is
     * never taken.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position >= movementRules.size && Utils.isDemoModeEnabled().not()) {
            holder.bindCreateNewRule()
        } else {
            holder.bindRule(movementRules[position])
        }
    }

    inner class ViewHolder(private val rowItemView: SimpleRowItemView) : RecyclerView.ViewHolder(rowItemView) {
        fun bindRule(rule: Rule) {
            rowItemView.setLabelText(rule.name)
            rowItemView.setIcon(RulesUtils.getIconResId(rule.icon))
            rowItemView.showIcon(true)

            val timeScheduleCommandFromRule = CommandUtils.getTimeScheduleCommandFromRule(rule)
            val conditionCommandFromRuleCommands = CommandUtils.getConditionCommandFromRuleCommands(rule.commands)
            rowItemView.setDescriptionText(LabelUtils.getRuleListItemDescriptionFromCommand(timeScheduleCommandFromRule, conditionCommandFromRuleCommands))
            rowItemView.showDescriptionText(true)

            rowItemView.setOnClickListener {
                onRuleClicked.invoke(rule)
            }
        }

        /**
         * Hides the icon and description a recycled rule row may still show, and replaces its
         * click handler with the create callback.
         */
        fun bindCreateNewRule() {

            rowItemView.setLabelText(R.string.MotionSensorCreateNewMovementRule)
            rowItemView.showIcon(false)
            rowItemView.showDescriptionText(false)

            rowItemView.setOnClickListener {
                onCreateNewRuleClicked.invoke()
            }
        }
    }
}
