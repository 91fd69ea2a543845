/*
 * Serializable folder reference whose equality and hash depend on slug alone, so title and color
 * are ignored in sets and maps.
 */
package co.cyrobex.formModel.form.folders

import java.io.Serializable

data class ParentFolder(
    var slug: String? = null,
    var title: String? = null,
    var color: String? = null
) : Serializable {
    // Folders are identified by slug only
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != ParentFolder::class.java)
            return false

        val f = other as ParentFolder
        // Comparison is case-sensitive and null-safe, so two folders with null slugs count as
        // equal.
        if (slug.equals(f.slug,false)) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // A null slug hashes to 0, which matches equals treating null slugs as equal.
        return slug.hashCode()
    }

    override fun toString(): String {
        return "ParentFolder(slug=$slug, title=$title, color=$color)"
    }
}
