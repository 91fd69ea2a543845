/*
 * Serializable request where city, language and tags are plain strings, not the nested objects
 * Customer uses; no parameter has a default.
 */
package co.cyrobex.cdpModel.customer

import java.io.Serializable
import java.util.ArrayList

data class CustomerReq(
    val city: String?,
    val language: String?,
    val tags: ArrayList<String>?
):Serializable
