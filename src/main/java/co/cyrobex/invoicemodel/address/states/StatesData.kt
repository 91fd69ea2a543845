/*
 * Holds the list of states that Gson fills from the JSON key "states".
 */
package co.cyrobex.invoicemodel.address.states

import co.cyrobex.invoicemodel.address.State
import com.google.gson.annotations.SerializedName

data class StatesData(
        @SerializedName("states")
        var states: List<State>? = null
)
