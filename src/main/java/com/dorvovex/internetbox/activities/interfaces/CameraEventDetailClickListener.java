/*
 * Callbacks for play, delete and share on an item at a position.
 */
package com.dorvovex.internetbox.activities.interfaces;

public interface CameraEventDetailClickListener {
    void onPlayClicked(int position);
    void onDelete(int position);
    void onShareClicked(int position);
}
