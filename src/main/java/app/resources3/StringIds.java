/*
 * Gives a long list of symbolic names each a fixed int identifier, as public static final int
 * fields in a class that has no methods, no constructor of its own and no mutable state. Callers
 * read a field by name and pass the number on; nothing here looks a value up, checks it or changes
 * it, so no call order matters. Each initializer is a literal, which makes every field a
 * compile-time constant that the Java compiler copies into the code of any class using it. Most
 * declarations run in rising value order, a closing block adds a few whose values fill slots
 * skipped earlier.
 */
package app.resources3;

/**
 * The class is final and holds only static fields, so it is never extended and is read purely
 * through its static names; since the fields are constants, reading them does not even need this
 * class at run time once callers are compiled.
 */
public final class StringIds {

    /**
     * The lowest value in the file, 2131951616, is where the rising run starts; the uppercase
     * names from here to YESNO take consecutive values 2131951616 through 2131951658, then jump to
     * Spanish at 2131951660. Because the value is a compile-time constant, a caller compiled
     * against it keeps the literal 2131951616 in its own bytecode, so changing a number here has
     * no effect on such callers until they are recompiled too.
     */
    public static final int ABOUT_US = 2131951616;

    public static final int API_DOCS = 2131951617;

    public static final int APR = 2131951618;

    public static final int AUG = 2131951619;

    public static final int CONTACT_US = 2131951620;

    /**
     * DATE and the lowercase date further down are two separate fields, since Java names are
     * case-sensitive: DATE is 2131951621 and date is 2131951986, a gap of 365, so swapping the
     * case in a reference silently picks the other identifier instead of failing to compile.
     */
    public static final int DATE = 2131951621;

    public static final int DEC = 2131951622;

    public static final int DELETE_ACCESS = 2131951623;

    public static final int DROPDOWN = 2131951624;

    /**
     * The mixed case in this name is part of the identifier and must be spelled exactly as
     * written; it is not the same field as display_form, whose value is 2131952023 against
     * 2131951625 here.
     */
    public static final int DiSPLAY_FORM = 2131951625;

    public static final int EDIT_ACCESS = 2131951626;

    public static final int EMAIL = 2131951627;

    public static final int FAQ = 2131951628;

    public static final int FEB = 2131951629;

    /**
     * FILE (2131951630) and the lowercase file (2131952102) are distinct fields with different
     * numbers, so code comparing an int against one of them will not match the other.
     */
    public static final int FILE = 2131951630;

    public static final int JAN = 2131951631;

    public static final int JUL = 2131951632;

    public static final int JUN = 2131951633;

    public static final int LONG_TEXT = 2131951634;

    public static final int MAR = 2131951635;

    /**
     * MATRIX is 2131951636 and matrix is 2131952345; both compile side by side because only the
     * letter case differs, and each names its own identifier.
     */
    public static final int MATRIX = 2131951636;

    public static final int MAY = 2131951637;

    public static final int META = 2131951638;

    /**
     * MONEY (2131951639) and money (2131952364) differ only in case and are separate constants
     * with separate values.
     */
    public static final int MONEY = 2131951639;

    public static final int MULTI_SELECT = 2131951640;

    public static final int NORMAL_ACTIVITY = 2131951641;

    public static final int NOV = 2131951642;

    public static final int NUMBER = 2131951643;

    public static final int OCT = 2131951644;

    public static final int OWNER_ACCESS = 2131951645;

    /**
     * The mixed case of this name stands as declared; its value 2131951646 keeps the run going one
     * step after OWNER_ACCESS at 2131951645, which shows the ordering of this block follows the
     * numbers rather than a strict upper-then-lower spelling rule.
     */
    public static final int Options_in_each_group = 2131951646;

    public static final int PAGE_BREAK = 2131951647;

    public static final int PHONE = 2131951648;

    public static final int PRO_ACCOUNT = 2131951649;

    public static final int RATING = 2131951650;

    public static final int READ_ACCESS = 2131951651;

    public static final int RULE = 2131951652;

    public static final int SECTION = 2131951653;

    public static final int SEP = 2131951654;

    public static final int SHORT_TEXT = 2131951655;

    public static final int SINGLE_SELECT = 2131951656;

    public static final int SPECIAL_ACTIVITY = 2131951657;

    /**
     * SUPPRT is 2131951658 and the next field Spanish is 2131951660, so neighbouring declarations
     * do not always differ by one; computing an identifier as a neighbour plus an offset would
     * yield 2131951659, a value no field in this file declares.
     */
    public static final int SUPPRT = 2131951658;

    public static final int Spanish = 2131951660;

    /**
     * TEXT (2131951661) is distinct from the lowercase text (2131952749); a reference using the
     * wrong case compiles and resolves to the other identifier.
     */
    public static final int TEXT = 2131951661;

    /**
     * TIME is 2131951662 and time is 2131952754, two independent constants differing only in name
     * case.
     */
    public static final int TIME = 2131951662;

    public static final int WEBSITE = 2131951663;

    /**
     * YESNO (2131951664) and the later yes_no (2131952862) are different names and different
     * values; the underscore is part of the identifier.
     */
    public static final int YESNO = 2131951664;

    /**
     * The abc_ prefixed names start here at 2131951665 and run without a break to 2131951691;
     * their prefix is kept as written and these fields are treated like every other entry, just a
     * name and a number.
     */
    public static final int abc_action_bar_home_description = 2131951665;

    public static final int abc_action_bar_up_description = 2131951666;

    public static final int abc_action_menu_overflow_description = 2131951667;

    public static final int abc_action_mode_done = 2131951668;

    public static final int abc_activity_chooser_view_see_all = 2131951669;

    public static final int abc_activitychooserview_choose_application = 2131951670;

    public static final int abc_capital_off = 2131951671;

    public static final int abc_capital_on = 2131951672;

    public static final int abc_menu_alt_shortcut_label = 2131951673;

    public static final int abc_menu_ctrl_shortcut_label = 2131951674;

    public static final int abc_menu_delete_shortcut_label = 2131951675;

    public static final int abc_menu_enter_shortcut_label = 2131951676;

    public static final int abc_menu_function_shortcut_label = 2131951677;

    public static final int abc_menu_meta_shortcut_label = 2131951678;

    public static final int abc_menu_shift_shortcut_label = 2131951679;

    public static final int abc_menu_space_shortcut_label = 2131951680;

    public static final int abc_menu_sym_shortcut_label = 2131951681;

    public static final int abc_prepend_shortcut_label = 2131951682;

    public static final int abc_search_hint = 2131951683;

    public static final int abc_searchview_description_clear = 2131951684;

    public static final int abc_searchview_description_query = 2131951685;

    public static final int abc_searchview_description_search = 2131951686;

    public static final int abc_searchview_description_submit = 2131951687;

    public static final int abc_searchview_description_voice = 2131951688;

    public static final int abc_shareactionprovider_share_with = 2131951689;

    public static final int abc_shareactionprovider_share_with_application = 2131951690;

    public static final int abc_toolbar_collapse_description = 2131951691;

    /**
     * The lowercase block that follows the abc_ group starts at 2131951692, exactly one above
     * abc_toolbar_collapse_description, so the rising sequence is unbroken across the change of
     * prefix.
     */
    public static final int ability_encrypt_information_database = 2131951692;

    public static final int ability_store_info_dedicated_server = 2131951693;

    public static final int able_to_upload_file = 2131951694;

    public static final int about = 2131951695;

    public static final int about_calc = 2131951696;

    /**
     * about_us (2131951697) is not ABOUT_US (2131951616); the two differ by 81 and both stay valid
     * names because Java distinguishes letter case.
     */
    public static final int about_us = 2131951697;

    public static final int accept_rules = 2131951698;

    public static final int access_to_integrations = 2131951699;

    public static final int access_type = 2131951700;

    public static final int acess_to_caltenor_gamification = 2131951701;

    /**
     * action_settings is 2131951702 while actions is 2131951705, so two values are skipped between
     * these adjacent declarations; no field in this file uses 2131951703 or 2131951704.
     */
    public static final int action_settings = 2131951702;

    public static final int actions = 2131951705;

    public static final int activate_public_embed_form = 2131951706;

    public static final int activate_public_field_stats = 2131951707;

    public static final int activate_public_overtime_stats = 2131951708;

    public static final int activate_public_rows_form = 2131951709;

    public static final int activate_public_stats_form = 2131951710;

    public static final int activate_public_submit_count = 2131951711;

    public static final int activate_public_summery_form = 2131951712;

    public static final int activated_form = 2131951713;

    public static final int active = 2131951714;

    public static final int active_coupon = 2131951715;

    public static final int active_form = 2131951716;

    public static final int active_from = 2131951717;

    public static final int active_product = 2131951718;

    public static final int active_to = 2131951719;

    public static final int ad_name = 2131951720;

    public static final int add = 2131951721;

    public static final int add_calc = 2131951722;

    public static final int add_category = 2131951723;

    public static final int add_category_access = 2131951724;

    public static final int add_customer_contact = 2131951725;

    public static final int add_field = 2131951726;

