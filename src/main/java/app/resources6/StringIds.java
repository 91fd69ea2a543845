/*
 * Gives each name a fixed int identifier that other code can refer to instead of writing the raw
 * number. Every member is a public static final int set from a hex literal, so the class holds no
 * state, needs no setup and has no call order. All values share the upper half 0x7f13. Their lower
 * halves rise strictly from 0x0000 at the top to 0x04e5 at the bottom, so no two constants share a
 * value. Names are case-sensitive and several differ only by case or by a trailing underscore, so
 * each pair is two separate entries.
 */
package app.resources6;

/**
 * The class is final and declares only constants, so nothing can subclass it and an instance would
 * carry no data. Each field is a compile-time constant, which javac copies into every class that
 * reads it. If a value here changes, any class compiled against the old value keeps that old
 * number until it is recompiled too.
 */
public final class StringIds {

    /**
     * This is the lowest value in the table, with lower half 0x0000. Upper-case names come first
     * because in ASCII 'A' through 'Z' (0x41 to 0x5A) sort before 'a' through 'z' (0x61 to 0x7A).
     * It is a different entry from about_us (0x7f130051), so pick the one a caller really needs by
     * its exact spelling.
     */
    public static final int ABOUT_US = 0x7f130000;

    /**
     * This is separate from api_docs (0x7f130095) and api_docs_address (0x7f130096). Only the case
     * of the name tells API_DOCS and api_docs apart, and their values differ by 0x94.
     */
    public static final int API_DOCS = 0x7f130001;

    /**
     * The twelve month constants follow the alphabetical order of their names, not the calendar:
     * APR 0x02, AUG 0x03, DEC 0x06, FEB 0x0d, JAN 0x0f, JUL 0x10, JUN 0x11, MAR 0x13, MAY 0x15,
     * NOV 0x1a, OCT 0x1c, SEP 0x26 (lower halves). A month-indexed lookup has to list them one by
     * one in calendar order.
     */
    public static final int APR = 0x7f130002;

    public static final int AUG = 0x7f130003;

    public static final int CONTACT_US = 0x7f130004;

    /**
     * This is a distinct entry from lower-case date (0x7f130172) and from DATE-related names
     * further down such as submit_date or creation_date. The two spellings differ only in case, so
     * a one-letter typo silently selects the other value.
     */
    public static final int DATE = 0x7f130005;

    public static final int DEC = 0x7f130006;

    /**
     * DELETE_ACCESS, EDIT_ACCESS (0x0a), OWNER_ACCESS (0x1d) and READ_ACCESS (0x23) are not
     * adjacent, because other upper-case names sort between them. Code that walks from one access
     * level to the next must name each constant rather than step by one.
     */
    public static final int DELETE_ACCESS = 0x7f130007;

    public static final int DROPDOWN = 0x7f130008;

    /**
     * The lower-case i in this name is part of the identifier and must be typed as written. It
     * sorts after DROPDOWN because 'R' (0x52) comes before 'i' (0x69). It is also a separate entry
     * from display_form (0x7f130197).
     */
    public static final int DiSPLAY_FORM = 0x7f130009;

    public static final int EDIT_ACCESS = 0x7f13000a;

    public static final int EMAIL = 0x7f13000b;

    public static final int FAQ = 0x7f13000c;

    public static final int FEB = 0x7f13000d;

    public static final int FILE = 0x7f13000e;

    /**
     * Stepping from one month to the next by adding one does not work. For example, JAN + 1 gives
     * 0x7f130010, which is JUL, and FEB + 1 gives 0x7f13000e, which is FILE.
     */
    public static final int JAN = 0x7f13000f;

    public static final int JUL = 0x7f130010;

    public static final int JUN = 0x7f130011;

    public static final int LONG_TEXT = 0x7f130012;

    public static final int MAR = 0x7f130013;

    /**
     * This is the upper-case twin of matrix (0x7f1302d9). Both exist as separate constants, so a
     * rename of one does not touch the other.
     */
    public static final int MATRIX = 0x7f130014;

    public static final int MAY = 0x7f130015;

    public static final int META = 0x7f130016;

    public static final int MONEY = 0x7f130017;

    /**
     * This and SINGLE_SELECT (0x28) have lower-case counterparts multi_select (0x7f130319) and
     * single_select (0x7f13041e). Mixing the two spellings inside one switch gives different case
     * values, so such a switch compiles without complaint.
     */
    public static final int MULTI_SELECT = 0x7f130018;

    public static final int NORMAL_ACTIVITY = 0x7f130019;

    public static final int NOV = 0x7f13001a;

    public static final int NUMBER = 0x7f13001b;

    public static final int OCT = 0x7f13001c;

    public static final int OWNER_ACCESS = 0x7f13001d;

    /**
     * This mixed-case name sorts after OWNER_ACCESS because 'W' (0x57) comes before 'p' (0x70).
     * Its position follows its value, not a reading of the name, and the identifier must be used
     * exactly as spelled.
     */
    public static final int Options_in_each_group = 0x7f13001e;

    /**
     * PAGE_BREAK and SECTION (0x25) have lower-case counterparts page_break (0x7f130358) and
     * section (0x7f1303d5), each with its own value.
     */
    public static final int PAGE_BREAK = 0x7f13001f;

    public static final int PHONE = 0x7f130020;

    public static final int PRO_ACCOUNT = 0x7f130021;

    public static final int RATING = 0x7f130022;

    public static final int READ_ACCESS = 0x7f130023;

    public static final int RULE = 0x7f130024;

    public static final int SECTION = 0x7f130025;

    public static final int SEP = 0x7f130026;

    public static final int SHORT_TEXT = 0x7f130027;

    public static final int SINGLE_SELECT = 0x7f130028;

    public static final int SPECIAL_ACTIVITY = 0x7f130029;

    /**
     * The lower halves jump here from 0x2a to 0x2c (Spanish). The table is therefore not gap-free,
     * and the number of entries cannot be worked out as last minus first plus one.
     */
    public static final int SUPPRT = 0x7f13002a;

    /**
     * The name starts with a capital S followed by lower case, so it sorts after SUPPRT: 'U'
     * (0x55) comes before 'p' (0x70). The language names further down (french, german) are lower
     * case and sit far away at 0x21f and 0x22d.
     */
    public static final int Spanish = 0x7f13002c;

    public static final int TEXT = 0x7f13002d;

    public static final int TIME = 0x7f13002e;

    public static final int WEBSITE = 0x7f13002f;

    /**
     * This is separate from yes_no (0x7f1304de), yes (0x7f1304dc) and no (0x7f13032e). None of
     * these is derived from another, so each must be referenced by name.
     */
    public static final int YESNO = 0x7f130030;

    /**
     * The first lower-case name starts a run with the abc_ prefix that fills 0x31 through 0x4b
     * without a break. That makes 27 consecutive values, ordered by name.
     */
    public static final int abc_action_bar_home_description = 0x7f130031;

    public static final int abc_action_bar_up_description = 0x7f130032;

    public static final int abc_action_menu_overflow_description = 0x7f130033;

    public static final int abc_action_mode_done = 0x7f130034;

    public static final int abc_activity_chooser_view_see_all = 0x7f130035;

    public static final int abc_activitychooserview_choose_application = 0x7f130036;

    public static final int abc_capital_off = 0x7f130037;

    public static final int abc_capital_on = 0x7f130038;

    /**
     * The nine abc_menu_*_shortcut_label entries span 0x39 to 0x41 in the alphabetical order of
     * their middle word: alt, ctrl, delete, enter, function, meta, shift, space, sym. That order
     * is not the order of any key sequence. abc_prepend_shortcut_label follows at 0x42.
     */
    public static final int abc_menu_alt_shortcut_label = 0x7f130039;

    public static final int abc_menu_ctrl_shortcut_label = 0x7f13003a;

    public static final int abc_menu_delete_shortcut_label = 0x7f13003b;

    public static final int abc_menu_enter_shortcut_label = 0x7f13003c;

    public static final int abc_menu_function_shortcut_label = 0x7f13003d;

    public static final int abc_menu_meta_shortcut_label = 0x7f13003e;

    public static final int abc_menu_shift_shortcut_label = 0x7f13003f;

    public static final int abc_menu_space_shortcut_label = 0x7f130040;

    public static final int abc_menu_sym_shortcut_label = 0x7f130041;

    public static final int abc_prepend_shortcut_label = 0x7f130042;

    /**
     * This is unrelated by value to search_hint (0x7f1303cb) and to
     * places_autocomplete_search_hint (0x7f130373). Each of the three hint entries must be chosen
     * explicitly.
     */
    public static final int abc_search_hint = 0x7f130043;

    public static final int abc_searchview_description_clear = 0x7f130044;

    public static final int abc_searchview_description_query = 0x7f130045;

    public static final int abc_searchview_description_search = 0x7f130046;

    public static final int abc_searchview_description_submit = 0x7f130047;

    public static final int abc_searchview_description_voice = 0x7f130048;

    public static final int abc_shareactionprovider_share_with = 0x7f130049;

    public static final int abc_shareactionprovider_share_with_application = 0x7f13004a;

    public static final int abc_toolbar_collapse_description = 0x7f13004b;

    public static final int ability_encrypt_information_database = 0x7f13004c;

    public static final int ability_store_info_dedicated_server = 0x7f13004d;

    public static final int able_to_upload_file = 0x7f13004e;

    /**
     * about, about_calc and about_us take 0x4f, 0x50 and 0x51. A name that is a strict prefix of
     * another sorts first, which is why the bare about comes before its longer forms.
     */
    public static final int about = 0x7f13004f;

    public static final int about_calc = 0x7f130050;

    public static final int about_us = 0x7f130051;

    public static final int accept_rules = 0x7f130052;

    public static final int access_to_integrations = 0x7f130053;

    public static final int access_type = 0x7f130054;

    public static final int acess_to_caltenor_gamification = 0x7f130055;

    /**
     * action_settings (0x56) sorts before actions (0x59) because '_' (0x5F) comes before 's'
     * (0x73) in ASCII. The values skip 0x57 and 0x58 between them.
     */
    public static final int action_settings = 0x7f130056;

    public static final int actions = 0x7f130059;

    /**
     * The seven activate_public_* entries fill 0x5a through 0x60 in alphabetical order of their
     * suffix. A settings screen that lists them in a different order needs its own explicit list.
     */
    public static final int activate_public_embed_form = 0x7f13005a;

    public static final int activate_public_field_stats = 0x7f13005b;

    public static final int activate_public_overtime_stats = 0x7f13005c;

    public static final int activate_public_rows_form = 0x7f13005d;

    public static final int activate_public_stats_form = 0x7f13005e;

    public static final int activate_public_submit_count = 0x7f13005f;

