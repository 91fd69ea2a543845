/*
 * Detail of the profile's plan, with to_date kept as a string.
 */
package co.cyrobex.formModel.account.signIn

import java.io.Serializable

data class PlanDetail(
    var slug: String? = null,
    var title: String? = null,
    var to_date: String? = null
) : Serializable
