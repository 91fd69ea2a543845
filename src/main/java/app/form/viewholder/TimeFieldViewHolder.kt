/*
 * Binds a time form field: it sets up the shared layout, header, text colour and error footer, and
 * shows the view model's time text whenever it is non-null. The highlight flag drives the button
 * border and the error footer. A reset signal blanks the text, and the saved answer or else the
 * field default is pushed to the view model. Tapping the button opens the field editor through the
 * listener unless fromEdit is set.
 */
package app.form.viewholder

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.binding2.ErrorMessageBinding
import app.binding2.FieldHeaderBinding
import app.binding2.TimeFieldBinding

class TimeFieldViewHolder(itemView: View) : BaseFieldViewHolder(itemView) {

    private val binding: TimeFieldBinding = TimeFieldBinding.bind(itemView)
    private val footerBinding: ErrorMessageBinding = ErrorMessageBinding.bind(binding.root)
    private val headerBinding: FieldHeaderBinding = FieldHeaderBinding.bind(binding.root)

    override fun bindViews() {
        val context = itemView.context

        bindLayouts(binding.newFieldAfter, binding.newFieldBefore, binding.timeLay)
        bindHeader(headerBinding.keyTxv, headerBinding.descTxv)
        applyTextColor(binding.timeTxv)

        viewmodel.timeValueLive.observe(lifecycleOwner) { timeText ->
            timeText?.let {
                binding.timeTxv.text = it
            }
        }

        highlightLive.observe(lifecycleOwner) { visibleRequiredError ->
            applyBorder(binding.timeBtn, visibleRequiredError)
            if (visibleRequiredError == true) {
                showError(binding.errLay, footerBinding.errorTxv)
            }
        }

        if (!fromEdit){
            binding.timeBtn.setOnClickListener(::onPickTimeClicked)
        }

        // The cast throws unless the item view's context is a LifecycleOwner; this observer lives
        // with that owner, not with lifecycleOwner.
        viewmodel.formResetLive.observe(context as LifecycleOwner) { initiateSubmission ->
            initiateSubmission?.let {
                if (initiateSubmission) {
                    binding.timeTxv.text = ""
                }
            }
        }

        val savedValue = renderedData?.value
        val defaultValue = field.default

        // A saved value wins over the field default, both reach the view model as strings, and
        // with neither nothing is set.
        if (savedValue != null) {
            viewmodel.setSelectedTime(savedValue.toString())
        } else if (defaultValue != null) {
            viewmodel.setSelectedTime(defaultValue.toString())
        }
    }

    /**
     * The clicked view is unused; the listener receives the whole field.
     */
    private fun onPickTimeClicked(view: View) {
        listener.openFieldEditor(field)
    }
}
