/*
 * Holds one integer identifier per named drawable resource, as a public static int field, so that
 * code can refer to a drawable by a checked name instead of a hexadecimal number. The class keeps
 * no other state and has no behaviour, and callers use it only through its static fields. The
 * values rise in the same order as the field names sort, but with gaps, so one id cannot be
 * computed from another.
 */
package com.google.android.material;

/**
 * Marked final and given only static members, so it cannot be subclassed and carries nothing per
 * instance.
 */
public final class R$drawable {

  /**
   * None of the fields is final, so none is a compile-time constant. Each read goes to this class
   * at run time instead of being copied into the caller. A label such as case
   * R$drawable.abc_ab_share_pack_mtrl_alpha: in a switch does not compile, so callers that branch
   * on these ids must compare them with if and else.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f080006;

  public static int abc_action_bar_item_background_material = 0x7f080007;

  public static int abc_btn_borderless_material = 0x7f080008;

  public static int abc_btn_check_material = 0x7f080009;

  public static int abc_btn_check_material_anim = 0x7f08000a;

  public static int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;

  public static int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;

  public static int abc_btn_colored_material = 0x7f08000d;

  public static int abc_btn_default_mtrl_shape = 0x7f08000e;

  public static int abc_btn_radio_material = 0x7f08000f;

  public static int abc_btn_radio_material_anim = 0x7f080010;

  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080011;

  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080012;

  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080013;

  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080014;

  public static int abc_cab_background_internal_bg = 0x7f080015;

  public static int abc_cab_background_top_material = 0x7f080016;

  public static int abc_cab_background_top_mtrl_alpha = 0x7f080017;

  public static int abc_control_background_material = 0x7f080018;

  public static int abc_dialog_material_background = 0x7f080019;

  public static int abc_edit_text_material = 0x7f08001a;

  public static int abc_ic_ab_back_material = 0x7f08001b;

  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f08001c;

  public static int abc_ic_clear_material = 0x7f08001d;

  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001e;

  public static int abc_ic_go_search_api_material = 0x7f08001f;

  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080020;

  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080021;

  public static int abc_ic_menu_overflow_material = 0x7f080022;

  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080023;

  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f080024;

  public static int abc_ic_menu_share_mtrl_alpha = 0x7f080025;

  public static int abc_ic_search_api_material = 0x7f080026;

  public static int abc_ic_voice_search_api_material = 0x7f080027;

  public static int abc_item_background_holo_dark = 0x7f080028;

  public static int abc_item_background_holo_light = 0x7f080029;

  public static int abc_list_divider_material = 0x7f08002a;

  public static int abc_list_divider_mtrl_alpha = 0x7f08002b;

  public static int abc_list_focused_holo = 0x7f08002c;

  public static int abc_list_longpressed_holo = 0x7f08002d;

  public static int abc_list_pressed_holo_dark = 0x7f08002e;

  public static int abc_list_pressed_holo_light = 0x7f08002f;

  public static int abc_list_selector_background_transition_holo_dark = 0x7f080030;

  public static int abc_list_selector_background_transition_holo_light = 0x7f080031;

  public static int abc_list_selector_disabled_holo_dark = 0x7f080032;

  public static int abc_list_selector_disabled_holo_light = 0x7f080033;

  public static int abc_list_selector_holo_dark = 0x7f080034;

  public static int abc_list_selector_holo_light = 0x7f080035;

  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080036;

  public static int abc_popup_background_mtrl_mult = 0x7f080037;

  public static int abc_ratingbar_indicator_material = 0x7f080038;

  public static int abc_ratingbar_material = 0x7f080039;

  public static int abc_ratingbar_small_material = 0x7f08003a;

  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f08003b;

  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003c;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003d;

  public static int abc_scrubber_primary_mtrl_alpha = 0x7f08003e;

  public static int abc_scrubber_track_mtrl_alpha = 0x7f08003f;

  public static int abc_seekbar_thumb_material = 0x7f080040;

  public static int abc_seekbar_tick_mark_material = 0x7f080041;

  public static int abc_seekbar_track_material = 0x7f080042;

  public static int abc_spinner_mtrl_am_alpha = 0x7f080043;

  public static int abc_spinner_textfield_background_material = 0x7f080044;

  /**
   * The value jumps from 0x7f080044 on the previous field to 0x7f080047 here, a step of three. An
   * id must always be read from its own field, because adding one to a neighbour's id gives a
   * value that no field here holds.
   */
  public static int abc_switch_thumb_material = 0x7f080047;

  public static int abc_switch_track_mtrl_alpha = 0x7f080048;

  public static int abc_tab_indicator_material = 0x7f080049;

  public static int abc_tab_indicator_mtrl_alpha = 0x7f08004a;

  public static int abc_text_cursor_material = 0x7f08004b;

  /**
   * Another gap: abc_text_cursor_material above is 0x7f08004b and this field is 0x7f08004f. That
   * puts them four apart, even though the two names are adjacent in sorted order.
   */
  public static int abc_textfield_activated_mtrl_alpha = 0x7f08004f;

  public static int abc_textfield_default_mtrl_alpha = 0x7f080050;

  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080051;

  public static int abc_textfield_search_default_mtrl_alpha = 0x7f080052;

