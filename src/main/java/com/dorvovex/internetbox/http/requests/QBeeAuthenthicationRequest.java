/*
 * Lombok generates one constructor taking username, password and rememberMe in field order;
 * rememberMe goes out as a JSON boolean.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;

/**
 * Credentials for the camera server's authenticate call.
 */
@AllArgsConstructor
public class QBeeAuthenthicationRequest {

    @SerializedName("username")
    private String username;
    @SerializedName("password")
    private String password;
    @SerializedName("rememberMe")
    private boolean rememberMe;
}
