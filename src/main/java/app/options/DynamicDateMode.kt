/*
 * Holds the FIXED and DYNAMIC pairs also found in DateRule, with the same resources and slugs.
 */
package app.options

import app.resources.StringResources

enum class DynamicDateMode(val str: Int, val slug: String) {
    FIXED(str = StringResources.fixed, slug = "fixed"),
    DYNAMIC(str = StringResources.dynamic, slug = "dynamic")
}
