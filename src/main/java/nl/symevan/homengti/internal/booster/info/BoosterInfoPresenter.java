/*
 * Refresh view model for booster info. It supplies the interactor's observable as its refresh
 * source and, in checkRefresh, stores a response only when its status is one of four connection
 * states.
 */
package nl.symevan.homengti.internal.booster.info;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;

import nl.symevan.homengti.NHBoosterStatus;
import nl.symevan.homengti.internal.RefreshViewModel;
import nl.symevan.homengti.internal.booster.interactor.BoosterInteractor;
import nl.symevan.homengti.internal.booster.model.BoosterInfo;

public class BoosterInfoPresenter extends RefreshViewModel<BoosterInfo> {

	private BoosterInteractor interactor;
	/**
	 * Stays null until checkRefresh accepts a response; the view reads it after a successful
	 * refresh.
	 */
	private BoosterInfo boosterInfo;

	BoosterInfoPresenter(BoosterInteractor interactor) {
		this.interactor = interactor;
	}

	BoosterInfo getBoosterInfo() {
		return boosterInfo;
	}

	@NonNull
	@Override
	protected Observable<BoosterInfo> getRefreshObservable() {
		return interactor.getBoosterInfo();
	}

	@Override
	protected boolean checkRefresh(@Nullable BoosterInfo response) {
		// Returns true for null or for any status outside the four listed, and false after storing
		// an accepted response; for example, an offline response is stored and yields false.
		if (response == null) {
			return true;
		} else if (response.getStatus() == NHBoosterStatus.NHBoosterStatusNoCellularSignal ||
				response.getStatus() == NHBoosterStatus.NHBoosterStatusWeakConnection ||
				response.getStatus() == NHBoosterStatus.NHBoosterStatusGoodConnection ||
				response.getStatus() == NHBoosterStatus.NHBoosterStatusOffline) {
			boosterInfo = response;
			return false;
		} else {
			return true;
		}
	}
}
