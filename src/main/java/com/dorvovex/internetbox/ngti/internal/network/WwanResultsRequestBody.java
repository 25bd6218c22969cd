/*
 * Requests the WWAN results and adds nothing beyond what EmptyParametersRequestBody defines.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public class WwanResultsRequestBody extends EmptyParametersRequestBody {
}
