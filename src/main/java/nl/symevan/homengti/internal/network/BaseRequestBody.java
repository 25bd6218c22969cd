/*
 * Gives request-body subclasses one shared Gson instance and a helper that trims a JSON string and
 * parses it into an untyped Map.
 */
package nl.symevan.homengti.internal.network;

import com.google.gson.Gson;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public abstract class BaseRequestBody {
    protected static final Gson gson = new Gson();

    protected Map<?, ?> fromJson(@NotNull String json) {
        return gson.fromJson(json.trim(), Map.class);
    }
}
