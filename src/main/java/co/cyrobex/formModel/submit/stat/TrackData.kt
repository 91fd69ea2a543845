/*
 * Wraps a nullable list of SubmitsStats under the name total.
 */
package co.cyrobex.formModel.submit.stat

import java.io.Serializable

data class TrackData(
    var total: List<SubmitsStats>? = null,
): Serializable
