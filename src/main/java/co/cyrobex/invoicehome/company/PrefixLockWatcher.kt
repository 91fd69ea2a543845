/*
 * Keeps a fixed prefix at the start of an EditText by restoring it after any edit that removes it.
 */
package co.cyrobex.invoicehome.company

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.widget.EditText

// Puts the prefix back whenever the text no longer starts with it
internal class PrefixLockWatcher(private val prefix: String, private val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

    override fun afterTextChanged(editable: Editable) {
        if (!editable.toString().startsWith(prefix)) {
            // The setText call fires this watcher again, but the new text starts with the prefix,
            // so the recursion stops.
            editText.setText(prefix)
            Selection.setSelection(editText.text, editText.text.length)
        }
    }
}
