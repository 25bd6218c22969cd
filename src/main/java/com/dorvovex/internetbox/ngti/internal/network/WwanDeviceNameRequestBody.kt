/*
 * Request body type that inherits everything from EmptyParametersRequestBody and adds no members.
 */
package com.dorvovex.internetbox.ngti.internal.network

class WwanDeviceNameRequestBody : EmptyParametersRequestBody()
