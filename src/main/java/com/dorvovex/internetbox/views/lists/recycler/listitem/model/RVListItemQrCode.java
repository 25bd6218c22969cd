/*
 * Supplies a VHQrCode with an optional bitmap and an optional description string resource. Each
 * one is applied only when it has been set, so a null value leaves the holder untouched for that
 * part.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.graphics.Bitmap;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHQrCode;

public class RVListItemQrCode extends BaseRecyclerViewItem {
    private Bitmap qrCodeBitmap;
    /**
     * Boxed Integer, so null can mean no description, distinct from any resource id.
     */
    private Integer descriptionResId;

    public RVListItemQrCode(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.TYPE_QRCODE;
    }

    @Override
    protected void updateHolder(VHBase baseViewHolder) {
        // The cast expects a holder created for TYPE_QRCODE.
        VHQrCode holder = (VHQrCode) baseViewHolder;
        if (qrCodeBitmap != null) {
            holder.setQrcodeBitmap(qrCodeBitmap);
        }
        if (descriptionResId != null) {
            holder.setDescription(descriptionResId);
        }
    }

    public void setQrCodeBitmap(Bitmap qrCodeBitmap) {
        this.qrCodeBitmap = qrCodeBitmap;
    }

    public void setDescriptionResId(Integer descriptionResId) {
        this.descriptionResId = descriptionResId;
    }
}
