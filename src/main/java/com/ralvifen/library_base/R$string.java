/*
 * Maps string resource names to the int IDs that Android's resource system uses, so code can pass
 * a field such as Playback_failed to Context.getString or Resources.getString and get the text for
 * the current locale and configuration. Every field is a static final int set from a literal,
 * which makes it a compile-time constant: javac copies the number into each class that reads it
 * instead of loading it from here at run time. The class keeps no state, needs no call order and
 * cannot be instantiated, so its fields are only ever read statically.
 */
package com.ralvifen.library_base;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated. A changed value here only reaches callers once they are recompiled, because their
 * copies of the constants were inlined when they were built.
 */
public final class R$string {
  /**
   * Android packs a resource ID as one package byte, one type byte and a 16-bit entry index. Here
   * 0x7f100000 splits into package 0x7f, type 0x10 and entry 0x0000. In decimal it is 2131755008,
   * which is the form a log or stack trace usually shows. Although the entry index is zero, the
   * full ID is not zero, so a test such as id != 0 still counts this field as a real resource.
   */
  public static final int Playback_failed = 0x7f100000;

  /**
   * The values rise as the names go in character-code order. The uppercase P in Playback_failed
   * sorts before the underscore, and the underscore sorts before lowercase letters, so
   * Playback_failed gets entry 0 and _xpopup_ext_day gets entry 1.
   */
  public static final int _xpopup_ext_day = 0x7f100001;

  public static final int _xpopup_ext_hours = 0x7f100002;

  public static final int _xpopup_ext_minutes = 0x7f100003;

  public static final int _xpopup_ext_month = 0x7f100004;

  public static final int _xpopup_ext_seconds = 0x7f100005;

  public static final int _xpopup_ext_year = 0x7f100006;

  /**
   * The entry index goes from 0x0006 on the line above to 0x0008 here, so neighbouring constants
   * are not bound to differ by one. Code must never derive one ID from another by adding an
   * offset; it should always name the field.
   */
  public static final int abc_action_bar_home_description = 0x7f100008;

  public static final int abc_action_bar_up_description = 0x7f100009;

  public static final int abc_action_menu_overflow_description = 0x7f10000a;

  public static final int abc_action_mode_done = 0x7f10000b;

  public static final int abc_activity_chooser_view_see_all = 0x7f10000c;

  public static final int abc_activitychooserview_choose_application = 0x7f10000d;

  public static final int abc_capital_off = 0x7f10000e;

  public static final int abc_capital_on = 0x7f10000f;

  /**
   * The abc_ run covers entries 0x08 through 0x22, which is 27 consecutive indexes matching the 27
   * abc_ fields in this class.
   */
  public static final int abc_menu_alt_shortcut_label = 0x7f100010;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f100011;

  public static final int abc_menu_delete_shortcut_label = 0x7f100012;

  public static final int abc_menu_enter_shortcut_label = 0x7f100013;

  public static final int abc_menu_function_shortcut_label = 0x7f100014;

  public static final int abc_menu_meta_shortcut_label = 0x7f100015;

  public static final int abc_menu_shift_shortcut_label = 0x7f100016;

  public static final int abc_menu_space_shortcut_label = 0x7f100017;

  public static final int abc_menu_sym_shortcut_label = 0x7f100018;

  public static final int abc_prepend_shortcut_label = 0x7f100019;

  public static final int abc_search_hint = 0x7f10001a;

  public static final int abc_searchview_description_clear = 0x7f10001b;

  public static final int abc_searchview_description_query = 0x7f10001c;

  public static final int abc_searchview_description_search = 0x7f10001d;

  public static final int abc_searchview_description_submit = 0x7f10001e;

  public static final int abc_searchview_description_voice = 0x7f10001f;

  public static final int abc_shareactionprovider_share_with = 0x7f100020;

  public static final int abc_shareactionprovider_share_with_application = 0x7f100021;

  public static final int abc_toolbar_collapse_description = 0x7f100022;

  /**
   * The value jumps from 0x22 to 0x2a here, a gap of eight indexes. That gap is another reason to
   * treat each field as an independent opaque key rather than a position in a table.
   */
  public static final int android_animations_lib_name = 0x7f10002a;

  public static final int androidx_startup = 0x7f10002b;

  public static final int app_key_manifest_not_found = 0x7f10002d;

  public static final int app_key_not_found = 0x7f10002e;

  public static final int app_name = 0x7f10002f;

  public static final int appbar_scrolling_view_behavior = 0x7f100030;

