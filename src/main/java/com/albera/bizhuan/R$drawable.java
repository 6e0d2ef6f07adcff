/*
 * Gives each named drawable entry a fixed integer identifier, with one public static final int per
 * name and no methods or mutable state. The 314 fields run from 2130837504 to 2130837817 in
 * declaration order, each value one above the field before it. That makes the table gap-free and
 * duplicate-free. Any new field has to keep that property itself, because Java accepts repeated
 * values without complaint.
 */
package com.albera.bizhuan;

/**
 * The class is final and declares no constructor, so the compiler supplies a public no-argument
 * one. Nothing here needs an instance, because every member is static and is read through the
 * class name.
 */
public final class R$drawable {
    /**
     * The first field takes the base value 2130837504. With a step of one per line, a field's
     * value minus this base gives its zero-based position. For example,
     * abc_ab_bottom_solid_dark_holo is 2130837505, which is position 1.
     */
    public static final int ab_solid_custom_blue_inverse_holo = 2130837504;
    /**
     * The rest of the abc_ run spans 2130837505 through 2130837591, which is 87 fields. Entries
     * mostly come in _dark and _light pairs on adjacent values, for example
     * abc_ab_share_pack_holo_dark at 2130837509 and abc_ab_share_pack_holo_light at 2130837510.
     */
    public static final int abc_ab_bottom_solid_dark_holo = 2130837505;
    public static final int abc_ab_bottom_solid_light_holo = 2130837506;
    public static final int abc_ab_bottom_transparent_dark_holo = 2130837507;
    public static final int abc_ab_bottom_transparent_light_holo = 2130837508;
    public static final int abc_ab_share_pack_holo_dark = 2130837509;
    public static final int abc_ab_share_pack_holo_light = 2130837510;
    public static final int abc_ab_solid_dark_holo = 2130837511;
    public static final int abc_ab_solid_light_holo = 2130837512;
    public static final int abc_ab_stacked_solid_dark_holo = 2130837513;
    public static final int abc_ab_stacked_solid_light_holo = 2130837514;
    public static final int abc_ab_stacked_transparent_dark_holo = 2130837515;
    public static final int abc_ab_stacked_transparent_light_holo = 2130837516;
    public static final int abc_ab_transparent_dark_holo = 2130837517;
    public static final int abc_ab_transparent_light_holo = 2130837518;
    public static final int abc_cab_background_bottom_holo_dark = 2130837519;
    public static final int abc_cab_background_bottom_holo_light = 2130837520;
    public static final int abc_cab_background_top_holo_dark = 2130837521;
    public static final int abc_cab_background_top_holo_light = 2130837522;
    /**
     * Dark and light pairs are common but not a fixed layout. abc_ic_clear, abc_ic_clear_disabled,
     * abc_ic_clear_holo_light and abc_ic_clear_normal (2130837527 to 2130837530) have no dark
     * partner. So adding one to a dark value does not reliably give a matching light entry.
     */
    public static final int abc_ic_ab_back_holo_dark = 2130837523;
    public static final int abc_ic_ab_back_holo_light = 2130837524;
    public static final int abc_ic_cab_done_holo_dark = 2130837525;
    public static final int abc_ic_cab_done_holo_light = 2130837526;
    public static final int abc_ic_clear = 2130837527;
    public static final int abc_ic_clear_disabled = 2130837528;
    public static final int abc_ic_clear_holo_light = 2130837529;
    public static final int abc_ic_clear_normal = 2130837530;
    public static final int abc_ic_clear_search_api_disabled_holo_light = 2130837531;
    public static final int abc_ic_clear_search_api_holo_light = 2130837532;
    public static final int abc_ic_commit_search_api_holo_dark = 2130837533;
    public static final int abc_ic_commit_search_api_holo_light = 2130837534;
    public static final int abc_ic_go = 2130837535;
    public static final int abc_ic_go_search_api_holo_light = 2130837536;
    public static final int abc_ic_menu_moreoverflow_normal_holo_dark = 2130837537;
    public static final int abc_ic_menu_moreoverflow_normal_holo_light = 2130837538;
    public static final int abc_ic_menu_share_holo_dark = 2130837539;
    public static final int abc_ic_menu_share_holo_light = 2130837540;
    public static final int abc_ic_search = 2130837541;
    public static final int abc_ic_search_api_holo_light = 2130837542;
    public static final int abc_ic_voice_search = 2130837543;
    public static final int abc_ic_voice_search_api_holo_light = 2130837544;
    public static final int abc_item_background_holo_dark = 2130837545;
    public static final int abc_item_background_holo_light = 2130837546;
    public static final int abc_list_divider_holo_dark = 2130837547;
    public static final int abc_list_divider_holo_light = 2130837548;
    public static final int abc_list_focused_holo = 2130837549;
    public static final int abc_list_longpressed_holo = 2130837550;
    public static final int abc_list_pressed_holo_dark = 2130837551;
    public static final int abc_list_pressed_holo_light = 2130837552;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837553;
    public static final int abc_list_selector_background_transition_holo_light = 2130837554;
    public static final int abc_list_selector_disabled_holo_dark = 2130837555;
    public static final int abc_list_selector_disabled_holo_light = 2130837556;
    public static final int abc_list_selector_holo_dark = 2130837557;
    public static final int abc_list_selector_holo_light = 2130837558;
    public static final int abc_menu_dropdown_panel_holo_dark = 2130837559;
    public static final int abc_menu_dropdown_panel_holo_light = 2130837560;
    public static final int abc_menu_hardkey_panel_holo_dark = 2130837561;
    public static final int abc_menu_hardkey_panel_holo_light = 2130837562;
    public static final int abc_search_dropdown_dark = 2130837563;
    public static final int abc_search_dropdown_light = 2130837564;
    public static final int abc_spinner_ab_default_holo_dark = 2130837565;
    public static final int abc_spinner_ab_default_holo_light = 2130837566;
    public static final int abc_spinner_ab_disabled_holo_dark = 2130837567;
    public static final int abc_spinner_ab_disabled_holo_light = 2130837568;
    public static final int abc_spinner_ab_focused_holo_dark = 2130837569;
    public static final int abc_spinner_ab_focused_holo_light = 2130837570;
    public static final int abc_spinner_ab_holo_dark = 2130837571;
    public static final int abc_spinner_ab_holo_light = 2130837572;
    public static final int abc_spinner_ab_pressed_holo_dark = 2130837573;
    public static final int abc_spinner_ab_pressed_holo_light = 2130837574;
    public static final int abc_tab_indicator_ab_holo = 2130837575;
    public static final int abc_tab_selected_focused_holo = 2130837576;
    public static final int abc_tab_selected_holo = 2130837577;
    public static final int abc_tab_selected_pressed_holo = 2130837578;
    public static final int abc_tab_unselected_pressed_holo = 2130837579;
    public static final int abc_textfield_search_default_holo_dark = 2130837580;
    public static final int abc_textfield_search_default_holo_light = 2130837581;
    public static final int abc_textfield_search_right_default_holo_dark = 2130837582;
    public static final int abc_textfield_search_right_default_holo_light = 2130837583;
    public static final int abc_textfield_search_right_selected_holo_dark = 2130837584;
    public static final int abc_textfield_search_right_selected_holo_light = 2130837585;
    public static final int abc_textfield_search_selected_holo_dark = 2130837586;
    public static final int abc_textfield_search_selected_holo_light = 2130837587;
    public static final int abc_textfield_searchview_holo_dark = 2130837588;
    public static final int abc_textfield_searchview_holo_light = 2130837589;
    public static final int abc_textfield_searchview_right_holo_dark = 2130837590;
    public static final int abc_textfield_searchview_right_holo_light = 2130837591;
    /**
     * The abc_ group ends at 2130837591. From 2130837592 the names restart in alphabetical order,
     * and that order holds up to zhongyou.
     */
    public static final int accountdetails = 2130837592;
    /**
     * Fields with the ad_ prefix occupy 2130837593 through 2130837614, which is 22 consecutive
     * values. The numbered ad_loading_ entries sit inside that span.
     */
    public static final int ad_anwo = 2130837593;
    public static final int ad_datouniao = 2130837594;
    public static final int ad_dianle = 2130837595;
    public static final int ad_limei = 2130837596;
    /**
     * The numbered entries map linearly: ad_loading_NN equals 2130837596 plus NN. So ad_loading_01
     * is 2130837597 and ad_loading_14 is 2130837610. The zero-padded suffixes keep name order and
     * value order the same; unpadded 1 to 14 would put 10 before 2 in name order.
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
    public static final int ad_xiaomai = 2130837611;
    public static final int ad_yijifen = 2130837612;
    public static final int ad_yinggao = 2130837613;
    public static final int ad_youmi = 2130837614;
    /**
     * The six adv_gallery_ entries take 2130837615 through 2130837620. They are sorted by full
     * name, so the red variants fall between the plain mark and unmark entries rather than after
     * them.
     */
    public static final int adv_gallery_mark = 2130837615;
    public static final int adv_gallery_mark_selector = 2130837616;
    public static final int adv_gallery_red_mark = 2130837617;
    public static final int adv_gallery_red_mark_selector = 2130837618;
    public static final int adv_gallery_red_unmark = 2130837619;
    public static final int adv_gallery_unmark = 2130837620;
    /**
     * Each field is a constant variable, so it can be used as a switch case label and is folded
     * into reading classes at compile time. Renumbering here without recompiling those classes
     * leaves them holding stale values.
     */
    public static final int alipay = 2130837621;
    public static final int api_arrow = 2130837622;
    public static final int api_btn_retry = 2130837623;
    public static final int api_refresh_normal = 2130837624;
    public static final int api_refresh_pressed = 2130837625;
    public static final int appointment_touch_area = 2130837626;
    public static final int arrow_right = 2130837627;
    /**
     * A _normal and _pressed pair sits on adjacent values with _normal first, because n sorts
     * before p. Here back_normal is 2130837628 and back_pressed is 2130837629.
     */
    public static final int back_normal = 2130837628;
    public static final int back_pressed = 2130837629;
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
    public static final int btn_back_selector = 2130837642;
    public static final int btn_download_az = 2130837643;
    public static final int btn_grey = 2130837644;
    public static final int btn_grey_pressed = 2130837645;
    /**
     * btn_minus and btn_plus are each followed by three lettered variants, at 2130837646 to
     * 2130837649 and 2130837650 to 2130837653. The base value plus one, two or three gives the _a,
     * _b and _c entries.
     */
    public static final int btn_minus = 2130837646;
    public static final int btn_minus_a = 2130837647;
    public static final int btn_minus_b = 2130837648;
    public static final int btn_minus_c = 2130837649;
    public static final int btn_plus = 2130837650;
    public static final int btn_plus_a = 2130837651;
    public static final int btn_plus_b = 2130837652;
    public static final int btn_plus_c = 2130837653;
    public static final int btn_text_go = 2130837654;
    public static final int button_normal = 2130837655;
    public static final int button_pressed = 2130837656;
    public static final int button_red_selector = 2130837657;
    /**
     * _normal and _selected pairs follow the same adjacency: category_normal is 2130837658 and
     * category_selected is 2130837659. The same holds for collect_, home_ and setting_ further
     * down.
     */
    public static final int category_normal = 2130837658;
    public static final int category_selected = 2130837659;
    public static final int changepwd = 2130837660;
    /**
     * changeset_ has three adjacent entries, 2130837661 to 2130837663: _normal, _pressed, then
     * _selector, in name order.
     */
    public static final int changeset_normal = 2130837661;
    public static final int changeset_pressed = 2130837662;
    public static final int changeset_selector = 2130837663;
    public static final int character_subcategory_bg = 2130837664;
    public static final int chart = 2130837665;
    public static final int city_selected = 2130837666;
    public static final int collect_normal = 2130837667;
    public static final int collect_selected = 2130837668;
    public static final int contact_list_item_bg_selector = 2130837669;
    public static final int contact_list_item_buddy_name_text_color = 2130837670;
    public static final int contact_search_box_background = 2130837671;
    public static final int cross = 2130837672;
    /**
     * custom_tab_indicator at 2130837673 is followed by eight variant names, up to 2130837681.
     * They are sorted by full name, so _selected_pressed (2130837678) comes before _unselected
     * (2130837679).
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
    public static final int deblocking = 2130837682;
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
    public static final int feedback = 2130837694;
    public static final int frame = 2130837695;
    public static final int frame_s = 2130837696;
    public static final int goods_edit_num = 2130837697;
    public static final int grid_item_selector = 2130837698;
    public static final int help = 2130837699;
    public static final int home_normal = 2130837700;
    public static final int home_selected = 2130837701;
    public static final int ic_contacts_index_backgroud_sprd = 2130837702;
    public static final int ic_detail_divider = 2130837703;
    public static final int ic_empty = 2130837704;
    public static final int ic_launcher = 2130837705;
    public static final int ic_movie_tab_cinema = 2130837706;
    public static final int ic_movie_tab_home = 2130837707;
    public static final int ic_movie_tab_more = 2130837708;
    public static final int ic_movie_tab_my = 2130837709;
    /**
     * The tab groups do not share one layout. ic_tab_albums has _selected and _unselected right
     * after it (2130837710 to 2130837712). ic_tab_me has only _normal and _pressed with no base
     * name (2130837720, 2130837721). So an offset from a base value cannot be assumed across
     * groups.
     */
    public static final int ic_tab_albums = 2130837710;
    public static final int ic_tab_albums_selected = 2130837711;
    public static final int ic_tab_albums_unselected = 2130837712;
    public static final int ic_tab_artists = 2130837713;
    public static final int ic_tab_artists_selected = 2130837714;
    public static final int ic_tab_artists_unselected = 2130837715;
    /**
     * ic_tab_exchange and ic_tab_zhuan use a third layout: base, then _normal, then _pressed. For
     * example, ic_tab_exchange's group is 2130837716, 2130837717 and 2130837718.
     */
    public static final int ic_tab_exchange = 2130837716;
    public static final int ic_tab_exchange_normal = 2130837717;
    public static final int ic_tab_exchange_pressed = 2130837718;
    public static final int ic_tab_index = 2130837719;
    public static final int ic_tab_me_normal = 2130837720;
    public static final int ic_tab_me_pressed = 2130837721;
    public static final int ic_tab_more = 2130837722;
    public static final int ic_tab_playlists = 2130837723;
    public static final int ic_tab_playlists_selected = 2130837724;
    public static final int ic_tab_playlists_unselected = 2130837725;
    public static final int ic_tab_setting_normal = 2130837726;
    public static final int ic_tab_setting_pressed = 2130837727;
    public static final int ic_tab_songs = 2130837728;
    public static final int ic_tab_songs_selected = 2130837729;
    public static final int ic_tab_songs_unselected = 2130837730;
    public static final int ic_tab_zhuan = 2130837731;
    public static final int ic_tab_zhuan_normal = 2130837732;
    public static final int ic_tab_zhuan_pressed = 2130837733;
    public static final int ico_qq = 2130837734;
    public static final int ico_sina = 2130837735;
    public static final int index_bottom_bar = 2130837736;
    public static final int indicator_arrow = 2130837737;
    public static final int indicator_bg_bottom = 2130837738;
    public static final int indicator_bg_top = 2130837739;
    public static final int line_horizontal = 2130837740;
    public static final int list_group_item_background_selected = 2130837741;
    /**
     * loading_drawable at 2130837742 and loading_drawable2 at 2130837743 are adjacent because the
     * shorter name sorts first.
     */
    public static final int loading_drawable = 2130837742;
    public static final int loading_drawable2 = 2130837743;
    public static final int lockscreen = 2130837744;
    public static final int magnifying_glass = 2130837745;
    public static final int more_share = 2130837746;
    public static final int movie_bigbanner_def = 2130837747;
    public static final int movie_bottom_bar = 2130837748;
    public static final int movie_game_banner_test = 2130837749;
    /**
     * For each of the four nav_icon_ names, the _nor entry plus one gives its _sel entry. Together
     * the four pairs fill 2130837750 to 2130837757; for example, nav_icon_cinema_nor is 2130837750
     * and nav_icon_cinema_sel is 2130837751.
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
    public static final int popular_activities = 2130837759;
    public static final int popularize = 2130837760;
    public static final int populize = 2130837761;
    /**
     * progress_1 through progress_8 are 2130837762 to 2130837769, so progress_N equals 2130837761
     * plus N. Single-digit suffixes keep name order and value order aligned only while the count
     * stays below 10.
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
    public static final int qq = 2130837772;
    public static final int remind = 2130837773;
    public static final int renew = 2130837774;
    public static final int round_white_bg = 2130837775;
    public static final int search_box_cancel_btn_bg = 2130837776;
    public static final int search_box_cancel_click = 2130837777;
    public static final int search_box_cancel_normal = 2130837778;
    public static final int search_view_selector = 2130837779;
    public static final int setting_normal = 2130837780;
    public static final int setting_selected = 2130837781;
    /**
     * setting_strip_middle_pressed at 2130837782 precedes setting_strip_middle_unpressed at
     * 2130837783, because p sorts before u.
     */
    public static final int setting_strip_middle_pressed = 2130837782;
    public static final int setting_strip_middle_unpressed = 2130837783;
    public static final int signin_bg = 2130837784;
    /**
     * startview1 to startview3 follow the same linear pattern as the other numbered runs:
     * startviewN is 2130837784 plus N.
     */
    public static final int startview1 = 2130837785;
    public static final int startview2 = 2130837786;
    public static final int startview3 = 2130837787;
    public static final int tab_bg = 2130837788;
    public static final int tab_bg1 = 2130837789;
    public static final int tab_bg_active = 2130837790;
    public static final int tenpay = 2130837791;
    public static final int title_banner = 2130837792;
    public static final int top_select = 2130837793;
    public static final int top_unselect = 2130837794;
    public static final int top_view_item = 2130837795;
    public static final int unionpay = 2130837796;
    public static final int update_hint = 2130837797;
    public static final int user = 2130837798;
    public static final int userinfo = 2130837799;
    /**
     * The vpi__ entries, written with a double underscore, fill 2130837800 to 2130837806. They are
     * sorted by full name, so every _selected_ variant comes before the _unselected_ ones.
     */
    public static final int vpi__tab_indicator = 2130837800;
    public static final int vpi__tab_selected_focused_holo = 2130837801;
    public static final int vpi__tab_selected_holo = 2130837802;
    public static final int vpi__tab_selected_pressed_holo = 2130837803;
    public static final int vpi__tab_unselected_focused_holo = 2130837804;
    public static final int vpi__tab_unselected_holo = 2130837805;
    public static final int vpi__tab_unselected_pressed_holo = 2130837806;
    public static final int waiting1 = 2130837807;
    public static final int welcomeicon = 2130837808;
    public static final int wheel_bg = 2130837809;
    public static final int wheel_val = 2130837810;
    public static final int z_arrow_down = 2130837811;
    /**
     * zhongyou, at 2130837812, is the last field whose name follows alphabetical order. The fields
     * after it are not sorted by name.
     */
    public static final int zhongyou = 2130837812;
    /**
     * black, white, black_1, orange_1 and black_90 break name order but continue the value
     * sequence, 2130837813 through 2130837817. A field added after them takes 2130837818 to keep
     * the values contiguous and distinct.
     */
    public static final int black = 2130837813;
    public static final int white = 2130837814;
    public static final int black_1 = 2130837815;
    public static final int orange_1 = 2130837816;
    /**
     * black_90 holds the highest value in the class. Nothing here checks values for range or
     * overlap, so keeping new values above this one depends entirely on how the table is edited.
     */
    public static final int black_90 = 2130837817;
}
