/*
 * Runs the forgotten-password screen. Three text fields push every keystroke into
 * ResetPassViewModel, the button calls submit, and LiveData observers copy the view model's
 * loading, visibility and error state back onto the views. Failure text is parsed as JSON: form
 * errors go back into the view model through fillFromJson, and general errors are joined into a
 * snackbar. binding is set in onCreateView and read by every observer. The observers are tied to
 * viewLifecycleOwner, so they stop when the view is destroyed.
 */
package co.cyrobex.account.authentication.forgotPass

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.cyrobex.common.Logger
import app.resources4.ViewBinders
import app.result.Status2
import app.ui.binding.ForgotPassBinding
import app.util.JsonUtils
import auth.resetpassword.ResetPassViewModel
import co.cyrobex.account.authentication.AuthBaseFragment
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPassFragment : AuthBaseFragment() {
    private lateinit var binding: ForgotPassBinding

    private val viewModel: ResetPassViewModel by viewModel()

    /**
     * A null message does nothing. A non-JSON message makes the JSONObject constructor throw, and
     * that exception is only logged, so the user sees no error.
     */
    private fun renderFailure(message: String?) {
        Logger.log("renderFailure $message")
        message?.let {
            try {
                val jObjError = JSONObject(it)
                renderErrors(jObjError)
            } catch (e: Exception) {
                Logger.log(e.localizedMessage.toString())
            }
        }
    }

    /**
     * Reads errors.form_errors as an object and errors.general_errors as an array from the parsed
     * failure body.
     */
    private fun renderErrors(jObjError: JSONObject) {
        val errors = JsonUtils.getJsonObject(jObjError, "errors")
        val formErrors = JsonUtils.getJsonObject(errors, "form_errors")
        val generalErrors = JsonUtils.getJsonArray(errors, "general_errors")
        viewModel.fillFromJson(formErrors)
        val txt: String = JsonUtils.joinErrors(generalErrors)
        // The snackbar appears only when the joined general errors are non-empty, and it is
        // anchored on confirmPassLay.
        if (txt.isNotEmpty()) {
            JsonUtils.showSnackbar(binding.confirmPassLay, txt, "ERROR_MSG")
        }
        Logger.log(txt)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ForgotPassBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        viewModel.hideVisibility()

        viewModel.failureLiveData.observe(viewLifecycleOwner){
            // The button's loading state is stopped for every emission, Loading included, before
            // the branch on the status type.
            JsonUtils.stopLoading(binding.forgotPassBtn)
            when (it) {
                is Status2.Loading -> {

                }
                is Status2.Text -> {
                    renderFailure(it.text)
                }
                else -> {}
            }
        }

        viewModel.getErrorMessage().observe(viewLifecycleOwner) {
            // Only a non-null message hides the host's loading. accountListener is nullable, so
            // with no host listener nothing happens.
            it?.let {
                Logger.log("passwordChanged $it")
                accountListener?.hideLoading()
            }
        }

        appbarListener?.setVisible(true)

        viewModel.getResendVisibility().observe(viewLifecycleOwner) {
            // A null visibility value falls back to GONE.
            binding.progress.visibility = it ?: View.GONE
        }

        viewModel.getVisibility().observe(viewLifecycleOwner) {
            binding.confirmPassLay.visibility = it ?: View.GONE
        }

        ViewBinders.bindInputLayout(binding.changeUsernameInputLayout, viewModel.getEmail(), viewLifecycleOwner)

        ViewBinders.bindInputLayout(binding.confirmCodeInputLayout, viewModel.getCode(), viewLifecycleOwner)

        ViewBinders.bindInputLayout(binding.newPasswordInputLayout, viewModel.getNewPassword(), viewLifecycleOwner)

        binding.chanePassUsernameEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Fires on each keystroke, so the view model always holds the field's current text
            // before submit reads it.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setIdentifier(text.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.confirmCodeEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setCode(text.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.newPasswordEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setNewPassword(text.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // Submitting does not disable the button here. Loading feedback comes back through the
        // getLoading observer below.
        binding.forgotPassBtn.setOnClickListener {
            viewModel.submit()
        }

        viewModel.getLoading().observe(viewLifecycleOwner) {
            // Null loading values are ignored, which leaves the button in its previous state.
            it?.let { booleanValue ->
                ViewBinders.setButtonLoading(binding.forgotPassBtn, booleanValue)
            }
        }
    }
}
