/*
 * Callback the icon list calls with the DeviceIcon that was tapped.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist;

import com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIcon;

public interface OnIconClickListener {
    void onIconClick(DeviceIcon deviceIcon);
}
