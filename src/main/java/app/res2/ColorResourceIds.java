/*
 * Holds one public static final int per named identifier, with no methods, no mutable state and no
 * order of calls to respect. Every value shares the upper half 0x7f06, and the lower half rises
 * with each declaration from 0x0001 to 0x0437, so no two fields hold the same number. The sequence
 * skips some numbers, so adjacency between two names says nothing about whether their values are
 * adjacent. Each initializer is a constant expression, so the Java compiler copies the literal
 * into any class that reads a field, and an edited value reaches other classes only once they are
 * recompiled.
 */
package app.res2;

/**
 * The class is final, so nothing can extend it, and it declares no constructor, so the language
 * supplies a public no-argument one; an instance built that way carries no instance state, and
 * every field is read as ColorResourceIds.name without any setup step.
 */
public final class ColorResourceIds {

    /**
     * This is the lowest value in the class: 0x7f060001 is 2131099648 + 1 = 2131099649 in decimal.
     * The top byte 0x7f leaves the int sign bit clear, so this value and every later one is
     * positive. No field equals 0 or 0x7f060000, because the lower half starts at 0x0001.
     */
    public static final int abc_background_cache_hint_selector_material_dark =
            0x7f060001;

    /**
     * In a _dark/_light pair the dark name gets the lower value, because "dark" sorts before
     * "light" character by character. Here 0x7f060001 and 0x7f060002 differ by one. Callers should
     * still name the field and never add one to a dark value to reach the light value, since some
     * pairs later in the file are not adjacent.
     */
    public static final int abc_background_cache_hint_selector_material_light =
            0x7f060002;

    /**
     * These two button text entries take 0x7f060003 and 0x7f060004. The name ending
     * "_borderless_text_material" comes first because its character after "colored_" is 'b', which
     * sorts before the 't' of "text". In this class declaration order and value order go together.
     */
    public static final int abc_btn_colored_borderless_text_material =
            0x7f060003;

    public static final int abc_btn_colored_text_material =
            0x7f060004;

    /**
     * The highlight entry at 0x7f060005 sits between the button entries and the status-guard pair.
     * Its name sorts after "btn" because 'c' follows 'b'.
     */
    public static final int abc_color_highlight_material =
            0x7f060005;

    /**
     * The plain status-guard name (0x7f060006) comes directly before its "_light" form
     * (0x7f060007). A name that is a prefix of another sorts first, so the base form gets the
     * lower value. The same pattern holds wherever a base name and suffixed forms appear together
     * here.
     */
    public static final int abc_decor_view_status_guard =
            0x7f060006;

    public static final int abc_decor_view_status_guard_light =
            0x7f060007;

    /**
     * This hint pair takes 0x7f060008 and 0x7f060009, following the dark-before-light order
     * described at the first pair.
     */
    public static final int abc_hint_foreground_material_dark =
            0x7f060008;

    public static final int abc_hint_foreground_material_light =
            0x7f060009;

    /**
     * Two disable-only pairs follow: the longer names at 0x7f06000a and 0x7f06000b, then the plain
     * primary-text pair at 0x7f06000c and 0x7f06000d. "primary_text_disable" precedes
     * "primary_text_material" because 'd' sorts before 'm' at the first character where they
     * differ.
     */
    public static final int abc_primary_text_disable_only_material_dark =
            0x7f06000a;

    public static final int abc_primary_text_disable_only_material_light =
            0x7f06000b;

    public static final int abc_primary_text_material_dark =
            0x7f06000c;

    public static final int abc_primary_text_material_light =
            0x7f06000d;

    /**
     * The base search URL name takes 0x7f06000e and its three suffixed forms follow at 0x7f06000f,
     * 0x7f060010 and 0x7f060011. The suffixes run normal, pressed, selected in letter order. Code
     * that needs one state's number must use that field, because nothing here computes a state
     * value from the base value.
     */
    public static final int abc_search_url_text =
            0x7f06000e;

    public static final int abc_search_url_text_normal =
            0x7f06000f;

    public static final int abc_search_url_text_pressed =
            0x7f060010;

    public static final int abc_search_url_text_selected =
            0x7f060011;

    /**
     * The secondary text pair takes 0x7f060012 and 0x7f060013, with dark first, as at the top of
     * the file.
     */
    public static final int abc_secondary_text_material_dark =
            0x7f060012;

    public static final int abc_secondary_text_material_light =
            0x7f060013;

    /**
     * Six tint entries take 0x7f060014 through 0x7f060019 with no gap: btn_checkable, default,
     * edittext, seek_thumb, spinner and switch_track, in the order their names sort. This is the
     * last run whose names start with "abc_".
     */
    public static final int abc_tint_btn_checkable =
            0x7f060014;

    public static final int abc_tint_default =
            0x7f060015;

    public static final int abc_tint_edittext =
            0x7f060016;

    public static final int abc_tint_seek_thumb =
            0x7f060017;

    public static final int abc_tint_spinner =
            0x7f060018;

    public static final int abc_tint_switch_track =
            0x7f060019;

    /**
     * The accent pair is at 0x7f06001a and 0x7f06001b. Here the lower half first needs a hex
     * letter in both digits, which matters only to anyone matching values as text rather than as
     * ints.
     */
    public static final int accent_material_dark =
            0x7f06001a;

    public static final int accent_material_light =
            0x7f06001b;

    /**
     * The field ack (0x7f06001c) falls between "accent" and "adt" names. Compared with "accent"
     * its third character 'k' is later than 'c', and compared with "adt" its second character 'c'
     * is earlier than 'd'.
     */
    public static final int ack =
            0x7f06001c;

    /**
     * Nine entries run without a gap from 0x7f06001d to 0x7f060025. The three icon_fill names are
     * ordered dark, light, light_secondary. The bare "light" form precedes "light_secondary"
     * because it is a prefix of it.
     */
    public static final int adt_app_shortcut_background =
            0x7f06001d;

    public static final int adt_code_background =
            0x7f06001e;

    public static final int adt_code_data =
            0x7f06001f;

    public static final int adt_gray =
            0x7f060020;

    public static final int adt_green =
            0x7f060021;

    public static final int adt_icon_fill_dark =
            0x7f060022;

    public static final int adt_icon_fill_light =
            0x7f060023;

    public static final int adt_icon_fill_light_secondary =
            0x7f060024;

    public static final int adt_purple =
            0x7f060025;

    /**
     * The two androidx_core entries take 0x7f060026 and 0x7f060027. Their names sort after "adt"
     * because 'n' follows 'd' in the second character.
     */
    public static final int androidx_core_ripple_material_light =
            0x7f060026;

    public static final int androidx_core_secondary_text_default_material_light =
            0x7f060027;

    /**
     * Four background entries take 0x7f060028 to 0x7f06002b. The "floating" pair precedes the
     * plain "material" pair because 'f' sorts before 'm'.
     */
    public static final int background_floating_material_dark =
            0x7f060028;

    public static final int background_floating_material_light =
            0x7f060029;

    public static final int background_material_dark =
            0x7f06002a;

    public static final int background_material_light =
            0x7f06002b;

    /**
     * Three related names take 0x7f06002c, 0x7f06002d and 0x7f06002e. The shortest, black, comes
     * first and the suffix "2" comes last, so the order follows text order with shorter prefixes
     * first.
     */
    public static final int black =
            0x7f06002c;

    public static final int blackGlass =
            0x7f06002d;

    public static final int blackGlass2 =
            0x7f06002e;

    /**
     * Here the values skip 0x7f06002f: blackGlass2 holds 0x7f06002e and blue holds 0x7f060030.
     * Code that steps from one field's value to the next by adding one would reach a number that
     * no field in this class holds.
     */
    public static final int blue =
            0x7f060030;

    /**
     * border_input (0x7f060031) and bottom_icon_tint (0x7f060032) are ordered by their third
     * characters, 'r' before 't'.
     */
    public static final int border_input =
            0x7f060031;

    public static final int bottom_icon_tint =
            0x7f060032;

    /**
     * Six bright-foreground entries run from 0x7f060033 to 0x7f060038. "disabled" sorts before
     * "inverse", which sorts before "material", and each appears as a dark/light pair.
     */
    public static final int bright_foreground_disabled_material_dark =
            0x7f060033;

    public static final int bright_foreground_disabled_material_light =
            0x7f060034;

    public static final int bright_foreground_inverse_material_dark =
            0x7f060035;

    public static final int bright_foreground_inverse_material_light =
            0x7f060036;

    public static final int bright_foreground_material_dark =
            0x7f060037;

    public static final int bright_foreground_material_light =
            0x7f060038;

    /**
     * The button pair at 0x7f060039 and 0x7f06003a closes the run of names starting with 'b'.
     */
    public static final int button_material_dark =
            0x7f060039;

    public static final int button_material_light =
            0x7f06003a;

    /**
     * Four card entries take 0x7f06003b to 0x7f06003e. The two shadow names run "end" before
     * "start", by letter order rather than by any start-to-end meaning.
     */
    public static final int cardview_dark_background =
            0x7f06003b;

    public static final int cardview_light_background =
            0x7f06003c;

    public static final int cardview_shadow_end_color =
            0x7f06003d;

    public static final int cardview_shadow_start_color =
            0x7f06003e;

    /**
     * The checkbox attribute entry is at 0x7f06003f, the last value before the camel-case run
     * starting at 0x7f060040.
     */
    public static final int checkbox_themeable_attribute_color =
            0x7f06003f;

    /**
     * Twenty-five camel-case names take every value from 0x7f060040 (2131099712 in decimal) to
     * 0x7f060058. Uppercase letters have lower character codes than the underscore, so all of them
     * come before color_button_default.
     */
    public static final int colorAccent =
            0x7f060040;

    /**
     * colorAccent2 (0x7f060041) directly follows colorAccent (0x7f060040), because a name sorts
     * before its own extension. The digit suffix adds no numeric offset.
     */
    public static final int colorAccent2 =
            0x7f060041;

    public static final int colorBlack =
            0x7f060042;

    public static final int colorBlue =
            0x7f060043;

    /**
     * colorBlueLight and colorBlueShadow (0x7f060044 and 0x7f060045) follow colorBlue (0x7f060043)
     * in prefix order, and colorButton takes 0x7f060046 because "Bu" sorts after "Bl".
     */
    public static final int colorBlueLight =
            0x7f060044;

    public static final int colorBlueShadow =
            0x7f060045;

    public static final int colorButton =
            0x7f060046;

    public static final int colorDarkGray =
            0x7f060047;

    /**
     * This name holds 0x7f060048, one below colorCaltenor at 0x7f060049, even though "D" sorts
     * after "C". So the values follow declaration order, not strict name order, at this point.
     * Anyone inserting a name cannot find its neighbours' values by sorting names alone.
     */
    public static final int colorDrawerBackground =
            0x7f060048;

    public static final int colorCaltenor =
            0x7f060049;

    public static final int colorCaltenorSecond =
            0x7f06004a;

    /**
     * From colorGlass (0x7f06004b) to colorWhite (0x7f060058) the run climbs by one per
     * declaration with no skipped value, fourteen entries in all.
     */
    public static final int colorGlass =
            0x7f06004b;

    public static final int colorGoogle =
            0x7f06004c;

    public static final int colorGray =
            0x7f06004d;

    public static final int colorGreen =
            0x7f06004e;

    public static final int colorIcon =
            0x7f06004f;

    public static final int colorLightGray =
            0x7f060050;

    public static final int colorLoadingBackground =
            0x7f060051;

    public static final int colorLoadingLightBackground =
            0x7f060052;

    public static final int colorLoadingOption =
            0x7f060053;

    public static final int colorMediumGray =
            0x7f060054;

    public static final int colorRed =
            0x7f060055;

    public static final int colorShadow =
            0x7f060056;

    /**
     * colorUnActiveButton (0x7f060057) sorts before colorWhite because 'U' (85) precedes 'W' (87)
     * in character code.
     */
    public static final int colorUnActiveButton =
            0x7f060057;

    public static final int colorWhite =
            0x7f060058;

    /**
     * This underscore-form name takes 0x7f060059, right after colorWhite at 0x7f060058. The
     * underscore (95) outranks every uppercase letter in character order. Despite the similar
     * names, it is a separate field and a separate value from any camel-case entry.
     */
    public static final int color_button_default =
            0x7f060059;

    /**
     * Eleven sign-in button entries take 0x7f06005a to 0x7f060064: a base dark name, four dark
     * states, a base light name, four light states, and one tint. Each base name comes before its
     * own states, and the states run default, disabled, focused, pressed.
     */
    public static final int common_google_signin_btn_text_dark =
            0x7f06005a;

