/*
 * Declares a lookup of a directory number by line name.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public interface TrunksResponse {

    String directoryNumberForLine(String line);

}
