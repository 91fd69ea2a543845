/*
 * Declares a flat table of public static final int constants that other code reads by name; there
 * are no methods, no mutable state and no call order to respect. Each field is a compile-time
 * constant, so javac copies its value into every class that names it, and a changed value only
 * reaches those classes once they are recompiled too. The declarations fall into two runs. A short
 * leading run, ordered by value, fills gaps inside the numeric range of a long second run, which
 * is listed in ASCII name order with values rising alongside. Every value lies between 2131361792
 * and 2131363657, inside the positive int range.
 */
package app.ids;

/**
 * Final, so it cannot be subclassed. With no constructor declared, the compiler still supplies a
 * public no-argument one, but an instance would carry nothing, because every member is static. All
 * fields are constant variables, so they can serve as switch case labels or annotation element
 * values. Two case labels in one switch that name constants with equal values fail to compile, so
 * a value added here has to differ from every value already present wherever such switches exist.
 */
public final class ViewIds {
    /**
     * Opens the leading run, which is ordered by value and not by name. Sign_in_btn through
     * Sign_in_title_txv hold 2131361864 to 2131361869, six consecutive values sitting exactly
     * between SYM (2131361863) and TAGALOG (2131361870) in the second run. That is why the second
     * run jumps by seven at that point. The capital S matters: Java names are case-sensitive, so
     * these six are distinct from the lower-case sign_in_ constants further down, which hold
     * values near 2131363300.
     */
    public static final int Sign_in_btn = 2131361864;
    public static final int Sign_in_name_edt = 2131361865;
    public static final int Sign_in_name_layout = 2131361866;
    public static final int Sign_in_pass_layout = 2131361867;
    public static final int Sign_in_password_edt = 2131361868;
    public static final int Sign_in_title_txv = 2131361869;
    /**
     * Value 2131361931 fills the one-number gap between accesslay (2131361930) and act_cong
     * (2131361932) in the second run. Placing it there keeps the second run's values unique while
     * its names stay in ASCII order. Anyone moving this declaration into the long run by name
     * would have to put it after accesslay to keep both orders intact.
     */
    public static final int account_toolbar = 2131361931;
    /**
     * Value 2131362073 sits between async (2131362072) and auto (2131362074). Like every member of
     * the leading run, it is numerically inside the long run's range rather than beyond its end,
     * so the largest value in the class is still the last line of the file.
     */
    public static final int auth_loading = 2131362073;
    /**
     * Holds 2131362164, one above chane_pass_email_edt (2131362163) and one below changePass
     * (2131362165). The two chane_pass_ constants are spelled alike but hold different values, so
     * code has to name the exact one it means; the compiler cannot catch a swap between them,
     * since both are plain ints.
     */
    public static final int chane_pass_username_edt = 2131362164;
    /**
     * change_pass_btn (2131362168) and change_username_input_layout (2131362169) fill the two
     * values between change_email_input_layout (2131362167) and chart_frag (2131362170).
     * change_pass_btn and changePass (2131362165) differ only in separators and case, yet are
     * three apart in value.
     */
    public static final int change_pass_btn = 2131362168;
    public static final int change_username_input_layout = 2131362169;
    /**
     * confirm_code_edt, confirm_code_input_layout and confirm_pass_lay take 2131362231, 2131362232
     * and 2131362233. This is a block of three consecutive values between confirm_button
     * (2131362230) and cong_copy_address (2131362234) in the long run.
     */
    public static final int confirm_code_edt = 2131362231;
    public static final int confirm_code_input_layout = 2131362232;
    public static final int confirm_pass_lay = 2131362233;
    /**
     * Value 2131362261 lies between countryCodeHolder (2131362260) and createTag_btn (2131362262).
     * Because both neighbours sit in the long run, this constant cannot be told apart from them by
     * value range alone; only the name identifies it.
     */
    public static final int country_picker = 2131362261;
    /**
     * current_pass_edt (2131362273) and current_pass_input_layout (2131362274) lie between
     * currentState (2131362272) and current_plan_lay (2131362275). In ASCII order currentState
     * sorts before current_ because 'S' (83) is below '_' (95). The long run follows that rule
     * throughout.
     */
    public static final int current_pass_edt = 2131362273;
    public static final int current_pass_input_layout = 2131362274;
    /**
     * Holds 2131362414. In the long run, edit_form has 2131362412 and edit_query has 2131362415,
     * and no constant in either run takes 2131362413, so that value is one of several unused gaps
     * inside the overall range.
     */
    public static final int edit_profile_btn = 2131362414;
    /**
     * forgotPassBtn (2131362544) and forgotPass_btn (2131362545) differ only by an underscore and
     * the case of one letter, yet are separate constants with adjacent values. They sit right
     * after forever (2131362543) and before form_add_logo (2131362546). A caller that picks the
     * wrong spelling still compiles and silently gets the other number.
     */
    public static final int forgotPassBtn = 2131362544;
    public static final int forgotPass_btn = 2131362545;
    /**
     * This declaration shows that the leading run is sorted by value, not name: by name it would
     * come first in the run, but its value 2131362567 falls between form_widget (2131362566) and
     * format_title (2131362568). So it follows the forgotPass constants (2131362545) and precedes
     * home_appbar (2131362622).
     */
    public static final int caltenor_logo_imv = 2131362567;
    /**
     * Value 2131362622 comes right after homeAsUp (2131362621). The next value, 2131362623, is
     * used by no constant, and home_fragment_container holds 2131362624. So home_appbar and
     * home_toolbar are not adjacent in value even though their names are close.
     */
    public static final int home_appbar = 2131362622;
    /**
     * Value 2131362625 is one below honorRequest (2131362626) and one above
     * home_fragment_container (2131362624). It completes the three home_ values in that stretch,
     * with only 2131362623 left unused.
     */
    public static final int home_toolbar = 2131362625;
    /**
     * Value 2131362683 follows lang_sheet (2131362682). The values 2131362684 and 2131362685 are
     * taken by no constant, and last_repsonse resumes the long run at 2131362686. lang_sheet and
     * lang_spinner share a prefix but differ in value by one.
     */
    public static final int lang_spinner = 2131362683;
    /**
     * login_by_google_btn holds 2131362746, one above loclay (2131362745). No constant takes
     * 2131362747, so the next one, login_by_mobile_btn, jumps to 2131362748. Code that assumes the
     * login_by_ values are consecutive would be off by one here.
     */
    public static final int login_by_google_btn = 2131362746;
    /**
     * login_by_mobile_btn (2131362748) and login_by_mobile_txt (2131362749) are adjacent and lie
     * directly below logo_lay (2131362750). They differ only in their last word, so the name is
     * the only guard against mixing them up.
     */
    public static final int login_by_mobile_btn = 2131362748;
    /**
     * Holds 2131362749, the upper of the two login_by_mobile_ values, one below logo_lay
     * (2131362750). It is also distinct from txt_login (2131363544) at the end of the leading run,
     * despite the similar words.
     */
    public static final int login_by_mobile_txt = 2131362749;
    /**
     * Value 2131362755 sits one above lottie_layer_name (2131362754). No constant takes
     * 2131362756, and main_form_answer_num_txt follows at 2131362757. It is also distinct from
     * appBarLayout (2131362051), whose name shares words with it.
     */
    public static final int main_appbar_layout = 2131362755;
    /**
     * message_txv (2131362818) is one above message (2131362817) and one below middle
     * (2131362819). message and message_txv are separate constants whose values differ by one, so
     * dropping the suffix yields a different number.
     */
    public static final int message_txv = 2131362818;
    /**
     * mobile_imv holds 2131362828, between mirror (2131362827) and modifiedOn (2131362829). It is
     * unrelated in value to MOBILE (2131361834) in the upper-case part of the long run; the shared
     * word does not mean shared numbers.
     */
    public static final int mobile_imv = 2131362828;
    /**
     * Holds 2131362884. Three similarly named constants exist: main_nav_host_fragment
     * (2131362772), this one, and nav_host_fragment_container (2131362885). Each is distinct, and
     * the last is exactly one above this constant, with nav_controller_view_tag at 2131362882
     * below it.
     */
    public static final int nav_host_fragment = 2131362884;
    /**
     * Value 2131362890 comes right after nav_pro (2131362889). No constants take 2131362891 or
     * 2131362892, and nav_space resumes at 2131362893. nav_pro and nav_profile differ by one in
     * value.
     */
    public static final int nav_profile = 2131362890;
    /**
     * new_password_edt (2131362914) and new_password_input_layout (2131362915) sit between
     * new_form_view (2131362913) and new_user_edt (2131362916), so this stretch of four new_
     * values is contiguous.
     */
    public static final int new_password_edt = 2131362914;
    public static final int new_password_input_layout = 2131362915;
    /**
     * Value 2131362932 lies between notification_main_column_container (2131362931) and npsLay
     * (2131362933). The name is used here exactly as declared; any reference elsewhere has to
     * match that spelling character for character.
     */
    public static final int notmemeber = 2131362932;
    /**
     * openLoginPageBtn (2131362949) slots between openFolderBtn (2131362948) and openNewFormBtn
     * (2131362950). Together with the two following constants and openTemplateBtn (2131362953),
     * the open…Btn values form a contiguous block from 2131362948 to 2131362953.
     */
    public static final int openLoginPageBtn = 2131362949;
    /**
     * openSignPageBtn (2131362951) and openSignUpPageBtn (2131362952) differ only by the two
     * letters "Up" and are adjacent in value. A reference to the wrong one compiles without
     * complaint and yields the neighbouring number.
     */
    public static final int openSignPageBtn = 2131362951;
    public static final int openSignUpPageBtn = 2131362952;
    /**
     * pinview holds 2131362990, while pin_view in the long run holds 2131362989 and pin holds
     * 2131362988. Three names differing only by an underscore or a suffix map to three consecutive
     * values. The long run then skips 2131362991, and places_autocomplete_back_button starts at
     * 2131362992.
     */
    public static final int pinview = 2131362990;
    /**
     * Value 2131363051 lies between profile (2131363050) and profile_email (2131363052). Many
     * profile_ constants are split across the two runs. This one belongs to the leading run, so it
     * is declared near the top of the class even though its value falls in the middle of the long
     * run.
     */
    public static final int profile_container = 2131363051;
    /**
     * profile_email_edt (2131363053) and profile_email_layout (2131363054) follow profile_email
     * (2131363052) and precede profile_email_switch (2131363055). So the four profile_email values
     * are contiguous even though they are declared in two different places in the class.
     */
    public static final int profile_email_edt = 2131363053;
    public static final int profile_email_layout = 2131363054;
    /**
     * profile_name_edt (2131363061) and profile_name_layout (2131363062) sit right after
     * profile_name (2131363060), declared in the long run, and right before profile_phone
     * (2131363063).
     */
    public static final int profile_name_edt = 2131363061;
    public static final int profile_name_layout = 2131363062;
    /**
     * profile_phone_number_edt (2131363065) and profile_phone_number_layout (2131363066) follow
     * profile_phone_layout (2131363064). profile_phone_layout and profile_phone_number_layout are
     * distinct constants two apart, so the word "number" in the name selects a different value.
     */
    public static final int profile_phone_number_edt = 2131363065;
    public static final int profile_phone_number_layout = 2131363066;
    /**
     * Value 2131363068 comes after profile_save_btn (2131363067) and just before progress
     * (2131363069). profile_toolbar, account_toolbar (2131361931) and home_toolbar (2131362625)
     * are three separate values.
     */
    public static final int profile_toolbar = 2131363068;
    /**
     * resend (2131363104) and reset_pass_lay (2131363105) fill the space between repeat
     * (2131363103) and restart (2131363106). reset_pass_lay is unrelated in value to
     * confirm_pass_lay (2131362233).
     */
    public static final int resend = 2131363104;
    public static final int reset_pass_lay = 2131363105;
    /**
     * The next fourteen constants, sign_in_email_include_lay through sign_welcome_lay, hold every
     * value from 2131363298 to 2131363311 without a gap. They sit between signInWithApple
     * (2131363297) and signatureLay (2131363312). These lower-case sign_ names are separate from
     * the capitalised Sign_in_ constants at the top, whose values are near 2131361864.
     */
    public static final int sign_in_email_include_lay = 2131363298;
    public static final int sign_in_email_lay = 2131363299;
    /**
     * sign_in_lay (2131363300) and sign_lay (2131363301) are adjacent in value and differ only by
     * "_in". sign_in_email_lay (2131363299) sits one below, so the three are easy to confuse by
     * name alone.
     */
    public static final int sign_in_lay = 2131363300;
    public static final int sign_lay = 2131363301;
    /**
     * sign_up_btn holds 2131363302, while Sign_in_btn holds 2131361864. The two button constants
     * differ in case and word and are about 1,400 apart in value; neither can be derived from the
     * other.
     */
    public static final int sign_up_btn = 2131363302;
    public static final int sign_up_email_edt = 2131363303;
    /**
     * sign_up_email_include_lay (2131363304) mirrors sign_in_email_include_lay (2131363298) in
     * shape of name. The two are six apart, so code that maps between the sign-in and sign-up sets
     * has to name each constant and cannot add a fixed offset for every pair. For example,
     * sign_up_btn minus Sign_in_btn is not six.
     */
    public static final int sign_up_email_include_lay = 2131363304;
    public static final int sign_up_email_lay = 2131363305;
    public static final int sign_up_name_edt = 2131363306;
    public static final int sign_up_name_layout = 2131363307;
    public static final int sign_up_pass_layout = 2131363308;
    public static final int sign_up_password_edt = 2131363309;
    /**
     * sign_up_phone_number_edt (2131363310) is distinct from profile_phone_number_edt (2131363065)
     * and invite_phone_number_edt (2131362666). Three phone-number inputs are named by three
     * separate values.
     */
    public static final int sign_up_phone_number_edt = 2131363310;
    /**
     * Last of the contiguous sign_ block at 2131363311. signatureLay resumes the long run at
     * 2131363312, and although "sign" begins both names, the two constants are not related in the
     * code.
     */
    public static final int sign_welcome_lay = 2131363311;
    /**
     * Value 2131363455 lies between templates_rv_header (2131363454) and terrain (2131363456). It
     * is the only leading-run constant in that stretch, so the long run there steps from
     * 2131363454 straight to 2131363456.
     */
    public static final int terms_txt = 2131363455;
    /**
     * timer_txv holds 2131363502, between timer_lay (2131363501) and tint_accent (2131363503).
     * timer_err_txv (2131363500), timer_lay and timer_txv are three consecutive values split
     * across the two runs.
     */
    public static final int timer_txv = 2131363502;
    /**
     * txtDropDownLabel (2131363543) and txt_login (2131363544) close the leading run. They sit
     * between tvTitle (2131363542) and type_check_box (2131363545), so the long run there appears
     * to jump by three. The leading run ends with the largest of its values; all its members are
     * below the class maximum of 2131363657.
     */
    public static final int txtDropDownLabel = 2131363543;
    public static final int txt_login = 2131363544;