    public static final int common_google_signin_btn_text_dark_default =
            0x7f06005b;

    public static final int common_google_signin_btn_text_dark_disabled =
            0x7f06005c;

    public static final int common_google_signin_btn_text_dark_focused =
            0x7f06005d;

    public static final int common_google_signin_btn_text_dark_pressed =
            0x7f06005e;

    public static final int common_google_signin_btn_text_light =
            0x7f06005f;

    public static final int common_google_signin_btn_text_light_default =
            0x7f060060;

    public static final int common_google_signin_btn_text_light_disabled =
            0x7f060061;

    public static final int common_google_signin_btn_text_light_focused =
            0x7f060062;

    public static final int common_google_signin_btn_text_light_pressed =
            0x7f060063;

    public static final int common_google_signin_btn_tint =
            0x7f060064;

    /**
     * dark_orange is at 0x7f060066, so 0x7f060065 is skipped after the tint entry at 0x7f060064.
     */
    public static final int dark_orange =
            0x7f060066;

    /**
     * This entry jumps to 0x7f06006c, leaving five values, 0x7f060067 through 0x7f06006b, unheld
     * by any field here. From this point the design names climb without a gap up to the snackbar
     * entry at 0x7f060091.
     */
    public static final int design_bottom_navigation_shadow_color =
            0x7f06006c;

    public static final int design_box_stroke_color =
            0x7f06006d;

    /**
     * Thirteen dark-default entries run from 0x7f06006e to 0x7f06007a. The suffixes are
     * background, error, five on_ forms, primary with two variants, secondary with one variant,
     * and surface, all in text order.
     */
    public static final int design_dark_default_color_background =
            0x7f06006e;

    public static final int design_dark_default_color_error =
            0x7f06006f;

    public static final int design_dark_default_color_on_background =
            0x7f060070;

    public static final int design_dark_default_color_on_error =
            0x7f060071;

    public static final int design_dark_default_color_on_primary =
            0x7f060072;

    public static final int design_dark_default_color_on_secondary =
            0x7f060073;

    public static final int design_dark_default_color_on_surface =
            0x7f060074;

    public static final int design_dark_default_color_primary =
            0x7f060075;

    public static final int design_dark_default_color_primary_dark =
            0x7f060076;

    public static final int design_dark_default_color_primary_variant =
            0x7f060077;

    public static final int design_dark_default_color_secondary =
            0x7f060078;

    public static final int design_dark_default_color_secondary_variant =
            0x7f060079;

    public static final int design_dark_default_color_surface =
            0x7f06007a;

    /**
     * The thirteen plain default entries run from 0x7f06007b to 0x7f060087 with the same suffixes
     * in the same order. So each sits 0x0d (13) above its dark counterpart, for example background
     * at 0x7f06006e and 0x7f06007b. That spacing holds only because the two runs match in size and
     * order, so code should read the named field and not add 13.
     */
    public static final int design_default_color_background =
            0x7f06007b;

    public static final int design_default_color_error =
            0x7f06007c;

    public static final int design_default_color_on_background =
            0x7f06007d;

    public static final int design_default_color_on_error =
            0x7f06007e;

    public static final int design_default_color_on_primary =
            0x7f06007f;

    public static final int design_default_color_on_secondary =
            0x7f060080;

    public static final int design_default_color_on_surface =
            0x7f060081;

    public static final int design_default_color_primary =
            0x7f060082;

    public static final int design_default_color_primary_dark =
            0x7f060083;

    public static final int design_default_color_primary_variant =
            0x7f060084;

    public static final int design_default_color_secondary =
            0x7f060085;

    public static final int design_default_color_secondary_variant =
            0x7f060086;

    public static final int design_default_color_surface =
            0x7f060087;

    /**
     * design_error at 0x7f060088 comes after all "design_default_" names because 'e' sorts after
     * 'd'.
     */
    public static final int design_error =
            0x7f060088;

    /**
     * Seven floating-button shadow and stroke entries take 0x7f060089 to 0x7f06008f. Shadow comes
     * before stroke, and within each group the suffixes follow letter order, so "end" precedes
     * "mid" and "start".
     */
    public static final int design_fab_shadow_end_color =
            0x7f060089;

    public static final int design_fab_shadow_mid_color =
            0x7f06008a;

    public static final int design_fab_shadow_start_color =
            0x7f06008b;

    public static final int design_fab_stroke_end_inner_color =
            0x7f06008c;

    public static final int design_fab_stroke_end_outer_color =
            0x7f06008d;

    public static final int design_fab_stroke_top_inner_color =
            0x7f06008e;

    public static final int design_fab_stroke_top_outer_color =
            0x7f06008f;

    /**
     * The icon tint (0x7f060090) and snackbar background (0x7f060091) close the design run. 0x91
     * minus 0x6c plus 1 gives 38 consecutive values.
     */
    public static final int design_icon_tint =
            0x7f060090;

    public static final int design_snackbar_background_color =
            0x7f060091;

    /**
     * Four dim-foreground entries take 0x7f060092 to 0x7f060095, each a dark/light pair, with
     * "disabled" first.
     */
    public static final int dim_foreground_disabled_material_dark =
            0x7f060092;

    public static final int dim_foreground_disabled_material_light =
            0x7f060093;

    public static final int dim_foreground_material_dark =
            0x7f060094;

    public static final int dim_foreground_material_light =
            0x7f060095;

    /**
     * The error color pair starts at 0x7f060097, leaving 0x7f060096 unheld after the
     * dim-foreground run. The dark and light values themselves stay adjacent.
     */
    public static final int error_color_material_dark =
            0x7f060097;

    public static final int error_color_material_light =
            0x7f060098;

    /**
     * The foreground pair takes 0x7f060099 and 0x7f06009a. This plain "foreground" name is a
     * separate field from the dim and bright forms above and shares no value with them.
     */
    public static final int foreground_material_dark =
            0x7f060099;

    public static final int foreground_material_light =
            0x7f06009a;

    /**
     * gray, gray_pink and gray_pink_shadow take 0x7f06009b to 0x7f06009d in prefix order. green
     * follows at 0x7f06009e because "gre" sorts after "gra".
     */
    public static final int gray =
            0x7f06009b;

    public static final int gray_pink =
            0x7f06009c;

    public static final int gray_pink_shadow =
            0x7f06009d;

    public static final int green =
            0x7f06009e;

    /**
     * The highlighted pair is at 0x7f06009f and 0x7f0600a0, and home_icon_tint follows at
     * 0x7f0600a1.
     */
    public static final int highlighted_text_material_dark =
            0x7f06009f;

    public static final int highlighted_text_material_light =
            0x7f0600a0;

    public static final int home_icon_tint =
            0x7f0600a1;

    /**
     * iconColor is at 0x7f0600a3, so 0x7f0600a2 is skipped. It precedes icon_tint (0x7f0600a4)
     * because 'C' (67) sorts before '_' (95) at the fifth character.
     */
    public static final int iconColor =
            0x7f0600a3;

    public static final int icon_tint =
            0x7f0600a4;

    /**
     * The four numbered intro entries take 0x7f0600a5 to 0x7f0600a8. For example, intro1 is
     * 2131099648 + 165 = 2131099813 in decimal. Each single digit sorts like its number, so text
     * order and numeric order agree here.
     */
    public static final int intro1 =
            0x7f0600a5;

    public static final int intro2 =
            0x7f0600a6;

    public static final int intro3 =
            0x7f0600a7;

    public static final int intro4 =
            0x7f0600a8;

    /**
     * light_orange is at 0x7f0600aa after a skip of 0x7f0600a9, and light_purple follows at
     * 0x7f0600ab.
     */
    public static final int light_orange =
            0x7f0600aa;

    public static final int light_purple =
            0x7f0600ab;

    /**
     * The m3_ names start at 0x7f0600ad, so 0x7f0600ac is skipped. From here they climb with no
     * gap to 0x7f0601ea, 318 consecutive values in total.
     */
    public static final int m3_appbar_overlay_color =
            0x7f0600ad;

    /**
     * Chip, button, calendar and card entries follow in text order, 0x7f0600ae through 0x7f0600be.
     * Chip names appear in two places because "card" and "calendar" sort between "button" and
     * "chip", so "assist_chip" precedes "button" and the plain "chip_" names follow "card".
     */
    public static final int m3_assist_chip_icon_tint_color =
            0x7f0600ae;

    public static final int m3_assist_chip_stroke_color =
            0x7f0600af;

    public static final int m3_button_background_color_selector =
            0x7f0600b0;

    public static final int m3_button_foreground_color_selector =
            0x7f0600b1;

    public static final int m3_button_outline_color_selector =
            0x7f0600b2;

    public static final int m3_button_ripple_color =
            0x7f0600b3;

    public static final int m3_button_ripple_color_selector =
            0x7f0600b4;

    public static final int m3_calendar_item_disabled_text =
            0x7f0600b5;

    public static final int m3_calendar_item_stroke_color =
            0x7f0600b6;

    public static final int m3_card_foreground_color =
            0x7f0600b7;

    public static final int m3_card_ripple_color =
            0x7f0600b8;

    public static final int m3_card_stroke_color =
            0x7f0600b9;

    public static final int m3_chip_assist_text_color =
            0x7f0600ba;

    public static final int m3_chip_background_color =
            0x7f0600bb;

    public static final int m3_chip_ripple_color =
            0x7f0600bc;

    public static final int m3_chip_stroke_color =
            0x7f0600bd;

    public static final int m3_chip_text_color =
            0x7f0600be;

    /**
     * Five dark text entries (0x7f0600bf to 0x7f0600c3) come before the default ones because
     * "dark" sorts before "default" at the third character.
     */
    public static final int m3_dark_default_color_primary_text =
            0x7f0600bf;

    public static final int m3_dark_default_color_secondary_text =
            0x7f0600c0;

    public static final int m3_dark_highlighted_text =
            0x7f0600c1;

    public static final int m3_dark_hint_foreground =
            0x7f0600c2;

    public static final int m3_dark_primary_text_disable_only =
            0x7f0600c3;

    public static final int m3_default_color_primary_text =
            0x7f0600c4;

    public static final int m3_default_color_secondary_text =
            0x7f0600c5;

    /**
     * The dynamic text entries run from 0x7f0600c6 to 0x7f0600cf: five dark-prefixed names first,
     * then five plain ones, matching the order of the non-dynamic set just above.
     */
    public static final int m3_dynamic_dark_default_color_primary_text =
            0x7f0600c6;

    public static final int m3_dynamic_dark_default_color_secondary_text =
            0x7f0600c7;

    public static final int m3_dynamic_dark_highlighted_text =
            0x7f0600c8;

    public static final int m3_dynamic_dark_hint_foreground =
            0x7f0600c9;

    public static final int m3_dynamic_dark_primary_text_disable_only =
            0x7f0600ca;

    public static final int m3_dynamic_default_color_primary_text =
            0x7f0600cb;

    public static final int m3_dynamic_default_color_secondary_text =
            0x7f0600cc;

    public static final int m3_dynamic_highlighted_text =
            0x7f0600cd;

    public static final int m3_dynamic_hint_foreground =
            0x7f0600ce;

    public static final int m3_dynamic_primary_text_disable_only =
            0x7f0600cf;

    public static final int m3_elevated_chip_background_color =
            0x7f0600d0;

    public static final int m3_highlighted_text =
            0x7f0600d1;

    public static final int m3_hint_foreground =
            0x7f0600d2;

    /**
     * Navigation bar and navigation item entries take 0x7f0600d3 to 0x7f0600d9. "bar" sorts before
     * "item", so all three bar entries precede the four item entries.
     */
    public static final int m3_navigation_bar_item_with_indicator_icon_tint =
            0x7f0600d3;

    public static final int m3_navigation_bar_item_with_indicator_label_tint =
            0x7f0600d4;

    public static final int m3_navigation_bar_ripple_color_selector =
            0x7f0600d5;

    public static final int m3_navigation_item_background_color =
            0x7f0600d6;

    public static final int m3_navigation_item_icon_tint =
            0x7f0600d7;

    public static final int m3_navigation_item_ripple_color =
            0x7f0600d8;

    public static final int m3_navigation_item_text_color =
            0x7f0600d9;

    public static final int m3_popupmenu_overlay_color =
            0x7f0600da;

    public static final int m3_primary_text_disable_only =
            0x7f0600db;

    public static final int m3_radiobutton_ripple_tint =
            0x7f0600dc;

