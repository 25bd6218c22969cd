/*
 * Kinds of WAN link that the status reply maps onto, with Unknown as the fallback.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public enum NHWanLinkType {
    NHWanLinkTypeUnknown,
    NHWanLinkTypeFiber,
    NHWanLinkTypeDSL,
    NHWanLinkTypeVDSL,
    NHWanLinkTypeGFast,
}
