package com.dorvovex.internetbox.activities;

import android.os.Bundle;
import android.widget.Button;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.httpclient.WLANSettingsHelper;
import com.dorvovex.internetbox.model.WLANSettings;
import com.dorvovex.internetbox.model.WiFiDetails;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import io.reactivex.disposables.Disposable;

/**
 * Optimise WLAN, opened from the WLAN settings: it shows the two bands' settings, and the one the
 * user picks is copied to the other band and saved as one combined WLAN.
 */
public class OptimiseWLANActivity extends BaseActivity implements WLANSettingsHelper.WLANSettingsUI {

    private final WLANSettingsHelper helper = new WLANSettingsHelper(this);
    private Disposable loadingModelDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_optimise_wlan);
        loadingModelDisposable = helper.startLoadingModel().subscribe(this::showBands, throwable -> internetBoxNotFound());
    }

    private void showBands(WLANSettings model) {
        helper.initModel(model);
        showBand(R.id.optimise_2ghz, R.string.wlan_2_4_ghz_header, model.getFrequency2GHz());
        showBand(R.id.optimise_5ghz, R.string.wlan_5_ghz_header, model.getFrequency5GHz());
    }

    private void showBand(int buttonId, int headerId, WiFiDetails band) {
        Button button = findViewById(buttonId);
        button.setText(getString(headerId) + "\n" + band.getSSID() + " (" + band.getEncryption().getLocalisedString() + ")");
        button.setOnClickListener(v -> helper.activateCombinedMode(band));
    }

    /** The combined WLAN is saved once the box's WLAN is back. */
    @Override
    public void handleWifiReconnected() {
        handleWLANResetFinish();
    }

    @Override
    protected void onDestroy() {
        DisposableUtils.dispose(loadingModelDisposable);
        super.onDestroy();
    }
}
