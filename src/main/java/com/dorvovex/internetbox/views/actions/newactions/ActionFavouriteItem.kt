/*
 * Inflates a clickable row that shows a favourite's name and forwards clicks on its root layout to
 * the listener last passed to setExternalListener. The internal listener is attached once in init,
 * so a listener set later still receives clicks, and clicks before that are ignored.
 */
package com.dorvovex.internetbox.views.actions.newactions

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.app.AppHolder

class ActionFavouriteItem(context: Context) : ConstraintLayout(context) {
    private var externalListener: OnClickListener? = null

    private val onClickListener: OnClickListener = OnClickListener {
        externalListener?.onClick(it)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_action_favourite, this, true)
        findViewById<ConstraintLayout>(R.id.action_favourite_parent).setOnClickListener(onClickListener)
    }

    fun setExternalListener(listener: OnClickListener) {
        externalListener = listener
    }

    fun setFavouriteName(name: String) {
        findViewById<TextView>(R.id.action_favourite_option).text = name
    }


    /**
     * Takes a color resource id, which is resolved to a color before it is applied.
     */
    fun setLabelTextColor(@ColorRes labelTextColor: Int) {
        findViewById<TextView>(R.id.action_favourite_option).setTextColor(AppHolder.getColor(labelTextColor))
    }
}
