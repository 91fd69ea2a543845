package app.form.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.formModel.form.Fields

/**
 * The form editor as its field list and field sheet see it: selecting, moving and editing fields,
 * the logo, the rich-text editor, settings and saving.
 */
interface EditViewListener {
    fun showEditor(tag: String, text: String?)
    fun onPositionSelected(position: Int)
    fun moveFieldUp(field: Fields)
    fun moveFieldDown(field: Fields)
    fun removeField(field: Fields)
    fun copyField(field: Fields)
    fun editField(field: Fields)
    fun showMoveBar(field: Fields)
    fun openImagePicker()
    fun openSettings()
    fun clearLogo()
    fun onFieldDismissed(field: Fields)
    fun onFieldSelected(field: Fields, position: Int, highLightClick: RecyclerView.ViewHolder?)
    fun onSelectionCleared()
    fun setSelectedForeground(view: View)
    fun removeSelectedForeground(view: View?)
    fun saveForm()
    fun hideFieldBar()
    fun hideMoveBar()
}
