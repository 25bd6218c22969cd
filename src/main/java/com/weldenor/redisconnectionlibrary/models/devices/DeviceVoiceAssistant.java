/*
 * Models a voice assistant that keeps an extra identifier next to the base device data. The map
 * constructor reads the remote name and identifier from meta:remoteName and meta:identifier,
 * skipping empty values, and later meta:identifier updates replace the field through
 * handleValueChange. deleteDevice removes the device's Redis keys with a script, and
 * hasRemoteControl compares the model with one fixed model string.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import com.weldenor.commonutilityandroid.utils.StringUtils;
import com.weldenor.redisconnectionlibrary.redis.interfaces.RedisInterface;

import java.util.Map;
import java.util.Objects;

public class DeviceVoiceAssistant extends Device {

    private static final String MODEL_WITH_REMOTE_CONTROL = "IP1400";

    private String identifier;

    public DeviceVoiceAssistant(String deviceId, Map<String, String> data) {
        super(deviceId);
        deviceType = DeviceType.VOICE_ASSISTANT;
        String remoteName = data.get("meta:remoteName");
        if (!StringUtils.isNullOrEmpty(remoteName)) {
            setRemoteName(remoteName);
        }
        String identifier = data.get("meta:identifier");
        if (!StringUtils.isNullOrEmpty(identifier)) {
            setIdentifier(identifier);
        }
    }

    public DeviceVoiceAssistant(DeviceVoiceAssistant original) {
        super(original);
        identifier = original.identifier;
    }

    @Override
    public Device clone() {
        return new DeviceVoiceAssistant(this);
    }

    /**
     * Builds an EVAL script that lists every key matching device:<id>:*, deletes each one and
     * returns entries of the form key=result, with the id inserted at %s by String.format. Nothing
     * happens when no Redis interface is available.
     */
    public void deleteDevice() {
        RedisInterface redisInterface = getRedis();
        if (redisInterface != null) {
            final String getDeviceDataWithPrefix = "EVAL/local ret={} local i=1 local keys=redis.call('keys','device:%s:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('del',v) i=i-(-1) end return ret/0";
            final String parsedCommand = String.format(getDeviceDataWithPrefix, id);
            redisInterface.executeScript(parsedCommand);
        }
    }

    public boolean hasRemoteControl() {
        return MODEL_WITH_REMOTE_CONTROL.equals(model);
    }

    @Override
    protected boolean handleValueChange(String key, String newValue) {
        if (!super.handleValueChange(key, newValue)) {
            switch (key) {
                case "meta:identifier":
                    identifier = newValue;
                    break;
                default:
                    return false;
            }
        }
        return true;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceVoiceAssistant)) return false;
        if (!super.equals(o)) return false;
        DeviceVoiceAssistant that = (DeviceVoiceAssistant) o;
        return Objects.equals(identifier, that.identifier);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (identifier != null ? identifier.hashCode() : 0);
        return result;
    }
}
