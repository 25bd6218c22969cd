/*
 * Holds the settings for one screen's header and footer: a title, optional left and right header
 * buttons, OK and cancel footer buttons with their listeners, drawable and colour resources,
 * action strings and an optional footer background colour. Instances are made only through the
 * nested Builder. The Builder starts with primary and secondary button styles, collects optional
 * values through chained setters, and passes them all to the private constructor in build().
 * Fields are package-private, so code in the same package reads them directly. hasFooterBackground
 * tells that code whether a footer colour was chosen.
 */
package nl.symevan.homengti.internal;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import nl.symevan.homengti.R;

public class HeaderFooter {

    final String title;
    final String leftButtonTitle;
    final String rightButtonTitle;
    final String okButtonTitle;
    final String cancelButtonTitle;
    final View.OnClickListener okClickListener;
    final View.OnClickListener cancelClickListener;
    final View.OnClickListener leftClickListener;
    final View.OnClickListener rightClickListener;
    /**
     * Drawable resource id for the OK button's background. The Builder defaults it to the primary
     * button selector, so it is zero only if a caller sets zero.
     */
    @DrawableRes
    final int okButtonBackgroundSelector;
    @DrawableRes
    final int cancelButtonBackgroundSelector;
    /**
     * Colour resource id, not a colour value, for the OK button text. It defaults through the
     * Builder to the primary text selector; the cancel counterpart defaults to the secondary
     * selector.
     */
    @ColorRes
    final int okButtonTextColorRes;
    @ColorRes
    final int cancelButtonTextColorRes;

    /**
     * Each action string sits next to its button's listener and is null unless the matching
     * Builder setter was called.
     */
    final String okAction;
    final String cancelAction;
    final String leftAction;
    final String rightAction;

    /**
     * Sentinel for "no footer background". It is the Builder's starting value and the only value
     * hasFooterBackground treats as absent, so passing this exact number to setFooterBackground
     * also reads as no background.
     */
    private static final int NO_COLOR = 0xCAFECAFE;
    /**
     * Unlike the other fields, this one is public and not final, so it can be changed after
     * build(). It holds a colour value, not a resource id.
     */
    public int footerBackground;

    /**
     * Private, so the Builder is the only way to create an instance. Arguments are stored as
     * given, without null checks.
     */
    private HeaderFooter(String title,
                         String leftButtonTitle,
                         String rightButtonTitle,
                         String okButtonTitle,
                         String cancelButtonTitle,
                         @DrawableRes int okButtonBackgroundSelector,
                         @DrawableRes int cancelButtonBackgroundSelector,
                         @ColorRes int okButtonTextColorRes,
                         @ColorRes int cancelButtonTextColorRes,
                         final View.OnClickListener okClickListener,
                         final View.OnClickListener cancelClickListener,
                         final View.OnClickListener leftClickListener,
                         final View.OnClickListener rightClickListener,
                         String okAction,
                         String cancelAction,
                         String leftAction,
                         String rightAction,
                         int footerBackground) {
        this.title = title;
        this.leftButtonTitle = leftButtonTitle;
        this.rightButtonTitle = rightButtonTitle;
        this.okButtonTitle = okButtonTitle;
        this.cancelButtonTitle = cancelButtonTitle;
        this.okClickListener = okClickListener;
        this.cancelClickListener = cancelClickListener;
        this.leftClickListener = leftClickListener;
        this.rightClickListener = rightClickListener;
        this.okButtonBackgroundSelector = okButtonBackgroundSelector;
        this.cancelButtonBackgroundSelector = cancelButtonBackgroundSelector;
        this.okButtonTextColorRes = okButtonTextColorRes;
        this.cancelButtonTextColorRes = cancelButtonTextColorRes;
        this.okAction = okAction;
        this.cancelAction = cancelAction;
        this.leftAction = leftAction;
        this.rightAction = rightAction;
        this.footerBackground = footerBackground;
    }

    /**
     * Returns false only while footerBackground still equals the sentinel. For example, an
     * instance built without setFooterBackground returns false, and one built with
     * setFooterBackground(0xFF000000) returns true.
     */
    public boolean hasFooterBackground() {
        return this.footerBackground != NO_COLOR;
    }

