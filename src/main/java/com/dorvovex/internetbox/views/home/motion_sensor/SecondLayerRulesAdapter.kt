/*
 * Lists the rule rows for the motion sensor screen and, when demo mode is off, adds one final row
 * for creating a new rule. Each row is a SimpleRowItemView set up as a navigation row without top
 * or bottom lines. The holder fills a row either from a Rule or as the create row. Clicks go to
 * the two callbacks supplied by the owning view.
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

class SecondLayerRulesAdapter(
    private var deviceId: String,
    private val rules: List<Rule>,
    private val onRuleClicked: (Rule) -> Unit,
    private val onCreateNewRuleClicked: () -> Unit
) : RecyclerView.Adapter<SecondLayerRulesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(SimpleRowItemView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setType(SimpleRowItemView.Type.NAVIGATION)
            showTopLine(false)
            showBottomLine(false)
        })
    }

    /**
     * Example: three rules give four rows outside demo mode, with index 3 as the create row, and
     * three rows in demo mode.
     */
    override fun getItemCount() = rules.size + (if (!Utils.isDemoModeEnabled()) 1 else 0)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions inside the rule list bind a rule, and the single position past the end binds
        // the create row.
        if (position < rules.size || Utils.isDemoModeEnabled()) {
            holder.bindRule(rules[position])
        } else {
            holder.bindCreateNewRule()
        }
    }

    /**
     * The holder is an inner class so that it can call the adapter's click callbacks.
     */
    inner class ViewHolder(private val rowItemView: SimpleRowItemView) : RecyclerView.ViewHolder(rowItemView) {
        /**
         * Every field a recycled row might carry is set again, including the click listener, so a
         * row reused from the create row shows its icon and description again.
         */
        fun bindRule(rule: Rule) {
            rowItemView.apply {
                setLabelText(rule.name)
                setIcon(RulesUtils.getIconResId(rule.icon))
                showIcon(true)
                val timeScheduleCommand = CommandUtils.getTimeScheduleCommandFromRule(rule)
                val conditionCommand = CommandUtils.getConditionCommandFromRuleCommands(rule.commands)
                // The description combines the rule's time schedule command with the condition
                // command found among its commands.
                setDescriptionText(LabelUtils.getRuleListItemDescriptionFromCommand(timeScheduleCommand, conditionCommand))
                showDescriptionText(true)
                setOnClickListener { onRuleClicked(rule) }
            }
        }

        /**
         * The icon and description are hidden on purpose, because this view may have shown a rule
         * before it was recycled.
         */
        fun bindCreateNewRule() {
            rowItemView.apply {
                setLabelText(R.string.MotionSensorCreateNewMovementRule)
                showIcon(false)
                showDescriptionText(false)
                setOnClickListener { onCreateNewRuleClicked() }
            }
        }
    }
}
