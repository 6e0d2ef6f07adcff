/*
 * Holds int identifiers for drawable resources under the 0x7F02 prefix, from 0x7F020000 for the
 * first constant up to 0x7F020139. Each is a compile-time constant copied into the classes that
 * read it, so renumbering one here without recompiling those classes leaves them using the old
 * number. Many names come in numbered or state families, such as loading frames, progress steps
 * and normal/selected icon pairs, and their values mostly run in sequence.
 */
package com.melnodex;

public final class R$drawable
{

    /**
     * ab_solid_custom_blue_inverse_holo is exactly 0x7F020000, entry index zero, the lowest
     * drawable id here.
     */
    public static final int ab_solid_custom_blue_inverse_holo = 2130837504;
    /**
     * ad_loading_01 to ad_loading_14 hold fourteen consecutive values, 2130837597 to 2130837610.
     * The run holds only as these numbers stand, so a frame list should name each constant rather
     * than add an index to ad_loading_01.
     */
    public static final int ad_loading_01 = 2130837597;
    public static final int ad_loading_02 = 2130837598;
    public static final int ad_loading_03 = 2130837599;
    public static final int ad_loading_04 = 2130837600;
    public static final int ad_loading_05 = 2130837601;
    public static final int ad_loading_06 = 2130837602;
    public static final int ad_loading_07 = 2130837603;
    public static final int ad_loading_08 = 2130837604;
    public static final int ad_loading_09 = 2130837605;
    public static final int ad_loading_10 = 2130837606;
    public static final int ad_loading_11 = 2130837607;
    public static final int ad_loading_12 = 2130837608;
    public static final int ad_loading_13 = 2130837609;
    public static final int ad_loading_14 = 2130837610;
    /**
     * The gallery marks form two groups, mark and red_mark, each with a plain entry, a selector
     * and an unmark entry; the six values run from 615 to 620 in their last digits, in name order.
     */
    public static final int adv_gallery_mark = 2130837615;
    public static final int adv_gallery_mark_selector = 2130837616;
    public static final int adv_gallery_red_mark = 2130837617;
    public static final int adv_gallery_red_mark_selector = 2130837618;
    public static final int adv_gallery_red_unmark = 2130837619;
    public static final int adv_gallery_unmark = 2130837620;
    public static final int api_arrow = 2130837622;
    public static final int api_btn_retry = 2130837623;
    public static final int api_refresh_normal = 2130837624;
    public static final int api_refresh_pressed = 2130837625;
    public static final int appointment_touch_area = 2130837626;
    public static final int arrow_right = 2130837627;
    public static final int banner_bg640_110 = 2130837630;
    public static final int base_list_scrollbar_handle = 2130837631;
    public static final int base_list_selector = 2130837632;
    public static final int base_list_selector_disabled = 2130837633;
    public static final int base_list_selector_pressed = 2130837634;
    public static final int base_loading_large_icon = 2130837635;
    public static final int bg_category = 2130837636;
    public static final int bg_collect = 2130837637;
    public static final int bg_home = 2130837638;
    public static final int bg_more = 2130837639;
    public static final int bg_setting = 2130837640;
    public static final int biz_plugin_weather_selectcity_empty = 2130837641;
    public static final int btn_grey = 2130837644;
    public static final int btn_grey_pressed = 2130837645;
    /**
     * btn_minus and btn_plus each come with _a, _b and _c variants on consecutive values, ending
     * 646 to 649 and 650 to 653.
     */
    public static final int btn_minus = 2130837646;
    public static final int btn_minus_a = 2130837647;
    public static final int btn_minus_b = 2130837648;
    public static final int btn_minus_c = 2130837649;
    public static final int btn_plus = 2130837650;
    public static final int btn_plus_a = 2130837651;
    public static final int btn_plus_b = 2130837652;
    public static final int btn_plus_c = 2130837653;
    /**
     * Several icons come as normal/selected pairs one apart: category 658/659, collect 667/668,
     * home 700/701 and setting 780/781, in their last three digits.
     */
    public static final int category_normal = 2130837658;
    public static final int category_selected = 2130837659;
    public static final int character_subcategory_bg = 2130837664;
    public static final int city_selected = 2130837666;
    public static final int collect_normal = 2130837667;
    public static final int collect_selected = 2130837668;
    public static final int contact_list_item_bg_selector = 2130837669;
    public static final int contact_list_item_buddy_name_text_color = 2130837670;
    public static final int contact_search_box_background = 2130837671;
    public static final int cross = 2130837672;
    /**
     * custom_tab_indicator and its eight variants fill the values ending 673 through 681 without
     * gaps.
     */
    public static final int custom_tab_indicator = 2130837673;
    public static final int custom_tab_indicator_divider = 2130837674;
    public static final int custom_tab_indicator_focused = 2130837675;
    public static final int custom_tab_indicator_selected = 2130837676;
    public static final int custom_tab_indicator_selected_focused = 2130837677;
    public static final int custom_tab_indicator_selected_pressed = 2130837678;
    public static final int custom_tab_indicator_unselected = 2130837679;
    public static final int custom_tab_indicator_unselected_focused = 2130837680;
    public static final int custom_tab_indicator_unselected_pressed = 2130837681;
    public static final int default_banner_gallery = 2130837683;
    public static final int default_ptr_flip = 2130837684;
    public static final int default_ptr_rotate = 2130837685;
    public static final int delete_banner = 2130837686;
    public static final int dialog_btn = 2130837687;
    public static final int dialog_btn_pressed = 2130837688;
    public static final int dialog_btn_selector = 2130837689;
    public static final int dialog_btn_text_selector = 2130837690;
    public static final int dialog_grey_selector = 2130837691;
    public static final int edittext = 2130837692;
    public static final int edittext_selected = 2130837693;
    public static final int goods_edit_num = 2130837697;
    public static final int home_normal = 2130837700;
    public static final int home_selected = 2130837701;
    public static final int ic_contacts_index_backgroud_sprd = 2130837702;
    public static final int ic_detail_divider = 2130837703;
    public static final int ic_empty = 2130837704;
    public static final int ic_movie_tab_cinema = 2130837706;
    public static final int ic_movie_tab_home = 2130837707;
    public static final int ic_movie_tab_more = 2130837708;
    public static final int ic_movie_tab_my = 2130837709;
    /**
     * Each ic_tab_ family has a base, a _selected and an _unselected entry on three consecutive
     * values: albums 710 to 712, artists 713 to 715, playlists 723 to 725 and songs 728 to 730.
     * The jumps after artists and playlists mean one family cannot be reached from another by a
     * fixed step.
     */
    public static final int ic_tab_albums = 2130837710;
    public static final int ic_tab_albums_selected = 2130837711;
    public static final int ic_tab_albums_unselected = 2130837712;
    public static final int ic_tab_artists = 2130837713;
    public static final int ic_tab_artists_selected = 2130837714;
    public static final int ic_tab_artists_unselected = 2130837715;
    public static final int ic_tab_playlists = 2130837723;
    public static final int ic_tab_playlists_selected = 2130837724;
    public static final int ic_tab_playlists_unselected = 2130837725;
    public static final int ic_tab_songs = 2130837728;
    public static final int ic_tab_songs_selected = 2130837729;
    public static final int ic_tab_songs_unselected = 2130837730;
    public static final int ico_qq = 2130837734;
    public static final int ico_sina = 2130837735;
    public static final int index_bottom_bar = 2130837736;
    public static final int indicator_arrow = 2130837737;
    public static final int indicator_bg_bottom = 2130837738;
    public static final int indicator_bg_top = 2130837739;
    public static final int line_horizontal = 2130837740;
    public static final int list_group_item_background_selected = 2130837741;
    /**
     * loading_drawable and loading_drawable2 sit on adjacent values, ending 742 and 743.
     */
    public static final int loading_drawable = 2130837742;
    public static final int loading_drawable2 = 2130837743;
    public static final int magnifying_glass = 2130837745;
    public static final int more_share = 2130837746;
    public static final int movie_bigbanner_def = 2130837747;
    public static final int movie_bottom_bar = 2130837748;
    public static final int movie_game_banner_test = 2130837749;
    /**
     * nav_icon_ entries pair _nor and _sel one apart, from cinema 750/751 through user 756/757,
     * and in all four pairs _nor has the even value.
     */
    public static final int nav_icon_cinema_nor = 2130837750;
    public static final int nav_icon_cinema_sel = 2130837751;
    public static final int nav_icon_movie_nor = 2130837752;
    public static final int nav_icon_movie_sel = 2130837753;
    public static final int nav_icon_sales_nor = 2130837754;
    public static final int nav_icon_sales_sel = 2130837755;
    public static final int nav_icon_user_nor = 2130837756;
    public static final int nav_icon_user_sel = 2130837757;
    public static final int navigationbar_bg = 2130837758;
    /**
     * progress_1 to progress_8 take values ending 762 to 769, so as the numbers stand progress_n
     * equals 2130837761 + n for n from 1 to 8; progress_bar_drawable follows at 770.
     */
    public static final int progress_1 = 2130837762;
    public static final int progress_2 = 2130837763;
    public static final int progress_3 = 2130837764;
    public static final int progress_4 = 2130837765;
    public static final int progress_5 = 2130837766;
    public static final int progress_6 = 2130837767;
    public static final int progress_7 = 2130837768;
    public static final int progress_8 = 2130837769;
    public static final int progress_bar_drawable = 2130837770;
    public static final int province_name_text_color = 2130837771;
    public static final int round_white_bg = 2130837775;
    public static final int search_box_cancel_btn_bg = 2130837776;
    public static final int search_box_cancel_click = 2130837777;
    public static final int search_box_cancel_normal = 2130837778;
    public static final int search_view_selector = 2130837779;
    public static final int setting_normal = 2130837780;
    public static final int setting_selected = 2130837781;
    public static final int setting_strip_middle_pressed = 2130837782;
    public static final int setting_strip_middle_unpressed = 2130837783;
    public static final int top_select = 2130837793;
    public static final int top_unselect = 2130837794;
    public static final int top_view_item = 2130837795;
    public static final int update_hint = 2130837797;
    /**
     * vpi__tab_indicator, at the value ending 800, is followed by its six selected and unselected
     * states at 801 to 806.
     */
    public static final int vpi__tab_indicator = 2130837800;
    public static final int vpi__tab_selected_focused_holo = 2130837801;
    public static final int vpi__tab_selected_holo = 2130837802;
    public static final int vpi__tab_selected_pressed_holo = 2130837803;
    public static final int vpi__tab_unselected_focused_holo = 2130837804;
    public static final int vpi__tab_unselected_holo = 2130837805;
    public static final int vpi__tab_unselected_pressed_holo = 2130837806;
    public static final int waiting1 = 2130837807;
    public static final int wheel_bg = 2130837809;
    public static final int wheel_val = 2130837810;
    /**
     * The last six constants break name order: white (0x136) and black (0x135) sit below black_1
     * (0x137), orange_1 (0x138) and black_90 (0x139), and z_arrow_down (0x133) is listed last
     * though it is the lowest of the six, so declaration order is no guide to value.
     */
    public static final int white = 2130837814;
    public static final int black_1 = 2130837815;
    /**
     * This black is a drawable id, 2130837813, and differs from black in the color set,
     * 2131230723, even though the names match.
     */
    public static final int black = 2130837813;
    public static final int orange_1 = 2130837816;
    public static final int black_90 = 2130837817;
    public static final int z_arrow_down = 2130837811;

    /**
     * There is no instance state: the constructor is empty, and every member is reached through
     * the class.
     */
    public R$drawable()
    {
    }
}
