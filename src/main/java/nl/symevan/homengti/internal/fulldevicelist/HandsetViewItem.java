package nl.symevan.homengti.internal.fulldevicelist;

import android.content.res.Resources;

import java.io.Serializable;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.network.HandsetsResponse;
import nl.symevan.homengti.internal.network.NHHandset;

/**
 * Handset view item
 *
 */
public class HandsetViewItem implements Serializable {

    private NHHandset handset;
    private String externalPhoneNumber;

    public HandsetViewItem(NHHandset handset, String externalPhoneNumber) {
        this.handset = handset;
        this.externalPhoneNumber = externalPhoneNumber;
    }

    /**
     * Lets an existing item be refreshed in place instead of being replaced, keeping the same
     * instance for the list adapter.
     */
    public void update(NHHandset handset, String externalPhoneNumber) {
        this.handset = handset;
        this.externalPhoneNumber = externalPhoneNumber;
    }

    /**
     * Get the name of handset
     *
     * @param resources resources to load localized strings from
     * @return handset's name
     */
    public String getName(Resources resources) {
        //create a custom name from FXS+portnumber if the type is FXS
        if (handset.getEndpointType() == HandsetsResponse.NHHandsetEndpointType.NHHandsetEndpointTypeFXS) {
            // Removes every "FXS" occurrence, so "FXS2" gives port 2, while a name like "FXS 2" or
            // "Kitchen" fails to parse and keeps the raw name.
            String portString = handset.getName().replace("FXS", "");

            int portNumber = -1;

            try {
                portNumber = Integer.parseInt(portString);
            } catch (NumberFormatException e) {
                // not a port number, fall back to the handset name
            }

            // -1 stands for "not parsed"; a name that parses to -1 itself also falls back to the
            // raw name.
            if (portNumber != -1) {
                return String.format(resources.getString(R.string.full_device_list_telephone_port_name), portNumber);
            }
        }

        return handset.getName();
    }

    /**
     * Get the external phone number
     *
     * @return external phone number
     */
    public String getExternalPhoneNumber() {
        return externalPhoneNumber;
    }

    /**
     * Get the internal phone number
     *
     * @return internal phone number
     */
    public String getInternalPhoneNumber() {
        // A handset with no directory number shows "-" rather than null.
        return handset.getDirectoryNumber() == null ? "-" : handset.getDirectoryNumber();
    }

    /**
     * Get the concatenated phone number.
     * <p> Internal phone number is appended to the external phone number, separated with ' / '
     * Only the internal phone number is returned when the external number is missing
     *
     * @param resources to get localized strings
     * @return the concat phone numbers
     */
    public String getPhoneDescription(Resources resources) {
        // Null and empty external numbers are treated the same, e.g. "0201234567 / internal 12"
        // versus only "internal 12", with the wording taken from the string resource.
        if (getExternalPhoneNumber() == null || getExternalPhoneNumber().isEmpty()) {
            return String.format(resources.getString(R.string.full_device_list_telephone_internal),
                    getInternalPhoneNumber());
        } else {
            return getExternalPhoneNumber() + " / " +
                    String.format(resources.getString(R.string.full_device_list_telephone_internal),
                            getInternalPhoneNumber());
        }
    }

    public HandsetsResponse.NHHandsetEndpointType getEndpointType() {
        return handset.getEndpointType();
    }

    public String getLine() {
        return handset.getLine();
    }
}
