/*
 * Builds one settings-style list row from an inflated layout: a label, a description, state text
 * and a state icon, a leading icon, top and bottom divider lines, and one trailing control picked
 * by Type. The constructor reads XML attributes by index to set the first content and visibility.
 * Each show flag defaults to whether its text or drawable was given. Every setter looks its child
 * view up by id on each call. The constructor installs one internal listener on the switch, and
 * that listener forwards to whatever caller listener is stored at the time. populateItemRows
 * builds several rows in a container and adjusts each row's divider lines by its position.
 */
package com.dorvovex.internetbox.views.custom_views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.utils.ActivityUtils
import com.weldenor.commonutilityandroid.utils.DpUtils
import com.weldenor.commonutilityandroid.view.CommonEditText
import com.weldenor.commonutilityandroid.view.EllipsizedTextView
import com.weldenor.commonutilityandroid.view.extended.ExSwitch
import kotlin.jvm.JvmStatic

open class SimpleRowItemView : FrameLayout {

    enum class  Type {
        DEFAULT,
        SWITCH,
        NAVIGATION,
        EDIT
    }

    /**
     * Caller's switch listener, read on every switch change. Replacing it needs no new
     * registration on the switch, and null means changes are not forwarded.
     */
    private var toggleSwitchListener: CompoundButton.OnCheckedChangeListener? = null
    /**
     * Fallback colour for the state text when the attribute at index 18 is absent.
     */
    private var defaultStateTextColor: Int = AppHolder.getColor(R.color.warm_grey)

