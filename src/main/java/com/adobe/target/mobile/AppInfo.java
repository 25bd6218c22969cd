/*
 * Holds an app's identity values and prints them as a flat JSON object string. The nested Builder
 * takes package name, version code and app name up front. Its chained setters add version name,
 * platform and default accept language. build then copies all six values into a new instance whose
 * fields are never changed afterwards.
 */
package com.adobe.target.mobile;

import androidx.annotation.NonNull;

/**
 * The fields have no getters; toString is the only code that reads them.
 */
@SuppressWarnings("unused")
class AppInfo {
    private String appName;
    private String packageName;
    private String platform;
    private String versionName;
    private String versionCode;
    private String defaultAcceptLanguage;

    private AppInfo(final Builder builder) {
        packageName = builder.packageName;
        versionCode = builder.versionCode;
        appName = builder.appName;
        versionName = builder.versionName;
        platform = builder.platform;
        defaultAcceptLanguage = builder.defaultAcceptLanguage;
    }

    @Override
    public String toString() {
        // Quotes and backslashes in values are escaped; a
        // null field prints as "null" inside quotes.
        final StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"appName\":\"").append(escape(appName)).append("\"");
        sb.append(",\"packageName\":\"").append(escape(packageName)).append("\"");
        sb.append(",\"platform\":\"").append(escape(platform)).append("\"");
        sb.append(",\"versionName\":\"").append(escape(versionName)).append("\"");
        sb.append(",\"versionCode\":\"").append(escape(versionCode)).append("\"");
        sb.append(",\"defaultAcceptLanguage\":\"").append(escape(defaultAcceptLanguage)).append("\"");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Backslashes are doubled before quotes are escaped, so the backslash put in front of a quote
     * is not doubled again: a"b\c becomes a\"b\\c. Null passes through unchanged, and
     * StringBuilder.append then writes the text null.
     */
    private static String escape(final String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    static class Builder {
        private String packageName;
        private String versionCode;
        private String appName;
        private String versionName;
        private String platform;
        private String defaultAcceptLanguage;

        /**
         * Only these three values are required. Fields whose setter is never called stay null and
         * are printed as "null".
         */
        Builder(@NonNull final String packageName, @NonNull final String versionCode, @NonNull final String appName) {
            this.packageName = packageName;
            this.versionCode = versionCode;
            this.appName = appName;
        }

        Builder setVersionName(@NonNull final String versionName) {
            this.versionName = versionName;
            return this;
        }

        AppInfo build() {
            return new AppInfo(this);
        }

        Builder setPlatform(@NonNull final String platform) {
            this.platform = platform;
            return this;
        }

        /**
         * Unlike the other setters this accepts null, which AppInfoProvider passes when no locale
         * is available.
         */
        Builder setDefaultAcceptLanguage(final String acceptLanguage) {
            this.defaultAcceptLanguage = acceptLanguage;
            return this;
        }
    }
}
