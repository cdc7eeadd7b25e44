/*
 * Gives names to fixed int identifiers for dimension values, one public static final field per
 * name, with no methods. Most fields get their value inline from a hex literal, which makes them
 * compile-time constants that the compiler copies into any class that reads them. Twelve fields
 * are left blank and assigned in the static block at the end, so they are read at run time once
 * the class has initialized. Taken in field order, with the block's values slotted in, the values
 * rise strictly and none repeats, though the run has gaps.
 */
package app.resources;

/**
 * Declared final so it cannot be subclassed, and every member is static, so callers read the
 * fields through the class name.
 */
public final class Dimens {
  /**
   * The hex literal makes this a compile-time constant, like every field given its value on the
   * declaration line. A class that reads it stores 0x7F070294 in its own bytecode, so a new value
   * here reaches those readers only after they are recompiled.
   */
  public static final int abc_action_bar_content_inset_material=
    0x7F070294;
  public static final int abc_action_bar_content_inset_with_nav=
    0x7F070295;
  public static final int abc_action_bar_default_height_material=
    0x7F070296;
  public static final int abc_action_bar_default_padding_end_material=
    0x7F070297;
  public static final int abc_action_bar_default_padding_start_material=
    0x7F070298;
  public static final int abc_action_bar_elevation_material=
    0x7F070299;
  public static final int abc_action_bar_icon_vertical_padding_material=
    0x7F07029A;
  public static final int abc_action_bar_overflow_padding_end_material=
    0x7F07029B;
  public static final int abc_action_bar_overflow_padding_start_material=
    0x7F07029C;
  /**
   * Blank final, assigned 0x7F07029D in the static block, which is why the inline values jump from
   * 0x7F07029C above to 0x7F07029F below. Because it is not a compile-time constant, it cannot be
   * a switch case label or an annotation element value, and a read from another class first
   * triggers this class's initialization.
   */
  public static final int abc_action_bar_stacked_max_height;
  /**
   * Gets 0x7F07029E in the static block, which fills the other half of the same gap before the
   * subtitle margin.
   */
  public static final int abc_action_bar_stacked_tab_max_width;
  public static final int abc_action_bar_subtitle_bottom_margin_material=
    0x7F07029F;
  public static final int abc_action_bar_subtitle_top_margin_material=
    0x7F0702A0;
  public static final int abc_action_button_min_height_material=
    0x7F0702A1;
  public static final int abc_action_button_min_width_material=
    0x7F0702A2;
  public static final int abc_action_button_min_width_overflow_material=
    0x7F0702A3;
  public static final int abc_alert_dialog_button_bar_height=
    0x7F0702A4;
  public static final int abc_alert_dialog_button_dimen=
    0x7F0702A5;
  public static final int abc_button_inset_horizontal_material=
    0x7F0702A6;
  public static final int abc_button_inset_vertical_material=
    0x7F0702A7;
  public static final int abc_button_padding_horizontal_material=
    0x7F0702A8;
  public static final int abc_button_padding_vertical_material=
    0x7F0702A9;
  /**
   * Follows the same pattern as the stacked fields. This field and the next are blank, and the
   * static block gives them 0x7F0702AA and 0x7F0702AB, the two values missing between 0x7F0702A9
   * and 0x7F0702AC.
   */
  public static final int abc_cascading_menus_min_smallest_width;
  public static final int abc_config_prefDialogWidth;
  public static final int abc_control_corner_material=
    0x7F0702AC;
  public static final int abc_control_inset_material=
    0x7F0702AD;
  public static final int abc_control_padding_material=
    0x7F0702AE;
  public static final int abc_dialog_corner_radius_material=
    0x7F0702AF;
  public static final int abc_dialog_fixed_height_major=
    0x7F0702B0;
  public static final int abc_dialog_fixed_height_minor=
    0x7F0702B1;
  public static final int abc_dialog_fixed_width_major=
    0x7F0702B2;
  public static final int abc_dialog_fixed_width_minor=
    0x7F0702B3;
  public static final int abc_dialog_list_padding_bottom_no_buttons=
    0x7F0702B4;
  public static final int abc_dialog_list_padding_top_no_title=
    0x7F0702B5;
  public static final int abc_dialog_min_width_major=
    0x7F0702B6;
  public static final int abc_dialog_min_width_minor=
    0x7F0702B7;
  public static final int abc_dialog_padding_material=
    0x7F0702B8;
  public static final int abc_dialog_padding_top_material=
    0x7F0702B9;
  public static final int abc_dialog_title_divider_material=
    0x7F0702BA;
  public static final int abc_disabled_alpha_material_dark=
    0x7F0702BB;
  public static final int abc_disabled_alpha_material_light=
    0x7F0702BC;
  /**
   * Blank final assigned 0x7F0702BD in the static block; together with the next field it fills the
   * hole between 0x7F0702BC and 0x7F0702BF.
   */
  public static final int abc_dropdownitem_icon_width;
  public static final int abc_dropdownitem_text_padding_left;
  public static final int abc_dropdownitem_text_padding_right=
    0x7F0702BF;
  public static final int abc_edit_text_inset_bottom_material=
    0x7F0702C0;
  public static final int abc_edit_text_inset_horizontal_material=
    0x7F0702C1;
  public static final int abc_edit_text_inset_top_material=
    0x7F0702C2;
  public static final int abc_floating_window_z=
    0x7F0702C3;
  public static final int abc_list_item_height_large_material=
    0x7F0702C4;
  public static final int abc_list_item_height_material=
    0x7F0702C5;
  public static final int abc_list_item_height_small_material=
    0x7F0702C6;
  public static final int abc_list_item_padding_horizontal_material=
    0x7F0702C7;
  public static final int abc_panel_menu_list_width=
    0x7F0702C8;
  public static final int abc_progress_bar_height_material=
    0x7F0702C9;
  /**
   * Blank like the next field, and filled in the static block with 0x7F0702CA and 0x7F0702CB, the
   * values between 0x7F0702C9 and 0x7F0702CC.
   */
  public static final int abc_search_view_preferred_height;
  public static final int abc_search_view_preferred_width;
  public static final int abc_seekbar_track_background_height_material=
    0x7F0702CC;
  public static final int abc_seekbar_track_progress_height_material=
    0x7F0702CD;
  public static final int abc_select_dialog_padding_start_material=
    0x7F0702CE;
  public static final int abc_switch_padding=
    0x7F0702CF;
  public static final int abc_text_size_body_1_material=
    0x7F0702D0;
  public static final int abc_text_size_body_2_material=
    0x7F0702D1;
  public static final int abc_text_size_button_material=
    0x7F0702D2;
  public static final int abc_text_size_caption_material=
    0x7F0702D3;
  public static final int abc_text_size_display_1_material=
    0x7F0702D4;
  public static final int abc_text_size_display_2_material=
    0x7F0702D5;
  public static final int abc_text_size_display_3_material=
    0x7F0702D6;
  public static final int abc_text_size_display_4_material=
    0x7F0702D7;
  public static final int abc_text_size_headline_material=
    0x7F0702D8;
  public static final int abc_text_size_large_material=
    0x7F0702D9;
  public static final int abc_text_size_medium_material=
    0x7F0702DA;
  public static final int abc_text_size_menu_header_material=
    0x7F0702DB;
  public static final int abc_text_size_menu_material=
    0x7F0702DC;
  public static final int abc_text_size_small_material=
    0x7F0702DD;
  public static final int abc_text_size_subhead_material=
    0x7F0702DE;
  public static final int abc_text_size_subtitle_material_toolbar=
    0x7F0702DF;
  public static final int abc_text_size_title_material=
    0x7F0702E0;
  public static final int abc_text_size_title_material_toolbar=
    0x7F0702E1;
  /**
   * Values jump here from 0x7F0702E1 to 0x7F0702EE, and no field in this class holds any of the
   * twelve values between them.
   */
  public static final int compat_button_inset_horizontal_material=
    0x7F0702EE;
  public static final int compat_button_inset_vertical_material=
    0x7F0702EF;
  public static final int compat_button_padding_horizontal_material=
    0x7F0702F0;
  public static final int compat_button_padding_vertical_material=
    0x7F0702F1;
  public static final int compat_control_corner_material=
    0x7F0702F2;
  public static final int compat_notification_large_icon_max_height=
    0x7F0702F3;
  public static final int compat_notification_large_icon_max_width=
    0x7F0702F4;
  /**
   * Lowercase hex digits give the same int as uppercase ones. This value, 0x7f070328, differs from
   * abc_disabled_alpha_material_dark (0x7F0702BB), so the prefixed and unprefixed names are
   * separate identifiers and cannot be swapped for each other.
   */
  public static final int disabled_alpha_material_dark=0x7f070328;
  public static final int disabled_alpha_material_light=0x7f070329;
  /**
   * Skips from 0x7f070329 to 0x7f07032f, leaving the five values between unused by this class.
   */
  public static final int highlight_alpha_material_colored=0x7f07032f;
  public static final int highlight_alpha_material_dark=0x7f070330;
  public static final int highlight_alpha_material_light=0x7f070331;
  public static final int hint_alpha_material_dark=0x7f070332;
  public static final int hint_alpha_material_light=0x7f070333;
  public static final int hint_pressed_alpha_material_dark=0x7f070334;
  public static final int hint_pressed_alpha_material_light=0x7f070335;
  /**
   * Jumps again, from 0x7f070335 to 0x7F070412, with no fields in between.
   */
  public static final int notification_action_icon_size=
    0x7F070412;
  public static final int notification_action_text_size=
    0x7F070413;
  public static final int notification_big_circle_margin=
    0x7F070414;
  public static final int notification_content_margin_start=
    0x7F070415;
  public static final int notification_large_icon_height=
    0x7F070416;
  public static final int notification_large_icon_width=
    0x7F070417;
  public static final int notification_main_column_padding_top=
    0x7F070418;
  public static final int notification_media_narrow_margin=
    0x7F070419;
  public static final int notification_right_icon_size=
    0x7F07041A;
  public static final int notification_right_side_padding_top=
    0x7F07041B;
  public static final int notification_small_icon_background_padding=
    0x7F07041C;
  public static final int notification_small_icon_size_as_large=
    0x7F07041D;
  public static final int notification_subtext_size=
    0x7F07041E;
  public static final int notification_top_pad=
    0x7F07041F;
  public static final int notification_top_pad_large_text=
    0x7F070420;
  /**
   * Tooltip values resume at 0x7F070429 after the notification run ends at 0x7F070420.
   */
  public static final int tooltip_corner_radius=
    0x7F070429;
  public static final int tooltip_horizontal_padding=
    0x7F07042A;
  public static final int tooltip_margin=
    0x7F07042B;
  /**
   * Blank pair assigned 0x7F07042C and 0x7F07042D in the static block, sitting between
   * tooltip_margin and tooltip_vertical_padding.
   */
  public static final int tooltip_precise_anchor_extra_offset;
  public static final int tooltip_precise_anchor_threshold;
  public static final int tooltip_vertical_padding=
    0x7F07042E;
  /**
   * Last two blank finals. The static block gives them 0x7F07042F and 0x7F070430, the two highest
   * values in the class.
   */
  public static final int tooltip_y_offset_non_touch;
  public static final int tooltip_y_offset_touch;

  static {
    // Runs once, when the class is first initialized and before any of the twelve blank finals can
    // be read. Java requires each blank static final to be assigned here exactly once, so dropping
    // or duplicating one of these assignments is a compile error. The assignments follow the order
    // of the declarations.
    abc_action_bar_stacked_max_height=
      0x7F07029D;
    abc_action_bar_stacked_tab_max_width=
      0x7F07029E;
    abc_cascading_menus_min_smallest_width=
      0x7F0702AA;
    abc_config_prefDialogWidth=
      0x7F0702AB;
    abc_dropdownitem_icon_width=
      0x7F0702BD;
    abc_dropdownitem_text_padding_left=
      0x7F0702BE;
    abc_search_view_preferred_height=
      0x7F0702CA;
    abc_search_view_preferred_width=
      0x7F0702CB;
    tooltip_precise_anchor_extra_offset=
      0x7F07042C;
    tooltip_precise_anchor_threshold=
      0x7F07042D;
    // Assigned last, these take the two values just after the 0x7F07042E of
    // tooltip_vertical_padding.
    tooltip_y_offset_non_touch=
      0x7F07042F;
    tooltip_y_offset_touch=
      0x7F070430;
  }
}
