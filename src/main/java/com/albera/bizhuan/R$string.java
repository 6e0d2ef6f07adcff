/*
 * Holds the ids of string resources. Callers pass a field to Context.getString or
 * Resources.getText and get the text for the device's current locale. So the value here stays
 * fixed across languages while the text it yields varies. Values are compile-time constants copied
 * into readers, so changing one requires rebuilding every class that reads it.
 */
package com.albera.bizhuan;

public final class R$string {
	public static final int abc_action_bar_home_description = 2131427329;
	public static final int abc_action_bar_up_description = 2131427330;
	public static final int abc_action_menu_overflow_description = 2131427331;
	/**
	 * Declaration order does not follow value: this is the smallest id in the class, 2131427328,
	 * yet it is declared fourth.
	 */
	public static final int abc_action_mode_done = 2131427328;
	public static final int abc_activity_chooser_view_see_all = 2131427338;
	public static final int abc_activitychooserview_choose_application = 2131427337;
	public static final int abc_searchview_description_clear = 2131427334;
	public static final int abc_searchview_description_query = 2131427333;
	public static final int abc_searchview_description_search = 2131427332;
	public static final int abc_searchview_description_submit = 2131427335;
	public static final int abc_searchview_description_voice = 2131427336;
	public static final int abc_shareactionprovider_share_with = 2131427340;
	public static final int abc_shareactionprovider_share_with_application = 2131427339;
	/**
	 * Same name as R$id.action_settings but a different number. The R$id value, 2131099909, lies
	 * outside the string ids here, so passing it to getString compiles but finds no string and
	 * throws Resources.NotFoundException.
	 */
	public static final int action_settings = 2131427372;
	public static final int api_app_name = 2131427342;
	public static final int app_name = 2131427370;
	public static final int app_name_en = 2131427341;
	public static final int app_share = 2131427374;
	public static final int button_cancel = 2131427362;
	public static final int button_ok = 2131427361;
	public static final int confirm_exit_app = 2131427373;
	public static final int drop_down = 2131427344;
	public static final int errcode_cancel = 2131427353;
	public static final int errcode_deny = 2131427354;
	public static final int errcode_success = 2131427352;
	public static final int errcode_unknown = 2131427355;
	public static final int exchange_desc = 2131427376;
	public static final int exchange_short = 2131427375;
	/**
	 * At 2131427377 this is the largest id in the class. Values run from 2131427328 to 2131427377,
	 * which is 50 numbers for the 50 fields declared.
	 */
	public static final int exchange_text = 2131427377;
	public static final int hello_world = 2131427371;
	public static final int more = 2131427343;
	public static final int pull_to_refresh_from_bottom_pull_label = 2131427367;
	public static final int pull_to_refresh_from_bottom_refreshing_label = 2131427369;
	public static final int pull_to_refresh_from_bottom_release_label = 2131427368;
	public static final int pull_to_refresh_loadmore = 2131427366;
	public static final int pull_to_refresh_pull_label = 2131427363;
	public static final int pull_to_refresh_refreshing_label = 2131427365;
	public static final int pull_to_refresh_release_label = 2131427364;
	public static final int refreshing = 2131427346;
	public static final int release_refresh = 2131427347;
	public static final int share_settings = 2131427356;
	public static final int share_settings_dounbind = 2131427359;
	public static final int share_settings_sina = 2131427357;
	public static final int share_settings_tenxun = 2131427358;
	public static final int share_settings_unbind = 2131427360;
	public static final int update_time = 2131427345;
	public static final int viewpager_indicator = 2131427348;
	public static final int weibosdk_demo_toast_auth_canceled = 2131427351;
	public static final int weibosdk_demo_toast_auth_failed = 2131427350;
	public static final int weibosdk_demo_toast_auth_success = 2131427349;
}
