package co.cyrobex.formModel.form

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A filled form waiting to be sent, kept in FormBuilderDB's submit table until the submit worker
 * uploads it. formReq holds the answers by field slug, files the file fields to upload.
 */
@Entity(tableName = "submit")
data class SubmitEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var uniqueId: Int = 0,
    var hasFormError: Boolean? = null,
    var newRow: Boolean? = null,
    var rowSlug: String? = null,
    var formSlug: String? = null,
    var formReq: HashMap<String, String> = HashMap(),
    var files: HashMap<String, Fields> = HashMap()
)
