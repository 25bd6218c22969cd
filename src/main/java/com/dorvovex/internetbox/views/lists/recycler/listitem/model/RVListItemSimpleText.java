/*
 * Carries optional text and styling for a VHSimpleText: the text, font family, font size and
 * margin. updateHolder forwards only the values that were set, treating null text and 0 in the int
 * fields as unset, so unset values leave the holder's current ones in place.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest.VHSimpleText;

public class RVListItemSimpleText extends BaseRecyclerViewItem {

    private String text;
    private int fontFamily;
    private int fontSize;
    private int margin;

    public RVListItemSimpleText(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.TYPE_SIMPLE_TEXT;
    }

    @Override
    protected void updateHolder(VHBase baseViewHolder) {
        VHSimpleText vhSimpleInfo = (VHSimpleText) baseViewHolder;
        if (text != null) {
            vhSimpleInfo.setText(text);
        }
        // Because 0 means unset, a size or margin of exactly 0 is never pushed. For example,
        // setMargin(0) after setMargin(16) stops the holder receiving a margin on later updates
        // rather than zeroing it.
        if (fontFamily != 0) {
            vhSimpleInfo.setFontFamily(fontFamily);
        }
        if (fontSize != 0) {
            vhSimpleInfo.setFontSize(fontSize);
        }
        if (margin != 0) {
            vhSimpleInfo.setMargin(margin);
        }
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setFontFamily(int fontFamily) {
        this.fontFamily = fontFamily;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }
}
