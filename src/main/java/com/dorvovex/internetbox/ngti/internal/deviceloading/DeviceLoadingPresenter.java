/*
 * Holds the loading screen's work as a ViewModel. fetchDevices asks the interactor for topology
 * nodes, wraps each node in a TopologyNodeViewItem with a fixed default name, and posts the list
 * or the error to one of two streams that the view subscribes to through observe. A second
 * subscription checks connectivity for the add-box action. Each start disposes the previous
 * subscription of the same kind, and onForceClear disposes both.
 */
package com.dorvovex.internetbox.ngti.internal.deviceloading;

import android.content.res.Resources;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.NHClientDelegate;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;
import com.dorvovex.internetbox.utils.SingleLiveEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DeviceLoadingPresenter extends ViewModel {

    /**
     * Current device fetch; fetchDevices disposes it and replaces it on every call.
     */
    private Disposable disposable;
    /**
     * Current connectivity check started by checkRemoteAccessAndDo.
     */
    private Disposable disposableInstallation;

    /**
     * The view observes these two streams: success carries the converted list and error carries
     * the throwable from the fetch chain.
     */
    private final MutableLiveData<List<TopologyNodeViewItem>> loadingSuccess = new SingleLiveEvent<>();
    private final MutableLiveData<Throwable> loadingError = new SingleLiveEvent<>();

    private final DeviceLoadingInteractor interactor;

    private final String defaultItemName;

    private final NHClient nhClient;

    DeviceLoadingPresenter(DeviceLoadingInteractor interactor, Resources resources, NHClient nhClient) {
        this.interactor = interactor;
        // Resolved once at construction, so every converted item gets this same default name.
        defaultItemName = resources.getString(R.string.wlanBoxSetupVCTitle);

        this.nhClient = nhClient;
    }

    void fetchDevices() {
        // Disposing first means a repeated fetch, for example from onResume followed by a retry,
        // cancels the earlier request, so only the newest result is posted.
        RxUtils.dispose(disposable);
        // The interactor already composes RxUtils.delay, so it is applied here a second time.
        // Conversion sits before observeOn, so it runs off the main thread, and only setValue runs
        // on the main thread, where LiveData requires it.
        disposable = interactor.getDevices()
                .compose(RxUtils.delay())
                .map(this::convertToNodeViewItems)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loadingSuccess::setValue, loadingError::setValue);
    }

    /**
     * The view calls this from onDestroy only when the activity is not changing configuration.
     */
    public void onForceClear() {
        RxUtils.dispose(disposable);
        RxUtils.dispose(disposableInstallation);
    }

    /**
     * Keeps the order of the nodes; an empty node list gives an empty item list, which the view
     * shows as the add-box screen.
     */
    private List<TopologyNodeViewItem> convertToNodeViewItems(List<NHTopologyNode> nodes) {
        List<TopologyNodeViewItem> items = new ArrayList<>();
        for (NHTopologyNode node : nodes) {
            items.add(new TopologyNodeViewItem(node, defaultItemName));
        }
        return items;
    }

    /**
     * Both observers are tied to the owner's lifecycle, so LiveData removes them when the owner is
     * destroyed.
     */
    void observe(LifecycleOwner lifecycleOwner, Observer<List<TopologyNodeViewItem>> observer, Observer<Throwable> error) {
        loadingSuccess.observe(lifecycleOwner, observer);
        loadingError.observe(lifecycleOwner, error);
    }

    // Runs taskLocal when connected through the local network, taskRemote otherwise
    void checkRemoteAccessAndDo(Runnable taskLocal, Runnable taskRemote) {
        // Each call disposes of the previous check before starting a new one. The
        // check runs on io and the tasks run on the main thread. Errors are logged and treated
        // like a non-local state, so taskRemote runs.
        RxUtils.dispose(disposableInstallation);
        disposableInstallation = nhClient.getClientDelegate().checkConnectivity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    if (state == NHClientDelegate.NHRemoteConnectivityState.NHRemoteConnectivityStateLocal) {
                        taskLocal.run();
                    } else {
                        taskRemote.run();
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    taskRemote.run();
                });
    }
}
