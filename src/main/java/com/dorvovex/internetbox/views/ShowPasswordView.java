/*
 * Shows a guest Wi-Fi network as three list sections: a QR code, the network name and the
 * password. On initView the SSID, password and encryption type go through WifiSettingsEncoder,
 * which builds the WIFI: string with reserved characters escaped. QrCodeBitmapCreator then renders
 * that string as a square black-and-white bitmap for the QR list item. The two text items show the
 * raw SSID and password.
 */
package com.dorvovex.internetbox.views;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.BaseDynamicRecyclerListView;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemQrCode;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemSimpleText;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionHeader;
import com.weldenor.commonutilityandroid.utils.DpUtils;

import java.util.HashMap;
import java.util.Map;

public class ShowPasswordView extends BaseDynamicRecyclerListView {

    /**
     * Raw values as given; escaping happens only while encoding.
     */
    private String ssid, password, encryption;

    private class WifiSettingsEncoder {

        /**
         * Fields are given in the order SSID, type, password. Characters like ';' inside the SSID
         * and password are escaped with a backslash.
         */
        private final String WIFI_SETTINGS_TEMPLATE = "WIFI:S:%s;T:%s;P:%s;;";
        private String ssid, password, encryption;

        public WifiSettingsEncoder setSsid(String ssid) {
            this.ssid = ssid;
            return this;
        }

        public WifiSettingsEncoder setPassword(String password) {
            this.password = password;
            return this;
        }

        public WifiSettingsEncoder setEncryption(String encryption) {
            this.encryption = encryption;
            return this;
        }

        public String encode() {
            // SSID and password are escaped but the encryption type is inserted as given, so SSID
            // a;b yields S:a\;b in the result.
            return String.format(WIFI_SETTINGS_TEMPLATE, escape(ssid), encryption, escape(password));
        }

        private String escape(String value) {
            // A null value is passed through unchanged, and String.format then writes it as the
            // text null.
            if (value == null) {
                return null;
            }
            StringBuilder builder = new StringBuilder();
            for (char c : value.toCharArray()) {
                // Each backslash, semicolon, comma, colon and double quote gets a backslash in
                // front, so a:b becomes a\:b.
                if ("\\;,:\"".indexOf(c) >= 0) {
                    builder.append('\\');
                }
                builder.append(c);
            }
            return builder.toString();
        }
    }

    private class QrCodeBitmapCreator {

        private int width, height;
        private String content;

        public QrCodeBitmapCreator setContent(String content) {
            this.content = content;
            return this;
        }

        public QrCodeBitmapCreator setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Bitmap create() {
            try {
                Map<EncodeHintType, Integer> hints = new HashMap<>();
                // A margin of 0 leaves no quiet zone around the code, so it fills the whole
                // bitmap.
                hints.put(EncodeHintType.MARGIN, 0);
                QRCodeWriter writer = new QRCodeWriter();
                BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hints);
                int[] pixels = new int[width * height];
                for (int i = 0; i < height; i++) {
                    for (int j = 0; j < width; j++) {
                        // Pixels are stored row by row: for width 4, column j = 1 in row i = 2
                        // goes to index 4·2 + 1 = 9.
                        if (bitMatrix.get(j, i)) {
                            // black
                            pixels[(width * i) + j] = 0;
                        } else {
                            // white
                            pixels[(width * i) + j] = -1;
                        }
                    }
                }
                // In RGB_565 the alpha byte is dropped: 0 gives black and -1, which is 0xFFFFFFFF,
                // gives white.
                return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.RGB_565);
            } catch (WriterException e) {
                e.printStackTrace();
            }
            // Returns null when encoding fails, and that null is what the QR item receives.
            return null;
        }
    }

    public ShowPasswordView(String ssid, String password, String encryption) {
        super();
        // Three sections, each with a header string and a single item id that initView looks up.
        viewTypesList = new RVBaseListSection[]{
                new RVListSectionHeader(R.string.WlanPasswordQrCodeHeader,
                        new ListItemID[]{ListItemID.GUEST_WLAN_QRCODE}),
                new RVListSectionHeader(R.string.GuestWlanShowPasswordName,
                        new ListItemID[]{ListItemID.GUEST_WLAN_QRCODE_NAME}),
                new RVListSectionHeader(R.string.guest_wlan_password_label,
                        new ListItemID[]{ListItemID.GUEST_WLAN_QRCODE_PASSWORD})
        };
        this.ssid = ssid;
        this.password = password;
        this.encryption = encryption;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_recyclerview;
    }

    @Override
    protected void initView() {
        super.initView();
        // One pixel size from DpUtils.convertDpToPixel(128f) is used for both the width and height
        // of the code.
        int size = (int) DpUtils.convertDpToPixel(128f);
        RVListItemQrCode qrCode = (RVListItemQrCode) getListItem(ListItemID.GUEST_WLAN_QRCODE);
        qrCode.setQrCodeBitmap(
                new QrCodeBitmapCreator()
                .setContent(new WifiSettingsEncoder()
                        .setSsid(ssid)
                        .setPassword(password)
                        .setEncryption(encryption)
                        .encode())
                .setSize(size,size)
                .create()
        );
        qrCode.setDescriptionResId(R.string.WlanPasswordQrCodeDescription);
        RVListItemSimpleText name = (RVListItemSimpleText) getListItem(ListItemID.GUEST_WLAN_QRCODE_NAME);
        name.setText(ssid);
        // This local shadows the password field, hence this.password on the next line.
        RVListItemSimpleText password = (RVListItemSimpleText) getListItem(ListItemID.GUEST_WLAN_QRCODE_PASSWORD);
        password.setText(this.password);
    }

    @Override
    protected void updateView(String action) {
    }
}
