/*
 * Shows a warning dialog for accepting a third party's terms. It is built from the factory's GTC
 * data for a listener that must also expose a vendor, and it records an analytics state each time
 * it is shown.
 */
package com.dorvovex.internetbox.dialog

import com.afollestad.materialdialogs.MaterialDialog
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.dialog.manager.DialogDataFactory
import com.dorvovex.internetbox.dialog.manager.data.DialogData
import com.dorvovex.internetbox.utils.DialogUtils
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.models.AcceptListener
import com.weldenor.redisconnectionlibrary.models.devices.Vendor

class ThirdPartyGTCAcceptDialog(builder: MaterialDialog.Builder, dialogData: DialogData?) : WarningDialog(builder, dialogData) {

    companion object {
        @JvmStatic
        fun create(listener: ThirdPartyGTCAcceptDialogListener) =
            ThirdPartyGTCAcceptDialog(DialogUtils.getMaterialDialogBuilder(), DialogDataFactory().getThirdPartyGTCData(listener, null))
    }

    /**
     * Implementations provide the vendor in addition to the AcceptListener callbacks.
     */
    interface ThirdPartyGTCAcceptDialogListener : AcceptListener {
        val vendor: Vendor
    }

    override fun show() {
        super.show()

        // Tracked after super.show(), so the state is recorded on every call to show.
        TrackingHelper.trackState(R.string.analytics_ConditionOfUse)
    }
}
