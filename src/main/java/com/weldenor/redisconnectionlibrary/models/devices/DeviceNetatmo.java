/*
 * Holds the latest readings of one sensor-station device (temperature, humidity, noise, CO2, air
 * pressure and last update time) and turns them into display text and impact ratings. Readings
 * arrive as strings, either all at once through the constructor or one path at a time through
 * handleValueChange, which lets the superclass try each path first. The inherited model string,
 * matched against the StationType names, decides which sensors get a rating, which action
 * conditions are offered and which default sensor list getSensors falls back to. User thresholds
 * are kept as a JSON object in the inherited attrvalues string: the getters parse it on every
 * call, and the setters send a merged copy back through a Redis script.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityjava.utils.EnumUtils;
import com.weldenor.commonutilityjava.utils.NumberUtils;
import com.weldenor.redisconnectionlibrary.redis.interfaces.RedisInterface;
import com.weldenor.redisconnectionlibrary.utils.BaseDeviceUtils;
import com.weldenor.redisconnectionlibrary.utils.RedisUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The measurement fields are boxed so that null can mean no reading yet, and every method below
 * checks for null before using one.
 */
public class DeviceNetatmo extends Device {
    private Double temperature;
    private Double humidity;
    private Double noise;
    private Double co2;
    private Double airPressure;
    /**
     * Filled from the "state:time_utc" path as a long, and compared in equals and hashCode like
     * the other readings.
     */
    private Long lastUpdate;
    private String parentAddressApi;

    /**
     * Each constant carries the model string the device reports; isIndoor, isAdditional, isOutdoor
     * and isModelSupported all compare against these strings rather than against the enum itself.
     */
    public enum StationType {
        BASE("NAMain"),
        ADDITIONAL("NAModule4"),
        OUTDOOR("NAModule1");

        private String name;

        StationType(String name) {
            this.name = name;
        }

        /**
         * Linear search over the three constants. A null or unknown name matches nothing and
         * returns null, which callers treat as an unsupported model.
         */
        static StationType getType(String name) {
            for (StationType type : StationType.values()) {
                if (type.getName().equals(name)) {
                    return type;
                }
            }
            return null;
        }

        public String getName() {
            return name;
        }
    }

    public enum Sensor {
        CO2,
        NOISE,
        HUMIDITY,
        TEMPERATURE,
        PRESSURE
    }

    public enum SensorImpact {
        POSITIVE,
        MODERATE,
        NEGATIVE
    }

    public enum SensorDescription {
        LOW,
        MEDIUM,
        HIGH,
        LOUD,
        HARMFUL,
        GOOD,
        TOO_HIGH,
        TOO_LOW
    }

    /**
     * Inner (non-static) class, so each instance is tied to an enclosing DeviceNetatmo. The impact
     * is fixed at construction, while the description can still be replaced through its setter.
     */
    public class SensorState {
        private SensorImpact impact;
        private SensorDescription description;

        public SensorState(SensorImpact impact, SensorDescription description) {
            this.impact = impact;
            this.description = description;
        }

        public SensorImpact getImpact() {
            return impact;
        }

        public SensorDescription getDescription() {
            return description;
        }

        public void setDescription(SensorDescription description) {
            this.description = description;
        }
    }

    /**
     * Boundaries used by getSensorState. The EMPTY thresholds mark readings below 1 as no data, so
     * those produce no state at all.
     */
    private static final int NOISE_EMPTY_STATE_THRESHOLD = 1;
    private static final int NOISE_POSSITIVE_STATE_THRESHOLD = 64;
    private static final int NOISE_MODERATE_STATE_THRESHOLD = 96;

    private static final int CO2_EMPTY_STATE_THRESHOLD = 1;
    private static final int CO2_POSSITIVE_STATE_THRESHOLD = 1000;
    private static final int CO2_MODERATE_STATE_THRESHOLD = 2000;

    private static final int HUMIDITY_POSSITIVE_STATE_THRESHOLD = 30;
    private static final int HUMIDITY_MODERATE_STATE_THRESHOLD = 70;

