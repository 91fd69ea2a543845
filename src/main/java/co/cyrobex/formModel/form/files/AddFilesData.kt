/*
 * Serializable wrapper holding at most one FileData, which may be null.
 */
package co.cyrobex.formModel.form.files

import java.io.Serializable

data class AddFilesData(
        var file: FileData? = null
) : Serializable