    public static final int add_form_access = 2131951727;

    public static final int add_new_choice = 2131951728;

    public static final int add_new_choice_by_users = 2131951729;

    public static final int add_new_coupon = 2131951730;

    public static final int add_new_customer = 2131951731;

    public static final int add_new_field = 2131951732;

    public static final int add_new_group = 2131951733;

    public static final int add_new_tag = 2131951734;

    public static final int add_note = 2131951735;

    public static final int add_operand = 2131951736;

    public static final int add_other_option = 2131951737;

    public static final int add_payment_to_form = 2131951738;

    public static final int add_product = 2131951739;

    public static final int add_to_access_list = 2131951740;

    public static final int additional_info = 2131951741;

    /**
     * The spelling of this name is part of the identifier as declared; any reference must use it
     * exactly, because a differently spelled name would not compile.
     */
    public static final int adress = 2131951742;

    public static final int adu_bug_desc = 2131951743;

    public static final int adu_format_blank_space = 2131951744;

    public static final int adu_report_title = 2131951745;

    public static final int adu_report_title_license = 2131951746;

    public static final int adu_share_desc = 2131951747;

    public static final int adu_share_to = 2131951748;

    public static final int advance_fields = 2131951749;

    public static final int advance_form_builder_with_drag_drop = 2131951750;

    /**
     * The trailing underscore makes all_ its own identifier; several names in this file come in
     * plain and underscored forms, such as campaigns and campaigns_, and each such pair holds two
     * different values.
     */
    public static final int all_ = 2131951751;

    public static final int all_additional_fields = 2131951752;

    public static final int all_campaigns = 2131951753;

    public static final int all_customers_default = 2131951754;

    public static final int all_forms = 2131951755;

    public static final int all_templates = 2131951756;

    public static final int already_login = 2131951757;

    public static final int androidx_startup = 2131951758;

    public static final int angry = 2131951759;

    public static final int answer = 2131951760;

    public static final int answer_number = 2131951761;

    public static final int answer_sheet = 2131951762;

    public static final int answer_sheet_desc = 2131951763;

    public static final int api_access = 2131951764;

    /**
     * api_docs (2131951765) and API_DOCS (2131951617) are separate constants, 148 apart, so the
     * case of the reference decides which number is used.
     */
    public static final int api_docs = 2131951765;

    public static final int api_docs_address = 2131951766;

    public static final int apikey = 2131951767;

    /**
     * Like every field here, app_name is only an int; the class holds no text, so whatever a
     * caller shows for this name comes from wherever it resolves the number, not from this file.
     */
    public static final int app_name = 2131951768;

    public static final int app_version = 2131951769;

    public static final int appbar_scrolling_view_behavior = 2131951770;

    public static final int apple_provider = 2131951771;

    public static final int apps = 2131951772;

    public static final int are_image_insert_hint = 2131951773;

    public static final int are_link_insert_hint = 2131951774;

    public static final int are_link_title = 2131951775;

    public static final int are_sure_remove_tag = 2131951776;

    public static final int are_you_sure = 2131951777;

    public static final int automatic_text_correction_system = 2131951778;

    public static final int avg_amoutn_order = 2131951779;

    public static final int avg_amoutn_product_order = 2131951780;

    public static final int avg_returning_order_daily = 2131951781;

    public static final int back = 2131951782;

    public static final int back_image = 2131951783;

    public static final int back_image_display_type = 2131951784;

    public static final int back_to_form_builder = 2131951785;

    public static final int back_type_cover = 2131951786;

    public static final int back_type_cover_slug = 2131951787;

    public static final int background_color = 2131951788;

    /**
     * The name is kept exactly as declared, including its spelling; renaming it would break every
     * caller that refers to it by this name.
     */
    public static final int barce_reader_desc = 2131951789;

    public static final int barcode = 2131951790;

    public static final int base_url = 2131951791;

    public static final int been = 2131951792;

    public static final int blank_form = 2131951793;

    public static final int boolean_type = 2131951794;

    public static final int both_ = 2131951795;

    public static final int bottom_left = 2131951796;

    public static final int bottom_right = 2131951797;

    public static final int bottom_sheet_behavior = 2131951798;

    public static final int bottomsheet_action_expand_halfway = 2131951799;

    public static final int btn_attach_video = 2131951800;

    public static final int calc_currency_header = 2131951801;

    public static final int calc_enterprise_error = 2131951802;

    public static final int calc_info = 2131951803;

    /**
     * calc_item_1 through calc_item_9 take consecutive values 2131951804 to 2131951812, so for
     * this one series the suffix n matches calc_item_1 plus n minus 1, for example calc_item_4 is
     * 2131951804 plus 3, which is 2131951807; that relation is a fact of these literals, not
     * something the class enforces.
     */
    public static final int calc_item_1 = 2131951804;

    public static final int calc_item_2 = 2131951805;

    public static final int calc_item_3 = 2131951806;

    public static final int calc_item_4 = 2131951807;

    public static final int calc_item_5 = 2131951808;

    public static final int calc_item_6 = 2131951809;

    public static final int calc_item_7 = 2131951810;

    public static final int calc_item_8 = 2131951811;

    public static final int calc_item_9 = 2131951812;

    public static final int calculation_system = 2131951813;

    public static final int calculator = 2131951814;

    public static final int calculator_desc = 2131951815;

    public static final int calculator_title = 2131951816;

    public static final int camera = 2131951817;

    public static final int campaign_desc = 2131951818;

    public static final int campaign_detail = 2131951819;

    public static final int campaign_isnt_send_yet = 2131951820;

    public static final int campaign_name = 2131951821;

    public static final int campaign_name_req = 2131951822;

    public static final int campaign_name_star = 2131951823;

    public static final int campaign_status = 2131951824;

    public static final int campaign_update_customer_count = 2131951825;

    public static final int campaign_who_label = 2131951826;

    /**
     * campaigns (2131951827) and campaigns_ (2131951828) are adjacent but distinct constants;
     * dropping or adding the trailing underscore in a reference switches to the other value.
     */
    public static final int campaigns = 2131951827;

    public static final int campaigns_ = 2131951828;

    public static final int campaigns_list_is_empty = 2131951829;

    public static final int campaigns_title_txt = 2131951830;

    public static final int campain_email_title = 2131951831;

    public static final int cancel = 2131951832;

    public static final int cancel_invitation = 2131951833;

    public static final int canceled = 2131951834;

    public static final int cant_use_calc = 2131951835;

    public static final int cat_name = 2131951836;

    public static final int categories = 2131951837;

    public static final int category = 2131951838;

    public static final int chane_language = 2131951839;

    public static final int change_color = 2131951840;

    public static final int change_language = 2131951841;

    public static final int change_password = 2131951842;

    public static final int character_counter_content_description = 2131951843;

    public static final int character_counter_overflowed_content_description = 2131951844;

    public static final int character_counter_pattern = 2131951845;

    public static final int chart_customer_title = 2131951846;

    public static final int chart_orders_title = 2131951847;

    public static final int chart_submits_title = 2131951848;

    public static final int chart_transitions_title = 2131951849;

    public static final int charts = 2131951850;

    public static final int chatbot = 2131951851;

    public static final int check_double_back = 2131951852;

    public static final int check_exit_new_form = 2131951853;

    public static final int check_network_connection = 2131951854;

    public static final int chip_text = 2131951855;

    public static final int choice = 2131951856;

    public static final int choice_type = 2131951857;

    public static final int choice_type_boolean = 2131951858;

    public static final int choice_type_number = 2131951859;

    public static final int choice_type_text = 2131951860;

    public static final int choices = 2131951861;

    public static final int choicesToShow = 2131951862;

    public static final int choices_icons = 2131951863;

    public static final int city = 2131951864;

    public static final int clear_search_button_content_description = 2131951865;

    public static final int clear_signature = 2131951866;

    public static final int clear_text_end_icon_content_description = 2131951867;

    public static final int click_count = 2131951868;

    public static final int click_to_select = 2131951869;

    public static final int click_to_upload_file = 2131951870;

    public static final int click_to_upload_photo = 2131951871;

    public static final int close = 2131951872;

    public static final int close_drawer = 2131951873;

    public static final int close_sheet = 2131951874;

    public static final int close_spotlight = 2131951875;

    public static final int cloud_storage = 2131951876;

    public static final int cloud_storage_advance = 2131951877;

    public static final int cloud_storage_enterprise = 2131951878;

    public static final int cloud_storage_plus = 2131951879;

    public static final int cloud_storage_pro = 2131951880;

    /**
     * code is 2131951881 and the next field is 2131951883, so one value is skipped here and
     * consecutive declarations again differ by two rather than one.
     */
    public static final int code = 2131951881;

    /**
     * The common_google_play_services_ names run consecutively from 2131951883 to 2131951897, and
     * the common_ names that follow continue the run to 2131951900 without a gap.
     */
    public static final int common_google_play_services_enable_button = 2131951883;

    public static final int common_google_play_services_enable_text = 2131951884;

    public static final int common_google_play_services_enable_title = 2131951885;

