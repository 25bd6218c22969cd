/*
 * Folds a flat list of LUAResponse entries into RedisApp objects keyed by namespace[2], keeping
 * the order in which ids first appear through a LinkedHashMap. Each entry adds namespace[1] as a
 * device class. When the entry's path from index 3 is "attributes" or "desc", its JSON value is
 * parsed into the app's active flag or into its icon and name.
 */
package com.weldenor.redisconnectionlibrary.models.applications;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.redis.response.LUAResponse;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RedisAppFactory
{
    public static Map<String, RedisApp> getApplicationsFromLUA(List<LUAResponse> elements)
    {
        Map<String, RedisApp> redisAppMap = new LinkedHashMap<>();

        for(LUAResponse response : elements)
        {
            // Each entry needs at least three namespace elements. Entries that share an id merge
            // into one app: two entries with classes "a" and "b" give one app holding both.
            String id = response.namespace[2];
            RedisApp app = redisAppMap.get(id);

            if(app == null)
            {
                app = new RedisApp(id);
                redisAppMap.put(id, app);
            }

            app.getDeviceClasses()
                    .add(response.namespace[1]);

            String joinedPath = response.getJoinedPath(3);

            try
            {
                switch(joinedPath)
                {
                    case "attributes":
                        JSONObject obj = new JSONObject(response.value);
                        // optBoolean gives false when the key is absent, and optString gives an
                        // empty string.
                        app.setActive(obj.optBoolean("active"));
                        break;

                    case "desc":
                        obj = new JSONObject(response.value);
                        app.setIcon(obj.optString("icon"));
                        app.setName(obj.optString("name"));
                        break;
                }
            }
            catch(JSONException e)
            {
                // A bad value is logged and skipped. The app keeps its class and defaults, and the
                // loop goes on.
                Log.e("RedisAppFactory", e);
            }
        }

        return redisAppMap;
    }
}
