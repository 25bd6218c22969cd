package com.dorvovex.internetbox.activities.camera;

import android.app.Activity;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.SmartHome;
import com.dorvovex.internetbox.model.retrofit.Camera;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.homeapi.RetrofitResponseListener;
import com.weldenor.homeapi.responses.BaseResponse;

/**
 * The home's QBee camera (stubs/engine: device 205-1, camera 205) as the camera tests reach it: paired
 * with the box on the Home tab (SmartHome, which paces the display's frames), signed in to the camera
 * account (stubs/qbee: QBEE_USERNAME, QBEE_PASSWORD) and on the Live tab, its stream running.
 */
class Cameras {

    static final int ENTRANCE = 205;

    /** Paired and signed in to the camera account, the camera ready to stream: the main screen. */
    static Activity signedIn(SmartHome home) throws Exception {
        Activity main = home.pairAndOpenHome("Entrance camera");
        IBAppHolder.getQBeeController().login(System.getenv("QBEE_USERNAME"), System.getenv("QBEE_PASSWORD"), new RetrofitResponseListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
            }
        });
        return home.follow(s -> entrance() != null && entrance().isReady());
    }

    /** The Live tab, its camera tile streaming: the progress gone, the tile's menu enabled. */
    static Activity live(SmartHome home, Activity main) throws Exception {
        main.findViewById(R.id.action_favorite).performClick();
        return home.follow(s -> entrance() != null && entrance().isStreaming() && tile(s) != null && tile(s).findViewById(R.id.progress).getVisibility() == View.GONE);
    }

    static Camera entrance() {
        return IBAppHolder.getQBeeController().findCamera(ENTRANCE);
    }

    /** The camera's tile on the Live tab. */
    static View tile(Activity screen) {
        return screen.getWindow().getDecorView().findViewWithTag(String.valueOf(ENTRANCE));
    }
}
