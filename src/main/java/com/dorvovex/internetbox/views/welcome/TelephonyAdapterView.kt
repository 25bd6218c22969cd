/*
 * Builds a welcome step that shows an adapter installation image and a three-line description with
 * clickable links. The constructor inflates the layout and picks the image from the given Type,
 * which defaults to OTHER. It then joins three strings with newlines before linkifying them.
 */
package com.dorvovex.internetbox.views.welcome

import android.content.Context
import android.text.util.Linkify
import android.util.AttributeSet
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.utils.TextViewUtils
import kotlinx.android.synthetic.main.view_welcome_11_3_adapter.view.*

class TelephonyAdapterView @JvmOverloads constructor(context: Context, type: Type = Type.OTHER, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WelcomeModalView(context, attrs, defStyleAttr) {

    enum class Type(val imageRes: Int) {
        IB_V3(R.drawable.ib_installation_telephony_subsr_other_sockets_ib_v3),
        OTHER(R.drawable.ib_installation_telephony_subsr_other_sockets);
    }

    override fun getWelcomeCustomTitleId(): Int {
        return welcomeCustomTitleId
    }

    init {
        inflate(context, R.layout.view_welcome_11_3_adapter, this)
        setType(type)

        description.text = String.format("%s\n%s\n%s",
                AppHolder.getString(R.string.IBAdapterInstallationDescription1),
                AppHolder.getString(R.string.IBAdapterInstallationDescriptionButton),
                AppHolder.getString(R.string.IBAdapterInstallationDescription2))
        // Linkify.ALL turns web addresses, emails and phone numbers, among other patterns, in the
        // joined text into links. The next call removes the underline from those links.
        Linkify.addLinks(description, Linkify.ALL);

        TextViewUtils.removeUrlUnderline(description)
    }

    // Can be called again later to swap only the image.
    fun setType(type: Type) {
        image_view.setImageResource(type.imageRes)
    }

    internal val welcomeCustomTitleId: Int
        get() = R.id.welcome_title

    override fun getAnalyticsPath(): Int {
        return R.string.analytics_IBInstallStep_Adapter
    }

}
