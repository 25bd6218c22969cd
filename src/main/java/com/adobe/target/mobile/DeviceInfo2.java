package com.adobe.target.mobile;

/**
 * DeviceInfo contains the device metadata.
 * This cass is only meant to hold the device related info.
 */
class DeviceInfo2 {
    // deviceName is the name of the device
    private String deviceName;
    // deviceId is the identifier of the device
    private String deviceId;
    // model is a human readable representation of the manufacturing model of the device.
    private String modelNumber;
    // vendorName is the name of the manufacturer of the device.
    private String vendorName;
    // brandName is the brand information of the device.
    private String brandName;
    // osVersionName is the human readable name of the OS Version
    private String osVersionName;
    // osVersionNumber is the string representation of the versioning of the Android OS
    private String osVersionNumber;
    // platform represents the platform used. Always android in our case.
    private String platform;
    // apiLevel represents the API level of the device
    private int apiLevel;
    // emulatorConfidence is the number of emulator signals detected on the device.
    private int emulatorConfidence;
    // density represents the screen density of this device in DPI/160
    private float density;

    private DeviceInfo2(final DeviceInfoBuilder builder) {
        deviceName = builder.deviceName;
        deviceId = builder.deviceId;
        modelNumber = builder.modelNumber;
        vendorName = builder.vendorName;
        brandName = builder.brandName;
        osVersionName = builder.osVersionName;
        osVersionNumber = builder.osVersionNumber;
        platform = builder.platform;
        apiLevel = builder.apiLevel;
        emulatorConfidence = builder.emulatorConfidence;
        density = builder.density;
    }

    @Override
    public String toString() {
        // The JSON is built by concatenation with string fields escaped; null fields appear as
        // the text "null" in quotes.
        // Numeric fields are quoted too, so readers get strings.
        return "{"
                + "\"deviceName\":" + "\"" + escape(deviceName) + "\""
                + ",\"deviceId\":" + "\"" + escape(deviceId) + "\""
                + ",\"modelNumber\":" + "\"" + escape(modelNumber) + "\""
                + ",\"vendorName\":" + "\"" + escape(vendorName) + "\""
                + ",\"brandName\":" + "\"" + escape(brandName) + "\""
                + ",\"osVersionName\":" + "\"" + escape(osVersionName) + "\""
                + ",\"osVersionNumber\":" + "\"" + escape(osVersionNumber) + "\""
                + ",\"platform\":" + "\"" + escape(platform) + "\""
                + ",\"apiLevel\":" + "\"" + apiLevel + "\""
                + ",\"emulatorConfidence\":" + "\"" + emulatorConfidence + "\""
                + ",\"density\":" + "\"" + density + "\"" + "}";
    }

    private static String escape(final String value) {
        if (value == null) {
            return "null";
        }
        final StringBuilder sb = new StringBuilder();
        for (final char c : value.toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                final String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int i = hex.length(); i < 4; i++) {
                    sb.append('0');
                }
                sb.append(hex);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Only name, id and model are set by the constructor; every other field stays null or zero
     * unless its setter is called before build.
     */
    static class DeviceInfoBuilder {
        private String deviceName;
        private String deviceId;
        private String modelNumber;
        private String vendorName;
        private String brandName;
        private String osVersionName;
        private String osVersionNumber;
        private String platform;
        private int apiLevel;
        private int emulatorConfidence;
        private float density;

        DeviceInfoBuilder(final String deviceName, final String deviceId,
                          final String modelNumber) {
            this.deviceName = deviceName;
            this.deviceId = deviceId;
            this.modelNumber = modelNumber;
        }

        DeviceInfoBuilder setDensity(final float density) {
            this.density = density;
            return this;
        }

        DeviceInfoBuilder setApiLevel(final int apiLevel) {
            this.apiLevel = apiLevel;
            return this;
        }

        DeviceInfoBuilder setVendorName(final String vendorName) {
            this.vendorName = vendorName;
            return this;
        }

        /**
         * Each call gives a new DeviceInfo2 from the builder's current values; later setter calls
         * do not change an instance already built.
         */
        DeviceInfo2 build() {
            return new DeviceInfo2(this);
        }

        DeviceInfoBuilder setEmulatorConfidence(final int emulatorConfidence) {
            this.emulatorConfidence = emulatorConfidence;
            return this;
        }

        DeviceInfoBuilder setBrandName(final String brandName) {
            this.brandName = brandName;
            return this;
        }

        DeviceInfoBuilder setOsVersionName(final String osVersionName) {
            this.osVersionName = osVersionName;
            return this;
        }

        DeviceInfoBuilder setOsVersionNumber(final String osVersionNumber) {
            this.osVersionNumber = osVersionNumber;
            return this;
        }

        DeviceInfoBuilder setPlatform(final String platform) {
            this.platform = platform;
            return this;
        }
    }
}
