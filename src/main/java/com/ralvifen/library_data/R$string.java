/*
 * Holds int identifiers in one final class with no public constructor; each field is a
 * compile-time constant, so readers get the number inlined when they compile. Every value shares
 * the upper half 0x7f10, which differs from the 0x7f0b, 0x7f0d, 0x7f0e and 0x7f13 halves of the
 * other classes here, so a value from this class never equals one from those. Lower halves rise as
 * the names sort and leave gaps; for example, abc_toolbar_collapse_description is 0x7f100022 and
 * the next name, appbar_scrolling_view_behavior, is 0x7f100030.
 */
package com.ralvifen.library_data;

/**
 * Final, so nothing can extend it to add or shadow fields; it acts only as a container of
 * constants.
 */
public final class R$string {

    /**
     * Declaring this private constructor stops the compiler from adding a public default one, so
     * callers cannot create an instance.
     */
    private R$string() {
    }

    /**
     * The abc_ names take the lowest values here, consecutive from 0x0008 to 0x0022, so inside
     * this run a name's offset matches its position; for example, abc_search_hint is 0x001a, which
     * is 18 past 0x0008, and it is the nineteenth name of the run.
     */
    public static final int abc_action_bar_home_description = 0x7f100008;
    public static final int abc_action_bar_up_description = 0x7f100009;
    public static final int abc_action_menu_overflow_description = 0x7f10000a;
    public static final int abc_action_mode_done = 0x7f10000b;
    public static final int abc_activity_chooser_view_see_all = 0x7f10000c;
    public static final int abc_activitychooserview_choose_application = 0x7f10000d;
    public static final int abc_capital_off = 0x7f10000e;
    public static final int abc_capital_on = 0x7f10000f;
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
     * The run breaks here: 0x0023 through 0x002f belong to no field in this class.
     */
    public static final int appbar_scrolling_view_behavior = 0x7f100030;
    /**
     * A large jump from 0x0030 to 0x0099, followed by 0x009a for
     * bottomsheet_action_expand_halfway, since bottom_sheet_ sorts before bottomsheet_.
     */
    public static final int bottom_sheet_behavior = 0x7f100099;
    public static final int bottomsheet_action_expand_halfway = 0x7f10009a;
    /**
     * The brvah_ names fill four consecutive values, 0x009b to 0x009e; unlike the blank-final
     * field in the layout class, they are constants and may be used as switch case labels.
     */
    public static final int brvah_load_complete = 0x7f10009b;
    public static final int brvah_load_end = 0x7f10009c;
    public static final int brvah_load_failed = 0x7f10009d;
    public static final int brvah_loading = 0x7f10009e;
    /**
     * The character_counter_ names are consecutive from 0x00a6 to 0x00a8, then chip_text and
     * clear_text_end_icon_content_description continue to 0x00aa.
     */
    public static final int character_counter_content_description = 0x7f1000a6;
    public static final int character_counter_overflowed_content_description = 0x7f1000a7;
    public static final int character_counter_pattern = 0x7f1000a8;
    public static final int chip_text = 0x7f1000a9;
    public static final int clear_text_end_icon_content_description = 0x7f1000aa;
    /**
     * From here the values are sparse: 0x00cf, then 0x00f9, 0x00fb and 0x00fc, with nothing in
     * between.
     */
    public static final int error_icon_content_description = 0x7f1000cf;
    public static final int exposed_dropdown_menu_content_description = 0x7f1000f9;
    public static final int fab_transformation_scrim_behavior = 0x7f1000fb;
    public static final int fab_transformation_sheet_behavior = 0x7f1000fc;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f10011b;
    public static final int icon_content_description = 0x7f100123;
    public static final int item_view_role_description = 0x7f10012c;
    /**
     * The four m3_ref_typeface_ names are consecutive from 0x0142 to 0x0145 and run straight on
     * into the easing name below at 0x0146.
     */
    public static final int m3_ref_typeface_brand_medium = 0x7f100142;
    public static final int m3_ref_typeface_brand_regular = 0x7f100143;
    public static final int m3_ref_typeface_plain_medium = 0x7f100144;
    public static final int m3_ref_typeface_plain_regular = 0x7f100145;
    public static final int m3_sys_motion_easing_emphasized = 0x7f100146;
    /**
     * Here the sequence skips from 0x0146 to 0x014d, so 0x0147 through 0x014c are not used by this
     * class.
     */
    public static final int m3_sys_motion_easing_linear = 0x7f10014d;
    public static final int m3_sys_motion_easing_standard = 0x7f10014e;
    /**
     * The material_ names run without a gap from 0x01a4 to 0x01b7, across the clock, motion,
     * slider and timepicker groups.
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
     * The mtrl_ names continue without a gap from 0x01c1 to 0x01e4, ending with
     * mtrl_timepicker_confirm.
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
    /**
     * The password and path_password_ names are consecutive from 0x01f7 to 0x01fb.
     */
    public static final int password_toggle_content_description = 0x7f1001f7;
    public static final int path_password_eye = 0x7f1001f8;
    public static final int path_password_eye_mask_strike_through = 0x7f1001f9;
    public static final int path_password_eye_mask_visible = 0x7f1001fa;
    public static final int path_password_strike_through = 0x7f1001fb;
    /**
     * The last two values, 0x0256 and 0x0271, are the highest, so every value in this class lies
     * between 0x7f100008 and 0x7f100271 inclusive.
     */
    public static final int search_menu_title = 0x7f100256;
    public static final int status_bar_notification_info_overflow = 0x7f100271;
}
