/*
 * Reads and writes one Serializable object per file in the app's private storage using Java object
 * serialization, wrapped in single-item Observables that subscribe on RxJava's io scheduler.
 * Nothing touches the disk until subscription, and any I/O, class or cast failure reaches the
 * subscriber as onError.
 */
package nl.symevan.homengti.internal;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class FileInteractor<T extends Serializable> {


    public Observable<T> loadData(String fileName, Context context) {
        return Observable.just(fileName)
                .map(file -> readFile(file, context))
                .subscribeOn(Schedulers.io());
    }

    public Observable<Boolean> saveData(String filename, Context context, T data) {
        return Observable.just(filename)
                .map(file -> saveFile(file, context, data))
                .subscribeOn(Schedulers.io());
    }

    private T readFile(String file, Context context) throws IOException, ClassNotFoundException, ClassCastException {
        try (FileInputStream fis = context.openFileInput(file)) {
            ObjectInputStream is = new ObjectInputStream(fis);
            // The cast to T is unchecked because of erasure, so a stored object of another class
            // is not caught here but fails where the caller uses it as T.
            T object = (T) is.readObject();
            is.close();
            fis.close();
            return object;
        }
    }

    private boolean saveFile(String file, Context context, T data) throws IOException {
        // MODE_PRIVATE replaces any existing file with the same name.
        try (FileOutputStream fos = context.openFileOutput(file, Context.MODE_PRIVATE)) {
            ObjectOutputStream os = new ObjectOutputStream(fos);
            os.writeObject(data);
            os.close();
            fos.close();
        }
        // The only value emitted is true; a failed write comes through as an error, never as
        // false.
        return true;
    }
}
