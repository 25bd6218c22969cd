/*
 * Adds nothing to EmptyParametersRequestBody.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public class MultipathTcpRequestBody extends EmptyParametersRequestBody {
}
