package com.appsflyer.adobeextension;

public final class R {
    private R() { }

    public static final class xml {
        public static final int appsflyer_backup_rules = 2132148224;

        private xml() { }
    }
}
