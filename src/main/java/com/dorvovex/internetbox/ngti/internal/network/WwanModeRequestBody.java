/*
 * Requests the WWAN mode and adds nothing beyond what EmptyParametersRequestBody defines.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public class WwanModeRequestBody extends EmptyParametersRequestBody {
}