    /**
     * Every setter returns this so calls can be chained, and a later call to the same setter
     * overwrites the earlier value.
     */
    public static class Builder {
        @DrawableRes
        private int okButtonBackgroundSelector = R.drawable.button_primary_background_selector;
        @DrawableRes
        private int cancelButtonBackgroundSelector = R.drawable.button_secondary_background_selector;
        @ColorRes
        private int okButtonTextColorRes = R.color.button_primary_text_selector;
        @ColorRes
        private int cancelButtonTextColorRes = R.color.button_secondary_text_selector;
        /**
         * The title is the only value required up front and is fixed when the Builder is created.
         * All other strings and listeners stay null until set.
         */
        private final String title;
        private String leftButtonTitle;
        private String rightButtonTitle;
        private String okButtonTitle;
        private String cancelButtonTitle;
        private View.OnClickListener okClickListener;
        private View.OnClickListener cancelClickListener;
        private View.OnClickListener leftClickListener;
        private View.OnClickListener rightClickListener;
        private String okAction;
        private String cancelAction;
        private String leftAction;
        private String rightAction;
        /**
         * Starts at the sentinel so an unset background can be detected after build().
         */
        private int footerBackground = NO_COLOR;

        public Builder(String title) {
            this.title = title;
        }

        public Builder setLeftButtonTitle(String leftButtonTitle) {
            this.leftButtonTitle = leftButtonTitle;
            return this;
        }

        public Builder setRightButtonTitle(String rightButtonTitle) {
            this.rightButtonTitle = rightButtonTitle;
            return this;
        }

        public Builder setOkButtonTitle(String okButtonTitle) {
            this.okButtonTitle = okButtonTitle;
            return this;
        }

        public Builder setOkButtonBackgroundSelector(@DrawableRes int res) {
            this.okButtonBackgroundSelector = res;
            return this;
        }

        public Builder setCancelButtonBackgroundSelector(@DrawableRes int res) {
            this.cancelButtonBackgroundSelector = res;
            return this;
        }

        public Builder setOkButtonTextColorRes(@ColorRes int res) {
            this.okButtonTextColorRes = res;
            return this;
        }

        public Builder setCancelButtonTextColorRes(@ColorRes int res) {
            this.cancelButtonTextColorRes = res;
            return this;
        }

        public Builder setCancelButtonTitle(String cancelButtonTitle) {
            this.cancelButtonTitle = cancelButtonTitle;
            return this;
        }

        public Builder setOkClickListener(View.OnClickListener okClickListener) {
            this.okClickListener = okClickListener;
            return this;
        }

        public Builder setOkAction(String okAction) {
            this.okAction = okAction;
            return this;
        }

        public Builder setCancelClickListener(View.OnClickListener cancelClickListener) {
            this.cancelClickListener = cancelClickListener;
            return this;
        }

        public Builder setCancelAction(String cancelAction) {
            this.cancelAction = cancelAction;
            return this;
        }

        public Builder setLeftClickListener(View.OnClickListener leftClickListener) {
            this.leftClickListener = leftClickListener;
            return this;
        }

        public Builder setLeftAction(String leftAction) {
            this.leftAction = leftAction;
            return this;
        }

        public Builder setRightClickListener(View.OnClickListener rightClickListener) {
            this.rightClickListener = rightClickListener;
            return this;
        }

        public Builder setRightAction(String rightAction) {
            this.rightAction = rightAction;
            return this;
        }

        /**
         * Takes a resolved colour value, not a colour resource id, unlike the text colour setters.
         */
        public Builder setFooterBackground(@ColorInt int color) {
            this.footerBackground = color;
            return this;
        }

        /**
         * Copies the current values into a new HeaderFooter. The Builder can be reused, and each
         * call yields a separate instance reflecting the values set so far.
         */
        public HeaderFooter build() {
            return new HeaderFooter(title,
                    leftButtonTitle,
                    rightButtonTitle,
                    okButtonTitle,
                    cancelButtonTitle,
                    okButtonBackgroundSelector,
                    cancelButtonBackgroundSelector,
                    okButtonTextColorRes,
                    cancelButtonTextColorRes,
                    okClickListener,
                    cancelClickListener,
                    leftClickListener,
                    rightClickListener,
                    okAction,
                    cancelAction,
                    leftAction,
                    rightAction,
                    footerBackground);
        }
    }
}
