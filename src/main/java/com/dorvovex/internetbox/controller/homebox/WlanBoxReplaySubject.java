/*
 * Keeps the latest WLAN box summary and publishes itself through a ReplaySubject. The success
 * consumer clears the loading flag, then resets and recounts boxes by link quality. The error
 * consumer only clears the flag. Both emit this same object, so subscribers read the counts and
 * flags from it, and late subscribers also receive every earlier emission.
 */
package com.dorvovex.internetbox.controller.homebox;

import com.dorvovex.internetbox.ngti.NHWLANBoxInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.ReplaySubject;

import java.util.List;

public class WlanBoxReplaySubject {

    /**
     * Starts true, so the loading state shows until the first result or error arrives.
     */
    private boolean loading = true;
    public int wlanBoxesGoodConnection = 0;
    public int wlanBoxesPoorConnection = 0;

    private ReplaySubject<WlanBoxReplaySubject> notifier = ReplaySubject.create();

    private Consumer<List<NHWLANBoxInfo>> successConsumer = nhwlanBoxInfos -> {
        loading = false;
        // The counts are reset on each result, so they describe only the latest list. For example,
        // [Good, Poor, Good] gives good 2 and poor 1; any quality other than Good counts as poor.
        wlanBoxesGoodConnection = 0;
        wlanBoxesPoorConnection = 0;
        for (NHWLANBoxInfo info: nhwlanBoxInfos) {
            if (info.getLinkQuality() == NHWLANBoxInfo.NHWLANBoxLinkQuality.NHWLANBoxLinkQualityGood) {
                wlanBoxesGoodConnection++;
            } else {
                wlanBoxesPoorConnection++;
            }
        }
        notifier.onNext(this);
    };
    private Consumer<Throwable> errorConsumer = throwable -> {
        // The counts from the last successful result are kept, so the visibility checks still
        // reflect that result after an error.
        loading = false;
        notifier.onNext(this);
    };

    public Observable<WlanBoxReplaySubject> asObservable() {
        return notifier;
    }

    public boolean isHomeBoxGoodConnectionVisible() {
        return wlanBoxesGoodConnection != 0;
    }

    public boolean isHomeBoxPoorConnectionVisible() {
        return wlanBoxesPoorConnection != 0;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public Consumer<List<NHWLANBoxInfo>> getSuccessConsumer() {
        return successConsumer;
    }

    public Consumer<Throwable> getErrorConsumer() {
        return errorConsumer;
    }

}