    /**
     * Fallback sensor lists per station type, used by getSensors only when capabilities holds no
     * usable array. The lists come from Arrays.asList, so they are fixed-size and shared by every
     * caller.
     */
    private static final Map<StationType, List<Sensor>> defaultSensors = new HashMap<>();
    static {
        defaultSensors.put(StationType.BASE, Arrays.asList(Sensor.TEMPERATURE, Sensor.CO2, Sensor.HUMIDITY, Sensor.NOISE, Sensor.PRESSURE));
        defaultSensors.put(StationType.ADDITIONAL, Arrays.asList(Sensor.TEMPERATURE, Sensor.CO2, Sensor.HUMIDITY));
        defaultSensors.put(StationType.OUTDOOR, Arrays.asList(Sensor.TEMPERATURE, Sensor.HUMIDITY));
    }

    /**
     * A null argument leaves that reading null, and each non-null string is handed to the
     * NumberUtils parsers. parentAddressApi goes through the same RedisUtils helper that
     * handleValueChange uses, so both paths store it the same way.
     */
    public DeviceNetatmo(String id, String temperature, String humidity, String noise, String co2, String airPressure, String lastUpdate, String parentAddressApi) {
        super(id);
        this.deviceType = DeviceType.NETATMO;

        if(temperature != null) {
            this.temperature = NumberUtils.safeParseDouble(temperature);
        }
        if(humidity != null) {
            this.humidity = NumberUtils.safeParseDouble(humidity);
        }
        if(noise != null) {
            this.noise = NumberUtils.safeParseDouble(noise);
        }
        if(co2 != null) {
            this.co2 = NumberUtils.safeParseDouble(co2);
        }
        if(airPressure != null) {
            this.airPressure = NumberUtils.safeParseDouble(airPressure);
        }
        if (lastUpdate != null) {
            this.lastUpdate = NumberUtils.safeParseLong(lastUpdate);
        }
        this.parentAddressApi = RedisUtils.getNotEmptyValueOrNull(parentAddressApi);
    }

    /**
     * Only forwards to the superclass copy constructor and copies no fields of its own here; clone
     * relies on this constructor.
     */
    public DeviceNetatmo(DeviceNetatmo ref) {
        super(ref);
    }

    @Override
    public Device clone() {
        return new DeviceNetatmo(this);
    }

    @Override
    protected void copyData(Device source) {
        super.copyData(source);
        // The cast assumes the source is a DeviceNetatmo; any other Device subtype throws
        // ClassCastException. Sharing the Double, Long and String references is enough because
        // those types are immutable.
        DeviceNetatmo ref = (DeviceNetatmo)source;
        temperature = ref.temperature;
        humidity = ref.humidity;
        noise = ref.noise;
        co2 = ref.co2;
        airPressure = ref.airPressure;
        lastUpdate = ref.lastUpdate;
        parentAddressApi = ref.parentAddressApi;
    }

    @Override
    protected boolean handleValueChange(String path, String value) {
        // The superclass handles the path first, and this switch is reached only when it declines.
        // The method returns true if either level stored the value. For example, "state:co2" with
        // "850" sets co2 to the parsed value, while an unknown path returns false.
        if (! super.handleValueChange(path, value)) {
            switch (path) {
                case "state:temperature": temperature  = NumberUtils.safeParseDouble(value); break;
                case "state:humidity":    humidity     = NumberUtils.safeParseDouble(value); break;
                case "state:noise":       noise        = NumberUtils.safeParseDouble(value); break;
                case "state:co2":         co2          = NumberUtils.safeParseDouble(value); break;
                case "state:pressure":    airPressure  = NumberUtils.safeParseDouble(value); break;
                case "state:time_utc":    lastUpdate   = NumberUtils.safeParseLong(value);   break;
                case "meta:parentaddr_api": parentAddressApi = RedisUtils.getNotEmptyValueOrNull(value); break;
                default: return false;
            }
        }
        return true;
    }

    /**
     * Compares the inherited model field with the enum's model string; a null model gives false in
     * all three checks.
     */
    public boolean isAdditional() {
        return StationType.ADDITIONAL.getName().equals(model);
    }

    public boolean isOutdoor() {
        return StationType.OUTDOOR.getName().equals(model);
    }

    public boolean isIndoor() {
        return StationType.BASE.getName().equals(model);
    }

    /**
     * Static check on a raw model string, true only for the three StationType names.
     */
    public static boolean isModelSupported(String model) {
        return StationType.getType(model) != null;
    }

