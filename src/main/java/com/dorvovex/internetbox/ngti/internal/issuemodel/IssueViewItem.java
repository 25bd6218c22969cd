/*
 * Turns an Issue into what the issue screen shows: string and drawable resource ids, whether a
 * link is visible, and action tokens for the OK and confirmation buttons. Each getter switches on
 * the issue type. For some types the mandatory flag picks between a W- and an E-prefixed string. A
 * type no case matches logs a Timber warning and returns -1 or null, so callers must handle those
 * values.
 */
package com.dorvovex.internetbox.ngti.internal.issuemodel;

import com.dorvovex.internetbox.R;

import timber.log.Timber;

public class IssueViewItem {
    /**
     * Only the type and the mandatory flag are read, and both are fixed at construction, so every
     * getter returns the same value for the life of this item.
     */
    private final Issue issue;

    public IssueViewItem(Issue issue) {
        this.issue = issue;
    }

    /**
     * Makes the package-private Issue.isMandatory available to callers outside this package.
     */
    public boolean isMandatory() {
        return issue.isMandatory();
    }

    /**
     * A link shows for inactive 5GHz, inactive 2.4GHz and merge issues; WPS and hidden-network
     * issues get none.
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

    /**
     * For example, NOT_ACTIVE_5GHZ gives the W string when mandatory and the E string when
     * optional. The 2.4GHz and merge texts ignore the flag.
     */
    public int getTextResourceId() {
        final Issue.IssueType issueType = issue.getIssueType();
        switch (issueType) {
            case NOT_ACTIVE_5GHZ:
                return isMandatory() ? R.string.configResolverIssueDetails_W_5GHz_NotActive : R.string.configResolverIssueDetails_E_5GHz_NotActive;
            case NOT_ACTIVE_24GHZ:
                return R.string.configResolverIssueDetails_2_4GHz_NotActive;
            case NO_MATCH_24GHZ_5GHZ:
                return R.string.configResolverIssueDetails_MergeSeparateWLANs;
            case NOT_ACTIVE_WPS:
                return isMandatory() ? R.string.configResolverIssueDetails_W_ActivateWPS : R.string.configResolverIssueDetails_E_ActivateWPS;
            case HIDDEN_5GHZ:
                return isMandatory() ? R.string.configResolverIssueDetails_W_5GHz_Hidden : R.string.configResolverIssueDetails_E_5GHz_Hidden;
            case HIDDEN_24GHZ:
                return R.string.configResolverIssueDetails_2_4GHz_Hidden;
            // Reached only for an IssueType that none of the six cases names, such as a constant
            // later added to the enum. The caller then gets -1 instead of a resource id.
            default:
                Timber.w("Unknown issue type: %s", issueType);
                break;
        }
        return -1;
    }

    /**
     * Titles depend on the type alone; the mandatory flag plays no part.
     */
    public int getTitleResourceId() {
        final Issue.IssueType issueType = issue.getIssueType();
        switch (issueType) {
            case NOT_ACTIVE_5GHZ:
                return R.string.configResolverIssueTitle_5GHz_NotActive;
            case NOT_ACTIVE_24GHZ:
                return R.string.configResolverIssueTitle_2_4GHz_NotActive;
            case NO_MATCH_24GHZ_5GHZ:
                return R.string.configResolverIssueTitle_MergeSeparateWLANs;
            case NOT_ACTIVE_WPS:
                return R.string.configResolverIssueTitle_ActivateWPS;
            case HIDDEN_5GHZ:
                return R.string.configResolverIssueTitle_5GHz_Hidden;
            case HIDDEN_24GHZ:
                return R.string.configResolverIssueTitle_2_4GHz_Hidden;
            default:
                Timber.w("Unknown issue type: %s", issueType);
                break;
        }
        return -1;
    }

    public int getOkButtonTextResourceId() {
        final Issue.IssueType issueType = issue.getIssueType();
        switch (issueType) {
            case NOT_ACTIVE_5GHZ:
                return R.string.configResolverIssueBtnTitle_5GHz_NotActive;
            case NOT_ACTIVE_24GHZ:
                return R.string.configResolverIssueBtnTitle_2_4GHz_NotActive;
            case NO_MATCH_24GHZ_5GHZ:
                return R.string.configResolverIssueBtnTitle_MergeSeparateWLANs;
            case NOT_ACTIVE_WPS:
                return R.string.configResolverIssueBtnTitle_ActivateWPS;
            case HIDDEN_5GHZ:
                return R.string.configResolverIssueBtnTitle_5GHz_Hidden;
            case HIDDEN_24GHZ:
                return R.string.configResolverIssueBtnTitle_2_4GHz_Hidden;
            default:
                Timber.w("Unknown issue type: %s", issueType);
                break;
        }
        return -1;
    }

    /**
     * Each type maps to a fixed token with the same six-way split as the resource getters. A new
     * issue type needs a case in every switch of this class.
     */
    public String getOkAction() {
        final Issue.IssueType issueType = issue.getIssueType();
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
                break;
        }
        return null;
    }

    /**
     * The icon depends only on the flag: ic_error for mandatory issues and ic_note for optional
     * ones, whatever the type.
     */
    public int getImageResourceId() {
        return issue.isMandatory() ? R.drawable.ic_error : R.drawable.ic_note;
    }

    /**
     * Returns the same merge-confirmation text for every type. This pairs with
     * Issue.needConfirmation, which is true only for NO_MATCH_24GHZ_5GHZ.
     */
    public int getConfirmationDescriptionId() {
        return R.string.configMergeConfirmationDetails;
    }

    public int getConfirmationOkButtonTextResourceId() {
        return R.string.configMergeConfirmationBtnTitle;
    }

    /**
     * Returns null for every type other than the merge issue.
     */
    public String getConfirmationOkAction() {
        if (issue.getIssueType() == Issue.IssueType.NO_MATCH_24GHZ_5GHZ) {
            return "ConfirmMergeChannels";
        }
        return null;
    }
}
