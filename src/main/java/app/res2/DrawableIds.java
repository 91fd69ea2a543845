/*
 * Holds a fixed table of named int identifiers that other code reads by name, with one static
 * final int field per identifier and no methods, so no call order or shared mutable state exists.
 * Most fields get their value from a literal in the declaration. Three fields, active, deactive
 * and ic_pic, are declared without one and receive their values in the static block at the end of
 * the class. Field order follows ascending value, from 2131230773 at the top to 2131231619 at the
 * bottom, and many numbers inside that span belong to no field.
 */
package app.res2;

/**
 * Final, with only static members and no instance state, so callers reach every value through the
 * class name. Java treats the fields in two ways. A field with a literal initializer is a
 * compile-time constant that callers copy into their own compiled code. A blank final set in the
 * static block is read from this class at run time, and that read first runs class initialization.
 */
public final class DrawableIds {
  /**
   * A static final int with a literal initializer is a constant variable. Code compiled against it
   * embeds 2131230773 directly, so editing this number affects already built callers only after
   * they are recompiled. Reading it never triggers initialization of this class. Such a field can
   * also serve as a switch case label.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230773;

  /**
   * From 2131230773 up to abc_vector_test at 2131230851, each field is exactly one above the
   * previous one, which is 79 consecutive values. Runs further down skip numbers, so one field's
   * value cannot be derived from another's by adding an offset.
   */
  public static final int abc_action_bar_item_background_material = 2131230774;

  public static final int abc_btn_borderless_material = 2131230775;

  public static final int abc_btn_check_material = 2131230776;

  public static final int abc_btn_check_material_anim = 2131230777;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230778;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230779;

  public static final int abc_btn_colored_material = 2131230780;

  public static final int abc_btn_default_mtrl_shape = 2131230781;

  public static final int abc_btn_radio_material = 2131230782;

  public static final int abc_btn_radio_material_anim = 2131230783;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230784;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230785;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230786;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230787;

  public static final int abc_cab_background_internal_bg = 2131230788;

  public static final int abc_cab_background_top_material = 2131230789;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230790;

  public static final int abc_control_background_material = 2131230791;

  public static final int abc_dialog_material_background = 2131230792;

  public static final int abc_edit_text_material = 2131230793;

  public static final int abc_ic_ab_back_material = 2131230794;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230795;

  public static final int abc_ic_clear_material = 2131230796;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230797;

  public static final int abc_ic_go_search_api_material = 2131230798;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230799;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230800;

  public static final int abc_ic_menu_overflow_material = 2131230801;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230802;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230803;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230804;

  public static final int abc_ic_search_api_material = 2131230805;

  public static final int abc_ic_voice_search_api_material = 2131230806;

  public static final int abc_item_background_holo_dark = 2131230807;

  public static final int abc_item_background_holo_light = 2131230808;

  public static final int abc_list_divider_material = 2131230809;

  public static final int abc_list_divider_mtrl_alpha = 2131230810;

  public static final int abc_list_focused_holo = 2131230811;

  public static final int abc_list_longpressed_holo = 2131230812;

  public static final int abc_list_pressed_holo_dark = 2131230813;

  public static final int abc_list_pressed_holo_light = 2131230814;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230815;

  public static final int abc_list_selector_background_transition_holo_light = 2131230816;

  public static final int abc_list_selector_disabled_holo_dark = 2131230817;

  public static final int abc_list_selector_disabled_holo_light = 2131230818;

  public static final int abc_list_selector_holo_dark = 2131230819;

  public static final int abc_list_selector_holo_light = 2131230820;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230821;

  public static final int abc_popup_background_mtrl_mult = 2131230822;

  public static final int abc_ratingbar_indicator_material = 2131230823;

  public static final int abc_ratingbar_material = 2131230824;

  public static final int abc_ratingbar_small_material = 2131230825;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230826;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230827;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230828;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230829;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230830;

  public static final int abc_seekbar_thumb_material = 2131230831;

  public static final int abc_seekbar_tick_mark_material = 2131230832;

