/*
 * Extends ArrayList so that a top-level JSON array parses straight into it, one element per
 * recommendation, kept in the order the server sent. The class adds no behaviour of its own.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The app server's reception directions for an Internet booster, a bare JSON array:
 * [{"direction": "north", "speed": 42}, ...].
 */
public class InternetBoosterRecommendationsResponse extends ArrayList<InternetBoosterRecommendationsResponse.InternetBoosterRecommendation> {

    public static class InternetBoosterRecommendation {
        @SerializedName("direction")
        private String direction;
        @SerializedName("speed")
        private int speed;
        /**
         * Integer, so a missing "order" stays null, whereas a missing "speed" reads as 0.
         */
        @SerializedName("order")
        private Integer order;

        public String getDirection() {
            return direction;
        }

        public int getSpeed() {
            return speed;
        }

        public Integer getOrder() {
            return order;
        }
    }
}
