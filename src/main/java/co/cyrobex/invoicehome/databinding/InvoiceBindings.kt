package co.cyrobex.invoicehome.databinding

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.visibility.hide
import app.ui.visibility.show
import co.cyrobex.invoicehome.invoice.spinner.adapter.SpinnerListAdapter

/*
 * What the invoice layouts' binding expressions did: the binding classes of those layouts call
 * these once their view models and lifecycle owner are set.
 */

/** Two-way: the field shows the value, and what is typed goes back into it. */
fun EditText.bindText(owner: LifecycleOwner, value: MutableLiveData<String?>) {
    value.observe(owner) { if (text.toString() != it.orEmpty()) setText(it) }
    doAfterTextChanged { if (value.value.orEmpty() != it.toString()) value.value = it.toString() }
}

/** One-way into a field of a request model: what is typed is handed to [set]. */
fun EditText.bindInput(set: (String) -> Unit) {
    doAfterTextChanged { set(it.toString()) }
}

fun TextView.bindText(owner: LifecycleOwner, value: LiveData<String?>) {
    value.observe(owner) { text = it }
}

/** The spinner's adapter shows the list. */
fun <T> Spinner.bindItems(owner: LifecycleOwner, items: LiveData<List<T>>) {
    @Suppress("UNCHECKED_CAST")
    items.observe(owner) { (adapter as? SpinnerListAdapter<T>)?.setItems(it) }
}

fun View.bindVisible(owner: LifecycleOwner, visible: LiveData<Boolean>) {
    visible.observe(owner) { if (it == true) show() else hide() }
}

/** Each field shows the form error of its name, or none. */
fun bindErrors(owner: LifecycleOwner, errors: LiveData<Map<String, String>>, fields: Map<String, TextView>) {
    errors.observe(owner) { map -> fields.forEach { (name, field) -> field.error = map[name] } }
}
