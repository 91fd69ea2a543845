/*
 * Serializable response that pairs a status code with the states data.
 */
package co.cyrobex.invoicemodel.address.states

import java.io.Serializable

data class StatesRes(
        var status: Int? = null,
        var data: StatesData? = null
): Serializable {
    fun toStatesRes(): StatesRes = StatesRes(
            status,
            data
    )

    companion object {
        // Status 0, and data stays null.
        fun empty() = StatesRes(0)
    }
}
