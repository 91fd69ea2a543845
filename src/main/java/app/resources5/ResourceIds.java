/*
 * Holds integer ids in the aapt layout 0xPPTTEEEE, where the top byte is the package, the next
 * byte the resource type and the low 16 bits the entry index. Every constant here has package byte
 * 0x7f and type byte 0x0a, so only the entry index tells them apart. There is no logic and no
 * mutable state: other code reads these public static final ints directly. Each one is a
 * compile-time constant set from a literal, so the Java compiler copies its value into every class
 * that uses it, and a changed value reaches those classes only after they are recompiled. In this
 * table the values rise strictly from top to bottom in step with the names' character-code order,
 * so no two constants share a value.
 */
package app.resources5;

// Aapt resource ids.
public final class ResourceIds {

    /**
     * Entry index 0x0000, the lowest value in the table: 0x7f0a0000 is 127 × 2^24 + 10 × 2^16 =
     * 2131361792 in decimal. Every other constant equals this base plus its own low 16 bits, so a
     * log line printing 2131361793 refers to ALT just below.
     */
    public static final int AFRIKAANS = 0x7f0a0000;

    /**
     * The top byte 0x7f is below 0x80, so every value here is a positive int. Signed comparisons
     * and sorting of these ids therefore agree with their hex order; ALT (2131361793) sorts
     * directly after AFRIKAANS (2131361792).
     */
    public static final int ALT = 0x7f0a0001;

    /**
     * The fields of any value come back out with shifts and masks: ARABIC >>> 24 gives 0x7f,
     * (ARABIC >>> 16) & 0xff gives 0x0a, and ARABIC & 0xffff gives 2, the entry index.
     */
    public static final int ARABIC = 0x7f0a0002;
    public static final int BENGALI = 0x7f0a0003;
    /**
     * Entries are not packed one apart: BENGALI is index 3 and BOTTOM_END is index 5, with nothing
     * in this class at index 4. Code must refer to a constant by name and not by adding an offset
     * to a neighbour.
     */
    public static final int BOTTOM_END = 0x7f0a0005;
    public static final int BOTTOM_START = 0x7f0a0006;
    /**
     * Java names are case-sensitive, so CENTER (0x7f0a0007) and the lowercase center further down
     * (0x7f0a016b) are separate constants with different values. Picking the wrong one compiles
     * without complaint but yields a different id.
     */
    public static final int CENTER = 0x7f0a0007;

    /**
     * The two CHINESE_ entries take indexes 8 and 9, directly after CENTER, because in
     * character-code order "CE" sorts before "CH". The values in this table rise in that same name
     * order.
     */
    public static final int CHINESE_SIMPLIFIED = 0x7f0a0008;
    public static final int CHINESE_TRADITIONAL = 0x7f0a0009;

    /**
     * Index 0x000a is decimal 10, so a value printed as 2131361802 maps back to this name.
     */
    public static final int CIRCLE = 0x7f0a000a;

    /**
     * These are constant variables in the Java sense, so they can serve as case labels in a switch
     * over an int. The compiler rejects two case labels with equal values, and that cannot happen
     * among these strictly rising entries.
     */
    public static final int CTRL = 0x7f0a000b;

    public static final int CZECH = 0x7f0a000c;

    public static final int DANISH = 0x7f0a000d;

    /**
     * DUTCH is index 14, ENGLISH 15 and FARSI 16, so these three happen to be consecutive. Nothing
     * in the class keeps them that way, so stepping from DUTCH to FARSI by +1 is correct only for
     * this exact table.
     */
    public static final int DUTCH = 0x7f0a000e;

    public static final int ENGLISH = 0x7f0a000f;

    public static final int FARSI = 0x7f0a0010;
    /**
     * FIXED_LINE (0x0011) comes before FIXED_LINE_OR_MOBILE (0x0012) because a name that is a
     * prefix of another sorts first in the ordering these values follow.
     */
    public static final int FIXED_LINE = 0x7f0a0011;

    public static final int FIXED_LINE_OR_MOBILE = 0x7f0a0012;

    public static final int FLOWER = 0x7f0a0013;

    /**
     * FRENCH at 0x0014 is followed by FUNCTION at 0x0016, another index not used in this class. In
     * decimal the two are 2131361812 and 2131361814.
     */
    public static final int FRENCH = 0x7f0a0014;

    public static final int FUNCTION = 0x7f0a0016;

    public static final int GERMAN = 0x7f0a0017;

    public static final int GREEK = 0x7f0a0018;

    public static final int GUJARATI = 0x7f0a0019;

    /**
     * Index 0x001a, decimal 26. The values are written in hex because the entry index can then be
     * read straight from the last four digits, here 001a.
     */
    public static final int HEBREW = 0x7f0a001a;

    public static final int HINDI = 0x7f0a001b;
    public static final int INDONESIA = 0x7f0a001c;

    public static final int ITALIAN = 0x7f0a001d;

    public static final int JAPANESE = 0x7f0a001e;

    public static final int KAZAKH = 0x7f0a001f;

    public static final int KOREAN = 0x7f0a0020;
    /**
     * LEFT (0x7f0a0021) has a lowercase twin, left (0x7f0a038c), later in the table. Only letter
     * case separates the names, but the two ids are not interchangeable.
     */
    public static final int LEFT = 0x7f0a0021;
    /**
     * Several names here differ only in word order, such as LOCALE_NETWORK_SIM and
     * NETWORK_LOCALE_SIM. Each order is a separate value between 0x0022 and 0x0042, so code that
     * matches one of them does not match the others.
     */
    public static final int LOCALE_NETWORK = 0x7f0a0022;
    public static final int LOCALE_NETWORK_SIM = 0x7f0a0023;
    public static final int LOCALE_ONLY = 0x7f0a0024;
    public static final int LOCALE_SIM = 0x7f0a0025;

    /**
     * Index 0x0026, decimal 38, so the full value is 2131361830.
     */
    public static final int LOCALE_SIM_NETWORK = 0x7f0a0026;

    public static final int MARATHI = 0x7f0a0027;

    public static final int META = 0x7f0a0028;

    /**
     * META is 0x0028 and MOBILE 0x002a, so no constant in this class holds 0x7f0a0029. A reverse
     * lookup from that value to a name would find nothing here.
     */
    public static final int MOBILE = 0x7f0a002a;
    public static final int NETWORK_LOCALE = 0x7f0a002b;

    public static final int NETWORK_LOCALE_SIM = 0x7f0a002c;

    public static final int NETWORK_ONLY = 0x7f0a002d;
    public static final int NETWORK_SIM = 0x7f0a002e;

    public static final int NETWORK_SIM_LOCALE = 0x7f0a002f;

    /**
     * Index 0x0030, decimal 48. It comes after the NETWORK_ names because "NE" sorts before "NO".
     */
    public static final int NO_DEBUG = 0x7f0a0030;

    public static final int PAGER = 0x7f0a0031;

    public static final int PERSONAL_NUMBER = 0x7f0a0032;

    public static final int POLISH = 0x7f0a0033;

    public static final int PORTUGUESE = 0x7f0a0034;

    public static final int PREMIUM_RATE = 0x7f0a0035;

    public static final int PUNJABI = 0x7f0a0036;

    /**
     * RIGHT (0x7f0a0037) and the lowercase right (0x7f0a0526) are distinct constants, like the
     * LEFT and left pair.
     */
    public static final int RIGHT = 0x7f0a0037;

    public static final int RUSSIAN = 0x7f0a0038;

    public static final int SHARED_COST = 0x7f0a0039;

    public static final int SHIFT = 0x7f0a003a;

    public static final int SHOW_ALL = 0x7f0a003b;

    public static final int SHOW_PATH = 0x7f0a003c;

    public static final int SHOW_PROGRESS = 0x7f0a003d;

    public static final int SIM_LOCALE = 0x7f0a003e;

    public static final int SIM_LOCALE_NETWORK = 0x7f0a003f;

    public static final int SIM_NETWORK = 0x7f0a0040;

    public static final int SIM_NETWORK_LOCALE = 0x7f0a0041;

    public static final int SIM_ONLY = 0x7f0a0042;

    public static final int SLOVAK = 0x7f0a0043;

    public static final int SLOVENIAN = 0x7f0a0044;

    public static final int SPANISH = 0x7f0a0045;

    public static final int SWEDISH = 0x7f0a0046;

    public static final int SYM = 0x7f0a0047;

