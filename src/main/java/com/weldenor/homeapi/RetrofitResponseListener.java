/*
 * Turns an RxJava BiConsumer callback into onSuccess and onError calls. A non-null value goes to
 * onSuccess; otherwise the throwable goes to onError. onError logs it and, if the optional
 * activity is still reachable, shows an error with the status and code of a
 * WrongResponseStatusException, or nulls for any other failure.
 */
package com.weldenor.homeapi;

import com.weldenor.commonutilityandroid.log.Log;

import io.reactivex.functions.BiConsumer;

import java.lang.ref.WeakReference;

public abstract class RetrofitResponseListener<T> implements BiConsumer<T, Throwable>{
    /**
     * Held weakly so a pending request does not keep the activity alive; it stays null when no
     * activity, or a null one, is passed in.
     */
    private WeakReference<RetrofitResponseActivityInterface> weakReference;

    public RetrofitResponseListener(RetrofitResponseActivityInterface context) {
        if (context != null) {
            this.weakReference = new WeakReference<>(context);
        }
    }

    public RetrofitResponseListener() {
    }

    @Override
	public void accept(T t, Throwable throwable) {
		if(t != null) {
			onSuccess(t);
		}
		else {
			onError(throwable);
		}
    }

	public void onError(Throwable throwable) {
		Log.e(this, throwable);
		RetrofitResponseActivityInterface activity = getActivity();

		if(activity != null) {
			if (throwable != null && throwable instanceof WrongResponseStatusException) {
				WrongResponseStatusException wrongStatusException = (WrongResponseStatusException) throwable;
				activity.showErrorMessage(wrongStatusException.getStatus(), wrongStatusException.getErrorCode());
			} else {
				activity.showErrorMessage(null, null);
			}
		}
	}

    public RetrofitResponseActivityInterface getActivity() {
        return weakReference != null ? weakReference.get() : null;
    }

    public abstract void onSuccess(T response);

	public interface RetrofitResponseActivityInterface {
		void showErrorMessage(String errorStatus, String errorCode);
	}
}