    /**
     * The black palette entry (0x7f0600dd) sorts ahead of every dynamic palette name, and the
     * white one comes last at 0x7f06016d. So the palette block runs from 0x7f0600dd to 0x7f06016d.
     */
    public static final int m3_ref_palette_black =
            0x7f0600dd;

    /**
     * Each tonal run holds thirteen entries whose numeric suffixes sort as text: 0, 10, 100, 20,
     * 30, up to 99. So neutral100 (0x7f0600e0) lies between neutral10 (0x7f0600df) and neutral20
     * (0x7f0600e1), and a higher value does not mean a higher suffix.
     */
    public static final int m3_ref_palette_dynamic_neutral0 =
            0x7f0600de;

    public static final int m3_ref_palette_dynamic_neutral10 =
            0x7f0600df;

    public static final int m3_ref_palette_dynamic_neutral100 =
            0x7f0600e0;

    public static final int m3_ref_palette_dynamic_neutral20 =
            0x7f0600e1;

    public static final int m3_ref_palette_dynamic_neutral30 =
            0x7f0600e2;

    public static final int m3_ref_palette_dynamic_neutral40 =
            0x7f0600e3;

    public static final int m3_ref_palette_dynamic_neutral50 =
            0x7f0600e4;

    public static final int m3_ref_palette_dynamic_neutral60 =
            0x7f0600e5;

    public static final int m3_ref_palette_dynamic_neutral70 =
            0x7f0600e6;

    public static final int m3_ref_palette_dynamic_neutral80 =
            0x7f0600e7;

    public static final int m3_ref_palette_dynamic_neutral90 =
            0x7f0600e8;

    public static final int m3_ref_palette_dynamic_neutral95 =
            0x7f0600e9;

    public static final int m3_ref_palette_dynamic_neutral99 =
            0x7f0600ea;

    /**
     * The dynamic neutral_variant run takes 0x7f0600eb to 0x7f0600f7, thirteen entries in the same
     * text order of suffixes.
     */
    public static final int m3_ref_palette_dynamic_neutral_variant0 =
            0x7f0600eb;

    public static final int m3_ref_palette_dynamic_neutral_variant10 =
            0x7f0600ec;

    public static final int m3_ref_palette_dynamic_neutral_variant100 =
            0x7f0600ed;

    public static final int m3_ref_palette_dynamic_neutral_variant20 =
            0x7f0600ee;

    public static final int m3_ref_palette_dynamic_neutral_variant30 =
            0x7f0600ef;

    public static final int m3_ref_palette_dynamic_neutral_variant40 =
            0x7f0600f0;

    public static final int m3_ref_palette_dynamic_neutral_variant50 =
            0x7f0600f1;

    public static final int m3_ref_palette_dynamic_neutral_variant60 =
            0x7f0600f2;

    public static final int m3_ref_palette_dynamic_neutral_variant70 =
            0x7f0600f3;

    public static final int m3_ref_palette_dynamic_neutral_variant80 =
            0x7f0600f4;

    public static final int m3_ref_palette_dynamic_neutral_variant90 =
            0x7f0600f5;

    public static final int m3_ref_palette_dynamic_neutral_variant95 =
            0x7f0600f6;

    public static final int m3_ref_palette_dynamic_neutral_variant99 =
            0x7f0600f7;

    /**
     * The dynamic primary run takes 0x7f0600f8 to 0x7f060104. The lower half goes from 0x00ff at
     * primary60 to 0x0100 at primary70, so matching values by their last byte alone would break
     * here, while comparison as whole ints stays increasing.
     */
    public static final int m3_ref_palette_dynamic_primary0 =
            0x7f0600f8;

    public static final int m3_ref_palette_dynamic_primary10 =
            0x7f0600f9;

    public static final int m3_ref_palette_dynamic_primary100 =
            0x7f0600fa;

    public static final int m3_ref_palette_dynamic_primary20 =
            0x7f0600fb;

    public static final int m3_ref_palette_dynamic_primary30 =
            0x7f0600fc;

    public static final int m3_ref_palette_dynamic_primary40 =
            0x7f0600fd;

    public static final int m3_ref_palette_dynamic_primary50 =
            0x7f0600fe;

    public static final int m3_ref_palette_dynamic_primary60 =
            0x7f0600ff;

    public static final int m3_ref_palette_dynamic_primary70 =
            0x7f060100;

    public static final int m3_ref_palette_dynamic_primary80 =
            0x7f060101;

    public static final int m3_ref_palette_dynamic_primary90 =
            0x7f060102;

    public static final int m3_ref_palette_dynamic_primary95 =
            0x7f060103;

    public static final int m3_ref_palette_dynamic_primary99 =
            0x7f060104;

    /**
     * The dynamic secondary run takes 0x7f060105 to 0x7f060111. It begins exactly 13 after the
     * primary run began (0xf8 plus 13 is 0x105), as each thirteen-entry run does.
     */
    public static final int m3_ref_palette_dynamic_secondary0 =
            0x7f060105;

    public static final int m3_ref_palette_dynamic_secondary10 =
            0x7f060106;

    public static final int m3_ref_palette_dynamic_secondary100 =
            0x7f060107;

    public static final int m3_ref_palette_dynamic_secondary20 =
            0x7f060108;

    public static final int m3_ref_palette_dynamic_secondary30 =
            0x7f060109;

    public static final int m3_ref_palette_dynamic_secondary40 =
            0x7f06010a;

    public static final int m3_ref_palette_dynamic_secondary50 =
            0x7f06010b;

    public static final int m3_ref_palette_dynamic_secondary60 =
            0x7f06010c;

    public static final int m3_ref_palette_dynamic_secondary70 =
            0x7f06010d;

    public static final int m3_ref_palette_dynamic_secondary80 =
            0x7f06010e;

    public static final int m3_ref_palette_dynamic_secondary90 =
            0x7f06010f;

    public static final int m3_ref_palette_dynamic_secondary95 =
            0x7f060110;

    public static final int m3_ref_palette_dynamic_secondary99 =
            0x7f060111;

    /**
     * The dynamic tertiary run takes 0x7f060112 to 0x7f06011e and closes the five dynamic tonal
     * runs.
     */
    public static final int m3_ref_palette_dynamic_tertiary0 =
            0x7f060112;

    public static final int m3_ref_palette_dynamic_tertiary10 =
            0x7f060113;

    public static final int m3_ref_palette_dynamic_tertiary100 =
            0x7f060114;

    public static final int m3_ref_palette_dynamic_tertiary20 =
            0x7f060115;

    public static final int m3_ref_palette_dynamic_tertiary30 =
            0x7f060116;

    public static final int m3_ref_palette_dynamic_tertiary40 =
            0x7f060117;

    public static final int m3_ref_palette_dynamic_tertiary50 =
            0x7f060118;

    public static final int m3_ref_palette_dynamic_tertiary60 =
            0x7f060119;

    public static final int m3_ref_palette_dynamic_tertiary70 =
            0x7f06011a;

    public static final int m3_ref_palette_dynamic_tertiary80 =
            0x7f06011b;

    public static final int m3_ref_palette_dynamic_tertiary90 =
            0x7f06011c;

    public static final int m3_ref_palette_dynamic_tertiary95 =
            0x7f06011d;

    public static final int m3_ref_palette_dynamic_tertiary99 =
            0x7f06011e;

    /**
     * The error palette (0x7f06011f to 0x7f06012b) has no dynamic-named twin among these fields.
     * Because "dynamic" sorts before "error", it comes right after the dynamic tertiary run.
     */
    public static final int m3_ref_palette_error0 =
            0x7f06011f;

    public static final int m3_ref_palette_error10 =
            0x7f060120;

    public static final int m3_ref_palette_error100 =
            0x7f060121;

    public static final int m3_ref_palette_error20 =
            0x7f060122;

    public static final int m3_ref_palette_error30 =
            0x7f060123;

    public static final int m3_ref_palette_error40 =
            0x7f060124;

    public static final int m3_ref_palette_error50 =
            0x7f060125;

    public static final int m3_ref_palette_error60 =
            0x7f060126;

    public static final int m3_ref_palette_error70 =
            0x7f060127;

    public static final int m3_ref_palette_error80 =
            0x7f060128;

    public static final int m3_ref_palette_error90 =
            0x7f060129;

    public static final int m3_ref_palette_error95 =
            0x7f06012a;

    public static final int m3_ref_palette_error99 =
            0x7f06012b;

    /**
     * The plain neutral run starts at 0x7f06012c, which is 0x4e (78) above dynamic neutral0 at
     * 0x7f0600de. 78 is six thirteen-entry runs: the four dynamic runs after neutral, plus error,
     * plus the dynamic neutral run itself.
     */
    public static final int m3_ref_palette_neutral0 =
            0x7f06012c;

    public static final int m3_ref_palette_neutral10 =
            0x7f06012d;

    public static final int m3_ref_palette_neutral100 =
            0x7f06012e;

    public static final int m3_ref_palette_neutral20 =
            0x7f06012f;

    public static final int m3_ref_palette_neutral30 =
            0x7f060130;

    public static final int m3_ref_palette_neutral40 =
            0x7f060131;

    public static final int m3_ref_palette_neutral50 =
            0x7f060132;

    public static final int m3_ref_palette_neutral60 =
            0x7f060133;

    public static final int m3_ref_palette_neutral70 =
            0x7f060134;

    public static final int m3_ref_palette_neutral80 =
            0x7f060135;

    public static final int m3_ref_palette_neutral90 =
            0x7f060136;

    public static final int m3_ref_palette_neutral95 =
            0x7f060137;

    public static final int m3_ref_palette_neutral99 =
            0x7f060138;

    /**
     * The plain neutral_variant run takes 0x7f060139 to 0x7f060145. Its neutral_variant0 likewise
     * sits 78 above the dynamic one: 0xeb + 0x4e = 0x139.
     */
    public static final int m3_ref_palette_neutral_variant0 =
            0x7f060139;

    public static final int m3_ref_palette_neutral_variant10 =
            0x7f06013a;

    public static final int m3_ref_palette_neutral_variant100 =
            0x7f06013b;

    public static final int m3_ref_palette_neutral_variant20 =
            0x7f06013c;

    public static final int m3_ref_palette_neutral_variant30 =
            0x7f06013d;

    public static final int m3_ref_palette_neutral_variant40 =
            0x7f06013e;

    public static final int m3_ref_palette_neutral_variant50 =
            0x7f06013f;

    public static final int m3_ref_palette_neutral_variant60 =
            0x7f060140;

    public static final int m3_ref_palette_neutral_variant70 =
            0x7f060141;

    public static final int m3_ref_palette_neutral_variant80 =
            0x7f060142;

    public static final int m3_ref_palette_neutral_variant90 =
            0x7f060143;

    public static final int m3_ref_palette_neutral_variant95 =
            0x7f060144;

    public static final int m3_ref_palette_neutral_variant99 =
            0x7f060145;

    /**
     * The plain primary run takes 0x7f060146 to 0x7f060152. Here primary0 is again 0xf8 + 0x4e =
     * 0x146 above its dynamic namesake, but this spacing comes only from the order of the runs and
     * is no formula to rely on.
     */
    public static final int m3_ref_palette_primary0 =
            0x7f060146;

    public static final int m3_ref_palette_primary10 =
            0x7f060147;

    public static final int m3_ref_palette_primary100 =
            0x7f060148;

    public static final int m3_ref_palette_primary20 =
            0x7f060149;

    public static final int m3_ref_palette_primary30 =
            0x7f06014a;

    public static final int m3_ref_palette_primary40 =
            0x7f06014b;

    public static final int m3_ref_palette_primary50 =
            0x7f06014c;

    public static final int m3_ref_palette_primary60 =
            0x7f06014d;

    public static final int m3_ref_palette_primary70 =
            0x7f06014e;

    public static final int m3_ref_palette_primary80 =
            0x7f06014f;

    public static final int m3_ref_palette_primary90 =
            0x7f060150;

    public static final int m3_ref_palette_primary95 =
            0x7f060151;

    public static final int m3_ref_palette_primary99 =
            0x7f060152;

    /**
     * The plain secondary run takes 0x7f060153 to 0x7f06015f. For example, secondary100 is the
     * third entry at 0x7f060155, following the same text ordering of suffixes.
     */
    public static final int m3_ref_palette_secondary0 =
            0x7f060153;

    public static final int m3_ref_palette_secondary10 =
            0x7f060154;

    public static final int m3_ref_palette_secondary100 =
            0x7f060155;

    public static final int m3_ref_palette_secondary20 =
            0x7f060156;

    public static final int m3_ref_palette_secondary30 =
            0x7f060157;

