/*
 * Builds a telephone-subscription welcome step whose image, first description and second link
 * visibility follow a Type. It reports its scroll view, content, separator and blue next-button
 * ids to the base screen, and 0 for the grey button. The type comes from the XML attribute when
 * present, otherwise from the constructor argument, which defaults to FIBER. The caller sets click
 * listeners for the two text links.
 */
package com.dorvovex.internetbox.views.welcome

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dorvovex.internetbox.R
import kotlinx.android.synthetic.main.view_welcome_11_telephony_subscr.view.*

class TelephonySubView @JvmOverloads constructor(context: Context, type: Type = Type.FIBER, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WelcomeScreenView(context, attrs, defStyleAttr) {

    override fun getWelcomeCustomTitleId(): Int {
        return welcomeCustomTitleId
    }

    override fun getScrollViewId(): Int {
        return R.id.installation_wizard_scrollview
    }

    override fun getScrollContentId(): Int {
        return R.id.scroll_content
    }

    override fun getBottomSeparatorId(): Int {
        return R.id.bottom_separator
    }

    override fun getNextBtnId(): Int {
        return R.id.btnBlue
    }

    override fun getGreyBtnId(): Int {
        return 0
    }

    override fun getAnalyticsPath(): Int {
        return R.string.analytics_IBInstallStep_Telephone
    }

    // The _IB_V3 variants differ only in their image. showLink2 controls whether description4 is
    // shown. Declaration order matters because XML selects a type by its ordinal.
    enum class Type(val imageRes: Int, val descriptionRes: Int, internal var showLink2: Boolean) {
        FIBER(R.drawable.ib_installation_telephony_subsr_fiber, R.string.IBTelephoneInstallationDescription1, true),
        DIGITAL(R.drawable.ib_installation_telephony_subsr_digital, R.string.IBTelephoneInstallationDigitalDescription1, false),
        FIBER_IB_V3(R.drawable.ib_installation_telephony_subsr_fiber_ib_v3, R.string.IBTelephoneInstallationDescription1, true),
        DIGITAL_IB_V3(R.drawable.ib_installation_telephony_subsr_digital_ib_v3, R.string.IBTelephoneInstallationDigitalDescription1, false);
    }

    internal val welcomeCustomTitleId: Int
        get() = R.id.welcome_title

    private fun setType(type: Int) {
        // An ordinal outside 0..3 throws ArrayIndexOutOfBoundsException; for example, 2 selects
        // FIBER_IB_V3.
        setType(Type.values()[type])
    }

    fun setType(type: Type) {
        image_view.setImageResource(type.imageRes)
        description1.setHtml(type.descriptionRes)
        description2.setHtml(R.string.IBTelephoneInstallationDescription2)
        // GONE, rather than INVISIBLE, also removes the link's space for the DIGITAL types.
        description4.visibility = if (type.showLink2) VISIBLE else GONE
    }

    fun setOnRegistrationInfoClickListener(onClickListener: View.OnClickListener) {
        description3.setOnClickListener(onClickListener)
    }

    fun setOnPhonePlugInfoClickListener(onClickListener: View.OnClickListener) {
        description4.setOnClickListener(onClickListener)
    }

    init {
        inflate(context, R.layout.view_welcome_11_telephony_subscr, this)

        if (attrs != null) {
            val a = context.theme
                    .obtainStyledAttributes(attrs, R.styleable.TelephonySubView, 0, 0)
            // Index 0 holds the subscription type as an ordinal of Type
            if (a.hasValue(0)) {
                // The default of 0 is never used here, since hasValue was checked first.
                setType(a.getInt(0, 0))
            } else {
                setType(type)
            }
            a.recycle()
        } else {
            setType(type)
        }
    }

}
