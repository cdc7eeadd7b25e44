/*
 * Gives names to fixed int identifiers for drawable resources, one public static final field per
 * name, with no methods. Fields with an inline hex literal are compile-time constants that are
 * copied into the classes reading them. The other forty-six are blank finals, assigned in the
 * static block at the end and read at run time. Taken in field order, with the block's values
 * slotted in, the values rise strictly from 0x7f08000b to 0x7f08011e with no repeats, and the two
 * kinds of field together cover 0x7f08000b through 0x7f080060 without a hole.
 */
package app.resources;

/**
 * Final with only static fields, so it cannot be subclassed and is read through the class name.
 */
public final class Drawables {
  /**
   * Blank final given 0x7f08000b, the lowest value in this class, by the static block. Fields like
   * this are not compile-time constants: they cannot label a switch case, and reading one from
   * another class triggers this class's initialization first.
   */
  public static final int abc_ab_share_pack_mtrl_alpha;
  /**
   * The inline literal makes this a compile-time constant, so its value 0x7f08000c is copied into
   * reading classes, and a change here takes effect there only after those classes are rebuilt.
   */
  public static final int abc_action_bar_item_background_material=
    0x7f08000c;
  /**
   * Three consecutive blank finals, which the static block fills with 0x7f08000d, 0x7f08000e and
   * 0x7f08000f, between the inline 0x7f08000c above and 0x7f080010 below.
   */
  public static final int abc_btn_borderless_material;
  public static final int abc_btn_check_material;
  public static final int abc_btn_check_material_anim;
  public static final int abc_btn_check_to_on_mtrl_000=
    0x7f080010;
  public static final int abc_btn_check_to_on_mtrl_015=
    0x7f080011;
  /**
   * Four blank finals in a row. The static block assigns them 0x7f080012 through 0x7f080015, the
   * values right after abc_btn_check_to_on_mtrl_015.
   */
  public static final int abc_btn_colored_material;
  public static final int abc_btn_default_mtrl_shape;
  public static final int abc_btn_radio_material;
  public static final int abc_btn_radio_material_anim;
  public static final int abc_btn_radio_to_on_mtrl_000=
    0x7f080016;
  public static final int abc_btn_radio_to_on_mtrl_015=
    0x7f080017;
  public static final int abc_btn_switch_to_on_mtrl_00001=
    0x7f080018;
  public static final int abc_btn_switch_to_on_mtrl_00012=
    0x7f080019;
  /**
   * Blank trio set to 0x7f08001a, 0x7f08001b and 0x7f08001c in the static block, just after the
   * switch frames end at 0x7f080019.
   */
  public static final int abc_cab_background_internal_bg;
  public static final int abc_cab_background_top_material;
  public static final int abc_cab_background_top_mtrl_alpha;
  public static final int abc_control_background_material=
    0x7f08001d;
  /**
   * The next blank trio takes 0x7f08001e through 0x7f080020, between the inline 0x7f08001d above
   * and 0x7f080021 below.
   */
  public static final int abc_dialog_material_background;
  public static final int abc_edit_text_material;
  public static final int abc_ic_ab_back_material;
  public static final int abc_ic_arrow_drop_right_black_24dp=
    0x7f080021;
  public static final int abc_ic_clear_material=
    0x7f080022;
  /**
   * A single blank final at 0x7f080023, between the inline 0x7f080022 and 0x7f080024.
   */
  public static final int abc_ic_commit_search_api_mtrl_alpha;
  public static final int abc_ic_go_search_api_material=
    0x7f080024;
  public static final int abc_ic_menu_copy_mtrl_am_alpha;
  public static final int abc_ic_menu_cut_mtrl_alpha;
  public static final int abc_ic_menu_overflow_material=
    0x7f080027;
  /**
   * Blank run of three, assigned 0x7f080028 through 0x7f08002a; the inline overflow icon above
   * holds 0x7f080027.
   */
  public static final int abc_ic_menu_paste_mtrl_am_alpha;
  public static final int abc_ic_menu_selectall_mtrl_alpha;
  public static final int abc_ic_menu_share_mtrl_alpha;
  public static final int abc_ic_search_api_material=
    0x7f08002b;
  public static final int abc_ic_star_black_16dp=
    0x7f08002c;
  public static final int abc_ic_star_black_36dp=
    0x7f08002d;
  public static final int abc_ic_star_black_48dp=
    0x7f08002e;
  public static final int abc_ic_star_half_black_16dp=
    0x7f08002f;
  public static final int abc_ic_star_half_black_36dp=
    0x7f080030;
  public static final int abc_ic_star_half_black_48dp=
    0x7f080031;
  public static final int abc_ic_voice_search_api_material=
    0x7f080032;
  public static final int abc_item_background_holo_dark=
    0x7f080033;
  public static final int abc_item_background_holo_light=
    0x7f080034;
  public static final int abc_list_divider_material=
    0x7f080035;
  /**
   * Blank final given 0x7f080036 in the static block, the one hole in the inline run from
   * 0x7f08002b to 0x7f080040.
   */
  public static final int abc_list_divider_mtrl_alpha;
  public static final int abc_list_focused_holo=
    0x7f080037;
  public static final int abc_list_longpressed_holo=
    0x7f080038;
  public static final int abc_list_pressed_holo_dark=
    0x7f080039;
  public static final int abc_list_pressed_holo_light=
    0x7f08003a;
  public static final int abc_list_selector_background_transition_holo_dark=
    0x7f08003b;
  public static final int abc_list_selector_background_transition_holo_light=
    0x7f08003c;
  public static final int abc_list_selector_disabled_holo_dark=
    0x7f08003d;
  public static final int abc_list_selector_disabled_holo_light=
    0x7f08003e;
  public static final int abc_list_selector_holo_dark=
    0x7f08003f;
  public static final int abc_list_selector_holo_light=
    0x7f080040;
  /**
   * Five blank finals, filled with 0x7f080041 through 0x7f080045, directly after the last list
   * selector at 0x7f080040.
   */
  public static final int abc_menu_hardkey_panel_mtrl_mult;
  public static final int abc_popup_background_mtrl_mult;
  public static final int abc_ratingbar_indicator_material;
  public static final int abc_ratingbar_material;
  public static final int abc_ratingbar_small_material;
  public static final int abc_scrubber_control_off_mtrl_alpha=
    0x7f080046;
  public static final int abc_scrubber_control_to_pressed_mtrl_000=
    0x7f080047;
  public static final int abc_scrubber_control_to_pressed_mtrl_005=
    0x7f080048;
  public static final int abc_scrubber_primary_mtrl_alpha=
    0x7f080049;
  public static final int abc_scrubber_track_mtrl_alpha=
    0x7f08004a;
  /**
   * Eight blank finals in a row, given 0x7f08004b through 0x7f080052 in the static block; the
   * inline tab indicator below then takes 0x7f080053.
   */
  public static final int abc_seekbar_thumb_material;
  public static final int abc_seekbar_tick_mark_material;
  public static final int abc_seekbar_track_material;
  public static final int abc_spinner_mtrl_am_alpha;
  public static final int abc_spinner_textfield_background_material;
  public static final int abc_switch_thumb_material;
  public static final int abc_switch_track_mtrl_alpha;
  public static final int abc_tab_indicator_material;
  public static final int abc_tab_indicator_mtrl_alpha=
    0x7f080053;
  /**
   * Twelve blank finals, assigned 0x7f080054 through 0x7f08005f in the static block. These are the
   * last blank values, just before abc_vector_test at 0x7f080060.
   */
  public static final int abc_text_cursor_material;
  public static final int abc_text_select_handle_left_mtrl_dark;
  public static final int abc_text_select_handle_left_mtrl_light;
  public static final int abc_text_select_handle_middle_mtrl_dark;
  public static final int abc_text_select_handle_middle_mtrl_light;
  public static final int abc_text_select_handle_right_mtrl_dark;
  public static final int abc_text_select_handle_right_mtrl_light;
  public static final int abc_textfield_activated_mtrl_alpha;
  public static final int abc_textfield_default_mtrl_alpha;
  public static final int abc_textfield_search_activated_mtrl_alpha;
  public static final int abc_textfield_search_default_mtrl_alpha;
  public static final int abc_textfield_search_material;
  public static final int abc_vector_test=
    0x7f080060;
  /**
   * Values jump from 0x7f080060 to 0x7f080082 here, and from this field on every field is inline.
   */
  public static final int btn_checkbox_checked_mtrl=
    0x7f080082;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=
    0x7f080083;
  public static final int btn_checkbox_unchecked_mtrl=
    0x7f080084;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=
    0x7f080085;
  /**
   * Skips 0x7f080086: the checkbox run ends at 0x7f080085 and the radio run starts at 0x7f080087.
   */
  public static final int btn_radio_off_mtrl=
    0x7f080087;
  public static final int btn_radio_off_to_on_mtrl_animation=
    0x7f080088;
  public static final int btn_radio_on_mtrl=
    0x7f080089;
  public static final int btn_radio_on_to_off_mtrl_animation=
    0x7f08008a;
  /**
   * Jumps again, from 0x7f08008a to 0x7f080101, and the notification entries then run unbroken to
   * 0x7f08010c.
   */
  public static final int notification_action_background=
    0x7f080101;
  /**
   * The same kind of compile-time constant as its neighbours; only the layout differs, because the
   * literal fits on the declaration line.
   */
  public static final int notification_bg=0x7f080102;
  public static final int notification_bg_low=
    0x7f080103;
  public static final int notification_bg_low_normal=
    0x7f080104;
  public static final int notification_bg_low_pressed=
    0x7f080105;
  public static final int notification_bg_normal=
    0x7f080106;
  public static final int notification_bg_normal_pressed=
    0x7f080107;
  public static final int notification_icon_background=
    0x7f080108;
  public static final int notification_template_icon_bg=
    0x7f080109;
  public static final int notification_template_icon_low_bg=
    0x7f08010a;
  public static final int notification_tile_bg=
    0x7f08010b;
  public static final int notify_panel_notification_icon_bg=
    0x7f08010c;
  /**
   * The last jump, from 0x7f08010c to 0x7f08011d; these two tooltip frames hold the highest values
   * in the class.
   */
  public static final int tooltip_frame_dark=
    0x7f08011d;
  public static final int tooltip_frame_light=
    0x7f08011e;

