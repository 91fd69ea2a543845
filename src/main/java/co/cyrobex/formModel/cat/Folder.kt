package co.cyrobex.formModel.cat

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import co.cyrobex.formModel.form.folders.ParentFolder
import java.io.Serializable

/**
 * A folder (category) of forms, cached in FormBuilderDB's Folder table; the parent is flattened
 * into parent* columns and subcategories are JSON.
 */
@Entity
data class Folder(
    @PrimaryKey
    @ColumnInfo(name = "category_slug")
    var slug: String = "",
    var title: String? = null,
    var color: String? = null,
    var shared_access: String? = null,
    var subcategories: ArrayList<Folder>? = null,
    @Embedded(prefix = "parent")
    var parent_category: ParentFolder? = null
) : Serializable