  /**
   * Entry 0x50 follows 0x30 on the line above, a step of 32. Only the relative order of the names
   * is reflected in the values, not how many entries lie between two fields.
   */
  public static final int banner_adapter_null_error = 0x7f100050;

  /**
   * Entry 0x8d is 141 in decimal. The bga_pp_ fields run through 0x98 without a break, so this
   * block holds 12 consecutive indexes.
   */
  public static final int bga_pp_all_image = 0x7f10008d;

  public static final int bga_pp_choose = 0x7f10008e;

  public static final int bga_pp_confirm = 0x7f10008f;

  public static final int bga_pp_download_img_failure = 0x7f100090;

  public static final int bga_pp_format_remain_image = 0x7f100091;

  public static final int bga_pp_not_support_crop = 0x7f100092;

  public static final int bga_pp_not_support_take_photo = 0x7f100093;

  public static final int bga_pp_save_img_failure = 0x7f100094;

  public static final int bga_pp_save_img_success_folder = 0x7f100095;

  public static final int bga_pp_take_picture = 0x7f100096;

  public static final int bga_pp_toast_photo_picker_max = 0x7f100097;

  public static final int bga_pp_view_photo = 0x7f100098;

  public static final int bottom_sheet_behavior = 0x7f100099;

  public static final int bottomsheet_action_expand_halfway = 0x7f10009a;

  /**
   * The four brvah_ fields take 0x9b through 0x9e in the same order as their names.
   */
  public static final int brvah_load_complete = 0x7f10009b;

  public static final int brvah_load_end = 0x7f10009c;

  public static final int brvah_load_failed = 0x7f10009d;

  public static final int brvah_loading = 0x7f10009e;

  /**
   * The value jumps from 0x9e to 0xa6 here. The five fields starting at this line then run
   * consecutively up to 0xaa.
   */
  public static final int character_counter_content_description = 0x7f1000a6;

  public static final int character_counter_overflowed_content_description = 0x7f1000a7;

  public static final int character_counter_pattern = 0x7f1000a8;

  public static final int chip_text = 0x7f1000a9;

  public static final int clear_text_end_icon_content_description = 0x7f1000aa;

  public static final int continue_play = 0x7f1000c1;

  public static final int error_icon_content_description = 0x7f1000cf;

  public static final int error_message = 0x7f1000d0;

  /**
   * The exo_ fields span 0xd1 through 0xf8. That is 0x27 + 1 = 40 indexes, which equals the 40
   * exo_ fields listed, so none of them share an ID.
   */
  public static final int exo_controls_fastforward_description = 0x7f1000d1;

  public static final int exo_controls_fullscreen_description = 0x7f1000d2;

  public static final int exo_controls_hide = 0x7f1000d3;

  public static final int exo_controls_next_description = 0x7f1000d4;

  public static final int exo_controls_pause_description = 0x7f1000d5;

  public static final int exo_controls_play_description = 0x7f1000d6;

  public static final int exo_controls_previous_description = 0x7f1000d7;

  public static final int exo_controls_repeat_all_description = 0x7f1000d8;

  public static final int exo_controls_repeat_off_description = 0x7f1000d9;

  public static final int exo_controls_repeat_one_description = 0x7f1000da;

  public static final int exo_controls_rewind_description = 0x7f1000db;

  public static final int exo_controls_show = 0x7f1000dc;

  public static final int exo_controls_shuffle_off_description = 0x7f1000dd;

  public static final int exo_controls_shuffle_on_description = 0x7f1000de;

  public static final int exo_controls_stop_description = 0x7f1000df;

  public static final int exo_controls_vr_description = 0x7f1000e0;

  public static final int exo_download_completed = 0x7f1000e1;

  public static final int exo_download_description = 0x7f1000e2;

  public static final int exo_download_downloading = 0x7f1000e3;

  public static final int exo_download_failed = 0x7f1000e4;

  public static final int exo_download_notification_channel_name = 0x7f1000e5;

  public static final int exo_download_removing = 0x7f1000e6;

  public static final int exo_item_list = 0x7f1000e7;

  public static final int exo_track_bitrate = 0x7f1000e8;

  public static final int exo_track_mono = 0x7f1000e9;

  public static final int exo_track_resolution = 0x7f1000ea;

  public static final int exo_track_role_alternate = 0x7f1000eb;

  public static final int exo_track_role_closed_captions = 0x7f1000ec;

  public static final int exo_track_role_commentary = 0x7f1000ed;

  public static final int exo_track_role_supplementary = 0x7f1000ee;

  public static final int exo_track_selection_auto = 0x7f1000ef;

  public static final int exo_track_selection_none = 0x7f1000f0;

