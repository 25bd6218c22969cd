/*
 * Gives BaseAPIHelper a null base URL and a timeout of 10000; it declares nothing else.
 */
package com.dorvovex.internetbox.httpclient;

import com.weldenor.homeapi.BaseAPIHelper;

public class NASServerRetrofitAPIHelper extends BaseAPIHelper {

    @Override
    public String getBaseUrl() {
        return null;
    }

    @Override
    public int getTimeout() {
        return 10000;
    }
}