  public static int abc_textfield_search_material = 0x7f080053;

  public static int abc_vector_test = 0x7f080054;

  /**
   * The hide and show entries sit next to each other, at 0x7f080056 and 0x7f080057, only because
   * their names sort together. Nothing in the class ties the two ids to each other, so code that
   * switches between them must name both fields.
   */
  public static int avd_hide_password = 0x7f080056;

  public static int avd_show_password = 0x7f080057;

  public static int btn_checkbox_checked_mtrl = 0x7f08005a;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08005b;

  public static int btn_checkbox_unchecked_mtrl = 0x7f08005c;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08005d;

  public static int btn_radio_off_mtrl = 0x7f08005e;

  public static int btn_radio_off_to_on_mtrl_animation = 0x7f08005f;

  public static int btn_radio_on_mtrl = 0x7f080060;

  public static int btn_radio_on_to_off_mtrl_animation = 0x7f080061;

  /**
   * Ids skip from 0x7f080061 on btn_radio_on_to_off_mtrl_animation to 0x7f08009c here. A range
   * check that accepts any id between the first and last field would therefore also accept many
   * values that match no field in this class.
   */
  public static int design_fab_background = 0x7f08009c;

  public static int design_ic_visibility = 0x7f08009d;

  public static int design_ic_visibility_off = 0x7f08009e;

  public static int design_password_eye = 0x7f08009f;

  public static int design_snackbar_background = 0x7f0800a0;

  public static int ic_clock_black_24dp = 0x7f0800fe;

  public static int ic_keyboard_black_24dp = 0x7f0800ff;

  public static int ic_m3_chip_check = 0x7f080101;

  public static int ic_m3_chip_checked_circle = 0x7f080102;

  public static int ic_m3_chip_close = 0x7f080103;

  public static int ic_mtrl_checked_circle = 0x7f080104;

  public static int ic_mtrl_chip_checked_black = 0x7f080105;

  public static int ic_mtrl_chip_checked_circle = 0x7f080106;

  public static int ic_mtrl_chip_close_circle = 0x7f080107;

  public static int m3_appbar_background = 0x7f08010e;

  public static int m3_popupmenu_background_overlay = 0x7f08010f;

  public static int m3_radiobutton_ripple = 0x7f080110;

  public static int m3_selection_control_ripple = 0x7f080111;

  public static int m3_tabs_background = 0x7f080112;

  public static int m3_tabs_line_indicator = 0x7f080113;

  public static int m3_tabs_rounded_line_indicator = 0x7f080114;

  public static int m3_tabs_transparent_background = 0x7f080115;

  public static int material_cursor_drawable = 0x7f080116;

  public static int material_ic_calendar_black_24dp = 0x7f080117;

  public static int material_ic_clear_black_24dp = 0x7f080118;

  public static int material_ic_edit_black_24dp = 0x7f080119;

  public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f08011a;

  public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f08011b;

  public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08011c;

  public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f08011d;

  public static int material_ic_menu_arrow_down_black_24dp = 0x7f08011e;

  public static int material_ic_menu_arrow_up_black_24dp = 0x7f08011f;

  public static int mtrl_dialog_background = 0x7f080129;

  public static int mtrl_dropdown_arrow = 0x7f08012a;

  public static int mtrl_ic_arrow_drop_down = 0x7f08012b;

  public static int mtrl_ic_arrow_drop_up = 0x7f08012c;

  public static int mtrl_ic_cancel = 0x7f08012d;

  public static int mtrl_ic_error = 0x7f08012e;

  public static int mtrl_navigation_bar_item_background = 0x7f08012f;

  public static int mtrl_popupmenu_background = 0x7f080130;

  public static int mtrl_popupmenu_background_overlay = 0x7f080131;

  public static int mtrl_tabs_default_indicator = 0x7f080132;

  public static int navigation_empty_icon = 0x7f080133;

  public static int notification_action_background = 0x7f080155;

  public static int notification_bg = 0x7f080156;

  public static int notification_bg_low = 0x7f080157;

  public static int notification_bg_low_normal = 0x7f080158;

  public static int notification_bg_low_pressed = 0x7f080159;

  public static int notification_bg_normal = 0x7f08015a;

  public static int notification_bg_normal_pressed = 0x7f08015b;

  public static int notification_icon_background = 0x7f08015c;

  /**
   * The value 0x7f08015d is skipped here: notification_icon_background above is 0x7f08015c and
   * this field is 0x7f08015e.
   */
  public static int notification_template_icon_bg = 0x7f08015e;

  public static int notification_template_icon_low_bg = 0x7f08015f;

  public static int notification_tile_bg = 0x7f080160;

  public static int notify_panel_notification_icon_bg = 0x7f080161;

  /**
   * The largest gap in the class: the previous field is 0x7f080161 and this one is 0x7f0802c1.
   * Membership tests should compare against the fields themselves by equality, not against a
   * numeric span.
   */
  public static int test_custom_background = 0x7f0802c1;

  public static int tooltip_frame_dark = 0x7f0802c2;

  public static int tooltip_frame_light = 0x7f0802c3;

  /**
   * Private and empty, so no instance can be made from outside the class. Reading any field first
   * runs the class's static initialisation, which assigns all the values above.
   */
  private R$drawable() {
  }
}