  public static final int abc_seekbar_track_material = 2131230833;

  public static final int abc_spinner_mtrl_am_alpha = 2131230834;

  public static final int abc_spinner_textfield_background_material = 2131230835;

  public static final int abc_star_black_48dp = 2131230836;

  public static final int abc_star_half_black_48dp = 2131230837;

  public static final int abc_switch_thumb_material = 2131230838;

  public static final int abc_switch_track_mtrl_alpha = 2131230839;

  public static final int abc_tab_indicator_material = 2131230840;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230841;

  public static final int abc_text_cursor_material = 2131230842;

  public static final int abc_text_select_handle_left_mtrl = 2131230843;

  public static final int abc_text_select_handle_middle_mtrl = 2131230844;

  public static final int abc_text_select_handle_right_mtrl = 2131230845;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230846;

  public static final int abc_textfield_default_mtrl_alpha = 2131230847;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230848;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230849;

  public static final int abc_textfield_search_material = 2131230850;

  /**
   * 2131230851 sits one below the 2131230852 that the static block gives active, so ascending
   * order holds across the field that has no initializer on its own line.
   */
  public static final int abc_vector_test = 2131230851;

  /**
   * A blank static final. Java requires exactly one assignment in a static initializer, and the
   * compiler rejects both a missing assignment and a second one. This is not a constant variable,
   * so it cannot be a switch case label. Its value, 2131230852, is read from this class when code
   * runs, and the first such read triggers class initialization, which runs the static block.
   */
  public static final int active;

  /**
   * 2131230853 is one above the 2131230852 assigned to active, and adt_ic_theme reaches 2131230857
   * in steps of one.
   */
  public static final int adt_ic_app = 2131230853;

  public static final int adt_ic_palette = 2131230854;

  public static final int adt_ic_presets = 2131230855;

  public static final int adt_ic_style = 2131230856;

  public static final int adt_ic_theme = 2131230857;

  /**
   * 2131230861 minus adt_ic_theme's 2131230857 gives 4, so 2131230858 through 2131230860 name no
   * field here. A loop from the lowest value to the highest would meet numbers that have no name.
   */
  public static final int arrow_fun = 2131230861;

  public static final int arrow_left = 2131230862;

  /**
   * 2131230874 is 12 above arrow_left's 2131230862, the first wide jump inside the list.
   */
  public static final int avd_hide_password = 2131230874;

  public static final int avd_show_password = 2131230875;

  /**
   * The back_ fields run from 2131230876 through back_white_up_curve at 2131230919, 44 fields each
   * one apart with no skipped value.
   */
  public static final int back_arrow = 2131230876;

  public static final int back_blue_shadow = 2131230877;

  public static final int back_border_accent = 2131230878;

  public static final int back_border_black = 2131230879;

  public static final int back_border_blue = 2131230880;

  public static final int back_border_gray = 2131230881;

  public static final int back_border_gray_shadow = 2131230882;

  public static final int back_border_primary = 2131230883;

  public static final int back_border_shoadow = 2131230884;

  public static final int back_border_solid_dark_gray = 2131230885;

  public static final int back_border_solid_gray = 2131230886;

  public static final int back_circle = 2131230887;

  public static final int back_circle_blue = 2131230888;

  public static final int back_circle_primary = 2131230889;

  public static final int back_dash_gray = 2131230890;

  public static final int back_dash_icon = 2131230891;

  public static final int back_fade = 2131230892;

  public static final int back_fade_cdp = 2131230893;

  public static final int back_fill_accent = 2131230894;

  public static final int back_fill_accent_up_curve = 2131230895;

  public static final int back_fill_black = 2131230896;

  public static final int back_fill_white = 2131230897;

  public static final int back_form_accent = 2131230898;

  public static final int back_glass_black = 2131230899;

  public static final int back_glass_shadow = 2131230900;

  public static final int back_google = 2131230901;

  public static final int back_gradiant = 2131230902;

  public static final int back_gradiant_border = 2131230903;

  public static final int back_gradiant_corner = 2131230904;

