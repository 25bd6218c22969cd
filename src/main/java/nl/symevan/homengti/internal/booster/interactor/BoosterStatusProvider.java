/*
 * Reduces the booster info stream to a single NHBoosterStatus. It subscribes to
 * BoosterInteractor.getBoosterInfo, keeps only each item's status, and requires exactly one item:
 * singleOrError signals an error if the stream completes empty or emits more than one.
 */
package nl.symevan.homengti.internal.booster.interactor;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import nl.symevan.homengti.NHBoosterStatus;
import nl.symevan.homengti.internal.booster.model.BoosterInfo;

public class BoosterStatusProvider {
    private final BoosterInteractor boosterInteractor;

    public BoosterStatusProvider(BoosterInteractor boosterInteractor) {
        this.boosterInteractor = boosterInteractor;
    }

    public Single<NHBoosterStatus> checkBoosterStatus() {
        return boosterInteractor
                .getBoosterInfo()
                .subscribeOn(Schedulers.io())
                .flatMap(boosterInfo -> Observable.just(boosterInfo.getStatus())).singleOrError();
    }
}