    public static final int m3_ref_palette_secondary40 =
            0x7f060158;

    public static final int m3_ref_palette_secondary50 =
            0x7f060159;

    public static final int m3_ref_palette_secondary60 =
            0x7f06015a;

    public static final int m3_ref_palette_secondary70 =
            0x7f06015b;

    public static final int m3_ref_palette_secondary80 =
            0x7f06015c;

    public static final int m3_ref_palette_secondary90 =
            0x7f06015d;

    public static final int m3_ref_palette_secondary95 =
            0x7f06015e;

    public static final int m3_ref_palette_secondary99 =
            0x7f06015f;

    /**
     * The plain tertiary run takes 0x7f060160 to 0x7f06016c, the last of the thirteen-entry tonal
     * runs in this block.
     */
    public static final int m3_ref_palette_tertiary0 =
            0x7f060160;

    public static final int m3_ref_palette_tertiary10 =
            0x7f060161;

    public static final int m3_ref_palette_tertiary100 =
            0x7f060162;

    public static final int m3_ref_palette_tertiary20 =
            0x7f060163;

    public static final int m3_ref_palette_tertiary30 =
            0x7f060164;

    public static final int m3_ref_palette_tertiary40 =
            0x7f060165;

    public static final int m3_ref_palette_tertiary50 =
            0x7f060166;

    public static final int m3_ref_palette_tertiary60 =
            0x7f060167;

    public static final int m3_ref_palette_tertiary70 =
            0x7f060168;

    public static final int m3_ref_palette_tertiary80 =
            0x7f060169;

    public static final int m3_ref_palette_tertiary90 =
            0x7f06016a;

    public static final int m3_ref_palette_tertiary95 =
            0x7f06016b;

    public static final int m3_ref_palette_tertiary99 =
            0x7f06016c;

    /**
     * The white palette entry at 0x7f06016d follows every tonal run because "white" sorts after
     * "tertiary". It is the other end of the block that black opened at 0x7f0600dd.
     */
    public static final int m3_ref_palette_white =
            0x7f06016d;

    /**
     * Eight entries take 0x7f06016e to 0x7f060175: two selection-control names, four slider names
     * and two switch names, in text order.
     */
    public static final int m3_selection_control_button_tint =
            0x7f06016e;

    public static final int m3_selection_control_ripple_color_selector =
            0x7f06016f;

    public static final int m3_slider_active_track_color =
            0x7f060170;

    public static final int m3_slider_halo_color =
            0x7f060171;

    public static final int m3_slider_inactive_track_color =
            0x7f060172;

    public static final int m3_slider_thumb_color =
            0x7f060173;

    public static final int m3_switch_thumb_tint =
            0x7f060174;

    public static final int m3_switch_track_tint =
            0x7f060175;

    /**
     * Twenty-six dark system entries run from 0x7f060176 to 0x7f06018f. Within the block, "dark"
     * precedes "dynamic_dark", then "dynamic_light", then "light", which fixes where each of the
     * four system blocks starts.
     */
    public static final int m3_sys_color_dark_background =
            0x7f060176;

    public static final int m3_sys_color_dark_error =
            0x7f060177;

    public static final int m3_sys_color_dark_error_container =
            0x7f060178;

    public static final int m3_sys_color_dark_inverse_on_surface =
            0x7f060179;

    public static final int m3_sys_color_dark_inverse_primary =
            0x7f06017a;

    public static final int m3_sys_color_dark_inverse_surface =
            0x7f06017b;

    public static final int m3_sys_color_dark_on_background =
            0x7f06017c;

    public static final int m3_sys_color_dark_on_error =
            0x7f06017d;

    public static final int m3_sys_color_dark_on_error_container =
            0x7f06017e;

    public static final int m3_sys_color_dark_on_primary =
            0x7f06017f;

    public static final int m3_sys_color_dark_on_primary_container =
            0x7f060180;

    public static final int m3_sys_color_dark_on_secondary =
            0x7f060181;

    public static final int m3_sys_color_dark_on_secondary_container =
            0x7f060182;

    public static final int m3_sys_color_dark_on_surface =
            0x7f060183;

    public static final int m3_sys_color_dark_on_surface_variant =
            0x7f060184;

    public static final int m3_sys_color_dark_on_tertiary =
            0x7f060185;

    public static final int m3_sys_color_dark_on_tertiary_container =
            0x7f060186;

    public static final int m3_sys_color_dark_outline =
            0x7f060187;

    public static final int m3_sys_color_dark_primary =
            0x7f060188;

    public static final int m3_sys_color_dark_primary_container =
            0x7f060189;

    public static final int m3_sys_color_dark_secondary =
            0x7f06018a;

    public static final int m3_sys_color_dark_secondary_container =
            0x7f06018b;

    public static final int m3_sys_color_dark_surface =
            0x7f06018c;

    public static final int m3_sys_color_dark_surface_variant =
            0x7f06018d;

    public static final int m3_sys_color_dark_tertiary =
            0x7f06018e;

    public static final int m3_sys_color_dark_tertiary_container =
            0x7f06018f;

    /**
     * The dynamic dark run has twenty-two entries, 0x7f060190 to 0x7f0601a5. It holds no
     * error-suffixed names, so it is four shorter than the plain dark run. Its position numbers
     * therefore do not line up with the plain run past the background entry.
     */
    public static final int m3_sys_color_dynamic_dark_background =
            0x7f060190;

    public static final int m3_sys_color_dynamic_dark_inverse_on_surface =
            0x7f060191;

    public static final int m3_sys_color_dynamic_dark_inverse_primary =
            0x7f060192;

    public static final int m3_sys_color_dynamic_dark_inverse_surface =
            0x7f060193;

    public static final int m3_sys_color_dynamic_dark_on_background =
            0x7f060194;

    public static final int m3_sys_color_dynamic_dark_on_primary =
            0x7f060195;

    public static final int m3_sys_color_dynamic_dark_on_primary_container =
            0x7f060196;

    public static final int m3_sys_color_dynamic_dark_on_secondary =
            0x7f060197;

    public static final int m3_sys_color_dynamic_dark_on_secondary_container =
            0x7f060198;

    public static final int m3_sys_color_dynamic_dark_on_surface =
            0x7f060199;

    public static final int m3_sys_color_dynamic_dark_on_surface_variant =
            0x7f06019a;

    public static final int m3_sys_color_dynamic_dark_on_tertiary =
            0x7f06019b;

    public static final int m3_sys_color_dynamic_dark_on_tertiary_container =
            0x7f06019c;

    public static final int m3_sys_color_dynamic_dark_outline =
            0x7f06019d;

    public static final int m3_sys_color_dynamic_dark_primary =
            0x7f06019e;

    public static final int m3_sys_color_dynamic_dark_primary_container =
            0x7f06019f;

    public static final int m3_sys_color_dynamic_dark_secondary =
            0x7f0601a0;

    public static final int m3_sys_color_dynamic_dark_secondary_container =
            0x7f0601a1;

    public static final int m3_sys_color_dynamic_dark_surface =
            0x7f0601a2;

    public static final int m3_sys_color_dynamic_dark_surface_variant =
            0x7f0601a3;

    public static final int m3_sys_color_dynamic_dark_tertiary =
            0x7f0601a4;

    public static final int m3_sys_color_dynamic_dark_tertiary_container =
            0x7f0601a5;

    /**
     * The dynamic light run mirrors the dynamic dark run with twenty-two entries from 0x7f0601a6
     * to 0x7f0601bb. Its background entry sits 22 above the dark one: 0x190 + 0x16 = 0x1a6.
     */
    public static final int m3_sys_color_dynamic_light_background =
            0x7f0601a6;

    public static final int m3_sys_color_dynamic_light_inverse_on_surface =
            0x7f0601a7;

    public static final int m3_sys_color_dynamic_light_inverse_primary =
            0x7f0601a8;

    public static final int m3_sys_color_dynamic_light_inverse_surface =
            0x7f0601a9;

    public static final int m3_sys_color_dynamic_light_on_background =
            0x7f0601aa;

    public static final int m3_sys_color_dynamic_light_on_primary =
            0x7f0601ab;

    public static final int m3_sys_color_dynamic_light_on_primary_container =
            0x7f0601ac;

    public static final int m3_sys_color_dynamic_light_on_secondary =
            0x7f0601ad;

    public static final int m3_sys_color_dynamic_light_on_secondary_container =
            0x7f0601ae;

    public static final int m3_sys_color_dynamic_light_on_surface =
            0x7f0601af;

    public static final int m3_sys_color_dynamic_light_on_surface_variant =
            0x7f0601b0;

    public static final int m3_sys_color_dynamic_light_on_tertiary =
            0x7f0601b1;

    public static final int m3_sys_color_dynamic_light_on_tertiary_container =
            0x7f0601b2;

    public static final int m3_sys_color_dynamic_light_outline =
            0x7f0601b3;

    public static final int m3_sys_color_dynamic_light_primary =
            0x7f0601b4;

    public static final int m3_sys_color_dynamic_light_primary_container =
            0x7f0601b5;

    public static final int m3_sys_color_dynamic_light_secondary =
            0x7f0601b6;

    public static final int m3_sys_color_dynamic_light_secondary_container =
            0x7f0601b7;

    public static final int m3_sys_color_dynamic_light_surface =
            0x7f0601b8;

    public static final int m3_sys_color_dynamic_light_surface_variant =
            0x7f0601b9;

    public static final int m3_sys_color_dynamic_light_tertiary =
            0x7f0601ba;

    public static final int m3_sys_color_dynamic_light_tertiary_container =
            0x7f0601bb;

    /**
     * The plain light run has twenty-six entries from 0x7f0601bc to 0x7f0601d5 and includes the
     * four error-suffixed names that the dynamic runs lack.
     */
    public static final int m3_sys_color_light_background =
            0x7f0601bc;

    public static final int m3_sys_color_light_error =
            0x7f0601bd;

    public static final int m3_sys_color_light_error_container =
            0x7f0601be;

    public static final int m3_sys_color_light_inverse_on_surface =
            0x7f0601bf;

    public static final int m3_sys_color_light_inverse_primary =
            0x7f0601c0;

    public static final int m3_sys_color_light_inverse_surface =
            0x7f0601c1;

    public static final int m3_sys_color_light_on_background =
            0x7f0601c2;

    public static final int m3_sys_color_light_on_error =
            0x7f0601c3;

    public static final int m3_sys_color_light_on_error_container =
            0x7f0601c4;

    public static final int m3_sys_color_light_on_primary =
            0x7f0601c5;

    public static final int m3_sys_color_light_on_primary_container =
            0x7f0601c6;

    public static final int m3_sys_color_light_on_secondary =
            0x7f0601c7;

    public static final int m3_sys_color_light_on_secondary_container =
            0x7f0601c8;

    public static final int m3_sys_color_light_on_surface =
            0x7f0601c9;

    public static final int m3_sys_color_light_on_surface_variant =
            0x7f0601ca;

    public static final int m3_sys_color_light_on_tertiary =
            0x7f0601cb;

    public static final int m3_sys_color_light_on_tertiary_container =
            0x7f0601cc;

    public static final int m3_sys_color_light_outline =
            0x7f0601cd;

    public static final int m3_sys_color_light_primary =
            0x7f0601ce;

    public static final int m3_sys_color_light_primary_container =
            0x7f0601cf;

    public static final int m3_sys_color_light_secondary =
            0x7f0601d0;

    public static final int m3_sys_color_light_secondary_container =
            0x7f0601d1;

    public static final int m3_sys_color_light_surface =
            0x7f0601d2;

    public static final int m3_sys_color_light_surface_variant =
            0x7f0601d3;

    public static final int m3_sys_color_light_tertiary =
            0x7f0601d4;

    public static final int m3_sys_color_light_tertiary_container =
            0x7f0601d5;

    /**
     * Tabs, text button, text field, time picker and tonal button entries take 0x7f0601d6 to
     * 0x7f0601ea, closing the m3_ block. "tabs" sorts before "text" because 'a' precedes 'e'.
     */
    public static final int m3_tabs_icon_color =
            0x7f0601d6;

    public static final int m3_tabs_ripple_color =
            0x7f0601d7;

    public static final int m3_text_button_background_color_selector =
            0x7f0601d8;

    public static final int m3_text_button_foreground_color_selector =
            0x7f0601d9;

    public static final int m3_text_button_ripple_color_selector =
            0x7f0601da;

    public static final int m3_textfield_filled_background_color =
            0x7f0601db;

    public static final int m3_textfield_indicator_text_color =
            0x7f0601dc;

    public static final int m3_textfield_input_text_color =
            0x7f0601dd;