    public static final int activate_public_summery_form = 0x7f130060;

    public static final int activated_form = 0x7f130061;

    /**
     * active (0x62) heads a group of active_* names running to active_to (0x67). The negated forms
     * are elsewhere: de_active_coupon at 0x174, de_active_product at 0x175, and unActive,
     * unActive_form and un_active at 0x4a0 to 0x4a2.
     */
    public static final int active = 0x7f130062;

    public static final int active_coupon = 0x7f130063;

    public static final int active_form = 0x7f130064;

    public static final int active_from = 0x7f130065;

    public static final int active_product = 0x7f130066;

    public static final int active_to = 0x7f130067;

    public static final int ad_name = 0x7f130068;

    public static final int add = 0x7f130069;

    public static final int add_calc = 0x7f13006a;

    public static final int add_category = 0x7f13006b;

    public static final int add_category_access = 0x7f13006c;

    public static final int add_customer_contact = 0x7f13006d;

    public static final int add_field = 0x7f13006e;

    public static final int add_form_access = 0x7f13006f;

    public static final int add_new_choice = 0x7f130070;

    public static final int add_new_choice_by_users = 0x7f130071;

    public static final int add_new_coupon = 0x7f130072;

    public static final int add_new_customer = 0x7f130073;

    public static final int add_new_field = 0x7f130074;

    public static final int add_new_group = 0x7f130075;

    public static final int add_new_tag = 0x7f130076;

    public static final int add_note = 0x7f130077;

    public static final int add_operand = 0x7f130078;

    public static final int add_other_option = 0x7f130079;

    public static final int add_payment_to_form = 0x7f13007a;

    public static final int add_product = 0x7f13007b;

    public static final int add_to_access_list = 0x7f13007c;

    public static final int additional_info = 0x7f13007d;

    /**
     * The identifier is spelled with a single d and must be referenced exactly like that. Java has
     * no alias that would map a corrected spelling to this value.
     */
    public static final int adress = 0x7f13007e;

    public static final int adu_bug_desc = 0x7f13007f;

    public static final int adu_format_blank_space = 0x7f130080;

    public static final int adu_report_title = 0x7f130081;

    public static final int adu_report_title_license = 0x7f130082;

    public static final int adu_share_desc = 0x7f130083;

    public static final int adu_share_to = 0x7f130084;

    public static final int advance_fields = 0x7f130085;

    public static final int advance_form_builder_with_drag_drop = 0x7f130086;

    /**
     * The trailing underscore is part of the name. Other entries use the same pattern next to a
     * bare form, for example campaigns and campaigns_ or score and score_, and each such pair
     * holds two values.
     */
    public static final int all_ = 0x7f130087;

    public static final int all_additional_fields = 0x7f130088;

    public static final int all_campaigns = 0x7f130089;

    public static final int all_customers_default = 0x7f13008a;

    public static final int all_forms = 0x7f13008b;

    public static final int all_templates = 0x7f13008c;

    public static final int already_login = 0x7f13008d;

    public static final int androidx_startup = 0x7f13008e;

    public static final int angry = 0x7f13008f;

    public static final int answer = 0x7f130090;

    public static final int answer_number = 0x7f130091;

    public static final int answer_sheet = 0x7f130092;

    public static final int answer_sheet_desc = 0x7f130093;

    public static final int api_access = 0x7f130094;

    /**
     * This is the lower-case counterpart of API_DOCS (0x7f130001). Both the name and the value
     * differ from api_docs_address on the next line, 0x95 against 0x96.
     */
    public static final int api_docs = 0x7f130095;

    public static final int api_docs_address = 0x7f130096;

    public static final int apikey = 0x7f130097;

    public static final int app_name = 0x7f130098;

    public static final int app_version = 0x7f130099;

    public static final int appbar_scrolling_view_behavior = 0x7f13009a;

    public static final int apple_provider = 0x7f13009b;

    public static final int apps = 0x7f13009c;

    public static final int are_image_insert_hint = 0x7f13009d;

    public static final int are_link_insert_hint = 0x7f13009e;

    public static final int are_link_title = 0x7f13009f;

    public static final int are_sure_remove_tag = 0x7f1300a0;

    public static final int are_you_sure = 0x7f1300a1;

    public static final int automatic_text_correction_system = 0x7f1300a2;

    public static final int avg_amoutn_order = 0x7f1300a3;

    public static final int avg_amoutn_product_order = 0x7f1300a4;

    public static final int avg_returning_order_daily = 0x7f1300a5;

    public static final int back = 0x7f1300a6;

    public static final int back_image = 0x7f1300a7;

    public static final int back_image_display_type = 0x7f1300a8;

    public static final int back_to_form_builder = 0x7f1300a9;

    public static final int back_type_cover = 0x7f1300aa;

    public static final int back_type_cover_slug = 0x7f1300ab;

    public static final int background_color = 0x7f1300ac;

    public static final int barce_reader_desc = 0x7f1300ad;

    public static final int barcode = 0x7f1300ae;

    public static final int base_url = 0x7f1300af;

    public static final int been = 0x7f1300b0;

    public static final int blank_form = 0x7f1300b1;

    /**
     * This is not the same entry as choice_type_boolean (0x7f1300f2), even though both names
     * mention a boolean. Their values are far apart and unrelated.
     */
    public static final int boolean_type = 0x7f1300b2;

    public static final int both_ = 0x7f1300b3;

    public static final int bottom_left = 0x7f1300b4;

    public static final int bottom_right = 0x7f1300b5;

    public static final int bottom_sheet_behavior = 0x7f1300b6;

    public static final int bottomsheet_action_expand_halfway = 0x7f1300b7;

    public static final int btn_attach_video = 0x7f1300b8;

    public static final int calc_currency_header = 0x7f1300b9;

    public static final int calc_enterprise_error = 0x7f1300ba;

    public static final int calc_info = 0x7f1300bb;

    /**
     * calc_item_1 through calc_item_9 are consecutive, 0xbc to 0xc4, so within this run
     * calc_item_n = calc_item_1 + (n - 1). For example n = 5 gives 0xbc + 4 = 0xc0, which is
     * calc_item_5. The same arithmetic fails for store_item_* further down.
     */
    public static final int calc_item_1 = 0x7f1300bc;

    public static final int calc_item_2 = 0x7f1300bd;

    public static final int calc_item_3 = 0x7f1300be;

    public static final int calc_item_4 = 0x7f1300bf;

    public static final int calc_item_5 = 0x7f1300c0;

    public static final int calc_item_6 = 0x7f1300c1;

    public static final int calc_item_7 = 0x7f1300c2;

    public static final int calc_item_8 = 0x7f1300c3;

    public static final int calc_item_9 = 0x7f1300c4;

    public static final int calculation_system = 0x7f1300c5;

    public static final int calculator = 0x7f1300c6;

    public static final int calculator_desc = 0x7f1300c7;

    public static final int calculator_title = 0x7f1300c8;

    public static final int camera = 0x7f1300c9;

    public static final int campaign_desc = 0x7f1300ca;

    public static final int campaign_detail = 0x7f1300cb;

    public static final int campaign_isnt_send_yet = 0x7f1300cc;

    public static final int campaign_name = 0x7f1300cd;

    public static final int campaign_name_req = 0x7f1300ce;

    public static final int campaign_name_star = 0x7f1300cf;

    public static final int campaign_status = 0x7f1300d0;

    public static final int campaign_update_customer_count = 0x7f1300d1;

    public static final int campaign_who_label = 0x7f1300d2;

    /**
     * campaigns (0xd3) and campaigns_ (0xd4) are separate entries that differ only by the trailing
     * underscore. campaigns_list_is_empty and campaigns_title_txt follow at 0xd5 and 0xd6.
     */
    public static final int campaigns = 0x7f1300d3;

    public static final int campaigns_ = 0x7f1300d4;

    public static final int campaigns_list_is_empty = 0x7f1300d5;

    public static final int campaigns_title_txt = 0x7f1300d6;

    public static final int campain_email_title = 0x7f1300d7;

    /**
     * The table also holds places_cancel (0x7f130374), mtrl_picker_cancel (0x7f1302fc) and
     * cancel_invitation (0x7f1300d9). Each is its own value, and none of them is an alias of this
     * one.
     */
    public static final int cancel = 0x7f1300d8;

    public static final int cancel_invitation = 0x7f1300d9;

    public static final int canceled = 0x7f1300da;

    public static final int cant_use_calc = 0x7f1300db;

    public static final int cat_name = 0x7f1300dc;

    public static final int categories = 0x7f1300dd;

    public static final int category = 0x7f1300de;

    /**
     * chane_language (0xdf) and change_language (0xe1) are different entries, with change_color
     * (0xe0) between them. The single-letter difference in the name picks a different value, so
     * callers must match the spelling they intend.
     */
    public static final int chane_language = 0x7f1300df;

    public static final int change_color = 0x7f1300e0;

    public static final int change_language = 0x7f1300e1;

    public static final int change_password = 0x7f1300e2;

    public static final int character_counter_content_description = 0x7f1300e3;

    public static final int character_counter_overflowed_content_description = 0x7f1300e4;

    public static final int character_counter_pattern = 0x7f1300e5;

    public static final int chart_customer_title = 0x7f1300e6;

    public static final int chart_orders_title = 0x7f1300e7;

    public static final int chart_submits_title = 0x7f1300e8;

    public static final int chart_transitions_title = 0x7f1300e9;

    public static final int charts = 0x7f1300ea;

    public static final int chatbot = 0x7f1300eb;

    public static final int check_double_back = 0x7f1300ec;

    public static final int check_exit_new_form = 0x7f1300ed;

    public static final int check_network_connection = 0x7f1300ee;

    public static final int chip_text = 0x7f1300ef;

    public static final int choice = 0x7f1300f0;

    public static final int choice_type = 0x7f1300f1;

    /**
     * The three choice_type_* entries run boolean 0xf2, number 0xf3, text 0xf4, following the
     * alphabet. Code that maps a type code to one of them should use an explicit table, not an
     * offset from choice_type.
     */
    public static final int choice_type_boolean = 0x7f1300f2;

    public static final int choice_type_number = 0x7f1300f3;

    public static final int choice_type_text = 0x7f1300f4;

    public static final int choices = 0x7f1300f5;

    /**
     * This camel-case name sits between choices (0xf5) and choices_icons (0xf7). 'T' (0x54) sorts
     * before '_' (0x5F), so choicesToShow comes ahead of the underscore form.
     */
    public static final int choicesToShow = 0x7f1300f6;

    public static final int choices_icons = 0x7f1300f7;

    public static final int city = 0x7f1300f8;

    public static final int clear_search_button_content_description = 0x7f1300f9;