  static {
    // Runs once, at class initialization, and must assign each of the forty-six blank finals
    // exactly once, or compilation fails. The assignments follow the declaration order, so each
    // value fills the hole its field leaves in the inline sequence.
    abc_ab_share_pack_mtrl_alpha=
      0x7f08000b;
    abc_btn_borderless_material=
      0x7f08000d;
    abc_btn_check_material=
      0x7f08000e;
    abc_btn_check_material_anim=
      0x7f08000f;
    abc_btn_colored_material=
      0x7f080012;
    abc_btn_default_mtrl_shape=
      0x7f080013;
    abc_btn_radio_material=
      0x7f080014;
    abc_btn_radio_material_anim=
      0x7f080015;
    abc_cab_background_internal_bg=
      0x7f08001a;
    abc_cab_background_top_material=
      0x7f08001b;
    abc_cab_background_top_mtrl_alpha=
      0x7f08001c;
    abc_dialog_material_background=
      0x7f08001e;
    abc_edit_text_material=
      0x7f08001f;
    abc_ic_ab_back_material=
      0x7f080020;
    abc_ic_commit_search_api_mtrl_alpha=
      0x7f080023;
    abc_ic_menu_copy_mtrl_am_alpha=
      0x7f080025;
    abc_ic_menu_cut_mtrl_alpha=
      0x7f080026;
    abc_ic_menu_paste_mtrl_am_alpha=
      0x7f080028;
    abc_ic_menu_selectall_mtrl_alpha=
      0x7f080029;
    abc_ic_menu_share_mtrl_alpha=
      0x7f08002a;
    abc_list_divider_mtrl_alpha=
      0x7f080036;
    abc_menu_hardkey_panel_mtrl_mult=
      0x7f080041;
    abc_popup_background_mtrl_mult=
      0x7f080042;
    abc_ratingbar_indicator_material=
      0x7f080043;
    abc_ratingbar_material=
      0x7f080044;
    abc_ratingbar_small_material=
      0x7f080045;
    abc_seekbar_thumb_material=
      0x7f08004b;
    abc_seekbar_tick_mark_material=
      0x7f08004c;
    abc_seekbar_track_material=
      0x7f08004d;
    abc_spinner_mtrl_am_alpha=
      0x7f08004e;
    abc_spinner_textfield_background_material=
      0x7f08004f;
    abc_switch_thumb_material=
      0x7f080050;
    abc_switch_track_mtrl_alpha=
      0x7f080051;
    abc_tab_indicator_material=
      0x7f080052;
    abc_text_cursor_material=
      0x7f080054;
    abc_text_select_handle_left_mtrl_dark=
      0x7f080055;
    abc_text_select_handle_left_mtrl_light=
      0x7f080056;
    abc_text_select_handle_middle_mtrl_dark=
      0x7f080057;
    abc_text_select_handle_middle_mtrl_light=
      0x7f080058;
    abc_text_select_handle_right_mtrl_dark=
      0x7f080059;
    abc_text_select_handle_right_mtrl_light=
      0x7f08005a;
    abc_textfield_activated_mtrl_alpha=
      0x7f08005b;
    abc_textfield_default_mtrl_alpha=
      0x7f08005c;
    abc_textfield_search_activated_mtrl_alpha=
      0x7f08005d;
    abc_textfield_search_default_mtrl_alpha=
      0x7f08005e;
    // The last assignment: 0x7f08005f sits just below the inline abc_vector_test value 0x7f080060,
    // which closes the last gap in the low run.
    abc_textfield_search_material=
      0x7f08005f;
  }
}
