/*
 * Resolves the selected NAS, Qbee and VA server endpoints and labels. Each value is an element of
 * a string-array resource, picked by an index stored through AppDataManager, whose default comes
 * from a numeric string resource. Changing the NAS index kills the app only when the store reports
 * a change, while changing the Qbee index always restarts it.
 */
package com.dorvovex.internetbox.utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.AppUtils;

public class ConnectedServerChooser {

    /**
     * This will return the default variant to connect to
     *
     * @return default variant
     */
    private static int getDefaultNASServerIndex() {
        // The resource must hold a plain integer, or parseInt throws NumberFormatException.
        return Integer.parseInt(AppHolder.getString(R.string.default_nas_server_index));
    }


    public static int getSelectedNASServerIndex() {
        return AppDataManager.getInstance().getSelectedServerIndex(getDefaultNASServerIndex());
    }


    public static String getSelectedNASServer() {
        // server_values and server_labels are indexed alike, so their entries must stay in the
        // same order. An index outside the array throws ArrayIndexOutOfBoundsException.
        return AppHolder.getStringArray(R.array.server_values)[getSelectedNASServerIndex()];
    }

    public static String getSelectedNASServerLabel() {
        return AppHolder.getStringArray(R.array.server_labels)[getSelectedNASServerIndex()];
    }


    public static void setSelectedNASServerIndex(int selectedServerIndex) {
        if (AppDataManager.getInstance().setSelectedServerIndex(selectedServerIndex)){
            // The app is killed only when setSelectedServerIndex returns true.
            AppUtils.kill();
        }
    }

    /* QBee*/

    private static int getDefaultQbeeServerIndex() {
        return Integer.parseInt(AppHolder.getString(R.string.default_qbee_server_index));
    }

    public static int getSelectedQbeeServerIndex() {
        return AppDataManager.getInstance().getSelectedQbeeServerIndex(getDefaultQbeeServerIndex());
    }


    public static String getSelectedQbeeServer() {
        return AppHolder.getStringArray(R.array.qbee_server_values)[getSelectedQbeeServerIndex()];
    }

    public static String getSelectedQbeeServerLabel() {
        return AppHolder.getStringArray(R.array.qbee_server_labels)[getSelectedQbeeServerIndex()];
    }

    public static void setSelectedQbeeServerIndex(int selectedServerIndex) {
        AppDataManager.getInstance().setSelectedQbeeServerIndex(selectedServerIndex);
        // The restart happens unconditionally, even when the same index is chosen again.
        AppUtils.restart();
    }

    public static String getSelectedVAServer() {
        // Uses the NAS index, so va_server_values must line up with server_values.
        return AppHolder.getStringArray(R.array.va_server_values)[getSelectedNASServerIndex()];
    }
}
