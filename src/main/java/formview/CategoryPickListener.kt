/*
 * Callbacks reporting a picked category with its flags, or a picked folder.
 */
package formview

interface CategoryPickListener {
    fun onCategoryPicked(catSlug: String, catTitle: String, move: Boolean, shared_list: Boolean)

    fun onFolderPicked(folder: String?)
}