    public static final int common_google_play_services_install_button = 2131951886;

    public static final int common_google_play_services_install_text = 2131951887;

    public static final int common_google_play_services_install_title = 2131951888;

    public static final int common_google_play_services_notification_channel_name = 2131951889;

    public static final int common_google_play_services_notification_ticker = 2131951890;

    public static final int common_google_play_services_unknown_issue = 2131951891;

    public static final int common_google_play_services_unsupported_text = 2131951892;

    public static final int common_google_play_services_update_button = 2131951893;

    public static final int common_google_play_services_update_text = 2131951894;

    public static final int common_google_play_services_update_title = 2131951895;

    public static final int common_google_play_services_updating_text = 2131951896;

    public static final int common_google_play_services_wear_update_text = 2131951897;

    public static final int common_open_on_phone = 2131951898;

    public static final int common_signin_button_text = 2131951899;

    public static final int common_signin_button_text_long = 2131951900;

    public static final int company = 2131951901;

    public static final int company_desc = 2131951902;

    public static final int company_edited = 2131951903;

    public static final int company_image = 2131951904;

    public static final int company_logo = 2131951905;

    public static final int company_name = 2131951906;

    public static final int company_setting = 2131951907;

    public static final int company_web = 2131951908;

    public static final int complete_sms_title = 2131951909;

    public static final int confirm_code = 2131951910;

    public static final int confirm_remove_choice = 2131951911;

    public static final int confirm_signature = 2131951912;

    public static final int cong_form_created = 2131951913;

    public static final int cong_txt = 2131951914;

    public static final int connect_custom_payment_gateway = 2131951915;

    public static final int content_color = 2131951916;

    /**
     * continue_en (2131951917) and continue_fa (2131951918) are two separate constants; a caller
     * picking between them by a language code must choose the field itself, since nothing here
     * maps a code to a value.
     */
    public static final int continue_en = 2131951917;

    public static final int continue_fa = 2131951918;

    public static final int copied = 2131951919;

    public static final int copy = 2131951920;

    public static final int copy_form = 2131951921;

    public static final int copy_form_address = 2131951922;

    public static final int copy_form_code = 2131951923;

    public static final int copy_form_code_desc = 2131951924;

    /**
     * count is a plain constant like the others, 2131951925; it is not derived from the number of
     * fields in the class and does not change when fields are added.
     */
    public static final int count = 2131951925;

    public static final int coupon_code = 2131951926;

    public static final int coupon_created = 2131951927;

    public static final int coupon_detail = 2131951928;

    public static final int coupon_is_active = 2131951929;

    public static final int coupon_is_not_active = 2131951930;

    public static final int coupon_title = 2131951931;

    public static final int coupon_type = 2131951932;

    public static final int coupons = 2131951933;

    public static final int coupons_ = 2131951934;

    public static final int coupons_desc_txt = 2131951935;

    public static final int coupons_list_is_empty = 2131951936;

    public static final int coupons_title_txt = 2131951937;

    /**
     * The crash_ names run from 2131951938 to 2131951945, and the next field,
     * create_email_campaign, is 2131951947, so the value 2131951946 is skipped between
     * crash_sent_succeeded and it.
     */
    public static final int crash_before_sending = 2131951938;

    public static final int crash_confirmation_dialog_always_send_button = 2131951939;

    public static final int crash_confirmation_dialog_message = 2131951940;

    public static final int crash_confirmation_dialog_not_send_button = 2131951941;

    public static final int crash_confirmation_dialog_send_button = 2131951942;

    public static final int crash_confirmation_dialog_title = 2131951943;

    public static final int crash_sent_failed = 2131951944;

    public static final int crash_sent_succeeded = 2131951945;

    public static final int create_email_campaign = 2131951947;

    public static final int create_email_title = 2131951948;

    public static final int create_form = 2131951949;

    public static final int create_form_with_time_limit = 2131951950;

    public static final int create_multi_step_form = 2131951951;

    public static final int create_new = 2131951952;

    public static final int create_new_campaign = 2131951953;

    public static final int create_new_company = 2131951954;

    public static final int create_online_exam = 2131951955;

    public static final int create_sms_campaign = 2131951956;

    public static final int create_sms_title = 2131951957;

    public static final int create_your_first_form = 2131951958;

    public static final int create_your_first_form_desc = 2131951959;

    public static final int created_on = 2131951960;

    public static final int creation_date = 2131951961;

    public static final int credit = 2131951962;

    public static final int crm = 2131951963;

    public static final int crm_is_not_for_you = 2131951964;

    public static final int csat = 2131951965;

    public static final int currency = 2131951966;

    public static final int current_pass = 2131951967;

    public static final int current_plan = 2131951968;

    public static final int custom_validation = 2131951969;

    public static final int customer_count_in_campaign = 2131951970;

    public static final int customer_excel_example = 2131951971;

    public static final int customer_list = 2131951972;

    public static final int customer_name = 2131951973;

    public static final int customer_score = 2131951974;

    public static final int customers = 2131951975;

    public static final int customers_ = 2131951976;

    public static final int customers_desc_txt = 2131951977;

    public static final int customers_title_txt = 2131951978;

    public static final int customize_form_url = 2131951979;

    public static final int daily = 2131951980;

    public static final int daily_backup = 2131951981;

    public static final int dash = 2131951982;

    /**
     * dashboard is 2131951983 and datas_updated is 2131951985; one value is skipped here.
     */
    public static final int dashboard = 2131951983;

    public static final int datas_updated = 2131951985;

    public static final int date = 2131951986;

    public static final int day = 2131951987;

    public static final int de_active_coupon = 2131951988;

    public static final int de_active_product = 2131951989;

    public static final int decimal_place = 2131951990;

    public static final int dee_campaign_detail = 2131951991;

    /**
     * default_error_message is 2131951992 and the following default_popup_window_title is
     * 2131951995, a jump of three, so two values lie unused between these neighbours.
     */
    public static final int default_error_message = 2131951992;

    public static final int default_popup_window_title = 2131951995;

    public static final int default_themes = 2131951996;

    /**
     * default_value (2131951997) is followed by define_roundedimageview at 2131951999, skipping
     * one value.
     */
    public static final int default_value = 2131951997;

    public static final int define_roundedimageview = 2131951999;

    public static final int define_zxingandroidembedded = 2131952000;

    public static final int delete = 2131952001;

    public static final int delete_campaign_title = 2131952002;

    public static final int delete_coupon_title = 2131952003;

    public static final int delete_customer_title = 2131952004;

    public static final int delete_product_title = 2131952005;

    public static final int desc = 2131952006;

    /**
     * The description_ and title_ names further down form matching pairs by suffix, for example
     * description_test_crash at 2131952015 and title_test_crash at 2131952769; the pairing exists
     * only in the names, since their values are unrelated and nothing here links one to the other.
     */
    public static final int description_crash_divide_by_0 = 2131952007;

    public static final int description_memory_crash = 2131952008;

    public static final int description_memory_crash2 = 2131952009;

    public static final int description_stack_overflow_crash = 2131952010;

    public static final int description_super_not_called_exception = 2131952011;

    public static final int description_super_not_called_exception2 = 2131952012;

    public static final int description_super_not_called_exception3 = 2131952013;

    public static final int description_super_not_called_exception4 = 2131952014;

    public static final int description_test_crash = 2131952015;

    public static final int description_test_ui_crash = 2131952016;

    public static final int description_variable_message = 2131952017;

    public static final int description_variable_message2 = 2131952018;

    public static final int detail_are_empty = 2131952019;

    public static final int details = 2131952020;

    public static final int dislike = 2131952021;

    public static final int dismiss_button_content_description = 2131952022;

    /**
     * display_form (2131952023) is not the mixed-case DiSPLAY_FORM (2131951625); both names
     * compile and each gives its own number.
     */
    public static final int display_form = 2131952023;

    public static final int display_form_app = 2131952024;

    public static final int display_form_title = 2131952025;

    public static final int display_form_web = 2131952026;

    public static final int display_simple_form = 2131952027;

    public static final int divide_operand = 2131952028;

    public static final int do_you_like_us = 2131952029;

    public static final int doc_api_access = 2131952030;

    public static final int document_ = 2131952031;

    public static final int done = 2131952032;

    public static final int download_result_in_excel_format = 2131952033;

    public static final int download_temp_excel = 2131952034;

    public static final int draft = 2131952035;

    public static final int drawer_close = 2131952036;

    public static final int drawer_open = 2131952037;

    public static final int dropdown_menu = 2131952038;

    public static final int dummy_content = 2131952039;

    public static final int duplicate = 2131952040;

    public static final int dynamic = 2131952041;

    public static final int dynamic_default_date = 2131952042;

    public static final int dynamic_range = 2131952043;

    public static final int edit = 2131952044;

    public static final int edit_choice = 2131952045;

    public static final int edit_email_campaign = 2131952046;

    public static final int edit_field = 2131952047;

    public static final int edit_form = 2131952048;

    public static final int edit_form_setting = 2131952049;

    public static final int edit_infos = 2131952050;

