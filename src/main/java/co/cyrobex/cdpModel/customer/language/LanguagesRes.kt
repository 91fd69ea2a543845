/*
 * Pairs a nullable status code with nullable LanguagesData.
 */
package co.cyrobex.cdpModel.customer.language

import java.io.Serializable

data class LanguagesRes(var status: Int? = null,
                        var data: LanguagesData? = null,
) : Serializable {
    /**
     * Builds a new instance from the same two values, so both instances share one data object.
     */
    fun toLanguagesRes() = LanguagesRes(status, data)

    companion object {
        // Sets status to 0 and data to null.
        fun empty(): LanguagesRes =
            LanguagesRes(0, null)
    }

}
