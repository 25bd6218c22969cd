/*
 * Callback reporting the position of a clicked icon.
 */
package com.dorvovex.internetbox.activities.interfaces;

public interface IconClickListener {
	public void onIconClicked(int position);
}
