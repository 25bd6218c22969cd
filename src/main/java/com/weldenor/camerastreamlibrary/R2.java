package com.weldenor.camerastreamlibrary;

/**
 * Resource identifier constants of the camera stream library, grouped in nested classes by
 * resource type. They are compile-time constants, so ButterKnife annotations can use them.
 */
public final class R2 {

    /**
     * View id constants, one per id that the library binds, numbered in alphabetical order.
     */
    public static final class id {
        public static final int action_listen = 1628;
        public static final int action_privacy = 1629;
        public static final int action_record = 1630;
        public static final int action_settings = 1631;
        public static final int action_siren = 1632;
        public static final int action_snapshot = 1633;
        public static final int action_talk = 1634;
        public static final int bottom_label = 1635;
        public static final int change_size = 1636;
        public static final int disabled_overlay = 1637;
        public static final int flash = 1638;
        public static final int frame_layout = 1639;
        public static final int layout = 1640;
        public static final int layout_to_swipe = 1641;
        public static final int live_label = 1642;
        public static final int lost_connection = 1643;
        public static final int menu_button_more = 1644;
        public static final int menu_button_more_second_part = 1645;
        public static final int menu_image_wrapper = 1646;
        public static final int next_camera = 1647;
        public static final int prev_camera = 1648;
        public static final int progress = 1649;
        public static final int settings_overlay = 1650;
        public static final int switch_to_grid_view = 1651;
        public static final int upgrade_view = 1652;
    }
}
