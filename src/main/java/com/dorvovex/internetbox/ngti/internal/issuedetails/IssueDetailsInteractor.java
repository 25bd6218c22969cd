/*
 * Turns a detected issue into a router API call. resolveIssue picks the request by issue type and
 * maps the EmptyResponse to a Boolean through isValid, and combineWLAN separately requests
 * combined WLAN. Types with no case get a timer that always yields true, so callers see them as
 * resolved.
 */
package com.dorvovex.internetbox.ngti.internal.issuedetails;

import com.dorvovex.internetbox.ngti.internal.issuemodel.Issue;
import com.dorvovex.internetbox.ngti.internal.issuemodel.MergeIssue;
import com.dorvovex.internetbox.ngti.internal.network.Activate24ghzRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.Activate5ghzRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.Configure24ghzRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.EmptyResponse;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.SetCombinedWLANRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.UnhideWifiRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.WpsEnableRequestBody;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.Single;

import timber.log.Timber;

public class IssueDetailsInteractor {

    private final InternetBoxApi internetBoxApi;

    IssueDetailsInteractor(InternetBoxApi internetBoxApi) {
        this.internetBoxApi = internetBoxApi;
    }

    /**
     * For example, HIDDEN_5GHZ sends an unhide request with network type WIFI_5GHZ, and
     * HIDDEN_24GHZ sends the same with WIFI_24GHZ; the Single emits false when isValid reports an
     * invalid response.
     */
    Single<Boolean> resolveIssue(Issue issue) {
        switch (issue.getIssueType()) {
            case NOT_ACTIVE_WPS:
                return internetBoxApi.enableWPS(new WpsEnableRequestBody()).map(EmptyResponse::isValid);
            case HIDDEN_5GHZ:
                return internetBoxApi.unhideWifi(new UnhideWifiRequestBody(UnhideWifiRequestBody.NetworkType.WIFI_5GHZ)).map(EmptyResponse::isValid);
            case HIDDEN_24GHZ:
                return internetBoxApi.unhideWifi(new UnhideWifiRequestBody(UnhideWifiRequestBody.NetworkType.WIFI_24GHZ)).map(EmptyResponse::isValid);
            case NOT_ACTIVE_24GHZ:
                return internetBoxApi.activate24ghz(new Activate24ghzRequestBody()).map(EmptyResponse::isValid);
            case NOT_ACTIVE_5GHZ:
                return internetBoxApi.activate5ghz(new Activate5ghzRequestBody()).map(EmptyResponse::isValid);
            case NO_MATCH_24GHZ_5GHZ:
                // The cast assumes every issue of type NO_MATCH_24GHZ_5GHZ is a MergeIssue; any
                // other Issue subclass with this type throws ClassCastException.
                return merge5ghz(((MergeIssue) issue)).map(EmptyResponse::isValid);

            default:
                Timber.w("Not implemented! How to resolve? %s", issue.getIssueType());
                // The warning is logged as soon as resolveIssue is called, and the result is true
                // once RxUtils.timer emits.
                return RxUtils.timer().map(it -> true);
        }
    }

    Single<EmptyResponse> combineWLAN() {
        return internetBoxApi.setCombinedWLAN(new SetCombinedWLANRequestBody(true));
    }

    private Single<EmptyResponse> merge5ghz(MergeIssue issue) {
        // Sends the issue's configuration data in a configure24ghz request, not a 5 GHz call.
        return internetBoxApi.configure24ghz(new Configure24ghzRequestBody(issue.getConfigurationData()));
    }
}
