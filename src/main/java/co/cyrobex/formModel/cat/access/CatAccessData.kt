/*
 * Response data holding one folder share, or null.
 */
package co.cyrobex.formModel.cat.access

import java.io.Serializable

data class CatAccessData(
    var category_user: CatAccessProfile? = null
) : Serializable
