/*
 * Shows a list of strings in a RecyclerView, each in a new VoiceAssistantMessageView, and
 * onBindViewHolder reads the item at the bound position.
 */
package com.dorvovex.internetbox.activities.voice.assistant.third

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorvovex.internetbox.views.VoiceAssistantMessageView

internal class AssistantTypeAdapter : RecyclerView.Adapter<AssistantTypeAdapter.ViewHolder>() {

    private val list = mutableListOf<String>()

    inner class ViewHolder(private val voiceAssistantMessageView: VoiceAssistantMessageView) : RecyclerView.ViewHolder(voiceAssistantMessageView) {
        fun bind(message: String) {
            voiceAssistantMessageView.setText(message)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        return ViewHolder(VoiceAssistantMessageView(context))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount() = list.size

    /**
     * Copies the items into the adapter's own list, so later changes to examples do not reach it,
     * and notifyDataSetChanged rebinds every row.
     */
    fun setList(examples: List<String>) {
        list.clear()
        list.addAll(examples)
        notifyDataSetChanged()
    }
}
