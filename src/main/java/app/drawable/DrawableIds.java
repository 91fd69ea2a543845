/*
 * Holds named int constants that other code reads to refer to drawable items by number; the class
 * has no methods and no mutable state, so callers only ever read its fields. Values run from
 * 2131230773 to 2131231624 and rise strictly in declaration order, which also makes every one of
 * them distinct. All but four fields are compile-time constants that javac copies into the classes
 * that use them. The other four are blank finals, assigned by the static initializer at the end
 * and read from this class at run time once it has been initialized.
 */
package app.drawable;

/**
 * Declared final so it cannot be subclassed. With no constructor written, Java supplies a public
 * no-argument one, but an instance would carry nothing because every member is static, so callers
 * write DrawableIds.name directly.
 */
public final class DrawableIds {
    /**
     * Each static final int with an initializer is a constant variable, so a class that uses it
     * compiles the literal into its own bytecode rather than reading this field. Changing a value
     * here without recompiling those callers leaves them holding the old number, and two callers
     * built at different times could then disagree about the same name.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230773;
    /**
     * The opening run has no holes: starting from 2131230773 on the line above, each line adds
     * one, so the 79 constants through abc_vector_test end at 2131230773 + 78 = 2131230851.
     */
    public static final int abc_action_bar_item_background_material = 2131230774;
    public static final int abc_btn_borderless_material = 2131230775;
    public static final int abc_btn_check_material = 2131230776;
    public static final int abc_btn_check_material_anim = 2131230777;
    /**
     * The suffixes 000 and 015 do not shape the values. This line holds 2131230778 and the next
     * holds 2131230779, a step of one like any other neighbours in this run.
     */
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
    public static final int abc_vector_test = 2131230851;
    /**
     * The numbering carries straight across the change of name prefix. abc_vector_test is
     * 2131230851 and active takes 2131230852, so moving to a new group of names does not by itself
     * skip any numbers.
     */
    public static final int active = 2131230852;
    public static final int adt_ic_app = 2131230853;
    public static final int adt_ic_palette = 2131230854;
    public static final int adt_ic_presets = 2131230855;
    public static final int adt_ic_style = 2131230856;
    public static final int adt_ic_theme = 2131230857;
    /**
     * The sequence jumps here. adt_ic_theme is 2131230857 and arrow_fun is 2131230861, so no field
     * in this class holds 2131230858 through 2131230860. Code that steps from one value to the
     * next by adding one, or that indexes an array by value minus 2131230773, reaches numbers with
     * no name.
     */
    public static final int arrow_fun = 2131230861;
    public static final int arrow_left = 2131230862;
    /**
     * This is the widest hole before the flag_ run. arrow_left is 2131230862 and avd_hide_password
     * is 2131230874, so the eleven values 2131230863 to 2131230873 belong to no field here.
     */
    public static final int avd_hide_password = 2131230874;
    public static final int avd_show_password = 2131230875;
    /**
     * The back_ group is unbroken: its 44 constants go from 2131230876 here to 2131230919 at
     * back_white_up_curve, since 2131230919 − 2131230876 = 43.
     */
    public static final int back_arrow = 2131230876;
    public static final int back_blue_shadow = 2131230877;
    public static final int back_border_accent = 2131230878;
    public static final int back_border_black = 2131230879;
    public static final int back_border_blue = 2131230880;
    public static final int back_border_gray = 2131230881;
    public static final int back_border_gray_shadow = 2131230882;
    public static final int back_border_primary = 2131230883;
    /**
     * Callers must use this exact spelling. Java resolves the field by name at compile time, so a
     * reference spelled any other way fails to compile instead of reaching a nearby constant.
     */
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
     * bold takes 2131230924 after back_white_up_curve at 2131230919, so 2131230920 to 2131230923
     * have no field in this class.
     */
    public static final int bold = 2131230924;
    public static final int bottom_line_selector = 2131230925;
    /**
     * The eight btn_ checkbox and radio fields hold consecutive values, 2131230926 through
     * 2131230933, and the following bullet_list continues at 2131230934.
     */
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
     * This field jumps from campaign_sms at 2131230938 to 2131230944, so five values, 2131230939
     * to 2131230943, are held by no field here.
     */
    public static final int ccp_ic_arrow_drop_down = 2131230944;
    public static final int chain = 2131230945;
    /**
     * close is 2131230948, two past chain at 2131230945, so 2131230946 and 2131230947 are skipped.
     * The next four declarations take 2131230949 to 2131230952, with their values set in the
     * static block.
     */
    public static final int close = 2131230948;
    /**
     * This field and the three below it have no initializer, which makes them blank finals. The
     * static block at the end must assign each one exactly once or the class does not compile.
     * Their values are therefore not constant expressions, so javac does not inline them, and
     * unlike the other fields they cannot serve as switch case labels or annotation element
     * values.
     */
    public static final int code_iframe;
    /**
     * A read of code_link from another class triggers initialization of DrawableIds if it has not
     * happened yet. That runs the static block before the read completes, so such a read sees the
     * assigned number rather than the default 0.
     */
    public static final int code_link;
    /**
     * The values set later for these four, 2131230949 to 2131230952, fall exactly between close at
     * 2131230948 and color_piker at 2131230953. The rising order by declaration position therefore
     * still holds, even though the numbers are written further down.
     */
    public static final int code_script;
    /**
     * Because callers read code_widget from this class at run time, changing its value in the
     * static block reaches them without recompiling them. That is the reverse of the inlined
     * fields above and below.
     */
    public static final int code_widget;
    /**
     * This line resumes the inline numbering at 2131230953, one past the last value assigned in
     * the static block, so the four blank finals leave no hole.
     */
    public static final int color_piker = 2131230953;
    /**
     * The 19 common_ fields run without a break from 2131230954 here to 2131230972, a difference
     * of 18.
     */
    public static final int common_full_open_on_phone = 2131230954;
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
    /**
     * The seven csat_ fields take 2131230973 to 2131230979. The next line jumps to 2131230981,
     * leaving 2131230980 without a field.
     */
    public static final int csat_flat_face = 2131230973;
    public static final int csat_funny_face = 2131230974;
    public static final int csat_monster = 2131230975;
    public static final int csat_monster_off = 2131230976;
    public static final int csat_monster_on = 2131230977;
    public static final int csat_outlined = 2131230978;
    public static final int csat_star = 2131230979;
    public static final int custome_btn_radio = 2131230981;
    /**
     * deactive is 2131230983, one above the 2131230982 that sits between it and custome_btn_radio
     * at 2131230981 and has no field of its own.
     */
    public static final int deactive = 2131230983;
    public static final int design_fab_background = 2131230984;
    public static final int design_ic_visibility = 2131230985;
    public static final int design_ic_visibility_off = 2131230986;
    public static final int design_password_eye = 2131230987;
    public static final int design_snackbar_background = 2131230988;
    public static final int dialog_img = 2131230989;
    public static final int dot_background = 2131230990;
    public static final int drawable_csat_monster = 2131230991;
    public static final int email = 2131230992;
    /**
     * fab is 2131230994, after email at 2131230992, and the line below it takes 2131230996. So
     * 2131230993 and 2131230995 each lack a field in this class.
     */
    public static final int fab = 2131230994;
    public static final int facebook = 2131230996;
    public static final int fastscroll__default_bubble = 2131230997;
    public static final int fastscroll__default_handle = 2131230998;
    public static final int file = 2131230999;
    /**
     * The flag_ run is the longest unbroken stretch: 247 fields from 2131231000 here to 2131231246
     * at flag_zimbabwe, one per line. There is no free number inside it, so a new value must come
     * from outside 2131231000 to 2131231246 or it will repeat a neighbour's.
     */
    public static final int flag_afghanistan = 2131231000;
    public static final int flag_aland = 2131231001;
    public static final int flag_albania = 2131231002;
    public static final int flag_algeria = 2131231003;
    public static final int flag_american_samoa = 2131231004;
    public static final int flag_andorra = 2131231005;
    public static final int flag_angola = 2131231006;
    public static final int flag_anguilla = 2131231007;
    public static final int flag_antarctica = 2131231008;
    public static final int flag_antigua_and_barbuda = 2131231009;
    public static final int flag_argentina = 2131231010;
    public static final int flag_armenia = 2131231011;
    public static final int flag_aruba = 2131231012;
    public static final int flag_australia = 2131231013;
    public static final int flag_austria = 2131231014;
    public static final int flag_azerbaijan = 2131231015;
    public static final int flag_bahamas = 2131231016;
    public static final int flag_bahrain = 2131231017;
    public static final int flag_bangladesh = 2131231018;
    public static final int flag_barbados = 2131231019;
    public static final int flag_belarus = 2131231020;
    public static final int flag_belgium = 2131231021;
    public static final int flag_belize = 2131231022;
    public static final int flag_benin = 2131231023;
    public static final int flag_bermuda = 2131231024;
    public static final int flag_bhutan = 2131231025;
    public static final int flag_bolivia = 2131231026;
    public static final int flag_bosnia = 2131231027;
    public static final int flag_botswana = 2131231028;
    public static final int flag_brazil = 2131231029;
    public static final int flag_british_indian_ocean_territory = 2131231030;
    public static final int flag_british_virgin_islands = 2131231031;
    public static final int flag_brunei = 2131231032;
    public static final int flag_bulgaria = 2131231033;
    public static final int flag_burkina_faso = 2131231034;
    public static final int flag_burundi = 2131231035;
    public static final int flag_cambodia = 2131231036;
    public static final int flag_cameroon = 2131231037;
    public static final int flag_canada = 2131231038;
    public static final int flag_cape_verde = 2131231039;
    public static final int flag_cayman_islands = 2131231040;
    public static final int flag_central_african_republic = 2131231041;
    public static final int flag_chad = 2131231042;
    public static final int flag_chile = 2131231043;
    public static final int flag_china = 2131231044;
    public static final int flag_christmas_island = 2131231045;
    public static final int flag_cocos = 2131231046;
    public static final int flag_colombia = 2131231047;
    public static final int flag_comoros = 2131231048;
    public static final int flag_cook_islands = 2131231049;
    public static final int flag_costa_rica = 2131231050;
    public static final int flag_cote_divoire = 2131231051;
    public static final int flag_croatia = 2131231052;
    public static final int flag_cuba = 2131231053;
    public static final int flag_curacao = 2131231054;
    public static final int flag_cyprus = 2131231055;
    public static final int flag_czech_republic = 2131231056;
    public static final int flag_democratic_republic_of_the_congo = 2131231057;
    public static final int flag_denmark = 2131231058;
    public static final int flag_djibouti = 2131231059;
    public static final int flag_dominica = 2131231060;
    public static final int flag_dominican_republic = 2131231061;
    public static final int flag_ecuador = 2131231062;
    public static final int flag_egypt = 2131231063;
    public static final int flag_el_salvador = 2131231064;
    public static final int flag_equatorial_guinea = 2131231065;
    public static final int flag_eritrea = 2131231066;
    public static final int flag_estonia = 2131231067;
    public static final int flag_ethiopia = 2131231068;
    public static final int flag_falkland_islands = 2131231069;
    public static final int flag_faroe_islands = 2131231070;
    public static final int flag_fiji = 2131231071;
    public static final int flag_finland = 2131231072;
    public static final int flag_france = 2131231073;
    public static final int flag_french_polynesia = 2131231074;
    public static final int flag_gabon = 2131231075;
    public static final int flag_gambia = 2131231076;
    public static final int flag_georgia = 2131231077;
    public static final int flag_germany = 2131231078;
    public static final int flag_ghana = 2131231079;
    public static final int flag_gibraltar = 2131231080;
    public static final int flag_greece = 2131231081;
    public static final int flag_greenland = 2131231082;
    public static final int flag_grenada = 2131231083;
    public static final int flag_guadeloupe = 2131231084;
    public static final int flag_guam = 2131231085;
    public static final int flag_guatemala = 2131231086;
    public static final int flag_guernsey = 2131231087;
    public static final int flag_guinea = 2131231088;
    public static final int flag_guinea_bissau = 2131231089;
    public static final int flag_guyana = 2131231090;
    public static final int flag_guyane = 2131231091;
    public static final int flag_haiti = 2131231092;
    public static final int flag_honduras = 2131231093;
    public static final int flag_hong_kong = 2131231094;
    public static final int flag_hungary = 2131231095;
    public static final int flag_iceland = 2131231096;
    public static final int flag_india = 2131231097;
    public static final int flag_indonesia = 2131231098;
    public static final int flag_iran = 2131231099;
    public static final int flag_iraq = 2131231100;
    /**
     * flag_iraq at 2131231100 and this field at 2131231101 are separate constants with nothing in
     * this class tying them together, so code must name whichever one it wants.
     */
    public static final int flag_iraq_new = 2131231101;
    public static final int flag_ireland = 2131231102;
    public static final int flag_isleof_man = 2131231103;
    public static final int flag_israel = 2131231104;
    public static final int flag_italy = 2131231105;
    public static final int flag_jamaica = 2131231106;
    public static final int flag_japan = 2131231107;
    public static final int flag_jersey = 2131231108;
    public static final int flag_jordan = 2131231109;
    public static final int flag_kazakhstan = 2131231110;
    public static final int flag_kenya = 2131231111;
    public static final int flag_kiribati = 2131231112;
    public static final int flag_kosovo = 2131231113;
    public static final int flag_kuwait = 2131231114;
    public static final int flag_kyrgyzstan = 2131231115;
    public static final int flag_laos = 2131231116;
    public static final int flag_latvia = 2131231117;
    public static final int flag_lebanon = 2131231118;
    public static final int flag_lesotho = 2131231119;
    public static final int flag_liberia = 2131231120;
    public static final int flag_libya = 2131231121;
    public static final int flag_liechtenstein = 2131231122;
    public static final int flag_lithuania = 2131231123;
    public static final int flag_luxembourg = 2131231124;
    public static final int flag_macao = 2131231125;
    public static final int flag_macedonia = 2131231126;
    public static final int flag_madagascar = 2131231127;
    public static final int flag_malawi = 2131231128;
    public static final int flag_malaysia = 2131231129;
    public static final int flag_maldives = 2131231130;
    public static final int flag_mali = 2131231131;
    public static final int flag_malta = 2131231132;
    public static final int flag_marshall_islands = 2131231133;
    public static final int flag_martinique = 2131231134;
    public static final int flag_mauritania = 2131231135;
    public static final int flag_mauritius = 2131231136;
    public static final int flag_mexico = 2131231137;
    public static final int flag_micronesia = 2131231138;
    public static final int flag_moldova = 2131231139;
    public static final int flag_monaco = 2131231140;
    public static final int flag_mongolia = 2131231141;
    public static final int flag_montserrat = 2131231142;
    public static final int flag_morocco = 2131231143;
    public static final int flag_mozambique = 2131231144;
    public static final int flag_myanmar = 2131231145;
    public static final int flag_namibia = 2131231146;
    public static final int flag_nauru = 2131231147;
    public static final int flag_nepal = 2131231148;
    public static final int flag_netherlands = 2131231149;
    public static final int flag_netherlands_antilles = 2131231150;
    public static final int flag_new_caledonia = 2131231151;
    public static final int flag_new_zealand = 2131231152;
    public static final int flag_nicaragua = 2131231153;
    public static final int flag_niger = 2131231154;
    public static final int flag_nigeria = 2131231155;
    public static final int flag_niue = 2131231156;
    public static final int flag_norfolk_island = 2131231157;
    public static final int flag_north_korea = 2131231158;
    public static final int flag_northern_mariana_islands = 2131231159;
    public static final int flag_norway = 2131231160;
    /**
     * This name does not follow the flag_ plus place shape of its neighbours, yet its value
     * 2131231161 sits in the same unbroken run. A lookup that builds a field name from a place
     * would have to use this spelling to find it.
     */
    public static final int flag_of_montenegro = 2131231161;
    public static final int flag_oman = 2131231162;
    public static final int flag_pakistan = 2131231163;
    public static final int flag_palau = 2131231164;
    public static final int flag_palestine = 2131231165;
    public static final int flag_panama = 2131231166;
    public static final int flag_papua_new_guinea = 2131231167;
    public static final int flag_paraguay = 2131231168;
    public static final int flag_peru = 2131231169;
    public static final int flag_philippines = 2131231170;
    public static final int flag_pitcairn_islands = 2131231171;
    public static final int flag_poland = 2131231172;
    public static final int flag_portugal = 2131231173;
    public static final int flag_puerto_rico = 2131231174;
    public static final int flag_qatar = 2131231175;
    public static final int flag_republic_of_the_congo = 2131231176;
    public static final int flag_romania = 2131231177;
    public static final int flag_russian_federation = 2131231178;
    public static final int flag_rwanda = 2131231179;
    public static final int flag_saint_barthelemy = 2131231180;
    public static final int flag_saint_helena = 2131231181;
    public static final int flag_saint_kitts_and_nevis = 2131231182;
    public static final int flag_saint_lucia = 2131231183;
    public static final int flag_saint_martin = 2131231184;
    public static final int flag_saint_pierre = 2131231185;
    public static final int flag_saint_vicent_and_the_grenadines = 2131231186;
    public static final int flag_samoa = 2131231187;
    public static final int flag_san_marino = 2131231188;
    public static final int flag_sao_tome_and_principe = 2131231189;
    public static final int flag_saudi_arabia = 2131231190;
    public static final int flag_senegal = 2131231191;
    public static final int flag_serbia = 2131231192;
    public static final int flag_serbia_and_montenegro = 2131231193;
    public static final int flag_seychelles = 2131231194;
    public static final int flag_sierra_leone = 2131231195;
    public static final int flag_singapore = 2131231196;
    public static final int flag_sint_maarten = 2131231197;
    public static final int flag_slovakia = 2131231198;
    public static final int flag_slovenia = 2131231199;
    public static final int flag_soloman_islands = 2131231200;
    public static final int flag_somalia = 2131231201;
    public static final int flag_south_africa = 2131231202;
    public static final int flag_south_georgia = 2131231203;
    public static final int flag_south_korea = 2131231204;
    public static final int flag_south_sudan = 2131231205;
    public static final int flag_soviet_union = 2131231206;
    public static final int flag_spain = 2131231207;
    public static final int flag_sri_lanka = 2131231208;
    public static final int flag_sudan = 2131231209;
    public static final int flag_suriname = 2131231210;
    public static final int flag_swaziland = 2131231211;
    public static final int flag_sweden = 2131231212;
    public static final int flag_switzerland = 2131231213;
    public static final int flag_syria = 2131231214;
    public static final int flag_taiwan = 2131231215;
    public static final int flag_tajikistan = 2131231216;
    public static final int flag_tanzania = 2131231217;
    public static final int flag_thailand = 2131231218;
    public static final int flag_tibet = 2131231219;
    public static final int flag_timor_leste = 2131231220;
    public static final int flag_togo = 2131231221;
    public static final int flag_tokelau = 2131231222;
    public static final int flag_tonga = 2131231223;
    /**
     * flag_transparent takes 2131231224 inside the flag_ run like any other entry, so the count of
     * 247 flag_ fields includes it.
     */
    public static final int flag_transparent = 2131231224;
    public static final int flag_trinidad_and_tobago = 2131231225;
    public static final int flag_tunisia = 2131231226;
    public static final int flag_turkey = 2131231227;
    public static final int flag_turkmenistan = 2131231228;
    public static final int flag_turks_and_caicos_islands = 2131231229;
    public static final int flag_tuvalu = 2131231230;
    public static final int flag_uae = 2131231231;
    public static final int flag_uganda = 2131231232;
    public static final int flag_ukraine = 2131231233;
    public static final int flag_united_kingdom = 2131231234;
    public static final int flag_united_states_of_america = 2131231235;
    public static final int flag_uruguay = 2131231236;
    public static final int flag_us_virgin_islands = 2131231237;
    public static final int flag_uzbekistan = 2131231238;
    public static final int flag_vanuatu = 2131231239;
    public static final int flag_vatican_city = 2131231240;
    public static final int flag_venezuela = 2131231241;
    public static final int flag_vietnam = 2131231242;
    public static final int flag_wallis_and_futuna = 2131231243;
    public static final int flag_yemen = 2131231244;
    public static final int flag_zambia = 2131231245;
    public static final int flag_zimbabwe = 2131231246;
    /**
     * folders is 2131231248, two past flag_zimbabwe at 2131231246, so 2131231247 has no field. The
     * next line jumps again, to 2131231253.
     */
    public static final int folders = 2131231248;
    /**
     * This line breaks alphabetical order between folders and forms_black_, yet its value
     * 2131231253 lies between theirs, 2131231248 and 2131231254. Declaration order tracks the
     * numbers rather than the names, so a new field slotted in alphabetically can break the rising
     * order.
     */
    public static final int caltenor_text_logo = 2131231253;
    /**
     * The trailing underscore is part of the identifier. forms_black and forms_black_ would be
     * different names, and only the one with the underscore exists here.
     */
    public static final int forms_black_ = 2131231254;
    public static final int googleg_disabled_color_18 = 2131231255;
    public static final int googleg_standard_color_18 = 2131231256;
    /**
     * These six fields take six consecutive values, 2131231257 through 2131231262, so the last
     * minus the first is 5.
     */
    public static final int h1 = 2131231257;
    public static final int h2 = 2131231258;
    public static final int h3 = 2131231259;
    public static final int h4 = 2131231260;
    public static final int h5 = 2131231261;
    public static final int h6 = 2131231262;
    public static final int holder_map = 2131231263;
    /**
     * The ic_ group has 213 fields spread from 2131231265 here to 2131231486 at ic_yesno. That
     * range holds 222 numbers, so nine of them are held by no ic_ field, at the jumps marked
     * below.
     */
    public static final int ic_about = 2131231265;
    public static final int ic_access = 2131231266;
    public static final int ic_access_raw = 2131231267;
    public static final int ic_active = 2131231268;
    public static final int ic_add = 2131231269;
    /**
     * ic_add at 2131231269 and ic_add_ at 2131231270 differ only by the trailing underscore. They
     * are distinct fields with distinct values, so the spelling decides which one a caller gets.
     */
    public static final int ic_add_ = 2131231270;
    /**
     * The first hole in the ic_ group: ic_add_ is 2131231270 and this line is 2131231272, skipping
     * 2131231271.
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
    public static final int ic_arrow_fun = 2131231281;
    /**
     * ic_arrow_fun is 2131231281 and ic_arrow_up is 2131231284, so 2131231282 and 2131231283 have
     * no field here.
     */
    public static final int ic_arrow_up = 2131231284;
    public static final int ic_avatar = 2131231285;
    public static final int ic_award = 2131231286;
    public static final int ic_back = 2131231287;
    public static final int ic_back_primary = 2131231288;
    public static final int ic_backspace_black_24dp = 2131231289;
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
    public static final int ic_clear_black_24dp = 2131231301;
    public static final int ic_clock = 2131231302;
    public static final int ic_clock_black_24dp = 2131231303;
    public static final int ic_close = 2131231304;
    public static final int ic_close_fill = 2131231305;
    public static final int ic_close_red = 2131231306;
    public static final int ic_close_white = 2131231307;
    /**
     * ic_close_white is 2131231307 and ic_company is 2131231309, leaving 2131231308 without a
     * field.
     */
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
    public static final int ic_flangry = 2131231342;
    public static final int ic_fllove = 2131231343;
    public static final int ic_flneutral = 2131231344;
    public static final int ic_flsad = 2131231345;
    public static final int ic_flsmile = 2131231346;
    /**
     * ic_form takes 2131231349 after ic_flsmile at 2131231346, skipping two values. The three
     * lines after it fall outside alphabetical order but carry 2131231350 to 2131231352, so the
     * values keep rising up to ic_formbuilder at 2131231353.
     */
    public static final int ic_form = 2131231349;
    public static final int ic_caltenor = 2131231350;
    public static final int ic_caltenor_home = 2131231351;
    public static final int ic_caltenor_home_selected = 2131231352;
    public static final int ic_formbuilder = 2131231353;
    public static final int ic_forward_primary = 2131231354;
    public static final int ic_from_template_ = 2131231355;
    public static final int ic_funangry = 2131231356;
    public static final int ic_funlove = 2131231357;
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
    /**
     * ic_info is 2131231369 and ic_invite is 2131231371, so 2131231370 has no field.
     */
    public static final int ic_invite = 2131231371;
    public static final int ic_invoicebuilder = 2131231372;
    public static final int ic_keyboard_black_24dp = 2131231373;
    public static final int ic_language = 2131231374;
    /**
     * ic_language is 2131231374 and this line is 2131231376, skipping 2131231375.
     */
    public static final int ic_launcher_background = 2131231376;
    public static final int ic_launcher_foreground = 2131231377;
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
    public static final int ic_pic = 2131231435;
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
    /**
     * The last hole inside the ic_ group: ic_templates_menu is 2131231469 and ic_text is
     * 2131231471, skipping 2131231470. That brings the count of skipped values in the group to
     * nine.
     */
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
     * indent is 2131231489, three past ic_yesno at 2131231486, so 2131231487 and 2131231488 have
     * no field.
     */
    public static final int indent = 2131231489;
    /**
     * The four intro fields take 2131231492 to 2131231495, after a hole at 2131231490 and
     * 2131231491 following indent.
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
    /**
     * left_chevron_gray is 2131231502, after justify_right at 2131231500, so 2131231501 has no
     * field.
     */
    public static final int left_chevron_gray = 2131231502;
    public static final int left_chevron_primary = 2131231503;
    public static final int like = 2131231504;
    public static final int line_blue = 2131231505;
    public static final int line_gray = 2131231506;
    public static final int linkedin = 2131231508;
    /**
     * list is 2131231509. The line above it is 2131231508, after line_gray at 2131231506, which
     * leaves 2131231507 without a field.
     */
    public static final int list = 2131231509;
    /**
     * logo takes 2131231512, three past list at 2131231509, skipping 2131231510 and 2131231511.
     */
    public static final int logo = 2131231512;
    public static final int logo_transparent = 2131231513;
    /**
     * The eight m3_ fields hold 2131231514 through 2131231521 with no break.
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
    /**
     * The ten material_ fields hold 2131231524 through 2131231533, and menu follows at 2131231534.
     */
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
    public static final int menu = 2131231534;
    /**
     * The ten mtrl_ fields hold 2131231535 through 2131231544.
     */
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
    public static final int multi = 2131231545;
    public static final int navigation_empty_icon = 2131231546;
    /**
     * The eleven notification_ fields run from 2131231547 to 2131231557, and
     * notify_panel_notification_icon_bg follows at 2131231558.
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
    /**
     * The three places_ fields take 2131231566 to 2131231568. The next line jumps to 2131231570,
     * so 2131231569 has no field here.
     */
    public static final int places_autocomplete_toolbar_shadow = 2131231566;
    public static final int places_powered_by_google_dark = 2131231567;
    public static final int places_powered_by_google_light = 2131231568;
    public static final int premium_black = 2131231570;
    public static final int premium_white = 2131231571;
    public static final int primary_transparent_selector = 2131231572;
    public static final int profile_avatar = 2131231573;
    public static final int pv_invisible_image = 2131231574;
    public static final int quantum_ic_arrow_back_grey600_24 = 2131231575;
    public static final int quantum_ic_clear_grey600_24 = 2131231576;
    public static final int quantum_ic_cloud_off_vd_theme_24 = 2131231577;
    public static final int quantum_ic_search_grey600_24 = 2131231578;
    /**
     * redo is 2131231580, after the last quantum_ field at 2131231578, skipping 2131231579.
     */
    public static final int redo = 2131231580;
    public static final int right_chevron_gray = 2131231581;
    public static final int right_chevron_primary = 2131231582;
    public static final int sample_background = 2131231583;
    public static final int save_black = 2131231584;
    public static final int score = 2131231585;
    public static final int section = 2131231586;
    public static final int shape_default = 2131231587;
    public static final int show_password_selector = 2131231588;
    /**
     * This is the widest hole after the flag_ run. show_password_selector is 2131231588 and signup
     * is 2131231597, so the eight values 2131231589 to 2131231596 belong to no field in this
     * class.
     */
    public static final int signup = 2131231597;
    public static final int single = 2131231598;
    public static final int spring_dot_background = 2131231599;
    public static final int spring_dot_stroke_background = 2131231600;
    public static final int storage_black = 2131231601;
    public static final int storage_white = 2131231602;
    public static final int strikethrough = 2131231603;
    /**
     * support_black is 2131231606, three past strikethrough at 2131231603, so 2131231604 and
     * 2131231605 have no field.
     */
    public static final int support_black = 2131231606;
    public static final int template = 2131231607;
    public static final int test_custom_background = 2131231608;
    /**
     * text is 2131231610, two past test_custom_background at 2131231608, skipping 2131231609.
     */
    public static final int text = 2131231610;
    public static final int tik = 2131231611;
    public static final int time = 2131231612;
    public static final int tooltip_frame_dark = 2131231613;
    public static final int tooltip_frame_light = 2131231614;
    public static final int touchable_background = 2131231615;
    public static final int twitter = 2131231616;
    public static final int txt_bg = 2131231617;
    public static final int txt_color = 2131231618;
    public static final int underline = 2131231619;
    /**
     * white_radius is 2131231622, three past underline at 2131231619, so 2131231620 and 2131231621
     * have no field.
     */
    public static final int white_radius = 2131231622;
    public static final int worm_dot_background = 2131231623;
    /**
     * This is the highest value in the class. From 2131230773 up to here the range holds 852
     * numbers but only 785 fields, so 67 numbers inside the range belong to no field. A reverse
     * lookup from number to name has to allow for a number with no match.
     */
    public static final int worm_dot_stroke_background = 2131231624;

    static {
        // The static initializer runs once, when the class is initialized, and assigns the four
        // blank finals declared after close. None of these lines reads another field, so their
        // order among themselves does not change any result.
        code_iframe = 2131230949;
        // code_link gets 2131230950, one above code_iframe, in step with the order the four fields
        // are declared in.
        code_link = 2131230950;
        // code_script gets 2131230951, which keeps it between its declared neighbours, code_link
        // at 2131230950 and code_widget at 2131230952.
        code_script = 2131230951;
        // code_widget gets 2131230952, the last of the four. Every blank final must be assigned
        // exactly once on every path through this block, so deleting or repeating any of these
        // lines stops the class from compiling.
        code_widget = 2131230952;
    }
}
