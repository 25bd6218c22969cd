/*
 * Persists the behind-NAT flag through the application's settings controller when a status request
 * finishes, and leaves the response unchanged for downstream subscribers. Both outcomes go through
 * the same save helper.
 */
package com.dorvovex.internetbox.httpclient.listeners;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.settings.SettingsController;
import com.dorvovex.internetbox.http.responses.StatusBooleanResponse;
import com.dorvovex.internetbox.utils.IBAppHolder;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public class BehindNATListener implements SingleTransformer<StatusBooleanResponse, StatusBooleanResponse> {

    /**
     * Saves the behind-NAT state reported by the server; on error the currently
     * stored value is saved again.
     */
    @Override
    public SingleSource<StatusBooleanResponse> apply(final Single<StatusBooleanResponse> upstream) {
        // If saving here throws, RxJava routes the exception downstream through the doOnError
        // below, which then saves the stored value instead.
        return upstream.doOnSuccess(response -> {
            final InternetBoxApplication app = IBAppHolder.getApp();
            final boolean isBehindNat = response.isActive();
            setBehindNAT(app, isBehindNat);
        }).doOnError(throwable -> {
            final InternetBoxApplication app = IBAppHolder.getApp();
            final boolean isBehindNat = AppDataManager.getInstance().isBehindNAT();
            setBehindNAT(app, isBehindNat);
        });
    }

    /**
     * Fetches the controller from the application on every call, so the transformer keeps no state
     * between requests.
     */
    private void setBehindNAT(final InternetBoxApplication app, final boolean isBehindNat) {
        SettingsController settingsController = app.getSettingsController();
        settingsController.saveBehindNAT(isBehindNat);
    }

}
