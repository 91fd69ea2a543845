/*
 * Serializable file record with optional metadata, URL and slug, all nullable.
 */
package co.cyrobex.formModel.form.files

import java.io.Serializable

data class FileData(
        var meta_data: FileMetaData? = null,
        var url: String? = null,
        var slug: String? = null
) : Serializable
