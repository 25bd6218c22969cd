/*
 * Groups the fixed string values the editor code exchanges. Each enum constant carries one literal
 * that getValue returns, so callers compare or emit that string instead of the enum name; for
 * example PropertyName.Z_INDEX yields "zIndex". The undoActions set picks out a subset of
 * ActionType2 for membership checks.
 */
package com.adobe.target.mobile;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

class EditorConstants {

    /**
     * Padding sides, each mapped to its camel-case key string.
     */
    enum PaddingType{
        PADDING_BOTTOM("paddingBottom"), PADDING_LEFT("paddingLeft"),
        PADDING_RIGHT("paddingRight"), PADDING_TOP("paddingTop");

        private String value;

        PaddingType(String value){
            this.value = value;
        }

        public String getValue() { return value; }
    }

    /**
     * Property keys whose getValue text differs from the constant name in case and underscores,
     * such as SCREENSHOT giving "screenShot", so the name itself must never be sent in place of
     * the value.
     */
    enum PropertyName{
        IS_CLICKABLE("isClickable"),
        IS_CHECKED("isChecked"),
        IS_IMAGE("isImage"),
        FRAME("frame"),
        VISIBILITY("visibility"),
        ALPHA("alpha"),
        Z_INDEX("zIndex"),
        BACKGROUND_COLOR("backgroundColor"),
        BACKGROUND_RES("backgroundRes"),
        TEXT("text"),
        TEXT_COLOR("textColor"),
        TEXT_SIZE("textSize"),
        TEXT_ALIGNMENT("textAlignment"),
        MAX_LINES("maxLines"),
        HTML_CONTENT("htmlContent"),
        GRAVITY("gravity"),
        ORIENTATION("orientation"),
        ID("id"),
        SELECTOR("selector"),
        CSS_SELECTOR("cssSelector"),
        VIEW("view"),
        RESEND_OFFERS("resendOffers"),
        DEVICE_DENSITY("deviceDensity"),
        METADATA("metadata"),
        SCREENSHOT("screenShot"),
        HEIGHT("height"),
        WIDTH("width"),
        SCREEN_ORIENTATION("screenOrientation"),
        DEVICE_INFO("deviceInfo"),
        WEIGHT_SUM("weightSum"),
        PROPERTY("property"),
        PROPERTIES("properties");

        private String value;

        PropertyName(String value){
            this.value = value;
        }

        public String getValue() { return value; }
    }

    /**
     * Editing operations and their undo counterparts; each UNDO_ constant matches a SET_ constant
     * of the same suffix by name only, as nothing in the enum links the two.
     */
    enum ActionType2 {
        SET_HTML("setHtml"),
        SET_IMAGE_SOURCE("setImageSource"),
        SET_IMAGE_BITMAP("setImageBitmap"),
        SET_IMAGE_DRAWABLE("setImageDrawable"),
        SET_STYLE("setStyle"),
        SET_CONTENT("setContent"),
        SET_ATTRIBUTE("setAttribute"),
        UNDO_SET_HTML("undoSetHtml"),
        UNDO_SET_IMAGE_SOURCE("undoSetImageSource"),
        UNDO_SET_STYLE("undoSetStyle"),
        UNDO_SET_CONTENT("undoSetContent"),
        UNDO_SET_ATTRIBUTE("undoSetAttribute");

        private String value;

        ActionType2(String value){
            this.value = value;
        }

        public String getValue() { return value; }
    }

    /**
     * Ways an image can be supplied, keyed by the strings src, drawable and bitmap.
     */
    enum ImageSourceType{

        SRC("src"),DRAWABLE("drawable"),BITMAP("bitmap");

        private String value;

        ImageSourceType(String value){
            this.value = value;
        }

        public String getValue() { return value; }
    }

    /**
     * Kinds of payload, keyed by the strings actions and json.
     */
    enum PayloadType{
        ACTIONS("actions"),JSON("json");

        private String value;

        PayloadType(String value){
            this.value = value;
        }

        public String getValue() { return value; }
    }

    /**
     * Holds three of the five UNDO_ action types, so contains is true for UNDO_SET_HTML,
     * UNDO_SET_IMAGE_SOURCE and UNDO_SET_STYLE and false for UNDO_SET_CONTENT and
     * UNDO_SET_ATTRIBUTE.
     */
    static final Set<ActionType2> undoActions = new HashSet<ActionType2>(
            Arrays.asList(ActionType2.UNDO_SET_HTML,
                    ActionType2.UNDO_SET_IMAGE_SOURCE, ActionType2.UNDO_SET_STYLE));
}
