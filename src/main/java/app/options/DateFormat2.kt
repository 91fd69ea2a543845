/*
 * Date formats whose display text and slug are the same pattern string.
 */
package app.options

enum class DateFormat2(val str: String, val slug: String) {
    DDMMYYYY("DD-MM-YYYY", "DD-MM-YYYY"),
    MMDDYYYY("MM-DD-YYYY", "MM-DD-YYYY"),
}
