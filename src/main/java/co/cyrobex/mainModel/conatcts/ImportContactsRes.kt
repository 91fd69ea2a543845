/*
 * Holds a nullable status code and nullable batch data.
 */
package co.cyrobex.mainModel.conatcts

import java.io.Serializable

data class ImportContactsRes(
    var status: Int? = null,
    var data: ImportContactsData? = null,
) : Serializable {
    /**
     * The new instance shares the same data object rather than copying it.
     */
    fun toImportContactsRes(): ImportContactsRes = ImportContactsRes(status, data)

    companion object {
        // Status 0 with null data.
        fun empty(): ImportContactsRes = ImportContactsRes(0, null)
    }
}
