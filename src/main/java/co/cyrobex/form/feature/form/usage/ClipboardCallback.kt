package co.cyrobex.form.feature.form.usage

/** Told the code of the row whose copy was tapped. */
interface ClipboardCallback {
    fun onCopy(str: String)
}