    /**
     * edit_link_preview is 2131952051 and the next field in this run, edit_sms_campaign, is
     * 2131952054; the two values in between belong to edit_or_save (2131952052) and edit_pre
     * (2131952053), which are declared in the closing block instead of here.
     */
    public static final int edit_link_preview = 2131952051;

    public static final int edit_sms_campaign = 2131952054;

    public static final int edit_tag = 2131952055;

    public static final int editor_hint = 2131952056;

    public static final int editor_tag_desc = 2131952057;

    public static final int editor_tag_field_desc = 2131952058;

    public static final int editor_tag_success = 2131952059;

    public static final int email = 2131952060;

    public static final int email_panel_send_email_to_user = 2131952061;

    public static final int email_to_send_infos = 2131952062;

    /**
     * email_verification (2131952063) is followed by emailphone_number at 2131952065, skipping one
     * value.
     */
    public static final int email_verification = 2131952063;

    /**
     * emailphone_number and emailphonenumber are two distinct fields, 2131952065 and 2131952066,
     * told apart only by an underscore, so a reference must match the exact spelling.
     */
    public static final int emailphone_number = 2131952065;

    public static final int emailphonenumber = 2131952066;

    public static final int embed = 2131952067;

    public static final int embed_forms_in_your_website = 2131952068;

    public static final int embed_in_a_web_page = 2131952069;

    public static final int empty_fields_list = 2131952070;

    public static final int empty_submit_list = 2131952071;

    public static final int empty_txt = 2131952072;

    public static final int en = 2131952073;

    public static final int enable_location_permission = 2131952074;

    public static final int enable_presentation_mode = 2131952075;

    public static final int error_icon_content_description = 2131952076;

    public static final int eur_ = 2131952077;

    public static final int event_before_sending = 2131952078;

    public static final int event_sent_failed = 2131952079;

    public static final int event_sent_succeeded = 2131952080;

    public static final int exit = 2131952081;

    public static final int exit_account = 2131952082;

    public static final int exit_from_account = 2131952083;

    public static final int exit_live = 2131952084;

    public static final int expiration_date = 2131952085;

    public static final int exposed_dropdown_menu_content_description = 2131952086;

    public static final int fa = 2131952087;

    public static final int fa_per = 2131952088;

    public static final int fa_slug = 2131952089;

    public static final int fab_transformation_scrim_behavior = 2131952090;

    public static final int fab_transformation_sheet_behavior = 2131952091;

    public static final int failure_network_connection = 2131952092;

    public static final int failure_server_error = 2131952093;

    public static final int fcm_fallback_notification_channel_label = 2131952094;

    public static final int feedback_widget = 2131952095;

    public static final int field_border_colors = 2131952096;

    public static final int field_colors = 2131952097;

    public static final int field_created = 2131952098;

    public static final int field_title = 2131952099;

    public static final int field_type = 2131952100;

    public static final int field_updated = 2131952101;

    /**
     * file (2131952102) and file_type (2131952105) are not adjacent in value;
     * file_is_bigger_than_required_size (2131952103) and file_manager (2131952104) fill that space
     * from the closing block.
     */
    public static final int file = 2131952102;

    /**
     * file_type is 2131952105 and filter is 2131952107; the value between, 2131952106, belongs to
     * fill_required_field, declared near the end of the class.
     */
    public static final int file_type = 2131952105;

    public static final int filter = 2131952107;

    public static final int filter_sort = 2131952108;

    public static final int finished = 2131952109;

    public static final int fix_btn_color = 2131952110;

    public static final int fix_btn_text_color = 2131952111;

    public static final int fix_btn_txt = 2131952112;

    public static final int fix_price_amount = 2131952113;

    public static final int fixed = 2131952114;

    public static final int fixed_default_date = 2131952115;

    public static final int fixed_payment_amount = 2131952116;

    public static final int fixed_price = 2131952117;

    public static final int folder = 2131952118;

    public static final int forget_pass = 2131952119;

    public static final int forgot_pass = 2131952120;

    public static final int form_activation_desc = 2131952121;

    public static final int form_address_copied = 2131952122;

    public static final int form_address_helper_txt = 2131952123;

    public static final int form_back_shadow_desc = 2131952124;

    public static final int form_builder = 2131952125;

    public static final int form_desc = 2131952126;

    public static final int form_logo = 2131952127;

    public static final int form_redirect_url_helper = 2131952128;

    public static final int form_saved = 2131952129;

    public static final int form_setting = 2131952130;

    public static final int form_shared_with_me = 2131952131;

    public static final int form_title = 2131952132;

    public static final int form_type = 2131952133;

    public static final int form_type_multi_step = 2131952134;

    public static final int form_type_nps = 2131952135;

    public static final int form_type_simple = 2131952136;

    public static final int form_updated = 2131952137;

    public static final int form_usage_bot = 2131952138;

    public static final int form_usage_bot_desc = 2131952139;

    public static final int form_usage_chatbot_desc = 2131952140;

    public static final int form_usage_embedded_link = 2131952141;

    public static final int form_usage_embedded_link_desc = 2131952142;

    public static final int form_usage_fram = 2131952143;

    public static final int form_usage_fram_desc = 2131952144;

    public static final int form_usage_link = 2131952145;

    public static final int form_usage_link_code = 2131952146;

    public static final int form_usage_link_desc = 2131952147;

    public static final int form_usage_method = 2131952148;

    public static final int form_usage_script = 2131952149;

    public static final int form_usage_script_desc = 2131952150;

    public static final int form_usage_widget_desc = 2131952151;

    /**
     * This field and the next break the alphabetical run of nearby names while their values keep
     * climbing by one from 2131952151, showing that declaration order here follows value rather
     * than name.
     */
    public static final int caltenor_cdp_access = 2131952152;

    public static final int caltenor_wp_plugin = 2131952153;

    public static final int format = 2131952154;

    public static final int forms = 2131952155;

    /**
     * free_fee is 2131952156 and free_slug is 2131952158, so one value is skipped between them.
     */
    public static final int free_fee = 2131952156;

    public static final int free_slug = 2131952158;

    public static final int french = 2131952159;

    public static final int from = 2131952160;

    public static final int from_date = 2131952161;

    public static final int from_relative_range_date = 2131952162;

    public static final int from_template = 2131952163;

    public static final int full_page = 2131952164;

    public static final int full_page_slug = 2131952165;

    public static final int full_screen_map = 2131952166;

    public static final int full_time_support = 2131952167;

    public static final int full_width = 2131952168;

    /**
     * gallery (2131952169) is followed by general_setting at 2131952171, another single skipped
     * value.
     */
    public static final int gallery = 2131952169;

    public static final int general_setting = 2131952171;

    public static final int geo_location = 2131952172;

    public static final int german = 2131952173;

    public static final int get_api_key_token = 2131952174;

    public static final int get_copy_of_infos_via_email = 2131952175;

    public static final int get_file = 2131952176;

    public static final int get_presentation_code = 2131952177;

    public static final int go_to_the_forms = 2131952178;

    /**
     * go_to_web_dashboard is 2131952179 and the next field, google_provider, is 2131952183, the
     * widest jump in this part of the file: three values lie between them.
     */
    public static final int go_to_web_dashboard = 2131952179;

    /**
     * google_provider (2131952183) is followed by got_it at 2131952185, skipping one more value.
     */
    public static final int google_provider = 2131952183;

    public static final int got_it = 2131952185;

    public static final int gps_network_not_enabled = 2131952186;

    public static final int grade = 2131952187;

    public static final int groups = 2131952188;

    public static final int has_invoice_builder = 2131952189;

    public static final int has_not_published = 2131952190;

    public static final int has_published = 2131952191;

    public static final int height = 2131952192;

    public static final int hello_world = 2131952193;

    public static final int hidden = 2131952194;

    public static final int hidden_type_desc = 2131952195;

    public static final int hide_bottom_view_on_scroll_behavior = 2131952196;

    public static final int home = 2131952197;

    public static final int http = 2131952198;

    public static final int i_want_to_change_language = 2131952199;

    public static final int icon_content_description = 2131952200;

    public static final int id = 2131952201;

    /**
     * This entry breaks the alphabetical order of its neighbours while its value, 2131952202, is
     * exactly one above id, which again shows that the list is ordered by number.
     */
    public static final int cyrobex_startup_studio_2019 = 2131952202;

    public static final int if_answer = 2131952203;

    public static final int im_done = 2131952204;

    public static final int image_ = 2131952205;

    public static final int import_contacts = 2131952206;

    public static final int import_your_contacts = 2131952207;

    public static final int import_your_contacts_desc = 2131952208;

    public static final int in_progress = 2131952209;

    public static final int in_stock_count = 2131952210;

    public static final int include_data_on_redirect = 2131952211;

    public static final int include_data_on_redirect_desc = 2131952212;

    public static final int indeterminate = 2131952213;

    public static final int inform_setting = 2131952214;

    public static final int insert_form_title = 2131952215;

    public static final int insert_link = 2131952216;

    public static final int insert_note = 2131952217;

    public static final int insert_product_name = 2131952218;