  public static final int back_gray_circle = 2131230905;

  public static final int back_gray_light_rect = 2131230906;

  public static final int back_gray_rect = 2131230907;

  public static final int back_green = 2131230908;

  public static final int back_green_circle = 2131230909;

  public static final int back_menu_button = 2131230910;

  public static final int back_nvoice_accent = 2131230911;

  public static final int back_primary = 2131230912;

  public static final int back_primary_circle_border = 2131230913;

  public static final int back_red_circle = 2131230914;

  public static final int back_selector = 2131230915;

  public static final int back_shadow = 2131230916;

  public static final int back_transparent = 2131230917;

  public static final int back_white_light_rect = 2131230918;

  public static final int back_white_up_curve = 2131230919;

  /**
   * bold is 5 above back_white_up_curve's 2131230919, so 2131230920 through 2131230923 are unused
   * here.
   */
  public static final int bold = 2131230924;

  public static final int bottom_line_selector = 2131230925;

  public static final int btn_checkbox_checked_mtrl = 2131230926;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230927;

  public static final int btn_checkbox_unchecked_mtrl = 2131230928;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230929;

  public static final int btn_radio_off_mtrl = 2131230930;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230931;

  public static final int btn_radio_on_mtrl = 2131230932;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230933;

  public static final int bullet_list = 2131230934;

  public static final int button_selector = 2131230935;

  public static final int calc_info = 2131230936;

  public static final int campaign_email = 2131230937;

  public static final int campaign_sms = 2131230938;

  /**
   * 2131230945 minus campaign_sms's 2131230938 is 7, another stretch with no field.
   */
  public static final int chain = 2131230945;

  public static final int close = 2131230948;

  public static final int code_iframe = 2131230949;

  public static final int code_link = 2131230950;

  public static final int code_script = 2131230951;

  public static final int code_widget = 2131230952;

  public static final int color_piker = 2131230953;

  public static final int common_full_open_on_phone = 2131230954;

  /**
   * The eighteen common_google_signin_btn_ fields take 2131230955 through 2131230972 without a
   * gap, in the same order as they are declared.
   */
  public static final int common_google_signin_btn_icon_dark = 2131230955;

  public static final int common_google_signin_btn_icon_dark_focused = 2131230956;

  public static final int common_google_signin_btn_icon_dark_normal = 2131230957;

  public static final int common_google_signin_btn_icon_dark_normal_background = 2131230958;

  public static final int common_google_signin_btn_icon_disabled = 2131230959;

  public static final int common_google_signin_btn_icon_light = 2131230960;

  public static final int common_google_signin_btn_icon_light_focused = 2131230961;

  public static final int common_google_signin_btn_icon_light_normal = 2131230962;

  public static final int common_google_signin_btn_icon_light_normal_background = 2131230963;

  public static final int common_google_signin_btn_text_dark = 2131230964;

  public static final int common_google_signin_btn_text_dark_focused = 2131230965;

  public static final int common_google_signin_btn_text_dark_normal = 2131230966;

  public static final int common_google_signin_btn_text_dark_normal_background = 2131230967;

  public static final int common_google_signin_btn_text_disabled = 2131230968;

  public static final int common_google_signin_btn_text_light = 2131230969;

  public static final int common_google_signin_btn_text_light_focused = 2131230970;

  public static final int common_google_signin_btn_text_light_normal = 2131230971;

  public static final int common_google_signin_btn_text_light_normal_background = 2131230972;

  public static final int csat_flat_face = 2131230973;

  public static final int csat_funny_face = 2131230974;

  public static final int csat_monster = 2131230975;

  public static final int csat_monster_off = 2131230976;

  public static final int csat_monster_on = 2131230977;

  public static final int csat_outlined = 2131230978;

  public static final int csat_star = 2131230979;

  /**
   * 2131230981 is followed by deactive at 2131230983, so 2131230982 names no field.
   */
  public static final int custome_btn_radio = 2131230981;

