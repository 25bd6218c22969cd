/*
 * Shows a list of phones as custom row views, each with a contact-type label and the formatted
 * number as blue state text. Tapping the number passes the raw number, not the formatted one, to
 * the callback given at construction. setPhones replaces the whole backing list and redraws every
 * row.
 */
package com.dorvovex.internetbox.adapters

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.model.Phone
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView

class MobilePhonesAdapter(private val onNumberClicked: (String) -> (Unit)) :
    RecyclerView.Adapter<MobilePhonesAdapter.PhoneViewHolder>() {

    private val list = mutableListOf<Phone>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PhoneViewHolder(SimpleRowItemView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )

            setStateTextColor(ContextCompat.getColor(context, R.color.water_blue))
        })

    override fun onBindViewHolder(holder: PhoneViewHolder, position: Int) =
        holder.bind(list[position])

    override fun getItemCount() = list.size

    /**
     * The phones are added to the adapter's own list, so later edits to the caller's list show
     * only after another setPhones call.
     */
    fun setPhones(phones: List<Phone>) {
        list.clear()
        list.addAll(phones)
        notifyDataSetChanged()
    }

    inner class PhoneViewHolder(private val simpleRowItemView: SimpleRowItemView) :
        RecyclerView.ViewHolder(simpleRowItemView) {
        fun bind(phone: Phone) {
            simpleRowItemView.apply {
                showTopLine(false)
                showBottomLine(false)

                // The label is the display string that the contacts manager returns for the
                // phone's type code.
                val contactsManager = IBAppHolder.getContactsManager()
                setLabelText(contactsManager.getContactType(phone.type))
                setStateText(phone.formattedNumber)
                setOnStateTextClickListener { onNumberClicked(phone.number) }
            }
        }
    }
}
