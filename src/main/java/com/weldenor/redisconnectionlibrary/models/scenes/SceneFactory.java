/*
 * Builds scenes from a flat list of LUA responses. Each response carries a scene id, and the key
 * from getJoinedPath(2) picks which field of that scene its value fills. Scenes keep first-seen
 * order, any that fail isValid are dropped, and findSceneByID searches the result in a linear
 * scan.
 */
package com.weldenor.redisconnectionlibrary.models.scenes;

import com.weldenor.redisconnectionlibrary.redis.response.LUAResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SceneFactory {
    public static List<Scene> getScenesFromLUA(List<LUAResponse> responses) {
        Map<String, Scene> scenes = new LinkedHashMap<>();
        for (LUAResponse response : responses) {
            Scene scene;
            // Responses for one id can come in any order, so the scene is created on its first
            // response and reused for the later ones.
            if (!scenes.containsKey(response.id))
                scenes.put(response.id, new Scene(response.id));

            scene = scenes.get(response.id);
            // A key not listed here falls through and leaves the scene unchanged.
            switch (response.getJoinedPath(2)) {
                case "name":
                    scene.setName(response.value);
                    break;
                case "commands":
                    scene.commandsFromJSON(response.value);
                    break;
                case "icon":
                    scene.setIcon(response.value.toLowerCase());
                    break;
                case "requiredParserVersion":
                    scene.setRequiredParserVersion(response.value);
                    break;
            }
        }

        // Removing through the iterator avoids ConcurrentModificationException while the map's
        // values are being walked.
        Iterator<Scene> it = scenes.values().iterator();
        while (it.hasNext()) {
            Scene scene = it.next();
            if (!scene.isValid()) {
                it.remove();
            }
        }

        return new ArrayList<>(scenes.values());
    }


    public static Scene findSceneByID(List<Scene> scenes, String sceneID) {
        for (Scene scene : scenes) {
            if (scene == null) continue;
            if (scene.getId().equals(sceneID)) return scene;
        }
        return null;
    }

}