  /**
   * Same rules as active: it is assigned once in the static block, it is not usable as a case
   * label, and reading it initializes the class first. Its value of 2131230983 fits between
   * custome_btn_radio's 2131230981 and design_fab_background's 2131230984, so ascending order
   * still holds.
   */
  public static final int deactive;

  public static final int design_fab_background = 2131230984;

  public static final int design_ic_visibility = 2131230985;

  public static final int design_ic_visibility_off = 2131230986;

  public static final int design_password_eye = 2131230987;

  public static final int design_snackbar_background = 2131230988;

  public static final int dialog_img = 2131230989;

  public static final int drawable_csat_monster = 2131230991;

  public static final int email = 2131230992;

  public static final int fab = 2131230994;

  public static final int facebook = 2131230996;

  public static final int file = 2131230999;

  /**
   * folders minus file gives 2131231248 minus 2131230999, which is 249, the widest jump in the
   * class. The whole list spans 846 numbers, from 2131230773 to 2131231619, so an array indexed by
   * value minus the lowest value would be mostly empty slots.
   */
  public static final int folders = 2131231248;

  /**
   * Placed by value right after folders at 2131231248, not by name, so scanning this file
   * alphabetically will not find it among the other c names.
   */
  public static final int caltenor_text_logo = 2131231253;

  public static final int forms_black_ = 2131231254;

  public static final int googleg_disabled_color_18 = 2131231255;

  public static final int googleg_standard_color_18 = 2131231256;

  /**
   * h1 through h6 take 2131231257 through 2131231262, one apart.
   */
  public static final int h1 = 2131231257;

  public static final int h2 = 2131231258;

  public static final int h3 = 2131231259;

  public static final int h4 = 2131231260;

  public static final int h5 = 2131231261;

  public static final int h6 = 2131231262;

  public static final int holder_map = 2131231263;

  public static final int ic_about = 2131231265;

  public static final int ic_access = 2131231266;

  public static final int ic_access_raw = 2131231267;

  public static final int ic_active = 2131231268;

  public static final int ic_add = 2131231269;

  /**
   * ic_add_ differs from ic_add only by the trailing underscore, with values 2131231270 and
   * 2131231269. Both names compile, so mistyping one silently selects its neighbour.
   */
  public static final int ic_add_ = 2131231270;

  /**
   * 2131231272 skips 2131231271 after ic_add_.
   */
  public static final int ic_add_logo = 2131231272;

  public static final int ic_add_new_form = 2131231273;

  public static final int ic_add_user = 2131231274;

  public static final int ic_alarm = 2131231275;

  public static final int ic_apple = 2131231276;

  public static final int ic_appointment = 2131231277;

  public static final int ic_appointment_gray = 2131231278;

  public static final int ic_apps = 2131231279;

  public static final int ic_arrow = 2131231280;

  /**
   * A separate field from arrow_fun, not an alias. Here the value is 2131231281, while arrow_fun
   * holds 2131230861.
   */
  public static final int ic_arrow_fun = 2131231281;

  /**
   * 2131231284 skips 2131231282 and 2131231283 after ic_arrow_fun.
   */
  public static final int ic_arrow_up = 2131231284;

  public static final int ic_avatar = 2131231285;

  public static final int ic_award = 2131231286;

  public static final int ic_back = 2131231287;

  public static final int ic_back_primary = 2131231288;

  public static final int ic_balance = 2131231290;

  public static final int ic_calc = 2131231291;

  public static final int ic_calculate = 2131231292;

  public static final int ic_calculator = 2131231293;

  public static final int ic_calling = 2131231294;

  public static final int ic_campaign = 2131231295;

  public static final int ic_category = 2131231296;

  public static final int ic_chart = 2131231297;

  public static final int ic_chat = 2131231298;

  public static final int ic_check_circle = 2131231299;

  public static final int ic_check_primary = 2131231300;

  public static final int ic_clock = 2131231302;

  public static final int ic_clock_black_24dp = 2131231303;

  public static final int ic_close = 2131231304;

  public static final int ic_close_fill = 2131231305;

  public static final int ic_close_red = 2131231306;