    /**
     * SYM is index 0x0047 and TAGALOG is 0x004e, seven apart. That is the widest step between
     * neighbouring uppercase names in this table.
     */
    public static final int TAGALOG = 0x7f0a004e;

    public static final int TOLL_FREE = 0x7f0a004f;

    public static final int TOP_END = 0x7f0a0051;

    public static final int TOP_START = 0x7f0a0052;

    public static final int TURKISH = 0x7f0a0053;

    /**
     * UAN sorts between TURKISH and UKRAINIAN because "A" precedes "K". Its index is 0x0054,
     * decimal 84.
     */
    public static final int UAN = 0x7f0a0054;

    public static final int UKRAINIAN = 0x7f0a0055;

    /**
     * UNKNOWN (0x7f0a0056, decimal 2131361878) and the lowercase unknown (0x7f0a06e4, decimal
     * 2131363556) are different ids despite the matching spelling.
     */
    public static final int UNKNOWN = 0x7f0a0056;

    public static final int URDU = 0x7f0a0057;

    public static final int UZBEK = 0x7f0a0058;

    public static final int VIETNAMESE = 0x7f0a0059;

    public static final int VOICEMAIL = 0x7f0a005a;

    /**
     * VOIP at 0x005b is the last uppercase name. The lowercase names all follow with higher
     * values, starting with accelerate at 0x0060, because uppercase letters have lower character
     * codes than lowercase ones.
     */
    public static final int VOIP = 0x7f0a005b;

    public static final int accelerate = 0x7f0a0060;

    public static final int accent = 0x7f0a0061;

    public static final int accent_dark = 0x7f0a0062;

    public static final int access = 0x7f0a0063;

    /**
     * Index 0x0069 comes directly before the run of numbered custom-action entries that begins on
     * the next line.
     */
    public static final int accessibility_action_clickable_span = 0x7f0a0069;

    /**
     * The 32 accessibility_custom_action_N entries fill 0x006a to 0x0089 without a break. They
     * follow the string order of N, not its numeric order: _0, _1, _10 … _19, _2, _20 … _29, _3,
     * _30, _31, _4 … _9. The id for a given N therefore cannot be computed as 0x7f0a006a + N.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a006a;

    public static final int accessibility_custom_action_1 = 0x7f0a006b;

    /**
     * Worked case: _10 is 0x006c, right after _1 at 0x006b, while _2 is 0x0076. Selecting the
     * constant for a runtime N needs a table that lists the names in numeric order.
     */
    public static final int accessibility_custom_action_10 = 0x7f0a006c;

    public static final int accessibility_custom_action_11 = 0x7f0a006d;

    public static final int accessibility_custom_action_12 = 0x7f0a006e;

    public static final int accessibility_custom_action_13 = 0x7f0a006f;

    public static final int accessibility_custom_action_14 = 0x7f0a0070;

    public static final int accessibility_custom_action_15 = 0x7f0a0071;

    public static final int accessibility_custom_action_16 = 0x7f0a0072;

    public static final int accessibility_custom_action_17 = 0x7f0a0073;

    public static final int accessibility_custom_action_18 = 0x7f0a0074;

    public static final int accessibility_custom_action_19 = 0x7f0a0075;

    /**
     * _2 lands at 0x0076, twelve entries after _0, because the ten names _10 to _19 sort ahead of
     * it.
     */
    public static final int accessibility_custom_action_2 = 0x7f0a0076;

    public static final int accessibility_custom_action_20 = 0x7f0a0077;

    public static final int accessibility_custom_action_21 = 0x7f0a0078;

    public static final int accessibility_custom_action_22 = 0x7f0a0079;

    public static final int accessibility_custom_action_23 = 0x7f0a007a;

    public static final int accessibility_custom_action_24 = 0x7f0a007b;

    public static final int accessibility_custom_action_25 = 0x7f0a007c;

    public static final int accessibility_custom_action_26 = 0x7f0a007d;

    public static final int accessibility_custom_action_27 = 0x7f0a007e;

    public static final int accessibility_custom_action_28 = 0x7f0a007f;

    public static final int accessibility_custom_action_29 = 0x7f0a0080;

    /**
     * _3 follows _29 (0x0080) at 0x0081, and _30 and _31 come after it at 0x0082 and 0x0083.
     */
    public static final int accessibility_custom_action_3 = 0x7f0a0081;

    public static final int accessibility_custom_action_30 = 0x7f0a0082;

    public static final int accessibility_custom_action_31 = 0x7f0a0083;

    /**
     * From _4 (0x0084) through _9 (0x0089) no two-digit names fall in between, so these six
     * entries are exactly one apart.
     */
    public static final int accessibility_custom_action_4 = 0x7f0a0084;

    public static final int accessibility_custom_action_5 = 0x7f0a0085;

    public static final int accessibility_custom_action_6 = 0x7f0a0086;

    public static final int accessibility_custom_action_7 = 0x7f0a0087;

    public static final int accessibility_custom_action_8 = 0x7f0a0088;

    /**
     * _9 at 0x0089 ends the numbered series. The next name, actionDown, is 0x008e.
     */
    public static final int accessibility_custom_action_9 = 0x7f0a0089;
    /**
     * actionDown, actionDownUp and actionUp (0x008e–0x0090) come before every action_ name because
     * an uppercase letter has a lower character code than the underscore.
     */
    public static final int actionDown = 0x7f0a008e;
    public static final int actionDownUp = 0x7f0a008f;
    public static final int actionUp = 0x7f0a0090;
    /**
     * Index 0x0091, decimal 145. The action_align_ entries take 0x0091 to 0x0093 in the order
     * center, left, right.
     */
    public static final int action_align_center = 0x7f0a0091;

    public static final int action_align_left = 0x7f0a0092;

    public static final int action_align_right = 0x7f0a0093;

    public static final int action_bar = 0x7f0a0094;

    public static final int action_bar_activity_content = 0x7f0a0095;

    public static final int action_bar_container = 0x7f0a0096;

    public static final int action_bar_root = 0x7f0a0097;

    public static final int action_bar_spinner = 0x7f0a0098;

    public static final int action_bar_subtitle = 0x7f0a0099;

    public static final int action_bar_title = 0x7f0a009a;

    public static final int action_bg_color = 0x7f0a009b;

    public static final int action_bold = 0x7f0a009c;

    /**
     * The two names built from Fragment words read in opposite directions here and at 0x00b7, and
     * they are separate ids. This one is 0x009d.
     */
    public static final int action_changePassFragment_to_profileFragment = 0x7f0a009d;

    public static final int action_container = 0x7f0a009e;

    public static final int action_context_bar = 0x7f0a009f;

    /**
     * action_context_bar is 0x009f and action_divider is 0x00a3, so three indexes between them are
     * not used in this class.
     */
    public static final int action_divider = 0x7f0a00a3;

    /**
     * action_heading1 to action_heading6 occupy 0x00a4 to 0x00a9 one apart, so in this table
     * heading n equals 0x7f0a00a3 + n. For example, heading4 is 0x7f0a00a3 + 4 = 0x7f0a00a7. The
     * relation holds only while no other name sorts among them.
     */
    public static final int action_heading1 = 0x7f0a00a4;

    public static final int action_heading2 = 0x7f0a00a5;

    public static final int action_heading3 = 0x7f0a00a6;

    public static final int action_heading4 = 0x7f0a00a7;

    public static final int action_heading5 = 0x7f0a00a8;

    /**
     * action_heading6 is 0x00a9, and action_image follows at 0x00aa because "h" sorts before "i".
     */
    public static final int action_heading6 = 0x7f0a00a9;

    public static final int action_image = 0x7f0a00aa;

    public static final int action_indent = 0x7f0a00ab;

    public static final int action_insert_bullets = 0x7f0a00ac;

    public static final int action_insert_image = 0x7f0a00ad;

    public static final int action_insert_link = 0x7f0a00ae;

    public static final int action_insert_numbers = 0x7f0a00af;

    public static final int action_italic = 0x7f0a00b0;

    public static final int action_menu_divider = 0x7f0a00b1;

    public static final int action_menu_presenter = 0x7f0a00b2;

    public static final int action_mode_bar = 0x7f0a00b3;

    public static final int action_mode_bar_stub = 0x7f0a00b4;

    public static final int action_mode_close_button = 0x7f0a00b5;

    public static final int action_outdent = 0x7f0a00b6;

    /**
     * This name and the next share the prefix up to "_to_" and split on "c" versus "h", which
     * gives 0x00b7 here and 0x00b8 below.
     */
    public static final int action_profileFragment_to_changePassFragment = 0x7f0a00b7;

