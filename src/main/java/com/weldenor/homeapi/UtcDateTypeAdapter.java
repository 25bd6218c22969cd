/*
 * Gson adapter for Date. write formats with ISO8601Utils in UTC, with milliseconds (the true
 * flag), and writes a JSON null for a null date. read also returns null on a JSON null. Otherwise
 * it parses the text from its start and turns a ParseException into Gson's JsonParseException.
 */
package com.weldenor.homeapi;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;
import java.util.TimeZone;

/**
 * Reads and writes dates as ISO 8601 text in UTC, e.g. "2020-05-04T10:15:30.000Z".
 */
public final class UtcDateTypeAdapter extends TypeAdapter<Date> {
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    @Override
    public void write(JsonWriter out, Date date) throws IOException {
        if (date == null) {
            out.nullValue();
        } else {
            out.value(ISO8601Utils.format(date, true, UTC));
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        // The null token has to be consumed with nextNull; nextString would throw on it.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String date = in.nextString();
        try {
            return ISO8601Utils.parse(date, new ParsePosition(0));
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }
    }
}
