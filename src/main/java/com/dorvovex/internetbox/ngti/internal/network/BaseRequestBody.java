/*
 * Gives subclasses one shared static Gson and a helper that trims JSON text before parsing it into
 * a Map.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.Gson;

import java.util.Map;

public abstract class BaseRequestBody {
    protected static final Gson gson = new Gson();

    protected Map<?, ?> fromJson(final String json) {
        return gson.fromJson(json.trim(), Map.class);
    }
}
