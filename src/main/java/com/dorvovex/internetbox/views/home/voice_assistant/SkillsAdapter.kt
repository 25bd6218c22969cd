/*
 * Shows voice assistant skills as RecyclerView rows in a fixed order by type, each with a title,
 * an optional icon, an "off" label and a divider. The SortedList callback notifies this adapter of
 * every insert, removal, move and change that setList causes. When only isOn differs, the change
 * payload is the new isOn value. The three-argument onBindViewHolder then updates just the state
 * label instead of rebinding the whole row. A row click passes its skill to the constructor's
 * listener.
 */
package com.dorvovex.internetbox.views.home.voice_assistant

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import androidx.recyclerview.widget.SortedListAdapterCallback
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.utils.ViewUtils

class SkillsAdapter(private val onClickListener: (VoiceAssistantSkill) -> Unit) : RecyclerView.Adapter<SkillsAdapter.SkillViewHolder>() {

    /**
     * Items are identified by type, so the adapter sees an update to an existing row rather than a
     * removal and insert when a skill with the same type arrives.
     */
    private val skills = SortedList(
        VoiceAssistantSkill::class.java,
        object: SortedListAdapterCallback<VoiceAssistantSkill>(this) {
            // Fixed display position of each skill type
            fun order(voiceAssistantType: VoiceAssistantType): Int = when (voiceAssistantType) {
                VoiceAssistantType.TV -> 0
                VoiceAssistantType.SMART_HOME -> 1
                VoiceAssistantType.INTERNET_BOX -> 2
                VoiceAssistantType.TELEPHONY -> 3
                VoiceAssistantType.MY_CLOUD -> 4
                VoiceAssistantType.LOCAL_CH -> 5
                VoiceAssistantType.BLUEWIN -> 6
                VoiceAssistantType.SPOTIFY -> 7
            }

            // Subtracting indexes from 0 to 7 cannot overflow; for example TV (0) against SPOTIFY
            // (7) gives -7, so TV sorts first.
            override fun compare(left: VoiceAssistantSkill, right: VoiceAssistantSkill) =
                order(left.type) - order(right.type)

            override fun areItemsTheSame(oldItem: VoiceAssistantSkill, newItem: VoiceAssistantSkill) =
                oldItem.type == newItem.type

            // Only isOn is compared, so a skill whose title or icon changes while type and isOn
            // stay equal is not rebound.
            override fun areContentsTheSame(oldItem: VoiceAssistantSkill, newItem: VoiceAssistantSkill) =
                oldItem.isOn == newItem.isOn

            // Reached only when areContentsTheSame returned false, so the payload carries the
            // changed isOn value.
            override fun getChangePayload(item1: VoiceAssistantSkill, item2: VoiceAssistantSkill) =
                item2.isOn
        }
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SkillViewHolder(parent)

    override fun onBindViewHolder(holder: SkillViewHolder, position: Int) {
        // Every row except the last gets a divider: with three skills, positions 0 and 1 pass true
        // and position 2 passes false.
        skills[position].apply {
            holder.bind(this, (position < (skills.size() - 1))) {
                // Here this is the bound skill from apply, so the listener receives the skill
                // rather than the clicked view.
                onClickListener(this)
            }
        }
    }

    override fun onBindViewHolder(holder: SkillViewHolder, position: Int, payloads: MutableList<Any>) {
        // A single Boolean (or null) payload only updates the on/off state
        if (payloads.size != 1 || payloads[0] != null && payloads[0] !is Boolean) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.setSkillIsOn(payloads[0] as Boolean?)
        }
    }

    fun setList(newList: List<VoiceAssistantSkill>?) {
        with (skills) {
            beginBatchedUpdates()
            // A null list clears every row; batching merges the notifications replaceAll emits.
            replaceAll(newList?: listOf())
            endBatchedUpdates()
        }
    }

    override fun getItemCount() = skills.size()

    inner class SkillViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.list_item_navigation, parent, false)
    ) {

        // Every property set here is set in both branches, because recycled holders keep values
        // from the skill they showed before.
        fun bind(skill: VoiceAssistantSkill, withDivider: Boolean, clickListener: (View) -> Unit) {
            itemView.apply {
                setOnClickListener { clickListener(it) }
                itemView.findViewById<TextView>(R.id.list_item_label).apply {
                    text = context.resources.getString(skill.titleName)
                }
                itemView.findViewById<TextView>(R.id.list_item_description).apply {
                    visibility = View.GONE
                }
                setSkillIsOn(skill.isOn)
                // An icon resource of 0 means the row shows no icon and its label moves flush
                // left.
                if (skill.iconResId != 0) {
                    itemView.findViewById<ImageView>(R.id.list_item_icon).apply {
                        this.visibility = View.VISIBLE
                        ViewUtils.updateViewSize(this, AppHolder.getDimension(R.dimen.big_icon_size).toInt())
                        ViewUtils.setLeftMargin(this, 0)
                        setImageResource(skill.iconResId)
                    }
                    itemView.findViewById<TextView>(R.id.list_item_label).apply {
                        ViewUtils.setLeftMargin(this, AppHolder.getDimension(R.dimen.list_item_margin_left).toInt())
                    }
                } else {
                    itemView.findViewById<ImageView>(R.id.list_item_icon).apply { visibility = View.GONE }
                    itemView.findViewById<TextView>(R.id.list_item_label).apply {
                        ViewUtils.setLeftMargin(this, 0)
                    }
                }
                itemView.findViewById<View>(R.id.list_item_divider).apply { visibility = if (withDivider) View.VISIBLE else View.GONE }
                itemView.findViewById<View>(R.id.list_item_space_left).apply { layoutParams.width = 0 }
                setPadding(
                    AppHolder.getDimension(R.dimen.standard_view_margin).toInt(), paddingTop, paddingRight, paddingBottom
                )
                // Uses the icon's left position from its most recent layout, which is 0 before the
                // view has been laid out.
                ViewUtils.setLeftMargin(itemView.findViewById(R.id.list_item_divider), itemView.findViewById<ImageView>(R.id.list_item_icon).left)
            }
        }

        fun setSkillIsOn(isOn: Boolean?) {
            itemView.findViewById<TextView>(R.id.list_item_state).apply {
                // Only an explicit false shows the off text; true and null both clear the label.
                text = if (isOn == false) context.resources.getString(R.string.off) else ""
            }
        }
    }
}
