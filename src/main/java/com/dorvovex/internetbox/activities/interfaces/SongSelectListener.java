/*
 * Callback reporting the position of the selected song.
 */
package com.dorvovex.internetbox.activities.interfaces;

public interface SongSelectListener {
	public void onSongSelected(int selectedSongPosition);
}
