package app.form.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.binding2.FooterBinding
import app.binding2.HeaderBinding
import app.form.viewholder.VerificationFieldBinding
import androidx.core.content.ContextCompat
import app.form.viewmodel.FormViewModel2
import app.resources2.DrawableIds
import app.resources2.ResourceIds
import app.resources2.ViewStyler
import app.ui.visibility.hide
import app.ui.visibility.show
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.Form

class VerificationFieldViewHolder(itemView: View) :
    BaseFieldViewHolder(itemView) {

    val binding = VerificationFieldBinding.bind(itemView)
    /**
     * Header and footer views sit inside the same item root, so both bind to binding.root.
     */
    val footerBinding = FooterBinding.bind(binding.root)
    private val headerBinding = HeaderBinding.bind(binding.root)
    /**
     * Set from whichever OTP response arrives last and written as the "uuid" field on success; an
     * empty string is stored if none arrived.
     */
    private var uuid: String? = null


    override fun bindFields() {

        val context = itemView.context
        val phoneTxv = headerBinding.keyTxv
        val errorTxv = footerBinding.errorTxv
        val errLay = binding.errLay
        val phoneEdt = binding.phoneEdt
        val phoneLay = binding.phoneLay
        val phoneProgress = binding.phoneProgress
        val verifyLay = binding.verifyLay
        val verifyBtn = binding.verifyBtn
        val descTxv = headerBinding.descTxv
        val pinView = binding.pinView

        applyHeader(phoneTxv, descTxv)
        applyNewFieldLayouts(binding.fieldUiNewFieldAfter, binding.fieldUiNewFieldBefore,phoneLay)

        ViewStyler.setEditTextColor(phoneEdt, form().text_color)
        ViewStyler.setEditTextHintColor(phoneEdt, form().text_color)
        ViewStyler.setButtonBackground(verifyBtn, form().text_color)
        ViewStyler.setButtonTextColor(verifyBtn, form().submit_text_color)
        ViewStyler.styleCodeInput(pinView, form())
        ViewStyler.styleProgress(phoneProgress, form())

        verifyBtn.setOnClickListener {
            viewModel().startPhoneVerification(fields())
        }

        viewModel().phoneVerificationLiveData.observe(lifecycleOwner()) {
            phoneProgress.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        viewModel().phoneLiveData.observe(lifecycleOwner()) {
            // Null emissions leave the foreground unchanged; an empty number gets the transparent
            // drawable.
            it?.let {
                verifyBtn.foreground =
                    if (it.isNotEmpty())
                        ContextCompat.getDrawable(context, DrawableIds.back_glass_shadow)
                    else
                        ContextCompat.getDrawable(context, DrawableIds.back_transparent)
            }
        }
        verifyVisibilityLiveData().observe(lifecycleOwner()) {
            verifyLay.setVerifyVisibility(it)
            // Only a true value shows the error; false leaves any current error in place.
            if (it == true)
                errLay.showError(errorTxv)
        }

        observeViewModel(
            viewModel(),
            context as LifecycleOwner,
            binding,
            fields(),
            form()
        )

        renderedData()?.value?.let {
            // The text watcher is attached later, so this setText does not reach onTextChanged;
            // the next line pushes the restored number to the view model itself.
            binding.phoneEdt.setText(it.toString())
            viewModel().setPhoneNumber(it.toString())
        }

        if (fields().required == true)
            viewModel().addRequiredField(fields())

        phoneEdt.addTextChangedListener(object : TextWatcher {
            var position: Int = currentPosition()

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit clears a shown error before the new number reaches the view model.
                errLay.clearError(viewModel())
                viewModel().setPhoneNumber(s.toString())
            }

            override fun afterTextChanged(s: Editable) {

            }

            fun updatePosition(position: Int) {
                this.position = position
            }
        }.apply { updatePosition(currentPosition()) })

        pinView.addTextChangedListener(object : TextWatcher {
            var position: Int = currentPosition()
                get() = field
                set(value) {
                    field = value
                }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                errLay.clearError(viewModel())
                // a complete six-digit code is sent for verification
                if (s.length == 6) {
                    viewModel().verifyPhonePincode(pinView.text.toString())
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    fun observeViewModel(
        viewmodel: FormViewModel2,
        lifecycleOwner: LifecycleOwner,
        binding: VerificationFieldBinding,
        fields: Fields,
        form: Form
    ) {

        // This second observer of phoneVerificationLiveData uses the context as owner, so it lives
        // apart from the one bound to lifecycleOwner() in bindFields.
        viewmodel.phoneVerificationLiveData.observe(lifecycleOwner) { phoneOtpData ->
            phoneOtpData?.let {
                if (it) {
                    binding.pinView.hide()
                    binding.verifyBtn.hide()
                }
            }
        }

        // SMS and phone OTP responses are handled alike: hide the progress, keep the uuid, show
        // the code input.
        viewmodel.smsOtpLiveData.observe(lifecycleOwner) { smsOtp ->
            smsOtp?.let {
                binding.phoneProgress.hide()
                uuid = it.uuid
                binding.pinView.show()
                binding.verifyBtn.hide()
            }
        }
        viewmodel.phoneOtpLiveData.observe(lifecycleOwner) { phoneOtp ->
            phoneOtp?.let {
                binding.phoneProgress.hide()
                uuid = it.uuid
                binding.pinView.show()
                binding.verifyBtn.hide()
            }
        }

        viewmodel.inProgressLiveData.observe(lifecycleOwner) { phoneVerification ->
            phoneVerification?.let {
                binding.phoneProgress.hide()
                binding.pinView.hide()
                binding.verifyBtn.show()

                // Once verified the button stays visible as a label, neither clickable nor
                // focusable.
                binding.verifyBtn.setText(ResourceIds.phone_has_verified)
                binding.verifyBtn.isClickable = false
                binding.verifyBtn.isFocusable = false

                // slug must be non-null here, or the !! throws. The phone, the uuid and the
                // entered code are stored as three separate field values.
                viewmodel.setFieldValue(fields.slug!!, binding.phoneEdt.text.toString())
                viewmodel.setFieldValue("uuid", uuid ?: "")
                viewmodel.setFieldValue("code", binding.pinView.text.toString())

            }
        }

        // An email verification result finishes the field the same way, with the same label and
        // values.
        viewmodel.emailVerificationLiveData.observe(lifecycleOwner) { emailOtpData ->
            emailOtpData?.let {
                binding.phoneProgress.hide()
                binding.pinView.hide()
                binding.verifyBtn.show()

                binding.verifyBtn.setText(ResourceIds.phone_has_verified)
                binding.verifyBtn.isClickable = false
                binding.verifyBtn.isFocusable = false

                viewmodel.setFieldValue(fields.slug!!, binding.phoneEdt.text.toString())
                viewmodel.setFieldValue("uuid", uuid ?: "")
                viewmodel.setFieldValue("code", binding.pinView.text.toString())
            }
        }
    }
}
