/*
 * Callbacks for adding a field's image, removing one by position, and editing one.
 */
package app.form.ui

import co.cyrobex.formModel.form.CustomImage
import co.cyrobex.formModel.form.Fields

interface FieldImageListener {
    fun onAddImage(field: Fields)
    fun onRemoveImage(pos: Int)
    fun onEditImage(img: CustomImage,field: Fields,position:Int)
}
