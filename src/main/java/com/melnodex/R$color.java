/*
 * Holds int identifiers for color resources. Each value names a color entry, not a color itself,
 * so it must go through a resource lookup before it can be drawn; passing it straight to a method
 * that takes an ARGB int would treat the id as the color.
 */
package com.melnodex;

public final class R$color
{

    /**
     * In hex, 2131230737 is 0x7F080011: the type byte is 0x08 for every color here, and the entry
     * index is 0x11, or 17.
     */
    public static final int background_color = 2131230737;
    public static final int base_main_bg_color = 2131230745;
    public static final int bg_common = 2131230762;
    public static final int biz_plugin_weather_text1 = 2131230746;
    /**
     * black is 0x7F080003 here, but the drawable set's black holds a different number, so picking
     * the wrong class yields a different resource type under the same name.
     */
    public static final int black = 2131230723;
    public static final int blue = 2131230726;
    /**
     * color_a to color_g take seven consecutive values, 2131230738 through 2131230744, only
     * because of how they are numbered; code should name each constant rather than add an offset
     * to color_a.
     */
    public static final int color_a = 2131230738;
    public static final int color_b = 2131230739;
    public static final int color_c = 2131230740;
    public static final int color_d = 2131230741;
    public static final int color_e = 2131230742;
    public static final int color_f = 2131230743;
    public static final int color_g = 2131230744;
    public static final int date_color = 2131230761;
    public static final int default_circle_indicator_fill_color = 2131230764;
    public static final int default_circle_indicator_page_color = 2131230765;
    public static final int default_circle_indicator_stroke_color = 2131230766;
    public static final int default_underline_indicator_selected_color = 2131230763;
    public static final int gray_2 = 2131230727;
    public static final int green_2 = 2131230728;
    public static final int hot3 = 2131230735;
    public static final int item_bg = 2131230749;
    public static final int list_view_bg_color = 2131230731;
    public static final int location_city_hint = 2131230748;
    public static final int orange = 2131230729;
    public static final int pop_text_color = 2131230750;
    public static final int progress_fg_bottom = 2131230734;
    public static final int progress_fg_top = 2131230733;
    public static final int red = 2131230725;
    public static final int short_description_color = 2131230736;
    public static final int splash_notification_bg = 2131230732;
    public static final int tab_text_color = 2131230751;
    public static final int tab_text_default = 2131230752;
    public static final int title_bg = 2131230747;
    public static final int vpi__background_holo_dark = 2131230753;
    public static final int vpi__background_holo_light = 2131230754;
    public static final int vpi__bright_foreground_disabled_holo_dark = 2131230757;
    public static final int vpi__bright_foreground_disabled_holo_light = 2131230758;
    public static final int vpi__bright_foreground_holo_dark = 2131230755;
    public static final int vpi__bright_foreground_holo_light = 2131230756;
    public static final int vpi__bright_foreground_inverse_holo_dark = 2131230759;
    public static final int vpi__bright_foreground_inverse_holo_light = 2131230760;
    /**
     * vpi__dark_theme and vpi__light_theme hold the two highest values here, 0x39 and 0x3A in the
     * low byte, yet sit in name order among the others.
     */
    public static final int vpi__dark_theme = 2131230777;
    public static final int vpi__light_theme = 2131230778;
    public static final int white = 2131230724;
    public static final int yello = 2131230730;

    public R$color()
    {
    }
}