    public String getSensorValueText(Sensor sensor) {
        return getSensorValueText(sensor, false);
    }

    /**
     * Only temperature depends on forWidget, which rounds it to a whole number first (21.6 becomes
     * 22.0). The other four readings are always rounded to an int before formatting, for example
     * 412.5 ppm CO2 becomes 413.
     */
    public String getSensorValueText(Sensor sensor, boolean forWidget) {
        String value = null;
        switch (sensor) {
            case TEMPERATURE:
                if (this.temperature != null) {
                    double temperature = forWidget ? Math.round(this.temperature) : this.temperature;
                    value = BaseDeviceUtils.getFormattedTemperature(temperature);
                }
                break;

            case PRESSURE:
                if (this.airPressure != null) {
                    // Math.round(double) returns a long, so the cast to int keeps the rounded
                    // value as long as it fits in an int.
                    value = BaseDeviceUtils.getFormattedPressureValue((int)Math.round(this.airPressure));
                }
                break;

            case CO2:
                if (this.co2 != null) {
                    value = BaseDeviceUtils.getFormattedCO2Value((int)Math.round(this.co2));
                }
                break;

            case NOISE:
                if (this.noise != null) {
                    value = BaseDeviceUtils.getFormattedNoiseValue((int)Math.round(this.noise));
                }
                break;

            case HUMIDITY:
                if (this.humidity != null) {
                    value = BaseDeviceUtils.getFormattedPercentValue((int)Math.round(this.humidity));
                }
                break;
        }

        // A missing reading or an unmatched sensor yields an empty string rather than null, so
        // callers can show the result directly.
        return value != null ? value : "";
    }

    public SensorState getSensorState(Sensor sensor) {
        SensorState sensorState = null;

        // Ratings exist only for BASE and ADDITIONAL models. Outdoor or unknown models, a null
        // sensor, and the TEMPERATURE and PRESSURE sensors (which have no case) all return null.
        if (sensor != null && (isIndoor() || isAdditional())) {
            switch (sensor) {
                case CO2:
                    // CO2 bands: below 1 gives no state, 1 to 999 gives POSITIVE/LOW, 1000 to 2000
                    // gives MODERATE/MEDIUM, and above 2000 gives NEGATIVE/HIGH. The upper bound
                    // is inclusive, so exactly 2000 still counts as moderate.
                    if (this.co2 != null && !(this.co2 < CO2_EMPTY_STATE_THRESHOLD)) {
                        if (this.co2 < CO2_POSSITIVE_STATE_THRESHOLD) {
                            sensorState = new SensorState(SensorImpact.POSITIVE, SensorDescription.LOW);
                        } else if (this.co2 <= CO2_MODERATE_STATE_THRESHOLD) {
                            sensorState = new SensorState(SensorImpact.MODERATE, SensorDescription.MEDIUM);
                        } else {
                            sensorState = new SensorState(SensorImpact.NEGATIVE, SensorDescription.HIGH);
                        }
                    }
                    break;

                case NOISE:
                    // Noise bands, with the inclusive bound at the low end: 64 counts as
                    // POSITIVE/LOW, 65 up to just under 96 counts as MODERATE/LOUD, and 96 or more
                    // counts as NEGATIVE/HARMFUL.
                    if (this.noise != null && !(this.noise < NOISE_EMPTY_STATE_THRESHOLD)) {
                        if (this.noise <= NOISE_POSSITIVE_STATE_THRESHOLD) {
                            sensorState = new SensorState(SensorImpact.POSITIVE, SensorDescription.LOW);
                        } else if (this.noise < NOISE_MODERATE_STATE_THRESHOLD) {
                            sensorState = new SensorState(SensorImpact.MODERATE, SensorDescription.LOUD);
                        } else {
                            sensorState = new SensorState(SensorImpact.NEGATIVE, SensorDescription.HARMFUL);
                        }
                    }
                    break;

                case HUMIDITY:
                    // Humidity has no empty threshold, so even 0 is rated. Below 30 is TOO_LOW, 30
                    // to 70 inclusive is GOOD, and above 70 (for example 70.1) is TOO_HIGH. Both
                    // extremes are rated NEGATIVE.
                    if (this.humidity != null) {
                        if (this.humidity < HUMIDITY_POSSITIVE_STATE_THRESHOLD) {
                            sensorState = new SensorState(SensorImpact.NEGATIVE, SensorDescription.TOO_LOW);
                        } else if (this.humidity <= HUMIDITY_MODERATE_STATE_THRESHOLD) {
                            sensorState = new SensorState(SensorImpact.POSITIVE, SensorDescription.GOOD);
                        } else {
                            sensorState = new SensorState(SensorImpact.NEGATIVE, SensorDescription.TOO_HIGH);
                        }
                    }
                    break;
            }
        }

        return sensorState;
    }

