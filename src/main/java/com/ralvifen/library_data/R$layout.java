/*
 * Holds int identifiers, one public static final field per name, in a final class that cannot be
 * instantiated, so callers only read the fields statically. Every value shares the upper half
 * 0x7f0b, and the lower half rises in the same order as the names sort, with gaps; for example,
 * abc_tooltip is 0x7f0b002f and the next name, brvah_quick_view_load_more, is 0x7f0b005e. Every
 * field but one is a compile-time constant that the compiler copies into any class reading it; the
 * exception gets its value in the static block when the class initializes.
 */
package com.ralvifen.library_data;

/**
 * Final, with a private constructor, so the class serves only as a holder for these fields: it
 * cannot be subclassed and callers cannot create instances of it.
 */
public final class R$layout {
    /**
     * A static final int with a constant initializer is inlined at compile time, so a class
     * compiled against this value keeps the old number after a change here until that class is
     * itself recompiled. Each value here lies below 0x80000000, so it is positive and never zero.
     */
    public static final int abc_action_bar_title_item = 0x7f0b0014;
    public static final int abc_action_bar_up_container = 0x7f0b0015;
    public static final int abc_action_menu_item_layout = 0x7f0b0016;
    public static final int abc_action_menu_layout = 0x7f0b0017;
    public static final int abc_action_mode_bar = 0x7f0b0018;
    public static final int abc_action_mode_close_item_material = 0x7f0b0019;
    public static final int abc_activity_chooser_view = 0x7f0b001a;
    public static final int abc_activity_chooser_view_list_item = 0x7f0b001b;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0b001c;
    public static final int abc_alert_dialog_material = 0x7f0b001d;
    public static final int abc_alert_dialog_title_material = 0x7f0b001e;
    public static final int abc_cascading_menu_item_layout = 0x7f0b001f;
    public static final int abc_dialog_title_material = 0x7f0b0020;
    public static final int abc_expanded_menu_layout = 0x7f0b0021;
    public static final int abc_list_menu_item_checkbox = 0x7f0b0022;
    public static final int abc_list_menu_item_icon = 0x7f0b0023;
    public static final int abc_list_menu_item_layout = 0x7f0b0024;
    public static final int abc_list_menu_item_radio = 0x7f0b0025;
    public static final int abc_popup_menu_header_item_layout = 0x7f0b0026;
    public static final int abc_popup_menu_item_layout = 0x7f0b0027;
    public static final int abc_screen_content_include = 0x7f0b0028;
    public static final int abc_screen_simple = 0x7f0b0029;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0b002a;
    public static final int abc_screen_toolbar = 0x7f0b002b;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0b002c;
    public static final int abc_search_view = 0x7f0b002d;
    public static final int abc_select_dialog_material = 0x7f0b002e;
    public static final int abc_tooltip = 0x7f0b002f;
    /**
     * Declared with no initializer, this is a blank final and not a constant expression: it cannot
     * serve as a switch case label, and readers fetch it at run time instead of having it inlined.
     */
    public static final int brvah_quick_view_load_more;
    /**
     * The lower half jumps from 0x002f at abc_tooltip, past the static-block value 0x005e, to
     * 0x0065 here, so adding one to an identifier does not reliably give the next name's value.
     */
    public static final int custom_dialog = 0x7f0b0065;
    public static final int design_bottom_navigation_item = 0x7f0b0077;
    public static final int design_bottom_sheet_dialog = 0x7f0b0078;
    public static final int design_layout_snackbar = 0x7f0b0079;
    public static final int design_layout_snackbar_include = 0x7f0b007a;
    public static final int design_layout_tab_icon = 0x7f0b007b;
    public static final int design_layout_tab_text = 0x7f0b007c;
    public static final int design_menu_item_action_area = 0x7f0b007d;
    public static final int design_navigation_item = 0x7f0b007e;
    public static final int design_navigation_item_header = 0x7f0b007f;
    public static final int design_navigation_item_separator = 0x7f0b0080;
    public static final int design_navigation_item_subheader = 0x7f0b0081;
    public static final int design_navigation_menu = 0x7f0b0082;
    public static final int design_navigation_menu_item = 0x7f0b0083;
    public static final int design_text_input_end_icon = 0x7f0b0084;
    public static final int design_text_input_start_icon = 0x7f0b0085;
    /**
     * Another gap: design_text_input_start_icon ends at 0x0085 and this run starts at 0x00b6,
     * skipping 0x00b9 and 0x00ba before material_chip_input_combo.
     */
    public static final int m3_alert_dialog = 0x7f0b00b6;
    public static final int m3_alert_dialog_actions = 0x7f0b00b7;
    public static final int m3_alert_dialog_title = 0x7f0b00b8;
    public static final int material_chip_input_combo = 0x7f0b00bb;
    public static final int material_clock_display = 0x7f0b00bc;
    public static final int material_clock_display_divider = 0x7f0b00bd;
    public static final int material_clock_period_toggle = 0x7f0b00be;
    public static final int material_clock_period_toggle_land = 0x7f0b00bf;
    public static final int material_clockface_textview = 0x7f0b00c0;
    public static final int material_clockface_view = 0x7f0b00c1;
    public static final int material_radial_view_group = 0x7f0b00c2;
    public static final int material_textinput_timepicker = 0x7f0b00c3;
    public static final int material_time_chip = 0x7f0b00c4;
    public static final int material_time_input = 0x7f0b00c5;
    public static final int material_timepicker = 0x7f0b00c6;
    public static final int material_timepicker_dialog = 0x7f0b00c7;
    public static final int material_timepicker_textinput_display = 0x7f0b00c8;
    public static final int mtrl_alert_dialog = 0x7f0b00c9;
    public static final int mtrl_alert_dialog_actions = 0x7f0b00ca;
    public static final int mtrl_alert_dialog_title = 0x7f0b00cb;
    public static final int mtrl_alert_select_dialog_item = 0x7f0b00cc;
    public static final int mtrl_alert_select_dialog_multichoice = 0x7f0b00cd;
    public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0b00ce;
    /**
     * 0x00cf is absent between mtrl_alert_select_dialog_singlechoice at 0x00ce and this value,
     * 0x00d0.
     */
    public static final int mtrl_calendar_day = 0x7f0b00d0;
    public static final int mtrl_calendar_day_of_week = 0x7f0b00d1;
    public static final int mtrl_calendar_days_of_week = 0x7f0b00d2;
    public static final int mtrl_calendar_horizontal = 0x7f0b00d3;
    public static final int mtrl_calendar_month = 0x7f0b00d4;
    public static final int mtrl_calendar_month_labeled = 0x7f0b00d5;
    public static final int mtrl_calendar_month_navigation = 0x7f0b00d6;
    public static final int mtrl_calendar_months = 0x7f0b00d7;
    public static final int mtrl_calendar_vertical = 0x7f0b00d8;
    public static final int mtrl_calendar_year = 0x7f0b00d9;
    public static final int mtrl_layout_snackbar = 0x7f0b00da;
    public static final int mtrl_layout_snackbar_include = 0x7f0b00db;
    public static final int mtrl_navigation_rail_item = 0x7f0b00dc;
    public static final int mtrl_picker_actions = 0x7f0b00dd;
    public static final int mtrl_picker_dialog = 0x7f0b00de;
    public static final int mtrl_picker_fullscreen = 0x7f0b00df;
    public static final int mtrl_picker_header_dialog = 0x7f0b00e0;
    public static final int mtrl_picker_header_fullscreen = 0x7f0b00e1;
    public static final int mtrl_picker_header_selection_text = 0x7f0b00e2;
    public static final int mtrl_picker_header_title_text = 0x7f0b00e3;
    public static final int mtrl_picker_header_toggle = 0x7f0b00e4;
    public static final int mtrl_picker_text_input_date = 0x7f0b00e5;
    public static final int mtrl_picker_text_input_date_range = 0x7f0b00e6;
    public static final int notification_action = 0x7f0b00e7;
    public static final int notification_action_tombstone = 0x7f0b00e8;
    /**
     * The run breaks after notification_action_tombstone at 0x00e8 and resumes at 0x00f0, then
     * skips again from 0x00f1 to 0x00f5 two lines down.
     */
    public static final int notification_template_custom_big = 0x7f0b00f0;
    public static final int notification_template_icon_group = 0x7f0b00f1;
    public static final int notification_template_part_chronometer = 0x7f0b00f5;
    public static final int notification_template_part_time = 0x7f0b00f6;
    /**
     * Gap from 0x00f6 up to 0x012f; the select_dialog_ values are consecutive, then
     * support_simple_spinner_dropdown_item skips to 0x0135.
     */
    public static final int select_dialog_item_material = 0x7f0b012f;
    public static final int select_dialog_multichoice_material = 0x7f0b0130;
    public static final int select_dialog_singlechoice_material = 0x7f0b0131;
    public static final int support_simple_spinner_dropdown_item = 0x7f0b0135;
    /**
     * The test_ names continue the same ascending sequence from 0x0136, with 0x013a absent before
     * test_navigation_bar_item_layout.
     */
    public static final int test_action_chip = 0x7f0b0136;
    public static final int test_chip_zero_corner_radius = 0x7f0b0137;
    public static final int test_design_checkbox = 0x7f0b0138;
    public static final int test_design_radiobutton = 0x7f0b0139;
    public static final int test_navigation_bar_item_layout = 0x7f0b013b;
    public static final int test_reflow_chipgroup = 0x7f0b013c;
    public static final int test_toolbar = 0x7f0b013d;
    public static final int test_toolbar_custom_background = 0x7f0b013e;
    public static final int test_toolbar_elevation = 0x7f0b013f;
    public static final int test_toolbar_surface = 0x7f0b0140;
    /**
     * The text_view_ names take the highest values in this class, consecutive from 0x0141 to
     * 0x0145, so every layout value lies between 0x7f0b0014 and 0x7f0b0145 inclusive.
     */
    public static final int text_view_with_line_height_from_appearance = 0x7f0b0141;
    public static final int text_view_with_line_height_from_layout = 0x7f0b0142;
    public static final int text_view_with_line_height_from_style = 0x7f0b0143;
    public static final int text_view_with_theme_line_height = 0x7f0b0144;
    public static final int text_view_without_line_height = 0x7f0b0145;

    static {
        // Java requires a blank static final to be assigned exactly once in a static initializer;
        // the value 0x7f0b005e keeps the ascending order, falling between abc_tooltip at 0x002f
        // and custom_dialog at 0x0065.
        brvah_quick_view_load_more = 0x7f0b005e;
    }

    /**
     * Replaces the implicit public constructor so no instance can be created from outside the
     * class.
     */
    private R$layout() {
    }
}
