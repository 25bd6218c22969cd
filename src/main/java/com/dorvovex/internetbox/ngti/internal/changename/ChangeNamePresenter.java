/*
 * Holds the rename screen's state and runs renames. setDeviceName checks a proposed name,
 * publishes each outcome as a LoadingState through nameChanged, and sends a valid change to the
 * interactor; on success the node is renamed in place with the stored newName. A SaveStateHelper
 * keyed by FILE_NAME saves and reloads the device item through the FileInteractor, and
 * observeDeviceItemLoaded lets the view learn of reloads.
 */
package com.dorvovex.internetbox.ngti.internal.changename;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.FileInteractor;
import com.dorvovex.internetbox.ngti.internal.SaveStateHelper;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.network.EmptyResponse;
import com.dorvovex.internetbox.ngti.internal.util.LiveDatas;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;
import com.weldenor.commonutilityandroid.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.regex.Pattern;

import timber.log.Timber;

public class ChangeNamePresenter extends ViewModel {

    /**
     * Created by LiveDatas.singleObserver and not reassigned in this class despite the Nullable
     * mark; each setValue publishes one step of a rename.
     */
    @Nullable
    private MutableLiveData<LoadingState> nameChanged = LiveDatas.singleObserver();
    /**
     * Subscription to the rename request in flight; it is disposed before a new request starts and
     * in onForceClear.
     */
    @Nullable
    private Disposable nameDisposable;
    /**
     * Name sent in the pending request. It is set only after validation passes, applied to the
     * node and reset to null on success, and left as is after a failure.
     */
    @Nullable
    private String newName;

    private final ChangeNameInteractor changeNameInteractor;
    private TopologyNodeViewItem device;
    /**
     * Name under which SaveStateHelper saves and loads the device item.
     */
    private final String FILE_NAME ="cahngeNamedeviceItem";
    /**
     * Limit compared against String.length, so it counts UTF-16 units: a 33-character name yields
     * END_ERROR_LONG_NAME.
     */
    private final static int NAME_MAX_LENGTH = 32;

    private final SaveStateHelper<TopologyNodeViewItem> saveStateHelper;

    /**
     * END_ERROR_LONG_NAME comes from the length check and END_ERROR_VALID_NAME from the pattern
     * check. END_ERROR means the request failed or its response was not valid.
     */
    public enum LoadingState {IDLE, IN_PROGRESS, END_SUCCESS, END_ERROR, END_ERROR_VALID_NAME, END_ERROR_LONG_NAME}

    ChangeNamePresenter(ChangeNameInteractor changeNameInteractor, FileInteractor<TopologyNodeViewItem> mFileInteractor, TopologyNodeViewItem deviceItem) {
        this.changeNameInteractor = changeNameInteractor;
        this.device = deviceItem;
        this.saveStateHelper = new SaveStateHelper<>(mFileInteractor, FILE_NAME);
    }

    /**
     * Resets to IDLE before subscribing, so a new observer first sees IDLE rather than the
     * previous rename's result.
     */
    void observeNameChanged(LifecycleOwner owner, Observer<LoadingState> observer) {
        //noinspection ConstantConditions
        nameChanged.setValue(LoadingState.IDLE);
        //noinspection ConstantConditions
        nameChanged.observe(owner, observer);
    }