    public static final int clear_signature = 0x7f1300fa;

    public static final int clear_text_end_icon_content_description = 0x7f1300fb;

    public static final int click_count = 0x7f1300fc;

    public static final int click_to_select = 0x7f1300fd;

    public static final int click_to_upload_file = 0x7f1300fe;

    public static final int click_to_upload_photo = 0x7f1300ff;

    public static final int close = 0x7f130100;

    public static final int close_drawer = 0x7f130101;

    public static final int close_sheet = 0x7f130102;

    public static final int close_spotlight = 0x7f130103;

    /**
     * cloud_storage and its four suffixed forms fill 0x104 to 0x108: advance, enterprise, plus,
     * pro. That is alphabetical order, so the value order does not rank these entries in any way.
     */
    public static final int cloud_storage = 0x7f130104;

    public static final int cloud_storage_advance = 0x7f130105;

    public static final int cloud_storage_enterprise = 0x7f130106;

    public static final int cloud_storage_plus = 0x7f130107;

    public static final int cloud_storage_pro = 0x7f130108;

    public static final int code = 0x7f130109;

    /**
     * The common_google_play_services_* entries form an unbroken run from 0x10b to 0x119. Within
     * it the button, text and title variants of one action stay adjacent, for example enable at
     * 0x10b to 0x10d and install at 0x10e to 0x110.
     */
    public static final int common_google_play_services_enable_button = 0x7f13010b;

    public static final int common_google_play_services_enable_text = 0x7f13010c;

    public static final int common_google_play_services_enable_title = 0x7f13010d;

    public static final int common_google_play_services_install_button = 0x7f13010e;

    public static final int common_google_play_services_install_text = 0x7f13010f;

    public static final int common_google_play_services_install_title = 0x7f130110;

    public static final int common_google_play_services_notification_channel_name = 0x7f130111;

    public static final int common_google_play_services_notification_ticker = 0x7f130112;

    public static final int common_google_play_services_unknown_issue = 0x7f130113;

    public static final int common_google_play_services_unsupported_text = 0x7f130114;

    public static final int common_google_play_services_update_button = 0x7f130115;

    public static final int common_google_play_services_update_text = 0x7f130116;

    public static final int common_google_play_services_update_title = 0x7f130117;

    public static final int common_google_play_services_updating_text = 0x7f130118;

    public static final int common_google_play_services_wear_update_text = 0x7f130119;

    public static final int common_open_on_phone = 0x7f13011a;

    public static final int common_signin_button_text = 0x7f13011b;

    public static final int common_signin_button_text_long = 0x7f13011c;

    public static final int company = 0x7f13011d;

    public static final int company_desc = 0x7f13011e;

    public static final int company_edited = 0x7f13011f;

    public static final int company_image = 0x7f130120;

    public static final int company_logo = 0x7f130121;

    public static final int company_name = 0x7f130122;

    public static final int company_setting = 0x7f130123;

    public static final int company_web = 0x7f130124;

    public static final int complete_sms_title = 0x7f130125;

    public static final int confirm_code = 0x7f130126;

    public static final int confirm_remove_choice = 0x7f130127;

    public static final int confirm_signature = 0x7f130128;

    public static final int cong_form_created = 0x7f130129;

    public static final int cong_txt = 0x7f13012a;

    public static final int connect_custom_payment_gateway = 0x7f13012b;

    public static final int content_color = 0x7f13012c;

    /**
     * continue_en (0x12d) and continue_fa (0x12e) are distinct entries, as are the bare en (0x1c9)
     * and fa (0x1d7). A caller picks between them by name, since nothing in this class links one
     * to another.
     */
    public static final int continue_en = 0x7f13012d;

    public static final int continue_fa = 0x7f13012e;

    public static final int copied = 0x7f13012f;

    public static final int copy = 0x7f130130;

    public static final int copy_form = 0x7f130131;

    public static final int copy_form_address = 0x7f130132;

    public static final int copy_form_code = 0x7f130133;

    public static final int copy_form_code_desc = 0x7f130134;

    public static final int count = 0x7f130135;

    public static final int coupon_code = 0x7f130136;

    public static final int coupon_created = 0x7f130137;

    public static final int coupon_detail = 0x7f130138;

    public static final int coupon_is_active = 0x7f130139;

    public static final int coupon_is_not_active = 0x7f13013a;

    public static final int coupon_title = 0x7f13013b;

    public static final int coupon_type = 0x7f13013c;

    public static final int coupons = 0x7f13013d;

    public static final int coupons_ = 0x7f13013e;

    public static final int coupons_desc_txt = 0x7f13013f;

    public static final int coupons_list_is_empty = 0x7f130140;

    public static final int coupons_title_txt = 0x7f130141;

    public static final int crash_before_sending = 0x7f130142;

    /**
     * The five crash_confirmation_dialog_* entries run 0x143 to 0x147 in alphabetical order:
     * always_send_button, message, not_send_button, send_button, title. This is not the order in
     * which the parts would appear on screen.
     */
    public static final int crash_confirmation_dialog_always_send_button = 0x7f130143;

    public static final int crash_confirmation_dialog_message = 0x7f130144;

    public static final int crash_confirmation_dialog_not_send_button = 0x7f130145;

    public static final int crash_confirmation_dialog_send_button = 0x7f130146;

    public static final int crash_confirmation_dialog_title = 0x7f130147;

    public static final int crash_sent_failed = 0x7f130148;

    public static final int crash_sent_succeeded = 0x7f130149;

    public static final int create_email_campaign = 0x7f13014b;

    public static final int create_email_title = 0x7f13014c;

    public static final int create_form = 0x7f13014d;

    public static final int create_form_with_time_limit = 0x7f13014e;

    public static final int create_multi_step_form = 0x7f13014f;

    public static final int create_new = 0x7f130150;

    public static final int create_new_campaign = 0x7f130151;

    public static final int create_new_company = 0x7f130152;

    public static final int create_online_exam = 0x7f130153;

    public static final int create_sms_campaign = 0x7f130154;

    public static final int create_sms_title = 0x7f130155;

    public static final int create_your_first_form = 0x7f130156;

    public static final int create_your_first_form_desc = 0x7f130157;

    public static final int created_on = 0x7f130158;

    public static final int creation_date = 0x7f130159;

    public static final int credit = 0x7f13015a;

    public static final int crm = 0x7f13015b;

    public static final int crm_is_not_for_you = 0x7f13015c;

    public static final int csat = 0x7f13015d;

    public static final int currency = 0x7f13015e;

    public static final int current_pass = 0x7f13015f;

    public static final int current_plan = 0x7f130160;

    public static final int custom_validation = 0x7f130161;

    public static final int customer_count_in_campaign = 0x7f130162;

    public static final int customer_excel_example = 0x7f130163;

    public static final int customer_list = 0x7f130164;

    public static final int customer_name = 0x7f130165;

    public static final int customer_score = 0x7f130166;

    public static final int customers = 0x7f130167;

    public static final int customers_ = 0x7f130168;

    public static final int customers_desc_txt = 0x7f130169;

    public static final int customers_title_txt = 0x7f13016a;

    public static final int customize_form_url = 0x7f13016b;

    public static final int daily = 0x7f13016c;

    public static final int daily_backup = 0x7f13016d;

    public static final int dash = 0x7f13016e;

    public static final int dashboard = 0x7f13016f;

    public static final int datas_updated = 0x7f130171;

    public static final int date = 0x7f130172;

    public static final int day = 0x7f130173;

    public static final int de_active_coupon = 0x7f130174;

    public static final int de_active_product = 0x7f130175;

    public static final int decimal_place = 0x7f130176;

    public static final int dee_campaign_detail = 0x7f130177;

    public static final int default_error_message = 0x7f130178;

    public static final int default_popup_window_title = 0x7f13017b;

    public static final int default_themes = 0x7f13017c;

    public static final int default_value = 0x7f13017d;

    public static final int define_roundedimageview = 0x7f13017f;

    public static final int define_zxingandroidembedded = 0x7f130180;

    public static final int delete = 0x7f130181;

    public static final int delete_campaign_title = 0x7f130182;

    public static final int delete_coupon_title = 0x7f130183;

    public static final int delete_customer_title = 0x7f130184;

    public static final int delete_product_title = 0x7f130185;

    public static final int desc = 0x7f130186;

    /**
     * The twelve description_* entries (0x187 to 0x192) and the twelve title_* entries that share
     * their suffixes (0x479 to 0x484) are sorted the same way. Each title therefore sits exactly
     * 0x2f2 above its description: 0x187 + 0x2f2 = 0x479, which is title_crash_divide_by_0.
     */
    public static final int description_crash_divide_by_0 = 0x7f130187;

    public static final int description_memory_crash = 0x7f130188;

    public static final int description_memory_crash2 = 0x7f130189;

    public static final int description_stack_overflow_crash = 0x7f13018a;

    public static final int description_super_not_called_exception = 0x7f13018b;

    public static final int description_super_not_called_exception2 = 0x7f13018c;

    public static final int description_super_not_called_exception3 = 0x7f13018d;

    public static final int description_super_not_called_exception4 = 0x7f13018e;

    public static final int description_test_crash = 0x7f13018f;

    public static final int description_test_ui_crash = 0x7f130190;

    public static final int description_variable_message = 0x7f130191;

    public static final int description_variable_message2 = 0x7f130192;

    /**
     * detail_are_empty, normals_are_empty (0x33a), notes_are_empty (0x340), specials_are_empty
     * (0x42c) and tags_are_empty (0x468) are separate empty-state entries with no shared offset.
     */
    public static final int detail_are_empty = 0x7f130193;

    public static final int details = 0x7f130194;

    public static final int dislike = 0x7f130195;

    public static final int dismiss_button_content_description = 0x7f130196;

    /**
     * This lower-case entry is not DiSPLAY_FORM (0x7f130009). display_form_app, display_form_title
     * and display_form_web follow directly at 0x198 to 0x19a.
     */
    public static final int display_form = 0x7f130197;

    public static final int display_form_app = 0x7f130198;

    public static final int display_form_title = 0x7f130199;

    public static final int display_form_web = 0x7f13019a;

    public static final int display_simple_form = 0x7f13019b;

    public static final int divide_operand = 0x7f13019c;

    public static final int do_you_like_us = 0x7f13019d;

    public static final int doc_api_access = 0x7f13019e;

    public static final int document_ = 0x7f13019f;

    public static final int done = 0x7f1301a0;

    public static final int download_result_in_excel_format = 0x7f1301a1;

    public static final int download_temp_excel = 0x7f1301a2;

    public static final int draft = 0x7f1301a3;

    public static final int drawer_close = 0x7f1301a4;

    public static final int drawer_open = 0x7f1301a5;

