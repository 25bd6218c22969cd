/*
 * Declares the endpoint and status enums used when parsing a handset list, and the getter that
 * returns the parsed handsets.
 */
package nl.symevan.homengti.internal.network;

import java.util.List;

public interface HandsetsResponse {

    enum NHHandsetEndpointType {
        NHHandsetEndpointTypeUnknown,
        NHHandsetEndpointTypeFXS,
        NHHandsetEndpointTypeDECT,
        NHHandsetEndpointTypeSIP
    }


    enum NHHandsetStatus {
        NHHandsetStatusUnknown,
        NHHandsetStatusUp,
        NHHandsetStatusDisabled
    }

    List<NHHandset> getHandsets();
}
