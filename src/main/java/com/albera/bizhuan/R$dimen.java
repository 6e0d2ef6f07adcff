/*
 * Gives each named dimension entry a fixed integer identifier, using one public static final int
 * per name. There are no methods and no mutable state. The only rule the class keeps is that names
 * and values stay stable and that no two fields share a value.
 */
package com.albera.bizhuan;

/**
 * Fields are declared in name order, not value order, so the values jump around.
 * abc_config_prefDialogWidth has the lowest value, 2131296256, and dimen15 the highest,
 * 2131296306. The 51 fields fill every integer between them exactly once.
 */
public final class R$dimen {
    /**
     * Each field is a compile-time constant, so Java copies its value into any class that reads it
     * at compile time. After a value changes here, every class that uses it must be recompiled, or
     * it keeps the old number.
     */
    public static final int abc_action_bar_default_height = 2131296258;
    public static final int abc_action_bar_icon_vertical_padding = 2131296259;
    public static final int abc_action_bar_progress_bar_size = 2131296266;
    public static final int abc_action_bar_stacked_max_height = 2131296265;
    public static final int abc_action_bar_stacked_tab_max_width = 2131296257;
    public static final int abc_action_bar_subtitle_bottom_margin = 2131296263;
    public static final int abc_action_bar_subtitle_text_size = 2131296261;
    public static final int abc_action_bar_subtitle_top_margin = 2131296262;
    public static final int abc_action_bar_title_text_size = 2131296260;
    public static final int abc_action_button_min_width = 2131296264;
    public static final int abc_config_prefDialogWidth = 2131296256;
    public static final int abc_dropdownitem_icon_width = 2131296272;
    public static final int abc_dropdownitem_text_padding_left = 2131296270;
    public static final int abc_dropdownitem_text_padding_right = 2131296271;
    public static final int abc_panel_menu_list_width = 2131296267;
    public static final int abc_search_view_preferred_width = 2131296269;
    public static final int abc_search_view_text_min_width = 2131296268;
    /**
     * Java does not reject two fields with the same value. A new entry therefore has to take an
     * unused integer, such as 2131296307 just above the current top, to keep the identifiers
     * distinct.
     */
    public static final int activity_horizontal_margin = 2131296303;
    public static final int activity_vertical_margin = 2131296304;
    public static final int api_font_size_dialog = 2131296298;
    public static final int api_font_size_dialog_title = 2131296299;
    public static final int api_font_size_l = 2131296294;
    public static final int api_font_size_m = 2131296295;
    public static final int api_font_size_s = 2131296296;
    public static final int api_font_size_s14 = 2131296297;
    public static final int api_height_large = 2131296286;
    public static final int api_height_medium = 2131296284;
    public static final int api_height_small = 2131296282;
    public static final int api_indicator_size = 2131296287;
    public static final int api_indicator_step_width = 2131296288;
    public static final int api_space_large = 2131296279;
    public static final int api_space_large_h = 2131296280;
    public static final int api_space_medium = 2131296277;
    public static final int api_space_medium_h = 2131296278;
    public static final int api_space_small = 2131296275;
    public static final int api_space_small_h = 2131296276;
    public static final int api_width_large = 2131296285;
    public static final int api_width_medium = 2131296283;
    public static final int api_width_small = 2131296281;
    public static final int biz_plugin_weather_selectcity_group_item_padding = 2131296300;
    public static final int biz_plugin_weather_selectcity_item_textsize = 2131296301;
    public static final int blade_view_text_size = 2131296302;
    public static final int default_circle_indicator_radius = 2131296273;
    public static final int default_circle_indicator_stroke_width = 2131296274;
    public static final int dimen15 = 2131296306;
    public static final int header_footer_left_right_padding = 2131296292;
    public static final int header_footer_top_bottom_padding = 2131296293;
    public static final int indicator_corner_radius = 2131296290;
    public static final int indicator_internal_padding = 2131296291;
    public static final int indicator_right_padding = 2131296289;
    public static final int item_text_size = 2131296305;
}
