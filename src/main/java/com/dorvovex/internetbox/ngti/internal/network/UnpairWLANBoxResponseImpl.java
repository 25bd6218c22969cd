/*
 * An unpair reply that counts as valid whatever it contains, because isValid always returns true.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public class UnpairWLANBoxResponseImpl extends HashMapResponse implements UnpairWLANBoxResponse {
    @Override
    public boolean isValid() {
        return true;
    }
}
