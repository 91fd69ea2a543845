/*
 * Serializable holder of a nullable list of customer activities.
 */
package co.cyrobex.model.activities

import java.io.Serializable

data class ActivityListData(
    var activities: ArrayList<CustomerActivity>? = null
): Serializable
