package com.gn.android.common;

public final class R {

  /**
   * R.drawable
   */
  public static final class drawable {
    public static final int about_image = 0x7f020000;
    public static final int default_activity_background = 0x7f020004;
    public static final int density = 0x7f02000a;
    public static final int developer_apps_banner_camera_starter = 0x7f02000b;
    public static final int developer_apps_banner_compass = 0x7f02000c;
    public static final int developer_apps_banner_contact_deleter = 0x7f02000d;
    public static final int developer_apps_banner_flashlight = 0x7f02000e;
    public static final int developer_apps_banner_settings = 0x7f02000f;
    public static final int developer_apps_view_app_background_not_pressed = 0x7f020010;
    public static final int developer_apps_view_app_background_pressed = 0x7f020011;
    public static final int developer_apps_view_app_background_selector = 0x7f020012;
    public static final int developer_apps_view_camera_starter_teaser = 0x7f020013;
    public static final int developer_apps_view_compass_teaser = 0x7f020014;
    public static final int developer_apps_view_contact_deleter_teaser = 0x7f020015;
    public static final int developer_apps_view_flashlight_teaser = 0x7f020016;
    public static final int developer_apps_view_settings_teaser = 0x7f020017;
    public static final int license_agreement_view_border = 0x7f020018;
    public static final int list_entry_view_background = 0x7f020019;
    public static final int list_entry_view_background_selector = 0x7f02001a;
    public static final int marketing_activity_list_separator_background = 0x7f02001b;
    public static final int marketing_activity_question_icon = 0x7f02001c;
    public static final int menu_common_icon_apps = 0x7f02001d;
    public static final int menu_common_icon_get_pro_version = 0x7f02001e;
    public static final int menu_common_icon_information = 0x7f02001f;
    public static final int menu_common_icon_rate = 0x7f020020;
    public static final int menu_common_icon_settings = 0x7f020021;
    public static final int menu_common_icon_share = 0x7f020022;
    public static final int menu_common_icon_support = 0x7f020023;
    public static final int pro_version_banner = 0x7f020025;
    public static final int pro_version_teaser = 0x7f020026;
    public static final int share_view_share_via_email_icon = 0x7f020027;
    public static final int share_view_share_via_social_media_icon = 0x7f020028;
    public static final int social_media_view_facebook_icon = 0x7f020029;
    public static final int social_media_view_googleplus_icon = 0x7f02002a;
    public static final int social_media_view_pinterest_icon = 0x7f02002b;
    public static final int social_media_view_twitter_icon = 0x7f02002c;
  }


  /**
   * R.id
   */
  public static final class id {
    public static final int about_activity_image_density = 0x7f080000;
    public static final int about_activity_imageview_background = 0x7f080001;
    public static final int about_activity_textview_developer_name = 0x7f080003;
    public static final int about_activity_textview_support_email = 0x7f080004;
    public static final int about_activity_textview_version = 0x7f080002;
    public static final int base_activity_image_density = 0x7f080005;
    public static final int bug_report_dialog_close_message = 0x7f08000b;
    public static final int bug_report_dialog_close_title = 0x7f08000a;
    public static final int bug_report_dialog_container = 0x7f080006;
    public static final int bug_report_dialog_continue_message = 0x7f08000d;
    public static final int bug_report_dialog_continue_title = 0x7f08000c;
    public static final int bug_report_dialog_exception_message = 0x7f08000f;
    public static final int bug_report_dialog_exception_title = 0x7f08000e;
    public static final int bug_report_dialog_message = 0x7f080007;
    public static final int bug_report_dialog_send_report_message = 0x7f080009;
    public static final int bug_report_dialog_send_report_title = 0x7f080008;
    public static final int changelog_activity_button_ok = 0x7f08001d;
    public static final int changelog_activity_webview = 0x7f08001c;
    public static final int contact_view_support_text = 0x7f08001e;
    public static final int developer_app_listview = 0x7f080021;
    public static final int developer_app_listview_item = 0x7f080020;
    public static final int developer_apps_banner_teaser_view = 0x7f08001f;
    public static final int marketing_activity_linearlayout_google_plus_one = 0x7f080023;
    public static final int pro_version_activity_buy_button = 0x7f08002e;
    public static final int rate_activity_view_no = 0x7f080032;
    public static final int rate_activity_view_yes = 0x7f080033;
    public static final int webview_activity_webview = 0x7f080035;
    public static final int listview_header = 0x7f08002b;
    public static final int simple_listview_item_description = 0x7f080026;
    public static final int google_plus_one_list_view_item = 0x7f080024;
    public static final int simple_listview_item_name = 0x7f080025;
    public static final int google_plus_one_button = 0x7f080022;
    public static final int pager_title_strip = 0x7f080013;
    public static final int pro_version_activity_fragment = 0x7f08002d;
    public static final int rate_fragment_root_view = 0x7f08002f;
    public static final int rate_fragment_share_list_view = 0x7f080030;
    public static final int license_agreement_textview_license_acceptance_request = 0x7f080027;
    public static final int rate_fragment_social_media_list_view = 0x7f080031;
    public static final int license_agreement_webview_license = 0x7f080028;
    public static final int simple_listview_item_icon = 0x7f080034;
    public static final int license_agreement_button_decline_license = 0x7f080029;
    public static final int license_agreement_button_accept_license = 0x7f08002a;
    public static final int marketing_pager = 0x7f08002c;
    public static final int menu_common_developer_apps = 0x7f080038;
    public static final int menu_common_contact_and_support = 0x7f080039;
    public static final int menu_common_information = 0x7f08003a;
    public static final int menu_common_rate = 0x7f080036;
    public static final int menu_common_share = 0x7f080037;
  }

