/*
 * Serializable request holding a list of customer strings and a list of Tag objects; both lists
 * are nullable and default to null.
 */
package co.cyrobex.cdpModel.customer

import co.cyrobex.formModel.form.tags.Tag

import java.io.Serializable
import java.util.ArrayList

data class AddTagToCustomerReq(
    var customers: ArrayList<String>? = null,
    var tags: ArrayList<Tag>? = null
): Serializable