    public static final int action_profileFragment_to_homeFragment = 0x7f0a00b8;

    public static final int action_redo = 0x7f0a00b9;

    public static final int action_search = 0x7f0a00bb;

    public static final int action_strikethrough = 0x7f0a00bc;

    public static final int action_text = 0x7f0a00bd;

    public static final int action_txt_color = 0x7f0a00be;

    public static final int action_underline = 0x7f0a00bf;

    public static final int action_undo = 0x7f0a00c0;

    /**
     * actions (0x00c1) comes after every action_ entry because "s" has a higher character code
     * than "_".
     */
    public static final int actions = 0x7f0a00c1;

    public static final int activity_add_row_tag = 0x7f0a00c4;

    public static final int activity_base_super = 0x7f0a00c6;

    public static final int activity_chooser_view_content = 0x7f0a00c8;

    public static final int activity_info = 0x7f0a00ca;

    public static final int activity_select_tag = 0x7f0a00cc;

    /**
     * add is 0x00ce and add_tag_edt is 0x00e8, twenty-six indexes apart with no name between them
     * in this class.
     */
    public static final int add = 0x7f0a00ce;

    public static final int add_tag_edt = 0x7f0a00e8;

    public static final int add_tag_edt_layout = 0x7f0a00e9;

    public static final int adjust_height = 0x7f0a00ea;

    public static final int adjust_width = 0x7f0a00eb;

    public static final int alertTitle = 0x7f0a00ef;

    public static final int aligned = 0x7f0a00f3;

    public static final int all = 0x7f0a00f4;

    public static final int allStates = 0x7f0a00f5;

    public static final int always = 0x7f0a00f7;

    public static final int androidx_compose_ui_view_composition_context = 0x7f0a00f8;

    public static final int animateToEnd = 0x7f0a00f9;

    public static final int animateToStart = 0x7f0a00fa;

    /**
     * antiClockwise (0x00ff) and anticipate (0x0100) straddle the point where the entry's high
     * byte rolls from 0x00 to 0x01. They are still one apart: 2131362047 and 2131362048.
     */
    public static final int antiClockwise = 0x7f0a00ff;
    public static final int anticipate = 0x7f0a0100;

    public static final int arc = 0x7f0a0105;

    /**
     * Index 0x0117. asConfigured comes before async because uppercase "C" sorts below "y".
     */
    public static final int asConfigured = 0x7f0a0117;

    public static final int async = 0x7f0a0118;

    public static final int auto = 0x7f0a011a;

    public static final int autoComplete = 0x7f0a011b;

    public static final int autoCompleteToEnd = 0x7f0a011c;

    public static final int autoCompleteToStart = 0x7f0a011d;

    public static final int automatic = 0x7f0a011e;

    public static final int back_and_forth = 0x7f0a0123;

    /**
     * back_and_forth (0x0123) comes before background (0x0128) because "_" (0x5f) sorts below "g"
     * (0x67).
     */
    public static final int background = 0x7f0a0128;

    public static final int banner = 0x7f0a0129;

    public static final int barrier = 0x7f0a012c;

    public static final int baseline = 0x7f0a012f;

    public static final int beginning = 0x7f0a0131;

    public static final int bestChoice = 0x7f0a0132;

    public static final int blocking = 0x7f0a0133;

    public static final int both = 0x7f0a0134;

    public static final int bottom = 0x7f0a0135;

    public static final int bounce = 0x7f0a013a;

    public static final int btns_lay = 0x7f0a013f;

    public static final int buttonPanel = 0x7f0a0144;

    public static final int calc_rv = 0x7f0a014e;

    /**
     * calc_rv is 0x014e and calculator_form is 0x0154, ordered by "_" versus "u" at the fifth
     * character.
     */
    public static final int calculator_form = 0x7f0a0154;

    public static final int cancel_button = 0x7f0a0161;

    public static final int card = 0x7f0a0163;

    public static final int cardViewRoot = 0x7f0a0164;

    public static final int carryVelocity = 0x7f0a0165;

    public static final int catsLay = 0x7f0a0169;

    /**
     * Index 0x016b is decimal 363, so the full value is 2131361792 + 363 = 2131362155. It is not
     * the uppercase CENTER, which is 2131361799.
     */
    public static final int center = 0x7f0a016b;

    public static final int centerCrop = 0x7f0a016c;

    public static final int centerInside = 0x7f0a016d;

    public static final int center_horizontal = 0x7f0a016e;

    public static final int center_vertical = 0x7f0a016f;

    public static final int chain = 0x7f0a0170;

    public static final int changePass = 0x7f0a0175;

    public static final int chart_frag = 0x7f0a017a;

    public static final int chart_rv = 0x7f0a017b;

    /**
     * checkbox (0x017d) and checked (0x017e) part at the sixth character, where "b" sorts before
     * "e".
     */
    public static final int checkbox = 0x7f0a017d;

    public static final int checked = 0x7f0a017e;

    public static final int chip = 0x7f0a0180;

    /**
     * chip1, chip2 and chip3 are 0x0181–0x0183, following the bare chip at 0x0180. chip_group
     * (0x0185) comes after them because digits have lower codes than "_".
     */
    public static final int chip1 = 0x7f0a0181;

    public static final int chip2 = 0x7f0a0182;

    public static final int chip3 = 0x7f0a0183;

    public static final int chip_group = 0x7f0a0185;

    public static final int chronometer = 0x7f0a0191;

    public static final int circle_center = 0x7f0a0192;

    public static final int city_rv = 0x7f0a0193;

    public static final int city_search_view = 0x7f0a0194;

    public static final int clamp = 0x7f0a0195;

    public static final int clear_text = 0x7f0a0198;

    public static final int clip_horizontal = 0x7f0a0199;

    public static final int clip_vertical = 0x7f0a019a;

    public static final int clockwise = 0x7f0a019b;

    public static final int close_btn = 0x7f0a019d;

    public static final int close_editor_btn = 0x7f0a019e;

    public static final int close_insert_link_btn = 0x7f0a019f;

    public static final int close_spotlight = 0x7f0a01a1;

    public static final int close_target = 0x7f0a01a2;

    /**
     * closest (0x01a3) follows close_target (0x01a2) because "_" sorts before "s".
     */
    public static final int closest = 0x7f0a01a3;

    public static final int collapseActionView = 0x7f0a01a7;

    /**
     * Index 0x01a8. The three color_ names follow at 0x01a9–0x01ab, with color_imv ahead of
     * color_indicator because "m" sorts before "n".
     */
    public static final int color = 0x7f0a01a8;

    public static final int color_check_imv = 0x7f0a01a9;

    public static final int color_imv = 0x7f0a01aa;

    public static final int color_indicator = 0x7f0a01ab;

    public static final int compatible = 0x7f0a01b3;

    public static final int compose_view_saveable_id_tag = 0x7f0a01b4;

    public static final int compress = 0x7f0a01b5;

    public static final int confirm_button = 0x7f0a01b6;

    public static final int cong_display_form = 0x7f0a01bb;

    public static final int cong_form_edit = 0x7f0a01bc;

    public static final int cong_form_widget = 0x7f0a01bd;

    public static final int cong_imv = 0x7f0a01be;

    public static final int constraint = 0x7f0a01bf;

    public static final int consume_window_insets_tag = 0x7f0a01c0;

    /**
     * Index 0x01c1. The container, content and contentPanel entries run 0x01c1, 0x01c2 and 0x01c4.
     */
    public static final int container = 0x7f0a01c1;

    public static final int content = 0x7f0a01c2;

    public static final int contentPanel = 0x7f0a01c4;

    public static final int contiguous = 0x7f0a01c6;

    public static final int continuousVelocity = 0x7f0a01c8;

    /**
     * contxt sits at 0x01c9, between continuousVelocity (0x01c8) and coordinator (0x01ca) in
     * character order.
     */
    public static final int contxt = 0x7f0a01c9;

    public static final int coordinator = 0x7f0a01ca;

    public static final int copy_form = 0x7f0a01cd;

    public static final int copy_form_address_lay = 0x7f0a01ce;

    public static final int copy_form_btn = 0x7f0a01cf;

    public static final int cos = 0x7f0a01d1;

    public static final int counterclockwise = 0x7f0a01d3;

    public static final int countryCodeHolder = 0x7f0a01d4;

    public static final int createTag_btn = 0x7f0a01d6;

