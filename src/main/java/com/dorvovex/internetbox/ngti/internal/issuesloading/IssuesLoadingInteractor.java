/*
 * Fetches the box's Wi‑Fi state with two API calls and turns the combined answers into an ordered
 * list of issues. requestIssues zips the two requests, so processIssues runs only after both have
 * succeeded, and an error in either fails the whole Single. The connection type from Settings
 * decides whether the WPS and 5GHz issues are mandatory. The merge and 2.4GHz issues are always
 * optional.
 */
package com.dorvovex.internetbox.ngti.internal.issuesloading;

import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.issuemodel.Issue;
import com.dorvovex.internetbox.ngti.internal.issuemodel.MergeIssue;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.MibsRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.MibsResponse;
import com.dorvovex.internetbox.ngti.internal.network.NHWLANConfigurationData;
import com.dorvovex.internetbox.ngti.internal.network.NmcWifiGetResponse;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class IssuesLoadingInteractor {
    private final InternetBoxApi internetBoxApi;
    private final Settings settings;

    public IssuesLoadingInteractor(InternetBoxApi internetBoxApi, Settings settings) {
        this.internetBoxApi = internetBoxApi;
        this.settings = settings;
    }

    public Single<List<Issue>> requestIssues() {
        // Each source subscribes on the io scheduler, so both requests start together rather than
        // one after the other.
        return Single.zip(
            internetBoxApi.getNmcWifiGet()
                          .subscribeOn(Schedulers.io()),
            internetBoxApi.getMibs(new MibsRequestBody())
                          .subscribeOn(Schedulers.io()),
            (nmcWifiResponse, mibsResponse) -> processIssues(nmcWifiResponse, mibsResponse));
    }

    private List<Issue> processIssues(NmcWifiGetResponse nmcWifiGetResponse, MibsResponse mibsResponse) {
        final List<Issue> issues = new ArrayList<>();
        final boolean isCableConnection = settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION;

        // The list follows the order of these checks: WPS, hidden 5GHz, inactive 5GHz, merge,
        // hidden 2.4GHz, inactive 2.4GHz. A box where every check passes yields an empty list.
        if (!nmcWifiGetResponse.isWpsEnabled()) {
            // For example, with WPS off on a cable connection the issue is optional; with any
            // other connection type it is mandatory.
            issues.add(new Issue(Issue.IssueType.NOT_ACTIVE_WPS, !isCableConnection));
        }

        if (!mibsResponse.getSSIDAdvertisementEnabled_5ghz()) {
            issues.add(new Issue(Issue.IssueType.HIDDEN_5GHZ, !isCableConnection));
        }

        if (!mibsResponse.getPersistentEnable_5ghz()) {
            issues.add(new Issue(Issue.IssueType.NOT_ACTIVE_5GHZ, isCableConnection ? false : true));
        }

        if (!mibsResponse.configurationsMatch()) {
            // The merge issue carries the 5GHz configuration data.
            final NHWLANConfigurationData configurationData = mibsResponse.getConfigurationData_5ghz();
            issues.add(new MergeIssue(configurationData, false));
        }

        if (!mibsResponse.getSSIDAdvertisementEnabled_24ghz()) {
            issues.add(new Issue(Issue.IssueType.HIDDEN_24GHZ, false));
        }

        if (!mibsResponse.getPersistentEnable_24ghz()) {
            issues.add(new Issue(Issue.IssueType.NOT_ACTIVE_24GHZ, false));
        }

        return issues;
    }
}
