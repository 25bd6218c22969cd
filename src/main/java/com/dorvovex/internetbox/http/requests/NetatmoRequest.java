/*
 * Holds request parameters that Gson serializes under the snake_case keys named by each
 * annotation. Lombok generates getters, setters, equals, hashCode, toString and a constructor
 * taking all eight fields in declaration order.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class NetatmoRequest {

    @SerializedName("real_time")
    private boolean realTime;
    @SerializedName("module_id")
    private String moduleId;
    @SerializedName("date_begin")
    private long dateBegin;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("type")
    private String type;
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("optimize")
    private boolean optimize;
    @SerializedName("scale")
    private String scale;
}