    /**
     * Checks run in order. An empty name or the node's current name ends with END_SUCCESS and no
     * request is sent. Next, more than 32 characters gives END_ERROR_LONG_NAME, so a long name
     * that would also fail the pattern reports as too long. Only a name that passes the pattern is
     * stored in newName, moves the state to IN_PROGRESS and starts a request.
     */
    void setDeviceName(TopologyNodeViewItem node, String name) {
        if (name.isEmpty()) {
            nameChanged.setValue(LoadingState.END_SUCCESS);
            return;
        }

        // equals is case-sensitive, so renaming "box" to "Box" still goes on to a request.
        if (node.getNodeName().equals(name)) {
            nameChanged.setValue(LoadingState.END_SUCCESS);
            return;
        }

        if (isNameTooLong(name)) {
            nameChanged.setValue(LoadingState.END_ERROR_LONG_NAME);
            return;
        }

        if (isValidName(name)) {
            this.newName = name;
            //noinspection ConstantConditions
            nameChanged.setValue(LoadingState.IN_PROGRESS);
        } else {
            //noinspection ConstantConditions
            nameChanged.setValue(LoadingState.END_ERROR_VALID_NAME);
            return;
        }

        // Disposing first stops an earlier request's result from arriving and overwriting this
        // one's state; it also cancels pending file work of the save helper.
        disposeNameDisposable();
        // The result is delayed by RxUtils.delay and observed on the main thread, which
        // LiveData.setValue requires.
        nameDisposable = changeNameInteractor.setDeviceName(node.getMacAddress(), name)
                .compose(RxUtils.delay())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onNameChanged(response, node), throwable -> onNameChangeError(throwable, node)
                );
    }

    /**
     * The device field is handed to the helper, and when the helper reports a loaded item, the
     * callback replaces device with it.
     */
    void loadDeviceItem(Context context) {
        //noinspection ConstantConditions
        saveStateHelper.loadState(context, device, deviceItem -> this.device = deviceItem);
    }

    void saveDeviceItem(Context context, TopologyNodeViewItem deviceItem) {
        //noinspection ConstantConditions
        saveStateHelper.saveState(context, deviceItem);
    }

    void observeDeviceItemLoaded(LifecycleOwner lifecycleOwner, Observer<TopologyNodeViewItem> observer){
        //noinspection ConstantConditions
        saveStateHelper.observeStateLoaded(lifecycleOwner, observer);
    }

    @Nullable
    String getNewName() {
        return newName;
    }

    /**
     * Cancels the rename request in flight and any pending file operation of the save helper.
     */
    public void onForceClear() {
        disposeNameDisposable();
    }

    /**
     * The rule set depends on the NHClient flag. With special characters supported, the name must
     * pass StringUtils.isTokensByteSizeCorrect with 2 and must not start with '-'; since '.' does
     * not match line breaks, a name containing one fails. Otherwise the name must start with a
     * letter, use only letters, digits and hyphens, and end with a letter or digit: "a", "ab" and
     * "a-1" pass, while "1box" and "box-" fail.
     */
    private boolean isValidName(String name) {
        if (NHClient.getInstance().deviceNameSpecialCharsSupported()) {
            // checks the byte size of the name's characters and that the name doesn't begin with '-'
            return StringUtils.isTokensByteSizeCorrect(name, 2) && Pattern.matches("^([^-].*)$", name);
        } else {
            return Pattern.matches("^([A-Za-z]([A-Za-z0-9]|[A-Za-z0-9-]+[A-Za-z0-9])?)$", name);
        }
    }

    /**
     * Counts UTF-16 units rather than bytes or code points, so an emoji counts as two.
     */
    boolean isNameTooLong(String name){
        return name.length() > NAME_MAX_LENGTH;
    }

    private void disposeNameDisposable() {
        RxUtils.dispose(nameDisposable);
        saveStateHelper.disposeFileDisposable();
    }

    /**
     * Logs the error and reports END_ERROR; newName keeps its value until a later successful
     * rename.
     */
    private void onNameChangeError(Throwable throwable, TopologyNodeViewItem node) {
        Timber.e(throwable);
        onEndChangeName(false, node);
    }

    /**
     * A response counts as success only when isValid returns true; otherwise the state becomes
     * END_ERROR.
     */
    private void onNameChanged(EmptyResponse response, TopologyNodeViewItem node) {
        onEndChangeName(response.isValid(), node);
    }

    /**
     * On success the node object passed to setDeviceName is renamed in place before newName is
     * cleared, so the caller's node reflects the new name.
     */
    private void onEndChangeName(boolean isSuccess, TopologyNodeViewItem node) {
        if (isSuccess) {
            node.changeName(newName);
            newName = null;
            //noinspection ConstantConditions
            nameChanged.setValue(LoadingState.END_SUCCESS);
        } else {
            //noinspection ConstantConditions
            nameChanged.setValue(LoadingState.END_ERROR);
        }
    }
}
