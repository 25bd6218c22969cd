/*
 * Models one detected Wi‑Fi configuration problem as a type and a mandatory flag, plus mutable
 * resolved and confirmation-accepted state, and can be sent through Android Parcels. Equality and
 * hashing use only the type and the mandatory flag, so changing the mutable state never changes an
 * issue's identity in sets or maps. Only the NO_MATCH_24GHZ_5GHZ type asks for a confirmation step
 * through needConfirmation, and it keeps asking until setConfirmationAccepted is called.
 */
package com.dorvovex.internetbox.ngti.internal.issuemodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Issue implements Parcelable {
    public static final String ISSUE_KEY = "ISSUE_KEY";
    private final IssueType issueType;
    private final boolean mandatory;
    /**
     * Changed only through setResolved; the public constructor starts it at false.
     */
    private boolean resolved;

    /**
     * A one-way flag: setConfirmationAccepted sets it to true, and nothing in this class sets it
     * back.
     */
    private boolean confirmationAccepted;

    public Issue(IssueType issueType, boolean mandatory) {
        this.issueType = issueType;
        this.mandatory = mandatory;
        this.resolved = false;
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them: type, mandatory byte, then
     * confirmation byte. Changing one side without the other misreads the parcel.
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
        // The getClass comparison means an Issue never equals a MergeIssue, even when the type and
        // flag match.
        if (o == null || getClass() != o.getClass()) return false;

        final Issue issue = (Issue) o;

        if (mandatory != issue.mandatory) return false;
        return issueType == issue.issueType;
    }

    @Override
    public int hashCode() {
        int result = issueType.hashCode();
        // For example, with type hash h, a mandatory issue hashes to 31*h+1 and an optional one to
        // 31*h.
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


    public enum IssueType {
        NOT_ACTIVE_24GHZ,
        NOT_ACTIVE_5GHZ,
        NO_MATCH_24GHZ_5GHZ,
        NOT_ACTIVE_WPS,
        HIDDEN_5GHZ,
        HIDDEN_24GHZ,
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
     * For example, a merge issue returns true until setConfirmationAccepted is called, then false.
     * Every other type returns false.
     */
    public boolean needConfirmation() {
        return !confirmationAccepted && getIssueType() == IssueType.NO_MATCH_24GHZ_5GHZ;
    }

    public void setConfirmationAccepted() {
        this.confirmationAccepted = true;
    }
}
