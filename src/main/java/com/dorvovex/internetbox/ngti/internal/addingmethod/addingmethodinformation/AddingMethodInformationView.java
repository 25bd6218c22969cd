/*
 * A modal information screen that only gives BaseModalView its layout resource, its title string
 * resource and its analytics state path. Any other behaviour comes from the base class.
 */
package com.dorvovex.internetbox.ngti.internal.addingmethod.addingmethodinformation;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseModalView;

public class AddingMethodInformationView extends BaseModalView {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_adding_method_information;
    }

    @Override
    protected int getMainTitle() {
        return R.string.wlanConnectionTypeInfoVCTitle;
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxInstall/ConnectionType/ConnectionTypeInfo";
    }
}
