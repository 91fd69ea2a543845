package app.form.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.binding2.ErrorMessageBinding
import app.binding2.FieldHeaderBinding
import app.binding2.PhoneVerifyBinding
import androidx.core.content.ContextCompat
import app.form.viewmodel.FormViewModel2
import app.resources2.DrawableIds
import app.resources2.ResourceIds
import app.resources2.ViewStyler
import app.ui.visibility.hide
import app.ui.visibility.show
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.Form

/**
 * Binds a phone field that is confirmed by a code: the button asks the view model to start
 * verification, live data from the view model then switches between the pin input and the button,
 * and a verification result writes the number, the uuid and the code into the form values.
 */
class VerificationFieldViewHolder(itemView: View) :
    BaseFieldViewHolder(itemView) {

    /**
     * The footer and header bindings are bound to this binding's root, so all three bindings find
     * their views inside the same item layout.
     */
    val binding = PhoneVerifyBinding.bind(itemView)
    val footerBinding = ErrorMessageBinding.bind(binding.root)
    private val headerBinding = FieldHeaderBinding.bind(binding.root)
    /**
     * Set whenever an SMS or email code arrives and read only when a verification result is
     * stored; if it is still null at that point, an empty string is stored instead.
     */
    private var uuid: String? = null


    /**
     * Each call registers new observers and text watchers on top of any added earlier; none are
     * removed here.
     */
    override fun bindViews() {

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

        bindHeader(phoneTxv, descTxv)
        bindLayouts(binding.fieldUiNewFieldAfter, binding.fieldUiNewFieldBefore,phoneLay)

        ViewStyler.setEditTextColor(phoneEdt, form.text_color)
        ViewStyler.setEditTextHintColor(phoneEdt, form.text_color)
        ViewStyler.setButtonBackground(verifyBtn, form.text_color)
        ViewStyler.setButtonTextColor(verifyBtn, form.submit_text_color)
        ViewStyler.styleCodeInput(pinView, form)
        ViewStyler.styleProgress(phoneProgress, form)

        // A click only asks the view model to start verification; the visible step changes only
        // when the live data observed in observeViewModel emit.
        verifyBtn.setOnClickListener {
            viewmodel.startPhoneVerification(field)
        }

        viewmodel.inProgressLive.observe(lifecycleOwner) {
            // Both null and false give GONE, so the progress bar takes no layout space unless the
            // value is exactly true.
            phoneProgress.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        viewmodel.phoneValueLive.observe(lifecycleOwner) {
            it?.let {
                // A non-empty number gives the button the shadow drawable and an empty one the
                // transparent drawable; a null value leaves the foreground unchanged.
                verifyBtn.foreground =
                    if (it.isNotEmpty())
                        ContextCompat.getDrawable(context, DrawableIds.back_glass_shadow)
                    else
                        ContextCompat.getDrawable(context, DrawableIds.back_transparent)
            }
        }
        // The border follows every highlight value, but the error is only shown on true; false
        // does not hide it here.
        highlightLive.observe(lifecycleOwner) {
            applyBorder(verifyLay, it)
            if (it == true)
                showError(errLay, errorTxv)
        }

        // The context is cast to LifecycleOwner, so these observers follow the hosting screen's
        // lifecycle rather than the lifecycleOwner used above; the cast throws if the context is
        // not one.
        observeViewModel(
            viewmodel,
            context as LifecycleOwner,
            binding,
            field,
            form
        )

        // setText runs before the phone watcher below is attached, so restoring a rendered value
        // does not call clearFieldState; the view model is updated directly instead.
        renderedData?.value?.let {
            binding.phoneEdt.setText(it.toString())
            viewmodel.setPhoneNumber(it.toString())
        }

        // Only a required flag of exactly true registers the field; null counts as not required.
        if (field.required == true)
            viewmodel.addRequiredField(field)

        phoneEdt.addTextChangedListener(object : TextWatcher {
            var position: Int = this@VerificationFieldViewHolder.fieldPosition

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Every change clears the field's error state and passes the whole current text to the
            // view model, so the stored number follows the edit text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                clearFieldState(errLay, viewmodel)
                viewmodel.setPhoneNumber(s.toString())
            }

            override fun afterTextChanged(s: Editable) {

            }

            fun updatePosition(position: Int) {
                this.position = position
            }
        }.apply { updatePosition(this@VerificationFieldViewHolder.fieldPosition) })

        pinView.addTextChangedListener(object : TextWatcher {
            var position: Int = this@VerificationFieldViewHolder.fieldPosition
                get() = field
                set(value) {
                    field = value
                }

            // The length is checked on every change, so deleting one digit of a full code (5 left)
            // and typing another (6 again) sends the code once more.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                clearFieldState(errLay, viewmodel)
                // a complete six-digit code is sent for verification
                if (s.length == 6) {
                    // Within onTextChanged the pin view's text already holds the new content, the
                    // same as s.
                    viewmodel.verifyPhonePincode(pinView.text.toString())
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

    /**
     * Drives the visible step: progress hides the pin and button, an SMS or email code shows the
     * pin input, and a verification result turns the button into a verified label and stores the
     * values.
     */
    fun observeViewModel(
        viewmodel: FormViewModel2,
        lifecycleOwner: LifecycleOwner,
        binding: PhoneVerifyBinding,
        fields: Fields,
        form: Form
    ) {

        // This second observer of phoneVerificationLiveData uses the context as owner, so it lives
        // apart from the one bound to lifecycleOwner in bindFields.
        viewmodel.inProgressLive.observe(lifecycleOwner) { phoneOtpData ->
            phoneOtpData?.let {
                // Only true hides the pin and button; false leaves them unchanged, and they
                // reappear only through the observers below.
                if (it) {
                    binding.pinView.hide()
                    binding.verifyBtn.hide()
                }
            }
        }

        // SMS and email codes are handled the same way: either one stores its uuid, which a later
        // verification result puts into the form values.
        viewmodel.smsOtpLive.observe(lifecycleOwner) { smsOtp ->
            smsOtp?.let {
                binding.phoneProgress.hide()
                uuid = it.uuid
                binding.pinView.show()
                binding.verifyBtn.hide()
            }
        }
        viewmodel.emailOtpLive.observe(lifecycleOwner) { phoneOtp ->
            phoneOtp?.let {
                binding.phoneProgress.hide()
                uuid = it.uuid
                binding.pinView.show()
                binding.verifyBtn.hide()
            }
        }

        viewmodel.phoneVerificationLive.observe(lifecycleOwner) { phoneVerification ->
            phoneVerification?.let {
                binding.phoneProgress.hide()
                binding.pinView.hide()
                binding.verifyBtn.show()

                // The button stays visible only as a label: its text is set to the verified
                // string, and clicks and focus are turned off.
                binding.verifyBtn.setText(ResourceIds.phone_has_verified)
                binding.verifyBtn.isClickable = false
                binding.verifyBtn.isFocusable = false

                // slug!! throws if the field has no slug; the number goes under the slug, and the
                // other values go under the fixed keys "uuid" and "code".
                viewmodel.putFormValue(fields.slug!!, binding.phoneEdt.text.toString())
                viewmodel.putFormValue("uuid", uuid ?: "")
                // The pin view is hidden by now but its text is still read, so the code typed
                // before verification is what gets stored.
                viewmodel.putFormValue("code", binding.pinView.text.toString())

            }
        }

        // These are the same steps as for the phone result, so either kind of result ends with the
        // same three form values.
        viewmodel.emailVerificationLive.observe(lifecycleOwner) { emailOtpData ->
            emailOtpData?.let {
                binding.phoneProgress.hide()
                binding.pinView.hide()
                binding.verifyBtn.show()

                binding.verifyBtn.setText(ResourceIds.phone_has_verified)
                binding.verifyBtn.isClickable = false
                binding.verifyBtn.isFocusable = false

                viewmodel.putFormValue(fields.slug!!, binding.phoneEdt.text.toString())
                viewmodel.putFormValue("uuid", uuid ?: "")
                viewmodel.putFormValue("code", binding.pinView.text.toString())
            }
        }
    }
}
