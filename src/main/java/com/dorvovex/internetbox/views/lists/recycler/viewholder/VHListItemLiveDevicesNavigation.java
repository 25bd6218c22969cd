/*
 * Navigation row that runs the base row filling first. It then sets the label's top margin and the
 * bottom space's height to one shared value, chosen by whether the item has an additional
 * description.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class VHListItemLiveDevicesNavigation extends VHListItemNavigation{

	@BindView(R.id.list_item_space)
	View spaceBottom;

	public VHListItemLiveDevicesNavigation(LayoutInflater layoutInflater, ViewGroup parent) {
		super(layoutInflater, parent);

	}

	@Override
	public void updateContent(ListItemContent listItem) {
		super.updateContent(listItem);

		int spaceMargin;
		// No additional description gives standard_view_margin, otherwise small_view_margin; the
		// float dimension is cut to whole pixels.
		if (TextUtils.isEmpty(listItem.getAdditionalDescription())) {
			spaceMargin = (int) AppHolder.getDimension(R.dimen.standard_view_margin);
		} else {
			spaceMargin = (int) AppHolder.getDimension(R.dimen.small_view_margin);
		}

		// The label's layout params are changed in place, so its parent must use margin params or
		// this cast fails.
		ViewGroup.MarginLayoutParams labelParams = ((ViewGroup.MarginLayoutParams)labelView.getLayoutParams());
		labelParams.topMargin = spaceMargin;

		ViewGroup.LayoutParams spaceLayoutParams = spaceBottom.getLayoutParams();
		spaceLayoutParams.height = spaceMargin;
	}
}
