/*
 * Mutable model of one application, keyed by id, that implements AutomationInterface. It holds an
 * active flag, name, icon, a set of device classes, a validation status and a required parser
 * version. toJSON writes the display fields and attributesToJSON writes the active flag, matching
 * the "desc" and "attributes" parts that RedisAppFactory reads in. copy() and the copy constructor
 * give the new object its own device-class set, and equals and hashCode both cover the same seven
 * fields.
 */
package com.weldenor.redisconnectionlibrary.models.applications;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationValidationManager;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class RedisApp implements AutomationInterface
{
    /**
     * This field is static and not final, so assigning it changes the value seen everywhere.
     */
    public static String HOLIDAY_MODE_ID = "1";

    protected boolean active;
    protected String name;
    protected String icon;
    protected String id;
    /**
     * The set starts empty rather than null, so callers such as RedisAppFactory can add to
     * getDeviceClasses() without a null check.
     */
    protected Set<String> deviceClasses = new HashSet<>();
    /**
     * Within this class only the copy constructor assigns this field, so it stays null unless
     * copied. While it is null, isInvalidVersion and isBroken both return false.
     */
    private AutomationValidationManager.ValidationStatus validationStatus;
    /**
     * Java serialization skips transient fields, but equals and hashCode still compare this one.
     */
    public transient String requiredParserVersion;

    public RedisApp(String id)
    {
        this.id = id;
    }

    public RedisApp(RedisApp app)
    {
        this(app.id);
        name = app.name;
        icon = app.icon;
        active = app.active;

        // A fresh set is built here, so adding or removing classes on the copy leaves the source
        // untouched.
        deviceClasses = new HashSet<>();
        for(String deviceClass : app.deviceClasses)
        {
            deviceClasses.add(deviceClass);
        }

        validationStatus = app.validationStatus;
        requiredParserVersion = app.requiredParserVersion;
    }

    @Override
    public RedisApp copy()
    {
        // This always builds a plain RedisApp. Because equals checks getClass, a copy of a
        // subclass instance will not equal its source.
        return new RedisApp(this);
    }

    /**
     * In org.json, putting a null value removes the key, so an app with a null name gives JSON
     * without "name".
     */
    public JSONObject toJSON()
    {
        JSONObject jsonObject = new JSONObject();

        try
        {
            jsonObject.put("icon", icon);
            jsonObject.put("name", name);
        }
        catch(JSONException e)
        {
            // The error is only logged, and the caller still gets whatever fields were put before
            // it.
            Log.e(this, e);
        }

        return jsonObject;
    }

    public JSONObject attributesToJSON()
    {
        JSONObject jsonObject = new JSONObject();

        try
        {
            jsonObject.put("active", active);
        }
        catch(JSONException e)
        {
            Log.e(this, e);
        }

        return jsonObject;
    }

    @Override
    public boolean isInvalidVersion()
    {
        // The constant is the receiver, so a null status gives false instead of throwing.
        return AutomationValidationManager.ValidationStatus.INVALID_VERSION.equals(validationStatus);
    }

    @Override
    public boolean isBroken()
    {
        return AutomationValidationManager.ValidationStatus.BROKEN.equals(validationStatus);
    }

    @Override
    public boolean isActive()
    {
        return active;
    }

    @Override
    public void setActive(boolean active)
    {
        this.active = active;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public void setName(String name)
    {
        this.name = name;
    }

    @Override
    public String getIcon()
    {
        return icon;
    }

    @Override
    public void setIcon(String icon)
    {
        this.icon = icon;
    }

    @Override
    public String getRequiredParserVersion()
    {
        return requiredParserVersion;
    }

    @Override
    public void setRequiredParserVersion(String requiredParserVersion)
    {
        this.requiredParserVersion = requiredParserVersion;
    }

    /**
     * This returns the live set, not a copy. Changes made through it alter this app and how it
     * compares in equals.
     */
    public Set<String> getDeviceClasses()
    {
        return deviceClasses;
    }

    public void setDeviceClasses(Set<String> deviceClasses)
    {
        this.deviceClasses = deviceClasses;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    @Override
    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }
        if(o == null || getClass() != o.getClass())
        {
            return false;
        }
        RedisApp redisApp = (RedisApp)o;
        if(active != redisApp.active)
        {
            return false;
        }
        if(!Objects.equals(name, redisApp.name))
        {
            return false;
        }
        if(!Objects.equals(icon, redisApp.icon))
        {
            return false;
        }
        if(!Objects.equals(id, redisApp.id))
        {
            return false;
        }
        if(!Objects.equals(deviceClasses, redisApp.deviceClasses))
        {
            return false;
        }
        if(!Objects.equals(requiredParserVersion, redisApp.requiredParserVersion))
        {
            return false;
        }
        return validationStatus == redisApp.validationStatus;
    }

    @Override
    public int hashCode()
    {
        // Combines the same seven fields as equals with the multiplier 31, with nulls and false
        // counting as 0. Example: an inactive app with every field null hashes to 0.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        result = 31 * result + (active ? 1 : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (deviceClasses != null ? deviceClasses.hashCode() : 0);
        result = 31 * result + (requiredParserVersion != null ? requiredParserVersion.hashCode() : 0);
        result = 31 * result + (validationStatus != null ? validationStatus.hashCode() : 0);
        return result;
    }
}