  public static final int ic_close_white = 2131231307;

  public static final int ic_company = 2131231309;

  public static final int ic_contact = 2131231310;

  public static final int ic_copy = 2131231311;

  public static final int ic_crm = 2131231312;

  public static final int ic_csat = 2131231313;

  public static final int ic_custom_verification = 2131231314;

  public static final int ic_customer = 2131231315;

  public static final int ic_customers = 2131231316;

  public static final int ic_dash = 2131231317;

  public static final int ic_dashboard_crm = 2131231318;

  public static final int ic_date = 2131231319;

  public static final int ic_delete = 2131231320;

  public static final int ic_disable = 2131231321;

  public static final int ic_discount = 2131231322;

  public static final int ic_dislike = 2131231323;

  public static final int ic_dislike_border = 2131231324;

  public static final int ic_document = 2131231325;

  public static final int ic_document_active = 2131231326;

  public static final int ic_dollar = 2131231327;

  public static final int ic_done_white_48dp = 2131231328;

  public static final int ic_down = 2131231329;

  public static final int ic_dropdown = 2131231330;

  public static final int ic_earth = 2131231331;

  public static final int ic_edit = 2131231332;

  public static final int ic_edit_profile = 2131231333;

  public static final int ic_email = 2131231334;

  public static final int ic_email_check = 2131231335;

  public static final int ic_embed = 2131231336;

  public static final int ic_error = 2131231337;

  public static final int ic_exit = 2131231338;

  public static final int ic_expensive = 2131231339;

  public static final int ic_expensive_gray = 2131231340;

  public static final int ic_file = 2131231341;

  /**
   * ic_flangry through ic_flsmile take 2131231342 through 2131231346 in steps of one. ic_fun,
   * ic_mon and ic_o groups follow later with their own runs.
   */
  public static final int ic_flangry = 2131231342;

  public static final int ic_fllove = 2131231343;

  public static final int ic_flneutral = 2131231344;

  public static final int ic_flsad = 2131231345;

  public static final int ic_flsmile = 2131231346;

  public static final int ic_form = 2131231349;

  public static final int ic_caltenor = 2131231350;

  public static final int ic_caltenor_home = 2131231351;

  public static final int ic_caltenor_home_selected = 2131231352;

  public static final int ic_formbuilder = 2131231353;

  public static final int ic_forward_primary = 2131231354;

  public static final int ic_from_template_ = 2131231355;

  public static final int ic_funangry = 2131231356;

  public static final int ic_funlove = 2131231357;

  /**
   * The trailing underscore is part of the identifier, so a reference written without it does not
   * compile.
   */
  public static final int ic_funneutral_ = 2131231358;

  public static final int ic_funsad = 2131231359;

  public static final int ic_funsmile = 2131231360;

  public static final int ic_google = 2131231361;

  public static final int ic_graph = 2131231362;

  public static final int ic_graph_active = 2131231363;

  public static final int ic_heart = 2131231364;

  public static final int ic_hidden = 2131231365;

  public static final int ic_hidden_field = 2131231366;

  public static final int ic_home = 2131231367;

  public static final int ic_horizontal_menu = 2131231368;

  public static final int ic_info = 2131231369;

  public static final int ic_invite = 2131231371;

  public static final int ic_invoicebuilder = 2131231372;

  public static final int ic_keyboard_black_24dp = 2131231373;

  public static final int ic_language = 2131231374;

  /**
   * ic_launcher_background at 2131231376 and ic_launcher_round at 2131231378 leave 2131231377
   * without a field.
   */
  public static final int ic_launcher_background = 2131231376;

  public static final int ic_launcher_round = 2131231378;

  public static final int ic_learning = 2131231379;

  public static final int ic_like = 2131231380;

  public static final int ic_like_border = 2131231381;

  public static final int ic_link = 2131231382;

  public static final int ic_list = 2131231383;

  public static final int ic_list_active = 2131231384;

  public static final int ic_live = 2131231385;

  public static final int ic_location = 2131231386;

  public static final int ic_logout = 2131231387;

