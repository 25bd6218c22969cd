/*
 * Step view that scans a QR code with the camera and hands its text to the hosting
 * IkeaBulbAddActivity as the security code. onCreateView limits the scanner to QR codes, registers
 * a one-shot decode callback and attaches the viewfinder overlay. The camera preview resumes when
 * the view is attached to a window and pauses when it is detached.
 */
package com.dorvovex.internetbox.views.add_device;

import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.wizards.IkeaBulbAddActivity;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.FixedFramingRectBarcodeView;
import com.dorvovex.internetbox.views.ViewfinderView;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * This view is used in {@link IkeaBulbAddActivity} to enable scan QR code.
 */
public class AddNewDeviceScanQRCodeView extends BaseAddDeviceView {

    @BindView(R.id.barcode_scanner)
    protected FixedFramingRectBarcodeView barcodeView;

    @BindView(R.id.view_finder)
    protected ViewfinderView viewFinder;

    public static BaseRequiredView build(AddDeviceViewClient client) {
        return new BaseRequiredView(new AddNewDeviceScanQRCodeView(client));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_scan_qr_code;
    }

    public AddNewDeviceScanQRCodeView(AddDeviceViewClient client) {
        super(client);
    }

    @Override
    public int getAnalyticsNameId() {
        return R.string.analytics_ScanQRCode;
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        init();
    }

    private void init() {
        // Limiting the decoder to QR_CODE keeps other barcode formats from producing a result.
        Collection<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE);
        barcodeView.setDecoderFactory(new DefaultDecoderFactory(formats));
        // decodeSingle delivers one result and then stops decoding, so each decode request starts
        // the bridge at most once.
        barcodeView.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                // false marks a scanned code, versus true for manual entry in
                // AddNewDevicePairView; client must be an IkeaBulbAddActivity or the cast fails.
                String securityCode = result.getText();
                ((IkeaBulbAddActivity) client).startAddingBridge(securityCode, false);
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {

            }
        });
        barcodeView.setViewfinder(viewFinder);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        barcodeView.resume();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pausing on detach releases the camera while the view is not in a window.
        barcodeView.pause();
    }
}
