package co.cyrobex.formuisetting.edit

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import app.choice.DropDownItemsAdapter
import app.ui.binding3.ChoiceDialogBinding
import app.ui.binding3.EmbedSizeBinding
import co.cyrobex.formModel.form.ChoiceItem
import co.cyrobex.formModel.form.FieldConfig
import co.cyrobex.formModel.form.Form
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputLayout
import field.ui.FieldsAdapter
import field.ui.FormItemsAdapter

// The listeners and watchers the field sheet hands to its views and live data.

/** Shows a validation message on the layout; an empty message clears it. */
class ErrorMessageObserver(private val view: TextInputLayout) {
    fun invoke(message: String?) {
        view.error = if (message.isNullOrEmpty()) null else message
    }
}

/** Clears the layout's error once its text changes. */
class ErrorClearingWatcher(private val view: TextInputLayout) : AfterTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        view.error = null
    }
}

/** Clears the layout's error once its text changes. */
class LayoutTextWatcher(private val layout: TextInputLayout) : AfterTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        layout.error = null
    }
}

/** Stores the embed address; one that does not start with the prefix is marked on its layout. */
class EmbedUrlWatcher(private val prefix: String, private val binding: EmbedSizeBinding, private val sheet: FieldBottomSheet) : AfterTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        val url = s?.toString() ?: ""
        sheet.field.url = url
        binding.embedLinkLayout.error = if (url.isEmpty() || url.startsWith(prefix)) null else prefix
    }
}

/** Stores the embed width in the field's config. */
class EmbedWidthWatcher(private val config: FieldConfig, private val sheet: FieldBottomSheet) : AfterTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        config.width = s?.toString()
        sheet.field.config = config
    }
}

/** Stores the embed height in the field's config. */
class EmbedHeightWatcher(private val config: FieldConfig, private val sheet: FieldBottomSheet) : AfterTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        config.height = s?.toString()
        sheet.field.config = config
    }
}

/** A lookup's source form: stored as related_form, then its fields are loaded for the field spinner. */
class FormSpinnerListener(private val adapter: FormItemsAdapter, private val sheet: FieldBottomSheet) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val slug = adapter.getItem(position).slug ?: return
        sheet.field.related_form = slug
        sheet.settingsViewModel.setFormSlug(slug)
        sheet.settingsViewModel.launchLoadFormWithFields()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}

/** A lookup's source field: stored as the field's field. */
class FieldSpinnerListener(private val adapter: FieldsAdapter, private val sheet: FieldBottomSheet) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        sheet.field.field = adapter.getItem(position).slug
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}

/** Fills the forms spinner and selects the form with the given slug. */
class FormsResultHandler(private val adapter: FormItemsAdapter, private val slug: String, private val sheet: FieldBottomSheet) : androidx.lifecycle.Observer<List<Form>?> {
    override fun onChanged(value: List<Form>?) {
        val forms = value ?: return
        adapter.listItemsTxt = forms
        val index = forms.indexOfFirst { it.slug == slug }
        if (index >= 0) sheet.lookupBinding.formSpinner.setSelection(index)
    }
}

/** Fills the fields spinner with the loaded form's fields and selects the given one. */
class FieldResultHandler(private val adapter: FieldsAdapter, private val fieldSlug: String?, private val sheet: FieldBottomSheet) : androidx.lifecycle.Observer<Form?> {
    override fun onChanged(value: Form?) {
        val fields = value?.fields_list ?: return
        adapter.listItemsTxt = fields
        val index = fields.indexOfFirst { it.slug == fieldSlug }
        if (index >= 0) sheet.lookupBinding.fieldSpinner.setSelection(index)
    }
}

/** The default value picked in the default spinner is kept as the field's default. */
class SpinnerSelectionListener(private val adapter: DropDownItemsAdapter, private val sheet: FieldBottomSheet) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        sheet.customDefaultDate = adapter.getItem(position).slug
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}

/** A default choice picked from the list becomes a chip and joins the field's default choices. */
class ChoiceSelectionHandler(
    private val selected: ArrayList<ChoiceItem>,
    private val sheet: FieldBottomSheet,
    private val binding: ChoiceDialogBinding
) : (ChoiceItem) -> Unit {
    override fun invoke(item: ChoiceItem) {
        selected.add(item)
        item.slug?.let { sheet.choiceList.add(it) }
        val chip = Chip(binding.chipGroup.context)
        chip.text = item.title
        chip.tag = item.slug
        binding.chipGroup.addView(chip)
        binding.defaultEdt.setText("")
    }
}

/** Narrows the default choices list to the unselected choices whose title holds the typed text. */
class DefaultChoiceTextHandler(
    private val items: ArrayList<ChoiceItem>,
    private val selected: ArrayList<ChoiceItem>,
    private val sheet: FieldBottomSheet
) : (String) -> Unit {
    override fun invoke(text: String) {
        val shown = items.filter { it !in selected && (it.title ?: "").contains(text, true) }
        sheet.presenter?.setItems(ArrayList(shown))
    }
}

/** A TextWatcher that only needs afterTextChanged. */
abstract class AfterTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
