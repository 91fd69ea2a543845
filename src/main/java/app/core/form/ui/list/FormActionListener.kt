package app.core.form.ui.list

import android.graphics.drawable.Drawable

/** The older forms home's side of its form actions sheet. */
interface FormActionListener {
    fun dismissActionsSheet()
    fun onSheetHidden()
    fun showMessage(txt: String, drawable: Drawable)
}
