/*
 * The profile's plan, given as slug, title and plan type.
 */
package co.cyrobex.formModel.account.signIn

import java.io.Serializable

data class Plan(
    var slug: String? = null,
    var title: String? = null,
    var plan_type: String? = null
) : Serializable
