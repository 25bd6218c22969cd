/*
 * ViewModel that runs the device fetch and turns its outcome into one-shot LiveData events for the
 * loading view. fetchDevices drops any earlier subscription and converts the combined result into
 * a view item. Then, on the main thread, it stores the item and signals success, or passes on the
 * error. The view reads the item through getFullDeviceListViewItem when it sees true.
 */
package nl.symevan.homengti.internal.fulldeviceloading;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import nl.symevan.homengti.internal.fulldevicelist.FullDeviceListViewItem;
import nl.symevan.homengti.internal.util.LiveDatas;
import nl.symevan.homengti.internal.util.RxUtils;

public class FullDeviceLoadingPresenter extends ViewModel {

    private Disposable disposable;
    private final FullDeviceLoadingInteractor interactor;

    private final MutableLiveData<Throwable> loadingError = LiveDatas.singleObserver();
    private MutableLiveData<Boolean> loadingSuccess = LiveDatas.singleObserver();
    private FullDeviceListViewItem fullDeviceListViewItem;

    FullDeviceLoadingPresenter(FullDeviceLoadingInteractor interactor) {
        this.interactor = interactor;
    }

    void fetchDevices() {
        // Disposing first means that once a retry starts, a result from the earlier fetch is no
        // longer delivered.
        RxUtils.dispose(disposable);
        disposable = interactor.getDevices()
                .map(this::convertToFullDeviceListViewItem)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    // Stored before the signal because the success observer reads it straight
                    // back.
                    fullDeviceListViewItem = item;
                    // Reset right after emitting so the event is handled only once
                    loadingSuccess.setValue(true);
                    loadingSuccess.setValue(false);
                }, error -> {
                    loadingError.setValue(error);
                    // The null that follows is the reset, and the view's error observer ignores
                    // null.
                    loadingError.setValue(null);
                });
    }

    /**
     * The view calls this only when it is destroyed outside a configuration change.
     */
    public void onForceClear() {
        RxUtils.dispose(disposable);
    }

    FullDeviceListViewItem getFullDeviceListViewItem() {
        return fullDeviceListViewItem;
    }

    @NonNull
    private FullDeviceListViewItem convertToFullDeviceListViewItem(FullDeviceLoadingInteractor.FullDeviceList fullDeviceList) {
        return new FullDeviceListViewItem(fullDeviceList);
    }

    void observe(LifecycleOwner lifecycleOwner, Observer<Boolean> observer, Observer<Throwable> error) {
        loadingSuccess.observe(lifecycleOwner, observer);
        loadingError.observe(lifecycleOwner, error);
    }
}
