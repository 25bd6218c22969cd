/*
 * Narrows BoosterInteractor.getBoosterInfo to just its status, subscribed on the IO scheduler. All
 * of that call's requests still run, and its errors reach the caller unchanged.
 */
package com.dorvovex.internetbox.ngti.internal.booster.interactor;

import com.dorvovex.internetbox.ngti.NHBoosterStatus;
import com.dorvovex.internetbox.ngti.internal.booster.model.BoosterInfo;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class BoosterStatusProvider {

    private final BoosterInteractor boosterInteractor;

    public BoosterStatusProvider(final BoosterInteractor boosterInteractor) {
        this.boosterInteractor = boosterInteractor;
    }

    public Single<NHBoosterStatus> checkBoosterStatus() {
        return boosterInteractor.getBoosterInfo()
                .subscribeOn(Schedulers.io())
                .map(BoosterInfo::getStatus);
    }

}
