/*
 * Parses JSON bodies of HTTP responses into the library's message types. getJSONFromResponse reads
 * the whole entity as UTF-8 into one JSONObject. parseStatusResponse maps its "event" field
 * through StatusCode to an ErrorMessage or StatusMessage, and parseSimpleResponse maps its
 * "status" field to a SuccessMessage or ErrorMessage. A missing required key raises JSONException,
 * which all three pass to the caller, as they do IOException.
 */
package com.dorvovex.speedtestlibrary.utils;

import com.dorvovex.speedtestlibrary.enums.StatusCode;
import com.dorvovex.speedtestlibrary.interfaces.BaseMessage;
import com.dorvovex.speedtestlibrary.message.ErrorMessage;
import com.dorvovex.speedtestlibrary.message.StatusMessage;
import com.dorvovex.speedtestlibrary.message.SuccessMessage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class HttpUtils {

    public static JSONObject getJSONFromResponse(HttpResponse response) throws IOException, JSONException {
        BufferedReader rd = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            // readLine strips line endings, so each line is re-joined with \n; the finally block
            // closes the reader, and with it the entity stream, even if a read fails.
            while ((line = rd.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } finally {
            rd.close();
        }
        JSONTokener tokener = new JSONTokener(sb.toString());
        // Throws JSONException when the body is not a JSON object, including when it is empty.
        return new JSONObject(tokener);
    }


    public static BaseMessage parseStatusResponse(HttpResponse response) throws JSONException, IOException {
        JSONObject jsonResponse = getJSONFromResponse(response);
        String statusString = jsonResponse.getString("event");
        StatusMessage statusMessage = new StatusMessage();
        StatusCode statusCode = StatusCode.getStatusByName(statusString);
        // Any unrecognised event, not only an explicit error, reaches this branch and then
        // requires error_string.
        if (statusCode == StatusCode.error) {
            String errorString = jsonResponse.getString("error_string");
            return new ErrorMessage(errorString);
        }
        // Returns a blank message whose status code is still null, so callers must test for null
        // rather than idle.
        if (statusCode == StatusCode.idle) {
            return statusMessage;
        }
        // Done events need max and average but not progress or time_remaining.
        if (statusCode == StatusCode.uploadDone || statusCode == StatusCode.downloadDone) {
            statusMessage.setStatusCode(statusCode);
            statusMessage.setMaxSpeed(jsonResponse.getDouble("max"));
            statusMessage.setAvgSpeed(jsonResponse.getDouble("average"));
            return statusMessage;
        }
        statusMessage.setStatusCode(statusCode);
        statusMessage.setProgress(jsonResponse.getInt("progress"));
        statusMessage.setTimeRemaining(jsonResponse.getInt("time_remaining"));
        // preTestDone carries only progress and time remaining; done is handled like a progress
        // event and so requires current_value.
        if (statusCode != StatusCode.preTestDone) {
            if (statusCode == StatusCode.ping) {
                statusMessage.setPing(jsonResponse.getDouble("current_value"));
            } else {
                statusMessage.setCurrentValue(jsonResponse.getDouble("current_value"));
            }
        }
        return statusMessage;
    }

    public static BaseMessage parseSimpleResponse(HttpResponse response) throws IOException, JSONException {
        JSONObject jsonResponse = getJSONFromResponse(response);
        String statusString = jsonResponse.getString("status");
        BaseMessage baseMessage;
        // Any status other than exactly SUCCESS is an error and must carry error_string; absent
        // durations default to 5000.
        if (statusString.equals("SUCCESS")) {
            baseMessage = new SuccessMessage();
            ((SuccessMessage) baseMessage).setDownloadDuration(jsonResponse.optInt("downloadDuration", 5000));
            ((SuccessMessage) baseMessage).setUploadDuration(jsonResponse.optInt("uploadDuration", 5000));
        } else {
            String errorString = jsonResponse.getString("error_string");
            baseMessage = new ErrorMessage(errorString);
        }
        return baseMessage;
    }
}
