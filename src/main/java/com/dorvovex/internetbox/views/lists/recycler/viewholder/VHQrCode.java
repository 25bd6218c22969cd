/*
 * Row holder that shows a QR code image and a description. It has no updateContent override, so
 * callers push the bitmap and the text through its two setters.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;

import com.dorvovex.internetbox.dev.R;

public class VHQrCode extends VHBase {

    @BindView(com.dorvovex.internetbox.R.id.qrcode)
    protected ImageView qrcode;

    @BindView(R.id.description)
    protected TextView description;

    public VHQrCode(LayoutInflater inflater, ViewGroup parent) {
        super(com.dorvovex.internetbox.R.layout.list_item_qr_code, inflater, parent);
    }

    public void setQrcodeBitmap(final Bitmap qrCodeBitmap) {
        qrcode.setImageBitmap(qrCodeBitmap);
    }

    /**
     * Takes a string resource id, not literal text.
     */
    public void setDescription(@StringRes final int resTextId) {
        description.setText(resTextId);
    }
}
