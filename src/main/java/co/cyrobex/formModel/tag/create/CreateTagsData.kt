/*
 * Holds one Tag, which Gson reads from and writes to the JSON key "object".
 */
package co.cyrobex.formModel.tag.create

import co.cyrobex.formModel.form.tags.Tag
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CreateTagsData(
    @SerializedName("object") var tag: Tag? = null
): Serializable
