/*
 * Adapts one Issue for display by mapping its type and mandatory flag to string and drawable
 * resource ids and to action names. Each switch lists every IssueType, and its default branch logs
 * a warning and returns -1, or null for actions, so callers get no usable resource for an unlisted
 * type. The confirmation getters serve a second step for issues whose needConfirmation is true:
 * they return the merge texts for any issue, and only the mismatch type gets a confirmation
 * action.
 */
package nl.symevan.homengti.internal.issuemodel;

import nl.symevan.homengti.R;

import timber.log.Timber;

public class IssueViewItem {
    private final Issue issue;

    public IssueViewItem(Issue issue) {
        this.issue = issue;
    }

    public boolean isMandatory() {
        return issue.isMandatory();
    }

    /**
     * Only the two not-active types and the band-mismatch type show a link; WPS and both hidden
     * types do not.
     */
    public boolean isLinkVisible() {
        switch (issue.getIssueType()) {
            case NOT_ACTIVE_5GHZ:
            case NOT_ACTIVE_24GHZ:
            case NO_MATCH_24GHZ_5GHZ:
                return true;
            default:
                return false;
        }
    }

    public int getTextResourceId() {
        Issue.IssueType issueType = issue.getIssueType();
        // Only the 5 GHz inactive, WPS and 5 GHz hidden texts have a mandatory variant, and the
        // 2.4 GHz and mismatch texts ignore the flag. Example: NOT_ACTIVE_5GHZ with mandatory true
        // gives issue_5GHZ_inactive_text_mandatory, and with mandatory false gives
        // issue_5GHZ_inactive_text.
        switch (issueType) {
            case NOT_ACTIVE_5GHZ:
                return isMandatory() ? R.string.issue_5GHZ_inactive_text_mandatory : R.string.issue_5GHZ_inactive_text;
            case NOT_ACTIVE_24GHZ:
                return R.string.issue_2GHZ_inactive_text;
            case NO_MATCH_24GHZ_5GHZ:
                return R.string.issue_differ_text;
            case NOT_ACTIVE_WPS:
                return isMandatory() ? R.string.issue_wps_inactive_text_mandatory : R.string.issue_wps_inactive_text;
            case HIDDEN_5GHZ:
                return isMandatory() ? R.string.issue_5GHZ_hidden_text_mandatory : R.string.issue_5GHZ_hidden_text;
            case HIDDEN_24GHZ:
                return R.string.issue_2GHZ_hidden_text;
            default:
                Timber.w("Unknown issue type: %s", issueType);
                return -1;
        }
    }

    public int getTitleResourceId() {
        Issue.IssueType issueType = issue.getIssueType();
        switch (issueType) {
            case NOT_ACTIVE_5GHZ:
                return R.string.issue_5GHZ_inactive_title;
            case NOT_ACTIVE_24GHZ:
                return R.string.issue_2GHZ_inactive_title;
            case NO_MATCH_24GHZ_5GHZ:
                return R.string.issue_differ_title;
            case NOT_ACTIVE_WPS:
                return R.string.issue_wps_inactive_title;
            case HIDDEN_5GHZ:
                return R.string.issue_5GHZ_hidden_title;
            case HIDDEN_24GHZ:
                return R.string.issue_2GHZ_hidden_title;
            default:
                Timber.w("Unknown issue type: %s", issueType);
                return -1;
        }
    }

    public int getOkButtonTextResourceId() {
        Issue.IssueType issueType = issue.getIssueType();
        switch (issueType) {
            case NOT_ACTIVE_5GHZ:
                return R.string.issue_5GHZ_inactive_ok_button;
            case NOT_ACTIVE_24GHZ:
                return R.string.issue_2GHZ_inactive_ok_button;
            case NO_MATCH_24GHZ_5GHZ:
                return R.string.issue_differ_ok_button;
            case NOT_ACTIVE_WPS:
                return R.string.issue_wps_inactive_ok_button;
            case HIDDEN_5GHZ:
                return R.string.issue_5GHZ_hidden_ok_button;
            case HIDDEN_24GHZ:
                return R.string.issue_2GHZ_hidden_ok_button;
            default:
                Timber.w("Unknown issue type: %s", issueType);
                return -1;
        }
    }

    /**
     * Returns a fixed action name per type, for example "Unhide24Ghz" for HIDDEN_24GHZ, and null
     * instead of -1 for an unlisted type.
     */
    public String getOkAction() {
        Issue.IssueType issueType = issue.getIssueType();
        switch (issueType) {
            case NOT_ACTIVE_5GHZ:
                return "Activate5Ghz";
            case NOT_ACTIVE_24GHZ:
                return "Activate24Ghz";
            case NO_MATCH_24GHZ_5GHZ:
                return "MergeChannels";
            case NOT_ACTIVE_WPS:
                return "ActivateWps";
            case HIDDEN_5GHZ:
                return "Unhide5Ghz";
            case HIDDEN_24GHZ:
                return "Unhide24Ghz";
            default:
                Timber.w("Unknown issue type: %s", issueType);
                return null;
        }
    }

    /**
     * The icon depends only on the mandatory flag: the error icon for mandatory issues, the note
     * icon for optional ones.
     */
    public int getImageResourceId() {
        if (issue.isMandatory()) {
            return R.drawable.ic_error;
        }
        return R.drawable.ic_note;
    }

    /**
     * Returns the merge confirmation text for any issue without checking its type.
     */
    public int getConfirmationDescriptionId() {
        return R.string.issue_merge_confirmation_text;
    }

    public int getConfirmationOkButtonTextResourceId() {
        return R.string.issue_merge_confirmation_ok_button;
    }

    /**
     * Only the mismatch type has a confirmation action, matching Issue.needConfirmation, which can
     * only be true for that type; every other type gives null.
     */
    public String getConfirmationOkAction() {
        if (issue.getIssueType() == Issue.IssueType.NO_MATCH_24GHZ_5GHZ) {
            return "ConfirmMergeChannels";
        }
        return null;
    }
}
