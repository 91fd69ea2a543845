/*
 * Serializable request wrapping one nullable list of customer strings, defaulting to null.
 */
package co.cyrobex.cdpModel.customer

import java.io.Serializable
import java.util.ArrayList

data class CustomerSlugListReq(
    var customers: ArrayList<String>? = null
):Serializable
