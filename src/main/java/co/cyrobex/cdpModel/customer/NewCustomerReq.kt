/*
 * Serializable request for creating a customer. Every field is nullable but has no default, so
 * callers must supply all five, and tags are strings rather than Tag objects.
 */
package co.cyrobex.cdpModel.customer

import java.io.Serializable
import java.util.ArrayList

data class NewCustomerReq(
    var full_name: String?,
    var email: String?,
    var phone_number: String?,
    var score: String?,
    var tags: ArrayList<String>?
): Serializable
