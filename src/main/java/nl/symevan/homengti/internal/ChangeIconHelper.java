/*
 * Changes a topology node's device-type icon on the server and reports progress through a LiveData
 * of LoadingState. observeIconDeviceTypeChanged resets the state to IDLE and registers the
 * observer. setIconDeviceType stores the requested type, emits IN_PROGRESS, cancels any running
 * request and subscribes, with results delivered on the main thread. A valid response updates the
 * node and emits END_SUCCESS; an invalid response or an error emits END_ERROR.
 */
package nl.symevan.homengti.internal;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.fulldetailsiconlist.FullDetailsIconListInteractor;
import nl.symevan.homengti.internal.network.DeviceTypeResponse;
import nl.symevan.homengti.internal.util.LiveDatas;
import nl.symevan.homengti.internal.util.RxUtils;

import timber.log.Timber;

public class ChangeIconHelper {

    private final FullDetailsIconListInteractor iconDeviceTypeInteractor;
    private Disposable iconDeviceTypeDisposable;
    /**
     * Written with setValue, which LiveData requires to be on the main thread; this is why results
     * are observed on the main thread.
     */
    private MutableLiveData<LoadingState> iconDeviceTypeChanged = LiveDatas.singleObserver();
    /**
     * Requested type for the request in flight; it is cleared only on success, so after a failure
     * getNewIconDeviceType still returns the attempted value.
     */
    private String newIconDeviceType;

    public ChangeIconHelper(FullDetailsIconListInteractor iconDeviceTypeInteractor) {
        this.iconDeviceTypeInteractor = iconDeviceTypeInteractor;
    }

    public void observeIconDeviceTypeChanged(LifecycleOwner owner, Observer<LoadingState> state) {
        // Resets to IDLE before observing, so a new observer does not first receive an END_SUCCESS
        // or END_ERROR left from an earlier change.
        iconDeviceTypeChanged.setValue(LoadingState.IDLE);
        iconDeviceTypeChanged.observe(owner, state);
    }

    public void setIconDeviceType(TopologyNodeViewItem node, String newIconDeviceType) {
        this.newIconDeviceType = newIconDeviceType;
        this.iconDeviceTypeChanged.setValue(LoadingState.IN_PROGRESS);
        // Disposing first stops an older request from finishing later and applying the newly
        // stored type to its own node.
        disposeIconDeviceTypeDisposable();
        iconDeviceTypeDisposable = iconDeviceTypeInteractor.setDeviceType(node.getNodeKey(), newIconDeviceType)
                .compose(RxUtils.delay())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onIconDeviceTypeChanged(response, node),
                        throwable -> onIconDeviceTypeChangeError(throwable, node));
    }

    public String getNewIconDeviceType() {
        return newIconDeviceType;
    }

    public void disposeIconDeviceTypeDisposable() {
        RxUtils.dispose(iconDeviceTypeDisposable);
    }

    private void onIconDeviceTypeChangeError(Throwable throwable, TopologyNodeViewItem node) {
        Timber.e(throwable);
        onEndChangeIconDeviceType(false, node);
    }

    private void onIconDeviceTypeChanged(DeviceTypeResponse response, TopologyNodeViewItem node) {
        onEndChangeIconDeviceType(response.isValid(), node);
    }

    private void onEndChangeIconDeviceType(boolean success, TopologyNodeViewItem node) {
        if (success) {
            node.changeIconDeviceType(newIconDeviceType);
            newIconDeviceType = null;
            iconDeviceTypeChanged.setValue(LoadingState.END_SUCCESS);
        } else {
            iconDeviceTypeChanged.setValue(LoadingState.END_ERROR);
        }
    }

    /**
     * Normal order is IDLE, then IN_PROGRESS, then either END_SUCCESS or END_ERROR.
     */
    public enum LoadingState {
        IDLE,
        IN_PROGRESS,
        END_SUCCESS,
        END_ERROR
    }

    /**
     * Mirrors the helper's public methods; ChangeIconHelper itself does not implement it.
     */
    public interface ChangeIconHelperInterface {
        void observeIconDeviceTypeChanged(LifecycleOwner owner, Observer<LoadingState> state);

        void setIconDeviceType(TopologyNodeViewItem node, String newIconDeviceType);

        String getNewIconDeviceType();

        void disposeIconDeviceTypeDisposable();
    }
}
