/*
 * Drives the QBee camera's settings end to end. It opens the Entrance camera's control screen,
 * taps Settings and agrees to the terms dialog. It then picks one option in each of two radio
 * groups and taps Done. Finally it waits until the engine's Redis keys for device 205-1 hold the
 * picked values.
 */
package com.dorvovex.internetbox.activities.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.RadioButton;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.DeviceSettingsActivity;
import com.dorvovex.internetbox.activities.SmartHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The QBee camera's settings: the motion sensitivity and the recording picked show as picked, and Done
 * sends them to the engine, which keeps them as the camera's states.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class QBeeCameraSettingsTest {

    /**
     * One SmartHome per test instance; its follow waits and its redis reads serve every step
     * below.
     */
    private final SmartHome home = new SmartHome();

    @Test
    public void theSensitivityAndRecordingPickedAreSentToTheEngine() throws Exception {
        Activity control = home.openDevice(Cameras.signedIn(home), "Entrance camera");
        String settingsButton = control.getString(R.string.Settings);
        // Waits until the control screen's window shows the Settings label; find would return null
        // before that, and the click would throw.
        home.follow(s -> SmartHome.find(s.getWindow().getDecorView(), settingsButton) != null);
        SmartHome.find(control.getWindow().getDecorView(), settingsButton).performClick();
        // The class and the inflated radio button are matched together, so the activity returned
        // already holds the views used below.
        Activity settings = home.follow(s -> s instanceof DeviceSettingsActivity && s.findViewById(R.id.motion_setting_2_option_1) != null);
        // the camera service's terms, agreed to
        home.follow(s -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The terms dialog is agreed to before any option is picked.
        Dialog terms = ShadowDialog.getLatestDialog();
        SmartHome.find(terms.getWindow().getDecorView(), settings.getString(R.string.Agree)).performClick();

        // The two buttons come from different settings (option 1 of setting 2, option 2 of setting
        // 1), so both can be checked at once as the assert requires.
        RadioButton low = settings.findViewById(R.id.motion_setting_2_option_1), video = settings.findViewById(R.id.motion_setting_1_option_2);
        low.performClick();
        video.performClick();
        assertTrue(low.isChecked() && video.isChecked());
        SmartHome.find(settings.getWindow().getDecorView(), settings.getString(R.string.Done)).performClick();
        // Both keys are awaited in one condition, so neither is read before the other is written;
        // "65" is the sensitivity string this test expects after picking the low option.
        home.follow(s -> "65".equals(SmartHome.redis("get", "device:205-1:state:motion_detection_sens"))
                && "on".equals(SmartHome.redis("get", "device:205-1:state:record_video")));
        assertEquals("on", SmartHome.redis("get", "device:205-1:state:record_video"));
    }
}
