/*
 * Holds the payload found under the JSON key "live-dashboard-code", which Gson maps onto
 * live_dashboard_code.
 */
package co.cyrobex.formModel.form.live

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LiveAddressByCodeData (
    @SerializedName("live-dashboard-code")
    var live_dashboard_code:LiveDashboardCode? = null
): Serializable