  public static final int exo_track_selection_title_audio = 0x7f1000f1;

  public static final int exo_track_selection_title_text = 0x7f1000f2;

  public static final int exo_track_selection_title_video = 0x7f1000f3;

  public static final int exo_track_stereo = 0x7f1000f4;

  public static final int exo_track_surround = 0x7f1000f5;

  public static final int exo_track_surround_5_point_1 = 0x7f1000f6;

  public static final int exo_track_surround_7_point_1 = 0x7f1000f7;

  public static final int exo_track_unknown = 0x7f1000f8;

  public static final int exposed_dropdown_menu_content_description = 0x7f1000f9;

  public static final int fab_transformation_scrim_behavior = 0x7f1000fb;

  public static final int fab_transformation_sheet_behavior = 0x7f1000fc;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f10011b;

  public static final int icon_content_description = 0x7f100123;

  /**
   * A field is kept here even when its name carries dummy. Callers referencing it resolve the same
   * way as any other string ID, through the inlined constant.
   */
  public static final int ijkplayer_dummy = 0x7f100124;

  public static final int indicator_color_error = 0x7f100126;

  public static final int inputtoolbar_edit_voice_cancel_loosen = 0x7f100128;

  public static final int inputtoolbar_edit_voice_cancel_slide = 0x7f100129;

  public static final int inputtoolbar_edit_voice_nor = 0x7f10012a;

  public static final int inputtoolbar_edit_voice_sel = 0x7f10012b;

  public static final int item_view_role_description = 0x7f10012c;

  public static final int lock_tip = 0x7f10013e;

  public static final int locked = 0x7f10013f;

  /**
   * m3_ sorts ahead of material_ because the digit 3 (0x33) comes before the letter a (0x61). That
   * is why these IDs, 0x142 to 0x14e, are lower than the material_ ones that start at 0x1a4.
   */
  public static final int m3_ref_typeface_brand_medium = 0x7f100142;

  public static final int m3_ref_typeface_brand_regular = 0x7f100143;

  public static final int m3_ref_typeface_plain_medium = 0x7f100144;

  public static final int m3_ref_typeface_plain_regular = 0x7f100145;

  public static final int m3_sys_motion_easing_emphasized = 0x7f100146;

  public static final int m3_sys_motion_easing_linear = 0x7f10014d;

  public static final int m3_sys_motion_easing_standard = 0x7f10014e;

  /**
   * The material_ fields run from 0x1a4 to 0x1b7. That is 0x13 + 1 = 20 indexes for the 20 fields
   * in this block.
   */
  public static final int material_clock_display_divider = 0x7f1001a4;

  public static final int material_clock_toggle_content_description = 0x7f1001a5;

  public static final int material_hour_selection = 0x7f1001a6;

  public static final int material_hour_suffix = 0x7f1001a7;

  public static final int material_minute_selection = 0x7f1001a8;

  public static final int material_minute_suffix = 0x7f1001a9;

  public static final int material_motion_easing_accelerated = 0x7f1001aa;

  public static final int material_motion_easing_decelerated = 0x7f1001ab;

  public static final int material_motion_easing_emphasized = 0x7f1001ac;

  public static final int material_motion_easing_linear = 0x7f1001ad;

  public static final int material_motion_easing_standard = 0x7f1001ae;

  public static final int material_slider_range_end = 0x7f1001af;

  public static final int material_slider_range_start = 0x7f1001b0;

  public static final int material_timepicker_am = 0x7f1001b1;

  public static final int material_timepicker_clock_mode_description = 0x7f1001b2;

  public static final int material_timepicker_hour = 0x7f1001b3;

  public static final int material_timepicker_minute = 0x7f1001b4;

  public static final int material_timepicker_pm = 0x7f1001b5;

  public static final int material_timepicker_select_time = 0x7f1001b6;

  public static final int material_timepicker_text_input_mode_description = 0x7f1001b7;

