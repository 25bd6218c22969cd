package com.dorvovex.internetbox.ngti.internal.fulldeviceloading;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListViewItem;
import com.dorvovex.internetbox.ngti.internal.util.LiveDatas;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Kept as a ViewModel so the running load and its result outlive a configuration change of the
 * view.
 */
public class FullDeviceLoadingPresenter extends ViewModel {
    private final FullDeviceLoadingInteractor interactor;
    private final MutableLiveData<Throwable> loadingError = LiveDatas.singleObserver();
    //Boolean is used to tell Observer, that is ok to trigger transaction to fragment
    private MutableLiveData<Boolean> loadingSuccess = LiveDatas.singleObserver();
    private Disposable disposable;
    private FullDeviceListViewItem fullDeviceListViewItem;

    FullDeviceLoadingPresenter(FullDeviceLoadingInteractor interactor) {
        this.interactor = interactor;
    }

    void fetchDevices() {
        // Drops any earlier request first, so repeated calls never leave two loads feeding the
        // same LiveData.
        RxUtils.dispose(disposable);
        disposable = interactor.getDevices()
                .map(this::convertToFullDeviceListViewItem)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deviceList -> {
                    this.fullDeviceListViewItem = deviceList;
                    // Success stays true until an observer has received it; it is then reset to
                    // false, so an observer that attaches later does not open the list again.
                    loadingSuccess.setValue(true);
                }, error -> {
                    // The error stays until an observer has received it; it is then cleared to
                    // null, so a resubscribing observer does not show it twice; observers must
                    // ignore null.
                    loadingError.setValue(error);
                });
    }

    /**
     * Cancels the pending load; the view calls this only when it is really going away, not on
     * rotation.
     */
    public void onForceClear() {
        RxUtils.dispose(disposable);
    }

    /**
     * Null until the first successful load has finished.
     */
    FullDeviceListViewItem getFullDeviceListViewItem() {
        return fullDeviceListViewItem;
    }

    private FullDeviceListViewItem convertToFullDeviceListViewItem(FullDeviceLoadingInteractor.FullDeviceList items) {
        return new FullDeviceListViewItem(items);
    }

    void observe(@NonNull LifecycleOwner lifecycleOwner,
                 @NonNull Observer<Boolean> onDevicesLoaded, @NonNull Observer<Throwable> onError) {
        loadingSuccess.observe(lifecycleOwner, loaded -> {
            onDevicesLoaded.onChanged(loaded);
            if (Boolean.TRUE.equals(loaded)) {
                loadingSuccess.setValue(false);
            }
        });
        loadingError.observe(lifecycleOwner, error -> {
            onError.onChanged(error);
            if (error != null) {
                loadingError.setValue(null);
            }
        });
    }


}
