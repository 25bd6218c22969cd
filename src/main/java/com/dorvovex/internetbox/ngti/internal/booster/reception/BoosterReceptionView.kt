/*
 * Inflates view_booster_reception into this constraint layout and offers two setup calls. One
 * switches the screen into recommendation mode for an existing booster. The other wires the
 * directions list to an Epoxy adapter. Both look up their child views by id on each call, so they
 * rely on the inflate done in the constructor.
 */
package com.dorvovex.internetbox.ngti.internal.booster.reception

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.epoxy.EpoxyControllerAdapter
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.adapters.decorators.DividerItemDecoration
import com.dorvovex.internetbox.ngti.internal.util.HomeRecyclerView
import com.dorvovex.internetbox.ngti.internal.util.IconInfoView

class BoosterReceptionView : ConstraintLayout {

    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.view_booster_reception, this)
    }

    /**
     * Shows the remove-and-reposition link with the given listener, reveals the existing-booster
     * description, and swaps the title and list heading to recommendation strings; nothing in this
     * class hides or restores them afterwards.
     */
    fun showRecommendationsViewForExistingBooster(onClickListener: OnClickListener) {
        findViewById<IconInfoView>(R.id.link_remove_and_reposition).setOnClickListener(onClickListener)
        findViewById<IconInfoView>(R.id.link_remove_and_reposition).visibility = View.VISIBLE
        findViewById<TextView>(R.id.title).text = context.getString(R.string.InternetBoosterReceptionRecommendation)
        findViewById<TextView>(R.id.existing_booster_description).visibility = View.VISIBLE
        findViewById<TextView>(R.id.directions_recycler_view_title).text = context.getString(R.string.InternetBoosterOurRecommendation)
    }

    /**
     * Gives the list a vertical LinearLayoutManager and line dividers, then attaches the adapter.
     */
    fun setAdapter(adapter: EpoxyControllerAdapter) {
        findViewById<HomeRecyclerView>(R.id.directions_recycler_view).apply {
            layoutManager = LinearLayoutManager(this@BoosterReceptionView.context)
            addItemDecoration(DividerItemDecoration(this@BoosterReceptionView.context, R.drawable.item_decoration_line))
            setAdapter(adapter)
        }
    }
}
