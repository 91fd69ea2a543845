/*
 * Runs the sign-in screen of the authentication flow. It inflates a data-bound layout backed by
 * the sign-in view model, and shows or hides login options depending on whether the configured
 * language is "fa". Button and link taps go either to the host AuthenticationActivity or to
 * navigation actions. Two view model observers finish the flow: a true openProfile marks the
 * account logged in and opens the home screen, and a failure state is parsed as JSON, with form
 * errors sent back to the view model and general errors shown in a dialog. Many handlers cast the
 * host to AuthenticationActivity, so the fragment must be hosted by that activity.
 */
package co.cyrobex.account.authentication

import co.cyrobex.common.config.AdConfig
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import app.modules.account.R
import app.modules.account.auth.SignInDirections
import app.login.AuthViewModel as SignUpViewModel
import app.modules.account.databinding.FragmentSignInNewBinding
import app.base.BaseViewModel
import co.cyrobex.common.state.ResultState
import co.cyrobex.common.view.ViewUtils
import app.resources4.WorkspaceViewModel as NotificationSettingsViewModel
import co.cyrobex.common.base.BaseFragment
import org.json.JSONObject
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.navigation.fragment.findNavController

class SignInFragment : BaseFragment() {

    /**
     * Resolved on first access with no synchronization, so it must only be touched from the main
     * thread; it also serves as the base view model returned below.
     */
    private val signInViewModel: SignUpViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<SignUpViewModel>()
    }
    private val accountViewModel: NotificationSettingsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<NotificationSettingsViewModel>()
    }
    private lateinit var binding: FragmentSignInNewBinding

    override fun getBaseViewModel(): BaseViewModel {
        return signInViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mLanguage = AdConfig.language()
        // For "fa" no callback is registered, so back presses go straight to the default
        // dispatcher handling.
        if (mLanguage != "fa") {
            // Back first closes the email form, then hands over to the activity.
            requireActivity().onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (ViewUtils.isVisible(binding.signInEmailLay)) {
                            // Despite its name, showEmailLayout hides signInEmailLay, so this back
                            // press closes the form that is currently visible.
                            showEmailLayout()
                        } else {
                            // Disabling the callback first lets the activity's own back handling
                            // run instead of this callback catching the press again.
                            isEnabled = false
                            (activity as AuthenticationActivity).navigateBack()
                        }
                    }
                }
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The back callback registered in onCreate reads binding, so it depends on this assignment
        // having happened before any back press.
        binding = FragmentSignInNewBinding.inflate(inflater, container, false)
        binding.setViewModel(signInViewModel)
        binding.signInEmailIncludeLay.setViewModel(signInViewModel)
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner
        // Both observers are bound to the view lifecycle, so they are dropped when the view is
        // destroyed and added again on each onCreateView.
        signInViewModel.openProfile().observe(viewLifecycleOwner, openProfileObserver)
        signInViewModel.failure().observe(viewLifecycleOwner, failureObserver)
        setupWelcomeView()
        bindClickListeners()
        return binding.root
    }

    private fun setupWelcomeView() {
        ViewUtils.hide(binding.signWelcomeLay)
        val mLanguage = AdConfig.language()
        // For "fa" the email form and mobile button are shown and the social and Apple options
        // hidden. Otherwise the email form and mobile button are hidden, and showEmailLayout
        // reveals the sign and options layouts and sets loading status true.
        if (mLanguage == "fa") {
            // Safe calls are used because these bindings are nullable and may be absent from some
            // layout variants.
            binding.socialLoginLay?.let {
                ViewUtils.hide(it)
            }
            ViewUtils.show(binding.signInEmailLay)
            binding.loginByAppleBtn?.let {
                ViewUtils.hide(it)
            }
            ViewUtils.show(binding.loginByMobileBtn)
        } else {
            ViewUtils.hide(binding.signInEmailLay)
            binding.loginOptionsTxt?.text = getString(R.string.you_can_login_with_email_and_apple)
            ViewUtils.hide(binding.loginByMobileBtn)
            showEmailLayout()
        }
        ViewUtils.show(binding.termsTxt)
        binding.noAccountTxt?.text = getString(R.string.no_account)
        binding.openSignPageBtn.text = getString(R.string.create_account)
        if (AdConfig.language() == "fa") {

        } else {

        }
        // This listener is attached in both branches, even when the button was hidden above.
        binding.loginByMobileBtn.setOnClickListener {
            findNavController().navigate(SignInDirections.toMobileLogin())
        }
        binding.loginByAppleBtn?.let {
            it.setOnClickListener {
                (activity as AuthenticationActivity).startAppleSignIn()
            }
        }
    }

    private fun showEmailLayout() {
        ViewUtils.hide(binding.signInEmailLay)
        ViewUtils.show(binding.signLay)
        binding.signOptionsLay?.let {
            ViewUtils.show(it)
        }
        (activity as AuthenticationActivity).handleLoadingStatus(true)
    }

    private fun showWelcomeLayout() {
        ViewUtils.show(binding.signInEmailLay)
        ViewUtils.hide(binding.signWelcomeLay)
        binding.signOptionsLay?.let {
            ViewUtils.hide(it)
        }
        (activity as AuthenticationActivity).handleLoadingStatus(false)
    }

    private fun bindClickListeners() {
        binding.loginByGoogleBtn.setOnClickListener {
            (activity as AuthenticationActivity).startGoogleSignIn()
        }
        binding.openSignPageBtn.setOnClickListener {
            // Pops back to the auth destination but keeps it on the stack, because inclusive is
            // false.
            findNavController().popBackStack(R.id.auth, false)
        }
        // Phrases for both languages are passed together; only those found in the text set earlier
        // can act as links.
        binding.loginOptionsTxt?.let {
            makeLinks(
                it,
                "ایمیل" to View.OnClickListener {
                    showWelcomeLayout()
                },
                "continue with email" to View.OnClickListener {
                    showWelcomeLayout()
                },
                "اکانت اپل" to View.OnClickListener {
                    (activity as AuthenticationActivity).startAppleSignIn()
                },
                "continue with apple" to View.OnClickListener {
                    (activity as AuthenticationActivity).startAppleSignIn()
                }
            )
        }
    }

    private val openProfileObserver = Observer<Boolean> { open ->
        Timber.d("observeOpenprofile $open")
        // The explicit null check guards against a null value delivered through LiveData despite
        // the Boolean type.
        if (open != null && open) {
            accountViewModel.setLoggedIn(true)
            navigateToHome()
        }
    }

    private val failureObserver = Observer<ResultState> { result ->
        if (result != null && result is ResultState.FailureState) {
            renderFailure(result.message)
        }
    }

    private fun navigateToHome() {
        // The finishing activities are dropped before the home screen starts; the null check below
        // covers a fragment that is already detached.
        activity?.finishAffinity()
        try {
            if (activity != null) {
                // The home activity is looked up by name at runtime; if it is not found, the
                // exception is only printed and no screen opens.
                val mainIntent = Intent(requireActivity(), Class.forName("co.cyrobex.caltenor.home.NewHomeActivity"))
                mainIntent.putExtra("from_login", true)
                activityHelper.openActivity(requireActivity(), mainIntent)
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun renderFailure(message: String?) {
        Timber.d("renderFailure $message")
        // A null message is ignored, and text that is not valid JSON is only logged.
        message?.let {
            try {
                showErrors(JSONObject(it))
            } catch (ex: Exception) {
                Timber.d(ex.localizedMessage.toString())
            }
        }
    }

    private fun showErrors(jObjError: JSONObject?) {
        // For example, {"errors":{"form_errors":{...},"general_errors":["a","b"]}} sends
        // form_errors to the view model and joins "a" and "b"; a dialog appears only when the
        // joined text is non-empty.
        val errors = activityHelper.getJsonObject(jObjError, "errors")
        val formErrors = activityHelper.getJsonObject(errors, "form_errors")
        val generalErrors = activityHelper.getJsonArray(errors, "general_errors")
        signInViewModel.showFormErrors(formErrors, activityHelper)

        val errorMessage = activityHelper.joinErrors(generalErrors)
        if (errorMessage.isNotEmpty()) {
            val ok = getString(R.string.ok)
            val cancel = getString(R.string.cancel)
            showMessageDialog(ok, cancel, errorMessage, requireActivity())
        }
        Timber.d(errorMessage)
    }
}
