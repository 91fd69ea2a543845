/*
 * Date rules, each pairing a label string resource id with a lowercase slug: none, today, fixed or
 * dynamic.
 */
package app.options

import app.resources.StringResources

enum class DateRule(val str: Int, val slug: String) {
    NONE(str = StringResources.none, slug = "none"),
    TODAY(str = StringResources.today, slug = "today"),
    FIXED(str = StringResources.fixed, slug = "fixed"),
    DYNAMIC(str = StringResources.dynamic, slug = "dynamic")
}