  /**
   * The mtrl_ block spans 0x1c1 to 0x1e4. That is 0x23 + 1 = 36 indexes, matching its 36 fields
   * one to one.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f1001c1;

  public static final int mtrl_chip_close_icon_content_description = 0x7f1001c2;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1001c3;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1001c4;

  public static final int mtrl_picker_a11y_next_month = 0x7f1001c5;

  public static final int mtrl_picker_a11y_prev_month = 0x7f1001c6;

  public static final int mtrl_picker_announce_current_selection = 0x7f1001c7;

  public static final int mtrl_picker_cancel = 0x7f1001c8;

  public static final int mtrl_picker_confirm = 0x7f1001c9;

  public static final int mtrl_picker_date_header_selected = 0x7f1001ca;

  public static final int mtrl_picker_date_header_title = 0x7f1001cb;

  public static final int mtrl_picker_date_header_unselected = 0x7f1001cc;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f1001cd;

  public static final int mtrl_picker_invalid_format = 0x7f1001ce;

  public static final int mtrl_picker_invalid_format_example = 0x7f1001cf;

  public static final int mtrl_picker_invalid_format_use = 0x7f1001d0;

  public static final int mtrl_picker_invalid_range = 0x7f1001d1;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f1001d2;

  public static final int mtrl_picker_out_of_range = 0x7f1001d3;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f1001d4;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f1001d5;

  public static final int mtrl_picker_range_header_selected = 0x7f1001d6;

  public static final int mtrl_picker_range_header_title = 0x7f1001d7;

  public static final int mtrl_picker_range_header_unselected = 0x7f1001d8;

  public static final int mtrl_picker_save = 0x7f1001d9;

  public static final int mtrl_picker_text_input_date_hint = 0x7f1001da;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1001db;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1001dc;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f1001dd;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f1001de;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f1001df;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1001e0;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f1001e1;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1001e2;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f1001e3;

  public static final int mtrl_timepicker_confirm = 0x7f1001e4;

  public static final int net_wifi_tip = 0x7f1001e5;

  public static final int password_toggle_content_description = 0x7f1001f7;

  public static final int path_password_eye = 0x7f1001f8;

  public static final int path_password_eye_mask_strike_through = 0x7f1001f9;

  public static final int path_password_eye_mask_visible = 0x7f1001fa;

  public static final int path_password_strike_through = 0x7f1001fb;

  public static final int permission_denied = 0x7f1001fc;

  public static final int phone_not_support_screen_record = 0x7f1001fd;

  /**
   * The picture_ fields take 0x1fe through 0x23d. That is 0x3f + 1 = 64 consecutive indexes for
   * the 64 fields, so this block has no gaps.
   */
  public static final int picture_all_audio = 0x7f1001fe;

  public static final int picture_audio = 0x7f1001ff;

  public static final int picture_audio_empty = 0x7f100200;

  public static final int picture_audio_error = 0x7f100201;

  public static final int picture_camera = 0x7f100202;

  public static final int picture_camera_roll = 0x7f100203;

  public static final int picture_camera_roll_num = 0x7f100204;

  public static final int picture_cancel = 0x7f100205;

  public static final int picture_choose_limit_seconds = 0x7f100206;

  public static final int picture_choose_max_seconds = 0x7f100207;

  public static final int picture_choose_min_seconds = 0x7f100208;

  public static final int picture_completed = 0x7f100209;

  public static final int picture_confirm = 0x7f10020a;

  public static final int picture_data_exception = 0x7f10020b;

  public static final int picture_data_null = 0x7f10020c;

  public static final int picture_default_original_image = 0x7f10020d;

  public static final int picture_done = 0x7f10020e;

  public static final int picture_done_front_num = 0x7f10020f;

  public static final int picture_editor = 0x7f100210;

  public static final int picture_empty = 0x7f100211;

  public static final int picture_empty_audio_title = 0x7f100212;

  public static final int picture_empty_title = 0x7f100213;

  public static final int picture_error = 0x7f100214;

  public static final int picture_gif_tag = 0x7f100215;

  public static final int picture_go_setting = 0x7f100216;

  public static final int picture_jurisdiction = 0x7f100217;

  public static final int picture_know = 0x7f100218;

  public static final int picture_long_chart = 0x7f100219;

  public static final int picture_message_audio_max_num = 0x7f10021a;

  public static final int picture_message_max_num = 0x7f10021b;

  public static final int picture_message_video_max_num = 0x7f10021c;

  public static final int picture_min_img_num = 0x7f10021d;

  public static final int picture_min_video_num = 0x7f10021e;

  public static final int picture_not_crop_data = 0x7f10021f;

  public static final int picture_original_image = 0x7f100220;

  public static final int picture_pause_audio = 0x7f100221;

  public static final int picture_photo_camera = 0x7f100222;

  public static final int picture_photo_pictures = 0x7f100223;

  public static final int picture_photo_recording = 0x7f100224;

  public static final int picture_photograph = 0x7f100225;

  public static final int picture_play_audio = 0x7f100226;

  public static final int picture_please = 0x7f100227;

  public static final int picture_please_select = 0x7f100228;

  public static final int picture_preview = 0x7f100229;

  public static final int picture_preview_image_num = 0x7f10022a;