    /**
     * currentState (0x01e0) sorts ahead of current_plan_lay (0x01e3) because "S" has a lower code
     * than "_".
     */
    public static final int currentState = 0x7f0a01e0;

    public static final int current_plan_lay = 0x7f0a01e3;

    public static final int custom = 0x7f0a01e4;

    public static final int customPanel = 0x7f0a01e5;

    public static final int cut = 0x7f0a01e6;

    public static final int dark = 0x7f0a01e7;

    public static final int datePicker = 0x7f0a01e9;

    public static final int dateText = 0x7f0a01ea;

    /**
     * datePicker, dateText and date_picker_actions run 0x01e9, 0x01ea and 0x01ef, ordered by "P",
     * "T", then "_".
     */
    public static final int date_picker_actions = 0x7f0a01ef;

    public static final int dayNumberPicker = 0x7f0a01f6;

    public static final int decelerate = 0x7f0a01f7;

    public static final int decelerateAndComplete = 0x7f0a01f8;

    public static final int decor_content_parent = 0x7f0a01fb;

    public static final int default_activity_button = 0x7f0a01fd;

    /**
     * Index 0x0208 is decimal 520, so the full value is 2131362312.
     */
    public static final int delete = 0x7f0a0208;

    public static final int deltaRelative = 0x7f0a0209;

    /**
     * desc_txv (0x020c), descriptionTextView (0x020e) and desctxv (0x020f) have similar names but
     * three distinct values.
     */
    public static final int desc_txv = 0x7f0a020c;

    public static final int descriptionTextView = 0x7f0a020e;

    public static final int desctxv = 0x7f0a020f;

    public static final int design_bottom_sheet = 0x7f0a0210;

    public static final int design_menu_item_action_area = 0x7f0a0211;

    public static final int design_menu_item_action_area_stub = 0x7f0a0212;

    public static final int design_menu_item_text = 0x7f0a0213;

    public static final int design_navigation_view = 0x7f0a0214;

    public static final int dialog_button = 0x7f0a0216;

    public static final int disable = 0x7f0a021d;

    public static final int disableHome = 0x7f0a021e;

    public static final int disjoint = 0x7f0a0222;

    public static final int display_form = 0x7f0a0224;

    public static final int display_form_web = 0x7f0a0226;

    public static final int dot = 0x7f0a022a;

    /**
     * The eight drag names from dragAnticlockwise to dragUp fill 0x022c to 0x0233 with no break,
     * in alphabetical order of their last word.
     */
    public static final int dragAnticlockwise = 0x7f0a022c;

    public static final int dragClockwise = 0x7f0a022d;

    public static final int dragDown = 0x7f0a022e;

    public static final int dragEnd = 0x7f0a022f;

    public static final int dragLeft = 0x7f0a0230;

    public static final int dragRight = 0x7f0a0231;

    public static final int dragStart = 0x7f0a0232;

    public static final int dragUp = 0x7f0a0233;

    public static final int drop = 0x7f0a023f;

    public static final int dropdown_editable = 0x7f0a0240;

    public static final int dropdown_menu = 0x7f0a0241;

    public static final int dropdown_noneditable = 0x7f0a0242;

    /**
     * easeIn, easeInOut and easeOut take 0x0262–0x0264. east follows at 0x0265 because "e" sorts
     * before "t" at the fourth character.
     */
    public static final int easeIn = 0x7f0a0262;

    public static final int easeInOut = 0x7f0a0263;

    public static final int easeOut = 0x7f0a0264;

    public static final int east = 0x7f0a0265;

    public static final int edit = 0x7f0a0266;

    /**
     * editText_search (0x026a) sorts before edit_query (0x026f) because "T" has a lower code than
     * "_".
     */
    public static final int editText_search = 0x7f0a026a;

    public static final int edit_query = 0x7f0a026f;

    public static final int editor = 0x7f0a0271;

    public static final int editor_bar = 0x7f0a0272;

    public static final int editor_title_btn = 0x7f0a0273;

    public static final int editor_toolbar = 0x7f0a0274;

    public static final int edittext_dropdown_editable = 0x7f0a0275;

    public static final int edittext_dropdown_noneditable = 0x7f0a0276;

    public static final int editview_form = 0x7f0a027e;

    public static final int elastic = 0x7f0a0289;

    public static final int email_phone = 0x7f0a028a;

    public static final int empty_submit_list = 0x7f0a0296;

    public static final int enable = 0x7f0a0299;

    public static final int end = 0x7f0a029a;

    public static final int endToStart = 0x7f0a029b;

    /**
     * err_txt (0x029f) comes just before error (0x02a0) because "_" sorts below "o".
     */
    public static final int err_txt = 0x7f0a029f;

    public static final int error = 0x7f0a02a0;

    public static final int error_img = 0x7f0a02a1;

    public static final int expand_activities_button = 0x7f0a02a6;

    public static final int expanded_menu = 0x7f0a02a7;

    public static final int fab_arrow_fun_img = 0x7f0a02ad;

    public static final int fab_custom_text = 0x7f0a02ae;

    public static final int fab_desc = 0x7f0a02af;

    public static final int fade = 0x7f0a02b1;

    public static final int fastscroll = 0x7f0a02b2;

    public static final int fav_bar = 0x7f0a02b3;

    /**
     * Index 0x02d7. fill, its four camel-case variants and the two fill_ names occupy
     * 0x02d7–0x02dc in that order.
     */
    public static final int fill = 0x7f0a02d7;

    public static final int fillCenter = 0x7f0a02d8;

    public static final int fillEnd = 0x7f0a02d9;

    public static final int fillStart = 0x7f0a02da;

    public static final int fill_horizontal = 0x7f0a02db;

    public static final int fill_vertical = 0x7f0a02dc;

    public static final int filled = 0x7f0a02dd;

    public static final int filter = 0x7f0a02de;

    public static final int fitCenter = 0x7f0a02df;

    public static final int fitEnd = 0x7f0a02e0;

    public static final int fitStart = 0x7f0a02e1;

    /**
     * fitXY is 0x02e3, two after fitStart at 0x02e1. fixed follows at 0x02e4.
     */
    public static final int fitXY = 0x7f0a02e3;

    public static final int fixed = 0x7f0a02e4;

    public static final int flip = 0x7f0a02e7;

    public static final int floating = 0x7f0a02e8;

    public static final int forever = 0x7f0a02ef;

    public static final int form_address = 0x7f0a02f3;

    public static final int form_widget = 0x7f0a0306;

    public static final int forms_actions = 0x7f0a0309;

    /**
     * Index 0x030c is decimal 780, so the full value is 2131362572.
     */
    public static final int fragment_container_view_tag = 0x7f0a030c;

    public static final int fromBottom = 0x7f0a0310;

    public static final int frost = 0x7f0a0316;

    public static final int fullscreen_header = 0x7f0a0319;

    public static final int ghost_view = 0x7f0a0322;

    public static final int ghost_view_holder = 0x7f0a0323;

    public static final int glide_custom_view_target_tag = 0x7f0a0324;

    /**
     * go_to_the_caltenor_calc (0x0326) and go_to_the_forms (0x0327) part at "c" versus "f" after
     * the shared prefix.
     */
    public static final int go_to_the_caltenor_calc = 0x7f0a0326;

    public static final int go_to_the_forms = 0x7f0a0327;

    public static final int gone = 0x7f0a0328;

    public static final int grade_currency_lay = 0x7f0a032a;

    public static final int group_divider = 0x7f0a032e;

    public static final int guideline = 0x7f0a0332;

    public static final int hardware = 0x7f0a0333;

    public static final int header_title = 0x7f0a0335;

    public static final int hide_in_inspector_tag = 0x7f0a033a;

    /**
     * home (0x033c) is immediately followed by homeAsUp (0x033d) because a prefix sorts first.
     */
    public static final int home = 0x7f0a033c;

    public static final int homeAsUp = 0x7f0a033d;

    public static final int honorRequest = 0x7f0a0342;

    public static final int horizontal = 0x7f0a0343;

    public static final int horizontal_only = 0x7f0a0344;

    public static final int hybrid = 0x7f0a0345;

    /**
     * icon, icon_group and icon_only run 0x0346–0x0348, with "g" before "o" for the two suffixed
     * names.
     */
    public static final int icon = 0x7f0a0346;

    public static final int icon_group = 0x7f0a0347;

    public static final int icon_only = 0x7f0a0348;

    public static final int ifRoom = 0x7f0a0349;

    public static final int ignore = 0x7f0a034a;