  /**
   * R.layout
   */
  public static final class layout {
    public static final int about_activity = 0x7f030000;
    public static final int base_activity = 0x7f030001;
    public static final int bug_report_dialog = 0x7f030002;
    public static final int changelog_activity = 0x7f030008;
    public static final int contact_view = 0x7f030009;
    public static final int developer_apps_activity = 0x7f03000a;
    public static final int developer_apps_banner_view = 0x7f03000b;
    public static final int developer_apps_view = 0x7f03000d;
    public static final int developer_apps_listview_item = 0x7f03000c;
    public static final int google_plus_one_button = 0x7f03000e;
    public static final int google_plus_one_list_view_item = 0x7f03000f;
    public static final int license_agreement_activity = 0x7f030010;
    public static final int listview_header = 0x7f030011;
    public static final int marketing_activity = 0x7f030012;
    public static final int marketing_activity_ads = 0x7f030013;
    public static final int pro_version_activity = 0x7f030014;
    public static final int pro_version_fragment = 0x7f030015;
    public static final int rate_fragment = 0x7f030016;
    public static final int rate_question_view = 0x7f030017;
    public static final int simple_listview_item = 0x7f030018;
    public static final int webview_activity = 0x7f030019;
  }

  /**
   * R.menu
   */
  public static final class menu {
    public static final int menu_common = 0x7f070000;
  }

