/*
 * Restores and saves one Serializable state object in a named file through a FileInteractor,
 * delivering the restored value through LiveData. loadState uses the in-memory state if one is
 * given; otherwise it reads the file and delivers the result on the main thread. saveState writes
 * the file. Both share one Disposable, so starting either cancels whichever file operation is
 * still running.
 */
package nl.symevan.homengti.internal;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;

import nl.symevan.homengti.internal.util.LiveDatas;
import nl.symevan.homengti.internal.util.RxUtils;

public class SaveStateHelper<T extends Serializable> {

    public interface OnStateLoadedListener<T> {
        void onStateLoaded(T data);
    }

    private final FileInteractor<T> fileInteractor;
    private Disposable fileDisposable;
    private MutableLiveData<T> stateLoaded = LiveDatas.singleObserver();
    private final String filename;

    public SaveStateHelper(FileInteractor<T> fileInteractor, String filename){
        this.fileInteractor = fileInteractor;
        this.filename = filename;
    }

    public void loadState(Context context, T currentState, OnStateLoadedListener<T> stateLoadedListener) {
        // A non-null current state is published at once, without touching the file and without
        // calling stateLoadedListener, which fires only for file loads. This branch uses setValue,
        // so it must run on the main thread.
        if(currentState != null) {
            stateLoaded.setValue(currentState);
        } else {
            RxUtils.dispose(this.fileDisposable);
            fileDisposable = fileInteractor
                    .loadData(filename, context)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if(stateLoadedListener != null) {
                            stateLoadedListener.onStateLoaded(response);
                        }
                        stateLoaded.setValue(response);
                    }, throwable -> stateLoaded.setValue(null));
        }
    }

    public void saveState(Context context, T objectToSave) {
        RxUtils.dispose(this.fileDisposable);
        fileDisposable = fileInteractor
                .saveData(filename, context, objectToSave)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                }, throwable -> {});
    }

    public void observeStateLoaded(LifecycleOwner owner, Observer<T> object) {
        this.stateLoaded.observe(owner, object);
    }
    public void disposeFileDisposable() {
        RxUtils.dispose(this.fileDisposable);
    }
}
