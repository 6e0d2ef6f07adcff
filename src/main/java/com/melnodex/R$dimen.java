/*
 * Holds int identifiers for dimension resources under the 0x7F09 prefix. A value must be resolved
 * through a resource lookup to become a size, because the id itself is not a pixel or density
 * count.
 */
package com.melnodex;

public final class R$dimen
{

    public static final int api_font_size_dialog = 2131296298;
    public static final int api_font_size_dialog_title = 2131296299;
    public static final int api_font_size_l = 2131296294;
    public static final int api_font_size_m = 2131296295;
    public static final int api_font_size_s = 2131296296;
    public static final int api_font_size_s14 = 2131296297;
    /**
     * Heights and widths interleave, with values ending width_small 281, height_small 282,
     * width_medium 283, height_medium 284, width_large 285 and height_large 286, so neighbouring
     * values belong to different kinds of size.
     */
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
    /**
     * default_circle_indicator_radius is 0x7F090011, the lowest value in this set, and
     * stroke_width follows right after it at 0x7F090012.
     */
    public static final int default_circle_indicator_radius = 2131296273;
    public static final int default_circle_indicator_stroke_width = 2131296274;
    public static final int header_footer_left_right_padding = 2131296292;
    public static final int header_footer_top_bottom_padding = 2131296293;
    public static final int indicator_corner_radius = 2131296290;
    public static final int indicator_internal_padding = 2131296291;
    public static final int indicator_right_padding = 2131296289;

    public R$dimen()
    {
    }
}