    public static final int m3_textfield_label_color =
            0x7f0601de;

    public static final int m3_textfield_stroke_color =
            0x7f0601df;

    /**
     * Ten time picker entries run from 0x7f0601e0 to 0x7f0601e9. The button, clock, display and
     * secondary-text groups appear in that letter order.
     */
    public static final int m3_timepicker_button_background_color =
            0x7f0601e0;

    public static final int m3_timepicker_button_ripple_color =
            0x7f0601e1;

    public static final int m3_timepicker_button_text_color =
            0x7f0601e2;

    public static final int m3_timepicker_clock_text_color =
            0x7f0601e3;

    public static final int m3_timepicker_display_background_color =
            0x7f0601e4;

    public static final int m3_timepicker_display_ripple_color =
            0x7f0601e5;

    public static final int m3_timepicker_display_stroke_color =
            0x7f0601e6;

    public static final int m3_timepicker_display_text_color =
            0x7f0601e7;

    public static final int m3_timepicker_secondary_text_button_ripple_color =
            0x7f0601e8;

    public static final int m3_timepicker_secondary_text_button_text_color =
            0x7f0601e9;

    public static final int m3_tonal_button_ripple_color_selector =
            0x7f0601ea;

    /**
     * The material_ names begin at 0x7f0601eb, right after the last m3_ value. "m3" sorts before
     * "material" because the digit '3' (51) precedes 'a' (97).
     */
    public static final int material_blue_grey_800 =
            0x7f0601eb;

    public static final int material_blue_grey_900 =
            0x7f0601ec;

    public static final int material_blue_grey_950 =
            0x7f0601ed;

    /**
     * cursor, the two deep_teal entries and divider take 0x7f0601ee to 0x7f0601f1. "deep_teal"
     * sorts between "cursor" and "divider".
     */
    public static final int material_cursor_color =
            0x7f0601ee;

    public static final int material_deep_teal_200 =
            0x7f0601ef;

    public static final int material_deep_teal_500 =
            0x7f0601f0;

    public static final int material_divider_color =
            0x7f0601f1;

    /**
     * Five thirteen-entry material_dynamic runs take the sixty-five values from 0x7f0601f2 to
     * 0x7f060232. They use the same 0, 10, 100, 20 text order of suffixes as the m3 palettes, but
     * none of their values equals any m3 palette value.
     */
    public static final int material_dynamic_neutral0 =
            0x7f0601f2;

    public static final int material_dynamic_neutral10 =
            0x7f0601f3;

    public static final int material_dynamic_neutral100 =
            0x7f0601f4;

    public static final int material_dynamic_neutral20 =
            0x7f0601f5;

    public static final int material_dynamic_neutral30 =
            0x7f0601f6;

    public static final int material_dynamic_neutral40 =
            0x7f0601f7;

    public static final int material_dynamic_neutral50 =
            0x7f0601f8;

    public static final int material_dynamic_neutral60 =
            0x7f0601f9;

    public static final int material_dynamic_neutral70 =
            0x7f0601fa;

    public static final int material_dynamic_neutral80 =
            0x7f0601fb;

    public static final int material_dynamic_neutral90 =
            0x7f0601fc;

    public static final int material_dynamic_neutral95 =
            0x7f0601fd;

    public static final int material_dynamic_neutral99 =
            0x7f0601fe;

    /**
     * The material neutral_variant run takes 0x7f0601ff to 0x7f06020b and crosses the lower-half
     * boundary from 0x01ff to 0x0200 at neutral_variant10.
     */
    public static final int material_dynamic_neutral_variant0 =
            0x7f0601ff;

    public static final int material_dynamic_neutral_variant10 =
            0x7f060200;

    public static final int material_dynamic_neutral_variant100 =
            0x7f060201;

    public static final int material_dynamic_neutral_variant20 =
            0x7f060202;

    public static final int material_dynamic_neutral_variant30 =
            0x7f060203;

    public static final int material_dynamic_neutral_variant40 =
            0x7f060204;

    public static final int material_dynamic_neutral_variant50 =
            0x7f060205;

    public static final int material_dynamic_neutral_variant60 =
            0x7f060206;

    public static final int material_dynamic_neutral_variant70 =
            0x7f060207;

    public static final int material_dynamic_neutral_variant80 =
            0x7f060208;

    public static final int material_dynamic_neutral_variant90 =
            0x7f060209;

    public static final int material_dynamic_neutral_variant95 =
            0x7f06020a;

    public static final int material_dynamic_neutral_variant99 =
            0x7f06020b;

    /**
     * The material primary run takes 0x7f06020c to 0x7f060218, with primary100 at 0x7f06020e as
     * the third entry.
     */
    public static final int material_dynamic_primary0 =
            0x7f06020c;

    public static final int material_dynamic_primary10 =
            0x7f06020d;

    public static final int material_dynamic_primary100 =
            0x7f06020e;

    public static final int material_dynamic_primary20 =
            0x7f06020f;

    public static final int material_dynamic_primary30 =
            0x7f060210;

    public static final int material_dynamic_primary40 =
            0x7f060211;

    public static final int material_dynamic_primary50 =
            0x7f060212;

    public static final int material_dynamic_primary60 =
            0x7f060213;

    public static final int material_dynamic_primary70 =
            0x7f060214;

    public static final int material_dynamic_primary80 =
            0x7f060215;

    public static final int material_dynamic_primary90 =
            0x7f060216;

    public static final int material_dynamic_primary95 =
            0x7f060217;

    public static final int material_dynamic_primary99 =
            0x7f060218;

    /**
     * The material secondary run takes 0x7f060219 to 0x7f060225.
     */
    public static final int material_dynamic_secondary0 =
            0x7f060219;

    public static final int material_dynamic_secondary10 =
            0x7f06021a;

    public static final int material_dynamic_secondary100 =
            0x7f06021b;

    public static final int material_dynamic_secondary20 =
            0x7f06021c;

    public static final int material_dynamic_secondary30 =
            0x7f06021d;

    public static final int material_dynamic_secondary40 =
            0x7f06021e;

    public static final int material_dynamic_secondary50 =
            0x7f06021f;

    public static final int material_dynamic_secondary60 =
            0x7f060220;

    public static final int material_dynamic_secondary70 =
            0x7f060221;

    public static final int material_dynamic_secondary80 =
            0x7f060222;

    public static final int material_dynamic_secondary90 =
            0x7f060223;

    public static final int material_dynamic_secondary95 =
            0x7f060224;

    public static final int material_dynamic_secondary99 =
            0x7f060225;

    /**
     * The material tertiary run takes 0x7f060226 to 0x7f060232, ending the sixty-five-value
     * dynamic span.
     */
    public static final int material_dynamic_tertiary0 =
            0x7f060226;

    public static final int material_dynamic_tertiary10 =
            0x7f060227;

    public static final int material_dynamic_tertiary100 =
            0x7f060228;

    public static final int material_dynamic_tertiary20 =
            0x7f060229;

    public static final int material_dynamic_tertiary30 =
            0x7f06022a;

    public static final int material_dynamic_tertiary40 =
            0x7f06022b;

    public static final int material_dynamic_tertiary50 =
            0x7f06022c;

    public static final int material_dynamic_tertiary60 =
            0x7f06022d;

    public static final int material_dynamic_tertiary70 =
            0x7f06022e;

    public static final int material_dynamic_tertiary80 =
            0x7f06022f;

    public static final int material_dynamic_tertiary90 =
            0x7f060230;

    public static final int material_dynamic_tertiary95 =
            0x7f060231;

    public static final int material_dynamic_tertiary99 =
            0x7f060232;

    /**
     * Seven grey entries take 0x7f060233 to 0x7f060239. Text order puts grey_50 (0x7f060235) after
     * grey_300 and before grey_600, so the values do not follow the numbers in the names.
     */
    public static final int material_grey_100 =
            0x7f060233;

    public static final int material_grey_300 =
            0x7f060234;

    public static final int material_grey_50 =
            0x7f060235;

    public static final int material_grey_600 =
            0x7f060236;

    public static final int material_grey_800 =
            0x7f060237;

    public static final int material_grey_850 =
            0x7f060238;

    public static final int material_grey_900 =
            0x7f060239;

    /**
     * Four harmonized error entries take 0x7f06023a to 0x7f06023d. Each base name precedes its
     * "_container" form, and the plain error names precede the "on_error" ones.
     */
    public static final int material_harmonized_color_error =
            0x7f06023a;

    public static final int material_harmonized_color_error_container =
            0x7f06023b;

    public static final int material_harmonized_color_on_error =
            0x7f06023c;

    public static final int material_harmonized_color_on_error_container =
            0x7f06023d;

    /**
     * Ten on_ emphasis entries run from 0x7f06023e to 0x7f060247. The groups go background,
     * primary, surface, with disabled first in each, then high_type, then medium. The surface
     * group also has a stroke entry at the end.
     */
    public static final int material_on_background_disabled =
            0x7f06023e;

    public static final int material_on_background_emphasis_high_type =
            0x7f06023f;

    public static final int material_on_background_emphasis_medium =
            0x7f060240;

    public static final int material_on_primary_disabled =
            0x7f060241;

    public static final int material_on_primary_emphasis_high_type =
            0x7f060242;

    public static final int material_on_primary_emphasis_medium =
            0x7f060243;

    public static final int material_on_surface_disabled =
            0x7f060244;

    public static final int material_on_surface_emphasis_high_type =
            0x7f060245;

    public static final int material_on_surface_emphasis_medium =
            0x7f060246;

    public static final int material_on_surface_stroke =
            0x7f060247;

    /**
     * Six slider entries take 0x7f060248 to 0x7f06024d. The active tick marks precede the active
     * track, and the halo sits between the active and inactive names.
     */
    public static final int material_slider_active_tick_marks_color =
            0x7f060248;

    public static final int material_slider_active_track_color =
            0x7f060249;

    public static final int material_slider_halo_color =
            0x7f06024a;

    public static final int material_slider_inactive_tick_marks_color =
            0x7f06024b;

    public static final int material_slider_inactive_track_color =
            0x7f06024c;

    public static final int material_slider_thumb_color =
            0x7f06024d;

    /**
     * Five material time picker entries take 0x7f06024e to 0x7f060252, separate from the m3_ time
     * picker values at 0x7f0601e0 through 0x7f0601e9.
     */
    public static final int material_timepicker_button_background =
            0x7f06024e;

    public static final int material_timepicker_button_stroke =
            0x7f06024f;

    public static final int material_timepicker_clock_text_color =
            0x7f060250;

    public static final int material_timepicker_clockface =
            0x7f060251;

    public static final int material_timepicker_modebutton_tint =
            0x7f060252;

    /**
     * The mdtp pair takes 0x7f060253 and 0x7f060254. med_orange follows at 0x7f060255 because 'd'
     * sorts before 'e' at the second character.
     */
    public static final int mdtp_accent_color =
            0x7f060253;

    public static final int mdtp_accent_color_dark =
            0x7f060254;

    public static final int med_orange =
            0x7f060255;

    /**
     * The mtrl_ names run without a gap from 0x7f060256 to 0x7f060288, fifty-one consecutive
     * values. Button, calendar, card, chip and choice-chip entries come first.
     */
    public static final int mtrl_btn_bg_color_selector =
            0x7f060256;

    public static final int mtrl_btn_ripple_color =
            0x7f060257;

    public static final int mtrl_btn_stroke_color_selector =
            0x7f060258;

    public static final int mtrl_btn_text_btn_bg_color_selector =
            0x7f060259;

    public static final int mtrl_btn_text_btn_ripple_color =
            0x7f06025a;

    public static final int mtrl_btn_text_color_disabled =
            0x7f06025b;

    public static final int mtrl_btn_text_color_selector =
            0x7f06025c;

    public static final int mtrl_btn_transparent_bg_color =
            0x7f06025d;

    public static final int mtrl_calendar_item_stroke_color =
            0x7f06025e;

    public static final int mtrl_calendar_selected_range =
            0x7f06025f;

    public static final int mtrl_card_view_foreground =
            0x7f060260;

    public static final int mtrl_card_view_ripple =
            0x7f060261;

    public static final int mtrl_chip_background_color =
            0x7f060262;

    public static final int mtrl_chip_close_icon_tint =
            0x7f060263;

    public static final int mtrl_chip_surface_color =
            0x7f060264;

    public static final int mtrl_chip_text_color =
            0x7f060265;

    public static final int mtrl_choice_chip_background_color =
            0x7f060266;

    public static final int mtrl_choice_chip_ripple_color =
            0x7f060267;

