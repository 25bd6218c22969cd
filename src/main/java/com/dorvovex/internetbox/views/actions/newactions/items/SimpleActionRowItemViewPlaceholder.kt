package com.dorvovex.internetbox.views.actions.newactions.items

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.views.actions.newactions.ActionItemView
import com.dorvovex.internetbox.views.actions.newactions.ItemActionId
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView

/**
 * This class is supposed to work just like simple row item but it can show placeholder content if
 * there is for example nested list under this simple row item
 */

class SimpleActionRowItemViewPlaceholder<Component : View>(context: Context, override val actionItemId: ItemActionId, private val component: Component) : SimpleRowItemView(context), ActionItemView{
    init {
        LayoutInflater.from(context).inflate(R.layout.placeholder_action_simple_view_item,this, true)
        // The component must be attached to the container during construction so that later code
        // can reach it through getItemComponent.
        findViewById<FrameLayout>(R.id.container).addView(component)//View must be added to parent here
        // This hides the whole row, not only the component, until setShowPlaceholderContent(true)
        // is called.
        setShowPlaceholderContent(false)//but its content should be hidden
    }
    /**
     * Returns the nested component that was passed in, as Any, so callers cast it back to its
     * concrete type.
     */
    override val itemComponent: Any
        get() = component

    override fun setBottomSpaceEnabled(isEnabled: Boolean) {
        //nothing
    }

    override fun setUpperLinePaddingEnabled(isEnabled: Boolean) {
        //nothing
    }

    override fun setIcon(drawableRes: Int) {
        //nothing
    }

    override fun setLabelTextColor(colorInt: Int) {
        //nothing
    }

    /**
     * GONE rather than INVISIBLE, so a hidden row takes no space in the list.
     */
    override fun setShowPlaceholderContent(canShow: Boolean) {
        visibility = if (canShow) View.VISIBLE else View.GONE
    }

}
