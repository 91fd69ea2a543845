/*
 * A base fragment that connects the auth view model's authentication and failure LiveData to UI
 * reactions. Each time the view is created it clears the stored refresh token and starts observing
 * both streams with the view's lifecycle. When authenticated becomes true, it marks the workspace
 * view model as logged in and asks the listener to show loading. A text failure is parsed as JSON:
 * form errors go back into the view model, and general errors are joined into a snackbar. The
 * listeners come only from setListeners, and until it is called every loading call is skipped.
 */
package co.cyrobex.account.authentication

import android.os.Bundle
import android.view.View
import appbar.AppbarListener
import co.cyrobex.common.base.BaseFragment
import co.cyrobex.common.Logger
import app.login.AuthViewModel
import app.login.LoadingView
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.result.Status2
import app.util.JsonUtils
import app.resources4.WorkspaceViewModel

open class AuthBaseFragment : BaseFragment() {

    /**
     * Stays null until setListeners runs, so the safe call on it does nothing before then.
     */
    var accountListener: LoadingView? = null
        private set
    var appbarListener: AppbarListener? = null
        private set
    protected val accountViewModel by viewModel<AuthViewModel>()
    private val profileViewModel by viewModel<WorkspaceViewModel>()

    override fun getBaseViewModel(): AuthViewModel {
        return accountViewModel
    }

    /**
     * A null message does nothing. Text that is not JSON throws, is caught and is only logged, so
     * the user sees nothing for it. Exceptions from showErrors, such as requireView with no view,
     * are caught here as well.
     */
    private fun renderFailure(message: String?) {
        Logger.log("renderFailure $message")

        try {
            message?.let { JSONObject(it) }?.let { showErrors(it) }
        } catch (e: Exception) {
            Logger.log(e.localizedMessage.toString())
        }
    }

    private fun showErrors(jObjError: JSONObject) {

        // Reads a body shaped like {"errors": {"form_errors": {...}, "general_errors": [...]}}.
        val errors = JsonUtils.getJsonObject(jObjError, "errors")
        val formErrors = JsonUtils.getJsonObject(errors, "form_errors")
        val generalErrors = JsonUtils.getJsonArray(errors, "general_errors")


        //populate
        accountViewModel.populateFromJson(formErrors)

        val err = JsonUtils.joinErrors(generalErrors)

        // An empty joined text means no general errors, so no snackbar appears, but the empty
        // string is still logged.
        if (err.isNotEmpty()) {
            val rootView = requireView()
            JsonUtils.showSnackbar(rootView, err, "ERROR_MSG")
        }

        Logger.log(err)
    }

    fun setListeners(accountListener: LoadingView, appbarListener: AppbarListener) {
        this.accountListener = accountListener
        this.appbarListener = appbarListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including a return from the back stack, and before the
        // observers attach.
        accountViewModel.saveRefreshToken(null)

        accountViewModel.authenticated.observe(viewLifecycleOwner) {
            // Null and false values are ignored, so losing authentication triggers nothing here.
            if (it != null) {
                if (it) {
                    Logger.log("profileOpened")

                    profileViewModel.setLoginState(true)
                    accountListener?.setLoadingVisible(true)
                }
            }
        }

        accountViewModel.failureLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                // Only Status2.Text failures are rendered; any other Status2 value is dropped.
                if (it is Status2.Text) {
                    renderFailure(it.text)
                }
            }
        }
    }
}
