/*
 * Holds the ids of the app's layout resources, passed to Activity.setContentView or
 * LayoutInflater.inflate to build a view tree. Inflation creates the views whose ids appear in
 * R$id, so a find by an R$id value only succeeds after the layout containing that id has been
 * inflated. It also has to be attached to the tree being searched. Like the other resource
 * classes, every field here is a constant copied into its readers at build time.
 */
package com.albera.bizhuan;

public final class R$layout {
	/**
	 * Values rise by one per field in declaration order, from 2130903040 here to 2130903132 for
	 * top_indicator_item at the end. So the 93 layouts each have their own id, and the last id
	 * minus the first, 92, is one less than the count.
	 */
	public static final int abc_action_bar_decor = 2130903040;
	public static final int abc_action_bar_decor_include = 2130903041;
	public static final int abc_action_bar_decor_overlay = 2130903042;
	public static final int abc_action_bar_home = 2130903043;
	public static final int abc_action_bar_tab = 2130903044;
	public static final int abc_action_bar_tabbar = 2130903045;
	public static final int abc_action_bar_title_item = 2130903046;
	public static final int abc_action_bar_view_list_nav_layout = 2130903047;
	public static final int abc_action_menu_item_layout = 2130903048;
	public static final int abc_action_menu_layout = 2130903049;
	public static final int abc_action_mode_bar = 2130903050;
	public static final int abc_action_mode_close_item = 2130903051;
	public static final int abc_activity_chooser_view = 2130903052;
	public static final int abc_activity_chooser_view_include = 2130903053;
	public static final int abc_activity_chooser_view_list_item = 2130903054;
	public static final int abc_expanded_menu_layout = 2130903055;
	public static final int abc_list_menu_item_checkbox = 2130903056;
	public static final int abc_list_menu_item_icon = 2130903057;
	public static final int abc_list_menu_item_layout = 2130903058;
	public static final int abc_list_menu_item_radio = 2130903059;
	public static final int abc_popup_menu_item_layout = 2130903060;
	public static final int abc_search_dropdown_item_icons_2line = 2130903061;
	public static final int abc_search_view = 2130903062;
	public static final int act_share_config = 2130903063;
	public static final int activity_account_info = 2130903064;
	public static final int activity_account_list = 2130903065;
	public static final int activity_account_list_item = 2130903066;
	public static final int activity_change_email = 2130903067;
	public static final int activity_change_mobile = 2130903068;
	public static final int activity_change_nickname = 2130903069;
	public static final int activity_change_payment_account = 2130903070;
	public static final int activity_change_pwd = 2130903071;
	public static final int activity_exchange = 2130903072;
	public static final int activity_feedback = 2130903073;
	/**
	 * A screen that calls findViewById before setContentView with this layout gets null back for
	 * every id, since no views exist yet. The call order is setContentView first, lookups after.
	 */
	public static final int activity_fragment_main = 2130903074;
	public static final int activity_launch = 2130903075;
	public static final int activity_popularize_info = 2130903076;
	public static final int activity_register = 2130903077;
	public static final int activity_wizard_page = 2130903078;
	public static final int ad_anwo = 2130903079;
	public static final int ad_datouniao = 2130903080;
	public static final int ad_xiaomai = 2130903081;
	public static final int ad_yijifen = 2130903082;
	public static final int ad_yinggao = 2130903083;
	public static final int ad_youmi = 2130903084;
	public static final int api_loading = 2130903085;
	public static final int api_main = 2130903086;
	public static final int auto_middle_scroll_gallery = 2130903087;
	public static final int auto_scroll_gallery = 2130903088;
	public static final int base_load_empty_layout = 2130903089;
	public static final int bottom_tab_item = 2130903090;
	public static final int content_view = 2130903091;
	public static final int custom_edittext = 2130903092;
	public static final int exchange_record_list_item = 2130903093;
	public static final int footer = 2130903094;
	public static final int footer_load_all = 2130903095;
	public static final int fragment_exchange = 2130903096;
	public static final int fragment_home = 2130903097;
	public static final int fragment_home_bak = 2130903098;
	public static final int fragment_more = 2130903099;
	public static final int fragment_zhuan = 2130903100;
	/**
	 * Distinct from R$id.gallery_item (2131099844). This value picks the layout file to inflate,
	 * not a view inside it.
	 */
	public static final int gallery_item = 2130903101;
	public static final int griditem_advert = 2130903102;
	public static final int head = 2130903103;
	public static final int image_detail_fragment = 2130903104;
	public static final int image_zoom_detail_fragment = 2130903105;
	public static final int lashou_dialog = 2130903106;
	public static final int lashou_multi_dialog = 2130903107;
	public static final int lashou_text_dialog = 2130903108;
	public static final int limei = 2130903109;
	public static final int login = 2130903110;
	public static final int progress_dialog = 2130903111;
	public static final int pull_to_refresh_footer = 2130903112;
	public static final int pull_to_refresh_header_horizontal = 2130903113;
	public static final int pull_to_refresh_header_movie = 2130903114;
	public static final int pull_to_refresh_header_vertical = 2130903115;
	public static final int search_box = 2130903116;
	public static final int search_edittext = 2130903117;
	public static final int search_result_item = 2130903118;
	public static final int search_result_layout = 2130903119;
	public static final int search_textview = 2130903120;
	public static final int search_view_layout = 2130903121;
	public static final int select_city_item = 2130903122;
	public static final int select_timer_dialog = 2130903123;
	public static final int select_timer_pad_dialog = 2130903124;
	public static final int share_edit_activity = 2130903125;
	public static final int shopdetai_load_empty_layout = 2130903126;
	/**
	 * Shares its name with the platform's android.R.layout.simple_dropdown_item_1line but is this
	 * package's own resource, 2130903127. Which of the two an adapter inflates depends on which R
	 * class the caller names.
	 */
	public static final int simple_dropdown_item_1line = 2130903127;
	public static final int simple_underlines = 2130903128;
	public static final int support_simple_spinner_dropdown_item = 2130903129;
	public static final int tab_item = 2130903130;
	public static final int title_bar = 2130903131;
	public static final int top_indicator_item = 2130903132;
}