    public static final int dropdown_menu = 0x7f1301a6;

    public static final int dummy_content = 0x7f1301a7;

    public static final int duplicate = 0x7f1301a8;

    public static final int dynamic = 0x7f1301a9;

    public static final int dynamic_default_date = 0x7f1301aa;

    public static final int dynamic_range = 0x7f1301ab;

    public static final int edit = 0x7f1301ac;

    public static final int edit_choice = 0x7f1301ad;

    public static final int edit_email_campaign = 0x7f1301ae;

    public static final int edit_field = 0x7f1301af;

    public static final int edit_form = 0x7f1301b0;

    public static final int edit_form_setting = 0x7f1301b1;

    public static final int edit_infos = 0x7f1301b2;

    public static final int edit_link_preview = 0x7f1301b3;

    public static final int edit_or_save = 0x7f1301b4;

    public static final int edit_pre = 0x7f1301b5;

    public static final int edit_sms_campaign = 0x7f1301b6;

    public static final int edit_tag = 0x7f1301b7;

    public static final int editor_hint = 0x7f1301b8;

    public static final int editor_tag_desc = 0x7f1301b9;

    public static final int editor_tag_field_desc = 0x7f1301ba;

    public static final int editor_tag_success = 0x7f1301bb;

    /**
     * This is distinct from EMAIL (0x7f13000b) and from the similar names emailphone_number
     * (0x1c1) and emailphonenumber (0x1c2). Those last two differ only by an underscore and are
     * two separate constants.
     */
    public static final int email = 0x7f1301bc;

    public static final int email_panel_send_email_to_user = 0x7f1301bd;

    public static final int email_to_send_infos = 0x7f1301be;

    public static final int email_verification = 0x7f1301bf;

    public static final int emailphone_number = 0x7f1301c1;

    public static final int emailphonenumber = 0x7f1301c2;

    public static final int embed = 0x7f1301c3;

    public static final int embed_forms_in_your_website = 0x7f1301c4;

    public static final int embed_in_a_web_page = 0x7f1301c5;

    public static final int empty_fields_list = 0x7f1301c6;

    public static final int empty_submit_list = 0x7f1301c7;

    public static final int empty_txt = 0x7f1301c8;

    /**
     * The bare language-code style names en (0x1c9) and fa (0x1d7) are far apart because other
     * names sort between them. fa_per and fa_slug follow fa at 0x1d8 and 0x1d9.
     */
    public static final int en = 0x7f1301c9;

    public static final int enable_location_permission = 0x7f1301ca;

    public static final int enable_presentation_mode = 0x7f1301cb;

    public static final int error_icon_content_description = 0x7f1301cc;

    public static final int eur_ = 0x7f1301cd;

    public static final int event_before_sending = 0x7f1301ce;

    public static final int event_sent_failed = 0x7f1301cf;

    public static final int event_sent_succeeded = 0x7f1301d0;

    public static final int exit = 0x7f1301d1;

    public static final int exit_account = 0x7f1301d2;

    public static final int exit_from_account = 0x7f1301d3;

    public static final int exit_live = 0x7f1301d4;

    public static final int expiration_date = 0x7f1301d5;

    public static final int exposed_dropdown_menu_content_description = 0x7f1301d6;

    public static final int fa = 0x7f1301d7;

    public static final int fa_per = 0x7f1301d8;

    public static final int fa_slug = 0x7f1301d9;

    public static final int fab_transformation_scrim_behavior = 0x7f1301da;

    public static final int fab_transformation_sheet_behavior = 0x7f1301db;

    public static final int failure_network_connection = 0x7f1301dc;

    public static final int failure_server_error = 0x7f1301dd;

    public static final int fcm_fallback_notification_channel_label = 0x7f1301de;

    public static final int feedback_widget = 0x7f1301df;

    public static final int field_border_colors = 0x7f1301e0;

    public static final int field_colors = 0x7f1301e1;

    public static final int field_created = 0x7f1301e2;

    public static final int field_title = 0x7f1301e3;

    public static final int field_type = 0x7f1301e4;

    public static final int field_updated = 0x7f1301e5;

    /**
     * This is the lower-case counterpart of FILE (0x7f13000e). file_is_bigger_than_required_size,
     * file_manager and file_type follow in order.
     */
    public static final int file = 0x7f1301e6;

    public static final int file_is_bigger_than_required_size = 0x7f1301e7;

    public static final int file_manager = 0x7f1301e8;

    public static final int file_type = 0x7f1301e9;

    public static final int fill_required_field = 0x7f1301ea;

    public static final int filter = 0x7f1301eb;

    public static final int filter_sort = 0x7f1301ec;

    public static final int finished = 0x7f1301ed;

    public static final int fix_btn_color = 0x7f1301ee;

    public static final int fix_btn_text_color = 0x7f1301ef;

    public static final int fix_btn_txt = 0x7f1301f0;

    public static final int fix_price_amount = 0x7f1301f1;

    public static final int fixed = 0x7f1301f2;

    public static final int fixed_default_date = 0x7f1301f3;

    public static final int fixed_payment_amount = 0x7f1301f4;

    public static final int fixed_price = 0x7f1301f5;

    public static final int folder = 0x7f1301f6;

    /**
     * forget_pass (0x1f7) and forgot_pass (0x1f8) are two entries, separated only by one vowel in
     * the name. Both exist, so the one to use has to be decided from the calling code, not from
     * the spelling here.
     */
    public static final int forget_pass = 0x7f1301f7;

    public static final int forgot_pass = 0x7f1301f8;

    public static final int form_activation_desc = 0x7f1301f9;

    public static final int form_address_copied = 0x7f1301fa;

    public static final int form_address_helper_txt = 0x7f1301fb;

    public static final int form_back_shadow_desc = 0x7f1301fc;

    public static final int form_builder = 0x7f1301fd;

    public static final int form_desc = 0x7f1301fe;

    public static final int form_logo = 0x7f1301ff;

    public static final int form_redirect_url_helper = 0x7f130200;

    public static final int form_saved = 0x7f130201;

    public static final int form_setting = 0x7f130202;

    public static final int form_shared_with_me = 0x7f130203;

    public static final int form_title = 0x7f130204;

    public static final int form_type = 0x7f130205;

    /**
     * The three form_type_* variants are multi_step 0x206, nps 0x207 and simple 0x208. Their order
     * is alphabetical, so it says nothing about which type is the default.
     */
    public static final int form_type_multi_step = 0x7f130206;

    public static final int form_type_nps = 0x7f130207;

    public static final int form_type_simple = 0x7f130208;

    public static final int form_updated = 0x7f130209;

    public static final int form_usage_bot = 0x7f13020a;

    public static final int form_usage_bot_desc = 0x7f13020b;

    public static final int form_usage_chatbot_desc = 0x7f13020c;

    public static final int form_usage_embedded_link = 0x7f13020d;

    public static final int form_usage_embedded_link_desc = 0x7f13020e;

    public static final int form_usage_fram = 0x7f13020f;

    public static final int form_usage_fram_desc = 0x7f130210;

    public static final int form_usage_link = 0x7f130211;

    public static final int form_usage_link_code = 0x7f130212;

    public static final int form_usage_link_desc = 0x7f130213;

    public static final int form_usage_method = 0x7f130214;

    public static final int form_usage_script = 0x7f130215;

    public static final int form_usage_script_desc = 0x7f130216;

    public static final int form_usage_widget_desc = 0x7f130217;

    /**
     * This name falls outside alphabetical order: it sits between form_usage_widget_desc (0x217)
     * and format (0x21a), because declaration order here follows the value. The entry on the next
     * line and the one on 1848 are placed the same way, so search by exact name rather than by
     * sorted position.
     */
    public static final int caltenor_cdp_access = 0x7f130218;

    public static final int caltenor_wp_plugin = 0x7f130219;

    public static final int format = 0x7f13021a;

    public static final int forms = 0x7f13021b;

    public static final int free_fee = 0x7f13021c;

    public static final int free_slug = 0x7f13021e;

    public static final int french = 0x7f13021f;

    public static final int from = 0x7f130220;

    public static final int from_date = 0x7f130221;

    public static final int from_relative_range_date = 0x7f130222;

    public static final int from_template = 0x7f130223;

    public static final int full_page = 0x7f130224;

    public static final int full_page_slug = 0x7f130225;

    public static final int full_screen_map = 0x7f130226;

    public static final int full_time_support = 0x7f130227;

    public static final int full_width = 0x7f130228;

    public static final int gallery = 0x7f130229;

    public static final int general_setting = 0x7f13022b;

    public static final int geo_location = 0x7f13022c;

    public static final int german = 0x7f13022d;

    public static final int get_api_key_token = 0x7f13022e;

    public static final int get_copy_of_infos_via_email = 0x7f13022f;

    public static final int get_file = 0x7f130230;

    public static final int get_presentation_code = 0x7f130231;

    public static final int go_to_the_forms = 0x7f130232;

    public static final int go_to_web_dashboard = 0x7f130233;

    /**
     * The values skip from 0x233 to 0x237 before this entry and to 0x239 after it. Nothing in this
     * class depends on those gaps, but any check that assumes dense values would fail here.
     */
    public static final int google_provider = 0x7f130237;

    public static final int got_it = 0x7f130239;

    public static final int gps_network_not_enabled = 0x7f13023a;

    public static final int grade = 0x7f13023b;

    public static final int groups = 0x7f13023c;

    public static final int has_invoice_builder = 0x7f13023d;

    public static final int has_not_published = 0x7f13023e;

    public static final int has_published = 0x7f13023f;

    public static final int height = 0x7f130240;

    public static final int hello_world = 0x7f130241;

    public static final int hidden = 0x7f130242;

    public static final int hidden_type_desc = 0x7f130243;

    public static final int hide_bottom_view_on_scroll_behavior = 0x7f130244;

    public static final int home = 0x7f130245;

    public static final int http = 0x7f130246;

    public static final int i_want_to_change_language = 0x7f130247;

    public static final int icon_content_description = 0x7f130248;

    public static final int id = 0x7f130249;

    /**
     * This name also falls outside sorted order, between id (0x249) and if_answer (0x24b), because
     * its value places it there. Refer to it only by its exact identifier.
     */
    public static final int cyrobex_startup_studio_2019 = 0x7f13024a;

    public static final int if_answer = 0x7f13024b;

    public static final int im_done = 0x7f13024c;

    public static final int image_ = 0x7f13024d;

    public static final int import_contacts = 0x7f13024e;

    public static final int import_your_contacts = 0x7f13024f;

    public static final int import_your_contacts_desc = 0x7f130250;

    public static final int in_progress = 0x7f130251;

    public static final int in_stock_count = 0x7f130252;

    public static final int include_data_on_redirect = 0x7f130253;

