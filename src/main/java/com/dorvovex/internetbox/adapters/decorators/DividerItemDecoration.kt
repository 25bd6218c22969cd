/*
 * Draws a divider drawable below RecyclerView children after they are drawn, spanning the parent's
 * width minus its horizontal padding. Constructors can leave out the last child through
 * withoutLast, and a Dividerable can leave out the first. A divider between two neighbouring
 * children that carry the same checked string tag is indented by the standard view margin.
 * drawDivider and getDividerTag are open, so subclasses can change which children get a divider
 * and how tags are read.
 */
package com.dorvovex.internetbox.adapters.decorators

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.app.AppHolder

open class DividerItemDecoration(
    context: Context,
    dividerResId: Int,
    var tagToCheck: String = ""
) : RecyclerView.ItemDecoration() {

    /**
     * May be null if the resource gives no drawable, in which case nothing is drawn.
     */
    private val mDivider: Drawable?
    private var withoutFirst: Boolean = false
    private var withoutLast: Boolean = false
    private var dividerable: Dividerable? = null

    /**
     * Reads the tag to check from a string resource id.
     */
    constructor(context: Context, dividerResId: Int, tagToCheckId: Int) : this(
        context,
        dividerResId,
        AppHolder.getString(tagToCheckId)
    )

    constructor(context: Context, dividerResId: Int, withoutLast: Boolean) : this(context, dividerResId) {
        this.withoutLast = withoutLast
    }

    constructor(context: Context, dividerResId: Int, withoutLast: Boolean, tagToCheckId: Int) : this(
        context,
        dividerResId,
        tagToCheckId
    ) {
        this.withoutLast = withoutLast
    }

    constructor(
        context: Context,
        dividerResId: Int,
        dividerInterface: Dividerable,
        withoutLast: Boolean,
        tagToCheckId: Int
    ) : this(context, dividerResId, tagToCheckId) {
        this.dividerable = dividerInterface
        this.withoutLast = withoutLast
    }

    constructor(context: Context, dividerResId: Int, withoutFirst: Boolean, withoutLast: Boolean, tagToCheckId: Int) : this(
        context,
        dividerResId,
        tagToCheckId
    ) {
        this.withoutFirst = withoutFirst
        this.withoutLast = withoutLast
    }

    init {
        mDivider = ResourcesCompat.getDrawable(context.resources, dividerResId, null)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        var childToStart = 0

        // The Dividerable is asked on every draw pass, so the first child can be skipped or kept
        // from one frame to the next.
        if (dividerable != null && dividerable!!.withoutFirst()) {
            childToStart = 1
        }

        val childCount = getDividerCount(parent)
        // Stops one before the last counted child because getLeftAccordingToTag reads child i+1.
        // For example, with 4 counted children, children 0 to 2 get dividers that may be indented,
        // and child 3 is handled below.
        for (i in childToStart until childCount - 1) {
            val child = parent.getChildAt(i)
            val leftMarginAccordingToConsequentChildTag = getLeftAccordingToTag(left, child, parent, i)
            drawDivider(c, leftMarginAccordingToConsequentChildTag, right, child)
        }

        // The last counted child always gets an unindented divider if its index is at or past the
        // start. With withoutLast set, that is the second-to-last attached child.
        if (childCount > childToStart) {
            val child = parent.getChildAt(childCount - 1)
            drawDivider(c, left, right, child)
        }
    }

    // Indents the divider when this child and the next one both carry the checked tag.
    protected fun getLeftAccordingToTag(left: Int, child: View, parent: RecyclerView, i: Int): Int {
        if (!tagToCheck.isBlank() && getDividerTag(child) is String) {
            val childTag = getDividerTag(child)
            return if (tagToCheck == childTag && childTag == getDividerTag(parent.getChildAt(i + 1))) {
                left + AppHolder.getDimension(R.dimen.standard_view_margin).toInt()
            } else {
                left
            }
        } else {
            return left
        }
    }

    protected open fun getDividerTag(view: View?): String? {
        return view?.tag as? String
    }

    protected open fun drawDivider(
        c: Canvas,
        left: Int,
        right: Int,
        child: View
    ) {
        val params = child.layoutParams as RecyclerView.LayoutParams

        // Children whose bottom is 0 get no divider. Otherwise the divider starts below the
        // child's bottom margin and is as tall as the drawable's intrinsic height, or 0 if there
        // is none.
        if (child.bottom != 0) {
            val top = child.bottom + params.bottomMargin
            val bottom = top +  (mDivider?.intrinsicHeight ?: 0)
             mDivider?.setBounds(left, top, right, bottom)
             mDivider?.draw(c)
        }

    }

    /**
     * Counts attached children only and subtracts one when withoutLast is set. Zero children stays
     * 0.
     */
    fun getDividerCount(parent: RecyclerView): Int {
        val childCount = parent.childCount
        if (withoutLast && childCount > 0) {
            return childCount - 1
        }
        return childCount
    }

    /**
     * Lets the owner decide on each draw pass whether the first child is skipped.
     */
    interface Dividerable {
        fun withoutFirst(): Boolean
    }
}
