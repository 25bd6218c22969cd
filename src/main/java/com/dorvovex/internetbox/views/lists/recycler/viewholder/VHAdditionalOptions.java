/*
 * Shows one centered label for a list row. It colours the label from the item. When the item names
 * a link text, it also colours and underlines the last place that text appears in the label.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.CharSequenceUtils;

public class VHAdditionalOptions extends VHBase {

	@BindView(R.id.list_item_description)
	TextView tvLabel;

	public VHAdditionalOptions(LayoutInflater inflater, ViewGroup parent) {
		super(com.dorvovex.internetbox.R.layout.list_item_centered_text, inflater, parent);
	}

	@Override
	public void updateContent(ListItemContent content) {
		// The base call records analyticsInfo; unlike the base, this method then reads content
		// directly, so it must not be null.
		super.updateContent(content);
		// A label color id of 0 means unset and falls back to black; any other id is resolved as a
		// color resource.
		tvLabel.setTextColor(AppHolder.getColor(content.getLabelColorId() ==0? com.dorvovex.internetbox.R.color.black: content.getLabelColorId() ));
		CharSequence result = content.getLabel();
		String linkText = content.getLinkText();
		if(linkText != null) {
			// lastIndexOf picks the final match: label "Tap here, see here" with link "here" gives
			// 14, so both spans cover 14 to 18. No match gives -1 and leaves the label plain.
			int linkBeginPosition = result.toString().lastIndexOf(linkText);
			if(linkBeginPosition > -1) {
				result = CharSequenceUtils.applyForegroundColorSpan(result, linkBeginPosition, linkBeginPosition + linkText
						.length(), content.getLinkColorId() ==0? com.dorvovex.internetbox.R.color.water_blue: content.getLinkColorId() );
				result = CharSequenceUtils.applyUnderlineSpan(result, linkBeginPosition, linkBeginPosition + linkText.length());
			}

		}
		tvLabel.setText(result);
	}
}