    public static final int include_data_on_redirect_desc = 0x7f130254;

    public static final int indeterminate = 0x7f130255;

    public static final int inform_setting = 0x7f130256;

    public static final int insert_form_title = 0x7f130257;

    public static final int insert_link = 0x7f130258;

    public static final int insert_note = 0x7f130259;

    public static final int insert_product_name = 0x7f13025a;

    public static final int insert_product_price = 0x7f13025b;

    /**
     * The intro entries alternate plain and b forms. intro n has lower half 0x25c + 2(n - 1), and
     * its b form is one above that. For example intro3 is 0x25c + 4 = 0x260 and intro3b is 0x261.
     * This holds for n from 1 to 4 only.
     */
    public static final int intro1 = 0x7f13025c;

    public static final int intro1b = 0x7f13025d;

    public static final int intro2 = 0x7f13025e;

    public static final int intro2b = 0x7f13025f;

    public static final int intro3 = 0x7f130260;

    public static final int intro3b = 0x7f130261;

    public static final int intro4 = 0x7f130262;

    public static final int intro4b = 0x7f130263;

    public static final int inviation_send = 0x7f130266;

    public static final int invite = 0x7f130267;

    public static final int invite_desc = 0x7f130268;

    public static final int invite_title = 0x7f130269;

    public static final int invite_your_team = 0x7f13026a;

    public static final int invite_your_team_desc = 0x7f13026b;

    public static final int invoice_builder = 0x7f13026c;

    public static final int invoice_payment_fee = 0x7f13026d;

    public static final int invoice_payment_fee_free = 0x7f13026e;

    public static final int invoice_with_custome_gateway = 0x7f13026f;

    /**
     * irr_ (0x270) and irt_ (0x271) are separate from price_irr (0x382) and price_irt (0x383). The
     * prefixed and suffixed forms share no offset, so each must be named directly.
     */
    public static final int irr_ = 0x7f130270;

    public static final int irt_ = 0x7f130271;

    public static final int item_view_role_description = 0x7f130272;

    public static final int label = 0x7f130273;

    public static final int label_back = 0x7f130274;

    public static final int landline_ = 0x7f130275;

    public static final int language = 0x7f130276;

    public static final int last_activities = 0x7f130277;

    public static final int last_modified_on = 0x7f130278;

    public static final int last_orders_projects = 0x7f130279;

    public static final int last_response_on = 0x7f13027a;

    public static final int last_updates = 0x7f13027b;

    public static final int later = 0x7f13027c;

    public static final int left = 0x7f13027d;

    public static final int library_name = 0x7f13027e;

    /**
     * The two library_*_ blocks each hold nine entries with the same suffixes in the same order
     * (author, authorWebsite, isOpenSource, libraryDescription, libraryName, libraryVersion,
     * libraryWebsite, licenseId, repositoryLink). The second block, from 0x288, sits exactly 9
     * above the first, from 0x27f.
     */
    public static final int library_roundedimageview_author = 0x7f13027f;

    public static final int library_roundedimageview_authorWebsite = 0x7f130280;

    public static final int library_roundedimageview_isOpenSource = 0x7f130281;

    public static final int library_roundedimageview_libraryDescription = 0x7f130282;

    public static final int library_roundedimageview_libraryName = 0x7f130283;

    public static final int library_roundedimageview_libraryVersion = 0x7f130284;

    public static final int library_roundedimageview_libraryWebsite = 0x7f130285;

    public static final int library_roundedimageview_licenseId = 0x7f130286;

    public static final int library_roundedimageview_repositoryLink = 0x7f130287;

    /**
     * Matching suffixes line up with the entries nine values below. For example 0x27f + 9 = 0x288
     * pairs the two author fields, and 0x287 + 9 = 0x290 pairs the two repositoryLink fields.
     */
    public static final int library_zxingandroidembedded_author = 0x7f130288;

    public static final int library_zxingandroidembedded_authorWebsite = 0x7f130289;

    public static final int library_zxingandroidembedded_isOpenSource = 0x7f13028a;

    public static final int library_zxingandroidembedded_libraryDescription = 0x7f13028b;

    public static final int library_zxingandroidembedded_libraryName = 0x7f13028c;

    public static final int library_zxingandroidembedded_libraryVersion = 0x7f13028d;

    public static final int library_zxingandroidembedded_libraryWebsite = 0x7f13028e;

    public static final int library_zxingandroidembedded_licenseId = 0x7f13028f;

    public static final int library_zxingandroidembedded_repositoryLink = 0x7f130290;

    public static final int like = 0x7f130291;

    public static final int like_dislike = 0x7f130292;

    public static final int like_dislike_ = 0x7f130293;

    public static final int limit_user_submit = 0x7f130294;

    public static final int line_chart_label = 0x7f130295;

    public static final int line_type = 0x7f130296;

    public static final int live_base_url = 0x7f130297;

    public static final int live_dash_code = 0x7f130298;

    public static final int live_desc = 0x7f130299;

    public static final int live_url_desc = 0x7f13029a;

    public static final int load_error = 0x7f13029b;

    public static final int location = 0x7f13029c;

    public static final int log_in_before = 0x7f13029d;

    public static final int login_by_apple = 0x7f13029f;

    public static final int login_by_google = 0x7f1302a0;

    public static final int login_by_mobile = 0x7f1302a1;

    public static final int login_with_user_pass = 0x7f1302a3;

    public static final int logout = 0x7f1302a4;

    public static final int lookup = 0x7f1302a5;

    public static final int love = 0x7f1302a6;

    /**
     * The four m3_ref_typeface_* entries run brand_medium, brand_regular, plain_medium,
     * plain_regular at 0x2a7 to 0x2aa. That is alphabetical order, not a weight or family order.
     */
    public static final int m3_ref_typeface_brand_medium = 0x7f1302a7;

    public static final int m3_ref_typeface_brand_regular = 0x7f1302a8;

    public static final int m3_ref_typeface_plain_medium = 0x7f1302a9;

    public static final int m3_ref_typeface_plain_regular = 0x7f1302aa;

    /**
     * The m3_sys_motion_easing_* run (0x2ab to 0x2b5) and the material_motion_easing_* run (0x2cb
     * to 0x2cf) are separate groups. Names with the same final word, such as emphasized or linear,
     * carry different values in each.
     */
    public static final int m3_sys_motion_easing_emphasized = 0x7f1302ab;

    public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f1302ac;

    public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f1302ad;

    public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f1302ae;

    public static final int m3_sys_motion_easing_legacy = 0x7f1302af;

    public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f1302b0;

    public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f1302b1;

    public static final int m3_sys_motion_easing_linear = 0x7f1302b2;

    public static final int m3_sys_motion_easing_standard = 0x7f1302b3;

    public static final int m3_sys_motion_easing_standard_accelerate = 0x7f1302b4;

    public static final int m3_sys_motion_easing_standard_decelerate = 0x7f1302b5;

    public static final int make_field_admin_only = 0x7f1302b6;

    public static final int make_fileds = 0x7f1302b7;

    public static final int manage_fields = 0x7f1302b8;

    public static final int manage_tags = 0x7f1302b9;

    public static final int mapstaticSecretKey = 0x7f1302ba;

    /**
     * The material_calendar_* weekday names are alphabetical: friday 0x2bb, monday 0x2bc, saturday
     * 0x2bf, sunday 0x2c0, thursday 0x2c1, tuesday 0x2c3, wednesday 0x2c4. The button and today
     * entries sit between them, so weekday order has to be spelled out explicitly.
     */
    public static final int material_calendar_friday = 0x7f1302bb;

    public static final int material_calendar_monday = 0x7f1302bc;

    public static final int material_calendar_negative_button = 0x7f1302bd;

    public static final int material_calendar_positive_button = 0x7f1302be;

    public static final int material_calendar_saturday = 0x7f1302bf;

    public static final int material_calendar_sunday = 0x7f1302c0;

    public static final int material_calendar_thursday = 0x7f1302c1;

    public static final int material_calendar_today_button = 0x7f1302c2;

    public static final int material_calendar_tuesday = 0x7f1302c3;

    public static final int material_calendar_wednesday = 0x7f1302c4;

    public static final int material_clock_display_divider = 0x7f1302c5;

    public static final int material_clock_toggle_content_description = 0x7f1302c6;

    public static final int material_hour_selection = 0x7f1302c7;

    public static final int material_hour_suffix = 0x7f1302c8;

    public static final int material_minute_selection = 0x7f1302c9;

    public static final int material_minute_suffix = 0x7f1302ca;

    public static final int material_motion_easing_accelerated = 0x7f1302cb;

    public static final int material_motion_easing_decelerated = 0x7f1302cc;

    public static final int material_motion_easing_emphasized = 0x7f1302cd;

    public static final int material_motion_easing_linear = 0x7f1302ce;

    public static final int material_motion_easing_standard = 0x7f1302cf;

    /**
     * Here range_end (0x2d0) comes before range_start (0x2d1), because 'e' sorts before 's'. The
     * plain range_end and range_start at 0x3a0 and 0x3a1 follow the same order.
     */
    public static final int material_slider_range_end = 0x7f1302d0;

    public static final int material_slider_range_start = 0x7f1302d1;

    /**
     * am (0x2d2) and pm (0x2d6) are four apart, with clock_mode_description, hour and minute
     * between them. A time-of-day switch must name both constants rather than add an offset.
     */
    public static final int material_timepicker_am = 0x7f1302d2;

    public static final int material_timepicker_clock_mode_description = 0x7f1302d3;

    public static final int material_timepicker_hour = 0x7f1302d4;

    public static final int material_timepicker_minute = 0x7f1302d5;

    public static final int material_timepicker_pm = 0x7f1302d6;

    public static final int material_timepicker_select_time = 0x7f1302d7;

    public static final int material_timepicker_text_input_mode_description = 0x7f1302d8;

    public static final int matrix = 0x7f1302d9;

    public static final int max_amount = 0x7f1302da;

    public static final int max_char_lenght = 0x7f1302db;

    public static final int max_file_size = 0x7f1302dc;

    /**
     * The max_* and min_* pairs have no shared offset. max_score is 0x2dd and min_score 0x2e5, a
     * gap of 8, while max_value is 0x2e1 and min_value 0x2e8, a gap of 7.
     */
    public static final int max_score = 0x7f1302dd;

    public static final int max_score_msg = 0x7f1302de;

    public static final int max_selectable_option = 0x7f1302df;

    public static final int max_submit_count = 0x7f1302e0;

    public static final int max_value = 0x7f1302e1;

    public static final int media_responsive_display = 0x7f1302e2;

    public static final int message_Subject = 0x7f1302e3;

    public static final int message_content = 0x7f1302e4;