    public static final int insert_product_price = 2131952219;

    /**
     * intro1 through intro4b alternate a plain and a b-suffixed name and take consecutive values
     * 2131952220 to 2131952227; the next field, inviation_send, jumps to 2131952230, skipping two
     * values.
     */
    public static final int intro1 = 2131952220;

    public static final int intro1b = 2131952221;

    public static final int intro2 = 2131952222;

    public static final int intro2b = 2131952223;

    public static final int intro3 = 2131952224;

    public static final int intro3b = 2131952225;

    public static final int intro4 = 2131952226;

    public static final int intro4b = 2131952227;

    /**
     * The spelling of this name is part of the identifier; callers must use it exactly as written.
     */
    public static final int inviation_send = 2131952230;

    public static final int invite = 2131952231;

    public static final int invite_desc = 2131952232;

    public static final int invite_title = 2131952233;

    public static final int invite_your_team = 2131952234;

    public static final int invite_your_team_desc = 2131952235;

    public static final int invoice_builder = 2131952236;

    public static final int invoice_payment_fee = 2131952237;

    public static final int invoice_payment_fee_free = 2131952238;

    public static final int invoice_with_custome_gateway = 2131952239;

    public static final int irr_ = 2131952240;

    public static final int irt_ = 2131952241;

    public static final int item_view_role_description = 2131952242;

    public static final int label = 2131952243;

    public static final int label_back = 2131952244;

    public static final int landline_ = 2131952245;

    public static final int language = 2131952246;

    public static final int last_activities = 2131952247;

    public static final int last_modified_on = 2131952248;

    public static final int last_orders_projects = 2131952249;

    public static final int last_response_on = 2131952250;

    public static final int last_updates = 2131952251;

    public static final int later = 2131952252;

    public static final int left = 2131952253;

    /**
     * The library_ names run consecutively from 2131952254; each is an ordinary int, and nothing
     * in this class groups them or reads their values.
     */
    public static final int library_name = 2131952254;

    public static final int library_roundedimageview_author = 2131952255;

    public static final int library_roundedimageview_authorWebsite = 2131952256;

    public static final int library_roundedimageview_isOpenSource = 2131952257;

    public static final int library_roundedimageview_libraryDescription = 2131952258;

    public static final int library_roundedimageview_libraryName = 2131952259;

    public static final int library_roundedimageview_libraryVersion = 2131952260;

    public static final int library_roundedimageview_libraryWebsite = 2131952261;

    public static final int library_roundedimageview_licenseId = 2131952262;

    public static final int library_roundedimageview_repositoryLink = 2131952263;

    public static final int library_zxingandroidembedded_author = 2131952264;

    public static final int library_zxingandroidembedded_authorWebsite = 2131952265;

    public static final int library_zxingandroidembedded_isOpenSource = 2131952266;

    public static final int library_zxingandroidembedded_libraryDescription = 2131952267;

    public static final int library_zxingandroidembedded_libraryName = 2131952268;

    public static final int library_zxingandroidembedded_libraryVersion = 2131952269;

    public static final int library_zxingandroidembedded_libraryWebsite = 2131952270;

    public static final int library_zxingandroidembedded_licenseId = 2131952271;

    public static final int library_zxingandroidembedded_repositoryLink = 2131952272;

    public static final int like = 2131952273;

    public static final int like_dislike = 2131952274;

    public static final int like_dislike_ = 2131952275;

    public static final int limit_user_submit = 2131952276;

    public static final int line_chart_label = 2131952277;

    public static final int line_type = 2131952278;

    public static final int live_base_url = 2131952279;

    public static final int live_dash_code = 2131952280;

    public static final int live_desc = 2131952281;

    public static final int live_url_desc = 2131952282;

    public static final int load_error = 2131952283;

    public static final int location = 2131952284;

    /**
     * log_in_before is 2131952285 and login_by_apple is 2131952287, skipping one value.
     */
    public static final int log_in_before = 2131952285;

    public static final int login_by_apple = 2131952287;

    public static final int login_by_google = 2131952288;

    /**
     * login_by_mobile is 2131952289 and the following login_with_user_pass is 2131952291, skipping
     * one value.
     */
    public static final int login_by_mobile = 2131952289;

    public static final int login_with_user_pass = 2131952291;

    public static final int logout = 2131952292;

    public static final int lookup = 2131952293;

    public static final int love = 2131952294;

    /**
     * The m3_ prefixed names run consecutively from 2131952295 to 2131952309; as with the other
     * prefixes, the prefix is part of the name and carries no behaviour in this class.
     */
    public static final int m3_ref_typeface_brand_medium = 2131952295;

    public static final int m3_ref_typeface_brand_regular = 2131952296;

    public static final int m3_ref_typeface_plain_medium = 2131952297;

    public static final int m3_ref_typeface_plain_regular = 2131952298;

    public static final int m3_sys_motion_easing_emphasized = 2131952299;

    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131952300;

    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131952301;

    public static final int m3_sys_motion_easing_emphasized_path_data = 2131952302;

    public static final int m3_sys_motion_easing_legacy = 2131952303;

    public static final int m3_sys_motion_easing_legacy_accelerate = 2131952304;

    public static final int m3_sys_motion_easing_legacy_decelerate = 2131952305;

    public static final int m3_sys_motion_easing_linear = 2131952306;

    public static final int m3_sys_motion_easing_standard = 2131952307;

    public static final int m3_sys_motion_easing_standard_accelerate = 2131952308;

    public static final int m3_sys_motion_easing_standard_decelerate = 2131952309;

    public static final int make_field_admin_only = 2131952310;

    public static final int make_fileds = 2131952311;

    public static final int manage_fields = 2131952312;

    public static final int manage_tags = 2131952313;

    public static final int mapstaticSecretKey = 2131952314;

    /**
     * The material_ names span 2131952315 to 2131952344 without a break, so their declaration
     * order and value order agree throughout this stretch.
     */
    public static final int material_calendar_friday = 2131952315;

    public static final int material_calendar_monday = 2131952316;

    public static final int material_calendar_negative_button = 2131952317;

    public static final int material_calendar_positive_button = 2131952318;

    public static final int material_calendar_saturday = 2131952319;

    public static final int material_calendar_sunday = 2131952320;

    public static final int material_calendar_thursday = 2131952321;

    public static final int material_calendar_today_button = 2131952322;

    public static final int material_calendar_tuesday = 2131952323;

    public static final int material_calendar_wednesday = 2131952324;

    public static final int material_clock_display_divider = 2131952325;

    public static final int material_clock_toggle_content_description = 2131952326;

    public static final int material_hour_selection = 2131952327;

    public static final int material_hour_suffix = 2131952328;

    public static final int material_minute_selection = 2131952329;

    public static final int material_minute_suffix = 2131952330;

    public static final int material_motion_easing_accelerated = 2131952331;

    public static final int material_motion_easing_decelerated = 2131952332;

    public static final int material_motion_easing_emphasized = 2131952333;

    public static final int material_motion_easing_linear = 2131952334;

    public static final int material_motion_easing_standard = 2131952335;

    public static final int material_slider_range_end = 2131952336;

    public static final int material_slider_range_start = 2131952337;

    public static final int material_timepicker_am = 2131952338;

    public static final int material_timepicker_clock_mode_description = 2131952339;

    public static final int material_timepicker_hour = 2131952340;

    public static final int material_timepicker_minute = 2131952341;

    public static final int material_timepicker_pm = 2131952342;

    public static final int material_timepicker_select_time = 2131952343;

    public static final int material_timepicker_text_input_mode_description = 2131952344;

    /**
     * matrix (2131952345) and MATRIX (2131951636) are independent constants that differ only in
     * name case.
     */
    public static final int matrix = 2131952345;

    public static final int max_amount = 2131952346;

    public static final int max_char_lenght = 2131952347;

    public static final int max_file_size = 2131952348;

    public static final int max_score = 2131952349;

    public static final int max_score_msg = 2131952350;

    public static final int max_selectable_option = 2131952351;

    public static final int max_submit_count = 2131952352;

    public static final int max_value = 2131952353;

    public static final int media_responsive_display = 2131952354;

    public static final int message_Subject = 2131952355;

    public static final int message_content = 2131952356;

    public static final int min_score = 2131952357;

    public static final int min_score_msg = 2131952358;

    public static final int min_selectable_option = 2131952359;

    public static final int min_value = 2131952360;

    public static final int mobile_ = 2131952361;

    public static final int mobile_friendly_form = 2131952362;

    public static final int mobile_verification = 2131952363;

    /**
     * money (2131952364) and MONEY (2131951639) are separate fields; the case of the reference
     * decides which identifier a caller gets.
     */
    public static final int money = 2131952364;

    public static final int month = 2131952365;

    public static final int monthly = 2131952366;

    public static final int more = 2131952367;

    public static final int more_data_required = 2131952368;

    public static final int more_setting = 2131952369;

    public static final int move = 2131952370;

    public static final int move_to_new_folder = 2131952371;

    public static final int msg_token_fmt = 2131952372;

