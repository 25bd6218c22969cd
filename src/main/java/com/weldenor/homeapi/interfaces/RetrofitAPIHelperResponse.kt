/*
 * Contract for API responses that expose their status and error code as strings.
 */
package com.weldenor.homeapi.interfaces

interface RetrofitAPIHelperResponse {

    fun getStatus(): String

    fun getErrorCode(): String

}