    public static final int ignoreRequest = 0x7f0a034b;

    public static final int image = 0x7f0a034c;

    public static final int imageView_arrow = 0x7f0a034e;

    public static final int image_flag = 0x7f0a034f;

    public static final int image_preview = 0x7f0a0350;

    public static final int img_clear_query = 0x7f0a0351;

    public static final int img_dismiss = 0x7f0a0352;

    public static final int immediateStop = 0x7f0a0355;

    public static final int included = 0x7f0a0357;

    public static final int indicator = 0x7f0a0358;

    public static final int info = 0x7f0a035a;

    public static final int insert_link_lay = 0x7f0a035e;

    public static final int insert_link_ok_btn = 0x7f0a035f;

    public static final int inspection_slot_table_set = 0x7f0a0360;

    /**
     * Index 0x0362. visible, its counterpart, appears far later at 0x0711 because ordering follows
     * the whole name.
     */
    public static final int invisible = 0x7f0a0362;

    public static final int invitations_rv = 0x7f0a0363;

    public static final int invite_email_edt = 0x7f0a0365;

    public static final int invite_email_layout = 0x7f0a0366;

    public static final int invite_name_edt = 0x7f0a0368;

    public static final int invite_name_layout = 0x7f0a0369;

    public static final int invite_phone_number_edt = 0x7f0a036a;

    public static final int invite_phone_number_layout = 0x7f0a036b;

    public static final int inviteloading = 0x7f0a036c;

    public static final int inward = 0x7f0a036d;

    public static final int italic = 0x7f0a0370;

    public static final int item_title = 0x7f0a0371;

    public static final int item_touch_helper_previous_elevation = 0x7f0a0372;

    public static final int itemlay = 0x7f0a0373;

    public static final int jumpToEnd = 0x7f0a0374;

    public static final int jumpToStart = 0x7f0a0375;

    /**
     * Index 0x0377 is decimal 887. It sits between jumpToStart (0x0375) and labeled (0x0378).
     */
    public static final int kk_pager = 0x7f0a0377;

    public static final int labeled = 0x7f0a0378;

    public static final int layout = 0x7f0a0382;

    public static final int layout_bar_charts_card = 0x7f0a0383;

    public static final int layout_bar_charts_chart = 0x7f0a0384;

    public static final int layout_bar_charts_choice_title = 0x7f0a0385;

    public static final int layout_bar_charts_title = 0x7f0a0386;

    public static final int layout_pie_chart_title = 0x7f0a0387;

    public static final int layout_pie_charts_card = 0x7f0a0388;

    public static final int layout_pie_charts_chart = 0x7f0a0389;

    public static final int layout_target = 0x7f0a038a;

    /**
     * The lowercase left, 0x038c or 2131362700, is distinct from LEFT (2131361825). It is directly
     * followed by leftToRight at 0x038d.
     */
    public static final int left = 0x7f0a038c;

    public static final int leftToRight = 0x7f0a038d;

    public static final int light = 0x7f0a0390;

    /**
     * line, line1 and line3 are adjacent ids (0x0393–0x0395). A digit in a name says nothing about
     * the value.
     */
    public static final int line = 0x7f0a0393;

    public static final int line1 = 0x7f0a0394;

    public static final int line3 = 0x7f0a0395;

    public static final int linear = 0x7f0a0396;

    public static final int linear_flag_border = 0x7f0a0397;

    public static final int linear_flag_holder = 0x7f0a0398;

    public static final int link_txt_edt = 0x7f0a0399;

    public static final int link_txt_layout = 0x7f0a039a;

    public static final int link_url_edt = 0x7f0a039b;

    public static final int link_url_layout = 0x7f0a039c;

    public static final int listMode = 0x7f0a039f;

    public static final int list_item = 0x7f0a03a0;

    /**
     * lottie_layer_name is 0x03c2 and masked is 0x03de, twenty-eight indexes apart with nothing
     * between them in this class.
     */
    public static final int lottie_layer_name = 0x7f0a03c2;

    public static final int masked = 0x7f0a03de;

    public static final int match_constraint = 0x7f0a03df;

    public static final int match_parent = 0x7f0a03e0;

    /**
     * The material_clock_, material_hour_, material_minute_ and material_timepicker_ names run
     * contiguously from 0x03e1 to 0x03f3 in character order.
     */
    public static final int material_clock_display = 0x7f0a03e1;

    public static final int material_clock_face = 0x7f0a03e2;

    public static final int material_clock_hand = 0x7f0a03e3;

    public static final int material_clock_period_am_button = 0x7f0a03e4;

    public static final int material_clock_period_pm_button = 0x7f0a03e5;

    public static final int material_clock_period_toggle = 0x7f0a03e6;

    public static final int material_hour_text_input = 0x7f0a03e7;

    public static final int material_hour_tv = 0x7f0a03e8;

    public static final int material_label = 0x7f0a03e9;

    public static final int material_minute_text_input = 0x7f0a03ea;

    public static final int material_minute_tv = 0x7f0a03eb;

    public static final int material_textinput_timepicker = 0x7f0a03ec;

    public static final int material_timepicker_cancel_button = 0x7f0a03ed;

    public static final int material_timepicker_container = 0x7f0a03ee;

    public static final int material_timepicker_edit_text = 0x7f0a03ef;

    public static final int material_timepicker_mode_button = 0x7f0a03f0;

    public static final int material_timepicker_ok_button = 0x7f0a03f1;

    public static final int material_timepicker_view = 0x7f0a03f2;

    /**
     * Index 0x03f3 ends the material_ run. matrix follows at 0x03f4.
     */
    public static final int material_value_index = 0x7f0a03f3;

    public static final int matrix = 0x7f0a03f4;

    public static final int message = 0x7f0a0401;

    public static final int middle = 0x7f0a0403;

    public static final int mini = 0x7f0a0409;

    public static final int mirror = 0x7f0a040b;

    public static final int monthNumberPicker = 0x7f0a0410;

    public static final int month_grid = 0x7f0a0411;

    public static final int month_navigation_bar = 0x7f0a0412;

    public static final int month_navigation_fragment_toggle = 0x7f0a0413;

    public static final int month_navigation_next = 0x7f0a0414;

    public static final int month_navigation_previous = 0x7f0a0415;

    public static final int month_title = 0x7f0a0416;

    public static final int motion_base = 0x7f0a0417;

    public static final int move_btn = 0x7f0a0418;

    public static final int move_btn_progress = 0x7f0a0419;

    public static final int move_form = 0x7f0a041c;

    public static final int move_header = 0x7f0a041e;

    public static final int move_title_txv = 0x7f0a0420;

    public static final int move_to_txv = 0x7f0a0421;

    /**
     * The 23 mtrl_ names fill 0x0422 to 0x0438 with no break, so any one of them is found only by
     * its own name, not by position in the group.
     */
    public static final int mtrl_anchor_parent = 0x7f0a0422;

    public static final int mtrl_calendar_day_selector_frame = 0x7f0a0423;

    public static final int mtrl_calendar_days_of_week = 0x7f0a0424;

    public static final int mtrl_calendar_frame = 0x7f0a0425;

    public static final int mtrl_calendar_main_pane = 0x7f0a0426;

    public static final int mtrl_calendar_months = 0x7f0a0427;

    public static final int mtrl_calendar_selection_frame = 0x7f0a0428;

    public static final int mtrl_calendar_text_input_frame = 0x7f0a0429;

    public static final int mtrl_calendar_year_selector_frame = 0x7f0a042a;

    public static final int mtrl_card_checked_layer_id = 0x7f0a042b;

    public static final int mtrl_child_content_container = 0x7f0a042c;

    public static final int mtrl_internal_children_alpha_tag = 0x7f0a042d;

    public static final int mtrl_motion_snapshot_view = 0x7f0a042e;

    public static final int mtrl_picker_fullscreen = 0x7f0a042f;

    public static final int mtrl_picker_header = 0x7f0a0430;

    public static final int mtrl_picker_header_selection_text = 0x7f0a0431;

    public static final int mtrl_picker_header_title_and_selection = 0x7f0a0432;

    public static final int mtrl_picker_header_toggle = 0x7f0a0433;

    public static final int mtrl_picker_text_input_date = 0x7f0a0434;

    public static final int mtrl_picker_text_input_range_end = 0x7f0a0435;

    public static final int mtrl_picker_text_input_range_start = 0x7f0a0436;

    public static final int mtrl_picker_title_text = 0x7f0a0437;

