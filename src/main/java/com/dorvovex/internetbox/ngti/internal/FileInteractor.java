/*
 * Reads and writes one Serializable object per file in the app's private storage using Java
 * serialization, wrapped as Observables that do the work on the io scheduler. Each call emits
 * once: the loaded object, or true after saving. Any exception from opening, reading or writing
 * ends the stream with an error instead.
 */
package com.dorvovex.internetbox.ngti.internal;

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
				.map(fname -> readFile(fname, context))
				.subscribeOn(Schedulers.io());
	}

	public Observable<Boolean> saveData(String fileName, Context context, T data) {
		// saveFile either returns true or throws, so saveData never emits false.
		return Observable.just(fileName)
				.map(fname -> saveFile(fname,context,data))
				.subscribeOn(Schedulers.io());
	}

	private T readFile(String fileName, Context context) throws IOException, ClassNotFoundException, ClassCastException {
		FileInputStream fis = context.openFileInput(fileName);
		try {
			ObjectInputStream is = new ObjectInputStream(fis);
			// If readObject throws, the file stream is still closed below.
			T loadedObject = (T) is.readObject();
			is.close();
			return loadedObject;
		} finally {
			fis.close();
		}
	}

	private boolean saveFile(String fileName, Context context, T data) throws IOException {
		// MODE_PRIVATE replaces any existing file of that name and keeps it private to this app.
		FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
		try {
			ObjectOutputStream os = new ObjectOutputStream(fos);
			os.writeObject(data);
			os.close();
		} finally {
			fos.close();
		}
		return true;
	}

}