    /**
     * One stable object stays registered on the switch. This lets setChecked detach it and attach
     * it again without losing the caller's listener.
     */
    private val internalToggleSwitchListener = object: CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            toggleSwitchListener?.onCheckedChanged(buttonView, isChecked)
        }
    }

    /**
     * Chooses which of the two label views getLabel returns. It is read on every call, so changing
     * it later sends later label setters to the other view and leaves earlier text on the first
     * one.
     */
    var isCustomEllipsizedLabel: Boolean = false

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Attaches the layout's children to this view. Every findViewById below depends on this
        // running first.
        inflate(context, R.layout.view_simple_item, this)

        if (attrs != null) {
            // Attributes are read by their index in R.styleable.SimpleRowItemView
            val ta = context.obtainStyledAttributes(attrs, R.styleable.SimpleRowItemView)
            isCustomEllipsizedLabel = ta.getBoolean(2, false)
            val labelText = ta.getString(9)
            labelText?.let {
                setLabelText(it)
            }
            // Example: if index 14 is absent and the label text is "Wi-Fi", the label shows; if
            // there is no label text either, the label is hidden.
            val showLabel = ta.getBoolean(14, labelText != null)
            showLabelText(showLabel)
            if (showLabel) {
                // The margins are written only to list_item_label, even when the custom ellipsized
                // label is the one in use.
                updateLabelMargins(ta)
            }

            val alwaysFullLabel = ta.getBoolean(0, false)
            if (showLabel && alwaysFullLabel) {
                removeLabelConstraintEnd()
            }

            val editTextText = ta.getString(5)
            setEditTextText(editTextText)
            val editTextHint = ta.getString(4)
            setEditTextHint(editTextHint)
            val showEditText = ta.getBoolean(12, editTextText != null)
            showEditText(showEditText)

            val stateText = ta.getString(17)
            setStateText(stateText)

            // Reads index 15, the show-state attribute. When it is absent, the state shows only if
            // a state text was given.
            val showState = ta.getBoolean(15, stateText != null)
            showStateText(showState)
            val stateColor = ta.getColor(18, defaultStateTextColor)
            setStateTextColor(stateColor)

            val descriptionText = ta.getString(3)
            setDescriptionText(descriptionText)
            val showDescription = ta.getBoolean(11, descriptionText != null)
            showDescriptionText(showDescription)

            val icon = ta.getDrawable(6)
            setIcon(icon)
            val showIcon = ta.getBoolean(13, icon != null)
            showIcon(showIcon)
            val showTopLine = ta.getBoolean(16, true)
            showTopLine(showTopLine)
            val showBottomLine = ta.getBoolean(10, true)
            showBottomLine(showBottomLine)
            val isBottomLinePadded = ta.getBoolean(1, false)
            setBottomLineLeftPadded(isBottomLinePadded)

            // The stored int is used as an ordinal: 0 DEFAULT, 1 SWITCH, 2 NAVIGATION, 3 EDIT. Any
            // other value throws ArrayIndexOutOfBoundsException.
            val type = Type.values()[ta.getInt(20, Type.DEFAULT.ordinal)]
            if (type == Type.SWITCH) {
                // The end margin view is touched only for SWITCH. For other types it keeps the
                // layout's own visibility.
                val showEndMargin = ta.getBoolean(19, true)
                findViewById<View>(R.id.toggle_switch_end_margin).visibility = if (showEndMargin) View.VISIBLE else View.GONE
            }
            // Runs after showEditText. For EDIT it makes the field visible even when index 12 was
            // false.
            setType(type)

            // Must follow the last read, because the TypedArray can't be used after recycle.
            ta.recycle()
        }
        // Set internal listener.
        findViewById<ExSwitch>(R.id.toggle_switch).setOnCheckedChangeListener(internalToggleSwitchListener)
        setEditTextClearButton()
    }

    private fun updateLabelMargins(ta: TypedArray) {
        // The default is 5dp turned into pixels. The attribute value itself already comes back in
        // pixels.
        val labelStartMargin = ta.getDimensionPixelSize(8, DpUtils.convertDpToPixel(5f).toInt())
        (findViewById<EllipsizedTextView>(R.id.list_item_label).layoutParams as ConstraintLayout.LayoutParams).apply {
            this.marginStart = labelStartMargin
        }
        // ConstraintLayout uses goneStartMargin when the view that the label's start is tied to is
        // GONE. The default is 20dp.
        val labelGoneStartMargin = ta.getDimensionPixelSize(7, DpUtils.convertDpToPixel(20f).toInt())
        (findViewById<EllipsizedTextView>(R.id.list_item_label).layoutParams as ConstraintLayout.LayoutParams).apply {
            this.goneStartMargin = labelGoneStartMargin
        }
    }

    private fun setEditTextClearButton() {
        // Assumes the edit text's grandparent is the TextInputLayout. Any other parent type throws
        // ClassCastException at the cast.
        findViewById<CommonEditText>(R.id.list_item_edit_text).parent.parent.apply {
            val layout = this as TextInputLayout
            // A tap on the end icon clears the field's text in place and then calls
            // setKeyboardVisible with true for the same field.
            layout.setEndIconOnClickListener {
                val editText = findViewById<CommonEditText>(R.id.list_item_edit_text)
                editText.text?.clear()
                ActivityUtils.setKeyboardVisible(true, findViewById<CommonEditText>(R.id.list_item_edit_text))
            }
        }
    }

    /**
     * marginStart is a dimension resource id, not pixels; AppHolder.getDimension resolves it.
     * Assigning layoutParams back requests a new layout.
     */
    fun setLabelTextMarginStart(marginStart: Int) {
        val params = this.getLabel().layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart = AppHolder.getDimension(marginStart).toInt()
        this.getLabel().layoutParams = params
    }

    fun setLabelText(@StringRes stringRes: Int) {
        setLabelText(stringRes, true)
    }

    fun setLabelText(@StringRes stringRes: Int, show: Boolean) {
        setLabelText(AppHolder.getString(stringRes), show)
    }

    fun setLabelText(text: String) {
        setLabelText(text, true)
    }

    /**
     * Null text keeps the current label text, but the show flag is still applied.
     */
    fun setLabelText(text: String?, show: Boolean) {
        text?.let {
            getLabel().text = it
        }
        showLabelText(show)
    }

    private fun getLabel(): TextView {
        return if (isCustomEllipsizedLabel) {
            findViewById<EllipsizedTextView>(R.id.list_item_custom_ellipsized_label)
        } else {
            findViewById<EllipsizedTextView>(R.id.list_item_label)
        }
    }

    private fun showLabelText(show: Boolean) {
        getLabel().visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Clones the current constraints, drops the label's end constraint and ties the icon's end to
     * the label's start, then applies the result. After that it sets a fixed 20dp start margin and
     * gives the state text a width of 0.
     */
    private fun removeLabelConstraintEnd() {
        val set = ConstraintSet()
        set.clone(findViewById<ConstraintLayout>(R.id.main_layout))
        set.clear(com.dorvovex.internetbox.dev.R.id.list_item_label, ConstraintSet.END)
        set.connect(com.dorvovex.internetbox.dev.R.id.list_item_icon, ConstraintSet.END, com.dorvovex.internetbox.dev.R.id.list_item_label, ConstraintSet.START)
        set.applyTo(findViewById<ConstraintLayout>(R.id.main_layout))
        (findViewById<EllipsizedTextView>(R.id.list_item_label).layoutParams as ViewGroup.MarginLayoutParams).marginStart = DpUtils.convertDpToPixel(20f).toInt()
        findViewById<TextView>(R.id.list_item_state).layoutParams.width = 0
    }

    /**
     * The ellipsis string is used only with the custom label. The standard label gets just the END
     * truncation mode.
     */
    fun setEllipsizedAtEnd(ellipsis: String?) {
        getLabel().ellipsize = TextUtils.TruncateAt.END
        if (ellipsis != null && isCustomEllipsizedLabel) {
            findViewById<EllipsizedTextView>(R.id.list_item_custom_ellipsized_label).ellipsis = ellipsis
        }
    }

    /**
     * Null hides the state icon. A resource id shows it and loads the drawable through AppHolder.
     */
    fun setStateIcon(@DrawableRes iconRes: Int?) {
        iconRes?.let {
            findViewById<ImageView>(R.id.icon_item_state).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.icon_item_state).setImageDrawable(AppHolder.getDrawable(iconRes))
        } ?: kotlin.run {
            findViewById<ImageView>(R.id.icon_item_state).visibility = View.GONE
        }
    }

    fun setEditTextText(@StringRes stringRes: Int) {
        setEditTextText(stringRes, true)
    }

    private fun setEditTextText(@StringRes stringRes: Int, show: Boolean) {
        setEditTextText(resources.getString(stringRes), show)
    }

    fun setEditTextText(text: String?) {
        setEditTextText(text, true)
    }

    /**
     * Null text keeps what is in the field, and the show flag is still applied.
     */
    fun setEditTextText(text: String?, show: Boolean) {
        text?.let {
            findViewById<CommonEditText>(R.id.list_item_edit_text).setText(it)
        }
        showEditText(show)
    }

    fun getEditTextText(): Editable? {
        return findViewById<CommonEditText>(R.id.list_item_edit_text).text
    }

    private fun showEditText(show: Boolean) {
        findViewById<CommonEditText>(R.id.list_item_edit_text).visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun setEditTextHint(text: String?) {
        findViewById<CommonEditText>(R.id.list_item_edit_text).hint = text
    }

    /**
     * SRC_ATOP paints the colour over the drawable's non-transparent pixels. colorRes is a
     * resource id, resolved through AppHolder.
     */
    fun setStateIconTint(@ColorRes colorRes: Int) {
        findViewById<ImageView>(R.id.icon_item_state).setColorFilter(AppHolder.getColor(colorRes), PorterDuff.Mode.SRC_ATOP)
    }

    fun setStateText(@StringRes stringRes: Int) {
        setStateText(stringRes, true)
    }

    private fun setStateText(@StringRes stringRes: Int, show: Boolean) {
        setStateText(AppHolder.getString(stringRes), show)
    }

    fun setStateText(text: String?) {
        setStateText(text, true)
    }

    private fun setStateText(text: String?, show: Boolean) {
        text?.let {
            findViewById<TextView>(R.id.list_item_state).text = it
        }
        showStateText(show)
    }

    fun setStateTextColor(@ColorInt color: Int) {
        findViewById<TextView>(R.id.list_item_state).setTextColor(color)
    }

    /**
     * The custom label also gets the colour as its ellipsis colour, so the appended ellipsis
     * matches the text.
     */
    open fun setLabelTextColor(@ColorInt color: Int) {
        getLabel().setTextColor(color)
        if (isCustomEllipsizedLabel) {
            findViewById<EllipsizedTextView>(R.id.list_item_custom_ellipsized_label).ellipsisColor = color
        }
    }

    fun setLabelTextAlpha(alpha: Float) {
        getLabel().alpha = alpha
    }

    fun showStateText(show: Boolean) {
        findViewById<TextView>(R.id.list_item_state).visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setDescriptionText(@StringRes stringRes: Int) {
        setDescriptionText(stringRes, true)
    }

    private fun setDescriptionText(@StringRes stringRes: Int, show: Boolean) {
        setDescriptionText(resources.getString(stringRes), show)
    }

    open fun setDescriptionText(text: String?) {
        setDescriptionText(text, true)
    }

    /**
     * Null text keeps the current description, and the show flag is still applied.
     */
    fun setDescriptionText(text: String?, show: Boolean) {
        text?.let {
            findViewById<TextView>(R.id.list_item_description).text = it
        }
        showDescriptionText(show)
    }

    fun setDescriptionFontSizeAndColor(fontSize: Int, fontColor: Int) {
        com.dorvovex.internetbox.utils.TextUtils.setTextViewFontSizeAndColor(findViewById<TextView>(R.id.list_item_description), fontSize, fontColor)
    }

    fun showDescriptionText(show: Boolean) {
        findViewById<TextView>(R.id.list_item_description).visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setDescriptionAsSingleLine(isSingleLine: Boolean) {
        com.dorvovex.internetbox.utils.TextUtils.setTextViewAsSingleLine(findViewById<TextView>(R.id.list_item_description), isSingleLine)
    }

    fun showTopLine(show: Boolean) {
        findViewById<View>(R.id.list_item_top_line).visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showBottomLine(show: Boolean) {
        findViewById<View>(R.id.list_item_bottom_line).visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setBottomLineLeftPadded(leftPadded: Boolean) {
        val params = findViewById<View>(R.id.list_item_bottom_line).layoutParams as ConstraintLayout.LayoutParams
        // Padded uses the standard_view_margin dimension as the left margin; unpadded uses 0.
        params.leftMargin = if (leftPadded) AppHolder.getDimension(R.dimen.standard_view_margin).toInt() else 0
        findViewById<View>(R.id.list_item_bottom_line).layoutParams = params
    }

    open fun setIcon(@DrawableRes drawableRes: Int) {
        setIcon(ContextCompat.getDrawable(context, drawableRes))
    }

    /**
     * Null removes any tint that was set before.
     */
    fun setIconTint(@ColorRes colorRes: Int?) {
        colorRes?.let {
            findViewById<ImageView>(R.id.list_item_icon).setColorFilter(AppHolder.getColor(colorRes), PorterDuff.Mode.SRC_ATOP)
        } ?: findViewById<ImageView>(R.id.list_item_icon).clearColorFilter()
    }

    /**
     * Null leaves the current alpha unchanged.
     */
    fun setIconAlpha(alpha: Float?) {
        alpha?.let { findViewById<ImageView>(R.id.list_item_icon).alpha = alpha }
    }

    /**
     * A non-null drawable forces the icon visible. Null clears the image but leaves the visibility
     * as it was.
     */
    fun setIcon(drawable: Drawable?) {
        drawable?.let {
            showIcon(true)
        }
        findViewById<ImageView>(R.id.list_item_icon).setImageDrawable(drawable)
    }

    fun showIcon(show: Boolean) {
        findViewById<ImageView>(R.id.list_item_icon).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Hides the switch and the arrow first, so at most one of them ends up visible. Null or
     * DEFAULT leaves both hidden. The edit text is not reset here, so only EDIT changes its
     * visibility.
     */
    fun setType(type: Type?) {
        findViewById<ExSwitch>(R.id.toggle_switch).visibility = View.GONE
        findViewById<AppCompatImageView>(R.id.list_item_arrow).visibility = View.GONE
        type?.let {
            when(it) {
                Type.SWITCH -> findViewById<ExSwitch>(R.id.toggle_switch).visibility = View.VISIBLE
                Type.NAVIGATION -> findViewById<AppCompatImageView>(R.id.list_item_arrow).visibility = View.VISIBLE
                Type.EDIT -> findViewById<CommonEditText>(R.id.list_item_edit_text).visibility = View.VISIBLE
                else -> {
                    // Do nothing
                }
            }
        }
    }

    /**
     * The return just passes through the Unit result of setOnClickListener.
     */
    fun setOnStateTextClickListener(onStateTextClickListener: OnClickListener?) {
        return findViewById<TextView>(R.id.list_item_state).setOnClickListener(onStateTextClickListener)
    }

    /**
     * Also sets the label colour, which replaces any colour from setLabelTextColor. The edit
     * field's end icon is hidden both when enabling and when disabling.
     */
    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        getLabel().setTextColor(AppHolder.getColor(if (clickable) R.color.black else R.color.main_semilightgray_color))
        findViewById<ExSwitch>(R.id.toggle_switch).setClickable(clickable)
        findViewById<ExSwitch>(R.id.toggle_switch).setEnabled(clickable)
        findViewById<CommonEditText>(R.id.list_item_edit_text).setFocusableInTouchMode(clickable)
        findViewById<CommonEditText>(R.id.list_item_edit_text).setEnabled(clickable)
        hideEditTextEndIcon()
    }

    fun hideEditTextEndIcon() {
        (findViewById<CommonEditText>(R.id.list_item_edit_text).parent.parent as TextInputLayout).isEndIconVisible = false
    }

    fun isChecked(): Boolean {
        return findViewById<ExSwitch>(R.id.toggle_switch).isChecked
    }

    /**
     * Detaches the internal listener around the change, so a change made in code is not passed to
     * the caller's listener. trackAction is handed to ExSwitch.setChecked as given.
     */
    fun setChecked(isChecked: Boolean, trackAction: Boolean) {
        findViewById<ExSwitch>(R.id.toggle_switch).setOnCheckedChangeListener(null)
        findViewById<ExSwitch>(R.id.toggle_switch).setChecked(isChecked, trackAction)
        findViewById<ExSwitch>(R.id.toggle_switch).setOnCheckedChangeListener(internalToggleSwitchListener)
    }

    fun setOnCheckedChangedListener(listener: CompoundButton.OnCheckedChangeListener?) {
        toggleSwitchListener = listener
    }

    fun isReadyToSendAnalytics(): Boolean {
        return findViewById<ExSwitch>(R.id.toggle_switch).isReadyToSendAnalytics
    }

    fun addTextChangedListener(textWatcher: TextWatcher?) {
        findViewById<CommonEditText>(R.id.list_item_edit_text).addTextChangedListener(textWatcher)
    }

    fun removeTextChangedListener(textWatcher: TextWatcher?) {
        findViewById<CommonEditText>(R.id.list_item_edit_text).removeTextChangedListener(textWatcher)
    }

    /**
     * Freezes only this view's own state, so the framework saves no child state, such as switch or
     * text contents. Several rows share the same child ids, so saving child state per id would
     * make their entries overwrite each other.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        super.dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        super.dispatchThawSelfOnly(container)
    }

    companion object {
        @JvmStatic
        fun populateItemRows(context: Context, container: ViewGroup, count: Int, clearBefore: Boolean = true, predicate: (simpleRowItemView: SimpleRowItemView, index: Int) -> Unit) {
            if (clearBefore) container.removeAllViews()
            var isFirstElement = true
            (0 until count).forEach { index ->
                val isLastElement = index == count - 1
                val simpleRowItemView = SimpleRowItemView(context)
                container.addView(simpleRowItemView)
                // Only the first row keeps its top line; every later row hides it.
                if (isFirstElement.not()) {
                    simpleRowItemView.showTopLine(false)
                }
                // Example with count 3: row 0 shows its top line and is padded, row 1 is padded
                // with no top line, and row 2 is unpadded with no top line. With count 1, the
                // single row shows its top line and is unpadded.
                if (isLastElement) {
                    simpleRowItemView.setBottomLineLeftPadded(false)
                } else if(count > 1) simpleRowItemView.setBottomLineLeftPadded(true)
                isFirstElement = false
                predicate.invoke(simpleRowItemView, index)
            }
        }
    }
}