    /**
     * The mtrl_ names run from 2131952373 to 2131952408 without a gap, so the whole group occupies
     * a contiguous range of 36 values.
     */
    public static final int mtrl_badge_numberless_content_description = 2131952373;

    public static final int mtrl_chip_close_icon_content_description = 2131952374;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131952375;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131952376;

    public static final int mtrl_picker_a11y_next_month = 2131952377;

    public static final int mtrl_picker_a11y_prev_month = 2131952378;

    public static final int mtrl_picker_announce_current_selection = 2131952379;

    public static final int mtrl_picker_cancel = 2131952380;

    public static final int mtrl_picker_confirm = 2131952381;

    public static final int mtrl_picker_date_header_selected = 2131952382;

    public static final int mtrl_picker_date_header_title = 2131952383;

    public static final int mtrl_picker_date_header_unselected = 2131952384;

    public static final int mtrl_picker_day_of_week_column_header = 2131952385;

    public static final int mtrl_picker_invalid_format = 2131952386;

    public static final int mtrl_picker_invalid_format_example = 2131952387;

    public static final int mtrl_picker_invalid_format_use = 2131952388;

    public static final int mtrl_picker_invalid_range = 2131952389;

    public static final int mtrl_picker_navigate_to_year_description = 2131952390;

    public static final int mtrl_picker_out_of_range = 2131952391;

    public static final int mtrl_picker_range_header_only_end_selected = 2131952392;

    public static final int mtrl_picker_range_header_only_start_selected = 2131952393;

    public static final int mtrl_picker_range_header_selected = 2131952394;

    public static final int mtrl_picker_range_header_title = 2131952395;

    public static final int mtrl_picker_range_header_unselected = 2131952396;

    public static final int mtrl_picker_save = 2131952397;

    public static final int mtrl_picker_text_input_date_hint = 2131952398;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131952399;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131952400;

    public static final int mtrl_picker_text_input_day_abbr = 2131952401;

    public static final int mtrl_picker_text_input_month_abbr = 2131952402;

    public static final int mtrl_picker_text_input_year_abbr = 2131952403;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131952404;

    public static final int mtrl_picker_toggle_to_day_selection = 2131952405;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131952406;

    public static final int mtrl_picker_toggle_to_year_selection = 2131952407;

    public static final int mtrl_timepicker_confirm = 2131952408;

    public static final int multi_select = 2131952409;

    public static final int multi_step_slug = 2131952410;

    public static final int multiply_operand = 2131952411;

    public static final int my_forms = 2131952412;

    public static final int name = 2131952413;

    public static final int national_number = 2131952414;

    public static final int nav_app_bar_navigate_up_description = 2131952415;

    public static final int nav_app_bar_open_drawer_description = 2131952416;

    public static final int navigation_menu = 2131952417;

    public static final int neutral = 2131952418;

    public static final int new_campaign = 2131952419;

    public static final int new_choice = 2131952420;

    public static final int new_coupon = 2131952421;

    public static final int new_customers = 2131952422;

    public static final int new_folder = 2131952423;

    public static final int new_form = 2131952424;

    public static final int new_password = 2131952425;

    public static final int new_product = 2131952426;

    public static final int new_spp = 2131952427;

    public static final int next = 2131952428;

    public static final int next_page = 2131952429;

    public static final int no = 2131952430;

    public static final int no_account = 2131952431;

    public static final int no_answer = 2131952432;

    public static final int no_forms_txt = 2131952433;

    public static final int no_internet = 2131952434;

    public static final int no_message_for_this_campaign = 2131952435;

    public static final int no_payment_method_found = 2131952436;

    public static final int no_record_found = 2131952437;

    public static final int no_result_found = 2131952438;

    public static final int no_submit_txt = 2131952439;

    public static final int no_thanks = 2131952440;

    public static final int none = 2131952441;

    public static final int normals_are_empty = 2131952442;

    public static final int not_a_member = 2131952443;

    public static final int not_login_txt = 2131952444;

    public static final int not_selected = 2131952445;

    public static final int note_title = 2131952446;

    public static final int notes = 2131952447;

    public static final int notes_are_empty = 2131952448;

    public static final int notis = 2131952449;

    public static final int nps = 2131952450;

    public static final int nps_ = 2131952451;

    public static final int number_filed = 2131952452;

    /**
     * off is 2131952453 and okay is 2131952455; the value between them, 2131952454, is held by ok,
     * declared in the closing block.
     */
    public static final int off = 2131952453;

    /**
     * okay (2131952455) and ok (2131952454) are two separate constants with adjacent values, so
     * code that compares an int against one of them will not match the other.
     */
    public static final int okay = 2131952455;

    public static final int oms_btn = 2131952456;

    public static final int oms_desc = 2131952457;

    public static final int oms_title = 2131952458;

    public static final int oms_title2 = 2131952459;

    public static final int oms_url = 2131952460;

    public static final int on = 2131952461;

    public static final int online_store = 2131952462;

    public static final int open_drawer = 2131952463;

    public static final int open_file = 2131952464;

    public static final int open_form = 2131952465;

    public static final int open_location_settings = 2131952466;

    public static final int open_presenteaion_mode_setting_page = 2131952467;

    public static final int open_scanner = 2131952468;

    public static final int or = 2131952469;

    public static final int other_ = 2131952470;

    public static final int page_before_sending = 2131952471;

    public static final int page_break = 2131952472;

    public static final int page_sent_failed = 2131952473;

    public static final int page_sent_succeeded = 2131952474;

    public static final int password = 2131952475;

    public static final int password_error = 2131952476;

    public static final int password_protected_form = 2131952477;

    public static final int password_toggle_content_description = 2131952478;

    public static final int path_password_eye = 2131952479;

    public static final int path_password_eye_mask_strike_through = 2131952480;

    public static final int path_password_eye_mask_visible = 2131952481;

    public static final int path_password_strike_through = 2131952482;

    public static final int pay = 2131952483;

    public static final int payment_form = 2131952484;

    public static final int payment_method = 2131952485;

    public static final int payment_receivied = 2131952486;

    public static final int pending = 2131952487;

    public static final int percentage = 2131952488;

    public static final int phone = 2131952489;

    public static final int phone_ = 2131952490;

    public static final int phone_has_verified = 2131952491;

    public static final int phone_number = 2131952492;

    public static final int phone_verification = 2131952493;

    public static final int pick_this_template = 2131952494;

    public static final int picture_in_q_a = 2131952495;

    public static final int places_autocomplete_clear_button = 2131952496;

    public static final int places_autocomplete_label = 2131952497;

    public static final int places_autocomplete_no_results_for_query = 2131952498;

    public static final int places_autocomplete_search_hint = 2131952499;

    public static final int places_cancel = 2131952500;

    public static final int places_powered_by_google = 2131952501;

    public static final int places_search_error = 2131952502;

    public static final int places_try_again = 2131952503;

    public static final int plan_type = 2131952504;

    public static final int plus_calculation = 2131952505;

    public static final int popular = 2131952506;

    public static final int power_title = 2131952507;

    public static final int power_title_header = 2131952508;

    public static final int pre_page = 2131952509;

    public static final int presentation_mode = 2131952510;

    public static final int preview = 2131952511;

    public static final int price = 2131952512;

    public static final int price_dollar = 2131952513;

    public static final int price_irr = 2131952514;

    public static final int price_irt = 2131952515;

    /**
     * price_toman and price_toman_star are distinct fields (2131952516 and 2131952517); a suffix
     * in a name here always makes a new identifier with its own value.
     */
    public static final int price_toman = 2131952516;

    public static final int price_toman_star = 2131952517;

    public static final int print_main_header = 2131952518;

    public static final int pro_account = 2131952519;

    public static final int product = 2131952520;

    public static final int product_created = 2131952521;

    public static final int product_desc = 2131952522;

    public static final int product_detail = 2131952523;

    public static final int product_discount_price = 2131952524;

    public static final int product_discount_price_toman = 2131952525;

    public static final int product_image = 2131952526;

    public static final int product_name_star = 2131952527;

    public static final int products = 2131952528;

    public static final int products_list_is_empty = 2131952529;

    public static final int products_title_txt = 2131952530;

    public static final int profile = 2131952531;

    /**
     * profile_edited is 2131952532 and promo_percent is 2131952534, skipping one value.
     */
    public static final int profile_edited = 2131952532;

    public static final int promo_percent = 2131952534;

    /**
     * promote is 2131952535 and publishe is 2131952538, so two values are skipped between these
     * neighbours.
     */
    public static final int promote = 2131952535;

    public static final int publishe = 2131952538;

    public static final int purchase = 2131952539;

    public static final int quesions = 2131952540;

    public static final int question = 2131952541;

    public static final int questions = 2131952542;

    public static final int ra = 2131952543;

    public static final int range_end = 2131952544;

    public static final int range_start = 2131952545;

    public static final int rate = 2131952546;

    public static final int rate_now = 2131952547;

    public static final int rate_this_app_desc = 2131952548;

    public static final int rate_this_app_title = 2131952549;

    public static final int rate_title = 2131952550;