    /**
     * Starts the long run at the smallest value in the class, 2131361792. From here names follow
     * ASCII order, so all upper-case names come first (AFRIKAANS to VOIP) and lower-case names
     * follow. Values rise with the names, apart from slots taken by the leading run and a few
     * unused values.
     */
    public static final int AFRIKAANS = 2131361792;
    public static final int ALT = 2131361793;
    public static final int ARABIC = 2131361794;
    public static final int BENGALI = 2131361795;
    /**
     * BOTTOM (2131361796) and the lower-case bottom (2131362101) are distinct constants because
     * Java is case-sensitive. The same pattern holds for CENTER/center, LEFT/left, RIGHT/right,
     * TOP/top and UNKNOWN/unknown. Writing the wrong case compiles and gives a value roughly 300
     * or more away.
     */
    public static final int BOTTOM = 2131361796;
    /**
     * BOTTOM_END (2131361797) and BOTTOM_START (2131361798) follow BOTTOM in ASCII order because
     * '_' sorts after the end of the shorter name. TOP_END (2131361873) and TOP_START (2131361874)
     * follow TOP (2131361872) the same way.
     */
    public static final int BOTTOM_END = 2131361797;
    public static final int BOTTOM_START = 2131361798;
    /**
     * CENTER holds 2131361799, while center holds 2131362155 and circle_center holds 2131362194.
     * These are three separate values; none is an alias of another.
     */
    public static final int CENTER = 2131361799;
    public static final int CHINESE_SIMPLIFIED = 2131361800;
    public static final int CHINESE_TRADITIONAL = 2131361801;
    public static final int CIRCLE = 2131361802;
    public static final int CTRL = 2131361803;
    public static final int CZECH = 2131361804;
    public static final int DANISH = 2131361805;
    public static final int DUTCH = 2131361806;
    /**
     * ENGLISH (2131361807) sits among the upper-case words in strict ASCII order with the other
     * language-like names. In this run the order of values matches the order of names and nothing
     * else, so a value's position says nothing about grouping beyond alphabetic placement.
     */
    public static final int ENGLISH = 2131361807;
    public static final int FARSI = 2131361808;
    public static final int FIXED_LINE = 2131361809;
    public static final int FIXED_LINE_OR_MOBILE = 2131361810;
    public static final int FLOWER = 2131361811;
    public static final int FRENCH = 2131361812;
    public static final int FULL = 2131361813;
    public static final int FUNCTION = 2131361814;
    public static final int GERMAN = 2131361815;
    public static final int GREEK = 2131361816;
    public static final int GUJARATI = 2131361817;
    public static final int HEBREW = 2131361818;
    public static final int HINDI = 2131361819;
    public static final int INDONESIA = 2131361820;
    public static final int ITALIAN = 2131361821;
    public static final int JAPANESE = 2131361822;
    public static final int KAZAKH = 2131361823;
    public static final int KOREAN = 2131361824;
    /**
     * LEFT holds 2131361825 and left holds 2131362700. The separately named leftToRight
     * (2131362701) and only_left (2131362946) are further distinct values.
     */
    public static final int LEFT = 2131361825;
    /**
     * LOCALE_NETWORK through LOCALE_SIM (2131361826 to 2131361829) and the NETWORK_, SIM_ families
     * further on are ordered by full name. For example, LOCALE_NETWORK_SIM (2131361827) precedes
     * LOCALE_ONLY (2131361828) because 'N' sorts before 'O'. The order of the words inside a name
     * therefore changes its value.
     */
    public static final int LOCALE_NETWORK = 2131361826;
    public static final int LOCALE_NETWORK_SIM = 2131361827;
    public static final int LOCALE_ONLY = 2131361828;
    public static final int LOCALE_SIM = 2131361829;
    public static final int LOCALE_SIM_NETWORK = 2131361830;
    public static final int MARATHI = 2131361831;
    public static final int META = 2131361832;
    public static final int MIN = 2131361833;
    public static final int MOBILE = 2131361834;
    public static final int NETWORK_LOCALE = 2131361835;
    public static final int NETWORK_LOCALE_SIM = 2131361836;
    public static final int NETWORK_ONLY = 2131361837;
    public static final int NETWORK_SIM = 2131361838;
    public static final int NETWORK_SIM_LOCALE = 2131361839;
    public static final int NO_DEBUG = 2131361840;
    public static final int PAGER = 2131361841;
    public static final int PERSONAL_NUMBER = 2131361842;
    public static final int POLISH = 2131361843;
    public static final int PORTUGUESE = 2131361844;
    public static final int PREMIUM_RATE = 2131361845;
    public static final int PUNJABI = 2131361846;
    /**
     * RIGHT holds 2131361847 and right holds 2131363110; rightToLeft (2131363111) and right_side
     * (2131363113) are separate again. right_icon takes 2131363112 between them.
     */
    public static final int RIGHT = 2131361847;
    public static final int RUSSIAN = 2131361848;
    public static final int SHARED_COST = 2131361849;
    public static final int SHIFT = 2131361850;
    public static final int SHOW_ALL = 2131361851;
    public static final int SHOW_PATH = 2131361852;
    public static final int SHOW_PROGRESS = 2131361853;
    public static final int SIM_LOCALE = 2131361854;
    public static final int SIM_LOCALE_NETWORK = 2131361855;
    public static final int SIM_NETWORK = 2131361856;
    public static final int SIM_NETWORK_LOCALE = 2131361857;
    public static final int SIM_ONLY = 2131361858;
    public static final int SLOVAK = 2131361859;
    public static final int SLOVENIAN = 2131361860;
    public static final int SPANISH = 2131361861;
    public static final int SWEDISH = 2131361862;
    /**
     * SYM holds 2131361863. The next upper-case constant, TAGALOG, is 2131361870, because the six
     * capitalised Sign_in_ constants declared at the top take 2131361864 to 2131361869. In ASCII
     * order 'S' followed by 'i' sorts after "SY" only because lower-case letters come after
     * upper-case.
     */
    public static final int SYM = 2131361863;
    /**
     * TAGALOG resumes the upper-case sequence at 2131361870 after the leading run's six-value gap.
     * The upper-case names then continue through VOIP at 2131361883.
     */
    public static final int TAGALOG = 2131361870;
    public static final int TOLL_FREE = 2131361871;
    /**
     * TOP (2131361872) and top (2131363522) are separate, as are topPanel (2131363523) and the
     * TOP_END and TOP_START pair above. Case and suffix both select different values.
     */
    public static final int TOP = 2131361872;
    public static final int TOP_END = 2131361873;
    public static final int TOP_START = 2131361874;
    public static final int TURKISH = 2131361875;
    public static final int UAN = 2131361876;
    public static final int UKRAINIAN = 2131361877;
    /**
     * UNKNOWN holds 2131361878, and the lower-case unknown holds 2131363556, about 1,700 apart.
     * The shared word does not make them interchangeable.
     */
    public static final int UNKNOWN = 2131361878;
    public static final int URDU = 2131361879;
    public static final int UZBEK = 2131361880;
    public static final int VIETNAMESE = 2131361881;
    /**
     * VOICEMAIL (2131361882) and VOIP (2131361883) end the upper-case names. abbreviationsBar
     * follows at 2131361884, the first lower-case name, with no gap between the two halves.
     */
    public static final int VOICEMAIL = 2131361882;
    public static final int VOIP = 2131361883;
    /**
     * The first lower-case name, at 2131361884. From here to zxing_viewfinder_view the names keep
     * ASCII order, where upper-case letters and '_' are compared by code point. So actionDown ('D'
     * = 68) sorts before action_align_center ('_' = 95), and that order decides each value.
     */
    public static final int abbreviationsBar = 2131361884;
    public static final int about = 2131361885;
    /**
     * accelerate holds 2131361888, while about holds 2131361885. Neither 2131361886 nor 2131361887
     * is taken by any constant in either run, so values in this class are not consecutive
     * everywhere and a count of constants cannot be derived from the value range.
     */
    public static final int accelerate = 2131361888;
    public static final int accent = 2131361889;
    public static final int accent_dark = 2131361890;
    public static final int access = 2131361891;
    public static final int access_content_lay = 2131361892;
    public static final int access_email_text = 2131361893;
    public static final int access_imv = 2131361894;
    public static final int access_label = 2131361895;
    public static final int access_type_txv = 2131361896;
    public static final int accessibility_action_clickable_span = 2131361897;
    /**
     * The accessibility_custom_action_ constants are numbered by string order, not numeric order:
     * _0 is 2131361898, _1 is 2131361899, and _10 through _19 follow as 2131361900 to 2131361909.
     * Only then does _2 come, at 2131361910. The numeric suffix cannot be turned into a value by
     * adding it to the value of _0.
     */
    public static final int accessibility_custom_action_0 = 2131361898;
    public static final int accessibility_custom_action_1 = 2131361899;
    public static final int accessibility_custom_action_10 = 2131361900;
    public static final int accessibility_custom_action_11 = 2131361901;
    public static final int accessibility_custom_action_12 = 2131361902;
    public static final int accessibility_custom_action_13 = 2131361903;
    public static final int accessibility_custom_action_14 = 2131361904;
    public static final int accessibility_custom_action_15 = 2131361905;
    public static final int accessibility_custom_action_16 = 2131361906;
    public static final int accessibility_custom_action_17 = 2131361907;
    public static final int accessibility_custom_action_18 = 2131361908;
    public static final int accessibility_custom_action_19 = 2131361909;
    /**
     * accessibility_custom_action_2 holds 2131361910, twelve above _0 (2131361898), not two. This
     * is because "_10" through "_19" sort before "_2". Likewise _3 is 2131361921, after _20 to _29
     * and before _30 and _31.
     */
    public static final int accessibility_custom_action_2 = 2131361910;
    public static final int accessibility_custom_action_20 = 2131361911;
    public static final int accessibility_custom_action_21 = 2131361912;
    public static final int accessibility_custom_action_22 = 2131361913;
    public static final int accessibility_custom_action_23 = 2131361914;
    public static final int accessibility_custom_action_24 = 2131361915;
    public static final int accessibility_custom_action_25 = 2131361916;
    public static final int accessibility_custom_action_26 = 2131361917;
    public static final int accessibility_custom_action_27 = 2131361918;
    public static final int accessibility_custom_action_28 = 2131361919;
    public static final int accessibility_custom_action_29 = 2131361920;
    public static final int accessibility_custom_action_3 = 2131361921;
    public static final int accessibility_custom_action_30 = 2131361922;
    public static final int accessibility_custom_action_31 = 2131361923;
    /**
     * accessibility_custom_action_4 through _9 take 2131361924 to 2131361929 and end the family.
     * accesslay follows at 2131361930, and then the leading run's account_toolbar takes
     * 2131361931.
     */
    public static final int accessibility_custom_action_4 = 2131361924;
    public static final int accessibility_custom_action_5 = 2131361925;
    public static final int accessibility_custom_action_6 = 2131361926;
    public static final int accessibility_custom_action_7 = 2131361927;
    public static final int accessibility_custom_action_8 = 2131361928;
    public static final int accessibility_custom_action_9 = 2131361929;
    /**
     * accesslay holds 2131361930. The next long-run constant, act_cong, is at 2131361932 because
     * account_toolbar from the leading run takes 2131361931. accesslay and access_content_lay
     * (2131361892) are distinct despite the similar spelling.
     */
    public static final int accesslay = 2131361930;
    public static final int act_cong = 2131361932;
    public static final int act_wid = 2131361933;
    /**
     * actionDown (2131361934), actionDownUp (2131361935) and actionUp (2131361936) precede every
     * action_ name, since 'D' and 'U' are below '_' in ASCII. A reordering that used
     * case-insensitive sorting would disagree with the value order.
     */
    public static final int actionDown = 2131361934;
    public static final int actionDownUp = 2131361935;
    public static final int actionUp = 2131361936;
    public static final int action_align_center = 2131361937;
    public static final int action_align_left = 2131361938;
    public static final int action_align_right = 2131361939;
    public static final int action_bar = 2131361940;
    public static final int action_bar_activity_content = 2131361941;
    public static final int action_bar_container = 2131361942;
    public static final int action_bar_root = 2131361943;
    public static final int action_bar_spinner = 2131361944;
    public static final int action_bar_subtitle = 2131361945;
    public static final int action_bar_title = 2131361946;
    public static final int action_bg_color = 2131361947;
    public static final int action_bold = 2131361948;
    /**
     * action_changePassFragment_to_profileFragment (2131361949) and the reverse-direction
     * action_profileFragment_to_changePassFragment (2131361975) are separate constants, 26 apart;
     * each direction has its own value.
     */
    public static final int action_changePassFragment_to_profileFragment = 2131361949;
    public static final int action_container = 2131361950;
    public static final int action_context_bar = 2131361951;
    public static final int action_dialog = 2131361952;
    public static final int action_dialog_btns_lay = 2131361953;
    public static final int action_dialog_btns_lay2 = 2131361954;
    public static final int action_divider = 2131361955;
    public static final int action_heading1 = 2131361956;
    public static final int action_heading2 = 2131361957;
    public static final int action_heading3 = 2131361958;
    public static final int action_heading4 = 2131361959;
    public static final int action_heading5 = 2131361960;
    public static final int action_heading6 = 2131361961;
    public static final int action_image = 2131361962;
    public static final int action_indent = 2131361963;
    public static final int action_insert_bullets = 2131361964;
    public static final int action_insert_image = 2131361965;
    public static final int action_insert_link = 2131361966;
    public static final int action_insert_numbers = 2131361967;
    public static final int action_italic = 2131361968;
    public static final int action_menu_divider = 2131361969;
    public static final int action_menu_presenter = 2131361970;
    public static final int action_mode_bar = 2131361971;
    public static final int action_mode_bar_stub = 2131361972;
    public static final int action_mode_close_button = 2131361973;
    public static final int action_outdent = 2131361974;
    public static final int action_profileFragment_to_changePassFragment = 2131361975;
    /**
     * action_profileFragment_to_homeFragment holds 2131361976, one above the profile-to-changePass
     * constant. The two profile actions differ only in their target word, so the name alone must
     * pick the right one.
     */
    public static final int action_profileFragment_to_homeFragment = 2131361976;
    public static final int action_redo = 2131361977;
    public static final int action_save = 2131361978;
    public static final int action_search = 2131361979;
    public static final int action_strikethrough = 2131361980;
    public static final int action_text = 2131361981;
    public static final int action_txt_color = 2131361982;
    public static final int action_underline = 2131361983;
    public static final int action_undo = 2131361984;
    public static final int actions = 2131361985;
    public static final int activity_access = 2131361986;
    public static final int activity_add_form = 2131361987;
    public static final int activity_add_row_tag = 2131361988;
    public static final int activity_base = 2131361989;
    public static final int activity_base_super = 2131361990;
    public static final int activity_calc = 2131361991;
    public static final int activity_chooser_view_content = 2131361992;
    /**
     * activity_chooser_view_content holds 2131361992 and activity_info holds 2131361994;
     * 2131361993 is taken by no constant in the class. It is one of the gaps that make the values
     * non-contiguous.
     */
    public static final int activity_info = 2131361994;
    public static final int activity_search = 2131361995;
    public static final int activity_select_tag = 2131361996;
    public static final int activity_template = 2131361997;
    public static final int add = 2131361998;
    public static final int add_calc_btn = 2131361999;
    public static final int add_cat_btn = 2131362000;
    public static final int add_cat_lay = 2131362001;
    public static final int add_cat_title = 2131362002;
    public static final int add_cat_title_layout = 2131362003;
    public static final int add_choice_by_user_switch = 2131362004;
    public static final int add_f_csat_txt = 2131362005;
    public static final int add_f_required_switch = 2131362006;
    public static final int add_f_title = 2131362007;
    public static final int add_f_title_layout = 2131362008;
    public static final int add_field_base_view = 2131362009;
    public static final int add_field_btn = 2131362010;
    public static final int add_field_imv = 2131362011;
    public static final int add_field_text = 2131362012;
    public static final int add_field_txt = 2131362013;
    public static final int add_form_btn = 2131362014;
    public static final int add_form_content_layout = 2131362015;
    public static final int add_form_desc = 2131362016;
    public static final int add_form_desc_layout = 2131362017;
    public static final int add_form_email_switch = 2131362018;
    public static final int add_form_layout = 2131362019;
    public static final int add_form_title = 2131362020;
    public static final int add_img = 2131362021;
    public static final int add_new_choice = 2131362022;
    public static final int add_product_btn = 2131362023;
    public static final int add_tag_edt = 2131362024;
    public static final int add_tag_edt_layout = 2131362025;
    public static final int adjust_height = 2131362026;
    public static final int adjust_width = 2131362027;
    public static final int admin_only_switch = 2131362028;
    public static final int album_btn = 2131362029;
    public static final int album_pager = 2131362030;
    public static final int alertTitle = 2131362031;
    public static final int alias_edt = 2131362032;
    public static final int alias_edt_layout = 2131362033;
    public static final int alias_lay = 2131362034;
    public static final int aligned = 2131362035;
    public static final int all = 2131362036;
    public static final int allStates = 2131362037;
    public static final int all_template_btn = 2131362038;
    public static final int always = 2131362039;
    public static final int androidx_compose_ui_view_composition_context = 2131362040;
    public static final int animateToEnd = 2131362041;
    public static final int animateToStart = 2131362042;
    public static final int answer_label1 = 2131362043;
    public static final int answer_label2 = 2131362044;
    public static final int answer_sheet_info = 2131362045;
    public static final int answer_sheet_txt = 2131362046;
    public static final int antiClockwise = 2131362047;
    public static final int anticipate = 2131362048;
    public static final int api_access_btn = 2131362049;
    /**
     * appBarLayout holds 2131362051. api_access_btn before it is 2131362049, and arc after it is
     * 2131362053, so 2131362050 and 2131362052 are unused here. appBarLayout is distinct from
     * main_appbar_layout (2131362755) and home_appbar (2131362622).
     */
    public static final int appBarLayout = 2131362051;
    public static final int arc = 2131362053;
    public static final int are_btn_attach_video = 2131362054;
    public static final int are_fontsize_preview = 2131362055;
    public static final int are_fontsize_seekbar = 2131362056;
    public static final int are_image_select_from_internet = 2131362057;
    public static final int are_image_select_from_internet_layout = 2131362058;
    public static final int are_image_select_from_local = 2131362059;
    public static final int are_image_select_insert = 2131362060;
    public static final int are_image_select_internet_image_url = 2131362061;
    public static final int are_image_select_radio_group = 2131362062;
    public static final int are_insert_link_edit = 2131362063;
    public static final int are_scrollview = 2131362064;
    public static final int are_toolbar = 2131362065;
    public static final int are_video_view = 2131362066;
    public static final int are_view_at_item_image = 2131362067;
    public static final int are_view_at_item_name = 2131362068;
    public static final int are_view_at_listview = 2131362069;
    public static final int arrow_field_icon = 2131362070;
    public static final int asConfigured = 2131362071;
    /**
     * async holds 2131362072, and auto holds 2131362074. The value between them is auth_loading
     * from the leading run, which is why the long run appears to skip one here.
     */
    public static final int async = 2131362072;
    public static final int auto = 2131362074;
    public static final int autoComplete = 2131362075;
    public static final int autoCompleteToEnd = 2131362076;
    public static final int autoCompleteToStart = 2131362077;
    public static final int automatic = 2131362078;
    public static final int avatar = 2131362079;
    public static final int avi = 2131362080;
    /**
     * back (2131362081), backImgv (2131362082), back_and_forth (2131362083) and back_imv
     * (2131362087) are separate values. backImgv and back_imv differ only in case and separator,
     * so code that confuses them still compiles.
     */
    public static final int back = 2131362081;
    public static final int backImgv = 2131362082;
    public static final int back_and_forth = 2131362083;
    public static final int back_image_lay = 2131362084;
    public static final int back_image_type_lay = 2131362085;
    public static final int back_image_type_rg = 2131362086;
    public static final int back_imv = 2131362087;
    public static final int background = 2131362088;
    public static final int banner = 2131362089;
    public static final int barcodeLay = 2131362090;
    public static final int barlay = 2131362091;
    public static final int barrier = 2131362092;
    public static final int base_default_layout = 2131362093;
    public static final int base_default_title = 2131362094;
    public static final int baseline = 2131362095;
    public static final int beginning = 2131362097;
    public static final int bestChoice = 2131362098;
    public static final int blocking = 2131362099;
    public static final int both = 2131362100;
    /**
     * The lower-case bottom holds 2131362101, not BOTTOM's 2131361796. bottomSheet (2131362103)
     * follows, with 2131362102 unused, then bottom_sheet (2131362104).
     */
    public static final int bottom = 2131362101;
    /**
     * bottomSheet (2131362103) and bottom_sheet (2131362104) differ only by camel case versus
     * underscore and are adjacent in value. design_bottom_sheet (2131362320) and
     * field_bottom_sheet (2131362488) are further separate constants.
     */
    public static final int bottomSheet = 2131362103;
    public static final int bottom_sheet = 2131362104;
    public static final int bottom_sheet_loading = 2131362105;
    public static final int bounce = 2131362106;
    public static final int btnRetry = 2131362110;
    public static final int btns_lay = 2131362111;
    public static final int buttonPanel = 2131362116;
    public static final int calc_answer = 2131362118;
    public static final int calc_answer_btn = 2131362119;
    public static final int calc_answer_selection = 2131362120;
    public static final int calc_choices_spinner = 2131362121;
    public static final int calc_info = 2131362122;
    public static final int calc_list_btn = 2131362123;
    public static final int calc_number = 2131362124;
    public static final int calc_operand_spinner = 2131362125;
    public static final int calc_rv = 2131362126;
    public static final int calc_score = 2131362127;
    public static final int calc_type = 2131362128;
    public static final int calc_type_spinner = 2131362129;
    public static final int calcfieldsrec = 2131362130;
    public static final int calcrec = 2131362131;
    public static final int calculator_form = 2131362132;
    public static final int calculator_header = 2131362133;
    public static final int calculator_title = 2131362134;
    public static final int calendarContainer = 2131362135;
    public static final int calendarGridView = 2131362136;
    public static final int calendarHeader = 2131362137;
    public static final int calendarView = 2131362138;
    public static final int calendarViewPager = 2131362139;
    public static final int callMeasure = 2131362140;
    public static final int camera_btn = 2131362141;
    /**
     * cancelBtn (2131362142), cancelBtn2 (2131362143), cancel_btn (2131362144) and cancel_button
     * (2131362145) are four consecutive, separate values. Picking among them depends on the exact
     * spelling, since the compiler accepts any of them wherever an int is expected.
     */
    public static final int cancelBtn = 2131362142;
    public static final int cancelBtn2 = 2131362143;
    public static final int cancel_btn = 2131362144;
    public static final int cancel_button = 2131362145;
    public static final int cancel_preview_button = 2131362146;
    public static final int card = 2131362147;
    public static final int cardViewRoot = 2131362148;
    public static final int carryVelocity = 2131362149;
    public static final int cat_v = 2131362150;
    public static final int category_access_imv = 2131362151;
    public static final int category_rv = 2131362152;
    public static final int catsLay = 2131362153;
    public static final int cats_spinner = 2131362154;
    /**
     * center holds 2131362155; CENTER above holds 2131361799. centerCrop (2131362156) and
     * centerInside (2131362157) come next because camel-case letters sort before '_', and
     * center_horizontal (2131362158) follows them.
     */
    public static final int center = 2131362155;
    public static final int centerCrop = 2131362156;
    public static final int centerInside = 2131362157;
    public static final int center_horizontal = 2131362158;
    public static final int center_vertical = 2131362159;
    public static final int chain = 2131362160;
    public static final int chain2 = 2131362161;
    /**
     * chane_pass_email_edt (2131362163) is followed by chane_pass_username_edt at 2131362164. That
     * one is declared in the leading run, so changePass resumes here at 2131362165.
     */
    public static final int chane_pass_email_edt = 2131362163;
    /**
     * changePass (2131362165) precedes change_color (2131362166) because 'P' (80) sorts below '_'
     * (95). change_email_input_layout then holds 2131362167, and the leading run takes 2131362168
     * and 2131362169.
     */
    public static final int changePass = 2131362165;
    public static final int change_color = 2131362166;
    public static final int change_email_input_layout = 2131362167;
    public static final int chart_frag = 2131362170;
    public static final int chart_rv = 2131362171;
    public static final int checkMark = 2131362172;
    public static final int checkbox = 2131362173;
    public static final int checked = 2131362174;
    public static final int checkimage = 2131362175;
    public static final int chip = 2131362176;
    public static final int chip1 = 2131362177;
    public static final int chip2 = 2131362178;
    public static final int chip3 = 2131362179;
    /**
     * chipGroup (2131362180) and chip_group (2131362181) are adjacent but separate. chip
     * (2131362176) and chip1 to chip3 (2131362177 to 2131362179) precede them, since digits and
     * upper-case letters sort before '_'.
     */
    public static final int chipGroup = 2131362180;
    public static final int chip_group = 2131362181;
    public static final int choice_check_box = 2131362182;
    public static final int choice_edt = 2131362183;
    public static final int choice_edt_input_lay = 2131362184;
    public static final int choice_edt_lay = 2131362185;
    public static final int choice_edt_txv = 2131362186;
    public static final int choice_img = 2131362187;
    /**
     * choice_lay (2131362188) and choicelay (2131362191) differ only by an underscore and are
     * three apart. choice_list_lay (2131362189) and choices_list_lay (2131362192) form a second
     * near-identical pair.
     */
    public static final int choice_lay = 2131362188;
    public static final int choice_list_lay = 2131362189;
    public static final int choice_logo = 2131362190;
    public static final int choicelay = 2131362191;
    public static final int choices_list_lay = 2131362192;
    public static final int chronometer = 2131362193;
    public static final int circle_center = 2131362194;
    public static final int city_rv = 2131362195;
    public static final int city_search_view = 2131362196;
    public static final int clamp = 2131362197;
    public static final int classic = 2131362198;
    public static final int clearButton = 2131362199;
    public static final int clear_text = 2131362200;
    public static final int clip_horizontal = 2131362201;
    public static final int clip_vertical = 2131362202;
    public static final int clockwise = 2131362203;
    public static final int close_album_btn = 2131362204;
    public static final int close_btn = 2131362205;
    public static final int close_editor_btn = 2131362206;
    public static final int close_insert_link_btn = 2131362207;
    public static final int close_map_btn = 2131362208;
    public static final int close_spotlight = 2131362209;
    public static final int close_target = 2131362210;
    public static final int closest = 2131362211;
    /**
     * code_lay (2131362212) and codelay (2131362214) are separate values, with codecopyimv
     * (2131362213) between them. codecopyimv, copyimv (2131362256) and linkcopyimv (2131362717)
     * are three unrelated values.
     */
    public static final int code_lay = 2131362212;
    public static final int codecopyimv = 2131362213;
    public static final int codelay = 2131362214;
    public static final int collapseActionView = 2131362215;
    public static final int color = 2131362216;
    public static final int color_check_imv = 2131362217;
    public static final int color_imv = 2131362218;
    public static final int color_indicator = 2131362219;
    public static final int color_lay = 2131362220;
    public static final int color_recycler = 2131362221;
    public static final int color_title = 2131362222;
    public static final int color_view = 2131362223;
    public static final int column_drag_list_view = 2131362224;
    public static final int column_rv = 2131362225;
    public static final int column_txv = 2131362226;
    public static final int compatible = 2131362227;
    public static final int compose_view_saveable_id_tag = 2131362228;
    public static final int compress = 2131362229;
    /**
     * confirm_button holds 2131362230. The next three values, 2131362231 to 2131362233, belong to
     * the leading run's confirm_code and confirm_pass constants, so cong_copy_address resumes at
     * 2131362234.
     */
    public static final int confirm_button = 2131362230;
    public static final int cong_copy_address = 2131362234;
    public static final int cong_display_form = 2131362235;
    public static final int cong_form_edit = 2131362236;
    public static final int cong_form_widget = 2131362237;
    public static final int cong_imv = 2131362238;
    public static final int constraint = 2131362239;
    public static final int consume_window_insets_tag = 2131362240;
    public static final int container = 2131362241;
    public static final int content = 2131362242;
    /**
     * contentFrame (2131362243) and content_frame (2131362245) differ only in separator style and
     * are two apart, with contentPanel (2131362244) between them. content (2131362242) is yet
     * another value.
     */
    public static final int contentFrame = 2131362243;
    public static final int contentPanel = 2131362244;
    public static final int content_frame = 2131362245;
    public static final int contiguous = 2131362246;
    public static final int continueWithApple = 2131362247;
    public static final int continuousVelocity = 2131362248;
    public static final int contxt = 2131362249;
    public static final int coordinator = 2131362250;
    public static final int copy_calc_btn = 2131362251;
    public static final int copy_form = 2131362253;
    public static final int copy_form_address_lay = 2131362254;
    public static final int copy_form_btn = 2131362255;
    public static final int copyimv = 2131362256;
    public static final int cos = 2131362257;
    public static final int count_lay = 2131362258;
    public static final int counterclockwise = 2131362259;
    public static final int countryCodeHolder = 2131362260;
    public static final int createTag_btn = 2131362262;
    public static final int create_new_folder = 2131362263;
    public static final int createdOn = 2131362264;
    public static final int createdOn_label = 2131362265;
    public static final int csatLay = 2131362266;
    public static final int csat_icon_imv = 2131362267;
    public static final int csat_icon_res = 2131362268;
    public static final int csat_icons_rec = 2131362269;
    public static final int csat_lay = 2131362270;
    public static final int currentDateLabel = 2131362271;
    public static final int currentState = 2131362272;
    public static final int current_plan_lay = 2131362275;
    public static final int custom = 2131362276;
    public static final int customPanel = 2131362277;
    public static final int cut = 2131362278;
    public static final int dark = 2131362279;
    public static final int dateLay = 2131362280;
    public static final int datePicker = 2131362281;
    public static final int dateText = 2131362282;
    public static final int date_default_lay = 2131362283;
    public static final int date_default_rg = 2131362284;
    public static final int date_format_lay = 2131362285;
    public static final int date_format_rg = 2131362286;
    public static final int date_picker_actions = 2131362287;
    public static final int date_range_lay = 2131362288;
    public static final int date_range_rg = 2131362289;
    public static final int date_txv = 2131362290;
    public static final int date_view = 2131362291;
    public static final int dayIcon = 2131362292;
    public static final int dayLabel = 2131362293;
    public static final int dayNumberPicker = 2131362294;
    /**
     * decelerate (2131362295) and decelerateAndComplete (2131362296) are adjacent. A name that
     * extends another by a suffix always follows it directly in ASCII order when no other name
     * falls between, which is why prefixes and their extensions tend to be neighbours in value.
     */
    public static final int decelerate = 2131362295;
    public static final int decelerateAndComplete = 2131362296;
    public static final int decimal_edt = 2131362297;
    public static final int decimal_layout = 2131362298;
    public static final int decor_content_parent = 2131362299;
    public static final int defalut_layout = 2131362300;
    public static final int default_activity_button = 2131362301;
    public static final int default_button_save = 2131362302;
    public static final int default_datelayout = 2131362303;
    public static final int default_datevalue_edt = 2131362304;
    public static final int default_edt = 2131362305;
    public static final int default_image_preview = 2131362306;
    public static final int default_rv = 2131362307;
    public static final int default_spinner = 2131362308;
    public static final int default_time_layout = 2131362309;
    public static final int default_time_value_edt = 2131362310;
    public static final int default_title = 2131362311;
    public static final int delete = 2131362312;
    public static final int deltaRelative = 2131362313;
    public static final int desc_editor = 2131362315;
    public static final int desc_txv = 2131362316;
    public static final int desc_wysiwyg = 2131362317;
    public static final int descriptionTextView = 2131362318;
    public static final int desctxv = 2131362319;
    public static final int design_bottom_sheet = 2131362320;
    public static final int design_menu_item_action_area = 2131362321;
    public static final int design_menu_item_action_area_stub = 2131362322;
    public static final int design_menu_item_text = 2131362323;
    public static final int design_navigation_view = 2131362324;
    public static final int details = 2131362325;
    public static final int dialog_button = 2131362326;
    public static final int dialog_fragment_action_button = 2131362327;
    public static final int dialog_fragment_cancel_button = 2131362328;
    public static final int dialog_fragment_description_text = 2131362329;
    public static final int dialog_fragment_title_text = 2131362330;
    public static final int disable = 2131362333;
    public static final int disableHome = 2131362334;
    public static final int disjoint = 2131362338;
    public static final int dislike_btn = 2131362339;
    public static final int display_form = 2131362340;
    public static final int display_form_btn = 2131362341;
    public static final int display_form_web = 2131362342;
    public static final int divider = 2131362343;
    public static final int dlay = 2131362344;
    public static final int dlt_product_imv_btn = 2131362345;
    public static final int dot = 2131362346;
    public static final int down = 2131362347;
    public static final int dragAnticlockwise = 2131362348;
    public static final int dragClockwise = 2131362349;
    public static final int dragDown = 2131362350;
    public static final int dragEnd = 2131362351;
    public static final int dragLeft = 2131362352;
    public static final int dragRight = 2131362353;
    public static final int dragStart = 2131362354;
    public static final int dragUp = 2131362355;
    public static final int drag_group_list_view = 2131362356;
    public static final int drag_item_recycler_view = 2131362357;
    public static final int drag_list_view = 2131362358;
    /**
     * drawer_item_img holds 2131362362, while drag_list_view before it holds 2131362358. Values
     * 2131362359 to 2131362361 are taken by no constant, a three-value gap inside the long run.
     */
    public static final int drawer_item_img = 2131362362;
    public static final int drawer_item_txt = 2131362363;
    public static final int drawer_item_view = 2131362364;
    public static final int drevlay = 2131362366;
    public static final int drop = 2131362367;
    public static final int dropdown_editable = 2131362368;
    public static final int dropdown_menu = 2131362369;
    public static final int dropdown_noneditable = 2131362370;
    public static final int droplay = 2131362371;
    public static final int dspinlay = 2131362372;
    public static final int dt = 2131362373;
    public static final int dynamic_default_day_edt = 2131362374;
    public static final int dynamic_default_day_layout = 2131362375;
    public static final int dynamic_default_lay = 2131362376;
    public static final int dynamic_default_month_edt = 2131362377;
    public static final int dynamic_default_month_layout = 2131362378;
    public static final int dynamic_default_week_edt = 2131362379;
    public static final int dynamic_default_week_layout = 2131362380;
    public static final int dynamic_default_year_edt = 2131362381;
    public static final int dynamic_default_year_layout = 2131362382;
    public static final int dynamic_range_from_day_edt = 2131362383;
    public static final int dynamic_range_from_day_layout = 2131362384;
    public static final int dynamic_range_from_lay = 2131362385;
    public static final int dynamic_range_from_month_edt = 2131362386;
    public static final int dynamic_range_from_month_layout = 2131362387;
    public static final int dynamic_range_from_week_edt = 2131362388;
    public static final int dynamic_range_from_week_layout = 2131362389;
    public static final int dynamic_range_from_year_edt = 2131362390;
    public static final int dynamic_range_from_year_layout = 2131362391;
    public static final int dynamic_range_lay = 2131362392;
    public static final int dynamic_range_to_day_edt = 2131362393;
    public static final int dynamic_range_to_day_layout = 2131362394;
    public static final int dynamic_range_to_lay = 2131362395;
    public static final int dynamic_range_to_month_edt = 2131362396;
    public static final int dynamic_range_to_month_layout = 2131362397;
    public static final int dynamic_range_to_week_edt = 2131362398;
    public static final int dynamic_range_to_week_layout = 2131362399;
    public static final int dynamic_range_to_year_edt = 2131362400;
    public static final int dynamic_range_to_year_layout = 2131362401;
    public static final int easeIn = 2131362402;
    public static final int easeInOut = 2131362403;
    public static final int easeOut = 2131362404;
    public static final int east = 2131362405;
    public static final int edit = 2131362406;
    public static final int editBtn = 2131362407;
    public static final int editBtn2 = 2131362408;
    /**
     * editLay (2131362409) and editlay (2131362416) differ only in the case of one letter and are
     * seven apart. Java treats them as unrelated fields.
     */
    public static final int editLay = 2131362409;
    public static final int editText_search = 2131362410;
    public static final int edit_access_spinner = 2131362411;
    /**
     * edit_form holds 2131362412. Then 2131362413 is unused, 2131362414 is the leading run's
     * edit_profile_btn, and edit_query continues at 2131362415.
     */
    public static final int edit_form = 2131362412;
    public static final int edit_query = 2131362415;
    public static final int editlay = 2131362416;
    public static final int editor = 2131362417;
    public static final int editor_bar = 2131362418;
    public static final int editor_title_btn = 2131362419;
    public static final int editor_toolbar = 2131362420;
    public static final int edittext_dropdown_editable = 2131362421;
    public static final int edittext_dropdown_noneditable = 2131362422;
    public static final int editview_add_field_btn = 2131362423;
    public static final int editview_bar = 2131362424;
    public static final int editview_delete_btn = 2131362425;
    public static final int editview_down_btn = 2131362426;
    public static final int editview_duplicate_btn = 2131362427;
    public static final int editview_edit_btn = 2131362428;
    public static final int editview_field_bar = 2131362429;
    public static final int editview_form = 2131362430;
    public static final int editview_form_bar = 2131362431;
    public static final int editview_move_bar = 2131362432;
    public static final int editview_move_btn = 2131362433;
    public static final int editview_move_done_btn = 2131362434;
    public static final int editview_save_btn = 2131362435;
    public static final int editview_save_field_btn = 2131362436;
    public static final int editview_setting_btn = 2131362437;
    public static final int editview_sv = 2131362438;
    public static final int editview_up_btn = 2131362439;
    public static final int edt_value_layout = 2131362440;
    public static final int elastic = 2131362441;
    public static final int email_phone = 2131362442;
    public static final int embed_height_edt = 2131362444;
    public static final int embed_height_layout = 2131362445;
    public static final int embed_link_edt = 2131362446;
    public static final int embed_link_layout = 2131362447;
    public static final int embed_view = 2131362448;
    public static final int embed_width_edt = 2131362449;
    public static final int embed_width_layout = 2131362450;
    public static final int emojiPanelId = 2131362451;
    public static final int empty_fileds_lay = 2131362452;
    public static final int empty_list_imv = 2131362453;
    public static final int empty_submit_list = 2131362454;
    public static final int enable = 2131362457;
    public static final int end = 2131362458;
    public static final int endToStart = 2131362459;
    public static final int err_lay = 2131362462;
    public static final int err_txt = 2131362463;
    public static final int error = 2131362464;
    public static final int error_img = 2131362465;
    public static final int error_msg = 2131362466;
    public static final int error_txv = 2131362467;
    public static final int expand_activities_button = 2131362470;
    public static final int expanded_menu = 2131362471;
    public static final int extraSpace = 2131362472;
    /**
     * A one-letter name whose value is 2131362473, placed by ASCII order between extraSpace
     * (2131362472) and fab (2131362476), with 2131362474 and 2131362475 unused.
     */
    public static final int f = 2131362473;
    public static final int fab = 2131362476;
    public static final int fab_arrow_fun_img = 2131362477;
    public static final int fab_custom_text = 2131362478;
    public static final int fab_desc = 2131362479;
    public static final int fab_label = 2131362480;
    public static final int fade = 2131362481;
    public static final int fastscroll = 2131362482;
    public static final int fav_bar = 2131362483;
    public static final int fclay = 2131362484;
    public static final int feedback = 2131362485;
    public static final int field_add_img_lay = 2131362486;
    public static final int field_answer_sheet_lay = 2131362487;
    public static final int field_bottom_sheet = 2131362488;
    public static final int field_calc_lay = 2131362489;
    public static final int field_cant_calc = 2131362490;
    public static final int field_choices_view = 2131362491;
    public static final int field_csat_view = 2131362492;
    public static final int field_desc_txv = 2131362493;
    public static final int field_group_view = 2131362494;
    public static final int field_new_choice_edt = 2131362495;
    public static final int field_new_choice_layout = 2131362496;
    public static final int field_spinner = 2131362497;
    public static final int field_title = 2131362498;
    public static final int field_ui_footer = 2131362499;
    public static final int field_ui_header = 2131362500;
    public static final int field_ui_header_lay = 2131362501;
    public static final int field_ui_new_field_after = 2131362502;
    public static final int field_ui_new_field_before = 2131362503;
    public static final int fields_duplicate = 2131362504;
    public static final int fields_edit = 2131362505;
    public static final int fields_item_view = 2131362506;
    public static final int fields_name = 2131362507;
    public static final int fields_remove = 2131362508;
    public static final int fields_type = 2131362509;
    public static final int fields_type_recycler_view = 2131362510;
    public static final int fieldsdt = 2131362511;
    public static final int fileLay = 2131362512;
    public static final int file_btn = 2131362513;
    public static final int file_data_lay = 2131362514;
    public static final int file_max_size = 2131362515;
    public static final int file_txv = 2131362516;
    public static final int file_type_spinner = 2131362517;
    public static final int file_view = 2131362518;
    public static final int fill = 2131362519;
    public static final int fillCenter = 2131362520;
    public static final int fillEnd = 2131362521;
    public static final int fillStart = 2131362522;
    public static final int fill_horizontal = 2131362523;
    public static final int fill_vertical = 2131362524;
    public static final int filled = 2131362525;
    public static final int filter = 2131362526;
    public static final int fitCenter = 2131362527;
    public static final int fitEnd = 2131362528;
    public static final int fitStart = 2131362529;
    public static final int fitXY = 2131362531;
    public static final int fixed = 2131362532;
    public static final int fixed_range_lay = 2131362533;
    public static final int flash_txv = 2131362534;
    public static final int flip = 2131362535;
    public static final int floating = 2131362536;
    public static final int folderToolbar = 2131362537;
    public static final int folder_rv = 2131362538;
    public static final int folder_rv_empty_txt = 2131362539;
    public static final int folder_rv_header = 2131362540;
    public static final int folderimv = 2131362541;
    public static final int folders_actions = 2131362542;
    /**
     * forever holds 2131362543. The next two values belong to the leading run's forgotPassBtn and
     * forgotPass_btn, so form_add_logo resumes the long run at 2131362546.
     */
    public static final int forever = 2131362543;
    public static final int form_add_logo = 2131362546;
    public static final int form_address = 2131362547;
    public static final int form_card_layout = 2131362548;
    public static final int form_desc = 2131362549;
    public static final int form_desc_label = 2131362550;
    public static final int form_desc_txv = 2131362551;
    public static final int form_header = 2131362552;
    public static final int form_img_lay = 2131362553;
    public static final int form_logo = 2131362554;
    public static final int form_logo_title = 2131362555;
    public static final int form_rv_empty_txt = 2131362556;
    public static final int form_saved_layout = 2131362557;
    public static final int form_setting_btn = 2131362558;
    public static final int form_setting_lay = 2131362559;
    public static final int form_spinner = 2131362560;
    public static final int form_success_txv = 2131362561;
    public static final int form_title = 2131362562;
    public static final int form_type_lay = 2131362563;
    public static final int form_type_rg = 2131362564;
    public static final int form_view_res = 2131362565;
    /**
     * form_widget holds 2131362566. The leading run declares a constant with 2131362567 just below
     * forgotPass_btn, and format_title resumes at 2131362568. This is the clearest case of the
     * leading run being ordered by value rather than by name.
     */
    public static final int form_widget = 2131362566;
    public static final int format_title = 2131362568;
    public static final int forms_actions = 2131362569;
    public static final int forms_swipe_to_refresh = 2131362570;
    public static final int forwardButton = 2131362571;
    public static final int fragment_container_view_tag = 2131362572;
    public static final int fridayLabel = 2131362575;
    public static final int fromBottom = 2131362576;
    public static final int from_date_layout = 2131362577;
    public static final int from_date_value_edt = 2131362578;
    public static final int from_submit_btn = 2131362579;
    public static final int from_time_layout = 2131362580;
    public static final int from_time_value_edt = 2131362581;
    public static final int frost = 2131362582;
    public static final int fullMapLay = 2131362583;
    public static final int fullscreen_content_controls = 2131362584;
    public static final int fullscreen_header = 2131362585;
    public static final int g = 2131362586;
    public static final int gallery_btn = 2131362587;
    public static final int gdl = 2131362588;
    public static final int get_api_key_token_btn = 2131362591;
    public static final int get_api_key_token_copy_btn = 2131362592;
    public static final int get_api_key_token_txt = 2131362593;
    public static final int ghost_view = 2131362594;
    public static final int ghost_view_holder = 2131362595;
    public static final int glide_custom_view_target_tag = 2131362596;
    public static final int go_to_results = 2131362597;
    public static final int go_to_the_caltenor_calc = 2131362598;
    public static final int go_to_the_forms = 2131362599;
    public static final int gone = 2131362600;
    public static final int googletxt = 2131362601;
    public static final int grade_currency_lay = 2131362602;
    public static final int group_add_img = 2131362605;
    public static final int group_divider = 2131362606;
    public static final int group_drag_list_view = 2131362607;
    public static final int guideline = 2131362610;
    public static final int hardware = 2131362611;
    public static final int header = 2131362612;
    public static final int header_title = 2131362613;
    public static final int hidden_desc = 2131362617;
    public static final int hide_in_inspector_tag = 2131362618;
    /**
     * home (2131362620) and homeAsUp (2131362621) precede the leading run's home_appbar
     * (2131362622). home_fragment_container (2131362624) then follows an unused 2131362623, and
     * home_toolbar takes 2131362625.
     */
    public static final int home = 2131362620;
    public static final int homeAsUp = 2131362621;
    public static final int home_fragment_container = 2131362624;
    public static final int honorRequest = 2131362626;
    public static final int horizontal = 2131362627;
    public static final int horizontal_only = 2131362628;
    public static final int hybrid = 2131362629;
    public static final int icon = 2131362630;
    public static final int icon_group = 2131362631;
    public static final int icon_only = 2131362632;
    public static final int ifRoom = 2131362633;
    public static final int ignore = 2131362634;
    public static final int ignoreRequest = 2131362635;
    public static final int image = 2131362636;
    public static final int imageView = 2131362637;
    public static final int imageView_arrow = 2131362638;
    public static final int image_flag = 2131362639;
    public static final int image_preview = 2131362640;
    public static final int img_clear_query = 2131362641;
    public static final int img_dismiss = 2131362642;
    public static final int img_upload_desc = 2131362643;
    public static final int imgrel = 2131362644;
    public static final int immediateStop = 2131362645;
    public static final int imv = 2131362646;
    public static final int included = 2131362647;
    public static final int indicator = 2131362648;
    public static final int info = 2131362650;
    public static final int inform_setting_btn = 2131362651;
    public static final int inform_setting_lay = 2131362652;
    public static final int insert_code_btn = 2131362653;
    public static final int insert_link_lay = 2131362654;
    public static final int insert_link_ok_btn = 2131362655;
    public static final int inspection_slot_table_set = 2131362656;
    public static final int invisible = 2131362658;
    public static final int invitations_rv = 2131362659;
    public static final int invite_email_edt = 2131362661;
    public static final int invite_email_layout = 2131362662;
    public static final int invite_name_edt = 2131362664;
    public static final int invite_name_layout = 2131362665;
    public static final int invite_phone_number_edt = 2131362666;
    public static final int invite_phone_number_layout = 2131362667;
    public static final int inviteloading = 2131362668;
    public static final int inward = 2131362669;
    public static final int is_random_sortable_switch = 2131362671;
    public static final int italic = 2131362672;
    public static final int item_title = 2131362673;
    public static final int item_touch_helper_previous_elevation = 2131362674;
    public static final int itemlay = 2131362675;
    public static final int jumpToEnd = 2131362676;
    public static final int jumpToStart = 2131362677;
    public static final int key_txv = 2131362678;
    public static final int kk_pager = 2131362679;
    public static final int labeled = 2131362680;
    /**
     * lang_sheet holds 2131362682, followed by the leading run's lang_spinner at 2131362683.
     * last_repsonse resumes at 2131362686 after two unused values.
     */
    public static final int lang_sheet = 2131362682;
    public static final int last_repsonse = 2131362686;
    public static final int last_response_label = 2131362687;
    public static final int lay1 = 2131362688;
    public static final int lay2 = 2131362689;
    public static final int layout = 2131362690;
    public static final int layout_bar_charts_card = 2131362691;
    public static final int layout_bar_charts_chart = 2131362692;
    public static final int layout_bar_charts_choice_title = 2131362693;
    public static final int layout_bar_charts_title = 2131362694;
    public static final int layout_pie_chart_title = 2131362695;
    public static final int layout_pie_charts_card = 2131362696;
    public static final int layout_pie_charts_chart = 2131362697;
    public static final int layout_target = 2131362698;
    public static final int ldlay = 2131362699;
    /**
     * left holds 2131362700. LEFT is 2131361825, and only_left is 2131362946. leftToRight
     * (2131362701) comes before any left_ name would, since 'T' sorts below '_'.
     */
    public static final int left = 2131362700;
    public static final int leftToRight = 2131362701;
    public static final int lfs = 2131362703;
    public static final int light = 2131362704;
    public static final int like_btn = 2131362705;
    public static final int likedesLay = 2131362706;
    public static final int line = 2131362707;
    public static final int line1 = 2131362708;
    public static final int line3 = 2131362709;
    public static final int linear = 2131362710;
    public static final int linear_flag_border = 2131362711;
    public static final int linear_flag_holder = 2131362712;
    public static final int link_txt_edt = 2131362713;
    public static final int link_txt_layout = 2131362714;
    public static final int link_url_edt = 2131362715;
    public static final int link_url_layout = 2131362716;
    public static final int linkcopyimv = 2131362717;
    public static final int listMode = 2131362719;
    public static final int list_item = 2131362720;
    public static final int liveCodeLay = 2131362721;
    public static final int liveLay = 2131362722;
    public static final int live_address_txv = 2131362723;
    public static final int live_code = 2131362724;
    public static final int live_code_btn = 2131362725;
    public static final int live_code_edt = 2131362726;
    public static final int live_code_layout = 2131362727;
    public static final int live_code_txv = 2131362728;
    public static final int live_desc_txv = 2131362729;
    public static final int live_frag = 2131362730;
    public static final int live_public_embed_form_switch = 2131362731;
    public static final int live_public_field_stats_switch = 2131362732;
    public static final int live_public_overtime_stats_switch = 2131362733;
    public static final int live_public_rows_switch = 2131362734;
    public static final int live_public_stats_switch = 2131362735;
    public static final int live_public_submit_count_switch = 2131362736;
    public static final int live_public_summery_switch = 2131362737;
    public static final int live_setting_edit_btn = 2131362738;
    public static final int live_setting_lay = 2131362739;
    public static final int live_simple_form_switch = 2131362740;
    public static final int loading = 2131362741;
    public static final int loadingLay = 2131362742;
    public static final int locationFullBtn = 2131362744;
    /**
     * loclay holds 2131362745. The three following values 2131362746, 2131362748 and 2131362749
     * are the leading run's login_by_ constants, and 2131362747 is unused, so logo_lay resumes at
     * 2131362750.
     */
    public static final int loclay = 2131362745;
    public static final int logo_lay = 2131362750;
    public static final int logo_progress = 2131362751;
    public static final int lookup_view = 2131362752;
    public static final int lookuplay = 2131362753;
    public static final int lottie_layer_name = 2131362754;
    public static final int main_form_answer_num_txt = 2131362757;
    public static final int main_form_editview = 2131362758;
    public static final int main_form_logo = 2131362759;
    public static final int main_form_logo2 = 2131362760;
    public static final int main_form_logo_lay = 2131362761;
    public static final int main_form_option_btn = 2131362762;
    public static final int main_form_title = 2131362763;
    public static final int main_form_title2 = 2131362764;
    public static final int main_form_ui = 2131362765;
    public static final int main_form_visit_num_txt = 2131362766;
    public static final int main_items = 2131362771;
    /**
     * main_nav_host_fragment holds 2131362772, separate from nav_host_fragment (2131362884) and
     * nav_host_fragment_container (2131362885). All three share words but are distinct ints.
     */
    public static final int main_nav_host_fragment = 2131362772;
    public static final int main_not_login_txt = 2131362773;
    public static final int main_profile_btn = 2131362774;
    public static final int main_recycler_view = 2131362775;
    public static final int main_recycler_view_header = 2131362776;
    public static final int mainncv = 2131362777;
    public static final int many_days_picker = 2131362778;
    public static final int map = 2131362779;
    public static final int mapToolbar = 2131362780;
    public static final int marquee = 2131362781;
    public static final int masked = 2131362782;
    public static final int match_constraint = 2131362783;
    public static final int match_parent = 2131362784;
    public static final int material_clock_display = 2131362785;
    public static final int material_clock_face = 2131362786;
    public static final int material_clock_hand = 2131362787;
    public static final int material_clock_period_am_button = 2131362788;
    public static final int material_clock_period_pm_button = 2131362789;
    public static final int material_clock_period_toggle = 2131362790;
    public static final int material_hour_text_input = 2131362791;
    public static final int material_hour_tv = 2131362792;
    public static final int material_label = 2131362793;
    public static final int material_minute_text_input = 2131362794;
    public static final int material_minute_tv = 2131362795;
    public static final int material_textinput_timepicker = 2131362796;
    public static final int material_timepicker_cancel_button = 2131362797;
    public static final int material_timepicker_container = 2131362798;
    public static final int material_timepicker_edit_text = 2131362799;
    public static final int material_timepicker_mode_button = 2131362800;
    public static final int material_timepicker_ok_button = 2131362801;
    public static final int material_timepicker_view = 2131362802;
    public static final int material_value_index = 2131362803;
    public static final int matrix = 2131362804;
    public static final int matrix_lay = 2131362805;
    public static final int matrix_scrollview = 2131362806;
    public static final int matrixuilay = 2131362807;
    public static final int max_layout = 2131362808;
    public static final int max_min_lay = 2131362809;
    public static final int max_msg_layout = 2131362810;
    public static final int max_score_edt = 2131362811;
    public static final int max_submit_count_edt = 2131362812;
    public static final int max_submit_count_layout = 2131362813;
    public static final int max_value_edt = 2131362814;
    public static final int max_value_msg_edt = 2131362815;
    /**
     * message holds 2131362817. The leading run's message_txv takes 2131362818, so middle resumes
     * at 2131362819.
     */
    public static final int message = 2131362817;
    public static final int middle = 2131362819;
    public static final int min_layout = 2131362820;
    public static final int min_msg_layout = 2131362821;
    public static final int min_score_edt = 2131362822;
    public static final int min_value_edt = 2131362823;
    public static final int min_value_msg_edt = 2131362824;
    public static final int mini = 2131362825;
    public static final int minus_product_btn = 2131362826;
    public static final int mirror = 2131362827;
    public static final int modifiedOn = 2131362829;
    public static final int modifiedOn_label = 2131362830;
    public static final int mondayLabel = 2131362831;
    public static final int monthNumberPicker = 2131362832;
    public static final int month_grid = 2131362833;
    public static final int month_navigation_bar = 2131362834;
    public static final int month_navigation_fragment_toggle = 2131362835;
    public static final int month_navigation_next = 2131362836;
    public static final int month_navigation_previous = 2131362837;
    public static final int month_title = 2131362838;
    public static final int motion_base = 2131362839;
    public static final int move_btn = 2131362840;
    public static final int move_btn_progress = 2131362841;
    public static final int move_cancel_btn = 2131362842;
    public static final int move_choice = 2131362843;
    public static final int move_form = 2131362844;
    public static final int move_form_bar = 2131362845;
    public static final int move_header = 2131362846;
    public static final int move_ok_btn = 2131362847;
    public static final int move_title_txv = 2131362848;
    public static final int move_to_txv = 2131362849;
    /**
     * The mtrl_ constants run from 2131362850 to 2131362872 without a gap. They are ordered by
     * full name, so mtrl_calendar_ names precede mtrl_card_, and mtrl_picker_ names precede
     * mtrl_view_.
     */
    public static final int mtrl_anchor_parent = 2131362850;
    public static final int mtrl_calendar_day_selector_frame = 2131362851;
    public static final int mtrl_calendar_days_of_week = 2131362852;
    public static final int mtrl_calendar_frame = 2131362853;
    public static final int mtrl_calendar_main_pane = 2131362854;
    public static final int mtrl_calendar_months = 2131362855;
    public static final int mtrl_calendar_selection_frame = 2131362856;
    public static final int mtrl_calendar_text_input_frame = 2131362857;
    public static final int mtrl_calendar_year_selector_frame = 2131362858;
    public static final int mtrl_card_checked_layer_id = 2131362859;
    public static final int mtrl_child_content_container = 2131362860;
    public static final int mtrl_internal_children_alpha_tag = 2131362861;
    public static final int mtrl_motion_snapshot_view = 2131362862;
    public static final int mtrl_picker_fullscreen = 2131362863;
    public static final int mtrl_picker_header = 2131362864;
    public static final int mtrl_picker_header_selection_text = 2131362865;
    public static final int mtrl_picker_header_title_and_selection = 2131362866;
    public static final int mtrl_picker_header_toggle = 2131362867;
    public static final int mtrl_picker_text_input_date = 2131362868;
    public static final int mtrl_picker_text_input_range_end = 2131362869;
    public static final int mtrl_picker_text_input_range_start = 2131362870;
    public static final int mtrl_picker_title_text = 2131362871;
    public static final int mtrl_view_tag_bottom_padding = 2131362872;
    public static final int multiBtn = 2131362873;
    public static final int multi_select_lay = 2131362874;
    public static final int multilay = 2131362875;
    public static final int multiply = 2131362876;
    public static final int nameToolbar = 2131362877;
    public static final int nameToolbar1 = 2131362878;
    public static final int nav_about_us = 2131362880;
    public static final int nav_controller_view_tag = 2131362882;
    /**
     * nav_host_fragment_container holds 2131362885, one above the leading run's nav_host_fragment
     * (2131362884). nav_login (2131362887) follows after an unused 2131362886.
     */
    public static final int nav_host_fragment_container = 2131362885;
    public static final int nav_login = 2131362887;
    public static final int nav_pro = 2131362889;
    public static final int nav_space = 2131362893;
    public static final int nav_support = 2131362894;
    public static final int navigation_bar_item_active_indicator_view = 2131362896;
    public static final int navigation_bar_item_icon_container = 2131362897;
    public static final int navigation_bar_item_icon_view = 2131362898;
    public static final int navigation_bar_item_labels_group = 2131362899;
    public static final int navigation_bar_item_large_label_view = 2131362900;
    public static final int navigation_bar_item_small_label_view = 2131362901;
    public static final int navigation_header_container = 2131362902;
    public static final int negative_button = 2131362903;
    public static final int netimv = 2131362904;
    public static final int nettxt = 2131362905;
    public static final int network_lay = 2131362906;
    public static final int never = 2131362907;
    public static final int neverCompleteToEnd = 2131362908;
    public static final int neverCompleteToStart = 2131362909;
    public static final int new_choice_edt = 2131362910;
    public static final int new_choice_layout = 2131362911;
    public static final int new_form_bottom_view = 2131362912;
    public static final int new_form_view = 2131362913;
    public static final int new_user_edt = 2131362916;
    public static final int new_user_layout = 2131362917;
    public static final int new_view = 2131362918;
    public static final int newimv = 2131362919;
    public static final int noState = 2131362922;
    public static final int no_payment_method = 2131362923;
    public static final int none = 2131362924;
    public static final int normal = 2131362925;
    public static final int north = 2131362926;
    public static final int notification_background = 2131362929;
    public static final int notification_main_column = 2131362930;
    public static final int notification_main_column_container = 2131362931;
    public static final int npsLay = 2131362933;
    public static final int npsRec = 2131362934;
    public static final int nps_btn = 2131362935;
    public static final int nps_btn_lay = 2131362936;
    public static final int nps_view = 2131362937;
    public static final int number = 2131362938;
    public static final int number_view = 2131362939;
    public static final int off = 2131362940;
    public static final int ok_btn = 2131362941;
    public static final int ok_map_btn = 2131362942;
    public static final int on = 2131362943;
    public static final int one_day_picker = 2131362945;
    public static final int only_left = 2131362946;
    public static final int only_right = 2131362947;
    public static final int openFolderBtn = 2131362948;
    public static final int openNewFormBtn = 2131362950;
    public static final int openTemplateBtn = 2131362953;
    public static final int open_add_new_choice = 2131362954;
    public static final int open_add_new_group = 2131362955;
    public static final int operand_lay = 2131362956;
    public static final int option_group = 2131362957;
    public static final int option_rec = 2131362958;
    public static final int option_title = 2131362959;
    public static final int other_option_switch = 2131362960;
    public static final int outline = 2131362961;
    public static final int outward = 2131362962;
    public static final int overshoot = 2131362963;
    public static final int packed = 2131362964;
    public static final int pager_indicator = 2131362965;
    public static final int parallax = 2131362966;
    public static final int parent = 2131362967;
    public static final int parentPanel = 2131362968;
    public static final int parentRelative = 2131362969;
    public static final int parent_matrix = 2131362970;
    public static final int pass_container = 2131362971;
    public static final int pass_lay = 2131362972;
    public static final int password_toggle = 2131362973;
    public static final int path = 2131362974;
    public static final int pathRelative = 2131362975;
    public static final int payment_fixed_amount_edt = 2131362976;
    public static final int payment_fixed_amount_layout = 2131362977;
    public static final int payments_spinner = 2131362978;
    public static final int pdfLoading = 2131362979;
    public static final int percent = 2131362981;
    public static final int performance = 2131362982;
    public static final int phoneLay = 2131362983;
    public static final int phoneProgress = 2131362984;
    public static final int phone_edt = 2131362985;
    public static final int phone_type_spinner = 2131362986;
    public static final int phone_view = 2131362987;
    /**
     * pin (2131362988) and pin_view (2131362989) here, together with pinview (2131362990) in the
     * leading run, make three consecutive values. Names that differ only by an underscore or
     * suffix each map to their own number.
     */
    public static final int pin = 2131362988;
    public static final int pin_view = 2131362989;
    /**
     * The places_autocomplete_ constants hold 2131362992 to 2131363009 without a gap, after an
     * unused 2131362991. Their order is by full name, so search_bar (2131363003) precedes
     * search_bar_container (2131363004), which precedes search_bar_separator (2131363005).
     */
    public static final int places_autocomplete_back_button = 2131362992;
    public static final int places_autocomplete_clear_button = 2131362993;
    public static final int places_autocomplete_content = 2131362994;
    public static final int places_autocomplete_error_message = 2131362995;
    public static final int places_autocomplete_list = 2131362996;
    public static final int places_autocomplete_powered_by_google = 2131362997;
    public static final int places_autocomplete_powered_by_google_separator = 2131362998;
    public static final int places_autocomplete_prediction_primary_text = 2131362999;
    public static final int places_autocomplete_prediction_secondary_text = 2131363000;
    public static final int places_autocomplete_progress = 2131363001;
    public static final int places_autocomplete_sad_cloud = 2131363002;
    public static final int places_autocomplete_search_bar = 2131363003;
    public static final int places_autocomplete_search_bar_container = 2131363004;
    public static final int places_autocomplete_search_bar_separator = 2131363005;
    public static final int places_autocomplete_search_button = 2131363006;
    public static final int places_autocomplete_search_input = 2131363007;
    public static final int places_autocomplete_try_again = 2131363008;
    public static final int places_autocomplete_try_again_progress = 2131363009;
    public static final int plan_deal_spinner = 2131363010;
    public static final int plan_deal_spinnr_lay = 2131363011;
    public static final int plan_expiration_txv = 2131363012;
    public static final int plan_lay = 2131363013;
    public static final int plan_name_txv = 2131363014;
    public static final int plan_price = 2131363015;
    public static final int plan_progress = 2131363016;
    public static final int plan_title = 2131363017;
    public static final int planlay = 2131363018;
    public static final int plue_product_btn = 2131363019;
    public static final int popIn = 2131363021;
    public static final int popular_template_btn = 2131363022;
    public static final int position = 2131363023;
    public static final int positive_button = 2131363024;
    public static final int postLayout = 2131363025;
    public static final int prLay = 2131363026;
    public static final int preferenceDivider = 2131363027;
    public static final int presentation_mode = 2131363028;
    public static final int preview = 2131363029;
    public static final int preview_btns_lay = 2131363030;
    public static final int preview_view = 2131363031;
    public static final int previousButton = 2131363032;
    public static final int price_edt = 2131363033;
    public static final int price_layout = 2131363034;
    public static final int price_txv = 2131363035;
    public static final int pricetxv = 2131363036;
    public static final int primary = 2131363037;
    public static final int primary_dark = 2131363038;
    public static final int print_btn = 2131363039;
    public static final int productAlbumRec = 2131363040;
    public static final int productImagesRec = 2131363041;
    public static final int productImgV = 2131363042;
    public static final int productLay = 2131363043;
    public static final int product_album_view = 2131363044;
    public static final int product_btn_lay = 2131363045;
    public static final int product_img_header = 2131363046;
    public static final int product_img_pager = 2131363047;
    public static final int product_imv = 2131363048;
    public static final int product_view = 2131363049;
    /**
     * profile holds 2131363050. From here to profile_toolbar (2131363068), the values alternate
     * between this run and the leading run, so the full set of profile_ values is only visible by
     * reading both places.
     */
    public static final int profile = 2131363050;
    /**
     * profile_email holds 2131363052. The leading run's profile_email_edt and profile_email_layout
     * take the next two values, and profile_email_switch continues here at 2131363055.
     */
    public static final int profile_email = 2131363052;
    public static final int profile_email_switch = 2131363055;
    public static final int profile_email_switch_txt = 2131363056;
    public static final int profile_lay = 2131363058;
    public static final int profile_main_recycler_view = 2131363059;
    public static final int profile_name = 2131363060;
    public static final int profile_phone = 2131363063;
    public static final int profile_phone_layout = 2131363064;
    public static final int profile_save_btn = 2131363067;
    public static final int progress = 2131363069;
    public static final int progress_bar = 2131363070;
    public static final int progress_circular = 2131363071;
    public static final int progress_horizontal = 2131363072;
    public static final int progress_next = 2131363073;
    public static final int progress_pre = 2131363074;
    public static final int progress_wheel = 2131363075;
    public static final int radio = 2131363076;
    public static final int range_picker = 2131363077;
    public static final int range_title = 2131363078;
    public static final int rb_type_boolean = 2131363080;
    public static final int rb_type_number = 2131363081;
    public static final int rb_type_text = 2131363082;
    public static final int recent_template_btn = 2131363083;
    public static final int rectangle = 2131363084;
    public static final int rectangles = 2131363085;
    public static final int recycler_countryDialog = 2131363086;
    public static final int refresh_layout = 2131363087;
    public static final int rel = 2131363088;
    public static final int relativeLayout = 2131363089;
    public static final int remove_back_image_btn = 2131363090;
    public static final int remove_calc_btn = 2131363091;
    public static final int remove_choice = 2131363092;
    public static final int remove_choice_btn = 2131363093;
    public static final int remove_date_button = 2131363094;
    public static final int remove_file_btn = 2131363095;
    public static final int remove_folder = 2131363096;
    public static final int remove_form = 2131363097;
    public static final int remove_form_logo_btn = 2131363098;
    public static final int remove_image = 2131363099;
    public static final int remove_image_btn = 2131363100;
    public static final int remove_profile_btn = 2131363101;
    public static final int rename_folder = 2131363102;
    public static final int repeat = 2131363103;
    public static final int restart = 2131363106;
    public static final int retry_button = 2131363107;
    public static final int reverse = 2131363108;
    public static final int reverseSawtooth = 2131363109;
    public static final int right = 2131363110;
    public static final int rightToLeft = 2131363111;
    public static final int right_icon = 2131363112;
    public static final int right_side = 2131363113;
    public static final int rlClickConsumer = 2131363114;
    public static final int rl_query_holder = 2131363115;
    public static final int rl_title = 2131363116;
    public static final int rounded = 2131363117;
    public static final int row_container = 2131363118;
    public static final int row_data_card = 2131363119;
    public static final int row_date_label = 2131363120;
    public static final int row_index_key = 2131363121;
    public static final int row_label = 2131363122;
    public static final int row_lay = 2131363123;
    public static final int row_nested = 2131363124;
    public static final int row_new_tag_btn = 2131363125;
    public static final int row_recycler_view = 2131363126;
    public static final int row_tag_card = 2131363127;
    public static final int row_tag_rv = 2131363128;
    public static final int row_tags_empty_txt = 2131363129;
    public static final int row_user_label = 2131363130;
    public static final int rows_number = 2131363131;
    public static final int rows_question_txt = 2131363132;
    public static final int rows_root = 2131363133;
    public static final int rteAlignCenter = 2131363134;
    public static final int rteAlignLeft = 2131363135;
    public static final int rteAlignRight = 2131363136;
    public static final int rteAt = 2131363137;
    public static final int rteBackground = 2131363138;
    public static final int rteBold = 2131363139;
    public static final int rteColorPalette = 2131363140;
    public static final int rteEmoji = 2131363141;
    public static final int rteEmojiItemImageView = 2131363142;
    public static final int rteEmojiPanel = 2131363143;
    public static final int rteEmojiPanelGridView = 2131363144;
    public static final int rteFontColor = 2131363145;
    public static final int rteFontface = 2131363146;
    public static final int rteFontsize = 2131363147;
    public static final int rteHr = 2131363148;
    public static final int rteIndentLeft = 2131363149;
    public static final int rteIndentRight = 2131363150;
    public static final int rteInsertImage = 2131363151;
    public static final int rteInsertVideo = 2131363152;
    public static final int rteItalic = 2131363153;
    public static final int rteLink = 2131363154;
    public static final int rteListBullet = 2131363155;
    public static final int rteListNumber = 2131363156;
    public static final int rteQuote = 2131363157;
    public static final int rteStrikethrough = 2131363158;
    public static final int rteSubscript = 2131363159;
    public static final int rteSuperscript = 2131363160;
    public static final int rteUnderline = 2131363161;
    public static final int sample_image = 2131363162;
    public static final int sample_text = 2131363163;
    public static final int satellite = 2131363164;
    public static final int saturdayLabel = 2131363165;
    public static final int saveButton = 2131363166;
    public static final int save_and_publish_btn = 2131363167;
    public static final int save_edit_choice = 2131363168;
    public static final int save_non_transition_alpha = 2131363169;
    public static final int save_overlay_view = 2131363170;
    public static final int sawtooth = 2131363171;
    public static final int scale = 2131363172;
    public static final int scale_down = 2131363173;
    public static final int scanbtn = 2131363174;
    public static final int scanner_value = 2131363175;
    public static final int scat_img = 2131363176;
    public static final int scat_txv = 2131363177;
    public static final int score_label1 = 2131363178;
    public static final int score_label2 = 2131363179;
    public static final int screen = 2131363180;
    public static final int scrollIndicatorDown = 2131363182;
    public static final int scrollIndicatorUp = 2131363183;
    public static final int scrollView = 2131363184;
    public static final int scrollable = 2131363185;
    public static final int search = 2131363186;
    public static final int searchAllView = 2131363187;
    public static final int searchFirstView = 2131363188;
    public static final int search_all_form_empty_result = 2131363189;
    public static final int search_all_form_recycler = 2131363190;
    public static final int search_all_result = 2131363191;
    public static final int search_all_row_recycler = 2131363192;
    public static final int search_all_submit_empty_result = 2131363193;
    public static final int search_badge = 2131363194;
    public static final int search_bar = 2131363195;
    public static final int search_button = 2131363196;
    public static final int search_close_btn = 2131363197;
    public static final int search_edit_frame = 2131363198;
    public static final int search_form_empty_result = 2131363199;
    public static final int search_form_recycler = 2131363200;
    public static final int search_form_result = 2131363201;
    public static final int search_form_title = 2131363202;
    public static final int search_go_btn = 2131363203;
    public static final int search_mag_icon = 2131363204;
    public static final int search_plate = 2131363205;
    public static final int search_row_recycler = 2131363206;
    public static final int search_row_result = 2131363207;
    public static final int search_row_title = 2131363208;
    public static final int search_src_text = 2131363209;
    public static final int search_submit_empty_result = 2131363210;
    public static final int search_sv = 2131363211;
    public static final int search_voice_btn = 2131363212;
    public static final int seclay = 2131363213;
    public static final int second = 2131363214;
    public static final int sectionLay = 2131363215;
    public static final int select_Tag_btn = 2131363216;
    public static final int select_address_btns_lay = 2131363217;
    public static final int select_address_txv = 2131363218;
    public static final int select_color_btn = 2131363219;
    public static final int select_day_button = 2131363220;
    public static final int select_dialog_listview = 2131363221;
    public static final int select_lang_btn = 2131363222;
    public static final int select_photo_lay = 2131363223;
    public static final int select_tag_add_new_tag_btn = 2131363224;
    public static final int select_tag_check_box = 2131363225;
    public static final int select_tag_recycler = 2131363226;
    public static final int select_tags_search_view = 2131363227;
    public static final int selected = 2131363228;
    public static final int selection_type = 2131363229;
    public static final int send_btn = 2131363230;
    public static final int send_change_pass_btn = 2131363231;
    public static final int send_new_users_btn = 2131363232;
    public static final int setting = 2131363233;
    public static final int settingVF = 2131363234;
    public static final int setting_active_form_switch = 2131363235;
    public static final int setting_add_cat_btn = 2131363236;
    public static final int setting_address = 2131363237;
    public static final int setting_address_l = 2131363238;
    public static final int setting_address_layout = 2131363239;
    public static final int setting_btn_text = 2131363241;
    public static final int setting_btn_text_layout = 2131363242;
    public static final int setting_display_form_title_switch = 2131363243;
    public static final int setting_edit_btn = 2131363244;
    public static final int setting_form = 2131363245;
    public static final int setting_include_data_on_redirect_switch = 2131363246;
    public static final int setting_lay = 2131363247;
    public static final int setting_layout = 2131363248;
    public static final int setting_logo = 2131363249;
    public static final int setting_payment_lay = 2131363250;
    public static final int setting_payment_switch = 2131363251;
    public static final int setting_redirect_uri_edt = 2131363252;
    public static final int setting_redirect_uri_layout = 2131363253;
    public static final int setting_send_email_to_layout = 2131363254;
    public static final int setting_send_email_to_text = 2131363255;
    public static final int setting_send_user_confirm_switch = 2131363256;
    public static final int setting_send_user_submit_noti_switch = 2131363257;
    public static final int setting_show_widget_per_user = 2131363258;
    public static final int setting_shuffle_fields_choices_switch = 2131363259;
    public static final int setting_shuffle_fields_switch = 2131363260;
    public static final int setting_submit_email_notif_switch = 2131363261;
    public static final int setting_tab = 2131363262;
    public static final int setting_time_limit_edt = 2131363263;
    public static final int setting_time_limit_layout = 2131363264;
    public static final int setting_title = 2131363265;
    public static final int setting_view = 2131363266;
    public static final int shadow_lay = 2131363267;
    public static final int shadowimv = 2131363268;
    public static final int shadowtxv = 2131363269;
    public static final int share_access_folder = 2131363271;
    public static final int share_form = 2131363272;
    public static final int share_form_access = 2131363273;
    public static final int share_form_facebook_btn = 2131363275;
    public static final int share_form_linkedin_btn = 2131363279;
    public static final int share_form_twitter_btn = 2131363281;
    public static final int sharedValueSet = 2131363284;
    public static final int sharedValueUnset = 2131363285;
    public static final int shared_arrow_imv = 2131363286;
    public static final int shared_custom_text = 2131363287;
    public static final int shared_desc = 2131363288;
    public static final int sheet_bar = 2131363289;
    public static final int shortcut = 2131363290;
    public static final int showCustom = 2131363291;
    public static final int showHome = 2131363292;
    public static final int showTitle = 2131363293;
    public static final int show_answer_switch = 2131363294;
    public static final int shuffle_choices_switch = 2131363296;
    /**
     * signInWithApple holds 2131363297. The following fourteen values, 2131363298 to 2131363311,
     * all belong to the leading run's lower-case sign_ constants, so signatureLay resumes at
     * 2131363312.
     */
    public static final int signInWithApple = 2131363297;
    public static final int signatureLay = 2131363312;
    public static final int signature_pad = 2131363313;
    public static final int signature_pad_full_lay = 2131363314;
    public static final int signature_pad_lay = 2131363315;
    public static final int sin = 2131363316;
    public static final int singleBtn = 2131363317;
    public static final int singleLay = 2131363318;
    public static final int skipped = 2131363321;
    public static final int skus_rv = 2131363322;
    public static final int slide = 2131363323;
    public static final int snackbar_action = 2131363324;
    public static final int snackbar_text = 2131363325;
    public static final int software = 2131363328;
    public static final int south = 2131363329;
    public static final int spacer = 2131363330;
    public static final int special_effects_controller_view_tag = 2131363333;
    public static final int spinner = 2131363334;
    public static final int spinner_fields_lay = 2131363335;
    public static final int spinner_form_lay = 2131363336;
    public static final int spinner_value_lay = 2131363337;
    public static final int spline = 2131363338;
    public static final int split_action_bar = 2131363339;
    public static final int spread = 2131363340;
    public static final int spread_inside = 2131363341;
    public static final int spring = 2131363342;
    public static final int spring_dot = 2131363343;
    public static final int square = 2131363344;
    public static final int src_atop = 2131363345;
    public static final int src_in = 2131363346;
    public static final int src_over = 2131363347;
    public static final int standard = 2131363348;
    /**
     * starLay (2131363349) and starlay (2131363351) differ only in the case of one letter, with
     * star_rating (2131363350) between them. Each is a separate field.
     */
    public static final int starLay = 2131363349;
    public static final int star_rating = 2131363350;
    public static final int starlay = 2131363351;
    public static final int start = 2131363352;
    public static final int startHorizontal = 2131363353;
    public static final int startToEnd = 2131363354;
    public static final int startVertical = 2131363355;
    public static final int staticLayout = 2131363356;
    public static final int staticPostLayout = 2131363357;
    public static final int status = 2131363358;
    public static final int status_imv = 2131363359;
    public static final int status_label = 2131363360;
    public static final int stop = 2131363361;
    public static final int stretch = 2131363364;
    public static final int string_title = 2131363365;
    public static final int sub_folder_rv = 2131363366;
    public static final int submenuarrow = 2131363367;
    public static final int submit_activity_lay = 2131363368;
    public static final int submit_all_res = 2131363369;
    public static final int submit_area = 2131363370;
    public static final int submit_bar_chart_list = 2131363371;
    public static final int submit_border = 2131363372;
    public static final int submit_end_time_edt = 2131363373;
    public static final int submit_end_time_layout = 2131363374;
    public static final int submit_end_time_remove_btn = 2131363375;
    public static final int submit_form_title = 2131363376;
    public static final int submit_form_title2 = 2131363377;
    public static final int submit_form_title3 = 2131363378;
    public static final int submit_frag = 2131363379;
    public static final int submit_header_layout = 2131363380;
    public static final int submit_header_question = 2131363381;
    public static final int submit_header_question2 = 2131363382;
    public static final int submit_header_question3 = 2131363383;
    public static final int submit_line_chart = 2131363384;
    public static final int submit_line_chart_label = 2131363385;
    public static final int submit_list_lay = 2131363386;
    public static final int submit_next_btn = 2131363387;
    public static final int submit_number_txt = 2131363388;
    public static final int submit_page_number_list = 2131363389;
    public static final int submit_pagination_number_btn = 2131363390;
    public static final int submit_pie_chart_list = 2131363391;
    public static final int submit_prev_btn = 2131363392;
    public static final int submit_recycler_view = 2131363393;
    public static final int submit_root_layout = 2131363394;
    public static final int submit_start_time_edt = 2131363395;
    public static final int submit_start_time_layout = 2131363396;
    public static final int submit_start_time_remove_btn = 2131363397;
    public static final int submit_user_lay = 2131363398;
    public static final int submits_swipe_to_refresh = 2131363399;
    public static final int submits_title = 2131363400;
    public static final int submits_title_label = 2131363401;
    public static final int success_desc = 2131363402;
    public static final int summery = 2131363403;
    public static final int summeryScrollView = 2131363404;
    public static final int summery_btn = 2131363405;
    public static final int sundayLabel = 2131363406;
    public static final int surface = 2131363410;
    public static final int susccess_msg_wysiwyg = 2131363411;
    public static final int swap = 2131363412;
    public static final int swipe_refresh_layout = 2131363413;
    public static final int t = 2131363414;
    public static final int tabMode = 2131363415;
    public static final int tableLay = 2131363416;
    public static final int table_view = 2131363417;
    public static final int tag_accessibility_actions = 2131363418;
    public static final int tag_accessibility_clickable_spans = 2131363419;
    public static final int tag_accessibility_heading = 2131363420;
    public static final int tag_accessibility_pane_title = 2131363421;
    public static final int tag_all_check_box = 2131363422;
    public static final int tag_close_btn = 2131363423;
    public static final int tag_color_card = 2131363424;
    public static final int tag_color_imv = 2131363425;
    public static final int tag_color_recycler = 2131363426;
    public static final int tag_on_apply_window_listener = 2131363427;
    public static final int tag_on_receive_content_listener = 2131363428;
    public static final int tag_on_receive_content_mime_types = 2131363429;
    public static final int tag_screen_reader_focusable = 2131363430;
    public static final int tag_state_description = 2131363431;
    public static final int tag_title_txv = 2131363432;
    public static final int tag_transition_group = 2131363433;
    public static final int tag_unhandled_key_event_manager = 2131363434;
    public static final int tag_unhandled_key_listeners = 2131363435;
    public static final int tag_window_insets_animation_callback = 2131363436;
    public static final int tasksContainer = 2131363437;
    public static final int tempcatlay = 2131363438;
    public static final int tempimv = 2131363439;
    public static final int template_arrow_fun_img = 2131363440;
    public static final int template_chip = 2131363441;
    public static final int template_custom_text = 2131363442;
    public static final int template_desc = 2131363443;
    public static final int template_group_recycler_view = 2131363444;
    public static final int template_header = 2131363445;
    public static final int template_loading = 2131363446;
    public static final int template_recycler_view = 2131363447;
    public static final int template_tag_rcv = 2131363448;
    public static final int template_tag_title_txv = 2131363449;
    public static final int templates_cats_spinner = 2131363450;
    public static final int templates_lay = 2131363451;
    public static final int templates_more_btn = 2131363452;
    public static final int templates_rv = 2131363453;
    /**
     * templates_rv_header holds 2131363454. The leading run's terms_txt takes 2131363455, and
     * terrain resumes at 2131363456.
     */
    public static final int templates_rv_header = 2131363454;
    public static final int terrain = 2131363456;
    public static final int test_checkbox_android_button_tint = 2131363457;
    public static final int test_checkbox_app_button_tint = 2131363458;
    public static final int test_radiobutton_android_button_tint = 2131363459;
    public static final int test_radiobutton_app_button_tint = 2131363460;
    public static final int text = 2131363461;
    public static final int text2 = 2131363462;
    public static final int textSpacerNoButtons = 2131363464;
    public static final int textSpacerNoTitle = 2131363465;
    public static final int textView = 2131363468;
    public static final int textView_code = 2131363469;
    public static final int textView_countryName = 2131363470;
    public static final int textView_noresult = 2131363471;
    public static final int textView_selectedCountry = 2131363472;
    public static final int textView_title = 2131363473;
    public static final int text_input_end_icon = 2131363474;
    public static final int text_input_error_icon = 2131363475;
    public static final int text_input_start_icon = 2131363476;
    public static final int text_primary = 2131363477;
    public static final int text_primary_inverse = 2131363478;
    public static final int text_secondary = 2131363479;
    public static final int text_secondary_inverse = 2131363480;
    public static final int textinput_counter = 2131363481;
    public static final int textinput_error = 2131363482;
    public static final int textinput_helper_text = 2131363483;
    public static final int textinput_placeholder = 2131363484;
    public static final int textinput_prefix_text = 2131363485;
    public static final int textinput_suffix_text = 2131363486;
    public static final int theme_rv = 2131363487;
    public static final int theme_title_imv = 2131363488;
    public static final int thinWorm = 2131363489;
    public static final int third = 2131363490;
    public static final int thursdayLabel = 2131363491;
    public static final int time = 2131363492;
    public static final int timeLay = 2131363493;
    public static final int timePicker1 = 2131363494;
    public static final int time_btn = 2131363495;
    public static final int time_cancel_btn = 2131363496;
    public static final int time_ok_btn = 2131363497;
    public static final int time_txv = 2131363498;
    public static final int time_view = 2131363499;
    /**
     * timer_err_txv (2131363500) and timer_lay (2131363501) are followed by the leading run's
     * timer_txv at 2131363502, so tint_accent resumes at 2131363503.
     */
    public static final int timer_err_txv = 2131363500;
    public static final int timer_lay = 2131363501;
    public static final int tint_accent = 2131363503;
    public static final int tint_accent_dark = 2131363504;
    public static final int tint_background = 2131363505;
    public static final int tint_error = 2131363506;
    public static final int tint_primary = 2131363507;
    public static final int tint_primary_dark = 2131363508;
    public static final int tint_surface = 2131363509;
    public static final int title = 2131363510;
    public static final int titleDividerNoCustom = 2131363511;
    public static final int title_edt = 2131363512;
    public static final int title_template = 2131363513;
    public static final int title_text = 2131363514;
    public static final int titletxv = 2131363515;
    public static final int to_datelayout = 2131363516;
    public static final int to_datevalue_edt = 2131363517;
    public static final int to_time_layout = 2131363518;
    public static final int to_time_value_edt = 2131363519;
    public static final int today_button = 2131363520;
    /**
     * The lower-case top holds 2131363522, while TOP holds 2131361872; 2131363521 before it is
     * unused. topPanel (2131363523) follows because 'P' sorts before any other character that
     * could extend the name here.
     */
    public static final int top = 2131363522;
    public static final int topPanel = 2131363523;
    public static final int touch_outside = 2131363524;
    public static final int transition_current_scene = 2131363527;
    public static final int transition_layout_save = 2131363528;
    public static final int transition_position = 2131363529;
    public static final int transition_scene_layoutid_cache = 2131363530;
    public static final int transition_transform = 2131363531;
    public static final int trash_view = 2131363532;
    public static final int triangle = 2131363533;
    public static final int try_again_btn = 2131363534;
    public static final int tuesdayLabel = 2131363535;
    public static final int tutorail_title = 2131363537;
    public static final int tutorial_layout = 2131363539;
    public static final int tvContent = 2131363540;
    public static final int tvErrorMessage = 2131363541;
    /**
     * tvTitle holds 2131363542. The leading run's txtDropDownLabel and txt_login take 2131363543
     * and 2131363544, so type_check_box resumes here at 2131363545.
     */
    public static final int tvTitle = 2131363542;
    public static final int type_check_box = 2131363545;
    public static final int typetitle = 2131363546;
    public static final int ui_color_rv = 2131363547;
    public static final int ui_head_lay = 2131363548;
    public static final int ui_setting_btn = 2131363549;
    public static final int ui_setting_lay = 2131363550;
    public static final int ui_sv = 2131363551;
    public static final int uih = 2131363552;
    public static final int unActive_form = 2131363553;
    public static final int unchecked = 2131363554;
    public static final int uniform = 2131363555;
    /**
     * unknown holds 2131363556, far from UNKNOWN at 2131361878. unchecked (2131363554) and
     * unlabeled (2131363557) bracket it.
     */
    public static final int unknown = 2131363556;
    public static final int unlabeled = 2131363557;
    public static final int up = 2131363558;
    public static final int upgrade_btn = 2131363561;
    public static final int useLogo = 2131363562;
    public static final int use_preview_button = 2131363563;
    public static final int use_template_button = 2131363564;
    public static final int use_template_button2 = 2131363565;
    public static final int v = 2131363570;
    public static final int v1 = 2131363571;
    public static final int v_a = 2131363572;
    public static final int value_edt = 2131363573;
    public static final int value_label = 2131363574;
    public static final int value_rg = 2131363575;
    public static final int value_spinner = 2131363576;
    public static final int variable_type_spinner = 2131363577;
    public static final int variable_view = 2131363578;
    public static final int vbottom = 2131363579;
    public static final int verifyBtnlay = 2131363580;
    public static final int verify_btn = 2131363581;
    public static final int verify_lay = 2131363582;
    public static final int vertical = 2131363583;
    public static final int vertical_only = 2131363584;
    public static final int video_desc = 2131363585;
    public static final int video_link_edt = 2131363586;
    public static final int video_link_layout = 2131363587;
    /**
     * video_view (2131363590) and videoview (2131363591) are adjacent and differ only by an
     * underscore. 2131363588 and 2131363589 before them are unused.
     */
    public static final int video_view = 2131363590;
    public static final int videoview = 2131363591;
    public static final int view_offset_helper = 2131363592;
    public static final int view_template_button = 2131363593;
    public static final int view_template_button2 = 2131363594;
    public static final int view_transition = 2131363595;
    public static final int view_tree_lifecycle_owner = 2131363596;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363597;
    public static final int view_tree_saved_state_registry_owner = 2131363598;
    public static final int view_tree_view_model_store_owner = 2131363599;
    public static final int views_rec = 2131363600;
    public static final int visible = 2131363601;
    public static final int visible_removing_fragment_view_tag = 2131363602;
    public static final int visit_count = 2131363603;
    public static final int visit_lay = 2131363604;
    public static final int visit_line_chart = 2131363605;
    public static final int visit_line_chart_label = 2131363606;
    public static final int visitimage = 2131363607;
    public static final int vlay = 2131363608;
    public static final int vp_slider_layout = 2131363609;
    public static final int web_progress = 2131363612;
    public static final int webview = 2131363614;
    public static final int webview_loading = 2131363615;
    public static final int wednesdayLabel = 2131363616;
    public static final int west = 2131363617;
    public static final int wide = 2131363618;
    public static final int widegt_recyclerview = 2131363619;
    public static final int widgetBtn = 2131363620;
    public static final int widget_code = 2131363621;
    public static final int widget_desc = 2131363622;
    public static final int widget_options_lay = 2131363623;
    public static final int widget_options_rel = 2131363624;
    public static final int widget_pos_lay = 2131363625;
    public static final int widget_position_lay = 2131363626;
    public static final int widget_position_rg = 2131363627;
    public static final int widget_title = 2131363628;
    public static final int widget_type_lay = 2131363629;
    public static final int widget_type_rg = 2131363630;
    public static final int withText = 2131363631;
    public static final int withinBounds = 2131363632;
    public static final int wl = 2131363633;
    public static final int worm = 2131363634;
    public static final int worm_dot = 2131363635;
    public static final int wrap = 2131363636;
    public static final int wrap_content = 2131363637;
    public static final int wrap_content_constrained = 2131363638;
    public static final int wrapped_composition_tag = 2131363639;
    public static final int x_left = 2131363640;
    public static final int x_right = 2131363641;
    public static final int xtv = 2131363642;
    public static final int yearNumberPicker = 2131363643;
    public static final int zero_corner_chip = 2131363644;
    /**
     * The zxing_ constants take every value from 2131363645 to 2131363657, in full-name order. For
     * example, zxing_decode (2131363650) precedes zxing_decode_failed (2131363651) and
     * zxing_decode_succeeded (2131363652).
     */
    public static final int zxing_back_button = 2131363645;
    public static final int zxing_barcode_scanner = 2131363646;
    public static final int zxing_barcode_surface = 2131363647;
    public static final int zxing_camera_closed = 2131363648;
    public static final int zxing_camera_error = 2131363649;
    public static final int zxing_decode = 2131363650;
    public static final int zxing_decode_failed = 2131363651;
    public static final int zxing_decode_succeeded = 2131363652;
    public static final int zxing_possible_result_points = 2131363653;
    public static final int zxing_preview_failed = 2131363654;
    public static final int zxing_prewiew_size_ready = 2131363655;
    public static final int zxing_status_view = 2131363656;
    /**
     * Holds 2131363657, the largest value in the class. It is 16,119,990 below Integer.MAX_VALUE
     * (2147483647). Any two values here added together would exceed that limit and wrap to a
     * negative int; for example, 2131361792 + 2131361792 = 4262723584 does not fit.
     */
    public static final int zxing_viewfinder_view = 2131363657;
}