    public static final int min_score = 0x7f1302e5;

    public static final int min_score_msg = 0x7f1302e6;

    public static final int min_selectable_option = 0x7f1302e7;

    public static final int min_value = 0x7f1302e8;

    public static final int mobile_ = 0x7f1302e9;

    public static final int mobile_friendly_form = 0x7f1302ea;

    public static final int mobile_verification = 0x7f1302eb;

    public static final int money = 0x7f1302ec;

    public static final int month = 0x7f1302ed;

    public static final int monthly = 0x7f1302ee;

    public static final int more = 0x7f1302ef;

    public static final int more_data_required = 0x7f1302f0;

    public static final int more_setting = 0x7f1302f1;

    public static final int move = 0x7f1302f2;

    public static final int move_to_new_folder = 0x7f1302f3;

    public static final int msg_token_fmt = 0x7f1302f4;

    /**
     * The mtrl_ entries run without a break from 0x2f5 to 0x318. The mtrl_picker_* names inside
     * that run keep alphabetical order, for example a11y_next_month (0x2f9) before a11y_prev_month
     * (0x2fa).
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f1302f5;

    public static final int mtrl_chip_close_icon_content_description = 0x7f1302f6;

    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1302f7;

    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1302f8;

    public static final int mtrl_picker_a11y_next_month = 0x7f1302f9;

    public static final int mtrl_picker_a11y_prev_month = 0x7f1302fa;

    public static final int mtrl_picker_announce_current_selection = 0x7f1302fb;

    public static final int mtrl_picker_cancel = 0x7f1302fc;

    public static final int mtrl_picker_confirm = 0x7f1302fd;

    public static final int mtrl_picker_date_header_selected = 0x7f1302fe;

    public static final int mtrl_picker_date_header_title = 0x7f1302ff;

    public static final int mtrl_picker_date_header_unselected = 0x7f130300;

    public static final int mtrl_picker_day_of_week_column_header = 0x7f130301;

    public static final int mtrl_picker_invalid_format = 0x7f130302;

    public static final int mtrl_picker_invalid_format_example = 0x7f130303;

    public static final int mtrl_picker_invalid_format_use = 0x7f130304;

    public static final int mtrl_picker_invalid_range = 0x7f130305;

    public static final int mtrl_picker_navigate_to_year_description = 0x7f130306;

    public static final int mtrl_picker_out_of_range = 0x7f130307;

    public static final int mtrl_picker_range_header_only_end_selected = 0x7f130308;

    public static final int mtrl_picker_range_header_only_start_selected = 0x7f130309;

    public static final int mtrl_picker_range_header_selected = 0x7f13030a;

    public static final int mtrl_picker_range_header_title = 0x7f13030b;

    public static final int mtrl_picker_range_header_unselected = 0x7f13030c;

    public static final int mtrl_picker_save = 0x7f13030d;

    public static final int mtrl_picker_text_input_date_hint = 0x7f13030e;

    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f13030f;

    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f130310;

    public static final int mtrl_picker_text_input_day_abbr = 0x7f130311;

    public static final int mtrl_picker_text_input_month_abbr = 0x7f130312;

    public static final int mtrl_picker_text_input_year_abbr = 0x7f130313;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f130314;

    public static final int mtrl_picker_toggle_to_day_selection = 0x7f130315;

    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f130316;

    public static final int mtrl_picker_toggle_to_year_selection = 0x7f130317;

    public static final int mtrl_timepicker_confirm = 0x7f130318;

    /**
     * This lower-case form and MULTI_SELECT (0x7f130018) are both present, with values far apart.
     */
    public static final int multi_select = 0x7f130319;

    public static final int multi_step_slug = 0x7f13031a;

    public static final int multiply_operand = 0x7f13031b;

    public static final int my_forms = 0x7f13031c;

    public static final int name = 0x7f13031d;

    public static final int national_number = 0x7f13031e;

    public static final int nav_app_bar_navigate_up_description = 0x7f13031f;

    public static final int nav_app_bar_open_drawer_description = 0x7f130320;

    public static final int navigation_menu = 0x7f130321;

    public static final int neutral = 0x7f130322;

    public static final int new_campaign = 0x7f130323;

    public static final int new_choice = 0x7f130324;

    public static final int new_coupon = 0x7f130325;

    public static final int new_customers = 0x7f130326;

    public static final int new_folder = 0x7f130327;

    public static final int new_form = 0x7f130328;

    public static final int new_password = 0x7f130329;

    public static final int new_product = 0x7f13032a;

    public static final int new_spp = 0x7f13032b;

    public static final int next = 0x7f13032c;

    public static final int next_page = 0x7f13032d;

    /**
     * no and yes sit at opposite ends of the table, 0x32e and 0x4dc. The related no_answer,
     * no_thanks and yes_cancel_invitation each have their own values next to their base word.
     */
    public static final int no = 0x7f13032e;

    public static final int no_account = 0x7f13032f;

    public static final int no_answer = 0x7f130330;

    public static final int no_forms_txt = 0x7f130331;

    public static final int no_internet = 0x7f130332;

    public static final int no_message_for_this_campaign = 0x7f130333;

    public static final int no_payment_method_found = 0x7f130334;

    public static final int no_record_found = 0x7f130335;

    public static final int no_result_found = 0x7f130336;

    public static final int no_submit_txt = 0x7f130337;

    public static final int no_thanks = 0x7f130338;

    public static final int none = 0x7f130339;

    public static final int normals_are_empty = 0x7f13033a;

    public static final int not_a_member = 0x7f13033b;

    public static final int not_login_txt = 0x7f13033c;

    public static final int not_selected = 0x7f13033d;

    public static final int note_title = 0x7f13033e;

    public static final int notes = 0x7f13033f;

    public static final int notes_are_empty = 0x7f130340;

    public static final int notis = 0x7f130341;

    /**
     * nps (0x342) and nps_ (0x343) are two entries. The trailing underscore is the only thing that
     * separates them.
     */
    public static final int nps = 0x7f130342;

    public static final int nps_ = 0x7f130343;

    public static final int number_filed = 0x7f130344;

    /**
     * off (0x345) and on (0x34d) are unrelated to abc_capital_off (0x37) and abc_capital_on
     * (0x38). ok and okay, at 0x346 and 0x347, fall between them.
     */
    public static final int off = 0x7f130345;

    public static final int ok = 0x7f130346;

    public static final int okay = 0x7f130347;

    public static final int oms_btn = 0x7f130348;

    public static final int oms_desc = 0x7f130349;

    public static final int oms_title = 0x7f13034a;

    public static final int oms_title2 = 0x7f13034b;

    public static final int oms_url = 0x7f13034c;

    public static final int on = 0x7f13034d;

    public static final int online_store = 0x7f13034e;

    public static final int open_drawer = 0x7f13034f;

    public static final int open_file = 0x7f130350;

    public static final int open_form = 0x7f130351;

    public static final int open_location_settings = 0x7f130352;

    public static final int open_presenteaion_mode_setting_page = 0x7f130353;

    public static final int open_scanner = 0x7f130354;

    public static final int or = 0x7f130355;

    public static final int other_ = 0x7f130356;

    public static final int page_before_sending = 0x7f130357;

    public static final int page_break = 0x7f130358;

    public static final int page_sent_failed = 0x7f130359;

    public static final int page_sent_succeeded = 0x7f13035a;

    public static final int password = 0x7f13035b;

    public static final int password_error = 0x7f13035c;

    public static final int password_protected_form = 0x7f13035d;

    public static final int password_toggle_content_description = 0x7f13035e;

    /**
     * The four path_password_* entries fill 0x35f to 0x362 in alphabetical order. That order puts
     * the mask variants between the plain eye and strike_through entries.
     */
    public static final int path_password_eye = 0x7f13035f;

    public static final int path_password_eye_mask_strike_through = 0x7f130360;

    public static final int path_password_eye_mask_visible = 0x7f130361;

    public static final int path_password_strike_through = 0x7f130362;

    public static final int pay = 0x7f130363;

    public static final int payment_form = 0x7f130364;

    public static final int payment_method = 0x7f130365;

    public static final int payment_receivied = 0x7f130366;

    public static final int pending = 0x7f130367;

    public static final int percentage = 0x7f130368;

    /**
     * This bare form, phone_ (0x36a), phone_number (0x36c) and upper-case PHONE (0x7f130020) are
     * four distinct values. phone_has_verified at 0x36b falls between the underscore forms.
     */
    public static final int phone = 0x7f130369;

    public static final int phone_ = 0x7f13036a;

    public static final int phone_has_verified = 0x7f13036b;

    public static final int phone_number = 0x7f13036c;

    public static final int phone_verification = 0x7f13036d;

    public static final int pick_this_template = 0x7f13036e;

    public static final int picture_in_q_a = 0x7f13036f;

    /**
     * The places_* entries form one unbroken run from 0x370 to 0x377. places_cancel inside it is
     * distinct from the general cancel at 0xd8.
     */
    public static final int places_autocomplete_clear_button = 0x7f130370;

    public static final int places_autocomplete_label = 0x7f130371;

    public static final int places_autocomplete_no_results_for_query = 0x7f130372;

    public static final int places_autocomplete_search_hint = 0x7f130373;

    public static final int places_cancel = 0x7f130374;

    public static final int places_powered_by_google = 0x7f130375;

    public static final int places_search_error = 0x7f130376;

    public static final int places_try_again = 0x7f130377;

    public static final int plan_type = 0x7f130378;

    public static final int plus_calculation = 0x7f130379;

    public static final int popular = 0x7f13037a;

    public static final int power_title = 0x7f13037b;

    public static final int power_title_header = 0x7f13037c;

    public static final int pre_page = 0x7f13037d;

    public static final int presentation_mode = 0x7f13037e;

    public static final int preview = 0x7f13037f;

    /**
     * price and its suffixed forms price_dollar, price_irr, price_irt, price_toman and
     * price_toman_star fill 0x380 to 0x385. The suffix selects the entry, and the order is
     * alphabetical only.
     */
    public static final int price = 0x7f130380;

    public static final int price_dollar = 0x7f130381;

    public static final int price_irr = 0x7f130382;

    public static final int price_irt = 0x7f130383;

    public static final int price_toman = 0x7f130384;

    public static final int price_toman_star = 0x7f130385;

    public static final int print_main_header = 0x7f130386;

    public static final int pro_account = 0x7f130387;

    public static final int product = 0x7f130388;

    public static final int product_created = 0x7f130389;

    public static final int product_desc = 0x7f13038a;

    public static final int product_detail = 0x7f13038b;

    public static final int product_discount_price = 0x7f13038c;

    public static final int product_discount_price_toman = 0x7f13038d;

    public static final int product_image = 0x7f13038e;

