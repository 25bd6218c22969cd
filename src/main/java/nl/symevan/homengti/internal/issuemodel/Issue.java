/*
 * Models one detected problem with the Wi-Fi setup as an enum type plus a fixed mandatory flag,
 * with mutable resolved and confirmation-accepted flags, and can be passed between Android
 * components as a Parcelable. Equality and hash use only the type and the mandatory flag, so two
 * issues that differ only in resolved or confirmation state compare equal. needConfirmation and
 * setConfirmationAccepted work as a pair: a mismatch-type issue asks for confirmation until the
 * setter has been called once.
 */
package nl.symevan.homengti.internal.issuemodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Issue implements Parcelable {
    public static final String ISSUE_KEY = "ISSUE_KEY";
    private final IssueType issueType;
    private final boolean mandatory;
    private boolean resolved;
    private boolean confirmationAccepted;

    public Issue(IssueType issueType, boolean isMandatory) {
        this.issueType = issueType;
        this.mandatory = isMandatory;
        resolved = false;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them (type, mandatory,
     * confirmationAccepted), so changing one side without the other misreads the bytes; resolved
     * is not read and keeps its default false.
     */
    protected Issue(Parcel in) {
        issueType = (IssueType) in.readValue(IssueType.class.getClassLoader());
        mandatory = in.readByte() != 0;
        confirmationAccepted = in.readByte() != 0;
    }

    public IssueType getIssueType() {
        return issueType;
    }

    boolean isMandatory() {
        return mandatory;
    }

    public boolean isResolved() {
        return resolved;
    }

    public void setResolved(boolean resolved) {
        this.resolved = resolved;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an Issue never equals a MergeIssue, even with the same
        // type and flag.
        if (o == null || getClass() != o.getClass()) return false;
        Issue issue = (Issue) o;
        return mandatory == issue.mandatory &&
                issueType == issue.issueType;
    }

    @Override
    public int hashCode() {
        int result = issueType.hashCode();
        // Example: the same type with mandatory true and with mandatory false hashes to h*31+1 and
        // h*31, where h is the type's hash.
        result = 31 * result + (mandatory ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Issue{" +
                "issueType=" + issueType +
                ", mandatory=" + mandatory +
                ", resolved=" + resolved +
                ", confirmationAccepted=" + confirmationAccepted +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(issueType);
        dest.writeByte((byte) (mandatory ? 1 : 0));
        dest.writeByte((byte) (confirmationAccepted ? 1 : 0));
    }

    public static final Creator<Issue> CREATOR = new Creator<Issue>() {
        @Override
        public Issue createFromParcel(Parcel in) {
            return new Issue(in);
        }

        @Override
        public Issue[] newArray(int size) {
            return new Issue[size];
        }
    };

    /**
     * True only for NO_MATCH_24GHZ_5GHZ and only until setConfirmationAccepted is called; nothing
     * here sets the flag back to false.
     */
    public boolean needConfirmation() {
        return !confirmationAccepted && getIssueType() == IssueType.NO_MATCH_24GHZ_5GHZ;
    }

    public void setConfirmationAccepted() {
        this.confirmationAccepted = true;
    }

    public enum IssueType {
        NOT_ACTIVE_24GHZ,
        NOT_ACTIVE_5GHZ,
        NO_MATCH_24GHZ_5GHZ,
        NOT_ACTIVE_WPS,
        HIDDEN_5GHZ,
        HIDDEN_24GHZ
    }
}