    public static final int mtrl_view_tag_bottom_padding = 0x7f0a0438;

    public static final int multiply = 0x7f0a043c;

    public static final int nav_controller_view_tag = 0x7f0a0442;

    /**
     * Index 0x0445 is decimal 1093, so the full value is 2131362885.
     */
    public static final int nav_host_fragment_container = 0x7f0a0445;

    public static final int nav_profile = 0x7f0a044a;

    public static final int navigation_bar_item_active_indicator_view = 0x7f0a0450;

    public static final int navigation_bar_item_icon_container = 0x7f0a0451;

    public static final int navigation_bar_item_icon_view = 0x7f0a0452;

    public static final int navigation_bar_item_labels_group = 0x7f0a0453;

    public static final int navigation_bar_item_large_label_view = 0x7f0a0454;

    public static final int navigation_bar_item_small_label_view = 0x7f0a0455;

    public static final int navigation_header_container = 0x7f0a0456;

    public static final int negative_button = 0x7f0a0457;

    public static final int netimv = 0x7f0a0458;

    public static final int nettxt = 0x7f0a0459;

    public static final int never = 0x7f0a045b;

    public static final int neverCompleteToEnd = 0x7f0a045c;

    public static final int neverCompleteToStart = 0x7f0a045d;

    public static final int new_view = 0x7f0a0466;

    public static final int noState = 0x7f0a046a;

    /**
     * Index 0x046c. none sits between noState (0x046a) and normal (0x046d).
     */
    public static final int none = 0x7f0a046c;

    public static final int normal = 0x7f0a046d;

    public static final int north = 0x7f0a046e;

    public static final int notification_background = 0x7f0a0471;

    public static final int notification_main_column = 0x7f0a0472;

    public static final int notification_main_column_container = 0x7f0a0473;

    public static final int number = 0x7f0a047a;

    /**
     * off is 0x047c and on is 0x047f. Like every pair here, they share no arithmetic relation
     * beyond their sort order.
     */
    public static final int off = 0x7f0a047c;

    public static final int on = 0x7f0a047f;

    public static final int only_left = 0x7f0a0482;

    public static final int only_right = 0x7f0a0483;

    public static final int option_rec = 0x7f0a048e;

    public static final int option_title = 0x7f0a048f;

    public static final int outline = 0x7f0a0491;

    public static final int outward = 0x7f0a0492;

    public static final int overshoot = 0x7f0a0493;

    public static final int packed = 0x7f0a0494;

    public static final int pager_indicator = 0x7f0a0495;

    public static final int parallax = 0x7f0a0496;

    public static final int parent = 0x7f0a0497;

    public static final int parentPanel = 0x7f0a0498;

    public static final int parentRelative = 0x7f0a0499;

    public static final int parent_matrix = 0x7f0a049a;

    public static final int password_toggle = 0x7f0a049d;

    public static final int path = 0x7f0a049e;

    public static final int pathRelative = 0x7f0a049f;

    /**
     * Index 0x04a3. It comes ahead of percent at 0x04a5 because "d" sorts before "e".
     */
    public static final int pdfLoading = 0x7f0a04a3;

    public static final int percent = 0x7f0a04a5;

    public static final int performance = 0x7f0a04a6;

    public static final int pin = 0x7f0a04ac;

    /**
     * The 18 places_autocomplete_ names occupy 0x04b0 through 0x04c1 one apart, ordered by the
     * characters after the shared prefix.
     */
    public static final int places_autocomplete_back_button = 0x7f0a04b0;

    public static final int places_autocomplete_clear_button = 0x7f0a04b1;

    public static final int places_autocomplete_content = 0x7f0a04b2;

    public static final int places_autocomplete_error_message = 0x7f0a04b3;

    public static final int places_autocomplete_list = 0x7f0a04b4;

    public static final int places_autocomplete_powered_by_google = 0x7f0a04b5;

    public static final int places_autocomplete_powered_by_google_separator = 0x7f0a04b6;

    public static final int places_autocomplete_prediction_primary_text = 0x7f0a04b7;

    public static final int places_autocomplete_prediction_secondary_text = 0x7f0a04b8;

    public static final int places_autocomplete_progress = 0x7f0a04b9;

    public static final int places_autocomplete_sad_cloud = 0x7f0a04ba;

    public static final int places_autocomplete_search_bar = 0x7f0a04bb;

    public static final int places_autocomplete_search_bar_container = 0x7f0a04bc;

    public static final int places_autocomplete_search_bar_separator = 0x7f0a04bd;

    public static final int places_autocomplete_search_button = 0x7f0a04be;

    public static final int places_autocomplete_search_input = 0x7f0a04bf;

    public static final int places_autocomplete_try_again = 0x7f0a04c0;

    public static final int places_autocomplete_try_again_progress = 0x7f0a04c1;

    public static final int plan_deal_spinner = 0x7f0a04c2;

    public static final int plan_deal_spinnr_lay = 0x7f0a04c3;

    public static final int plan_expiration_txv = 0x7f0a04c4;

    public static final int plan_lay = 0x7f0a04c5;

    public static final int plan_name_txv = 0x7f0a04c6;

    public static final int plan_price = 0x7f0a04c7;

    public static final int plan_progress = 0x7f0a04c8;

    public static final int plan_title = 0x7f0a04c9;

    public static final int planlay = 0x7f0a04ca;

    public static final int popIn = 0x7f0a04cd;

    public static final int position = 0x7f0a04cf;

    public static final int positive_button = 0x7f0a04d0;

    public static final int postLayout = 0x7f0a04d1;

    public static final int preferenceDivider = 0x7f0a04d3;

    public static final int presentation_mode = 0x7f0a04d4;

    public static final int preview = 0x7f0a04d5;

    public static final int pricetxv = 0x7f0a04dc;

    public static final int primary = 0x7f0a04dd;

    public static final int primary_dark = 0x7f0a04de;

    public static final int print_btn = 0x7f0a04df;

    public static final int profile = 0x7f0a04ea;

    /**
     * Index 0x04fd. progress_circular and the other progress_ names follow from 0x04ff.
     */
    public static final int progress = 0x7f0a04fd;

    public static final int progress_circular = 0x7f0a04ff;

    public static final int progress_horizontal = 0x7f0a0500;

    public static final int progress_next = 0x7f0a0501;

    public static final int progress_pre = 0x7f0a0502;

    public static final int progress_wheel = 0x7f0a0503;

    public static final int radio = 0x7f0a0504;

    public static final int rectangle = 0x7f0a050c;

    public static final int rectangles = 0x7f0a050d;

    public static final int recycler_countryDialog = 0x7f0a050e;

    public static final int remove_form = 0x7f0a0519;

    public static final int repeat = 0x7f0a051f;

    public static final int restart = 0x7f0a0522;

    public static final int reverse = 0x7f0a0524;

    public static final int reverseSawtooth = 0x7f0a0525;

    /**
     * The lowercase right is 0x0526, and rightToLeft comes next at 0x0527. RIGHT in uppercase is
     * 0x0037.
     */
    public static final int right = 0x7f0a0526;

    public static final int rightToLeft = 0x7f0a0527;

    public static final int right_icon = 0x7f0a0528;

    public static final int right_side = 0x7f0a0529;

    public static final int rlClickConsumer = 0x7f0a052a;

    public static final int rl_query_holder = 0x7f0a052b;

    public static final int rl_title = 0x7f0a052c;

    public static final int rounded = 0x7f0a052d;

    /**
     * The row_ names run 0x052e to 0x053a without a break, and the three rows_ names continue at
     * 0x053b–0x053d because "_" sorts before "s".
     */
    public static final int row_container = 0x7f0a052e;

    public static final int row_data_card = 0x7f0a052f;

    public static final int row_date_label = 0x7f0a0530;

    public static final int row_index_key = 0x7f0a0531;

    public static final int row_label = 0x7f0a0532;

    public static final int row_lay = 0x7f0a0533;

    public static final int row_nested = 0x7f0a0534;

    public static final int row_new_tag_btn = 0x7f0a0535;

    public static final int row_recycler_view = 0x7f0a0536;

    public static final int row_tag_card = 0x7f0a0537;

    public static final int row_tag_rv = 0x7f0a0538;

    public static final int row_tags_empty_txt = 0x7f0a0539;

    public static final int row_user_label = 0x7f0a053a;

    public static final int rows_number = 0x7f0a053b;

    public static final int rows_question_txt = 0x7f0a053c;

    public static final int rows_root = 0x7f0a053d;