    public static final int mtrl_choice_chip_text_color =
            0x7f060268;

    /**
     * mtrl_error (0x7f060269) sits between the choice-chip names and the floating-button names, by
     * letter order.
     */
    public static final int mtrl_error =
            0x7f060269;

    public static final int mtrl_fab_bg_color_selector =
            0x7f06026a;

    public static final int mtrl_fab_icon_text_color_selector =
            0x7f06026b;

    public static final int mtrl_fab_ripple_color =
            0x7f06026c;

    public static final int mtrl_filled_background_color =
            0x7f06026d;

    public static final int mtrl_filled_icon_tint =
            0x7f06026e;

    public static final int mtrl_filled_stroke_color =
            0x7f06026f;

    public static final int mtrl_indicator_text_color =
            0x7f060270;

    /**
     * Seven navigation entries take 0x7f060271 to 0x7f060277. The four bar names come before the
     * three item names, and "colored" forms precede plain ones.
     */
    public static final int mtrl_navigation_bar_colored_item_tint =
            0x7f060271;

    public static final int mtrl_navigation_bar_colored_ripple_color =
            0x7f060272;

    public static final int mtrl_navigation_bar_item_tint =
            0x7f060273;

    public static final int mtrl_navigation_bar_ripple_color =
            0x7f060274;

    public static final int mtrl_navigation_item_background_color =
            0x7f060275;

    public static final int mtrl_navigation_item_icon_tint =
            0x7f060276;

    public static final int mtrl_navigation_item_text_color =
            0x7f060277;

    public static final int mtrl_on_primary_text_btn_text_color_selector =
            0x7f060278;

    public static final int mtrl_on_surface_ripple_color =
            0x7f060279;

    public static final int mtrl_outlined_icon_tint =
            0x7f06027a;

    public static final int mtrl_outlined_stroke_color =
            0x7f06027b;

    public static final int mtrl_popupmenu_overlay_color =
            0x7f06027c;

    public static final int mtrl_scrim_color =
            0x7f06027d;

    public static final int mtrl_tabs_colored_ripple_color =
            0x7f06027e;

    public static final int mtrl_tabs_icon_color_selector =
            0x7f06027f;

    public static final int mtrl_tabs_icon_color_selector_colored =
            0x7f060280;

    public static final int mtrl_tabs_legacy_text_color_selector =
            0x7f060281;

    public static final int mtrl_tabs_ripple_color =
            0x7f060282;

    public static final int mtrl_text_btn_text_color_selector =
            0x7f060283;

    /**
     * Five text-input entries close the mtrl_ run at 0x7f060284 to 0x7f060288. "default" sorts
     * before "disabled", "filled", "focused" and "hovered".
     */
    public static final int mtrl_textinput_default_box_stroke_color =
            0x7f060284;

    public static final int mtrl_textinput_disabled_color =
            0x7f060285;

    public static final int mtrl_textinput_filled_box_default_background_color =
            0x7f060286;

    public static final int mtrl_textinput_focused_box_stroke_color =
            0x7f060287;

    public static final int mtrl_textinput_hovered_box_stroke_color =
            0x7f060288;

    /**
     * The notification pair starts at 0x7f06028a, skipping 0x7f060289 after the last mtrl_ value.
     */
    public static final int notification_action_color_filter =
            0x7f06028a;

    public static final int notification_icon_bg_color =
            0x7f06028b;

    /**
     * orange is at 0x7f06028c, and pink jumps to 0x7f06028e, so 0x7f06028d is unheld between them.
     */
    public static final int orange =
            0x7f06028c;

    public static final int pink =
            0x7f06028e;

    /**
     * Seventeen autocomplete-related entries take 0x7f06028f to 0x7f06029f with no gap. The eleven
     * autocomplete names come first, then four text alpha names, then two UI default names.
     */
    public static final int places_autocomplete_error_button =
            0x7f06028f;

    public static final int places_autocomplete_error_message =
            0x7f060290;

    public static final int places_autocomplete_fullscreen_background =
            0x7f060291;

    public static final int places_autocomplete_list_background =
            0x7f060292;

    public static final int places_autocomplete_prediction_primary_text =
            0x7f060293;

    public static final int places_autocomplete_prediction_primary_text_highlight =
            0x7f060294;

    public static final int places_autocomplete_prediction_secondary_text =
            0x7f060295;

    public static final int places_autocomplete_progress_tint =
            0x7f060296;

    public static final int places_autocomplete_search_hint =
            0x7f060297;

    public static final int places_autocomplete_search_text =
            0x7f060298;

    public static final int places_autocomplete_separator =
            0x7f060299;

    /**
     * In the four alpha names the black pair comes before the white pair, and within each pair the
     * number in the name sorts as text, which here matches numeric order.
     */
    public static final int places_text_black_alpha_26 =
            0x7f06029a;

    public static final int places_text_black_alpha_87 =
            0x7f06029b;

    public static final int places_text_white_alpha_26 =
            0x7f06029c;

    public static final int places_text_white_alpha_87 =
            0x7f06029d;

    public static final int places_ui_default_primary =
            0x7f06029e;

    public static final int places_ui_default_primary_dark =
            0x7f06029f;

    /**
     * Eight primary entries start at 0x7f0602a1, skipping 0x7f0602a0, and end at 0x7f0602a8.
     * "primary_dark" precedes "primary_material" and "primary_text".
     */
    public static final int primary_dark_material_dark =
            0x7f0602a1;

    public static final int primary_dark_material_light =
            0x7f0602a2;

    public static final int primary_material_dark =
            0x7f0602a3;

    public static final int primary_material_light =
            0x7f0602a4;

    public static final int primary_text_default_material_dark =
            0x7f0602a5;

    public static final int primary_text_default_material_light =
            0x7f0602a6;

    public static final int primary_text_disabled_material_dark =
            0x7f0602a7;

    public static final int primary_text_disabled_material_light =
            0x7f0602a8;

    /**
     * purple holds 0x7f0602a9. The next field starts at 0x7f0602ad, so three values, 0x7f0602aa
     * through 0x7f0602ac, go unheld here.
     */
    public static final int purple =
            0x7f0602a9;

    /**
     * Each quantum_ shade run sorts its suffixes as text: 100, 200, 300, 400, 50, 500 and so on.
     * So amber50 (0x7f0602b1) lands between amber400 and amber500. The A-prefixed shades follow
     * the digit shades because 'A' (65) sorts after '9' (57). This amber run holds fourteen
     * values, 0x7f0602ad to 0x7f0602ba.
     */
    public static final int quantum_amber100 =
            0x7f0602ad;

    public static final int quantum_amber200 =
            0x7f0602ae;

    public static final int quantum_amber300 =
            0x7f0602af;

    public static final int quantum_amber400 =
            0x7f0602b0;

    public static final int quantum_amber50 =
            0x7f0602b1;

    public static final int quantum_amber500 =
            0x7f0602b2;

    public static final int quantum_amber600 =
            0x7f0602b3;

    public static final int quantum_amber700 =
            0x7f0602b4;

    public static final int quantum_amber800 =
            0x7f0602b5;

    public static final int quantum_amber900 =
            0x7f0602b6;

    public static final int quantum_amberA100 =
            0x7f0602b7;

    public static final int quantum_amberA200 =
            0x7f0602b8;

    public static final int quantum_amberA400 =
            0x7f0602b9;

    public static final int quantum_amberA700 =
            0x7f0602ba;

    /**
     * Five black entries take 0x7f0602bb to 0x7f0602bf. "_100" sorts before "_divider",
     * "_hint_text", "_secondary_text" and "_text".
     */
    public static final int quantum_black_100 =
            0x7f0602bb;

    public static final int quantum_black_divider =
            0x7f0602bc;

    public static final int quantum_black_hint_text =
            0x7f0602bd;

    public static final int quantum_black_secondary_text =
            0x7f0602be;

    public static final int quantum_black_text =
            0x7f0602bf;

    /**
     * The bluegrey run holds eleven values, 0x7f0602c0 to 0x7f0602ca. It has no A-prefixed shades
     * but ends with 950, after 900.
     */
    public static final int quantum_bluegrey100 =
            0x7f0602c0;

    public static final int quantum_bluegrey200 =
            0x7f0602c1;

    public static final int quantum_bluegrey300 =
            0x7f0602c2;

    public static final int quantum_bluegrey400 =
            0x7f0602c3;

    public static final int quantum_bluegrey50 =
            0x7f0602c4;

    public static final int quantum_bluegrey500 =
            0x7f0602c5;

    public static final int quantum_bluegrey600 =
            0x7f0602c6;

    public static final int quantum_bluegrey700 =
            0x7f0602c7;

    public static final int quantum_bluegrey800 =
            0x7f0602c8;

    public static final int quantum_bluegrey900 =
            0x7f0602c9;

    public static final int quantum_bluegrey950 =
            0x7f0602ca;

    /**
     * The bare brown name (0x7f0602cb) precedes its shades because it is a prefix of each. The run
     * then has eleven shades, through 0x7f0602d5.
     */
    public static final int quantum_brown =
            0x7f0602cb;

    public static final int quantum_brown100 =
            0x7f0602cc;

    public static final int quantum_brown200 =
            0x7f0602cd;

    public static final int quantum_brown300 =
            0x7f0602ce;

    public static final int quantum_brown400 =
            0x7f0602cf;

    public static final int quantum_brown50 =
            0x7f0602d0;

    public static final int quantum_brown500 =
            0x7f0602d1;

    public static final int quantum_brown600 =
            0x7f0602d2;

    public static final int quantum_brown700 =
            0x7f0602d3;

    public static final int quantum_brown800 =
            0x7f0602d4;

    public static final int quantum_brown900 =
            0x7f0602d5;

    /**
     * The cyan run holds fifteen values, 0x7f0602d6 to 0x7f0602e4: the bare name, ten numbered
     * shades, then four A shades. Most later color runs that have a bare name follow this same
     * fifteen-value pattern.
     */
    public static final int quantum_cyan =
            0x7f0602d6;

    public static final int quantum_cyan100 =
            0x7f0602d7;

    public static final int quantum_cyan200 =
            0x7f0602d8;

    public static final int quantum_cyan300 =
            0x7f0602d9;

    public static final int quantum_cyan400 =
            0x7f0602da;

    public static final int quantum_cyan50 =
            0x7f0602db;

    public static final int quantum_cyan500 =
            0x7f0602dc;

    public static final int quantum_cyan600 =
            0x7f0602dd;

    public static final int quantum_cyan700 =
            0x7f0602de;

    public static final int quantum_cyan800 =
            0x7f0602df;

    public static final int quantum_cyan900 =
            0x7f0602e0;

    public static final int quantum_cyanA100 =
            0x7f0602e1;

    public static final int quantum_cyanA200 =
            0x7f0602e2;

    public static final int quantum_cyanA400 =
            0x7f0602e3;

    public static final int quantum_cyanA700 =
            0x7f0602e4;

    /**
     * The deeporange run takes 0x7f0602e5 to 0x7f0602f3 and precedes the deeppurple run because
     * 'o' sorts before 'p' after "deep".
     */
    public static final int quantum_deeporange =
            0x7f0602e5;

    public static final int quantum_deeporange100 =
            0x7f0602e6;

    public static final int quantum_deeporange200 =
            0x7f0602e7;

    public static final int quantum_deeporange300 =
            0x7f0602e8;

    public static final int quantum_deeporange400 =
            0x7f0602e9;

    public static final int quantum_deeporange50 =
            0x7f0602ea;

    public static final int quantum_deeporange500 =
            0x7f0602eb;

    public static final int quantum_deeporange600 =
            0x7f0602ec;

    public static final int quantum_deeporange700 =
            0x7f0602ed;

    public static final int quantum_deeporange800 =
            0x7f0602ee;

    public static final int quantum_deeporange900 =
            0x7f0602ef;

    public static final int quantum_deeporangeA100 =
            0x7f0602f0;

    public static final int quantum_deeporangeA200 =
            0x7f0602f1;

    public static final int quantum_deeporangeA400 =
            0x7f0602f2;

    public static final int quantum_deeporangeA700 =
            0x7f0602f3;

    /**
     * The deeppurple run takes fifteen values, 0x7f0602f4 to 0x7f060302, where the lower half
     * again crosses from 0x02ff to 0x0300.
     */
    public static final int quantum_deeppurple =
            0x7f0602f4;

    public static final int quantum_deeppurple100 =
            0x7f0602f5;

    public static final int quantum_deeppurple200 =
            0x7f0602f6;

    public static final int quantum_deeppurple300 =
            0x7f0602f7;

