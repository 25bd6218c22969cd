/*
 * Gson maps the JSON "status" value into one string, and Lombok generates its accessors.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class StatusStringResposnse {
    @SerializedName("status")
    private String status;
}
