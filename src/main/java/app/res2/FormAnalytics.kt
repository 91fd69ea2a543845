package app.res2

import android.Manifest

/**
 * Flags the form screens leave for each other (a form saved or switched on in the editor), and the
 * storage permissions that picking an image needs.
 */
object FormAnalytics {
    val instance: FormAnalytics get() = this

    val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    var formSaved = false
    var formEnabled = false

    fun storagePermissions(): Array<String> = permissions

    fun setSaved(saved: Boolean) {
        formSaved = saved
    }

    fun setEnabled(enabled: Boolean) {
        formEnabled = enabled
    }
}
