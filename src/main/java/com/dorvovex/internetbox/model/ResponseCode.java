/*
 * Maps a few HTTP status codes to named constants, with getValue returning the numeric status.
 */
package com.dorvovex.internetbox.model;

public enum ResponseCode {
	OK(200),
    UNAUTHORIZED(401),
    FORBIDDEN(403),
    ALREADY_EXISTS_ERROR(409);

	private final int id;

	ResponseCode(int id) {
		this.id = id;
	}

	public int getValue() {
		return id;
	}
}
