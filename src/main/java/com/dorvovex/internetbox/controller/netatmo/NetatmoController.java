/*
 * Loads chart measurements for a module and scale, using a locally saved response while it is
 * younger than the cache limit and otherwise querying the server with the stored access token.
 * fetchData is the entry point: it registers the observer, then either serves cached data or
 * schedules loadDataFormServer on the main thread. Either path converts the response into chart
 * entries and notifies observers with a ChartDataStatus. The two disposable fields hold the
 * pending scheduled load and the in-flight request. Authorization codes are handed to the HA
 * engine controller.
 */
package com.dorvovex.internetbox.controller.netatmo;

import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.controller.vendor.OAuth2VendorController;
import com.dorvovex.internetbox.http.responses.NetatmoChartsResponse;
import com.dorvovex.internetbox.httpclient.NetatmoRetrofitHelper;
import com.dorvovex.internetbox.model.ChartEntry;
import com.dorvovex.internetbox.model.NetatmoSensorType;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

public class NetatmoController extends OAuth2VendorController {

    // Delay applied to a reload while a previous load is still pending
    public static final int MINIMUM_WAIT_TIME_FOR_DATA_LOAD = 5000;

    /**
     * 900000 ms is 15 minutes, measured per scale value and module pair.
     */
    private static final long CHARTS_DATA_MAX_CACHE_TIME = 900000L;
    private List<ChartEntry> chartEntries;
    /**
     * Non-null means a scheduled or running load has not finished yet, which makes the next
     * fetchData wait before reloading.
     */
    private Disposable delayedLoadMeasuresDisposable;
    private Disposable getMeasuresDisposable;

    public NetatmoController(HAEngineController haengineController) {
        super(haengineController);
    }

    public List<ChartEntry> getChartEntries() {
        return chartEntries;
    }

    public void fetchData(Observer observer, String module, String mainStation, String scaleValue, long beginTime) {
        addObserver(observer);
        long lastLoadTime = AppDataManager.getInstance().getLastTimeChartDataHasBeenLoaded(scaleValue, module);
        long currentTime = System.currentTimeMillis();
        // Example: data loaded 10 minutes ago gives 600000 < 900000, so the cache is tried first.
        boolean canLoadFromCache = currentTime - lastLoadTime < CHARTS_DATA_MAX_CACHE_TIME;

        // Use locally saved chart data while it is recent enough
        if (canLoadFromCache) {
            NetatmoChartsResponse response = AppDataManager.getInstance().getSavedChartData(scaleValue, module);
            // A recent timestamp with no saved response falls through to a server load.
            if (response != null) {
                // Cancels any pending or running load so it cannot overwrite the cached entries
                // with a later notification.
                DisposableUtils.dispose(delayedLoadMeasuresDisposable);
                DisposableUtils.dispose(getMeasuresDisposable);
                delayedLoadMeasuresDisposable = null;
                chartEntries = NetatmoUtils.createChartEntries(response);
                notifyObservers(ChartDataStatus.LOADED);
                return;
            }
        }

        Log.d(this, "access token present:", accessToken != null);

        DisposableUtils.dispose(delayedLoadMeasuresDisposable);
        // The ternary reads the field before it is reassigned. It gives no delay when no load was
        // outstanding and 5000 ms when a previous load was still pending.
        delayedLoadMeasuresDisposable = Observable.just(this)
                .delay(delayedLoadMeasuresDisposable == null ? 0 : MINIMUM_WAIT_TIME_FOR_DATA_LOAD, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        o -> {
                            loadDataFormServer(module, mainStation, beginTime, scaleValue);
                        }, throwable -> {
                            Log.d(this, throwable.getMessage());
                        }
                );
    }

    private void loadDataFormServer(String module, String mainStation, long beginTime, String scaleValue) {
        NetatmoRetrofitHelper netatmoRetrofitHelper = new NetatmoRetrofitHelper();
        // Only the latest request stays subscribed, so an older response cannot arrive after a
        // newer one.
        DisposableUtils.dispose(getMeasuresDisposable);
        getMeasuresDisposable =
                netatmoRetrofitHelper.getMeasures(accessToken, module, mainStation, beginTime,
                        scaleValue, NetatmoSensorType.getSupportedValues())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                netatmoResponse -> {
                                    // Clearing the marker lets the next fetchData start without
                                    // delay. The error path does the same.
                                    delayedLoadMeasuresDisposable = null;
                                    // The timestamp and saved data are written together, so a
                                    // later cache check finds both.
                                    AppDataManager.getInstance().setLastTimeChartDataHasBeenLoaded(scaleValue, module, System.currentTimeMillis());
                                    AppDataManager.getInstance().saveChartData(scaleValue, module, netatmoResponse);
                                    chartEntries = NetatmoUtils.createChartEntries(netatmoResponse);
                                    notifyObservers(ChartDataStatus.LOADED);
                                    Log.d(this, "Fetch data:", netatmoResponse);
                                }, throwable -> {
                                    delayedLoadMeasuresDisposable = null;
                                    Log.d(this, "Error fetching netatmo data:", throwable.getMessage());
                                    // Observers get ERROR and chartEntries keeps its previous
                                    // value.
                                    notifyObservers(ChartDataStatus.ERROR);
                                }
                        );
    }

    @Override
    public Vendor getVendor() {
        return Vendor.NETATMO;
    }

    @Override
    protected void saveAuthorizationCode(String authorizationCode) {
        // Clears any recorded failure before publishing the new code for this vendor.
        deleteFailureCauseIfExists();
        haengineController.publishGatewayDeviceVendorAuthorizationCode(authorizationCode, getVendor());
    }

    /**
     * Passed to observers to tell whether chartEntries was refreshed.
     */
    public enum ChartDataStatus {
        LOADED, ERROR
    }
}
