/*
 * Wraps the optional business statistics block carried by a response.
 */
package co.cyrobex.model.actions.stat

import java.io.Serializable

data class StatData(var business: BusinessStat? = null) : Serializable