    public static final int rate_type = 2131952551;

    public static final int received_status = 2131952552;

    public static final int recent = 2131952553;

    public static final int redirect_url = 2131952554;

    public static final int remove_choice = 2131952555;

    public static final int remove_date = 2131952556;

    public static final int remove_field_from_list = 2131952557;

    public static final int remove_form = 2131952558;

    public static final int remove_form_title = 2131952559;

    public static final int remove_caltenor_brand = 2131952560;

    public static final int rename = 2131952561;

    public static final int reports = 2131952562;

    public static final int reports_txt = 2131952563;

    /**
     * required_field is 2131952564 and result is 2131952566, skipping one value.
     */
    public static final int required_field = 2131952564;

    public static final int result = 2131952566;

    public static final int result_txt_copied_to_clipboard = 2131952567;

    public static final int returning_customers = 2131952568;

    public static final int right = 2131952569;

    public static final int run_campaign_desc = 2131952570;

    public static final int sad = 2131952571;

    public static final int sales_count = 2131952572;

    public static final int save = 2131952573;

    public static final int save_datas = 2131952574;

    public static final int save_form = 2131952575;

    public static final int save_publish = 2131952576;

    public static final int save_share = 2131952577;

    public static final int save_to_local = 2131952578;

    public static final int scan = 2131952579;

    public static final int scanner_cant_read_code = 2131952580;

    public static final int scheduled = 2131952581;

    public static final int score = 2131952582;

    public static final int score_ = 2131952583;

    public static final int search = 2131952584;

    public static final int search_empty_results = 2131952585;

    public static final int search_form_results = 2131952586;

    public static final int search_hint = 2131952587;

    /**
     * search_in_campaigns (2131952588) is followed by search_in_customers at 2131952590, skipping
     * one value.
     */
    public static final int search_in_campaigns = 2131952588;

    public static final int search_in_customers = 2131952590;

    public static final int search_in_fields = 2131952591;

    public static final int search_in_products = 2131952592;

    public static final int search_in_tags = 2131952593;

    public static final int search_menu_title = 2131952594;

    public static final int search_result = 2131952595;

    public static final int search_submit_results = 2131952596;

    public static final int section = 2131952597;

    public static final int see_all = 2131952598;

    public static final int select = 2131952599;

    public static final int select_campaign_title = 2131952600;

    public static final int select_campaigns_tags = 2131952601;

    public static final int select_cat = 2131952602;

    public static final int select_category_type = 2131952603;

    public static final int select_color = 2131952604;

    public static final int select_company = 2131952605;

    public static final int select_country = 2131952606;

    public static final int select_coupon_type = 2131952607;

    public static final int select_date = 2131952608;

    public static final int select_email_desc = 2131952609;

    public static final int select_email_title = 2131952610;

    public static final int select_field = 2131952611;

    public static final int select_form = 2131952612;

    public static final int select_form_type = 2131952613;

    public static final int select_from_templates = 2131952614;

    public static final int select_language = 2131952615;

    public static final int select_payment_method = 2131952616;

    public static final int select_plan = 2131952617;

    public static final int select_sharing_address = 2131952618;

    public static final int select_sms_desc = 2131952619;

    /**
     * select_sms_title is 2131952620 and select_tag is 2131952622; the value in between,
     * 2131952621, belongs to select_source in the closing block.
     */
    public static final int select_sms_title = 2131952620;

    public static final int select_tag = 2131952622;

    public static final int selectable_range = 2131952623;

    public static final int selected = 2131952624;

    public static final int send = 2131952625;

    public static final int send_answers_to_user = 2131952626;

    public static final int send_feedback = 2131952627;

    public static final int send_later = 2131952628;

    public static final int send_status = 2131952629;

    public static final int send_submit_notis = 2131952630;

    public static final int sent = 2131952631;

    public static final int sent_at = 2131952632;

    public static final int setting = 2131952633;

    public static final int shadow = 2131952634;

    public static final int share_access_advance_error = 2131952635;

    public static final int share_access_plus_error = 2131952636;

    public static final int share_access_vip_error = 2131952637;

    public static final int share_form = 2131952638;

    public static final int share_form_access = 2131952639;

    public static final int share_form_link_via = 2131952640;

    public static final int share_your_form = 2131952641;

    public static final int share_your_form_desc = 2131952642;

    public static final int short_text = 2131952643;

    public static final int show_answer_after_submit = 2131952644;

    public static final int show_calculations_score_result = 2131952645;

    public static final int show_detail = 2131952646;

    public static final int show_form_results = 2131952647;

    public static final int show_noti = 2131952648;

    public static final int show_widget_once_per_user = 2131952649;

    public static final int shuffle_choices = 2131952650;

    public static final int shuffle_choices_desc = 2131952651;

    public static final int shuffle_choices_order = 2131952652;

    public static final int shuffle_fields = 2131952653;

    public static final int shuffle_fields_desc = 2131952654;

    public static final int shuffle_options_order = 2131952655;

    public static final int shuffle_this_field = 2131952656;

    public static final int side_widget = 2131952657;

    public static final int signUp_by_google = 2131952658;

    public static final int signUp_by_mobile = 2131952659;

    /**
     * sign_in is 2131952660 and sign_in_with_mobile is 2131952663, so two values are skipped here.
     */
    public static final int sign_in = 2131952660;

    public static final int sign_in_with_mobile = 2131952663;

    public static final int sign_up = 2131952664;

    public static final int sign_up_title = 2131952665;

    public static final int signature = 2131952666;

    public static final int signature_confirmed = 2131952667;

    public static final int signature_title_mobile = 2131952668;

    public static final int simple_form = 2131952669;

    public static final int single_select = 2131952670;

    public static final int single_step = 2131952671;

    public static final int single_step_slug = 2131952672;

    public static final int skip = 2131952673;

    public static final int skip_for_now = 2131952674;

    public static final int skip_this_activity = 2131952675;

    public static final int smile = 2131952676;

    public static final int sms = 2131952677;

    public static final int sms_panel_send_sms_to_user = 2131952678;

    public static final int some_of_customers = 2131952679;

    public static final int soon = 2131952680;

    public static final int sort_by = 2131952681;

    public static final int space = 2131952682;

    public static final int specialized_data_analysis_of_imformation = 2131952683;

    public static final int specials_are_empty = 2131952684;

    public static final int spinner_view = 2131952685;

    public static final int splash = 2131952686;

    public static final int spotlight_access_form = 2131952687;

    public static final int spotlight_calculator = 2131952688;

    public static final int spotlight_calculator_item = 2131952689;

    public static final int spotlight_form_builder = 2131952690;

    public static final int spotlight_form_inform_setting = 2131952691;

    public static final int spotlight_form_setting_btn = 2131952692;

    public static final int spotlight_form_ui_setting = 2131952693;

    public static final int spotlight_forms_item = 2131952694;

    public static final int spotlight_search_item = 2131952695;

    public static final int spotlight_setting_add_field = 2131952696;

    public static final int spotlight_setting_address = 2131952697;

    public static final int spotlight_setting_desc = 2131952698;

    public static final int spotlight_setting_edit_field = 2131952699;

    public static final int spotlight_setting_form_cat = 2131952700;

    public static final int spotlight_setting_logo = 2131952701;

    public static final int spotlight_setting_max_submit = 2131952702;

    public static final int spotlight_setting_timer = 2131952703;

    public static final int spotlight_setting_title = 2131952704;

    public static final int spotlight_templates = 2131952705;

    public static final int spotlight_templates_cat_menu = 2131952706;

    public static final int spotlight_templates_item = 2131952707;

    public static final int spotlight_widget = 2131952708;

    public static final int star_ = 2131952709;

    public static final int statistic = 2131952710;

    public static final int status = 2131952711;

    public static final int status_bar_notification_info_overflow = 2131952712;

    /**
     * The store_item_ names follow text order, not numeric order of their suffix: store_item_10
     * (2131952714) comes right after store_item_1 (2131952713), so store_item_2 is 2131952715, not
     * store_item_1 plus 1; code indexing this series by arithmetic would land on the wrong field.
     */
    public static final int store_item_1 = 2131952713;

    public static final int store_item_10 = 2131952714;

    public static final int store_item_2 = 2131952715;

    public static final int store_item_3 = 2131952716;

    public static final int store_item_4 = 2131952717;

    public static final int store_item_5 = 2131952718;

    public static final int store_item_6 = 2131952719;

    public static final int store_item_7 = 2131952720;

    public static final int store_item_8 = 2131952721;

    /**
     * store_item_9 is 2131952722 and submit_date is 2131952724; the value between, 2131952723,
     * belongs to submit, declared last in the class.
     */
    public static final int store_item_9 = 2131952722;

    /**
     * submit_date (2131952724) and submits (2131952726) are two apart; 2131952725 is held by
     * submit_new_row in the closing block.
     */
    public static final int submit_date = 2131952724;

    public static final int submits = 2131952726;

    public static final int subscribe_to_weekly_emails = 2131952727;

    public static final int subtract_operand = 2131952728;