  public static final int ic_longtext = 2131231388;

  public static final int ic_lookup = 2131231389;

  public static final int ic_m3_chip_check = 2131231390;

  public static final int ic_m3_chip_checked_circle = 2131231391;

  public static final int ic_m3_chip_close = 2131231392;

  public static final int ic_map = 2131231393;

  public static final int ic_marker_add = 2131231394;

  public static final int ic_matrix = 2131231395;

  public static final int ic_menu = 2131231396;

  public static final int ic_menu_search_selected = 2131231397;

  public static final int ic_menu_shared_selected = 2131231398;

  public static final int ic_menu_templates_selected = 2131231399;

  public static final int ic_message = 2131231400;

  public static final int ic_minus = 2131231401;

  public static final int ic_mobile = 2131231402;

  public static final int ic_monangry = 2131231403;

  public static final int ic_monlove = 2131231404;

  public static final int ic_monneutra = 2131231405;

  public static final int ic_monsad = 2131231406;

  public static final int ic_monsmile = 2131231407;

  public static final int ic_move = 2131231408;

  public static final int ic_move_to = 2131231409;

  public static final int ic_mtrl_checked_circle = 2131231410;

  public static final int ic_mtrl_chip_checked_black = 2131231411;

  public static final int ic_mtrl_chip_checked_circle = 2131231412;

  public static final int ic_mtrl_chip_close_circle = 2131231413;

  public static final int ic_multi = 2131231414;

  public static final int ic_nationalcode = 2131231415;

  public static final int ic_notification = 2131231416;

  public static final int ic_number = 2131231417;

  public static final int ic_oangry = 2131231418;

  public static final int ic_olove = 2131231419;

  public static final int ic_oneutral = 2131231420;

  public static final int ic_onlinestore = 2131231421;

  public static final int ic_open_menu = 2131231422;

  public static final int ic_opened_email = 2131231423;

  public static final int ic_opt = 2131231424;

  public static final int ic_order_food = 2131231425;

  public static final int ic_order_food_gray = 2131231426;

  public static final int ic_osad = 2131231427;

  public static final int ic_osmile = 2131231428;

  public static final int ic_pass = 2131231429;

  public static final int ic_people = 2131231430;

  public static final int ic_phone = 2131231431;

  public static final int ic_phone_black = 2131231432;

  public static final int ic_phone_gray = 2131231433;

  public static final int ic_phone_number = 2131231434;

  /**
   * The third blank final, set to 2131231435 in the static block, between ic_phone_number's
   * 2131231434 and ic_plus's 2131231436. Unlike its neighbours, it cannot appear as a switch case
   * label. Comparing it with == or equals-style checks on the int value works.
   */
  public static final int ic_pic;

  /**
   * 2131231436 is one above ic_pic's 2131231435, so the run from ic_phone_number continues
   * unbroken through the field assigned in the static block.
   */
  public static final int ic_plus = 2131231436;

  public static final int ic_print = 2131231437;

  public static final int ic_product = 2131231438;

  public static final int ic_profile = 2131231439;

  public static final int ic_profile_32 = 2131231440;

  public static final int ic_profile_holder = 2131231441;

  public static final int ic_question = 2131231442;

  public static final int ic_refresh = 2131231443;

  public static final int ic_response = 2131231444;

  public static final int ic_right_arrow = 2131231445;

  public static final int ic_scan = 2131231446;

  public static final int ic_score = 2131231447;

  public static final int ic_search = 2131231448;

  public static final int ic_search_active = 2131231449;

  public static final int ic_section = 2131231450;

  public static final int ic_segment = 2131231451;

  public static final int ic_setting = 2131231452;

  public static final int ic_setting_blue = 2131231453;

  public static final int ic_share = 2131231454;

  public static final int ic_shared = 2131231455;

  public static final int ic_show = 2131231456;

  public static final int ic_signature = 2131231457;

  public static final int ic_single = 2131231458;

  public static final int ic_sms = 2131231459;

  public static final int ic_sort = 2131231460;

  public static final int ic_square_grid = 2131231461;

