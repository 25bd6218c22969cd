/*
 * Callback reporting a select-all click for a given position.
 */
package com.dorvovex.internetbox.activities.interfaces;

public interface CameraEventHeaderLabelListener {

    void onSelectAllClicked(int position);
}
