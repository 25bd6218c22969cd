/*
 * Static helper around Adobe Target for one fixed location. loadTarget requests the content and
 * hands the parsed offer to the one registered callback. loadTargetClick reports a click on that
 * same location. The callback is held statically, so setting a new one replaces the old one, and
 * setting null stops delivery.
 */
package com.dorvovex.internetbox.analytics;

import com.adobe.marketing.mobile.Target;
import com.adobe.marketing.mobile.TargetRequest;
import com.weldenor.commonutilityandroid.log.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;

/**
 * Loads the live tab's Adobe Target offer (an image and the link it opens) and reports the click on
 * it. The offer's content is a JSON object with imageUrl, imageUrlWithMaxHeight and linkUrl; no
 * content, as when no offer stands for the location, calls nobody back.
 */
public class AnalyticsTarget {
    private static final String TARGET_LOCATION = "internetbox-live-target";

    private static AnalyticsTargetCallback analyticsTargetCallback;

    public interface AnalyticsTargetCallback {
        void onAnalyticsTargetUpdate(ReturnTarget returnTarget);
    }

    public static class ReturnTarget {
        private final String imageUrl;
        private final String imageUrlWithMaxHeight;
        private final String linkUrl;

        ReturnTarget(String imageUrl, String imageUrlWithMaxHeight, String linkUrl) {
            this.imageUrl = imageUrl;
            this.imageUrlWithMaxHeight = imageUrlWithMaxHeight;
            this.linkUrl = linkUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getImageUrlWithMaxHeight() {
            return imageUrlWithMaxHeight;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }

    public static void setAnalyticsTargetCallback(AnalyticsTargetCallback callback) {
        analyticsTargetCallback = callback;
    }

    public static void loadTarget() {
        TargetRequest request = new TargetRequest(TARGET_LOCATION, null, null, content -> {
            // The callback is read once into a local, so a setter call during the response cannot
            // turn it null between the check and the call.
            AnalyticsTargetCallback callback = analyticsTargetCallback;
            ReturnTarget returnTarget = parse(content);
            // Nothing is delivered when parsing gives no result, so the callback never receives a
            // null offer. The offer's fields can still be null.
            if (callback != null && returnTarget != null) {
                callback.onAnalyticsTargetUpdate(returnTarget);
            }
        });
        Target.retrieveLocationContent(Collections.singletonList(request), null);
    }

    public static void loadTargetClick() {
        Target.locationClicked(TARGET_LOCATION, null);
    }

    private static ReturnTarget parse(String content) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(content);
            // Missing keys become null fields rather than errors. Only content that is not a JSON
            // object reaches the catch.
            return new ReturnTarget(json.optString("imageUrl", null), json.optString("imageUrlWithMaxHeight", null),
                    json.optString("linkUrl", null));
        } catch (JSONException e) {
            Log.e(AnalyticsTarget.class, e);
            return null;
        }
    }
}
