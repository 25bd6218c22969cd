/*
 * Packs the results of nine sources, two untyped lists and seven network responses, into one
 * FullDeviceLoadingInteractor.FullDeviceList. It holds no state, so the single shared instance can
 * serve any number of streams at once. Its Function9 shape matches RxJava's nine-source combining
 * operators.
 */
package com.dorvovex.internetbox.ngti.internal.fulldeviceloading;

import com.dorvovex.internetbox.ngti.internal.network.DectBaseStateResponse;
import com.dorvovex.internetbox.ngti.internal.network.GetInternetBoxStatusLedResponse;
import com.dorvovex.internetbox.ngti.internal.network.HandsetsResponse;
import com.dorvovex.internetbox.ngti.internal.network.NHWANStatusResponse;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse;
import com.dorvovex.internetbox.ngti.internal.network.TrunksResponse;
import com.dorvovex.internetbox.ngti.internal.network.USBDevicesResponse;

import io.reactivex.functions.Function9;

import java.util.List;

// Combines the nine loaded responses into one FullDeviceList
public final class FullDeviceListFunction implements Function9<List, List, TopologyResponse, USBDevicesResponse, HandsetsResponse, TrunksResponse, DectBaseStateResponse, NHWANStatusResponse, GetInternetBoxStatusLedResponse, FullDeviceLoadingInteractor.FullDeviceList> {
    /**
     * Shared instance; the private constructor means every use goes through this field.
     */
    public static final FullDeviceListFunction INSTANCE = new FullDeviceListFunction();

    private FullDeviceListFunction() {

    }

    /**
     * Each argument goes to the FullDeviceList constructor in the order it arrives, with no null
     * check, so a caller's source order must match this parameter order exactly.
     */
    @Override
    public final FullDeviceLoadingInteractor.FullDeviceList apply(List overheatRecommendations, List halRecommendations,
                                      TopologyResponse topologyResponse, USBDevicesResponse usbDevicesResponse, HandsetsResponse handsetsResponse,
                                      TrunksResponse trunksResponse, DectBaseStateResponse dectBaseStateResponse, NHWANStatusResponse nhwanStatusResponse,
                                      GetInternetBoxStatusLedResponse statusLedResponse) {
        // The first two lists are raw and passed on unchanged, so element types are not checked
        // here.
        return new FullDeviceLoadingInteractor.FullDeviceList(overheatRecommendations, halRecommendations, topologyResponse, usbDevicesResponse,
                handsetsResponse, trunksResponse, dectBaseStateResponse, nhwanStatusResponse, statusLedResponse);
    }
}