    /**
     * Parses the inherited attrvalues JSON again on every call and returns null when that string
     * is null, when the key is absent, or when parsing fails. Failures are only logged.
     */
    private Integer getAttrValue(String param)
    {
        Integer value = null;
        if (attrvalues != null) {
            try {
                JSONObject jsonObj = new JSONObject(attrvalues);
                if (jsonObj.has(param)) {
                    // getInt throws JSONException when the stored value cannot be read as a
                    // number. The catch below turns that into a logged error and a null result.
                    value = jsonObj.getInt(param);
                }
            } catch (JSONException e) {
                Log.e(this, e);
            }
        }
        return value;
    }

    public Integer getNoiseHigh()
    {
        return getAttrValue("noise_high");
    }

    public Integer getCO2High()
    {
        return getAttrValue("co2_high");
    }

    public Integer getPressureHigh()
    {
        return getAttrValue("pressure_high");
    }

    public Integer getPressureLow()
    {
        return getAttrValue("pressure_low");
    }

    public Integer getTemperatureHigh()
    {
        return getAttrValue("temperature_high");
    }

    public Integer getTemperatureLow()
    {
        return getAttrValue("temperature_low");
    }

    public Integer getHumidityHigh()
    {
        return getAttrValue("humidity_high");
    }

    public Integer getHumidityLow()
    {
        return getAttrValue("humidity_low");
    }

    /**
     * Reads and merges in memory, then writes the whole object back. Nothing happens when getRedis
     * returns null. The local attrvalues field is not changed here, so the getters keep reading
     * the old string until that field is updated elsewhere.
     */
    public void setAttrValues(String param, Integer value)
    {
        RedisInterface redis = getRedis();
        if (redis != null) {
            try {
                JSONObject jsonObj = null;
                if (attrvalues != null) {
                    jsonObj = new JSONObject(attrvalues);
                }
                else {
                    jsonObj = new JSONObject();
                }

                // A null value removes the key instead of storing null. For example, attrvalues
                // {"co2_high":1500} with setNoiseHigh(70) sends an object holding both co2_high
                // 1500 and noise_high 70, and setCO2High(null) then sends one without co2_high.
                if (value != null) {
                    jsonObj.put(param, value);
                }
                else {
                    jsonObj.remove(param);
                }

                // The whole merged JSON text is embedded in the script path after the device id,
                // so the full object replaces the stored attrvalues each time.
                String script = String.format("SET/device:%s:driver:events:attrvalues/%s", id, jsonObj.toString());
                redis.executeScript(script);

            } catch (JSONException e) {
                Log.e(this, e);
            }
        }
    }

    /**
     * Replaces the stored object with values as given, with no merge against the current
     * attrvalues. values must be non-null, because toString is called on it.
     */
    public void setAttrValues(JSONObject values)
    {
        RedisInterface redis = getRedis();

        if (redis != null) {
            String script = String.format("SET/device:%s:driver:events:attrvalues/%s", id, values.toString());
            redis.executeScript(script);
        }
    }

    public void setNoiseHigh(Integer noise)
    {
        setAttrValues("noise_high", noise);
    }

    public void setCO2High(Integer co2)
    {
        setAttrValues("co2_high", co2);
    }

    public void setPressureHigh(Integer pressure)
    {
        setAttrValues("pressure_high", pressure);
    }

    public void setPressureLow(Integer pressure)
    {
        setAttrValues("pressure_low", pressure);
    }

    public void setTemperatureHigh(Integer temperature)
    {
        setAttrValues("temperature_high", temperature);
    }

    public void setTemperatureLow(Integer temperature)
    {
        setAttrValues("temperature_low", temperature);
    }

