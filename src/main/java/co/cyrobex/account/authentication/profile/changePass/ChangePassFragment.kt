/*
 * Runs the change-password screen: each keystroke in the two password fields is copied into the
 * view model's input values, and the button calls submit. Results come back through observed
 * LiveData. A result message shows in a snackbar, and the loading value drives the button's
 * loading state. A failure carrying text is parsed as JSON: form errors go back to the view model,
 * and general errors are joined into one snackbar.
 */
package co.cyrobex.account.authentication.profile.changePass

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.ChangePassBinding
import app.changepass.ChangePassViewModel
import app.base.BaseViewModel
import co.cyrobex.common.base.BaseFragment
import app.resources4.ViewBinders
import co.cyrobex.common.Logger
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.result.Status2 as Status
import app.util.JsonUtils

class ChangePassFragment : BaseFragment() {
    /**
     * Resolved lazily through Koin and handed to the base class by getBaseViewModel.
     */
    val viewModel: ChangePassViewModel by viewModel()

    override fun getBaseViewModel(): BaseViewModel = viewModel
    /**
     * Set in onCreateView; the observers registered in onViewCreated read it, so touching it
     * earlier throws.
     */
    private lateinit var binding: ChangePassBinding

    /**
     * A null message is skipped. Text that is not valid JSON makes the JSONObject constructor
     * throw, and that is only logged, so the user sees no error.
     */
    private fun renderFailure(message: String?) {
        Logger.log("renderFailure $message")
        if (message != null) {
            try {
                val jObjError = JSONObject(message)
                renderErrors(jObjError)
            } catch (e: Exception) {
                Logger.log(e.localizedMessage.toString())
            }
        }
    }

    /**
     * Reads the shape {"errors": {"form_errors": {...}, "general_errors": [...]}}; form errors are
     * passed to viewModel.loadFromJson.
     */
    private fun renderErrors(jObjError: JSONObject) {
        val errors = JsonUtils.getJsonObject(jObjError, "errors")
        val formErrors = JsonUtils.getJsonObject(errors, "form_errors")
        val generalErrors = JsonUtils.getJsonArray(errors, "general_errors")
        viewModel.loadFromJson(formErrors)
        val generalMessage = JsonUtils.joinErrors(generalErrors)
        // The snackbar appears only when the joined general errors are non-empty.
        if (generalMessage.isNotEmpty()) {
            JsonUtils.showSnackbar(binding.confirmPassLay, generalMessage, "ERROR_MSG")
        }
        Logger.log(generalMessage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChangePassBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every failure stops the button's loading state, but only Status.Text failures are
        // parsed.
        viewModel.failureLiveData.observe(viewLifecycleOwner) {
            if (it is Status.Text) {
                renderFailure(it.text)
            }
            JsonUtils.stopLoading(binding.forgotPassBtn)
        }
        viewModel.resultLive.observe(viewLifecycleOwner) {
            it?.message?.let { message ->
                JsonUtils.showSnackbar(binding.confirmPassLay, message)
            }
        }
        // Each input layout is tied to its view model LiveData for the view's lifecycle.
        ViewBinders.bindInputLayout(binding.currentPassInputLayout, viewModel.currentPasswordLive, viewLifecycleOwner)
        ViewBinders.bindInputLayout(binding.newPasswordInputLayout, viewModel.newPasswordLive, viewLifecycleOwner)
        binding.currentPassEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Copies the field on every change; a null sequence becomes an empty string.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.currentPasswordInput.value = s?.toString().orEmpty()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.newPasswordEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.newPasswordInput.value = s?.toString().orEmpty()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.forgotPassBtn.setOnClickListener {
            viewModel.submit()
        }
        viewModel.loadingLive.observe(viewLifecycleOwner) {
            // Null loading values leave the button unchanged.
            it?.let { ViewBinders.setButtonLoading(binding.forgotPassBtn, it) }
        }
    }
}
