/*
 * Holds int identifiers as public static final constants, with no methods and no state beyond
 * them, and other code reads a field by name, for example AdViewIds.tt_ad_close, to get the fixed
 * value written here. Each field is set from a literal, so it is a compile-time constant that the
 * Java compiler copies into every class that refers to it rather than reading this class at run
 * time. The values rise down the list. Three separate values come first, and the rest, from
 * tt_ad_close to tt_video_traffic_tip_tv, form one unbroken run.
 */
package adsdk.views;

/**
 * Declared final so it cannot be subclassed, and since every member is static, code reads the
 * values through the class name without creating an instance.
 */
public final class AdViewIds {
  /**
   * Lowest value in the class. It and the two ratio_ fields sit apart from the tt_ run, so no
   * field can be reached from another by a fixed offset across those gaps.
   */
  public static final int pangle_banner_root_view = 0x7f0a01aa;
  /**
   * Jumps 0x1c5 - 0x1aa = 0x1b, that is 27, above pangle_banner_root_view, while ratio_image_view
   * on the next line follows it by exactly 1.
   */
  public static final int ratio_frame_layout = 0x7f0a01c5;
  public static final int ratio_image_view = 0x7f0a01c6;
  /**
   * Start of the contiguous block, 0x255 - 0x1c6 = 0x8f, or 143, above ratio_image_view. From here
   * on, each field is exactly 1 more than the field before it.
   */
  public static final int tt_ad_close = 0x7f0a0255;
  public static final int tt_ad_logo = 0x7f0a0256;
  public static final int tt_ad_website = 0x7f0a0257;
  public static final int tt_backup_draw_bg = 0x7f0a0258;
  public static final int tt_backup_logoLayout = 0x7f0a0259;
  public static final int tt_battery_time_layout = 0x7f0a025a;
  public static final int tt_browser_download_btn = 0x7f0a025b;
  /**
   * As with every field here, a change to this literal reaches other classes only when they are
   * recompiled, because the number was copied into them; an out-of-date build keeps the old value.
   */
  public static final int tt_browser_download_btn_stub = 0x7f0a025c;
  public static final int tt_browser_progress = 0x7f0a025d;
  public static final int tt_browser_titlebar_dark_view_stub = 0x7f0a025e;
  public static final int tt_browser_titlebar_view_stub = 0x7f0a025f;
  public static final int tt_browser_webview = 0x7f0a0260;
  public static final int tt_browser_webview_loading = 0x7f0a0261;
  public static final int tt_bu_close = 0x7f0a0262;
  public static final int tt_bu_desc = 0x7f0a0263;
  public static final int tt_bu_dislike = 0x7f0a0264;
  public static final int tt_bu_download = 0x7f0a0265;
  public static final int tt_bu_icon = 0x7f0a0266;
  public static final int tt_bu_img = 0x7f0a0267;
  public static final int tt_bu_img_1 = 0x7f0a0268;
  public static final int tt_bu_img_2 = 0x7f0a0269;
  public static final int tt_bu_img_3 = 0x7f0a026a;
  public static final int tt_bu_img_container = 0x7f0a026b;
  public static final int tt_bu_img_content = 0x7f0a026c;
  public static final int tt_bu_name = 0x7f0a026d;
  public static final int tt_bu_score = 0x7f0a026e;
  public static final int tt_bu_score_bar = 0x7f0a026f;
  public static final int tt_bu_title = 0x7f0a0270;
  public static final int tt_bu_video_container = 0x7f0a0271;
  public static final int tt_bu_video_container_inner = 0x7f0a0272;
  public static final int tt_bu_video_icon = 0x7f0a0273;
  public static final int tt_bu_video_name1 = 0x7f0a0274;
  public static final int tt_bu_video_name2 = 0x7f0a0275;
  public static final int tt_bu_video_score = 0x7f0a0276;
  public static final int tt_bu_video_score_bar = 0x7f0a0277;
  public static final int tt_click_lower_non_content_layout = 0x7f0a0278;
  public static final int tt_click_upper_non_content_layout = 0x7f0a0279;
  public static final int tt_column_line = 0x7f0a027a;
  public static final int tt_comment_backup = 0x7f0a027b;
  public static final int tt_comment_vertical = 0x7f0a027c;
  public static final int tt_dislike_header_back = 0x7f0a027d;
  public static final int tt_dislike_header_tv = 0x7f0a027e;
  public static final int tt_dislike_line1 = 0x7f0a027f;
  public static final int tt_dislike_title_content = 0x7f0a0280;
  public static final int tt_filer_words_lv = 0x7f0a0281;
  public static final int tt_filer_words_lv_second = 0x7f0a0282;
  public static final int tt_group_image1 = 0x7f0a0283;
  public static final int tt_group_image2 = 0x7f0a0284;
  public static final int tt_group_image3 = 0x7f0a0285;
  public static final int tt_image = 0x7f0a0286;
  public static final int tt_image_layout = 0x7f0a0287;
  public static final int tt_info_layout = 0x7f0a0288;
  public static final int tt_insert_ad_img = 0x7f0a0289;
  public static final int tt_insert_ad_logo = 0x7f0a028a;
  public static final int tt_insert_ad_text = 0x7f0a028b;
  public static final int tt_insert_dislike_icon_img = 0x7f0a028c;
  public static final int tt_insert_express_ad_fl = 0x7f0a028d;
  public static final int tt_install_btn_no = 0x7f0a028e;
  public static final int tt_install_btn_yes = 0x7f0a028f;
  public static final int tt_install_content = 0x7f0a0290;
  public static final int tt_install_title = 0x7f0a0291;
  public static final int tt_item_arrow = 0x7f0a0292;
  public static final int tt_item_tv = 0x7f0a0293;
  public static final int tt_layout_image_group = 0x7f0a0294;
  public static final int tt_main_image = 0x7f0a0295;
  public static final int tt_message = 0x7f0a0296;
  public static final int tt_native_video_container = 0x7f0a0297;
  public static final int tt_native_video_frame = 0x7f0a0298;
  public static final int tt_native_video_img_cover = 0x7f0a0299;
  public static final int tt_native_video_img_cover_viewStub = 0x7f0a029a;
  public static final int tt_native_video_img_id = 0x7f0a029b;
  public static final int tt_native_video_layout = 0x7f0a029c;
  public static final int tt_native_video_play = 0x7f0a029d;
  public static final int tt_native_video_titlebar = 0x7f0a029e;
  public static final int tt_negtive = 0x7f0a029f;
  public static final int tt_pangle_ad_btn = 0x7f0a02a0;
  public static final int tt_pangle_ad_close_layout = 0x7f0a02a1;
  public static final int tt_pangle_ad_content = 0x7f0a02a2;
  public static final int tt_pangle_ad_content_layout = 0x7f0a02a3;
  public static final int tt_pangle_ad_icon = 0x7f0a02a4;
  public static final int tt_pangle_ad_icon_adapter = 0x7f0a02a5;
  public static final int tt_pangle_ad_image_layout = 0x7f0a02a6;
  public static final int tt_pangle_ad_logo = 0x7f0a02a7;
  public static final int tt_pangle_ad_main_img = 0x7f0a02a8;
  /**
   * Because these fields are constant expressions, they can serve as case labels in a switch over
   * an int, and the compiler rejects two labels with the same value; the values here never repeat,
   * since each is larger than the one above it.
   */
  public static final int tt_pangle_ad_root = 0x7f0a02a9;
  public static final int tt_pangle_ad_score = 0x7f0a02aa;
  public static final int tt_pangle_ad_score_num = 0x7f0a02ab;
  public static final int tt_pangle_ad_title = 0x7f0a02ac;
  public static final int tt_playable_ad_close = 0x7f0a02ad;
  public static final int tt_playable_ad_close_layout = 0x7f0a02ae;
  public static final int tt_playable_pb_view = 0x7f0a02af;
  public static final int tt_playable_play = 0x7f0a02b0;
  public static final int tt_playable_progress_tip = 0x7f0a02b1;
  public static final int tt_positive = 0x7f0a02b2;
  public static final int tt_privacy_accept_btn = 0x7f0a02b3;
  public static final int tt_privacy_back = 0x7f0a02b4;
  public static final int tt_privacy_back_layout = 0x7f0a02b5;
  public static final int tt_privacy_introduce_msg = 0x7f0a02b6;
  public static final int tt_privacy_reject_btn = 0x7f0a02b7;
  public static final int tt_privacy_webview = 0x7f0a02b8;
  public static final int tt_rb_score = 0x7f0a02b9;
  public static final int tt_rb_score_backup = 0x7f0a02ba;
  public static final int tt_reward_ad_appname = 0x7f0a02bb;
  public static final int tt_reward_ad_appname_backup = 0x7f0a02bc;
  public static final int tt_reward_ad_download = 0x7f0a02bd;
  public static final int tt_reward_ad_download_backup = 0x7f0a02be;
  public static final int tt_reward_ad_download_layout = 0x7f0a02bf;
  public static final int tt_reward_ad_icon = 0x7f0a02c0;
  public static final int tt_reward_ad_icon_backup = 0x7f0a02c1;
  public static final int tt_reward_browser_webview = 0x7f0a02c2;
  public static final int tt_reward_full_endcard_backup = 0x7f0a02c3;
  public static final int tt_reward_playable_loading = 0x7f0a02c4;
  public static final int tt_reward_root = 0x7f0a02c5;
  public static final int tt_rl_download = 0x7f0a02c6;
  public static final int tt_root_view = 0x7f0a02c7;
  public static final int tt_score_val = 0x7f0a02c8;
  public static final int tt_splash_ad_gif = 0x7f0a02c9;
  public static final int tt_splash_express_container = 0x7f0a02ca;
  public static final int tt_splash_skip_btn = 0x7f0a02cb;
  public static final int tt_splash_video_ad_mute = 0x7f0a02cc;
  public static final int tt_splash_video_container = 0x7f0a02cd;
  public static final int tt_title = 0x7f0a02ce;
  public static final int tt_titlebar_back = 0x7f0a02cf;
  public static final int tt_titlebar_close = 0x7f0a02d0;
  public static final int tt_titlebar_title = 0x7f0a02d1;
  public static final int tt_top_countdown = 0x7f0a02d2;
  public static final int tt_top_dislike = 0x7f0a02d3;
  public static final int tt_top_layout_proxy = 0x7f0a02d4;
  public static final int tt_top_mute = 0x7f0a02d5;
  public static final int tt_top_skip = 0x7f0a02d6;
  public static final int tt_video_ad_bottom_layout = 0x7f0a02d7;
  public static final int tt_video_ad_button = 0x7f0a02d8;
  public static final int tt_video_ad_button_draw = 0x7f0a02d9;
  public static final int tt_video_ad_close = 0x7f0a02da;
  public static final int tt_video_ad_close_layout = 0x7f0a02db;
  public static final int tt_video_ad_cover = 0x7f0a02dc;
  public static final int tt_video_ad_cover_center_layout = 0x7f0a02dd;
  public static final int tt_video_ad_cover_center_layout_draw = 0x7f0a02de;
  public static final int tt_video_ad_covers = 0x7f0a02df;
  public static final int tt_video_ad_finish_cover_image = 0x7f0a02e0;
  public static final int tt_video_ad_full_screen = 0x7f0a02e1;
  public static final int tt_video_ad_logo_image = 0x7f0a02e2;
  public static final int tt_video_ad_name = 0x7f0a02e3;
  public static final int tt_video_ad_replay = 0x7f0a02e4;
  public static final int tt_video_back = 0x7f0a02e5;
  public static final int tt_video_btn_ad_image_tv = 0x7f0a02e6;
  public static final int tt_video_close = 0x7f0a02e7;
  public static final int tt_video_current_time = 0x7f0a02e8;
  public static final int tt_video_draw_layout_viewStub = 0x7f0a02e9;
  public static final int tt_video_fullscreen_back = 0x7f0a02ea;
  public static final int tt_video_loading_cover_image = 0x7f0a02eb;
  public static final int tt_video_loading_progress = 0x7f0a02ec;
  public static final int tt_video_loading_retry = 0x7f0a02ed;
  public static final int tt_video_loading_retry_layout = 0x7f0a02ee;
  public static final int tt_video_play = 0x7f0a02ef;
  public static final int tt_video_progress = 0x7f0a02f0;
  public static final int tt_video_retry = 0x7f0a02f1;
  public static final int tt_video_retry_des = 0x7f0a02f2;
  public static final int tt_video_reward_bar = 0x7f0a02f3;
  public static final int tt_video_reward_container = 0x7f0a02f4;
  public static final int tt_video_seekbar = 0x7f0a02f5;
  public static final int tt_video_time_left_time = 0x7f0a02f6;
  public static final int tt_video_time_play = 0x7f0a02f7;
  public static final int tt_video_title = 0x7f0a02f8;
  public static final int tt_video_top_layout = 0x7f0a02f9;
  public static final int tt_video_top_title = 0x7f0a02fa;
  public static final int tt_video_traffic_continue_play_btn = 0x7f0a02fb;
  public static final int tt_video_traffic_continue_play_tv = 0x7f0a02fc;
  public static final int tt_video_traffic_tip_layout = 0x7f0a02fd;
  public static final int tt_video_traffic_tip_layout_viewStub = 0x7f0a02fe;
  /**
   * Last and highest value: 0x2ff - 0x255 = 0xaa, or 170 steps above tt_ad_close, so the unbroken
   * run holds 171 fields.
   */
  public static final int tt_video_traffic_tip_tv = 0x7f0a02ff;

  /**
   * Public no-argument constructor. An instance has no fields of its own, so every instance sees
   * the same static values.
   */
  public AdViewIds() {
  }
}