    public static final int success_message = 2131952729;

    public static final int summery = 2131952730;

    public static final int support = 2131952731;

    public static final int support_address = 2131952732;

    public static final int support_constact_us = 2131952733;

    public static final int sync_contacts = 2131952734;

    public static final int sync_contacts_msg = 2131952735;

    public static final int sync_contacts_msg_before_sync = 2131952736;

    public static final int tab = 2131952737;

    public static final int table = 2131952738;

    public static final int tag = 2131952739;

    public static final int tag_deleted = 2131952740;

    public static final int tag_title = 2131952741;

    public static final int tag_updated = 2131952742;

    public static final int tags = 2131952743;

    public static final int tags_are_empty = 2131952744;

    public static final int team_members = 2131952745;

    public static final int template_percent = 2131952746;

    public static final int templates = 2131952747;

    public static final int terms = 2131952748;

    public static final int text = 2131952749;

    public static final int text_to_dislay = 2131952750;

    public static final int the_most_fav = 2131952751;

    public static final int then = 2131952752;

    public static final int this_folder_is_empty = 2131952753;

    public static final int time = 2131952754;

    public static final int time_has_finished = 2131952755;

    public static final int time_limit = 2131952756;

    public static final int time_limit_helper_txt = 2131952757;

    public static final int title = 2131952758;

    public static final int title_activity_are__video_player = 2131952759;

    public static final int title_activity_default_image_preview = 2131952760;

    /**
     * The title_ names here pair by suffix with the description_ names above, for example
     * title_memory_crash at 2131952762 and description_memory_crash at 2131952008; only the names
     * match, since the values are not related by any fixed offset.
     */
    public static final int title_crash_divide_by_0 = 2131952761;

    public static final int title_memory_crash = 2131952762;

    public static final int title_memory_crash2 = 2131952763;

    public static final int title_stack_overflow_crash = 2131952764;

    public static final int title_super_not_called_exception = 2131952765;

    public static final int title_super_not_called_exception2 = 2131952766;

    public static final int title_super_not_called_exception3 = 2131952767;

    public static final int title_super_not_called_exception4 = 2131952768;

    public static final int title_test_crash = 2131952769;

    public static final int title_test_ui_crash = 2131952770;

    public static final int title_variable_message = 2131952771;

    public static final int title_variable_message2 = 2131952772;

    public static final int to = 2131952773;

    public static final int to_date = 2131952774;

    public static final int to_relative_range_date = 2131952775;

    public static final int to_value = 2131952776;

    public static final int today = 2131952777;

    public static final int toolkit_tag_slug = 2131952778;

    public static final int toolkits = 2131952779;

    public static final int total_currency = 2131952780;

    public static final int total_grade = 2131952781;

    public static final int try_again = 2131952782;

    public static final int tuman = 2131952783;

    public static final int tuto_desc_add_question = 2131952784;

    public static final int tuto_desc_folder = 2131952785;

    public static final int tuto_desc_form_design = 2131952786;

    public static final int tuto_desc_form_name = 2131952787;

    public static final int tuto_desc_form_notification = 2131952788;

    public static final int tuto_desc_manage_work_space = 2131952789;

    public static final int tuto_desc_responses = 2131952790;

    public static final int tuto_desc_save_form = 2131952791;

    public static final int tuto_desc_settings = 2131952792;

    public static final int tuto_desc_shared_with_me = 2131952793;

    public static final int tuto_desc_template = 2131952794;

    public static final int tuto_tempate = 2131952795;

    public static final int type = 2131952796;

    public static final int type_here = 2131952797;

    public static final int ui_customization = 2131952798;

    public static final int ui_setting = 2131952799;

    /**
     * unActive, unActive_form and un_active are three distinct fields (2131952800, 2131952801,
     * 2131952802); letter case and underscores make each its own name with its own number.
     */
    public static final int unActive = 2131952800;

    public static final int unActive_form = 2131952801;

    public static final int un_active = 2131952802;

    public static final int unit_price = 2131952803;

    public static final int unlimited = 2131952804;

    public static final int unlimited_fields = 2131952805;

    public static final int unlimited_forms = 2131952806;

    public static final int unlimited_responses = 2131952807;

    public static final int updates_saved = 2131952808;

    public static final int upgarde = 2131952809;

    public static final int upload_customer_excel = 2131952810;

    public static final int upload_excel_file_success = 2131952811;

    public static final int upload_file_image_Desc = 2131952812;

    public static final int upload_file_image_doc = 2131952813;

    public static final int upload_logo = 2131952814;

    public static final int url = 2131952815;

    public static final int url_is_invalid_err = 2131952816;

    public static final int usd_ = 2131952817;

    public static final int use = 2131952818;

    public static final int use_form = 2131952819;

    public static final int used_count = 2131952820;

    public static final int used_storage = 2131952821;

    public static final int user = 2131952822;

    public static final int user_info = 2131952823;

    public static final int user_name = 2131952824;

    public static final int user_score = 2131952825;

    public static final int user_submits = 2131952826;

    public static final int username_error = 2131952827;

    public static final int validation_rule = 2131952828;

    public static final int variable = 2131952829;

    public static final int variable__type_decimal = 2131952830;

    public static final int variable__type_formula = 2131952831;

    public static final int variable__type_int = 2131952832;

    public static final int variable__type_text = 2131952833;

    public static final int verify_phone = 2131952834;

    public static final int video = 2131952835;

    public static final int video_tuto = 2131952836;

    public static final int video_type_desc = 2131952837;

    public static final int video_url = 2131952838;

    public static final int visit = 2131952839;

    public static final int visit_chart_label = 2131952840;

    public static final int visit_count = 2131952841;

    public static final int visit_status = 2131952842;

    public static final int visits = 2131952843;

    public static final int wait = 2131952844;

    public static final int wait_toupdate = 2131952845;

    public static final int web_dashboard_address = 2131952846;

    public static final int website = 2131952847;

    /**
     * week is 2131952848 and welcome_to_cdp is 2131952850, skipping one value.
     */
    public static final int week = 2131952848;

    public static final int welcome_to_cdp = 2131952850;

    public static final int widget = 2131952851;

    public static final int widget_page_title = 2131952852;

    public static final int widget_position = 2131952853;

    public static final int widget_type = 2131952854;

    public static final int width = 2131952855;

    public static final int wolcome_caltenor = 2131952856;

    public static final int wolcome_caltenor_desc = 2131952857;

    public static final int writer = 2131952858;

    public static final int year = 2131952859;

    public static final int yes = 2131952860;

    public static final int yes_cancel_invitation = 2131952861;

    public static final int yes_no = 2131952862;

    public static final int you_can_login_with_email_and_apple = 2131952863;

    public static final int you_can_sign_up_with_email_and_apple = 2131952864;

    /**
     * zero is an identifier like the rest, with value 2131952865; it does not hold the number 0,
     * so it must not be used where an actual zero is meant.
     */
    public static final int zero = 2131952865;

    public static final int zxing_app_name = 2131952866;

    public static final int zxing_button_ok = 2131952867;

    public static final int zxing_msg_camera_framework_bug = 2131952868;

    /**
     * zxing_msg_default_status, at 2131952869, holds the highest value in the file; everything
     * declared after it has a lower value.
     */
    public static final int zxing_msg_default_status = 2131952869;

    /**
     * The closing block starts here and breaks the rising order: edit_pre (2131952053) and the
     * fields after it each take a value that falls into a slot skipped in the run above, for
     * example edit_pre sits between edit_link_preview (2131952051) and edit_sms_campaign
     * (2131952054) together with edit_or_save.
     */
    public static final int edit_pre = 2131952053;

    /**
     * edit_or_save (2131952052) is one below edit_pre and one above edit_link_preview, so these
     * two closing entries fill the two skipped values after edit_link_preview.
     */
    public static final int edit_or_save = 2131952052;

    /**
     * select_source (2131952621) fills the single slot between select_sms_title (2131952620) and
     * select_tag (2131952622).
     */
    public static final int select_source = 2131952621;

    /**
     * fill_required_field (2131952106) fills the slot between file_type (2131952105) and filter
     * (2131952107).
     */
    public static final int fill_required_field = 2131952106;

    /**
     * ok (2131952454) fills the slot between off (2131952453) and okay (2131952455); ok and okay
     * are separate fields, so a reference must name the one intended.
     */
    public static final int ok = 2131952454;

    /**
     * file_is_bigger_than_required_size (2131952103) and file_manager on the next line
     * (2131952104) fill the two slots between file (2131952102) and file_type (2131952105).
     */
    public static final int file_is_bigger_than_required_size = 2131952103;

    public static final int file_manager = 2131952104;

    /**
     * submit_new_row (2131952725) fills the slot between submit_date (2131952724) and submits
     * (2131952726).
     */
    public static final int submit_new_row = 2131952725;

    /**
     * submit (2131952723) fills the slot between store_item_9 (2131952722) and submit_date
     * (2131952724); with it, every gap covered by this closing block is closed, while the other
     * skipped values above stay held by no field in this class.
     */
    public static final int submit = 2131952723;
}
