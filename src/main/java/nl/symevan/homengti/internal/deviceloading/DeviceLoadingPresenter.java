/*
 * Holds the loading state for the device-loading screen as a ViewModel. fetchDevices subscribes to
 * the interactor, turns each node into a TopologyNodeViewItem, stores the list and signals success
 * or failure through two LiveData values. DeviceLoadingView registers for these signals with
 * observe. checkRemoteAccessAndDo runs one of two callbacks depending on the client's connectivity
 * state. Both subscriptions are held until onForceClear disposes them.
 */
package nl.symevan.homengti.internal.deviceloading;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.NHClientDelegate;
import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.network.NHTopologyNode;
import nl.symevan.homengti.internal.util.LiveDatas;
import nl.symevan.homengti.internal.util.RxUtils;

import timber.log.Timber;

public class DeviceLoadingPresenter extends ViewModel {

    /**
     * After each error is published, the value is set back to null, so an observer that registers
     * later gets null. onError ignores null.
     */
    private final MutableLiveData<Throwable> loadingError = LiveDatas.singleObserver();

    /**
     * Set to true and then straight back to false after each success. An observer that registers
     * later therefore gets false, which onItems treats as nothing loaded.
     */
    private MutableLiveData<Boolean> loadingSuccess = LiveDatas.singleObserver();

    private final DeviceLoadingInteractor interactor;

    /**
     * disposable tracks the device fetch and disposableInstallation tracks the connectivity check.
     * Each is replaced on its method's next call.
     */
    private Disposable disposable, disposableInstallation;

    private final String defaultItemName;

    private final NHClient nhClient;

    /**
     * Stays null until the first successful fetch. After that it holds the most recent result.
     */
    private ArrayList<TopologyNodeViewItem> topologyNodeViewItems;

    /**
     * Set by the view after a successful load. Because it lives in the ViewModel, it lets onResume
     * skip reloading.
     */
    private boolean devicesLoaded;

    DeviceLoadingPresenter(DeviceLoadingInteractor interactor, Resources resources, NHClient nhClient) {
        this.interactor = interactor;
        this.defaultItemName = resources.getString(R.string.wlan_box);
        this.nhClient = nhClient;
    }

    /**
     * Disposes any fetch still running before starting a new one, so a retry or repeated resume
     * cannot deliver two results. The delay transformer is applied here again, on top of the one
     * the interactor already applies.
     */
    void fetchDevices() {
        RxUtils.dispose(disposable);
        disposable = interactor.getDevices()
                .compose(RxUtils.delay())
                .map(this::convertToNodeViewItems)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topologyNodeViewItems -> {
                            // The list is stored before loadingSuccess fires, so onItems can read
                            // it through getTopologyNodeViewItems during the same callback.
                            this.topologyNodeViewItems = new ArrayList<>(topologyNodeViewItems);
                            loadingSuccess.setValue(true);
                            // The observer runs synchronously on the main thread, so it has
                            // already seen true. The reset to false only affects what is replayed
                            // later.
                            loadingSuccess.setValue(false);
                        },
                        throwable -> {
                            loadingError.setValue(throwable);
                            // Cleared back to null so the same Throwable is not shown again when
                            // the view re-observes.
                            loadingError.setValue(null);
                        });
    }

    /**
     * Called by the view only when it is destroyed for good, not during a configuration change, so
     * an in-flight load survives rotation.
     */
    public void onForceClear() {
        RxUtils.dispose(disposable);
        RxUtils.dispose(disposableInstallation);
    }

    ArrayList<TopologyNodeViewItem> getTopologyNodeViewItems() {
        return topologyNodeViewItems;
    }

    /**
     * Builds one item per node, in the same order, each with the default name from
     * R.string.wlan_box. An empty node list gives an empty item list, and the view answers that
     * with the add-box screen.
     */
    @NonNull
    private List<TopologyNodeViewItem> convertToNodeViewItems(List<NHTopologyNode> nhTopologyNodes) {
        ArrayList<TopologyNodeViewItem> items = new ArrayList<>();
        for (NHTopologyNode node : nhTopologyNodes) {
            items.add(new TopologyNodeViewItem(node, defaultItemName));
        }
        return items;
    }

    /**
     * Both observers are tied to lifecycleOwner, so they receive values only while that owner is
     * at least started.
     */
    void observe(LifecycleOwner lifecycleOwner,
                 Observer<Boolean> onLoadingSuccess,
                 Observer<Throwable> onLoadingError) {
        loadingSuccess.observe(lifecycleOwner, onLoadingSuccess);
        loadingError.observe(lifecycleOwner, onLoadingError);
    }

    boolean isDevicesLoaded() {
        return devicesLoaded;
    }

    void setDevicesLoaded(boolean devicesLoaded) {
        this.devicesLoaded = devicesLoaded;
    }

    /**
     * The check runs on the io scheduler and the callbacks run on the main thread. The remote
     * state runs taskRemote, and any other state runs taskLocal. An error is only logged through
     * Timber, and neither task runs.
     */
    void checkRemoteAccessAndDo(final Runnable taskLocal, final Runnable taskRemote) {
        disposableInstallation = nhClient.getClientDelegate()
                .checkConnectivity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nhRemoteConnectivityState -> {
                    if (nhRemoteConnectivityState == NHClientDelegate.NHRemoteConnectivityState.NHRemoteConnectivityStateRemote) {
                        taskRemote.run();
                    } else {
                        taskLocal.run();
                    }
                }, Timber::e);
    }
}