    public static final int quantum_deeppurple400 =
            0x7f0602f8;

    public static final int quantum_deeppurple50 =
            0x7f0602f9;

    public static final int quantum_deeppurple500 =
            0x7f0602fa;

    public static final int quantum_deeppurple600 =
            0x7f0602fb;

    public static final int quantum_deeppurple700 =
            0x7f0602fc;

    public static final int quantum_deeppurple800 =
            0x7f0602fd;

    public static final int quantum_deeppurple900 =
            0x7f0602fe;

    public static final int quantum_deeppurpleA100 =
            0x7f0602ff;

    public static final int quantum_deeppurpleA200 =
            0x7f060300;

    public static final int quantum_deeppurpleA400 =
            0x7f060301;

    public static final int quantum_deeppurpleA700 =
            0x7f060302;

    /**
     * The two error entries, at 0x7f060303 and 0x7f060304, sit between the deep shades and the
     * next blue run, by letter order.
     */
    public static final int quantum_error_dark =
            0x7f060303;

    public static final int quantum_error_light =
            0x7f060304;

    /**
     * This blue run takes fifteen values, 0x7f060305 to 0x7f060313. Its names share a four-letter
     * prefix with the green, red and yellow runs that follow, and those three runs are also
     * fifteen values each.
     */
    public static final int quantum_googblue =
            0x7f060305;

    public static final int quantum_googblue100 =
            0x7f060306;

    public static final int quantum_googblue200 =
            0x7f060307;

    public static final int quantum_googblue300 =
            0x7f060308;

    public static final int quantum_googblue400 =
            0x7f060309;

    public static final int quantum_googblue50 =
            0x7f06030a;

    public static final int quantum_googblue500 =
            0x7f06030b;

    public static final int quantum_googblue600 =
            0x7f06030c;

    public static final int quantum_googblue700 =
            0x7f06030d;

    public static final int quantum_googblue800 =
            0x7f06030e;

    public static final int quantum_googblue900 =
            0x7f06030f;

    public static final int quantum_googblueA100 =
            0x7f060310;

    public static final int quantum_googblueA200 =
            0x7f060311;

    public static final int quantum_googblueA400 =
            0x7f060312;

    public static final int quantum_googblueA700 =
            0x7f060313;

    /**
     * This green run takes 0x7f060314 to 0x7f060322, directly after the blue run.
     */
    public static final int quantum_googgreen =
            0x7f060314;

    public static final int quantum_googgreen100 =
            0x7f060315;

    public static final int quantum_googgreen200 =
            0x7f060316;

    public static final int quantum_googgreen300 =
            0x7f060317;

    public static final int quantum_googgreen400 =
            0x7f060318;

    public static final int quantum_googgreen50 =
            0x7f060319;

    public static final int quantum_googgreen500 =
            0x7f06031a;

    public static final int quantum_googgreen600 =
            0x7f06031b;

    public static final int quantum_googgreen700 =
            0x7f06031c;

    public static final int quantum_googgreen800 =
            0x7f06031d;

    public static final int quantum_googgreen900 =
            0x7f06031e;

    public static final int quantum_googgreenA100 =
            0x7f06031f;

    public static final int quantum_googgreenA200 =
            0x7f060320;

    public static final int quantum_googgreenA400 =
            0x7f060321;

    public static final int quantum_googgreenA700 =
            0x7f060322;

    /**
     * This red run takes 0x7f060323 to 0x7f060331.
     */
    public static final int quantum_googred =
            0x7f060323;

    public static final int quantum_googred100 =
            0x7f060324;

    public static final int quantum_googred200 =
            0x7f060325;

    public static final int quantum_googred300 =
            0x7f060326;

    public static final int quantum_googred400 =
            0x7f060327;

    public static final int quantum_googred50 =
            0x7f060328;

    public static final int quantum_googred500 =
            0x7f060329;

    public static final int quantum_googred600 =
            0x7f06032a;

    public static final int quantum_googred700 =
            0x7f06032b;

    public static final int quantum_googred800 =
            0x7f06032c;

    public static final int quantum_googred900 =
            0x7f06032d;

    public static final int quantum_googredA100 =
            0x7f06032e;

    public static final int quantum_googredA200 =
            0x7f06032f;

    public static final int quantum_googredA400 =
            0x7f060330;

    public static final int quantum_googredA700 =
            0x7f060331;

    /**
     * This yellow run takes 0x7f060332 to 0x7f060340. It is a separate set of values from the
     * plain yellow run that starts at 0x7f0603f5.
     */
    public static final int quantum_googyellow =
            0x7f060332;

    public static final int quantum_googyellow100 =
            0x7f060333;

    public static final int quantum_googyellow200 =
            0x7f060334;

    public static final int quantum_googyellow300 =
            0x7f060335;

    public static final int quantum_googyellow400 =
            0x7f060336;

    public static final int quantum_googyellow50 =
            0x7f060337;

    public static final int quantum_googyellow500 =
            0x7f060338;

    public static final int quantum_googyellow600 =
            0x7f060339;

    public static final int quantum_googyellow700 =
            0x7f06033a;

    public static final int quantum_googyellow800 =
            0x7f06033b;

    public static final int quantum_googyellow900 =
            0x7f06033c;

    public static final int quantum_googyellowA100 =
            0x7f06033d;

    public static final int quantum_googyellowA200 =
            0x7f06033e;

    public static final int quantum_googyellowA400 =
            0x7f06033f;

    public static final int quantum_googyellowA700 =
            0x7f060340;

    /**
     * The grey run has thirteen values, 0x7f060341 to 0x7f06034d: the bare name, ten shades with
     * grey50 at 0x7f060346, then greyblack1000 and greywhite1000, which sort after the
     * digit-suffixed names.
     */
    public static final int quantum_grey =
            0x7f060341;

    public static final int quantum_grey100 =
            0x7f060342;

    public static final int quantum_grey200 =
            0x7f060343;

    public static final int quantum_grey300 =
            0x7f060344;

    public static final int quantum_grey400 =
            0x7f060345;

    public static final int quantum_grey50 =
            0x7f060346;

    public static final int quantum_grey500 =
            0x7f060347;

    public static final int quantum_grey600 =
            0x7f060348;

    public static final int quantum_grey700 =
            0x7f060349;

    public static final int quantum_grey800 =
            0x7f06034a;

    public static final int quantum_grey900 =
            0x7f06034b;

    public static final int quantum_greyblack1000 =
            0x7f06034c;

    public static final int quantum_greywhite1000 =
            0x7f06034d;

    /**
     * The indigo run takes fifteen values, 0x7f06034e to 0x7f06035c, following the same
     * bare-name-first pattern as cyan.
     */
    public static final int quantum_indigo =
            0x7f06034e;

    public static final int quantum_indigo100 =
            0x7f06034f;

    public static final int quantum_indigo200 =
            0x7f060350;

    public static final int quantum_indigo300 =
            0x7f060351;

    public static final int quantum_indigo400 =
            0x7f060352;

    public static final int quantum_indigo50 =
            0x7f060353;

    public static final int quantum_indigo500 =
            0x7f060354;

    public static final int quantum_indigo600 =
            0x7f060355;

    public static final int quantum_indigo700 =
            0x7f060356;

    public static final int quantum_indigo800 =
            0x7f060357;

    public static final int quantum_indigo900 =
            0x7f060358;

    public static final int quantum_indigoA100 =
            0x7f060359;

    public static final int quantum_indigoA200 =
            0x7f06035a;

    public static final int quantum_indigoA400 =
            0x7f06035b;

    public static final int quantum_indigoA700 =
            0x7f06035c;

    /**
     * The lightblue run takes 0x7f06035d to 0x7f06036b and precedes lightgreen because 'b' sorts
     * before 'g'.
     */
    public static final int quantum_lightblue =
            0x7f06035d;

    public static final int quantum_lightblue100 =
            0x7f06035e;

    public static final int quantum_lightblue200 =
            0x7f06035f;

    public static final int quantum_lightblue300 =
            0x7f060360;

    public static final int quantum_lightblue400 =
            0x7f060361;

    public static final int quantum_lightblue50 =
            0x7f060362;

    public static final int quantum_lightblue500 =
            0x7f060363;

    public static final int quantum_lightblue600 =
            0x7f060364;

    public static final int quantum_lightblue700 =
            0x7f060365;

    public static final int quantum_lightblue800 =
            0x7f060366;

    public static final int quantum_lightblue900 =
            0x7f060367;

    public static final int quantum_lightblueA100 =
            0x7f060368;

    public static final int quantum_lightblueA200 =
            0x7f060369;

    public static final int quantum_lightblueA400 =
            0x7f06036a;

    public static final int quantum_lightblueA700 =
            0x7f06036b;

    /**
     * The lightgreen run takes fifteen values, 0x7f06036c to 0x7f06037a.
     */
    public static final int quantum_lightgreen =
            0x7f06036c;

    public static final int quantum_lightgreen100 =
            0x7f06036d;

    public static final int quantum_lightgreen200 =
            0x7f06036e;

    public static final int quantum_lightgreen300 =
            0x7f06036f;

    public static final int quantum_lightgreen400 =
            0x7f060370;

    public static final int quantum_lightgreen50 =
            0x7f060371;

    public static final int quantum_lightgreen500 =
            0x7f060372;

    public static final int quantum_lightgreen600 =
            0x7f060373;

    public static final int quantum_lightgreen700 =
            0x7f060374;

    public static final int quantum_lightgreen800 =
            0x7f060375;

    public static final int quantum_lightgreen900 =
            0x7f060376;

    public static final int quantum_lightgreenA100 =
            0x7f060377;

    public static final int quantum_lightgreenA200 =
            0x7f060378;

    public static final int quantum_lightgreenA400 =
            0x7f060379;

    public static final int quantum_lightgreenA700 =
            0x7f06037a;

    /**
     * The lime run takes 0x7f06037b to 0x7f060389. "lime" sorts after "lightgreen" because 'm'
     * follows 'g' at the third character.
     */
    public static final int quantum_lime =
            0x7f06037b;

    public static final int quantum_lime100 =
            0x7f06037c;

    public static final int quantum_lime200 =
            0x7f06037d;

    public static final int quantum_lime300 =
            0x7f06037e;

    public static final int quantum_lime400 =
            0x7f06037f;

    public static final int quantum_lime50 =
            0x7f060380;

    public static final int quantum_lime500 =
            0x7f060381;

    public static final int quantum_lime600 =
            0x7f060382;

    public static final int quantum_lime700 =
            0x7f060383;

    public static final int quantum_lime800 =
            0x7f060384;

    public static final int quantum_lime900 =
            0x7f060385;

    public static final int quantum_limeA100 =
            0x7f060386;

    public static final int quantum_limeA200 =
            0x7f060387;

    public static final int quantum_limeA400 =
            0x7f060388;

    public static final int quantum_limeA700 =
            0x7f060389;

    /**
     * This orange run takes 0x7f06038a to 0x7f060398 and is a separate field set from the plain
     * orange entry at 0x7f06028c.
     */
    public static final int quantum_orange =
            0x7f06038a;

    public static final int quantum_orange100 =
            0x7f06038b;

    public static final int quantum_orange200 =
            0x7f06038c;

    public static final int quantum_orange300 =
            0x7f06038d;

    public static final int quantum_orange400 =
            0x7f06038e;

    public static final int quantum_orange50 =
            0x7f06038f;

    public static final int quantum_orange500 =
            0x7f060390;

    public static final int quantum_orange600 =
            0x7f060391;

    public static final int quantum_orange700 =
            0x7f060392;

    public static final int quantum_orange800 =
            0x7f060393;

    public static final int quantum_orange900 =
            0x7f060394;

    public static final int quantum_orangeA100 =
            0x7f060395;

    public static final int quantum_orangeA200 =
            0x7f060396;

    public static final int quantum_orangeA400 =
            0x7f060397;

    public static final int quantum_orangeA700 =
            0x7f060398;

    /**
     * The pink run takes 0x7f060399 to 0x7f0603a7.
     */
    public static final int quantum_pink =
            0x7f060399;

    public static final int quantum_pink100 =
            0x7f06039a;

    public static final int quantum_pink200 =
            0x7f06039b;

    public static final int quantum_pink300 =
            0x7f06039c;

    public static final int quantum_pink400 =
            0x7f06039d;

    public static final int quantum_pink50 =
            0x7f06039e;

    public static final int quantum_pink500 =
            0x7f06039f;

    public static final int quantum_pink600 =
            0x7f0603a0;

    public static final int quantum_pink700 =
            0x7f0603a1;

