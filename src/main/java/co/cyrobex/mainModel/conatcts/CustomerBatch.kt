/*
 * Holds one import batch's slug, status, file and timestamps, plus untyped import details;
 * Serializable.
 */
package co.cyrobex.mainModel.conatcts

data class CustomerBatch(
    var slug: String,

    var status: String,

    var file_type: String,

    var created_at: String,

    var imported_at: Any,

    var import_results: Any,

    var file: String,
) : java.io.Serializable
