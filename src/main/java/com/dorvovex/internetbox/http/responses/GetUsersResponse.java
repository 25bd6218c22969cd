/*
 * Unwraps the users listed under "status". getUsers replaces a missing list with a new empty
 * ArrayList, so its result is never null.
 */
package com.dorvovex.internetbox.http.responses;

import com.dorvovex.internetbox.model.PCBUser;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of UserManagement:getUsers: {"status": [users]}.
 */
public class GetUsersResponse {

    @SerializedName("status")
    private List<PCBUser> users;

    public List<PCBUser> getUsers() {
        return users != null ? users : new ArrayList<>();
    }
}