    /**
     * Index 0x055c is decimal 1372, so the full value is 2131363164.
     */
    public static final int satellite = 0x7f0a055c;

    public static final int save_non_transition_alpha = 0x7f0a0561;

    public static final int save_overlay_view = 0x7f0a0562;

    public static final int sawtooth = 0x7f0a0563;

    public static final int scale = 0x7f0a0564;

    public static final int scale_down = 0x7f0a0565;

    public static final int screen = 0x7f0a056c;

    public static final int scrollIndicatorDown = 0x7f0a056e;

    public static final int scrollIndicatorUp = 0x7f0a056f;

    public static final int scrollView = 0x7f0a0570;

    public static final int scrollable = 0x7f0a0571;

    /**
     * search (0x0572) is the prefix of the following search_ names, so it sorts first among them.
     */
    public static final int search = 0x7f0a0572;

    public static final int search_badge = 0x7f0a057a;

    public static final int search_bar = 0x7f0a057b;

    public static final int search_button = 0x7f0a057c;

    public static final int search_close_btn = 0x7f0a057d;

    public static final int search_edit_frame = 0x7f0a057e;

    public static final int search_go_btn = 0x7f0a0583;

    public static final int search_mag_icon = 0x7f0a0584;

    public static final int search_plate = 0x7f0a0585;

    public static final int search_src_text = 0x7f0a0589;

    public static final int search_voice_btn = 0x7f0a058c;

    /**
     * select_Tag_btn (0x0590) comes before select_address_btns_lay (0x0591) because uppercase "T"
     * has a lower code than "a". It is a different id from the lowercase select_tag_ entries
     * below.
     */
    public static final int select_Tag_btn = 0x7f0a0590;

    public static final int select_address_btns_lay = 0x7f0a0591;

    public static final int select_address_txv = 0x7f0a0592;

    public static final int select_color_btn = 0x7f0a0593;

    public static final int select_dialog_listview = 0x7f0a0595;

    /**
     * select_tag_add_new_tag_btn is 0x0598. Despite the shared words, it has no numeric link to
     * select_Tag_btn at 0x0590.
     */
    public static final int select_tag_add_new_tag_btn = 0x7f0a0598;

    public static final int select_tag_check_box = 0x7f0a0599;

    public static final int select_tag_recycler = 0x7f0a059a;

    public static final int select_tags_search_view = 0x7f0a059b;

    public static final int selected = 0x7f0a059c;

    public static final int selection_type = 0x7f0a059d;

    public static final int send_btn = 0x7f0a059e;

    public static final int setting = 0x7f0a05a1;

    public static final int setting_form = 0x7f0a05ad;

    public static final int share_form = 0x7f0a05c8;

    public static final int share_form_access = 0x7f0a05c9;

    public static final int share_form_facebook_btn = 0x7f0a05cb;

    public static final int share_form_linkedin_btn = 0x7f0a05cf;

    public static final int share_form_twitter_btn = 0x7f0a05d1;

    /**
     * sharedValueSet (0x05d4) and sharedValueUnset (0x05d5) come before shared_arrow_imv (0x05d6)
     * because "V" sorts below "_".
     */
    public static final int sharedValueSet = 0x7f0a05d4;

    public static final int sharedValueUnset = 0x7f0a05d5;

    public static final int shared_arrow_imv = 0x7f0a05d6;

    public static final int shared_custom_text = 0x7f0a05d7;

    public static final int shared_desc = 0x7f0a05d8;

    public static final int shortcut = 0x7f0a05da;

    public static final int showCustom = 0x7f0a05db;

    public static final int showHome = 0x7f0a05dc;

    public static final int showTitle = 0x7f0a05dd;

    public static final int sin = 0x7f0a05f4;

    public static final int skipped = 0x7f0a05f9;

    public static final int skus_rv = 0x7f0a05fa;

    public static final int slide = 0x7f0a05fb;

    public static final int snackbar_action = 0x7f0a05fc;

    public static final int snackbar_text = 0x7f0a05fd;

    public static final int software = 0x7f0a0600;

    public static final int south = 0x7f0a0601;

    public static final int spacer = 0x7f0a0602;

    public static final int special_effects_controller_view_tag = 0x7f0a0605;

    public static final int spinner = 0x7f0a0606;

    public static final int spline = 0x7f0a060a;

    public static final int split_action_bar = 0x7f0a060b;

    public static final int spread = 0x7f0a060c;

    public static final int spread_inside = 0x7f0a060d;

    public static final int spring = 0x7f0a060e;

    public static final int spring_dot = 0x7f0a060f;

    public static final int square = 0x7f0a0610;

    public static final int src_atop = 0x7f0a0611;

    public static final int src_in = 0x7f0a0612;

    public static final int src_over = 0x7f0a0613;

    public static final int standard = 0x7f0a0614;

    /**
     * Index 0x0618 is decimal 1560, so the full value is 2131363352.
     */
    public static final int start = 0x7f0a0618;

    public static final int startHorizontal = 0x7f0a0619;

    public static final int startToEnd = 0x7f0a061a;

    public static final int startVertical = 0x7f0a061b;

    public static final int staticLayout = 0x7f0a061c;

    public static final int staticPostLayout = 0x7f0a061d;

    public static final int status = 0x7f0a061e;

    public static final int status_imv = 0x7f0a061f;

    public static final int stop = 0x7f0a0621;

    public static final int stretch = 0x7f0a0624;

    public static final int string_title = 0x7f0a0625;

    public static final int submenuarrow = 0x7f0a0627;

    public static final int submit_activity_lay = 0x7f0a0628;

    public static final int submit_area = 0x7f0a062a;

    public static final int submit_bar_chart_list = 0x7f0a062b;

    public static final int submit_border = 0x7f0a062c;

    /**
     * submit_form_title, submit_form_title2 and submit_form_title3 take 0x0630–0x0632. The bare
     * name sorts first because it is a prefix of the other two.
     */
    public static final int submit_form_title = 0x7f0a0630;

    public static final int submit_form_title2 = 0x7f0a0631;

    public static final int submit_form_title3 = 0x7f0a0632;

    public static final int submit_frag = 0x7f0a0633;

    public static final int submit_header_layout = 0x7f0a0634;

    /**
     * submit_header_question and its 2 and 3 variants are 0x0635–0x0637, following the same
     * prefix-first rule.
     */
    public static final int submit_header_question = 0x7f0a0635;

    public static final int submit_header_question2 = 0x7f0a0636;

    public static final int submit_header_question3 = 0x7f0a0637;

    public static final int submit_line_chart = 0x7f0a0638;

    public static final int submit_line_chart_label = 0x7f0a0639;

    public static final int submit_list_lay = 0x7f0a063a;

    public static final int submit_next_btn = 0x7f0a063b;

    public static final int submit_number_txt = 0x7f0a063c;

    public static final int submit_page_number_list = 0x7f0a063d;

    public static final int submit_pagination_number_btn = 0x7f0a063e;

    public static final int submit_pie_chart_list = 0x7f0a063f;

    public static final int submit_prev_btn = 0x7f0a0640;

    public static final int submit_recycler_view = 0x7f0a0641;

    public static final int submit_root_layout = 0x7f0a0642;

    public static final int submit_user_lay = 0x7f0a0646;

    public static final int submits_swipe_to_refresh = 0x7f0a0647;

    public static final int surface = 0x7f0a0652;

    public static final int swap = 0x7f0a0654;

    public static final int tabMode = 0x7f0a0657;

    /**
     * The tag_ names start at 0x065a. The tag_accessibility_ entries come first because "a" is the
     * lowest following letter.
     */
    public static final int tag_accessibility_actions = 0x7f0a065a;

    public static final int tag_accessibility_clickable_spans = 0x7f0a065b;

    public static final int tag_accessibility_heading = 0x7f0a065c;

    public static final int tag_accessibility_pane_title = 0x7f0a065d;

    public static final int tag_all_check_box = 0x7f0a065e;

    public static final int tag_close_btn = 0x7f0a065f;

    public static final int tag_color_card = 0x7f0a0660;

    public static final int tag_color_imv = 0x7f0a0661;

    public static final int tag_color_recycler = 0x7f0a0662;

    /**
     * Index 0x0663. The two tag_on_receive_content_ names follow at 0x0664 and 0x0665.
     */
    public static final int tag_on_apply_window_listener = 0x7f0a0663;

    public static final int tag_on_receive_content_listener = 0x7f0a0664;

    public static final int tag_on_receive_content_mime_types = 0x7f0a0665;