    public static final int product_name_star = 0x7f13038f;

    public static final int products = 0x7f130390;

    public static final int products_list_is_empty = 0x7f130391;

    public static final int products_title_txt = 0x7f130392;

    public static final int profile = 0x7f130393;

    public static final int profile_edited = 0x7f130394;

    public static final int promo_percent = 0x7f130396;

    public static final int promote = 0x7f130397;

    public static final int publishe = 0x7f13039a;

    public static final int purchase = 0x7f13039b;

    public static final int quesions = 0x7f13039c;

    public static final int question = 0x7f13039d;

    public static final int questions = 0x7f13039e;

    public static final int ra = 0x7f13039f;

    /**
     * range_end precedes range_start here as well. Code building a from/to pair must reference
     * both names rather than assume the start comes first.
     */
    public static final int range_end = 0x7f1303a0;

    public static final int range_start = 0x7f1303a1;

    public static final int rate = 0x7f1303a2;

    public static final int rate_now = 0x7f1303a3;

    public static final int rate_this_app_desc = 0x7f1303a4;

    public static final int rate_this_app_title = 0x7f1303a5;

    public static final int rate_title = 0x7f1303a6;

    public static final int rate_type = 0x7f1303a7;

    public static final int received_status = 0x7f1303a8;

    public static final int recent = 0x7f1303a9;

    public static final int redirect_url = 0x7f1303aa;

    public static final int remove_choice = 0x7f1303ab;

    public static final int remove_date = 0x7f1303ac;

    public static final int remove_field_from_list = 0x7f1303ad;

    public static final int remove_form = 0x7f1303ae;

    public static final int remove_form_title = 0x7f1303af;

    public static final int remove_caltenor_brand = 0x7f1303b0;

    public static final int rename = 0x7f1303b1;

    public static final int reports = 0x7f1303b2;

    public static final int reports_txt = 0x7f1303b3;

    public static final int required_field = 0x7f1303b4;

    public static final int result = 0x7f1303b6;

    public static final int result_txt_copied_to_clipboard = 0x7f1303b7;

    public static final int returning_customers = 0x7f1303b8;

    public static final int right = 0x7f1303b9;

    public static final int run_campaign_desc = 0x7f1303ba;

    public static final int sad = 0x7f1303bb;

    public static final int sales_count = 0x7f1303bc;

    public static final int save = 0x7f1303bd;

    public static final int save_datas = 0x7f1303be;

    public static final int save_form = 0x7f1303bf;

    public static final int save_publish = 0x7f1303c0;

    public static final int save_share = 0x7f1303c1;

    public static final int save_to_local = 0x7f1303c2;

    public static final int scan = 0x7f1303c3;

    public static final int scanner_cant_read_code = 0x7f1303c4;

    public static final int scheduled = 0x7f1303c5;

    /**
     * score (0x3c6) and score_ (0x3c7) are distinct. customer_score, max_score, min_score and
     * user_score sit elsewhere in the table with unrelated values.
     */
    public static final int score = 0x7f1303c6;

    public static final int score_ = 0x7f1303c7;

    public static final int search = 0x7f1303c8;

    public static final int search_empty_results = 0x7f1303c9;

    public static final int search_form_results = 0x7f1303ca;

    public static final int search_hint = 0x7f1303cb;

    public static final int search_in_campaigns = 0x7f1303cc;

    public static final int search_in_categories = 0x7f1303cd;

    public static final int search_in_customers = 0x7f1303ce;

    public static final int search_in_fields = 0x7f1303cf;

    public static final int search_in_products = 0x7f1303d0;

    public static final int search_in_tags = 0x7f1303d1;

    public static final int search_menu_title = 0x7f1303d2;

    public static final int search_result = 0x7f1303d3;

    public static final int search_submit_results = 0x7f1303d4;

    public static final int section = 0x7f1303d5;

    public static final int see_all = 0x7f1303d6;

    public static final int select = 0x7f1303d7;

    public static final int select_campaign_title = 0x7f1303d8;

    public static final int select_campaigns_tags = 0x7f1303d9;

    public static final int select_cat = 0x7f1303da;

    public static final int select_category_type = 0x7f1303db;

    public static final int select_color = 0x7f1303dc;

    public static final int select_company = 0x7f1303dd;

    public static final int select_country = 0x7f1303de;

    public static final int select_coupon_type = 0x7f1303df;

    public static final int select_date = 0x7f1303e0;

    public static final int select_email_desc = 0x7f1303e1;

    public static final int select_email_title = 0x7f1303e2;

    public static final int select_field = 0x7f1303e3;

    public static final int select_form = 0x7f1303e4;

    public static final int select_form_type = 0x7f1303e5;

    public static final int select_from_templates = 0x7f1303e6;

    public static final int select_language = 0x7f1303e7;

    public static final int select_payment_method = 0x7f1303e8;

    public static final int select_plan = 0x7f1303e9;

    public static final int select_sharing_address = 0x7f1303ea;

    public static final int select_sms_desc = 0x7f1303eb;

    public static final int select_sms_title = 0x7f1303ec;

    public static final int select_source = 0x7f1303ed;

    public static final int select_tag = 0x7f1303ee;

    public static final int selectable_range = 0x7f1303ef;

    public static final int selected = 0x7f1303f0;

    public static final int send = 0x7f1303f1;

    public static final int send_answers_to_user = 0x7f1303f2;

    public static final int send_feedback = 0x7f1303f3;

    public static final int send_later = 0x7f1303f4;

    public static final int send_status = 0x7f1303f5;

    public static final int send_submit_notis = 0x7f1303f6;

    public static final int sent = 0x7f1303f7;

    public static final int sent_at = 0x7f1303f8;

    public static final int setting = 0x7f1303f9;

    public static final int shadow = 0x7f1303fa;

    /**
     * The three share_access_*_error entries are advance 0x3fb, plus 0x3fc and vip 0x3fd. They
     * follow the alphabet, so mapping a plan to its message needs an explicit table.
     */
    public static final int share_access_advance_error = 0x7f1303fb;

    public static final int share_access_plus_error = 0x7f1303fc;

    public static final int share_access_vip_error = 0x7f1303fd;

    public static final int share_form = 0x7f1303fe;

    public static final int share_form_access = 0x7f1303ff;

    public static final int share_form_link_via = 0x7f130400;

    public static final int share_your_form = 0x7f130401;

    public static final int share_your_form_desc = 0x7f130402;

    public static final int short_text = 0x7f130403;

    public static final int show_answer_after_submit = 0x7f130404;

    public static final int show_calculations_score_result = 0x7f130405;

    public static final int show_detail = 0x7f130406;

    public static final int show_form_results = 0x7f130407;

    public static final int show_noti = 0x7f130408;

    public static final int show_widget_once_per_user = 0x7f130409;

    /**
     * The shuffle_* names run 0x40a to 0x410. shuffle_choices_order (0x40c) and
     * shuffle_options_order (0x40f) are separate entries, split by the two shuffle_fields entries
     * between them.
     */
    public static final int shuffle_choices = 0x7f13040a;

    public static final int shuffle_choices_desc = 0x7f13040b;

    public static final int shuffle_choices_order = 0x7f13040c;

    public static final int shuffle_fields = 0x7f13040d;

    public static final int shuffle_fields_desc = 0x7f13040e;

    public static final int shuffle_options_order = 0x7f13040f;

    public static final int shuffle_this_field = 0x7f130410;

    public static final int side_widget = 0x7f130411;

    public static final int signUp_by_google = 0x7f130412;

    public static final int signUp_by_mobile = 0x7f130413;

    public static final int sign_in = 0x7f130414;

    public static final int sign_in_with_mobile = 0x7f130417;

    public static final int sign_up = 0x7f130418;

    public static final int sign_up_title = 0x7f130419;

    public static final int signature = 0x7f13041a;

    public static final int signature_confirmed = 0x7f13041b;

    public static final int signature_title_mobile = 0x7f13041c;

    public static final int simple_form = 0x7f13041d;

    /**
     * This is the lower-case form. SINGLE_SELECT (0x7f130028) is a separate entry, and single_step
     * and single_step_slug follow at 0x41f and 0x420.
     */
    public static final int single_select = 0x7f13041e;

    public static final int single_step = 0x7f13041f;

    public static final int single_step_slug = 0x7f130420;

    public static final int skip = 0x7f130421;

    public static final int skip_for_now = 0x7f130422;

    public static final int skip_this_activity = 0x7f130423;

    public static final int smile = 0x7f130424;

    public static final int sms = 0x7f130425;

    public static final int sms_panel_send_sms_to_user = 0x7f130426;

    public static final int some_of_customers = 0x7f130427;

    public static final int soon = 0x7f130428;

    public static final int sort_by = 0x7f130429;

    public static final int space = 0x7f13042a;

    public static final int specialized_data_analysis_of_imformation = 0x7f13042b;

    public static final int specials_are_empty = 0x7f13042c;

    public static final int spinner_view = 0x7f13042d;

    public static final int splash = 0x7f13042e;

    /**
     * The spotlight_* entries form an unbroken run from 0x42f to 0x444. Names sharing
     * spotlight_setting_ run from 0x438 to 0x440 in alphabetical order of their last word.
     */
    public static final int spotlight_access_form = 0x7f13042f;

    public static final int spotlight_calculator = 0x7f130430;

    public static final int spotlight_calculator_item = 0x7f130431;

    public static final int spotlight_form_builder = 0x7f130432;

    public static final int spotlight_form_inform_setting = 0x7f130433;

    public static final int spotlight_form_setting_btn = 0x7f130434;

    public static final int spotlight_form_ui_setting = 0x7f130435;

    public static final int spotlight_forms_item = 0x7f130436;

    public static final int spotlight_search_item = 0x7f130437;

    public static final int spotlight_setting_add_field = 0x7f130438;

    public static final int spotlight_setting_address = 0x7f130439;

    public static final int spotlight_setting_desc = 0x7f13043a;

    public static final int spotlight_setting_edit_field = 0x7f13043b;

    public static final int spotlight_setting_form_cat = 0x7f13043c;

    public static final int spotlight_setting_logo = 0x7f13043d;

    public static final int spotlight_setting_max_submit = 0x7f13043e;

    public static final int spotlight_setting_timer = 0x7f13043f;

    public static final int spotlight_setting_title = 0x7f130440;

    public static final int spotlight_templates = 0x7f130441;

    public static final int spotlight_templates_cat_menu = 0x7f130442;

    public static final int spotlight_templates_item = 0x7f130443;

    public static final int spotlight_widget = 0x7f130444;

    public static final int star_ = 0x7f130445;

    public static final int statistic = 0x7f130446;

    public static final int status = 0x7f130447;

