/*
 * Carries a response's status and error code for the RetrofitAPIHelperResponse interface; with no
 * constructor or setter, both fields stay null unless they are filled by reflection.
 */
package com.weldenor.homeapi.responses;

import com.weldenor.homeapi.interfaces.RetrofitAPIHelperResponse;

public class BaseResponse implements RetrofitAPIHelperResponse
{
    private String errorCode;
    private String status;

    @Override
    public String getErrorCode()
    {
        return errorCode;
    }

    @Override
    public String getStatus()
    {
        return status;
    }

    @Override
    public String toString()
    {
        return "BaseResponse(status=" + getStatus() + ", errorCode=" + getErrorCode() + ")";
    }
}
