/*
 * Camera settings whose motion sensitivity is stored as a raw device value and shown to the UI as
 * a level index, converted through a pair of switches.
 */
package com.dorvovex.internetbox.model;

import java.io.Serializable;

/**
 * Represents currently set camera properties
 */
public class CameraConfig implements Serializable {
    private static final String TAG = "CameraConfig";

    private int motion_detection_objs;
    private int motion_detection_sens; // 65=Low 80=Medium 88=High
    private String privacy; //mute privacy

    public CameraConfig(int motion_detection_objs, int motion_detection_sens, String privacy) {
        this.motion_detection_objs = motion_detection_objs;
        this.motion_detection_sens = motion_detection_sens;
        this.privacy = privacy;
    }

    public int getSensivityForUi() {
        int sens=0;
        // Any stored value other than the three known ones, such as 70, reads as level 0, the same
        // as Low.
        switch(motion_detection_sens) {
          case 65:  sens=0; break;
          case 80:  sens=1; break;
          case 88:  sens=2; break;
        }
        return sens;
    }

    public void setSensivityForUi(int sensivityForUi) {
       // A level outside 0 to 2 leaves the stored value unchanged.
       switch(sensivityForUi) {
          case 0: motion_detection_sens = 65; break; // Low
          case 1: motion_detection_sens = 80; break; // Medium
          case 2: motion_detection_sens = 88; break; // high
       }
    }

    public boolean isPrivacyOn() {
        // The comparison ignores case, so "on" counts as on, while null or any other text means
        // off.
        return "ON".equalsIgnoreCase(privacy);
    }
}
