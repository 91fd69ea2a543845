package app.form.viewholder

import android.text.InputType
import android.view.View
import androidx.core.widget.doAfterTextChanged
import app.binding2.ErrorMessageBinding
import app.binding2.FieldHeaderBinding
import app.binding2.TextFieldBinding

/**
 * A field typed as text: short and long text, e-mail, website, phone, national number and any
 * type without a holder of its own. The entered text is the field's value; an emptied input
 * removes it.
 */
open class EditTextHolder(itemView: View) : BaseFieldViewHolder(itemView) {

    private val binding: TextFieldBinding = TextFieldBinding.bind(itemView)
    private val footerBinding: ErrorMessageBinding = ErrorMessageBinding.bind(binding.root)
    private val headerBinding: FieldHeaderBinding = FieldHeaderBinding.bind(binding.root)

    override fun bindViews() {
        bindHeader(headerBinding.keyTxv, headerBinding.descTxv)
        bindLayouts(binding.fieldUiNewFieldAfter, binding.fieldUiNewFieldBefore, binding.editLay)
        applyTextColor(binding.valueEdt)

        when (field.sub_type ?: field.type) {
            "email" -> binding.valueEdt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            "website" -> binding.valueEdt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
            "phone" -> binding.valueEdt.inputType = InputType.TYPE_CLASS_PHONE
            "national_number" -> binding.valueEdt.inputType = InputType.TYPE_CLASS_NUMBER
            "long_text" -> binding.valueEdt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        }

        highlightLive.observe(lifecycleOwner) { visibleError ->
            applyBorder(binding.valueLayout, visibleError)
            if (visibleError == true) {
                showError(binding.errLay, footerBinding.errorTxv)
            }
        }

        viewmodel.formResetLive.observe(lifecycleOwner) { reset ->
            if (reset == true) binding.valueEdt.setText("")
        }

        binding.valueEdt.doAfterTextChanged { text ->
            val slug = field.slug ?: return@doAfterTextChanged
            clearFieldState(binding.errLay, viewmodel)
            if (text.isNullOrEmpty()) viewmodel.removeFormValue(slug) else viewmodel.putFormValue(slug, text.toString())
        }

        // A saved answer (editing a row) comes before the field's default.
        (renderedData?.value ?: field.default)?.let { binding.valueEdt.setText(it.toString()) }

        binding.valueEdt.isEnabled = !fromEdit
    }
}
