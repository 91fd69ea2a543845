/*
 * Binds a date form field: it sets up the shared header, layout, text colour and error footer, and
 * shows the view model's date text. It clears that text when a form reset is signalled, and seeds
 * the view model with the saved answer or else the calculated default. Tapping the button asks the
 * listener for a date picker unless fromEdit is set.
 */
package app.form.viewholder

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.binding2.DateFieldBinding
import app.binding2.ErrorMessageBinding
import app.binding2.FieldHeaderBinding

class DateFieldViewHolder(itemView: View) : BaseFieldViewHolder(itemView) {

    private val binding: DateFieldBinding = DateFieldBinding.bind(itemView)
    private val footerBinding: ErrorMessageBinding = ErrorMessageBinding.bind(binding.root)
    private val headerBinding: FieldHeaderBinding = FieldHeaderBinding.bind(binding.root)

    override fun bindViews() {
        val context = binding.dateTxv.context

        bindHeader(headerBinding.keyTxv, headerBinding.descTxv)

        bindLayouts(binding.fieldUiNewFieldAfter, binding.fieldUiNewFieldBefore, binding.dateLay)

        // A null or false highlight still updates the border; only true also reveals the error
        // footer.
        highlightLive.observe(lifecycleOwner) { visibleError ->
            applyBorder(binding.timeBtn, visibleError)
            if (visibleError == true) {
                showError(binding.errLay, footerBinding.errorTxv)
            }
        }

        // The view's context must be a LifecycleOwner, or this cast throws. Unlike the other
        // observers, this one is tied to that owner and not to lifecycleOwner.
        viewmodel.formResetLive.observe(context as LifecycleOwner) { initiateSubmission ->
            initiateSubmission?.let {
                if (initiateSubmission) {
                    binding.dateTxv.setText("")
                }
            }
        }

        // Null date values are ignored, so the last shown text stays in place.
        viewmodel.dateValueLive.observe(lifecycleOwner) { code ->
            code?.let {
                binding.dateTxv.text = code
            }
        }

        // When fromEdit is set, no click listener is attached, so no date can be picked from this
        // row.
        if (!fromEdit){
            binding.timeBtn.setOnClickListener(::onPickDateClicked)
        }

        applyTextColor(binding.dateTxv)

        // if a client has already submitted, show the submitted value, otherwise display calculated default date
        val savedValue = renderedData?.value
        val calculatedDefaultDate = field.calculated_default_date

        if (savedValue != null){
            // The saved value is passed in its string form, whatever its stored type.
            viewmodel.setSelectedDate(savedValue.toString())
        }else if (calculatedDefaultDate != null){
            viewmodel.setSelectedDate(calculatedDefaultDate)
        }
    }

    private fun onPickDateClicked(view: View) {
        listener.showDatePicker(field)
    }
}
