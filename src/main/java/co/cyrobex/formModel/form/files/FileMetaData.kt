/*
 * Serializable file metadata holding a nullable media type and name.
 */
package co.cyrobex.formModel.form.files

import java.io.Serializable

data class FileMetaData(
        var media_type: String? = null,
        var name: String? = null
) : Serializable