    public void setHumidityHigh(Integer humidity)
    {
        setAttrValues("humidity_high", humidity);
    }

    public void setHumidityLow(Integer humidity)
    {
        setAttrValues("humidity_low", humidity);
    }

    /**
     * A non-empty capabilities array wins. Its entries are mapped to Sensor constants, and any
     * whose lookup yields null are skipped, so the result may be shorter than the array or even
     * empty.
     */
    public List<Sensor> getSensors() {
        List<Sensor> sensors = new ArrayList<>();
        if (capabilities != null) {
            try {
                JSONArray jArray = new JSONArray(capabilities);
                // An empty array is not returned; it falls through to the model defaults below, as
                // does a parse failure.
                if (jArray.length() > 0) {
                    for (int i=0; i<jArray.length(); i++) {
                        Sensor sensor = EnumUtils.getEnumFromString(Sensor.class, jArray.getString(i));
                        if (sensor != null) {
                            sensors.add(sensor);
                        }
                    }
                    return sensors;
                }
            } catch (JSONException e) {
                Log.e(this, e);
            }
        }

        // An unknown or null model leaves the new empty ArrayList as the result.
        StationType type = StationType.getType(model);
        if (type != null) {
            // This returns the shared fixed-size list from defaultSensors, so callers must not add
            // to it or remove from it.
            sensors = defaultSensors.get(type);
        }

        return sensors;
    }

    @Override
    public boolean isOn() {
        return isOnline;
    }

    @Override
    public boolean supportsActionCondition(String stateOrEventName) {
        // Condition support per model: co2 needs BASE or ADDITIONAL; humidity and temperature need
        // any of the three station types; noise and pressure need BASE only. Any other name, or an
        // unsupported model, gives false.
        boolean isNetatmoStation = isAdditional() || isIndoor() || isOutdoor();

        return
                "co2".equals(stateOrEventName) && (isIndoor() || isAdditional()) ||
                "humidity".equals(stateOrEventName) && isNetatmoStation ||
                "noise".equals(stateOrEventName) && isIndoor() ||
                "temperature".equals(stateOrEventName) && isNetatmoStation ||
                "pressure".equals(stateOrEventName) && isIndoor();
    }

    public Double getTemperature() {
        return temperature;
    }

    public void setTemperature(Double temperature) {
        this.temperature = temperature;
    }

    public Double getHumidity() {
        return humidity;
    }

    public void setHumidity(Double humidity) {
        this.humidity = humidity;
    }

    public Double getNoise() {
        return noise;
    }

    public void setNoise(Double noise) {
        this.noise = noise;
    }

    public Double getCo2() {
        return co2;
    }

    public void setCo2(Double co2) {
        this.co2 = co2;
    }

    public Long getLastUpdate() {
        return lastUpdate;
    }

    public String getParentAddressApi() {
        return parentAddressApi;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceNetatmo)) return false;
        // The superclass comparison runs before the readings are compared, so two devices count as
        // equal only if they match at both levels.
        if (!super.equals(o)) return false;

        DeviceNetatmo that = (DeviceNetatmo) o;

        if (!Objects.equals(temperature, that.temperature)) return false;
        if (!Objects.equals(humidity, that.humidity)) return false;
        if (!Objects.equals(noise, that.noise)) return false;
        if (!Objects.equals(co2, that.co2)) return false;
        if (!Objects.equals(airPressure, that.airPressure)) return false;
        if (!Objects.equals(lastUpdate, that.lastUpdate)) return false;
        return Objects.equals(parentAddressApi, that.parentAddressApi);
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in the same seven fields that equals compares,
        // with 0 for a null field, so objects that are equal also get equal hashes.
        int result = super.hashCode();
        result = 31 * result + (temperature != null ? temperature.hashCode() : 0);
        result = 31 * result + (humidity != null ? humidity.hashCode() : 0);
        result = 31 * result + (noise != null ? noise.hashCode() : 0);
        result = 31 * result + (co2 != null ? co2.hashCode() : 0);
        result = 31 * result + (airPressure != null ? airPressure.hashCode() : 0);
        result = 31 * result + (lastUpdate != null ? lastUpdate.hashCode() : 0);
        result = 31 * result + (parentAddressApi != null ? parentAddressApi.hashCode() : 0);
        return result;
    }

}
