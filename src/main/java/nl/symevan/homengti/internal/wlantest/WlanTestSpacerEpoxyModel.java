/*
 * Epoxy row model with no attributes; its only content is the fixed spacer layout, and binding
 * sets no data.
 */
package nl.symevan.homengti.internal.wlantest;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelClass;

import nl.symevan.homengti.R;

@EpoxyModelClass
public class WlanTestSpacerEpoxyModel extends EpoxyModel<Object> {
    @Override
    protected int getDefaultLayout() {
        return R.layout.row_wlan_test_connection_spacer;
    }
}
