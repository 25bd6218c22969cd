/*
 * Row holder inflated from list_item_my_cloud, whose linkView field is bound to list_item_weblink;
 * it adds no behaviour to VHBase.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;

public class VHListItemMyCloud extends VHBase {

	@BindView(R.id.list_item_weblink)
	protected TextView linkView;

	public VHListItemMyCloud(LayoutInflater layoutInflater, ViewGroup parent) {
		super(R.layout.list_item_my_cloud, layoutInflater, parent);
	}
}
