/*
 * Loads a Serializable state object, either taken directly from the caller or read from a file
 * through FileInteractor, and publishes it on a LiveData that observers join through
 * observeStateLoaded. saveState writes the object back under the same filename. Load and save
 * share one Disposable, so starting either one disposes whatever file operation was still pending.
 */
package com.dorvovex.internetbox.ngti.internal;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dorvovex.internetbox.ngti.internal.util.LiveDatas;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;

public class SaveStateHelper<T extends Serializable> {
    private final FileInteractor<T> fileInteractor;
    private final String filename;
    private MutableLiveData<T> stateLoaded = LiveDatas.singleObserver();
    private Disposable fileDisposable;

    public SaveStateHelper(FileInteractor<T> fileInteractor, String filename) {
        this.fileInteractor = fileInteractor;
        this.filename = filename;
    }

    /**
     * A non-null currentState skips the file read and the listener, and only the LiveData receives
     * it. On a file read, the result arrives on the main thread, the listener runs before the
     * LiveData update, and an error publishes null.
     */
    public void loadState(Context context, T currentState, OnStateLoadedListener<T> stateLoadedListener) {
        if (currentState != null) {
            stateLoaded.setValue(currentState);
        } else {
            RxUtils.dispose(fileDisposable);
            fileDisposable = fileInteractor.loadData(filename, context)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (stateLoadedListener != null) {
                            stateLoadedListener.onStateLoaded(response);
                        }
                        stateLoaded.setValue(response);
                    }, throwable -> stateLoaded.setValue(null));
        }
    }

    public void saveState(Context context, T objectToSave) {
        // This also disposes an unfinished load, whose result then never reaches stateLoaded.
        RxUtils.dispose(fileDisposable);
        fileDisposable = fileInteractor.saveData(filename, context, objectToSave)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                }, throwable -> {

                });
    }

    public void observeStateLoaded(LifecycleOwner owner, Observer<T> object) {
        stateLoaded.observe(owner, object);
    }

    public void disposeFileDisposable() {
        RxUtils.dispose(fileDisposable);
    }

    public interface OnStateLoadedListener<T> {

        void onStateLoaded(T state);
    }
}
