/*
 * Holds the rename screen's logic: it validates a typed name, sends it to the device API and
 * reports progress as a LoadingState through LiveData. setDeviceName checks the input in a fixed
 * order and only starts a request when every check passes. The accepted name is kept in newName so
 * a failed attempt can be retried and a successful one applied to the node. The device item is
 * also saved to and loaded from a file through SaveStateHelper, so the view can get it back after
 * it is recreated.
 */
package nl.symevan.homengti.internal.changename;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.regex.Pattern;

import nl.symevan.homengti.internal.FileInteractor;
import nl.symevan.homengti.internal.SaveStateHelper;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.network.EmptyResponse;
import nl.symevan.homengti.internal.util.LiveDatas;
import nl.symevan.homengti.internal.util.RxUtils;

import timber.log.Timber;

public class ChangeNamePresenter extends ViewModel {
    public enum LoadingState {
        IDLE,
        IN_PROGRESS,
        END_SUCCESS,
        END_ERROR,
        END_ERROR_VALID_NAME,
        END_ERROR_LONG_NAME
    }

    /**
     * 32 characters pass; 33 give END_ERROR_LONG_NAME.
     */
    private static final int NAME_MAX_LENGTH = 32;

    private MutableLiveData<LoadingState> nameChanged = LiveDatas.singleObserver();
    private final ChangeNameInteractor changeNameInteractor;
    private final String FILE_NAME = "cahngeNamedeviceItem";
    private TopologyNodeViewItem device;
    private String newName;
    private Disposable nameDisposable;

    private final SaveStateHelper<TopologyNodeViewItem> saveStateHelper;

    ChangeNamePresenter(ChangeNameInteractor internetBoxApi, FileInteractor<TopologyNodeViewItem> fileInteractor, TopologyNodeViewItem device) {
        changeNameInteractor = internetBoxApi;
        this.device = device;
        saveStateHelper = new SaveStateHelper<>(fileInteractor, FILE_NAME);
    }

    void observeNameChanged(LifecycleOwner lifecycleOwner, Observer<LoadingState> observer) {
        // Resetting to IDLE first means the observer starts from IDLE, which hides any loading
        // dialog, rather than from an earlier result.
        nameChanged.setValue(LoadingState.IDLE);
        nameChanged.observe(lifecycleOwner, observer);
    }

    void setDeviceName(TopologyNodeViewItem node, String newName) {
        // An empty field counts as success without a request, so the view closes and the old name
        // stays.
        if(newName.isEmpty()){
            nameChanged.setValue(LoadingState.END_SUCCESS);
        } else if (node.getNodeName().equals(newName)) {
            nameChanged.setValue(LoadingState.END_SUCCESS);
        } else if (isNameTooLong(newName)) {
            nameChanged.setValue(LoadingState.END_ERROR_LONG_NAME);
        } else if (!isValidName(newName)) {
            nameChanged.setValue(LoadingState.END_ERROR_VALID_NAME);
        } else {
            // Stored before the request so onEndChangeName can apply it and the error dialog can
            // retry it through getNewName.
            this.newName = newName;

            nameChanged.setValue(LoadingState.IN_PROGRESS);
            // Cancels a request still in flight, so an older result cannot overwrite the state of
            // this one; the helper's file work is stopped too.
            disposeNameDisposable();

            nameDisposable = changeNameInteractor.setDeviceName(node.getMacAddress(), newName)
                    .compose(RxUtils.delay())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> onNameChanged(response, node), throwable -> onNameChangeError(throwable, node));
        }
    }

    void loadDeviceItem(Context context) {
        // The current device is handed to the helper together with a callback that replaces the
        // presenter's device with the loaded item.
        saveStateHelper.loadState(context, device, stateLoaded -> device = stateLoaded);
    }

    void saveDeviceItem(Context context,TopologyNodeViewItem topologyNodeViewItem) {
        saveStateHelper.saveState(context, topologyNodeViewItem);
    }

    void observeDeviceItemLoaded(LifecycleOwner lifecycleOwner, Observer<TopologyNodeViewItem> observer) {
        saveStateHelper.observeStateLoaded(lifecycleOwner, observer);
    }

    String getNewName() {
        return newName;
    }

    /**
     * Disposes the pending rename request and file operations.
     */
    public void onForceClear() {
        disposeNameDisposable();
    }

    private boolean isValidName(String newName){
        // Accepts a single letter, or a letter followed by letters, digits and hyphens that ends
        // in a letter or digit: "tv-2" passes, while "2tv", "tv-" and "my tv" fail.
        return Pattern.matches("^([A-Za-z]([A-Za-z0-9]|[A-Za-z0-9-]+[A-Za-z0-9])?)$", newName);
    }

    boolean isNameTooLong(String newName){
        // Package-visible so the view's text watcher can apply the same limit while the user
        // types.
        return newName.length() > NAME_MAX_LENGTH;
    }

    private void disposeNameDisposable() {
        RxUtils.dispose(nameDisposable);
        saveStateHelper.disposeFileDisposable();
    }

    private void onNameChangeError(Throwable throwable, TopologyNodeViewItem node) {
        Timber.e(throwable);
        onEndChangeName(false, node);
    }

    private void onNameChanged(EmptyResponse response, TopologyNodeViewItem node) {
        // A response that is not valid is handled like a network failure and ends in END_ERROR.
        onEndChangeName(response.isValid(), node);
    }

    private void onEndChangeName(boolean valid, TopologyNodeViewItem node) {
        if (valid) {
            // Mutates the node passed in, which is the view's device, so the view's refresh then
            // shows the new name; newName is cleared only here, leaving it in place for a retry
            // after an error.
            node.changeName(newName);
            newName = null;
            nameChanged.setValue(LoadingState.END_SUCCESS);
        } else {
            nameChanged.setValue(LoadingState.END_ERROR);
        }
    }
}
