/*
 * Copies speed-test and client placement flags from an AP service-info response into the
 * application object as the response passes through. As a SingleTransformer it adds a side effect
 * and emits the upstream value or error unchanged. The flags are kept in fields for logging only,
 * and each successful response overwrites them.
 */
package com.dorvovex.internetbox.httpclient.listeners;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.http.responses.APServiceInfoResponse;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public class APServiceInfoListener implements SingleTransformer<APServiceInfoResponse, APServiceInfoResponse> {

    private boolean isSpeedTestWanLocatedOnAp;
    /**
     * Boxed because the response getter may yield null, and toString then prints "null".
     */
    private Boolean isSpeedTestWanTestEnabled;
    private String speedTestWanTestPort;

    private Boolean isSpeedTestLanTestEnabled;
    private boolean isSpeedTestIsUdpLanTestType;
    private boolean isSpeedTestLanLocatedOnAp;
    private String speedTestLanTestPort;
    private boolean isStargateV2FinalVersion;

    @Override
    public SingleSource<APServiceInfoResponse> apply(Single<APServiceInfoResponse> upstream) {
        // doOnEvent also fires on error, with data null, which is why only a non-null response is
        // read.
        return upstream.doOnEvent((data, error) -> {
            if (data != null) {
                APServiceInfoResponse.APService apService = data.getServiceInfo();
                setStargateV2Info(apService);
            }
        });
    }

    private void setStargateV2Info(APServiceInfoResponse.APService apService) {
        // Any exception here is logged as a warning and swallowed, so a malformed service block
        // never fails the stream. A null apService is one such case.
        try {
            InternetBoxApplication app = IBAppHolder.getApp();
            // Without an application instance nothing is copied, and the fields keep the values
            // from the previous response.
            if (app != null) {
                isSpeedTestWanTestEnabled = apService.getWanTestEnabled();
                isSpeedTestWanLocatedOnAp = apService.isSpeedTestWanLocatedOnAP();
                speedTestWanTestPort = apService.getWanTestPort();

                isSpeedTestLanTestEnabled = apService.getLanTestEnabled();
                isSpeedTestIsUdpLanTestType = apService.isUDPLanTestType();
                isSpeedTestLanLocatedOnAp = apService.isSpeedTestLanLocatedOnAP();
                speedTestLanTestPort = apService.getLanTestPort();
                isStargateV2FinalVersion = apService.isGDClientLocatedOnAP();
                Log.d(this, toString());
                // The arguments follow the parameter order of setStargateV2Info, not the order the
                // fields are declared in. Several are plain booleans, so swapping two would still
                // compile.
                app.setStargateV2Info(isStargateV2FinalVersion,
                        isSpeedTestWanLocatedOnAp,
                        isSpeedTestLanLocatedOnAp,
                        isSpeedTestIsUdpLanTestType,
                        isSpeedTestLanTestEnabled,
                        isSpeedTestWanTestEnabled,
                        speedTestLanTestPort,
                        speedTestWanTestPort);
            }
        } catch (Exception e) {
            Log.w(this, e);
        }
    }

    @Override
    public String toString() {
        return "APServiceInfoListener{" +
                "isSpeedTestWanLocatedOnAp=" + isSpeedTestWanLocatedOnAp +
                ", isSpeedTestWanTestEnabled=" + isSpeedTestWanTestEnabled +
                ", speedTestWanTestPort='" + speedTestWanTestPort + '\'' +
                ", isSpeedTestLanTestEnabled=" + isSpeedTestLanTestEnabled +
                ", isSpeedTestIsUdpLanTestType=" + isSpeedTestIsUdpLanTestType +
                ", isSpeedTestLanLocatedOnAp=" + isSpeedTestLanLocatedOnAp +
                ", speedTestLanTestPort='" + speedTestLanTestPort + '\'' +
                ", isStargateV2FinalVersion=" + isStargateV2FinalVersion +
                '}';
    }
}
