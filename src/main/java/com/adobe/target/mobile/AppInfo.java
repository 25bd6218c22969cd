package com.adobe.target.mobile;

import androidx.annotation.NonNull;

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
        // Values are appended without escaping, so a quote in any field yields malformed JSON; a
        // null field prints as "null" inside quotes.
        final StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"appName\":\"").append(appName).append("\"");
        sb.append(",\"packageName\":\"").append(packageName).append("\"");
        sb.append(",\"platform\":\"").append(platform).append("\"");
        sb.append(",\"versionName\":\"").append(versionName).append("\"");
        sb.append(",\"versionCode\":\"").append(versionCode).append("\"");
        sb.append(",\"defaultAcceptLanguage\":\"").append(defaultAcceptLanguage).append("\"");
        sb.append("}");
        return sb.toString();
    }

    static class Builder {
        private String packageName;
        private String versionCode;
        private String appName;
        private String versionName;
        private String platform;
        private String defaultAcceptLanguage;

        /**
         * Package name, version code and app name are required up front; the rest are optional
         * setters and stay null if never set.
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
         * Unlike the other setters this accepts null, since the locale lookup can yield none.
         */
        Builder setDefaultAcceptLanguage(final String acceptLanguage) {
            this.defaultAcceptLanguage = acceptLanguage;
            return this;
        }
    }
}
