/*
 * One entry of a Lua script result: an id, a value and its key path split into namespace parts.
 * Entries sort by id, and the helpers read single path parts or rejoin the path from a given part
 * onward.
 */
package com.weldenor.redisconnectionlibrary.redis.response;

import com.weldenor.commonutilityandroid.utils.StringUtils;

import java.util.Arrays;

public class LUAResponse implements Comparable<LUAResponse> {

    public String id;
    public String value;
    public String[] namespace;

    @Override
    public int compareTo(LUAResponse another) {
        return id.compareTo(another.id);
    }

    public String getPathPart(int index) {
        // An index past the end or a null namespace gives null instead of throwing.
        return this.namespace != null && index < this.namespace.length ? this.namespace[index] : null;
    }

    public boolean comparePathPart(int index, String value) {
        String pathPart = getPathPart(index);
        return pathPart != null && pathPart.equals(value);
    }

    public String getJoinedPath(int initialIndex) {
        // Unlike getPathPart, this requires a non-null namespace; a start index at or past the end
        // gives an empty string.
        return initialIndex < namespace.length ? StringUtils.join(Arrays.asList(namespace), ":", initialIndex, namespace.length) : "";
    }

}
