/*
 * Serializable error holder, with general errors as nested string lists and form errors mapping a
 * string key to a string list.
 */
package co.cyrobex.cdpModel

import java.io.Serializable

data class Errors(
    var general_errors: ArrayList<ArrayList<String>>? = null,
    var form_errors: HashMap<String,ArrayList<String>>? = null
) : Serializable