    public static final int tag_screen_reader_focusable = 0x7f0a0666;

    public static final int tag_state_description = 0x7f0a0667;

    public static final int tag_title_txv = 0x7f0a0668;

    public static final int tag_transition_group = 0x7f0a0669;

    public static final int tag_unhandled_key_event_manager = 0x7f0a066a;

    public static final int tag_unhandled_key_listeners = 0x7f0a066b;

    public static final int tag_window_insets_animation_callback = 0x7f0a066c;

    public static final int tasksContainer = 0x7f0a066d;

    public static final int template_arrow_fun_img = 0x7f0a0670;

    public static final int template_custom_text = 0x7f0a0672;

    public static final int template_desc = 0x7f0a0673;

    public static final int terrain = 0x7f0a0680;

    public static final int test_checkbox_android_button_tint = 0x7f0a0681;

    public static final int test_checkbox_app_button_tint = 0x7f0a0682;

    public static final int test_radiobutton_android_button_tint = 0x7f0a0683;

    public static final int test_radiobutton_app_button_tint = 0x7f0a0684;

    /**
     * text (0x0685) and text2 (0x0686) are adjacent. textSpacerNoButtons follows at 0x0688 because
     * the digit "2" sorts below "S".
     */
    public static final int text = 0x7f0a0685;

    public static final int text2 = 0x7f0a0686;

    public static final int textSpacerNoButtons = 0x7f0a0688;

    public static final int textSpacerNoTitle = 0x7f0a0689;

    /**
     * The textView_ names (0x068d–0x0691) come before text_input_ (0x0692) because "V" sorts below
     * "_".
     */
    public static final int textView_code = 0x7f0a068d;

    public static final int textView_countryName = 0x7f0a068e;

    public static final int textView_noresult = 0x7f0a068f;

    public static final int textView_selectedCountry = 0x7f0a0690;

    public static final int textView_title = 0x7f0a0691;

    public static final int text_input_end_icon = 0x7f0a0692;

    public static final int text_input_error_icon = 0x7f0a0693;

    public static final int text_input_start_icon = 0x7f0a0694;

    public static final int text_primary = 0x7f0a0695;

    public static final int text_primary_inverse = 0x7f0a0696;

    public static final int text_secondary = 0x7f0a0697;

    public static final int text_secondary_inverse = 0x7f0a0698;

    /**
     * textinput_counter (0x0699) sorts after every text_ name because "_" sorts below "i".
     */
    public static final int textinput_counter = 0x7f0a0699;

    public static final int textinput_error = 0x7f0a069a;

    public static final int textinput_helper_text = 0x7f0a069b;

    public static final int textinput_placeholder = 0x7f0a069c;

    public static final int textinput_prefix_text = 0x7f0a069d;

    public static final int textinput_suffix_text = 0x7f0a069e;

    public static final int thinWorm = 0x7f0a06a1;

    public static final int time = 0x7f0a06a4;

    /**
     * The seven tint_ names fill 0x06af to 0x06b5 in character order of their suffixes.
     */
    public static final int tint_accent = 0x7f0a06af;

    public static final int tint_accent_dark = 0x7f0a06b0;

    public static final int tint_background = 0x7f0a06b1;

    public static final int tint_error = 0x7f0a06b2;

    public static final int tint_primary = 0x7f0a06b3;

    public static final int tint_primary_dark = 0x7f0a06b4;

    public static final int tint_surface = 0x7f0a06b5;

    /**
     * Index 0x06b6. title, titleDividerNoCustom, title_template, title_text and titletxv follow
     * the order nothing, "D", "_", "_", then "t".
     */
    public static final int title = 0x7f0a06b6;

    public static final int titleDividerNoCustom = 0x7f0a06b7;

    public static final int title_template = 0x7f0a06b9;

    public static final int title_text = 0x7f0a06ba;

    public static final int titletxv = 0x7f0a06bb;

    public static final int today_button = 0x7f0a06c0;

    public static final int top = 0x7f0a06c2;

    public static final int topPanel = 0x7f0a06c3;

    public static final int touch_outside = 0x7f0a06c4;

    public static final int transition_current_scene = 0x7f0a06c7;

    public static final int transition_layout_save = 0x7f0a06c8;

    public static final int transition_position = 0x7f0a06c9;

    public static final int transition_scene_layoutid_cache = 0x7f0a06ca;

    public static final int transition_transform = 0x7f0a06cb;

    public static final int triangle = 0x7f0a06cd;

    public static final int try_again_btn = 0x7f0a06ce;

    public static final int tvTitle = 0x7f0a06d6;

    /**
     * unActive_form (0x06e1) comes before unchecked (0x06e2) because uppercase "A" sorts below
     * "c".
     */
    public static final int unActive_form = 0x7f0a06e1;

    public static final int unchecked = 0x7f0a06e2;

    public static final int uniform = 0x7f0a06e3;

    /**
     * Index 0x06e4 is decimal 1764, so the full value is 2131363556. UNKNOWN is a separate
     * constant at 2131361878.
     */
    public static final int unknown = 0x7f0a06e4;

    public static final int unlabeled = 0x7f0a06e5;

    public static final int up = 0x7f0a06e6;

    public static final int upgrade_btn = 0x7f0a06e9;

    public static final int useLogo = 0x7f0a06ea;

    /**
     * vertical (0x06ff) and vertical_only (0x0700) straddle the roll of the entry's high byte from
     * 0x06 to 0x07, yet they remain one apart.
     */
    public static final int vertical = 0x7f0a06ff;

    public static final int vertical_only = 0x7f0a0700;

    public static final int view_offset_helper = 0x7f0a0708;

    public static final int view_transition = 0x7f0a070b;

    /**
     * The four view_tree_ names are 0x070c–0x070f in character order of their next word.
     */
    public static final int view_tree_lifecycle_owner = 0x7f0a070c;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a070d;

    public static final int view_tree_saved_state_registry_owner = 0x7f0a070e;

    public static final int view_tree_view_model_store_owner = 0x7f0a070f;

    public static final int visible = 0x7f0a0711;

    public static final int visible_removing_fragment_view_tag = 0x7f0a0712;

    public static final int visit_line_chart = 0x7f0a0715;

    public static final int visit_line_chart_label = 0x7f0a0716;

    public static final int vp_slider_layout = 0x7f0a0719;

    public static final int west = 0x7f0a0721;

    public static final int wide = 0x7f0a0722;

    public static final int withText = 0x7f0a072f;

    public static final int withinBounds = 0x7f0a0730;

    /**
     * worm (0x0732) and worm_dot (0x0733) are adjacent, the bare name first as a prefix.
     */
    public static final int worm = 0x7f0a0732;

    public static final int worm_dot = 0x7f0a0733;

    public static final int wrap = 0x7f0a0734;

    public static final int wrap_content = 0x7f0a0735;

    public static final int wrap_content_constrained = 0x7f0a0736;

    public static final int wrapped_composition_tag = 0x7f0a0737;

    /**
     * Index 0x0738 is decimal 1848. x_right follows at 0x0739.
     */
    public static final int x_left = 0x7f0a0738;

    public static final int x_right = 0x7f0a0739;

    public static final int yearNumberPicker = 0x7f0a073b;

    public static final int zero_corner_chip = 0x7f0a073c;

    /**
     * The zxing_ names run from 0x073d to the end of the table at 0x0749 without a break.
     */
    public static final int zxing_back_button = 0x7f0a073d;

    public static final int zxing_barcode_scanner = 0x7f0a073e;

    public static final int zxing_barcode_surface = 0x7f0a073f;

    public static final int zxing_camera_closed = 0x7f0a0740;

    public static final int zxing_camera_error = 0x7f0a0741;

    public static final int zxing_decode = 0x7f0a0742;

    public static final int zxing_decode_failed = 0x7f0a0743;

    public static final int zxing_decode_succeeded = 0x7f0a0744;

    public static final int zxing_possible_result_points = 0x7f0a0745;

    public static final int zxing_preview_failed = 0x7f0a0746;

    /**
     * Index 0x0747 is decimal 1863, so the full value is 2131363655.
     */
    public static final int zxing_prewiew_size_ready = 0x7f0a0747;

    public static final int zxing_status_view = 0x7f0a0748;

    /**
     * The largest value in the table: index 0x0749 = 1865, or 2131363657 in decimal, far below the
     * 65535 limit of the 16-bit entry field.
     */
    public static final int zxing_viewfinder_view = 0x7f0a0749;

}
