/*
 * Declares the handset list result, with enums for a handset's endpoint kind and status; each enum
 * has an Unknown member for unrecognized values.
 */
package com.dorvovex.internetbox.ngti.internal.network;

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
