package co.cyrobex.formModel.form

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * The fields of one form, cached in FormBuilderDB's FormFields table for offline filling.
 */
@Entity
data class FormFields(
    @PrimaryKey
    var form_slug: String = "",
    var fields_list: ArrayList<Fields>? = null
) : Serializable
