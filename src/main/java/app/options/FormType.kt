/*
 * Form types, each with a label string resource id and the slug nps, multi_step or simple.
 */
package app.options

import app.res2.StringRes

enum class FormType(val str: Int, val slug: String) {
    NPS(
        str = StringRes.form_type_nps,
        slug ="nps"),
    MULTI_STEP(
        str = StringRes.form_type_multi_step,
        slug ="multi_step"),
    SIMPLE(
        str = StringRes.form_type_simple,
        slug ="simple")
}