  public static final int ic_star = 2131231462;

  public static final int ic_stat = 2131231463;

  public static final int ic_storage = 2131231464;

  public static final int ic_support = 2131231465;

  public static final int ic_tablet = 2131231466;

  public static final int ic_tag = 2131231467;

  public static final int ic_template = 2131231468;

  public static final int ic_templates_menu = 2131231469;

  public static final int ic_text = 2131231471;

  public static final int ic_time = 2131231472;

  public static final int ic_timer = 2131231473;

  public static final int ic_toolkits = 2131231474;

  public static final int ic_translate = 2131231475;

  public static final int ic_upgrade = 2131231476;

  public static final int ic_upload_img = 2131231477;

  public static final int ic_user = 2131231478;

  public static final int ic_variable = 2131231479;

  public static final int ic_video = 2131231480;

  public static final int ic_warning = 2131231481;

  public static final int ic_web = 2131231482;

  public static final int ic_website = 2131231483;

  public static final int ic_widget = 2131231484;

  public static final int ic_widget_type = 2131231485;

  public static final int ic_yesno = 2131231486;

  /**
   * indent at 2131231489 is 3 above ic_yesno's 2131231486, ending the long run of ic_ fields.
   */
  public static final int indent = 2131231489;

  /**
   * intro1 through intro4 take 2131231492 through 2131231495, one apart.
   */
  public static final int intro1 = 2131231492;

  public static final int intro2 = 2131231493;

  public static final int intro3 = 2131231494;

  public static final int intro4 = 2131231495;

  public static final int invitation = 2131231496;

  public static final int italic = 2131231497;

  public static final int justify_center = 2131231498;

  public static final int justify_left = 2131231499;

  public static final int justify_right = 2131231500;

  public static final int left_chevron_gray = 2131231502;

  public static final int left_chevron_primary = 2131231503;

  public static final int like = 2131231504;

  public static final int line_blue = 2131231505;

  public static final int line_gray = 2131231506;

  public static final int linkedin = 2131231508;

  public static final int list = 2131231509;

  public static final int logo = 2131231512;

  public static final int logo_transparent = 2131231513;

  /**
   * The eight m3_ fields run consecutively from 2131231514 through 2131231521.
   */
  public static final int m3_appbar_background = 2131231514;

  public static final int m3_popupmenu_background_overlay = 2131231515;

  public static final int m3_radiobutton_ripple = 2131231516;

  public static final int m3_selection_control_ripple = 2131231517;

  public static final int m3_tabs_background = 2131231518;

  public static final int m3_tabs_line_indicator = 2131231519;

  public static final int m3_tabs_rounded_line_indicator = 2131231520;

  public static final int m3_tabs_transparent_background = 2131231521;

  public static final int map_toolbar_holder = 2131231522;

  public static final int marker2 = 2131231523;

  public static final int material_cursor_drawable = 2131231524;

  public static final int material_ic_calendar_black_24dp = 2131231525;

  public static final int material_ic_clear_black_24dp = 2131231526;

  public static final int material_ic_edit_black_24dp = 2131231527;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231528;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231529;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231530;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231531;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231532;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231533;

  /**
   * Distinct from ic_menu, which holds 2131231396. Names that share a root here carry unrelated
   * values.
   */
  public static final int menu = 2131231534;

  public static final int mtrl_dialog_background = 2131231535;

  public static final int mtrl_dropdown_arrow = 2131231536;

  public static final int mtrl_ic_arrow_drop_down = 2131231537;

  public static final int mtrl_ic_arrow_drop_up = 2131231538;

  public static final int mtrl_ic_cancel = 2131231539;

  public static final int mtrl_ic_error = 2131231540;

  public static final int mtrl_navigation_bar_item_background = 2131231541;

  public static final int mtrl_popupmenu_background = 2131231542;

  public static final int mtrl_popupmenu_background_overlay = 2131231543;

  public static final int mtrl_tabs_default_indicator = 2131231544;

  /**
   * multi is 2131231545 and ic_multi is 2131231414, two independent constants.
   */
  public static final int multi = 2131231545;

