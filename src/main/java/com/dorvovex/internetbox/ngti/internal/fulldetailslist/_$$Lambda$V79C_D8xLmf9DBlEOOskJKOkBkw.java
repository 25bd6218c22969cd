/*
 * A stateless singleton five-argument function that casts its inputs and wraps topology, WAN
 * status, status LED, LED brightness and diagnostic info into one FullDeviceRefreshResult. Each
 * argument is cast to a fixed type, so the five sources must be combined in exactly this order or
 * a ClassCastException follows.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import com.dorvovex.internetbox.ngti.internal.devicedetails.models.DiagnosticInfo;
import com.dorvovex.internetbox.ngti.internal.network.GetInternetBoxLEDBrightnessResponse;
import com.dorvovex.internetbox.ngti.internal.network.GetInternetBoxStatusLedResponse;
import com.dorvovex.internetbox.ngti.internal.network.NHWANStatusResponse;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse;

import io.reactivex.functions.Function5;

public final class _$$Lambda$V79C_D8xLmf9DBlEOOskJKOkBkw implements Function5 {
    public static final _$$Lambda$V79C_D8xLmf9DBlEOOskJKOkBkw INSTANCE = new _$$Lambda$V79C_D8xLmf9DBlEOOskJKOkBkw();

    private _$$Lambda$V79C_D8xLmf9DBlEOOskJKOkBkw() {
    }

    public final Object apply(Object topology, Object wanStatus, Object statusLed, Object ledBrightness, Object diagnosticInfo) {
        return new FullDetailsListInteractor.FullDeviceRefreshResult((TopologyResponse) topology, (NHWANStatusResponse) wanStatus, (GetInternetBoxStatusLedResponse) statusLed, (GetInternetBoxLEDBrightnessResponse) ledBrightness, (DiagnosticInfo) diagnosticInfo);
    }
}
