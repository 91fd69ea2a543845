/*
 * Binds a phone-number field that is verified with a one-time code. The holder styles its input,
 * button, pin entry and progress bar from the form, then connects them to the shared form view
 * model. Tapping the button asks the view model to send a code. The view model's live values then
 * move the row through progress, code-sent and verified states. On success, the phone text, the
 * kept OTP uuid and the entered code are written as form values.
 */
package app.form.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.binding2.ErrorMessageBinding
import app.binding2.FieldHeaderBinding
import app.binding2.PhoneVerifyBinding
import app.form.viewmodel.FormViewModel2
import app.resources2.DrawableIds
import app.resources2.ResourceIds
import app.resources2.ViewStyler
import app.ui.visibility.hide
import app.ui.visibility.show
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.Form
import androidx.core.content.ContextCompat

/**
 * All three bindings bind against the same root view, so the header, footer and main views come
 * from one layout.
 */
class PhoneFieldViewHolder(itemView: View) : BaseFieldViewHolder(itemView) {
    val binding = PhoneVerifyBinding.bind(itemView)
    val footerBinding = ErrorMessageBinding.bind(binding.root)
    private val headerBinding = FieldHeaderBinding.bind(binding.root)


    override fun bindViews() {
        val context = itemView.context
        bindHeader(headerBinding.keyTxv, headerBinding.descTxv)
        bindLayouts(binding.fieldUiNewFieldAfter, binding.fieldUiNewFieldBefore, binding.phoneLay)
        ViewStyler.applyTextColor(binding.phoneEdt, form.text_color)
        ViewStyler.applyHintColor(binding.phoneEdt, form.text_color)
        ViewStyler.styleInputLayout(binding.edtValueLayout, form)
        ViewStyler.applyButtonColor(binding.verifyBtn, form.button_color)
        ViewStyler.applyButtonTextColor(binding.verifyBtn, form.submit_text_color)
        ViewStyler.stylePinView(binding.pinView, form)
        ViewStyler.styleProgressBar(binding.phoneProgress, form)

        binding.verifyBtn.setOnClickListener { viewmodel.startEmailVerification(field) }

        // This observer only toggles the progress bar. observeViewModel registers a second
        // observer on the same value that also hides the pin view and button when it is true.
        viewmodel.inProgressLive.observe(lifecycleOwner) { showProgress ->
            binding.phoneProgress.visibility = if (showProgress != null && showProgress) View.VISIBLE else View.GONE
        }

        viewmodel.phoneValueLive.observe(lifecycleOwner) { isVerified ->

            if (isVerified != null) {
                // A non-empty phone value gets the transparent foreground and an empty one gets
                // the shadowed foreground. A null value leaves the foreground unchanged.
                val backgroundDrawable = ContextCompat.getDrawable(context, if (isVerified.isNotEmpty()) DrawableIds.back_transparent else DrawableIds.back_glass_shadow)
                binding.verifyBtn.foreground = backgroundDrawable
            }
        }

        // Only true shows the error. False or null leave a shown error in place until a watcher
        // calls clearFieldState.
        highlightLive.observe(lifecycleOwner) { showError ->
            if(showError == true) {
                showError(binding.errLay, footerBinding.errorTxv)
            }
        }


        // These observers use the context cast to LifecycleOwner, so the cast throws if the
        // hosting context is not one.
        observeViewModel(viewmodel,context as LifecycleOwner,binding,field,form)

        // Restoring runs before the watchers are attached, so setText does not trigger them.
        // setPhoneNumber is therefore called directly to keep the view model in step.
        val phoneResult = renderedData
        phoneResult?.let {storedValue->
            val value = storedValue.value
            value?.let {
                binding.phoneEdt.setText(it.toString())
                viewmodel.setPhoneNumber(it.toString())
            }
        }

        if (field.required == true) {
            viewmodel.addRequiredField(field)
        }

        val phoneWatcher = object : TextWatcher {
            private var fieldPosition: Int = this@PhoneFieldViewHolder.fieldPosition


            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Each change clears the error state and then sends the whole current text, not just
            // the changed range.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                clearFieldState(binding.errLay, viewmodel)
                viewmodel.setPhoneNumber(s.toString())
            }

            override fun afterTextChanged(s: Editable) { }

            fun setCurrentPosition(position: Int){
                fieldPosition = position
            }
        }.apply {
            setCurrentPosition(this@PhoneFieldViewHolder.fieldPosition)
        }

        binding.phoneEdt.addTextChangedListener(phoneWatcher)

        val pinWatcher = object : TextWatcher{
            private var fieldPosition: Int = this@PhoneFieldViewHolder.fieldPosition

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                clearFieldState(binding.errLay, viewmodel)
                // The code is sent for verification once all six digits are entered
                if (s.length == 6) {
                    viewmodel.verifyEmailPincode(binding.pinView.text.toString())
                }
            }

            override fun afterTextChanged(s: Editable) {

            }


        }

        binding.pinView.addTextChangedListener(pinWatcher)

    }

    /**
     * Progress hides the pin view and button. An SMS or email OTP reveals the pin view and records
     * its uuid. A verification result locks the button as verified and stores the form values.
     */
    fun observeViewModel(viewmodel: FormViewModel2, lifecycleOwner: LifecycleOwner,binding : PhoneVerifyBinding,fields:Fields,form:Form){

        viewmodel.inProgressLive.observe(lifecycleOwner) { showProgress ->
            showProgress?.let {
                if (it) {
                    hide(binding.pinView)
                    hide(binding.verifyBtn)
                }
            }

        }

        viewmodel.smsOtpLive.observe(lifecycleOwner) { otp ->
            otp?.let {
                hide(binding.phoneProgress)
                // The uuid is kept for the verification observers; a later OTP overwrites it.
                uuid = otp.uuid
                show(binding.pinView)
                hide(binding.verifyBtn)
            }
        }

        viewmodel.emailOtpLive.observe(lifecycleOwner) { otp ->
            otp?.let {
                hide(binding.phoneProgress)
                uuid = otp.uuid
                show(binding.pinView)
                hide(binding.verifyBtn)
            }
        }

        viewmodel.phoneVerificationLive.observe(lifecycleOwner) {
            it?.let{
                hide(binding.phoneProgress)
                hide(binding.pinView)
                show(binding.verifyBtn)
                // Turning off clickable and focusable stops the verified button from restarting
                // verification.
                binding.verifyBtn.setText(ResourceIds.phone_has_verified)
                binding.verifyBtn.isClickable = false
                binding.verifyBtn.isFocusable = false
                // slug must be non-null or !! throws. The code is read from the pin view at this
                // moment, and a null uuid is stored as an empty string.
                viewmodel.putFormValue(fields.slug!!, binding.phoneEdt.text.toString())
                viewmodel.putFormValue("uuid", uuid ?: "")
                viewmodel.putFormValue("code", binding.pinView.text.toString())
            }
        }

        viewmodel.emailVerificationLive.observe(lifecycleOwner) {
            it?.let {
                hide(binding.phoneProgress)
                hide(binding.pinView)
                show(binding.verifyBtn)
                binding.verifyBtn.setText(ResourceIds.phone_has_verified)
                binding.verifyBtn.isClickable = false
                binding.verifyBtn.isFocusable = false
                viewmodel.putFormValue(fields.slug!!, binding.phoneEdt.text.toString())
                viewmodel.putFormValue("uuid", uuid ?: "")
                viewmodel.putFormValue("code", binding.pinView.text.toString())
            }
        }
    }
    /**
     * Stays null until an OTP arrives.
     */
    private var uuid : String? = null


}
