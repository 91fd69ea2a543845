/*
 * Int constants, one per menu resource, each fixed when the class loads.
 */
package app.resources6;

/** Menu resource identifiers. */
public final class MenuIds {
    public static final int auth_menu = 2131623936;
    public static final int calc_menu;
    public static final int drawer_view = 2131623938;
    public static final int form_menu = 2131623939;
    public static final int home_top_menu = 2131623941;
    public static final int main = 2131623942;
    public static final int main_menu = 2131623943;
    public static final int map_menu = 2131623944;
    public static final int move_folder_menu = 2131623945;
    public static final int options_menu = 2131623946;
    public static final int row_menu = 2131623947;
    public static final int submit_menu = 2131623948;

    static {
        // This value is set here rather than inline, so calc_menu is not a compile-time constant:
        // uses read it at run time, and it cannot serve as a switch case label.
        calc_menu = 2131623937;
    }
}
