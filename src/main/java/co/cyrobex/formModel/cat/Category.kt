package co.cyrobex.formModel.cat

import java.io.Serializable

/**
 * A form's category (folder) as embedded in a form; parent_category arrives as a slug or an
 * object, so it stays untyped.
 */
data class Category(
    var slug: String? = null,
    var title: String? = null,
    var color: String? = null,
    var shared_access: String? = null,
    var parent_category: Any? = null,
    var subcategories: ArrayList<Category>? = null
) : Serializable