  public static final int navigation_empty_icon = 2131231546;

  /**
   * The twelve notification_ fields, through notify_panel_notification_icon_bg, cover 2131231547
   * through 2131231558 with no gap.
   */
  public static final int notification_action_background = 2131231547;

  public static final int notification_bg = 2131231548;

  public static final int notification_bg_low = 2131231549;

  public static final int notification_bg_low_normal = 2131231550;

  public static final int notification_bg_low_pressed = 2131231551;

  public static final int notification_bg_normal = 2131231552;

  public static final int notification_bg_normal_pressed = 2131231553;

  public static final int notification_icon_background = 2131231554;

  public static final int notification_template_icon_bg = 2131231555;

  public static final int notification_template_icon_low_bg = 2131231556;

  public static final int notification_tile_bg = 2131231557;

  public static final int notify_panel_notification_icon_bg = 2131231558;

  public static final int number = 2131231559;

  public static final int number_list = 2131231560;

  public static final int open_camera = 2131231561;

  public static final int outdent = 2131231562;

  public static final int page_break = 2131231563;

  public static final int payment_holder = 2131231564;

  public static final int phone = 2131231565;

  public static final int places_autocomplete_toolbar_shadow = 2131231566;

  public static final int places_powered_by_google_dark = 2131231567;

  public static final int places_powered_by_google_light = 2131231568;

  public static final int premium_black = 2131231570;

  public static final int premium_white = 2131231571;

  public static final int primary_transparent_selector = 2131231572;

  public static final int profile_avatar = 2131231573;

  /**
   * The four quantum_ fields take 2131231575 through 2131231578, one apart.
   */
  public static final int quantum_ic_arrow_back_grey600_24 = 2131231575;

  public static final int quantum_ic_clear_grey600_24 = 2131231576;

  public static final int quantum_ic_cloud_off_vd_theme_24 = 2131231577;

  public static final int quantum_ic_search_grey600_24 = 2131231578;

  public static final int redo = 2131231580;

  public static final int right_chevron_gray = 2131231581;

  public static final int right_chevron_primary = 2131231582;

  public static final int save_black = 2131231584;

  public static final int score = 2131231585;

  public static final int section = 2131231586;

  public static final int shape_default = 2131231587;

  public static final int show_password_selector = 2131231588;

  /**
   * 2131231597 is 9 above show_password_selector's 2131231588, the last wide jump before the end
   * of the list.
   */
  public static final int signup = 2131231597;

  public static final int single = 2131231598;

  public static final int storage_black = 2131231601;

  public static final int storage_white = 2131231602;

  public static final int strikethrough = 2131231603;

  public static final int support_black = 2131231606;

  public static final int template = 2131231607;

  public static final int test_custom_background = 2131231608;

  /**
   * text at 2131231610 and ic_text at 2131231471 are separate constants.
   */
  public static final int text = 2131231610;

  public static final int tik = 2131231611;

  public static final int time = 2131231612;

  public static final int tooltip_frame_dark = 2131231613;

  public static final int tooltip_frame_light = 2131231614;

  public static final int twitter = 2131231616;

  public static final int txt_bg = 2131231617;

  public static final int txt_color = 2131231618;

  /**
   * 2131231619 is the highest value in the class and 2131230773 the lowest. Both are positive and
   * well below Integer.MAX_VALUE, which is 2147483647, so no value overflows int.
   */
  public static final int underline = 2131231619;

  static {
    // The static block runs once, when the class is first initialized, for example on the first
    // read of active, deactive or ic_pic. No assignment here reads another field, so reordering
    // these three lines changes nothing. Dropping one of them, or assigning one of these fields
    // twice, is a compile error.
    active = 2131230852;
    // Gives deactive 2131230983. The other fields never depend on this value.
    deactive = 2131230983;
    // Gives ic_pic 2131231435. Until this line runs during class initialization, no caller can
    // observe the field, because every read first triggers that initialization.
    ic_pic = 2131231435;
  }
}
