/*
 * Payload of a row detail response: one RowDeatil, or null.
 */
package co.cyrobex.formModel.submit.row

import java.io.Serializable

data class RowDetailData(
    var row: RowDeatil? = null
) : Serializable
