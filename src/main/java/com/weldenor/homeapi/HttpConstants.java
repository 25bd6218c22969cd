/*
 * Holds the loopback IPv4 address as a shared constant.
 */
package com.weldenor.homeapi;

public class HttpConstants {

	public static final String LOCALHOST_URL = "127.0.0.1";
}
