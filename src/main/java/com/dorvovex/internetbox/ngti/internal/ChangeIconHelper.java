/*
 * Sends a device-type change for one topology node through the interactor and reports its progress
 * as LoadingState values on a single-observer LiveData. setIconDeviceType records the requested
 * type, emits IN_PROGRESS, cancels any earlier request and subscribes to the new one. The result
 * arrives on the main thread and ends in END_SUCCESS or END_ERROR. On END_SUCCESS the node
 * receives the new type and the pending type is cleared. disposeIconDeviceTypeDisposable cancels a
 * request still in flight.
 */
package com.dorvovex.internetbox.ngti.internal;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListInteractor;
import com.dorvovex.internetbox.ngti.internal.network.DeviceTypeResponse;
import com.dorvovex.internetbox.ngti.internal.util.LiveDatas;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class ChangeIconHelper {

	public enum LoadingState {
		IDLE,
		IN_PROGRESS,
		END_SUCCESS,
		END_ERROR
	}

	/**
	 * Declares the same four operations as the helper's public methods, though the helper itself
	 * does not implement it.
	 */
	public interface ChangeIconHelperInterface {
		void observeIconDeviceTypeChanged(LifecycleOwner owner, Observer<ChangeIconHelper.LoadingState> observer);

		void setIconDeviceType(TopologyNodeViewItem node, String deviceType);

		String getNewIconDeviceType();

		void disposeIconDeviceTypeDisposable();
	}

	private final FullDetailsIconListInteractor iconDeviceTypeInteractor;
	private MutableLiveData<LoadingState> iconDeviceTypeChanged = LiveDatas.singleObserver();
	private Disposable iconDeviceTypeDisposable;
	/**
	 * Type from the latest setIconDeviceType call; cleared only after a successful response
	 * applies it to the node, so after an error getNewIconDeviceType still returns it.
	 */
	private String newIconDeviceType;

	public ChangeIconHelper(FullDetailsIconListInteractor iconDeviceTypeInteractor) {
		this.iconDeviceTypeInteractor = iconDeviceTypeInteractor;
	}

	public void observeIconDeviceTypeChanged(LifecycleOwner owner, Observer<LoadingState> observer) {
		// Resetting to IDLE before observing means a new observer starts from IDLE rather than
		// from a state left by an earlier request.
		iconDeviceTypeChanged.setValue(LoadingState.IDLE);
		iconDeviceTypeChanged.observe(owner, observer);
	}

	public void setIconDeviceType(TopologyNodeViewItem node, String deviceType) {
		this.newIconDeviceType = deviceType;
		iconDeviceTypeChanged.setValue(LoadingState.IN_PROGRESS);
		// Disposing before resubscribing means only the latest request can reach the callbacks; an
		// earlier unfinished one is dropped without emitting any end state.
		disposeIconDeviceTypeDisposable();
		// RxUtils.delay is applied first, then results move to the main thread, where
		// LiveData.setValue must be called.
		iconDeviceTypeDisposable = iconDeviceTypeInteractor.setDeviceType(node.getNodeKey(), deviceType)
				.compose(RxUtils.delay())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(value -> onIconDeviceTypeChanged(value, node), error -> onIconDeviceTypeChangeError(error, node));
	}

	public String getNewIconDeviceType() {
		return newIconDeviceType;
	}

	public void disposeIconDeviceTypeDisposable() {
		RxUtils.dispose(iconDeviceTypeDisposable);
	}

	private void onIconDeviceTypeChangeError(final Throwable throwable, TopologyNodeViewItem node) {
		Timber.e(throwable);
		onEndChangeIconDeviceType(false, node);
	}

	private void onIconDeviceTypeChanged(final DeviceTypeResponse response, TopologyNodeViewItem node) {
		// A response counts as success only when isValid is true; an invalid response ends like an
		// error, with END_ERROR.
		onEndChangeIconDeviceType(response.isValid(), node);
	}

	private void onEndChangeIconDeviceType(boolean hasSucceed, TopologyNodeViewItem node) {
		if (hasSucceed) {
			node.changeIconDeviceType(newIconDeviceType);
			newIconDeviceType = null;
			iconDeviceTypeChanged.setValue(LoadingState.END_SUCCESS);
		} else {
			iconDeviceTypeChanged.setValue(LoadingState.END_ERROR);
		}
	}
}
