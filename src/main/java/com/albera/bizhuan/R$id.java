/*
 * Holds the integer ids of the app's views, one public static final int per name. Callers pass a
 * field to Activity.findViewById or View.findViewById to reach the view carrying that id. They can
 * also compare a field with View.getId() to tell which view raised an event. The class holds
 * nothing but these constants, and no shared state or call order is involved. Each value must
 * equal the id recorded under the same name in the app's packaged resource table. Otherwise a
 * lookup finds no view and findViewById returns null.
 */
package com.albera.bizhuan;

/**
 * Each field is a constant variable, a static final int with a literal initializer. So javac
 * copies its value into every class that reads it, and the field can serve as a case label in a
 * switch over View.getId(). Being final, the class cannot be subclassed; its fields are reached
 * through the class name.
 */
public final class R$id {
	/**
	 * Declared ahead of the alphabetical run below; the order of declarations carries no meaning,
	 * since callers use only the value. R$string has a field with the same name and the value
	 * 2131427372. That one is a separate resource, because names are scoped per resource class.
	 * The two values are not interchangeable even though both are plain ints.
	 */
	public static final int action_settings = 2131099909;
	public static final int account_layout = 2131099834;
	public static final int account_list = 2131099748;
	public static final int action_bar = 2131099692;
	public static final int action_bar_activity_content = 2131099669;
	public static final int action_bar_container = 2131099691;
	public static final int action_bar_overlay_layout = 2131099695;
	public static final int action_bar_root = 2131099690;
	public static final int action_bar_subtitle = 2131099699;
	public static final int action_bar_title = 2131099698;
	public static final int action_context_bar = 2131099693;
	public static final int action_menu_divider = 2131099670;
	public static final int action_menu_presenter = 2131099671;
	public static final int action_mode_close_button = 2131099700;
	public static final int activity_chooser_view_content = 2131099701;
	public static final int ad_anwo_btn = 2131099788;
	public static final int ad_datouniao_btn = 2131099789;
	public static final int ad_img = 2131099846;
	public static final int ad_name = 2131099847;
	public static final int ad_xiaomai_btn = 2131099790;
	public static final int ad_yijifen_btn = 2131099791;
	public static final int ad_yinggao_btn = 2131099792;
	public static final int ad_youmi_btn = 2131099793;
	public static final int addqq_layout = 2131099841;
	public static final int adsLooper = 2131099824;
	public static final int alipay_layout = 2131099757;
	public static final int all_money = 2131099819;
	public static final int always = 2131099659;
	public static final int api_liner = 2131099797;
	public static final int api_status_text = 2131099798;
	public static final int app_share_layout = 2131099836;
	public static final int auto = 2131099686;
	public static final int back_img = 2131099905;
	public static final int bank_layout = 2131099761;
	public static final int banner = 2131099821;
	public static final int beginning = 2131099665;
	public static final int both = 2131099677;
	public static final int btn_cancel_search = 2131099876;
	public static final int btn_send = 2131099904;
	public static final int buttoncancle = 2131099899;
	public static final int buttonsure = 2131099900;
	public static final int can_use = 2131099833;
	public static final int center_1 = 2131099830;
	public static final int center_2 = 2131099832;
	public static final int center_layout = 2131099776;
	public static final int change_email = 2131099751;
	public static final int changepwd_layout = 2131099835;
	public static final int checkbox = 2131099709;
	public static final int city_content_container = 2131099885;
	public static final int citys_bladeview = 2131099887;
	public static final int clear_edit_btn = 2131099881;
	public static final int collapseActionView = 2131099661;
	public static final int column_title = 2131099893;
	public static final int confirm_pwd = 2131099769;
	public static final int content_list = 2131099886;
	public static final int content_list_empty = 2131099888;
	public static final int content_view_image = 2131099806;
	public static final int content_view_progress = 2131099808;
	public static final int content_view_text1 = 2131099807;
	public static final int day = 2131099898;
	public static final int default_activity_button = 2131099704;
	public static final int deleteBanner = 2131099803;
	public static final int dialog = 2131099662;
	public static final int dialog_btn_left = 2131099856;
	public static final int dialog_btn_ok = 2131099855;
	public static final int dialog_btn_right = 2131099857;
	public static final int dialog_content = 2131099854;
	public static final int dialog_content_begin = 2131099858;
	public static final int dialog_content_end = 2131099859;
	public static final int dialog_title = 2131099853;
	public static final int disableHome = 2131099656;
	public static final int disabled = 2131099674;
	public static final int dropdown = 2131099663;
	public static final int edit_query = 2131099712;
	public static final int edt_text_content = 2131099902;
	public static final int email = 2131099746;
	public static final int email_arrow = 2131099745;
	public static final int email_layout = 2131099744;
	public static final int end = 2131099667;
	public static final int exchange_record_list = 2131099823;
	public static final int exchange_type = 2131099771;
	public static final int expand_activities_button = 2131099702;
	public static final int expanded_menu = 2131099708;
	public static final int feedback_content = 2131099774;
	public static final int feedback_layout = 2131099837;
	public static final int find_pwd = 2131099863;
	public static final int fl_footer_inner = 2131099867;
	public static final int fl_inner = 2131099870;
	public static final int flip = 2131099682;
	public static final int footer_layout = 2131099813;
	public static final int footer_linear = 2131099814;
	public static final int footer_linearlayout = 2131099815;
	public static final int footer_progressBar = 2131099817;
	public static final int footerview = 2131099816;
	/**
	 * Shares its name with R$layout.gallery_item (2130903101). Inflating that layout needs the
	 * R$layout value, while finding a view by id needs this one, 2131099844. Swapping them
	 * compiles but the lookup or inflation fails at runtime.
	 */
	public static final int gallery_item = 2131099844;
	public static final int gender_layout = 2131099737;
	public static final int gold_value = 2131099822;
	public static final int gridview = 2131099687;
	public static final int group_title = 2131099892;
	public static final int gv_platform = 2131099843;
	public static final int has_earned = 2131099831;
	public static final int head_arrowImageView = 2131099849;
	public static final int head_contentLayout = 2131099848;
	public static final int head_lastUpdatedTextView = 2131099852;
	public static final int head_progressBar = 2131099850;
	public static final int head_tipsTextView = 2131099851;
	public static final int help_layout = 2131099840;
	public static final int home = 2131099668;
	public static final int homeAsUp = 2131099653;
	public static final int home_advs_gallery = 2131099799;
	public static final int home_advs_gallery_mark = 2131099802;
	public static final int home_lay2 = 2131099827;
	public static final int home_lay3 = 2131099826;
	public static final int home_lay4 = 2131099828;
	public static final int home_lay5 = 2131099829;
	public static final int horizontal = 2131099684;
	public static final int ib_clear_text = 2131099878;
	public static final int icon = 2131099706;
	public static final int id_tv_loadingmsg = 2131099866;
	public static final int ifRoom = 2131099658;
	/**
	 * View ids need not be unique within one hierarchy. If two views carry this id, findViewById
	 * returns the first one it reaches. Generic names like image, icon and title therefore depend
	 * on which parent view the search starts from.
	 */
	public static final int image = 2131099703;
	public static final int indicate_img = 2131099805;
	public static final int indicator = 2131099787;
	public static final int item_name = 2131099804;
	public static final int iv = 2131099845;
	public static final int iv_adv_des_bg = 2131099800;
	public static final int iv_select_icon = 2131099894;
	public static final int last_text = 2131099903;
	public static final int layout = 2131099860;
	public static final int listMode = 2131099649;
	public static final int list_item = 2131099705;
	public static final int loading = 2131099794;
	public static final int loadingImageView = 2131099865;
	/**
	 * In a click handler, switch (v.getId()) with case R$id.login_btn matches when the clicked
	 * view's id is 2131099862. A view that was given no id reports View.NO_ID (-1) and matches no
	 * field of this class.
	 */
	public static final int login_btn = 2131099862;
	public static final int login_pwd = 2131099765;
	public static final int logout = 2131099842;
	public static final int lv_search_result = 2131099880;
	public static final int manualOnly = 2131099678;
	public static final int middle = 2131099666;
	public static final int minus_btn = 2131099809;
	public static final int mobile = 2131099743;
	public static final int mobile_arrow = 2131099742;
	public static final int mobile_layout = 2131099741;
	public static final int money = 2131099772;
	public static final int month = 2131099897;
	public static final int month_income = 2131099778;
	public static final int movie = 2131099685;
	public static final int never = 2131099657;
	public static final int new_alipay = 2131099758;
	public static final int new_bank = 2131099763;
	public static final int new_bank_name = 2131099764;
	public static final int new_cardno = 2131099762;
	public static final int new_mobile = 2131099754;
	public static final int new_pwd = 2131099768;
	public static final int new_tenpay = 2131099760;
	public static final int nick_arrow = 2131099735;
	public static final int nick_name = 2131099756;
	public static final int nickname = 2131099736;
	public static final int nickname_layout = 2131099734;
	public static final int no_data = 2131099796;
	public static final int none = 2131099664;
	/**
	 * At 2131099648 this is the smallest value here, and action_settings at 2131099909 is the
	 * largest. That span covers 262 numbers, the same as the 262 fields declared, so any new id
	 * outside it would break that tally.
	 */
	public static final int normal = 2131099648;
	public static final int num_edit = 2131099810;
	public static final int old_mobile = 2131099753;
	public static final int old_pwd = 2131099767;
	public static final int pager = 2131099786;
	public static final int password = 2131099782;
	public static final int plus_btn = 2131099811;
	public static final int popularize_btn = 2131099779;
	public static final int progress_circular = 2131099672;
	public static final int progress_horizontal = 2131099673;
	public static final int progressbar = 2131099795;
	public static final int pullDownFromTop = 2131099679;
	public static final int pullFromEnd = 2131099676;
	public static final int pullFromStart = 2131099675;
	public static final int pullUpFromBottom = 2131099680;
	public static final int pull_to_loadmore_progress = 2131099868;
	public static final int pull_to_loadmore_text = 2131099869;
	public static final int pull_to_refresh_image = 2131099871;
	public static final int pull_to_refresh_progress = 2131099872;
	public static final int pull_to_refresh_sub_text = 2131099875;
	public static final int pull_to_refresh_text = 2131099874;
	public static final int qq_arrow = 2131099732;
	public static final int qq_layout = 2131099730;
	public static final int qq_name = 2131099733;
	public static final int qq_text = 2131099731;
	public static final int radio = 2131099711;
	public static final int radioFemale = 2131099740;
	/**
	 * If radioGroup names a RadioGroup whose buttons are radioMale and radioFemale,
	 * getCheckedRadioButtonId returns 2131099739 or 2131099740 for the checked one. With nothing
	 * checked it returns -1, which matches neither value.
	 */
	public static final int radioGroup = 2131099738;
	public static final int radioMale = 2131099739;
	public static final int register_btn = 2131099785;
	public static final int register_email = 2131099783;
	public static final int register_invitation_code = 2131099784;
	public static final int register_user_name = 2131099781;
	public static final int regiter_account = 2131099864;
	public static final int renew_layout = 2131099838;
	public static final int right_img = 2131099907;
	public static final int right_tv = 2131099908;
	public static final int rl_actionbar = 2131099901;
	public static final int rotate = 2131099681;
	public static final int rules = 2131099780;
	public static final int scrollview = 2131099689;
	public static final int search_badge = 2131099714;
	public static final int search_bar = 2131099713;
	public static final int search_button = 2131099715;
	public static final int search_close_btn = 2131099720;
	public static final int search_container = 2131099884;
	public static final int search_content_container = 2131099889;
	public static final int search_edit = 2131099877;
	public static final int search_edit_frame = 2131099716;
	public static final int search_empty = 2131099891;
	public static final int search_go_btn = 2131099722;
	public static final int search_list = 2131099890;
	public static final int search_mag_icon = 2131099717;
	public static final int search_plate = 2131099718;
	public static final int search_src_text = 2131099719;
	public static final int search_tv = 2131099882;
	public static final int search_voice_btn = 2131099723;
	public static final int select_city_layout = 2131099883;
	public static final int shareeeee_layout = 2131099725;
	public static final int shortcut = 2131099710;
	public static final int showCustom = 2131099655;
	public static final int showHome = 2131099652;
	public static final int showTitle = 2131099654;
	public static final int sina_arrow = 2131099728;
	public static final int sina_layout = 2131099726;
	public static final int sina_name = 2131099729;
	public static final int sina_text = 2131099727;
	public static final int split_action_bar = 2131099694;
	public static final int submit_account = 2131099766;
	public static final int submit_area = 2131099721;
	public static final int submit_btn = 2131099747;
	public static final int submit_feedback = 2131099775;
	public static final int submit_mobile = 2131099755;
	public static final int submit_money = 2131099773;
	public static final int submit_nick = 2131099752;
	public static final int submit_pwd = 2131099770;
	public static final int tabMode = 2131099650;
	public static final int tab_widget = 2131099777;
	public static final int tenpay_layout = 2131099759;
	public static final int time = 2131099749;
	public static final int timePicker1 = 2131099895;
	public static final int title = 2131099707;
	public static final int title_tv = 2131099906;
	public static final int top = 2131099873;
	public static final int top_action_bar = 2131099696;
	public static final int tv_back = 2131099724;
	public static final int tv_content = 2131099879;
	public static final int tv_load_hint = 2131099818;
	public static final int tv_movie_des = 2131099801;
	public static final int unionpay_layout = 2131099820;
	public static final int up = 2131099697;
	public static final int useLogo = 2131099651;
	public static final int user_name = 2131099812;
	public static final int user_sinfo = 2131099825;
	public static final int username = 2131099861;
	public static final int value = 2131099750;
	public static final int version_name = 2131099839;
	public static final int vertical = 2131099683;
	public static final int webview = 2131099688;
	public static final int withText = 2131099660;
	/**
	 * Because readers hold a copied value, reading a field from another class neither loads nor
	 * initializes R$id. If a number here changes, every class that reads it must be rebuilt, or it
	 * keeps using the old value.
	 */
	public static final int year = 2131099896;
}
