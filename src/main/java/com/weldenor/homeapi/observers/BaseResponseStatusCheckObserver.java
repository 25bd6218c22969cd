/*
 * An Rx SingleTransformer that checks the status of each successful response and passes the
 * response on unchanged. A null status, or one of the four accepted values, lets the item through.
 * Any other status is logged and thrown as WrongResponseStatusException, which doOnSuccess turns
 * into an error signal downstream, unless the error code is ALREADY_EXISTS.
 */
package com.weldenor.homeapi.observers;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.homeapi.WrongResponseStatusException;
import com.weldenor.homeapi.interfaces.RetrofitAPIHelperResponse;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public class BaseResponseStatusCheckObserver<T extends RetrofitAPIHelperResponse>
        implements SingleTransformer<T, T> {
    /**
     * These are the accepted statuses. The switch matches them case-sensitively, so "ok" in lower
     * case would be rejected.
     */
    private static final String RESPONSE_STATUS_OK = "OK";
    private static final String RESPONSE_STATUS_SUCCESS = "SUCCESS";
    private static final String RESPONSE_STATUS_CHECKING = "CHECKING";
    private static final String RESPONSE_STATUS_SAVED = "SAVED";
    private static final String ERROR_ALREADY_EXISTS = "ALREADY_EXISTS";

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream
                .doOnSuccess(body -> {
                    String status = body.getStatus();
                    // This check must come before the switch, because switching on a null String
                    // throws NullPointerException.
                    if (status == null) return;

                    switch (status) {
                        case RESPONSE_STATUS_OK:
                        case RESPONSE_STATUS_SUCCESS:
                        case RESPONSE_STATUS_CHECKING:
                        case RESPONSE_STATUS_SAVED:
                            break;
                        default:
                            String errorCode = body.getErrorCode();
                            // Example: status "FAILED" with errorCode "ALREADY_EXISTS" is let
                            // through as if it had been accepted.
                            if (!ERROR_ALREADY_EXISTS.equals(errorCode)) {
                                Log.e(this, "Request failed with status " + status + " errorCode: " + errorCode);
                                throw new WrongResponseStatusException(status, errorCode);
                            }
                    }
                });
    }
}
