/*
 * A NO_MATCH_24GHZ_5GHZ issue that also carries WLAN configuration data. The constructor fixes the
 * type, and equality and hashing extend Issue's with that data, so two merge issues that differ
 * only in their configuration are distinct.
 */
package com.dorvovex.internetbox.ngti.internal.issuemodel;

import com.dorvovex.internetbox.ngti.internal.network.NHWLANConfigurationData;

public class MergeIssue extends Issue {
    private final NHWLANConfigurationData configurationData;

    public MergeIssue(NHWLANConfigurationData configurationData, boolean mandatory) {
        super(IssueType.NO_MATCH_24GHZ_5GHZ, mandatory);
        this.configurationData = configurationData;
    }

    public NHWLANConfigurationData getConfigurationData() {
        return configurationData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The super check runs first and compares the type and the mandatory flag.
        if (!super.equals(o)) return false;

        final MergeIssue that = (MergeIssue) o;

        // configurationData is dereferenced directly here and in hashCode, so it must not be null.
        return configurationData.equals(that.configurationData);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + configurationData.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "MergeIssue{" +
                super.toString() +
                ", configurationData=" + configurationData +
                '}';
    }
}
