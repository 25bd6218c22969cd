/*
 * Shows one label built by inserting the item's parameter into a string resource, coloured from
 * the item with black as the default.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class VHBatteryLevel extends VHBase {

	@BindView(R.id.list_item_description)
	TextView tvLabel;

	public VHBatteryLevel(LayoutInflater inflater, ViewGroup parent) {
		super(com.dorvovex.internetbox.R.layout.battery_level, inflater, parent);
	}

	@Override
	public void updateContent(ListItemContent content) {
		// Does not call super.updateContent, so analyticsInfo and the dev-mode test view are not
		// refreshed here; content must be non-null.
		String txt = String.format(AppHolder.getString(com.dorvovex.internetbox.R.string.BatteryDeviceSettingsLabel), content.getParameter());
		tvLabel.setText(txt);
		tvLabel.setTextColor(AppHolder.getColor(content.getLabelColorId() ==0?  com.dorvovex.internetbox.R.color.black: content.getLabelColorId()));
	}
}
