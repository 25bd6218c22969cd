/*
 * Valid when "status" is Boolean true or the string "true".
 */
package com.dorvovex.internetbox.ngti.internal.network;

public class EmptyResponse extends HashMapResponse {
    public boolean isValid() {
        return getValueBoolean("status");
    }
}