  /**
   * R.string
   */
  public static final class string {
    public static final int app_developer_name = 0x7f050007;
    public static final int app_name = 0x7f050004;
    public static final int browser_not_found_dialog_message = 0x7f050019;
    public static final int browser_not_found_dialog_title = 0x7f050018;
    public static final int bug_report_user_comment_template = 0x7f05000c;
    public static final int changelog_activity_button_ok = 0x7f050000;
    public static final int company_name = 0x7f050006;
    public static final int contact_dialog_button_cancel = 0x7f05001c;
    public static final int contact_dialog_button_send = 0x7f05001b;
    public static final int contact_dialog_no_text_entered_error = 0x7f05001d;
    public static final int contact_dialog_title = 0x7f05001a;
    public static final int developers_homepage = 0x7f050005;
    public static final int get_pro_version_dialog_dont_open_button_text = 0x7f050022;
    public static final int get_pro_version_dialog_id = 0x7f05001e;
    public static final int get_pro_version_dialog_message = 0x7f050020;
    public static final int get_pro_version_dialog_open_button_text = 0x7f050021;
    public static final int get_pro_version_dialog_title = 0x7f05001f;
    public static final int information_entry_about_key = 0x7f05004a;
    public static final int information_entry_category_other = 0x7f050055;
    public static final int information_entry_change_log_key = 0x7f050043;
    public static final int information_entry_developer_information_key = 0x7f050044;
    public static final int information_entry_developers_apps_key = 0x7f050050;
    public static final int information_entry_developers_apps_summary = 0x7f050052;
    public static final int information_entry_developers_apps_title = 0x7f050051;
    public static final int information_entry_font_references_key = 0x7f050049;
    public static final int information_entry_image_references_key = 0x7f050047;
    public static final int information_entry_library_references_key = 0x7f050048;
    public static final int information_entry_license_key = 0x7f050045;
    public static final int information_entry_pro_version_defaultValue = 0x7f050054;
    public static final int information_entry_pro_version_key = 0x7f050053;
    public static final int information_entry_references_key = 0x7f050046;
    public static final int information_entry_websites_facebook = 0x7f05004c;
    public static final int information_entry_websites_google_plus = 0x7f05004e;
    public static final int information_entry_websites_homepage = 0x7f05004b;
    public static final int information_entry_websites_pinterest = 0x7f05004f;
    public static final int information_entry_websites_twitter = 0x7f05004d;
    public static final int license_agreement_button_accept_license = 0x7f050002;
    public static final int license_agreement_button_decline_license = 0x7f050003;
    public static final int license_agreement_textview_license_acceptance_request = 0x7f050001;
    public static final int menu_common_contact_and_support = 0x7f05002a;
    public static final int menu_common_developer_apps = 0x7f050029;
    public static final int menu_common_information = 0x7f05002b;
    public static final int menu_common_settings = 0x7f05002c;
    public static final int never_show_again_dialog_never_show_again_button_text = 0x7f050024;
    public static final int never_show_again_dialog_ok_button_text = 0x7f050023;
    public static final int preferences_appStartCount_defaultValue = 0x7f050032;
    public static final int preferences_appStartCount_key = 0x7f050031;
    public static final int preferences_changelogVisible_defaultValue = 0x7f05003e;
    public static final int preferences_changelogVisible_key = 0x7f05003d;
    public static final int preferences_firstAppStartDate_defaultValue = 0x7f050040;
    public static final int preferences_firstAppStartDate_key = 0x7f05003f;
    public static final int preferences_licenseAccepted_defaultValue = 0x7f05003c;
    public static final int preferences_licenseAccepted_key = 0x7f05003b;
    public static final int preferences_lightClickCount_defaultValue = 0x7f050038;
    public static final int preferences_lightClickCount_key = 0x7f050037;
    public static final int preferences_maxSupportedDrawableDpi_defaultValue = 0x7f050036;
    public static final int preferences_maxSupportedDrawableDpi_key = 0x7f050035;
    public static final int preferences_never_show_again_dialog_defaultValue = 0x7f050042;
    public static final int preferences_never_show_again_dialog_key = 0x7f050041;
    public static final int preferences_rate_defaultValue = 0x7f050030;
    public static final int preferences_rate_key = 0x7f05002d;
    public static final int preferences_rate_summary = 0x7f05002f;
    public static final int preferences_rate_title = 0x7f05002e;
    public static final int preferences_ratingEnabled_defaultValue = 0x7f05003a;
    public static final int preferences_ratingEnabled_key = 0x7f050039;
    public static final int preferences_supportEmailAddress_defaultValue = 0x7f050034;
    public static final int preferences_supportEmailAddress_key = 0x7f050033;
    public static final int settings_about_image_resource_id = 0x7f050011;
    public static final int settings_admob_banner_id = 0x7f050012;
    public static final int settings_admob_interstitial_id = 0x7f050013;
    public static final int settings_flurry_banner_id = 0x7f05000e;
    public static final int settings_ids_flurryId = 0x7f05000d;
    public static final int settings_is_pro_version = 0x7f050015;
    public static final int settings_pro_version_exists = 0x7f050017;
    public static final int settings_pro_version_package = 0x7f050016;
    public static final int settings_show_marketing_activity = 0x7f050014;
    public static final int settings_show_marketing_activity_app_start_count = 0x7f050010;
    public static final int settings_start_activity = 0x7f05000f;
    public static final int share_preferences_share_via_email_key = 0x7f050056;
    public static final int share_preferences_share_via_social_media_key = 0x7f050057;
    public static final int share_view_google_plus_one_description = 0x7f05005d;
    public static final int share_view_google_plus_one_title = 0x7f05005c;
    public static final int share_view_share_via_email_description = 0x7f050059;
    public static final int share_view_share_via_email_title = 0x7f050058;
    public static final int share_view_share_via_social_media_description = 0x7f05005b;
    public static final int share_view_share_via_social_media_title = 0x7f05005a;
    public static final int simple_rate_dialog_button_dont_rate = 0x7f050028;
    public static final int simple_rate_dialog_button_rate = 0x7f050027;
    public static final int simple_rate_dialog_message = 0x7f050026;
    public static final int simple_rate_dialog_title = 0x7f050025;
    public static final int social_media_url_facebook = 0x7f050008;
    public static final int social_media_url_google_plus = 0x7f05000a;
    public static final int social_media_url_pinterest = 0x7f05000b;
    public static final int social_media_url_twitter = 0x7f050009;
  }

  /**
   * R.style
   */
  public static final class style {
    public static final int GN_Theme = 0x7f060000;
    public static final int GN_Theme_AboutActivity = 0x7f060001;
    public static final int GN_Theme_AboutActivity_AboutImage = 0x7f060002;
    public static final int GN_Theme_ActionBar = 0x7f060003;
    public static final int GN_Theme_ActionBar_TitleTextStyle = 0x7f060004;
    public static final int GN_Theme_Transparent = 0x7f060005;
  }

  /**
   * R.xml
   */
  public static final class xml {
    public static final int preferences_information = 0x7f040000;
    public static final int preferences_share = 0x7f040001;
  }

}
