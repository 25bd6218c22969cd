/*
 * Queries the box with two API calls and turns the answers into a list of Wi-Fi issues.
 * requestIssues subscribes both calls on the io scheduler, and combineLatest calls processIssues
 * once both have emitted, then again with the newest pair whenever either one emits. processIssues
 * reads the connection type from Settings to decide which issues are mandatory.
 */
package nl.symevan.homengti.internal.issuesloading;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.issuemodel.Issue;
import nl.symevan.homengti.internal.issuemodel.MergeIssue;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.MibsRequestBody;
import nl.symevan.homengti.internal.network.MibsResponse;
import nl.symevan.homengti.internal.network.NmcWifiGetResponse;

public class IssuesLoadingInteractor {
    private final InternetBoxApi internetBoxApi;
    private final Settings settings;

    public IssuesLoadingInteractor(InternetBoxApi internetBoxApi, Settings settings) {
        this.internetBoxApi = internetBoxApi;
        this.settings = settings;
    }

    public Observable<List<Issue>> requestIssues() {
        return Observable.combineLatest(
                internetBoxApi.getNmcWifiGet().subscribeOn(Schedulers.io()),
                internetBoxApi.getMibs(new MibsRequestBody()).subscribeOn(Schedulers.io()),
                this::processIssues);
    }

    @NonNull
    private List<Issue> processIssues(NmcWifiGetResponse nmcWifiGetResponse,
                                   MibsResponse mibsResponse) {
        // The list order follows the checks: WPS, hidden 5 GHz, inactive 5 GHz, mismatch, hidden
        // 2.4 GHz, inactive 2.4 GHz; if every check passes the list is empty.
        List<Issue> issues = new ArrayList<>();
        // On a cable connection every issue built here is optional; otherwise WPS, hidden 5 GHz
        // and inactive 5 GHz are mandatory. Example: no cable and WPS off gives NOT_ACTIVE_WPS
        // with mandatory true.
        boolean allIssuesAreOptional =
                settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION;

        if (!nmcWifiGetResponse.isWpsEnabled()) {
            issues.add(new Issue(Issue.IssueType.NOT_ACTIVE_WPS, !allIssuesAreOptional));
        }
        if (!mibsResponse.getSSIDAdvertisementEnabled_5ghz()) {
            issues.add(new Issue(Issue.IssueType.HIDDEN_5GHZ, !allIssuesAreOptional));
        }
        if (!mibsResponse.getPersistentEnable_5ghz()) {
            issues.add(new Issue(Issue.IssueType.NOT_ACTIVE_5GHZ, !allIssuesAreOptional));
        }
        // The mismatch issue and both 2.4 GHz issues are always optional, whatever the connection
        // type, and the merge issue carries the 5 GHz configuration data.
        if (!mibsResponse.configurationsMatch()) {
            issues.add(new MergeIssue(mibsResponse.getConfigurationData_5ghz(), false));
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
