package com.weldenor.commonutilityandroid;

/**
 * Every value in this class is a static final int initialised with a literal, so each one is a
 * compile-time constant. Java copies such constants into any class that reads them, so a class
 * compiled against an older value keeps that value until it is recompiled. Because they are
 * constants, they can also serve as annotation arguments and switch case labels, which a non-final
 * field or a value read at run time cannot. The annotation turns off every compiler warning for
 * this class and everything nested in it.
 */
@SuppressWarnings("all")
public final class R2 {
  /**
   * The entries run in ascending name order, and their values climb by exactly one with each name,
   * from 1485 to 1627. That gives 1627 - 1485 + 1 = 143 distinct values with no gaps and no
   * repeats. A new name placed in the middle would need the values after it shifted to keep the
   * run unbroken. Changing a value only here leaves already compiled callers holding the old
   * number. Two names sharing a number would make them interchangeable wherever the number alone
   * is compared, and switch statements would reject two case labels with the same value.
   */
  public static final class drawable {
    /**
     * This is the lowest value in the block. Any code that checks whether a number falls inside
     * this block has to treat 1485 as the lower bound.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=1485;

    public static final int abc_action_bar_item_background_material=1486;

    public static final int abc_btn_borderless_material=1487;

    public static final int abc_btn_check_material=1488;

    public static final int abc_btn_check_material_anim=1489;

    public static final int abc_btn_check_to_on_mtrl_000=1490;

    public static final int abc_btn_check_to_on_mtrl_015=1491;

    public static final int abc_btn_colored_material=1492;

    public static final int abc_btn_default_mtrl_shape=1493;

    public static final int abc_btn_radio_material=1494;

    public static final int abc_btn_radio_material_anim=1495;

    public static final int abc_btn_radio_to_on_mtrl_000=1496;

    public static final int abc_btn_radio_to_on_mtrl_015=1497;

    public static final int abc_btn_switch_to_on_mtrl_00001=1498;

    public static final int abc_btn_switch_to_on_mtrl_00012=1499;

    public static final int abc_cab_background_internal_bg=1500;

    public static final int abc_cab_background_top_material=1501;

    public static final int abc_cab_background_top_mtrl_alpha=1502;

    public static final int abc_control_background_material=1503;

    public static final int abc_dialog_material_background=1504;

    public static final int abc_edit_text_material=1505;

    public static final int abc_ic_ab_back_material=1506;

    public static final int abc_ic_arrow_drop_right_black_24dp=1507;

    public static final int abc_ic_clear_material=1508;

    public static final int abc_ic_commit_search_api_mtrl_alpha=1509;

    public static final int abc_ic_go_search_api_material=1510;

    public static final int abc_ic_menu_copy_mtrl_am_alpha=1511;

    public static final int abc_ic_menu_cut_mtrl_alpha=1512;

    public static final int abc_ic_menu_overflow_material=1513;

    public static final int abc_ic_menu_paste_mtrl_am_alpha=1514;

    public static final int abc_ic_menu_selectall_mtrl_alpha=1515;

    public static final int abc_ic_menu_share_mtrl_alpha=1516;

    public static final int abc_ic_search_api_material=1517;

    public static final int abc_ic_star_black_16dp=1518;

    public static final int abc_ic_star_black_36dp=1519;

    public static final int abc_ic_star_black_48dp=1520;

    public static final int abc_ic_star_half_black_16dp=1521;

    public static final int abc_ic_star_half_black_36dp=1522;

    public static final int abc_ic_star_half_black_48dp=1523;

    public static final int abc_ic_voice_search_api_material=1524;

    public static final int abc_item_background_holo_dark=1525;

    public static final int abc_item_background_holo_light=1526;

    public static final int abc_list_divider_material=1527;

    public static final int abc_list_divider_mtrl_alpha=1528;

    public static final int abc_list_focused_holo=1529;

    public static final int abc_list_longpressed_holo=1530;

    public static final int abc_list_pressed_holo_dark=1531;

    public static final int abc_list_pressed_holo_light=1532;

    public static final int abc_list_selector_background_transition_holo_dark=1533;

    public static final int abc_list_selector_background_transition_holo_light=1534;

    public static final int abc_list_selector_disabled_holo_dark=1535;

    public static final int abc_list_selector_disabled_holo_light=1536;

    public static final int abc_list_selector_holo_dark=1537;

    public static final int abc_list_selector_holo_light=1538;

    public static final int abc_menu_hardkey_panel_mtrl_mult=1539;

    public static final int abc_popup_background_mtrl_mult=1540;

    public static final int abc_ratingbar_indicator_material=1541;

    public static final int abc_ratingbar_material=1542;

    public static final int abc_ratingbar_small_material=1543;

    public static final int abc_scrubber_control_off_mtrl_alpha=1544;

    public static final int abc_scrubber_control_to_pressed_mtrl_000=1545;

    public static final int abc_scrubber_control_to_pressed_mtrl_005=1546;

    public static final int abc_scrubber_primary_mtrl_alpha=1547;

    public static final int abc_scrubber_track_mtrl_alpha=1548;

    public static final int abc_seekbar_thumb_material=1549;

    public static final int abc_seekbar_tick_mark_material=1550;

    public static final int abc_seekbar_track_material=1551;

    public static final int abc_spinner_mtrl_am_alpha=1552;

    public static final int abc_spinner_textfield_background_material=1553;

    public static final int abc_switch_thumb_material=1554;

    public static final int abc_switch_track_mtrl_alpha=1555;

    public static final int abc_tab_indicator_material=1556;

    public static final int abc_tab_indicator_mtrl_alpha=1557;

    public static final int abc_text_cursor_material=1558;

    public static final int abc_text_select_handle_left_mtrl_dark=1559;

    public static final int abc_text_select_handle_left_mtrl_light=1560;

    public static final int abc_text_select_handle_middle_mtrl_dark=1561;

    public static final int abc_text_select_handle_middle_mtrl_light=1562;

    public static final int abc_text_select_handle_right_mtrl_dark=1563;

    public static final int abc_text_select_handle_right_mtrl_light=1564;

    public static final int abc_textfield_activated_mtrl_alpha=1565;

    public static final int abc_textfield_default_mtrl_alpha=1566;

    public static final int abc_textfield_search_activated_mtrl_alpha=1567;

    public static final int abc_textfield_search_default_mtrl_alpha=1568;

    public static final int abc_textfield_search_material=1569;

    public static final int abc_vector_test=1570;

    public static final int avd_hide_password=1571;

    public static final int avd_show_password=1572;

    public static final int btn_checkbox_checked_mtrl=1573;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=1574;

    public static final int btn_checkbox_unchecked_mtrl=1575;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=1576;

    public static final int btn_radio_off_mtrl=1577;

    public static final int btn_radio_off_to_on_mtrl_animation=1578;

    public static final int btn_radio_on_mtrl=1579;

    public static final int btn_radio_on_to_off_mtrl_animation=1580;

    public static final int button_text_color=1581;

    public static final int design_bottom_navigation_item_background=1582;

    public static final int design_fab_background=1583;

    public static final int design_ic_visibility=1584;

    public static final int design_ic_visibility_off=1585;

    public static final int design_password_eye=1586;

    public static final int design_snackbar_background=1587;

    public static final int ic_calendar_black_24dp=1588;

    public static final int ic_clear_black_24dp=1589;

    public static final int ic_edit_black_24dp=1590;

    public static final int ic_keyboard_arrow_left_black_24dp=1591;

    public static final int ic_keyboard_arrow_right_black_24dp=1592;

    public static final int ic_menu_arrow_down_black_24dp=1593;

    public static final int ic_menu_arrow_up_black_24dp=1594;

    public static final int ic_mtrl_checked_circle=1595;

    public static final int ic_mtrl_chip_checked_black=1596;

    public static final int ic_mtrl_chip_checked_circle=1597;

    public static final int ic_mtrl_chip_close_circle=1598;

    public static final int mtrl_dialog_background=1599;

    public static final int mtrl_dropdown_arrow=1600;

    public static final int mtrl_ic_arrow_drop_down=1601;

    public static final int mtrl_ic_arrow_drop_up=1602;

    public static final int mtrl_ic_cancel=1603;

    public static final int mtrl_ic_error=1604;

    public static final int mtrl_popupmenu_background=1605;

    public static final int mtrl_popupmenu_background_dark=1606;

    public static final int mtrl_tabs_default_indicator=1607;

    public static final int navigation_empty_icon=1608;

    public static final int notification_action_background=1609;

    public static final int notification_bg=1610;

    public static final int notification_bg_low=1611;

    public static final int notification_bg_low_normal=1612;

    public static final int notification_bg_low_pressed=1613;

    public static final int notification_bg_normal=1614;

    public static final int notification_bg_normal_pressed=1615;

    public static final int notification_icon_background=1616;

    public static final int notification_template_icon_bg=1617;

    public static final int notification_template_icon_low_bg=1618;

    public static final int notification_tile_bg=1619;

    public static final int notify_panel_notification_icon_bg=1620;

    public static final int radio_checked=1621;

    public static final int radio_unchecked=1622;

    public static final int recording_circle=1623;

    public static final int recording_circle_small=1624;

    /**
     * Only the name marks this entry as a test drawable. Its value follows straight on from the
     * entry before it, so removing it would leave a gap between 1624 and 1626 unless the values
     * after it are shifted.
     */
    public static final int test_custom_background=1625;

    public static final int tooltip_frame_dark=1626;

    /**
     * This is the highest value in the block, 142 above the first entry. A range check written
     * against these constants has to treat 1627 as the upper bound and include it.
     */
    public static final int tooltip_frame_light=1627;
  }
}
