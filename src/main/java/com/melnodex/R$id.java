/*
 * Holds int identifiers for view and item ids under the 0x7F06 prefix, which code passes to view
 * lookups. The ids are compile-time constants copied into every class that uses them, which lets
 * them serve as switch case labels; it also means a renumbered value reaches those classes only
 * after they are rebuilt. Declaration order is loose: the block from sina_name onward is unsorted,
 * so values cannot be read off position.
 */
package com.melnodex;

public final class R$id
{

    /**
     * api_liner is 2131099797, or 0x7F060095: type byte 0x06 and entry index 0x95, which is 149.
     */
    public static final int api_liner = 2131099797;
    public static final int api_status_text = 2131099798;
    public static final int auto = 2131099686;
    public static final int both = 2131099677;
    public static final int btn_cancel_search = 2131099876;
    public static final int buttoncancle = 2131099899;
    public static final int buttonsure = 2131099900;
    public static final int column_title = 2131099893;
    public static final int day = 2131099898;
    /**
     * The dialog ids run consecutively as title 853, content 854, btn_ok 855, btn_left 856,
     * btn_right 857, content_begin 858 and content_end 859, an order that is not alphabetical.
     */
    public static final int dialog_btn_left = 2131099856;
    public static final int dialog_btn_ok = 2131099855;
    public static final int dialog_btn_right = 2131099857;
    public static final int dialog_content = 2131099854;
    public static final int dialog_content_begin = 2131099858;
    public static final int dialog_content_end = 2131099859;
    public static final int dialog_title = 2131099853;
    /**
     * disabled, at 0x7F06001A, is the lowest id here. pullFromStart, pullFromEnd, both,
     * manualOnly, pullDownFromTop, pullUpFromBottom, rotate, flip, vertical, horizontal, movie and
     * auto follow one by one up to 0x7F060026.
     */
    public static final int disabled = 2131099674;
    public static final int fl_footer_inner = 2131099867;
    public static final int flip = 2131099682;
    public static final int footer_layout = 2131099813;
    public static final int footer_linear = 2131099814;
    public static final int footer_linearlayout = 2131099815;
    public static final int footer_progressBar = 2131099817;
    public static final int footerview = 2131099816;
    public static final int gallery_item = 2131099844;
    public static final int group_title = 2131099892;
    /**
     * The head_ ids run contentLayout 848, arrowImageView 849, progressBar 850, tipsTextView 851
     * and lastUpdatedTextView 852.
     */
    public static final int head_arrowImageView = 2131099849;
    public static final int head_contentLayout = 2131099848;
    public static final int head_lastUpdatedTextView = 2131099852;
    public static final int head_progressBar = 2131099850;
    public static final int head_tipsTextView = 2131099851;
    public static final int horizontal = 2131099684;
    public static final int id_tv_loadingmsg = 2131099866;
    public static final int image = 2131099703;
    public static final int indicator = 2131099787;
    public static final int iv = 2131099845;
    public static final int iv_select_icon = 2131099894;
    public static final int loading = 2131099794;
    public static final int loadingImageView = 2131099865;
    public static final int lv_search_result = 2131099880;
    public static final int manualOnly = 2131099678;
    public static final int month = 2131099897;
    public static final int movie = 2131099685;
    public static final int no_data = 2131099796;
    public static final int pager = 2131099786;
    public static final int progressbar = 2131099795;
    public static final int pullDownFromTop = 2131099679;
    public static final int pullFromEnd = 2131099676;
    public static final int pullFromStart = 2131099675;
    public static final int pullUpFromBottom = 2131099680;
    public static final int pull_to_loadmore_progress = 2131099868;
    public static final int pull_to_loadmore_text = 2131099869;
    public static final int qq_arrow = 2131099732;
    public static final int rl_actionbar = 2131099901;
    public static final int rotate = 2131099681;
    public static final int select_city_layout = 2131099883;
    /**
     * tv_back (724), shareeeee_layout (725) and the sina_ and qq_ ids together fill 724 to 733,
     * although they are split between the sorted block and the trailing block.
     */
    public static final int shareeeee_layout = 2131099725;
    public static final int sina_arrow = 2131099728;
    public static final int timePicker1 = 2131099895;
    public static final int top = 2131099873;
    public static final int tv_content = 2131099879;
    public static final int tv_load_hint = 2131099818;
    public static final int vertical = 2131099683;
    public static final int webview = 2131099688;
    public static final int year = 2131099896;
    public static final int sina_name = 2131099729;
    public static final int tv_back = 2131099724;
    public static final int sina_text = 2131099727;
    public static final int sina_layout = 2131099726;
    public static final int qq_text = 2131099731;
    public static final int qq_layout = 2131099730;
    public static final int qq_name = 2131099733;
    /**
     * After home_advs_gallery at 799 come iv_adv_des_bg 800, tv_movie_des 801,
     * home_advs_gallery_mark 802, deleteBanner 803, item_name 804 and indicate_img 805.
     */
    public static final int iv_adv_des_bg = 2131099800;
    public static final int home_advs_gallery_mark = 2131099802;
    public static final int deleteBanner = 2131099803;
    public static final int tv_movie_des = 2131099801;
    public static final int item_name = 2131099804;
    public static final int indicate_img = 2131099805;
    /**
     * minus_btn, num_edit and plus_btn hold 809, 810 and 811, adjacent as declared.
     */
    public static final int minus_btn = 2131099809;
    public static final int num_edit = 2131099810;
    public static final int plus_btn = 2131099811;
    public static final int home_advs_gallery = 2131099799;
    public static final int pull_to_refresh_image = 2131099871;
    public static final int pull_to_refresh_sub_text = 2131099875;
    public static final int pull_to_refresh_progress = 2131099872;
    public static final int pull_to_refresh_text = 2131099874;
    public static final int search_tv = 2131099882;
    public static final int clear_edit_btn = 2131099881;
    public static final int scrollview = 2131099689;
    public static final int gridview = 2131099687;
    /**
     * edt_text_content is 0x7F060100, entry index 256, which no longer fits in one byte; the index
     * field is 16 bits wide, so ids past 0x7F0600FF still belong to this type.
     */
    public static final int edt_text_content = 2131099902;
    public static final int last_text = 2131099903;
    public static final int citys_bladeview = 2131099887;
    public static final int btn_send = 2131099904;
    public static final int ib_clear_text = 2131099878;
    public static final int search_edit = 2131099877;
    public static final int fl_inner = 2131099870;
    /**
     * The container ids interleave: search_container 884, city_content_container 885, content_list
     * 886, citys_bladeview 887, content_list_empty 888, search_content_container 889, search_list
     * 890 and search_empty 891.
     */
    public static final int city_content_container = 2131099885;
    public static final int search_container = 2131099884;
    public static final int content_list = 2131099886;
    public static final int search_content_container = 2131099889;
    public static final int search_list = 2131099890;
    public static final int content_list_empty = 2131099888;
    public static final int search_empty = 2131099891;

    public R$id()
    {
    }
}
