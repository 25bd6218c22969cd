/*
 * Link types that the WAN reply's LinkType string is mapped onto, with Unknown as fallback.
 */
package nl.symevan.homengti.internal.network;

public enum NHWanLinkType {
    NHWanLinkTypeUnknown,
    NHWanLinkTypeFiber,
    NHWanLinkTypeDSL,
    NHWanLinkTypeVDSL,
    NHWanLinkTypeGFast
}
