/*
 * Fills a navigation row from a ListItemContent: the label and its colour, an optional extra
 * description, a state text with its colour, a left icon, a right-side icon, a state icon and a
 * left margin. The right and state icons come from fields set through the three setters, not from
 * the item. Those setters must therefore run before updateContent for their values to affect the
 * row.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.ViewUtils;

public class VHListItemNavigation extends VHBase {

	@BindView(R.id.list_item_icon)
	ImageView iconView;
	@BindView(R.id.list_item_label)
	TextView labelView;
	@BindView(R.id.list_item_space_left)
	View spaceLeft;
	@BindView(R.id.list_item_description)
	TextView descriptionView;
	@BindView(R.id.list_item_arrow)
	ImageView arrowView;
	@BindView(R.id.list_item_state)
	TextView stateView;
	@BindView(com.dorvovex.internetbox.R.id.list_item_state_icon)
	ImageView stateIconView;

	protected int iconOnRightResId;

	protected int stateIconResId;

	protected int stateColorResId;

	public VHListItemNavigation(LayoutInflater layoutInflater, ViewGroup parent) {
		super(com.dorvovex.internetbox.R.layout.list_item_navigation, layoutInflater, parent);
		itemView.setTag(com.dorvovex.internetbox.R.id.divider_rule_tag, AppHolder.getString(com.dorvovex.internetbox.R.string.list_row_with_divider_padding_tag));
	}

	@Override
	public void updateContent(ListItemContent listItem) {
		super.updateContent(listItem);

		labelView.setText(listItem.getLabel());
		// A label colour id of 0 means none was given, so black is used.
		labelView.setTextColor(AppHolder.getColor(listItem.getLabelColorId() == 0 ? com.dorvovex.internetbox.R.color.black : listItem.getLabelColorId()));

		if (TextUtils.isEmpty(listItem.getAdditionalDescription())) {
			descriptionView.setVisibility(View.GONE);
		} else {
			descriptionView.setVisibility(View.VISIBLE);
			descriptionView.setText(listItem.getAdditionalDescription());
		}

		if (TextUtils.isEmpty(listItem.getDescription())) {
			// INVISIBLE rather than GONE keeps the state column's space when there is no state
			// text, while an empty extra description is removed from layout.
			stateView.setVisibility(View.INVISIBLE);
		} else {
			stateView.setVisibility(View.VISIBLE);
			stateView.setText(listItem.getDescription());
			// Without a state colour id, the text falls back to warm_grey.
			if (listItem.getStateColorId()!=null) {
				stateView.setTextColor(AppHolder.getColor(listItem.getStateColorId()));
			} else {
				stateView.setTextColor(AppHolder.getColor(com.dorvovex.internetbox.R.color.warm_grey));
			}
		}

		int iconColor = 0;
		boolean isIconVisible = listItem.hasIcon();
		if (isIconVisible) {
			// Items with an icon get a square icon of the big-icon width; items without one leave
			// the size as it is and hide the view below.
			ViewGroup.LayoutParams params = iconView.getLayoutParams();
			int bigIconWidth = (int) AppHolder.getDimension(com.dorvovex.internetbox.R.dimen.list_item_navigation_big_icon_width);
			params.width = bigIconWidth;
			params.height = bigIconWidth;
		}

		// iconColor stays 0 when the item has no icon colour id.
		if (listItem.getIconColorId() != 0) {
			iconColor = AppHolder.getColor(listItem.getIconColorId());
		}
		iconView.setColorFilter(iconColor);

		iconView.setVisibility(isIconVisible ? View.VISIBLE : View.GONE);
		iconView.setImageResource(listItem.getIconId());
		// The arrow always gets colour id 0, so any filter on it is cleared.
		setupImageView(arrowView, iconOnRightResId, 0);
		// setupImageView then replaces or clears this filter whenever stateIconResId is non-zero.
		stateIconView.setColorFilter(iconColor);
		setupImageView(stateIconView, stateIconResId, stateColorResId);

		ViewUtils.setLeftMargin(spaceLeft, listItem.getCustomLeftMargin());
	}

	private void setupImageView(ImageView imageView, int iconId, int stateColorId) {
		// A resource id of 0 hides the view. With a non-zero id, a non-zero colour id tints the
		// view with SRC_ATOP; otherwise any earlier tint is cleared so a reused row does not keep
		// it.
		if (iconId != 0) {
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageResource(iconId);
			if (stateColorId != 0) {
				imageView.setColorFilter(AppHolder.getColor(stateColorId), PorterDuff.Mode.SRC_ATOP);
			} else {
				imageView.clearColorFilter();
			}
		} else {
			imageView.setVisibility(View.GONE);
		}
	}

	public void setIconOnRightResId(int iconOnRightResId) {
		this.iconOnRightResId = iconOnRightResId;
	}

	public void setStateIconResId(int stateIconResId) {
		this.stateIconResId = stateIconResId;
	}

	public void setStateColorResId(int stateColorResId) {
		this.stateColorResId = stateColorResId;
	}

}
