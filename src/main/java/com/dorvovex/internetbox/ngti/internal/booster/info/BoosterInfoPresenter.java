/*
 * Refreshes booster info through the interactor's single, turned into an observable for
 * RefreshViewModel. It keeps the last response whose status is one of four connection states, so
 * BoosterInfoView can read it after a successful refresh.
 */
package com.dorvovex.internetbox.ngti.internal.booster.info;

import com.dorvovex.internetbox.ngti.NHBoosterStatus;
import com.dorvovex.internetbox.ngti.internal.RefreshViewModel;
import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterInteractor;
import com.dorvovex.internetbox.ngti.internal.booster.model.BoosterInfo;

import io.reactivex.Observable;

public class BoosterInfoPresenter extends RefreshViewModel<BoosterInfo> {

	private BoosterInfo boosterInfo;

	private BoosterInteractor interactor;

	BoosterInfoPresenter(BoosterInteractor interactor) {
		this.interactor = interactor;
	}

	/* package */ BoosterInfo getBoosterInfo() {
		return boosterInfo;
	}

	@Override
	protected Observable<BoosterInfo> getRefreshObservable() {
		return interactor.getBoosterInfo().toObservable();
	}

	@Override
	protected boolean checkRefresh(BoosterInfo response) {
		if (response == null) {
			return true;
		}
		if (response.getStatus() == NHBoosterStatus.NHBoosterStatusNoCellularSignal
				|| response.getStatus() == NHBoosterStatus.NHBoosterStatusWeakConnection
				|| response.getStatus() == NHBoosterStatus.NHBoosterStatusGoodConnection
				|| response.getStatus() == NHBoosterStatus.NHBoosterStatusOffline) {
			this.boosterInfo = response;
			return false;
		}
		return true;
	}
}
