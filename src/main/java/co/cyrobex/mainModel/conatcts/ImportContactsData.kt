/*
 * Optionally holds one customer batch, which is null by default; Serializable.
 */
package co.cyrobex.mainModel.conatcts

import java.io.Serializable

data class ImportContactsData(
    var customer_batch: CustomerBatch? = null,
) : Serializable
