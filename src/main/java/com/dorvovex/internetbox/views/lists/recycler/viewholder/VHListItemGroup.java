/*
 * Group row holder inflated from rv_list_item_group that adds nothing else to VHBase.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;

public class VHListItemGroup extends VHBase {

  public VHListItemGroup(LayoutInflater inflater, ViewGroup parent) {
    super(R.layout.rv_list_item_group, inflater, parent);
  }
}
