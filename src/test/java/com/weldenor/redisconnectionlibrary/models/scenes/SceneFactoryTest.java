/*
 * Checks how scenes are built from Lua replies that each carry a scene id, a namespace of scene,
 * id and field, and one field value. Replies with the same id merge into one scene, and a scene
 * given no name is dropped. A commands field holds a JSON array of actions.
 */
package com.weldenor.redisconnectionlibrary.models.scenes;

import static org.junit.Assert.assertEquals;

import com.weldenor.eventbus.CustomEventBus;
import com.weldenor.redisconnectionlibrary.redis.response.LUAResponse;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SceneFactoryTest {

    /**
     * Builds one reply whose namespace is scene, the id and the field name, with the id also set
     * on the reply itself.
     */
    private static LUAResponse response(String id, String field, String value) {
        LUAResponse response = new LUAResponse();
        response.id = id;
        response.namespace = new String[]{"scene", id, field};
        response.value = value;
        return response;
    }

    @Test
    public void buildsScenesFromFieldsAndDropsScenesWithoutName() {
        List<Scene> scenes = SceneFactory.getScenesFromLUA(Arrays.asList(
                response("3", "name", "Movie night"),
                response("4", "icon", "LAMP"),
                response("3", "icon", "TV")));

        // Scene 4 got only an icon, so it is absent and just scene 3 remains.
        assertEquals(1, scenes.size());
        Scene scene = scenes.get(0);
        assertEquals("3", scene.getId());
        assertEquals("Movie night", scene.getName());
        // The icon value TV comes back lowercased.
        assertEquals("tv", scene.getIcon());
        assertEquals(scene, SceneFactory.findSceneByID(scenes, "3"));
    }

    @Test
    public void keepsAPushActionThatHasNoArgs() {
        // a push action is a device, which registers on the bus that the app starts before it reads scenes
        CustomEventBus.init();
        List<Scene> scenes = SceneFactory.getScenesFromLUA(Arrays.asList(
                response("5", "name", "Away"),
                response("5", "commands", "[{\"target\":\"globalaction\",\"name\":\"push-android\"}]")));

        // The push action has a target and a name but no args, and it still counts as a command.
        assertEquals(1, scenes.get(0).getCommands().size());
    }
}