    public static final int status_bar_notification_info_overflow = 0x7f130448;

    /**
     * store_item_10 sorts between store_item_1 and store_item_2, because the text "10" comes
     * before "2". So store_item_1 is 0x449, store_item_10 is 0x44a, and store_item_n for n from 2
     * to 9 is 0x44b + (n - 2). For example n = 9 gives 0x452. Unlike calc_item_*, these cannot be
     * reached by stepping from the first entry.
     */
    public static final int store_item_1 = 0x7f130449;

    public static final int store_item_10 = 0x7f13044a;

    public static final int store_item_2 = 0x7f13044b;

    public static final int store_item_3 = 0x7f13044c;

    public static final int store_item_4 = 0x7f13044d;

    public static final int store_item_5 = 0x7f13044e;

    public static final int store_item_6 = 0x7f13044f;

    public static final int store_item_7 = 0x7f130450;

    public static final int store_item_8 = 0x7f130451;

    public static final int store_item_9 = 0x7f130452;

    public static final int submit = 0x7f130453;

    public static final int submit_date = 0x7f130454;

    public static final int submit_new_row = 0x7f130455;

    public static final int submits = 0x7f130456;

    public static final int subscribe_to_weekly_emails = 0x7f130457;

    public static final int subtract_operand = 0x7f130458;

    public static final int success_message = 0x7f130459;

    /**
     * This identifier is spelled summery, as is activate_public_summery_form at 0x60. Both must be
     * referenced exactly as declared.
     */
    public static final int summery = 0x7f13045a;

    public static final int support = 0x7f13045b;

    public static final int support_address = 0x7f13045c;

    public static final int support_constact_us = 0x7f13045d;

    public static final int sync_contacts = 0x7f13045e;

    public static final int sync_contacts_msg = 0x7f13045f;

    public static final int sync_contacts_msg_before_sync = 0x7f130460;

    public static final int tab = 0x7f130461;

    public static final int table = 0x7f130462;

    public static final int tag = 0x7f130463;

    public static final int tag_deleted = 0x7f130464;

    public static final int tag_title = 0x7f130465;

    public static final int tag_updated = 0x7f130466;

    public static final int tags = 0x7f130467;

    public static final int tags_are_empty = 0x7f130468;

    public static final int team_members = 0x7f130469;

    public static final int template_percent = 0x7f13046a;

    public static final int templates = 0x7f13046b;

    public static final int terms = 0x7f13046c;

    public static final int text = 0x7f13046d;

    public static final int text_to_dislay = 0x7f13046e;

    public static final int the_most_fav = 0x7f13046f;

    public static final int then = 0x7f130470;

    public static final int this_folder_is_empty = 0x7f130471;

    public static final int time = 0x7f130472;

    public static final int time_has_finished = 0x7f130473;

    public static final int time_limit = 0x7f130474;

    public static final int time_limit_helper_txt = 0x7f130475;

    public static final int title = 0x7f130476;

    public static final int title_activity_are__video_player = 0x7f130477;

    public static final int title_activity_default_image_preview = 0x7f130478;

    /**
     * This is the first title_ entry of the crash and message series, lying 0x2f2 above its
     * description_ twin. title_variable_message2 (0x484) minus 0x2f2 gives 0x192, which is
     * description_variable_message2.
     */
    public static final int title_crash_divide_by_0 = 0x7f130479;

    public static final int title_memory_crash = 0x7f13047a;

    public static final int title_memory_crash2 = 0x7f13047b;

    public static final int title_stack_overflow_crash = 0x7f13047c;

    public static final int title_super_not_called_exception = 0x7f13047d;

    public static final int title_super_not_called_exception2 = 0x7f13047e;

    public static final int title_super_not_called_exception3 = 0x7f13047f;

    public static final int title_super_not_called_exception4 = 0x7f130480;

    public static final int title_test_crash = 0x7f130481;

    public static final int title_test_ui_crash = 0x7f130482;

    public static final int title_variable_message = 0x7f130483;

    public static final int title_variable_message2 = 0x7f130484;

    /**
     * The to_* names at 0x485 to 0x488 mirror from (0x220), from_date (0x221) and
     * from_relative_range_date (0x222) with an offset of 0x265 for the first three. to_value has
     * no from_ partner.
     */
    public static final int to = 0x7f130485;

    public static final int to_date = 0x7f130486;

    public static final int to_relative_range_date = 0x7f130487;

    public static final int to_value = 0x7f130488;

    public static final int today = 0x7f130489;

    public static final int toolkit_tag_slug = 0x7f13048a;

    public static final int toolkits = 0x7f13048b;

    public static final int total_currency = 0x7f13048c;

    public static final int total_grade = 0x7f13048d;

    public static final int try_again = 0x7f13048e;

    public static final int tuman = 0x7f13048f;

    /**
     * The tuto_desc_* entries run 0x490 to 0x49a in alphabetical order. tuto_tempate at 0x49b is
     * outside that prefix and must be spelled as declared.
     */
    public static final int tuto_desc_add_question = 0x7f130490;

    public static final int tuto_desc_folder = 0x7f130491;

    public static final int tuto_desc_form_design = 0x7f130492;

    public static final int tuto_desc_form_name = 0x7f130493;

    public static final int tuto_desc_form_notification = 0x7f130494;

    public static final int tuto_desc_manage_work_space = 0x7f130495;

    public static final int tuto_desc_responses = 0x7f130496;

    public static final int tuto_desc_save_form = 0x7f130497;

    public static final int tuto_desc_settings = 0x7f130498;

    public static final int tuto_desc_shared_with_me = 0x7f130499;

    public static final int tuto_desc_template = 0x7f13049a;

    public static final int tuto_tempate = 0x7f13049b;

    public static final int type = 0x7f13049c;

    public static final int type_here = 0x7f13049d;

    public static final int ui_customization = 0x7f13049e;

    public static final int ui_setting = 0x7f13049f;

    /**
     * unActive (0x4a0), unActive_form (0x4a1) and un_active (0x4a2) are three entries. 'A' (0x41)
     * sorts before '_' (0x5F), so the camel-case forms come first.
     */
    public static final int unActive = 0x7f1304a0;

    public static final int unActive_form = 0x7f1304a1;

    public static final int un_active = 0x7f1304a2;

    public static final int unit_price = 0x7f1304a3;

    public static final int unlimited = 0x7f1304a4;

    public static final int unlimited_fields = 0x7f1304a5;

    public static final int unlimited_forms = 0x7f1304a6;

    public static final int unlimited_responses = 0x7f1304a7;

    public static final int updates_saved = 0x7f1304a8;

    public static final int upgarde = 0x7f1304a9;

    public static final int upload_customer_excel = 0x7f1304aa;

    public static final int upload_excel_file_success = 0x7f1304ab;

    public static final int upload_file_image_Desc = 0x7f1304ac;

    public static final int upload_file_image_doc = 0x7f1304ad;

    public static final int upload_logo = 0x7f1304ae;

    public static final int url = 0x7f1304af;

    public static final int url_is_invalid_err = 0x7f1304b0;

    public static final int usd_ = 0x7f1304b1;

    public static final int use = 0x7f1304b2;

    public static final int use_form = 0x7f1304b3;

    public static final int used_count = 0x7f1304b4;

    public static final int used_storage = 0x7f1304b5;

    public static final int user = 0x7f1304b6;

    public static final int user_info = 0x7f1304b7;

    public static final int user_name = 0x7f1304b8;

    public static final int user_score = 0x7f1304b9;

    public static final int user_submits = 0x7f1304ba;

    public static final int username_error = 0x7f1304bb;

    public static final int validation_rule = 0x7f1304bc;

    public static final int variable = 0x7f1304bd;

    /**
     * These names carry a double underscore, and the four variable__type_* entries fill 0x4be to
     * 0x4c1: decimal, formula, int, text. A single-underscore spelling would not compile, because
     * no such field exists.
     */
    public static final int variable__type_decimal = 0x7f1304be;

    public static final int variable__type_formula = 0x7f1304bf;

    public static final int variable__type_int = 0x7f1304c0;

    public static final int variable__type_text = 0x7f1304c1;

    public static final int verify_phone = 0x7f1304c2;

    public static final int video = 0x7f1304c3;

    public static final int video_tuto = 0x7f1304c4;

    public static final int video_type_desc = 0x7f1304c5;

    public static final int video_url = 0x7f1304c6;

    public static final int visit = 0x7f1304c7;

    public static final int visit_chart_label = 0x7f1304c8;

    public static final int visit_count = 0x7f1304c9;

    public static final int visit_status = 0x7f1304ca;

    public static final int visits = 0x7f1304cb;

    public static final int wait = 0x7f1304cc;

    public static final int wait_toupdate = 0x7f1304cd;

    public static final int web_dashboard_address = 0x7f1304ce;

    public static final int website = 0x7f1304cf;

    public static final int week = 0x7f1304d0;

    public static final int welcome_to_cdp = 0x7f1304d2;

    public static final int widget = 0x7f1304d3;

    public static final int widget_page_title = 0x7f1304d4;

    public static final int widget_position = 0x7f1304d5;

    public static final int widget_type = 0x7f1304d6;

    public static final int width = 0x7f1304d7;

    public static final int wolcome_caltenor = 0x7f1304d8;

    public static final int wolcome_caltenor_desc = 0x7f1304d9;

    public static final int writer = 0x7f1304da;

    public static final int year = 0x7f1304db;

    /**
     * yes (0x4dc) sits next to yes_cancel_invitation (0x4dd) and yes_no (0x4de). yes_no is
     * separate from the upper-case YESNO (0x7f130030).
     */
    public static final int yes = 0x7f1304dc;

    public static final int yes_cancel_invitation = 0x7f1304dd;

    public static final int yes_no = 0x7f1304de;

    public static final int you_can_login_with_email_and_apple = 0x7f1304df;

    public static final int you_can_sign_up_with_email_and_apple = 0x7f1304e0;

    /**
     * The name says zero, but the value is 0x7f1304e1, not 0. Every value in the table is below
     * 0x80000000 and above zero, so a caller using 0 or -1 to mean "no entry" never clashes with a
     * constant here.
     */
    public static final int zero = 0x7f1304e1;

    public static final int zxing_app_name = 0x7f1304e2;

    public static final int zxing_button_ok = 0x7f1304e3;

    public static final int zxing_msg_camera_framework_bug = 0x7f1304e4;

    /**
     * This is the highest value in the table, lower half 0x04e5. Together with ABOUT_US at
     * 0x7f130000 it bounds every constant, so a range check covering 0x7f130000 to 0x7f1304e5
     * includes all entries. Because of the gaps, that range also includes numbers that name no
     * constant.
     */
    public static final int zxing_msg_default_status = 0x7f1304e5;
}