  public static final int picture_preview_num = 0x7f10022b;

  public static final int picture_prompt = 0x7f10022c;

  public static final int picture_prompt_content = 0x7f10022d;

  public static final int picture_quit_audio = 0x7f10022e;

  public static final int picture_record_video = 0x7f10022f;

  public static final int picture_recording_time_is_short = 0x7f100230;

  public static final int picture_rule = 0x7f100231;

  public static final int picture_save_error = 0x7f100232;

  public static final int picture_save_success = 0x7f100233;

  public static final int picture_select = 0x7f100234;

  public static final int picture_send = 0x7f100235;

  public static final int picture_send_num = 0x7f100236;

  public static final int picture_stop_audio = 0x7f100237;

  public static final int picture_take_picture = 0x7f100238;

  public static final int picture_tape = 0x7f100239;

  public static final int picture_video_error = 0x7f10023a;

  public static final int picture_video_toast = 0x7f10023b;

  public static final int picture_warning = 0x7f10023c;

  public static final int picture_webp_tag = 0x7f10023d;

  /**
   * The value jumps from 0x23d to 0x249 here. The spelling of the name must be used exactly as
   * written, because it is the key that resource lookups and references by name depend on.
   */
  public static final int record_faild = 0x7f100249;

  public static final int replay = 0x7f10024c;

  public static final int retry = 0x7f10024d;

  public static final int save_to_album_success = 0x7f100250;

  public static final int search_menu_title = 0x7f100256;

  public static final int share = 0x7f10025b;

  /**
   * The srl_ fields fill 0x25e through 0x26e. That is 0x10 + 1 = 17 indexes for the 17 fields; the
   * footer group precedes the header group because f sorts before h.
   */
  public static final int srl_component_falsify = 0x7f10025e;

  public static final int srl_content_empty = 0x7f10025f;

  public static final int srl_footer_failed = 0x7f100260;

  public static final int srl_footer_finish = 0x7f100261;

  public static final int srl_footer_loading = 0x7f100262;

  public static final int srl_footer_nothing = 0x7f100263;

  public static final int srl_footer_pulling = 0x7f100264;

  public static final int srl_footer_refreshing = 0x7f100265;

  public static final int srl_footer_release = 0x7f100266;

  public static final int srl_header_failed = 0x7f100267;

  public static final int srl_header_finish = 0x7f100268;

  public static final int srl_header_loading = 0x7f100269;

  public static final int srl_header_pulling = 0x7f10026a;

  public static final int srl_header_refreshing = 0x7f10026b;

  public static final int srl_header_release = 0x7f10026c;

  public static final int srl_header_secondary = 0x7f10026d;

  public static final int srl_header_update = 0x7f10026e;

  public static final int status_bar_notification_info_overflow = 0x7f100271;

  /**
   * Although its name reads like a count, this field is an ID like the others. Its value,
   * 0x7f100272, holds no tally of the strings in this class.
   */
  public static final int string_count = 0x7f100272;

  public static final int text_data_parsing_error = 0x7f100274;

  public static final int text_net_protocol = 0x7f100279;

  public static final int text_net_timeout = 0x7f10027a;

  public static final int text_net_unavailable = 0x7f10027b;

  public static final int text_service_error = 0x7f10027c;

  /**
   * The seven ucrop_ fields occupy 0x283 through 0x289 in name order.
   */
  public static final int ucrop_crop = 0x7f100283;

  public static final int ucrop_gif_tag = 0x7f100284;

  public static final int ucrop_label_edit_photo = 0x7f100285;

  public static final int ucrop_label_original = 0x7f100286;

  public static final int ucrop_menu_crop = 0x7f100287;

  public static final int ucrop_rotate = 0x7f100288;

  public static final int ucrop_scale = 0x7f100289;

  public static final int unlocked = 0x7f10028a;

  /**
   * The xpopup_ block ends at 0x29a, entry 666 in decimal and the largest value in this class. The
   * leading-underscore _xpopup_ext_ fields sit at the very start instead, because the underscore
   * sorts before x.
   */
  public static final int xpopup_cancel = 0x7f100295;

  public static final int xpopup_image_not_exist = 0x7f100296;

  public static final int xpopup_ok = 0x7f100297;

  public static final int xpopup_save = 0x7f100298;

  public static final int xpopup_saved_fail = 0x7f100299;

  public static final int xpopup_saved_to_gallery = 0x7f10029a;

  /**
   * This private constructor is the only constructor. It stops new R$string() from compiling
   * elsewhere, so the fields are read only as static constants.
   */
  private R$string() {}
}
