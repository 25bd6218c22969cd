/*
 * Turns a detected Issue into the box API call that repairs it and reports the outcome as an
 * Observable<Boolean>, mapping each request's EmptyResponse through isValid. It also exposes
 * combineWLAN, which sends a SetCombinedWLAN request with true and returns the raw response.
 */
package nl.symevan.homengti.internal.issuedetails;

import io.reactivex.Observable;

import nl.symevan.homengti.internal.issuemodel.Issue;
import nl.symevan.homengti.internal.issuemodel.MergeIssue;
import nl.symevan.homengti.internal.network.Activate24ghzRequestBody;
import nl.symevan.homengti.internal.network.Activate5ghzRequestBody;
import nl.symevan.homengti.internal.network.Configure24ghzRequestBody;
import nl.symevan.homengti.internal.network.EmptyResponse;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.SetCombinedWLANRequestBody;
import nl.symevan.homengti.internal.network.UnhideWifiRequestBody;
import nl.symevan.homengti.internal.network.WpsEnableRequestBody;
import nl.symevan.homengti.internal.util.RxUtils;

import timber.log.Timber;

public class IssueDetailsInteractor {

    private final InternetBoxApi internetBoxApi;

    IssueDetailsInteractor(InternetBoxApi internetBoxApi) {

        this.internetBoxApi = internetBoxApi;
    }

    Observable<Boolean> resolveIssue(Issue issue) {
        // Each handled issue type maps to exactly one API call with a newly built request body.
        // The two hidden cases share unhideWifi and differ only in the NetworkType they pass.
        switch (issue.getIssueType()) {
            case NOT_ACTIVE_WPS:
                return internetBoxApi.enableWPS(new WpsEnableRequestBody())
                    .map(EmptyResponse::isValid);
            case HIDDEN_5GHZ:
                return internetBoxApi.unhideWifi(new UnhideWifiRequestBody(UnhideWifiRequestBody.NetworkType.WIFI_5GHZ))
                    .map(EmptyResponse::isValid);
            case HIDDEN_24GHZ:
                return internetBoxApi.unhideWifi(new UnhideWifiRequestBody(UnhideWifiRequestBody.NetworkType.WIFI_24GHZ))
                    .map(EmptyResponse::isValid);
            case NOT_ACTIVE_24GHZ:
                return internetBoxApi.activate24ghz(new Activate24ghzRequestBody())
                    .map(EmptyResponse::isValid);
            case NOT_ACTIVE_5GHZ:
                return internetBoxApi.activate5ghz(new Activate5ghzRequestBody())
                    .map(EmptyResponse::isValid);
            case NO_MATCH_24GHZ_5GHZ:
                // An issue of type NO_MATCH_24GHZ_5GHZ must be a MergeIssue instance, or this cast
                // throws ClassCastException before any request is sent.
                return merge5ghz((MergeIssue) issue).map(EmptyResponse::isValid);
            default:
                Timber.w("Not implemented! How to resolve? %s", issue.getIssueType());
                return Observable.just(true)
                    .compose(RxUtils.delay());
        }
    }

    Observable<EmptyResponse> combineWLAN() {
        return internetBoxApi.setCombinedWLAN(new SetCombinedWLANRequestBody(true));
    }

    /**
     * Wraps the configuration data carried by the issue in a Configure24ghzRequestBody for the
     * configure24ghz call.
     */
    private Observable<EmptyResponse> merge5ghz(MergeIssue issue) {
        return internetBoxApi.configure24ghz(new Configure24ghzRequestBody(issue.getConfigurationData()));
    }
}
