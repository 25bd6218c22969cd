/*
 * Navigation row that, in init after the base's init, sets the label's top margin and the bottom
 * space's height to small_view_margin. Unlike VHListItemLiveDevicesNavigation, this spacing is
 * fixed once rather than chosen per item.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class VHListItemNavigationWithDescription extends VHListItemNavigation {

	@BindView(R.id.list_item_space)
	View spaceBottom;

	public VHListItemNavigationWithDescription(LayoutInflater inflater, ViewGroup parent) {
		super(inflater, parent);
	}

	@Override
	public void init() {
		super.init();

		int spaceMargin = (int) AppHolder.getDimension(R.dimen.small_view_margin);

		ViewGroup.MarginLayoutParams labelParams = ((ViewGroup.MarginLayoutParams)labelView.getLayoutParams());
		labelParams.topMargin = spaceMargin;

		ViewGroup.LayoutParams spaceLayoutParams = spaceBottom.getLayoutParams();
		spaceLayoutParams.height = spaceMargin;
	}
}
