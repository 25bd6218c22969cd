/*
 * Single-method callback that receives a clicked DeviceIcon.
 */
package nl.symevan.homengti.internal.fulldetailsiconlist;

import nl.symevan.homengti.internal.deviceIcon.DeviceIcon;

public interface OnIconClickListener {
    void onIconClick(DeviceIcon icon);
}