    public static final int quantum_pink800 =
            0x7f0603a2;

    public static final int quantum_pink900 =
            0x7f0603a3;

    public static final int quantum_pinkA100 =
            0x7f0603a4;

    public static final int quantum_pinkA200 =
            0x7f0603a5;

    public static final int quantum_pinkA400 =
            0x7f0603a6;

    public static final int quantum_pinkA700 =
            0x7f0603a7;

    /**
     * The purple run takes 0x7f0603a8 to 0x7f0603b6, apart from the plain purple field at
     * 0x7f0602a9.
     */
    public static final int quantum_purple =
            0x7f0603a8;

    public static final int quantum_purple100 =
            0x7f0603a9;

    public static final int quantum_purple200 =
            0x7f0603aa;

    public static final int quantum_purple300 =
            0x7f0603ab;

    public static final int quantum_purple400 =
            0x7f0603ac;

    public static final int quantum_purple50 =
            0x7f0603ad;

    public static final int quantum_purple500 =
            0x7f0603ae;

    public static final int quantum_purple600 =
            0x7f0603af;

    public static final int quantum_purple700 =
            0x7f0603b0;

    public static final int quantum_purple800 =
            0x7f0603b1;

    public static final int quantum_purple900 =
            0x7f0603b2;

    public static final int quantum_purpleA100 =
            0x7f0603b3;

    public static final int quantum_purpleA200 =
            0x7f0603b4;

    public static final int quantum_purpleA400 =
            0x7f0603b5;

    public static final int quantum_purpleA700 =
            0x7f0603b6;

    /**
     * The teal run takes fifteen values, 0x7f0603b7 to 0x7f0603c5.
     */
    public static final int quantum_teal =
            0x7f0603b7;

    public static final int quantum_teal100 =
            0x7f0603b8;

    public static final int quantum_teal200 =
            0x7f0603b9;

    public static final int quantum_teal300 =
            0x7f0603ba;

    public static final int quantum_teal400 =
            0x7f0603bb;

    public static final int quantum_teal50 =
            0x7f0603bc;

    public static final int quantum_teal500 =
            0x7f0603bd;

    public static final int quantum_teal600 =
            0x7f0603be;

    public static final int quantum_teal700 =
            0x7f0603bf;

    public static final int quantum_teal800 =
            0x7f0603c0;

    public static final int quantum_teal900 =
            0x7f0603c1;

    public static final int quantum_tealA100 =
            0x7f0603c2;

    public static final int quantum_tealA200 =
            0x7f0603c3;

    public static final int quantum_tealA400 =
            0x7f0603c4;

    public static final int quantum_tealA700 =
            0x7f0603c5;

    /**
     * The vanilla blue run has no bare name, so it holds fourteen values, 0x7f0603c6 to
     * 0x7f0603d3, starting directly with shade 100.
     */
    public static final int quantum_vanillablue100 =
            0x7f0603c6;

    public static final int quantum_vanillablue200 =
            0x7f0603c7;

    public static final int quantum_vanillablue300 =
            0x7f0603c8;

    public static final int quantum_vanillablue400 =
            0x7f0603c9;

    public static final int quantum_vanillablue50 =
            0x7f0603ca;

    public static final int quantum_vanillablue500 =
            0x7f0603cb;

    public static final int quantum_vanillablue600 =
            0x7f0603cc;

    public static final int quantum_vanillablue700 =
            0x7f0603cd;

    public static final int quantum_vanillablue800 =
            0x7f0603ce;

    public static final int quantum_vanillablue900 =
            0x7f0603cf;

    public static final int quantum_vanillablueA100 =
            0x7f0603d0;

    public static final int quantum_vanillablueA200 =
            0x7f0603d1;

    public static final int quantum_vanillablueA400 =
            0x7f0603d2;

    public static final int quantum_vanillablueA700 =
            0x7f0603d3;

    /**
     * The vanilla green run likewise holds fourteen values, 0x7f0603d4 to 0x7f0603e1.
     */
    public static final int quantum_vanillagreen100 =
            0x7f0603d4;

    public static final int quantum_vanillagreen200 =
            0x7f0603d5;

    public static final int quantum_vanillagreen300 =
            0x7f0603d6;

    public static final int quantum_vanillagreen400 =
            0x7f0603d7;

    public static final int quantum_vanillagreen50 =
            0x7f0603d8;

    public static final int quantum_vanillagreen500 =
            0x7f0603d9;

    public static final int quantum_vanillagreen600 =
            0x7f0603da;

    public static final int quantum_vanillagreen700 =
            0x7f0603db;

    public static final int quantum_vanillagreen800 =
            0x7f0603dc;

    public static final int quantum_vanillagreen900 =
            0x7f0603dd;

    public static final int quantum_vanillagreenA100 =
            0x7f0603de;

    public static final int quantum_vanillagreenA200 =
            0x7f0603df;

    public static final int quantum_vanillagreenA400 =
            0x7f0603e0;

    public static final int quantum_vanillagreenA700 =
            0x7f0603e1;

    /**
     * The vanilla red run holds fourteen values, 0x7f0603e2 to 0x7f0603ef, and ends the vanilla
     * names in blue, green, red order.
     */
    public static final int quantum_vanillared100 =
            0x7f0603e2;

    public static final int quantum_vanillared200 =
            0x7f0603e3;

    public static final int quantum_vanillared300 =
            0x7f0603e4;

    public static final int quantum_vanillared400 =
            0x7f0603e5;

    public static final int quantum_vanillared50 =
            0x7f0603e6;

    public static final int quantum_vanillared500 =
            0x7f0603e7;

    public static final int quantum_vanillared600 =
            0x7f0603e8;

    public static final int quantum_vanillared700 =
            0x7f0603e9;

    public static final int quantum_vanillared800 =
            0x7f0603ea;

    public static final int quantum_vanillared900 =
            0x7f0603eb;

    public static final int quantum_vanillaredA100 =
            0x7f0603ec;

    public static final int quantum_vanillaredA200 =
            0x7f0603ed;

    public static final int quantum_vanillaredA400 =
            0x7f0603ee;

    public static final int quantum_vanillaredA700 =
            0x7f0603ef;

    /**
     * Five white entries take 0x7f0603f0 to 0x7f0603f4, with the same suffixes and order as the
     * black group at 0x7f0602bb.
     */
    public static final int quantum_white_100 =
            0x7f0603f0;

    public static final int quantum_white_divider =
            0x7f0603f1;

    public static final int quantum_white_hint_text =
            0x7f0603f2;

    public static final int quantum_white_secondary_text =
            0x7f0603f3;

    public static final int quantum_white_text =
            0x7f0603f4;

    /**
     * The last quantum_ run, yellow, holds fifteen values, 0x7f0603f5 to 0x7f060403. In it,
     * 0x7f0603ff for yellow900 is followed by 0x7f060400 for yellowA100.
     */
    public static final int quantum_yellow =
            0x7f0603f5;

    public static final int quantum_yellow100 =
            0x7f0603f6;

    public static final int quantum_yellow200 =
            0x7f0603f7;

    public static final int quantum_yellow300 =
            0x7f0603f8;

    public static final int quantum_yellow400 =
            0x7f0603f9;

    public static final int quantum_yellow50 =
            0x7f0603fa;

    public static final int quantum_yellow500 =
            0x7f0603fb;

    public static final int quantum_yellow600 =
            0x7f0603fc;

    public static final int quantum_yellow700 =
            0x7f0603fd;

    public static final int quantum_yellow800 =
            0x7f0603fe;

    public static final int quantum_yellow900 =
            0x7f0603ff;

    public static final int quantum_yellowA100 =
            0x7f060400;

    public static final int quantum_yellowA200 =
            0x7f060401;

    public static final int quantum_yellowA400 =
            0x7f060402;

    public static final int quantum_yellowA700 =
            0x7f060403;

    /**
     * The radio button attribute entry at 0x7f060404 follows the quantum_ block with no skipped
     * value, and the ripple pair follows at 0x7f060405 and 0x7f060406.
     */
    public static final int radiobutton_themeable_attribute_color =
            0x7f060404;

    public static final int ripple_material_dark =
            0x7f060405;

    public static final int ripple_material_light =
            0x7f060406;

    /**
     * Four secondary text entries take 0x7f060407 to 0x7f06040a. "default" sorts before
     * "disabled", and each appears as a dark/light pair.
     */
    public static final int secondary_text_default_material_dark =
            0x7f060407;

    public static final int secondary_text_default_material_light =
            0x7f060408;

    public static final int secondary_text_disabled_material_dark =
            0x7f060409;

    public static final int secondary_text_disabled_material_light =
            0x7f06040a;

    /**
     * The two selector entries take 0x7f06040b and 0x7f06040c. "btn" sorts before "move_btn".
     */
    public static final int selector_btn =
            0x7f06040b;

    public static final int selector_move_btn =
            0x7f06040c;

    /**
     * shadowDarkGlass and shadowGlass take 0x7f06040d and 0x7f06040e. shopCoverBackground then
     * jumps to 0x7f060410, leaving 0x7f06040f unheld.
     */
    public static final int shadowDarkGlass =
            0x7f06040d;

    public static final int shadowGlass =
            0x7f06040e;

    public static final int shopCoverBackground =
            0x7f060410;

    /**
     * skeleton holds 0x7f060416, so five values, 0x7f060411 through 0x7f060415, go unheld after
     * the cover background entry.
     */
    public static final int skeleton =
            0x7f060416;

    /**
     * The two static item entries take 0x7f060417 and 0x7f060418. Six switch thumb entries follow
     * from 0x7f060419 to 0x7f06041e: disabled, plain, then normal, each as a dark/light pair.
     */
    public static final int static_item_dark_gray =
            0x7f060417;

    public static final int static_item_light_gray =
            0x7f060418;

    public static final int switch_thumb_disabled_material_dark =
            0x7f060419;

    public static final int switch_thumb_disabled_material_light =
            0x7f06041a;

    public static final int switch_thumb_material_dark =
            0x7f06041b;

    public static final int switch_thumb_material_light =
            0x7f06041c;

    public static final int switch_thumb_normal_material_dark =
            0x7f06041d;

    public static final int switch_thumb_normal_material_light =
            0x7f06041e;

    /**
     * test_color holds 0x7f060422, after a skip of three values, 0x7f06041f to 0x7f060421. The two
     * calendar test entries follow at 0x7f060423 and 0x7f060424.
     */
    public static final int test_color =
            0x7f060422;

    public static final int test_mtrl_calendar_day =
            0x7f060423;

    public static final int test_mtrl_calendar_day_selected =
            0x7f060424;

    /**
     * Three text entries take 0x7f060425 to 0x7f060427. "text_input" precedes "text_primary" and
     * "text_selector" by letter order.
     */
    public static final int text_input =
            0x7f060425;

    public static final int text_primary_black_selector =
            0x7f060426;

    public static final int text_selector =
            0x7f060427;

    /**
     * The tooltip pair (0x7f060428, 0x7f060429) and the two vector tint entries (0x7f06042a,
     * 0x7f06042b) run without a gap.
     */
    public static final int tooltip_background_dark =
            0x7f060428;

    public static final int tooltip_background_light =
            0x7f060429;

    public static final int vector_tint_color =
            0x7f06042a;

    public static final int vector_tint_theme_color =
            0x7f06042b;

    /**
     * whiteGlass holds 0x7f06042d, skipping 0x7f06042c after the vector tint entries.
     */
    public static final int whiteGlass =
            0x7f06042d;

    /**
     * The final ten entries take 0x7f06042e to 0x7f060437 with no gap. The four "custom_" names
     * come first, then the plain names in letter order.
     */
    public static final int zxing_custom_possible_result_points =
            0x7f06042e;

    public static final int zxing_custom_result_view =
            0x7f06042f;

    public static final int zxing_custom_viewfinder_laser =
            0x7f060430;

    public static final int zxing_custom_viewfinder_mask =
            0x7f060431;

    public static final int zxing_possible_result_points =
            0x7f060432;

    public static final int zxing_result_view =
            0x7f060433;

    public static final int zxing_status_text =
            0x7f060434;

    public static final int zxing_transparent =
            0x7f060435;

    public static final int zxing_viewfinder_laser =
            0x7f060436;

    /**
     * This is the highest value in the class: 0x7f060437 is 2131099648 + 1079 = 2131100727 in
     * decimal, still 16382920 below the int maximum of 2147483647. Since every value is distinct,
     * any mix of these fields can serve as case labels in one switch without a duplicate-label
     * compile error.
     */
    public static final int zxing_viewfinder_mask =
            0x7f060437;

}
