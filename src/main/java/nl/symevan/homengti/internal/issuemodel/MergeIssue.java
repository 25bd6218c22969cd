/*
 * Extends the band-mismatch issue with the configuration data it refers to, and adds that data to
 * equality, hash and text output.
 */
package nl.symevan.homengti.internal.issuemodel;

import nl.symevan.homengti.internal.network.NHWLANConfigurationData;

public class MergeIssue extends Issue {
    private final NHWLANConfigurationData configurationData;

    public MergeIssue(NHWLANConfigurationData configurationData, boolean mandatory) {
        // The type is always NO_MATCH_24GHZ_5GHZ; only the mandatory flag comes from the caller.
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
        // Issue.equals runs first, so the type and mandatory flag must match before
        // configurationData is compared; a null configurationData throws here and in hashCode.
        if (!super.equals(o)) return false;
        MergeIssue that = (MergeIssue) o;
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
