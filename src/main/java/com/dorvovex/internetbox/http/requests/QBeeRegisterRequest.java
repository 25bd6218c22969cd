/*
 * Lombok's AllArgsConstructor takes username, password, email and language in field order, all
 * Strings, so swapped arguments still compile.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;

/**
 * A new account on the camera server.
 */
@AllArgsConstructor
public class QBeeRegisterRequest {

    @SerializedName("username")
    private String username;
    @SerializedName("password")
    private String password;
    @SerializedName("email")
    private String email;
    @SerializedName("language")
    private String language;
}
