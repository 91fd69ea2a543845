package app.form.viewholder

import android.text.InputType
import android.view.View
import app.binding2.ErrorMessageBinding
import app.binding2.FieldHeaderBinding
import app.binding2.TextFieldBinding
import app.resources2.ViewStyler
import app.util.JsonUtils

/**
 * The text-like fields (short and long text, e-mail, website, number, phone, hidden and any type
 * without a holder of its own): one input whose text is the field's value. In the editor the
 * input is read-only.
 */
open class EditTextHolder(itemView: View) : BaseFieldViewHolder(itemView) {
    val binding = TextFieldBinding.bind(itemView)
    private val headerBinding = FieldHeaderBinding.bind(binding.root)
    private val footerBinding = ErrorMessageBinding.bind(binding.root)

    override fun bindViews() {
        bindHeader(headerBinding.keyTxv, headerBinding.descTxv)
        bindLayouts(binding.fieldUiNewFieldAfter, binding.fieldUiNewFieldBefore, binding.editLay)
        ViewStyler.styleInputLayout(binding.valueLayout, form)
        applyTextColor(binding.valueEdt)
        binding.valueEdt.inputType = when (field.type) {
            "number" -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            "email" -> InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT
            "phone" -> InputType.TYPE_CLASS_PHONE
            "website" -> InputType.TYPE_TEXT_VARIATION_URI or InputType.TYPE_CLASS_TEXT
            "long_text" -> InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_CLASS_TEXT
            else -> InputType.TYPE_CLASS_TEXT
        }
        val saved = renderedData?.value ?: field.default
        binding.valueEdt.setText(saved?.toString() ?: "")
        binding.valueEdt.isEnabled = !fromEdit
        highlightLive.observe(lifecycleOwner) {
            if (it == true) showError(binding.errLay, footerBinding.errorTxv)
        }
        JsonUtils.onTextChanged(binding.valueEdt) { text ->
            clearFieldState(binding.errLay, viewmodel)
            if (text.isEmpty()) viewmodel.removeFormValue(field.slug ?: "") else viewmodel.putFormValue(field.slug ?: "", text)
        }
    }
}
