/*
 * Drives a sign-in screen that switches between a welcome panel with login options and an inline
 * e-mail sign-up form, handing Google and Apple sign-in to the host AuthenticationActivity, which
 * every cast here assumes the host is. onCreate registers the back handler, onCreateView inflates
 * the binding and attaches signUpViewModel, and onViewCreated subscribes to that view model before
 * wiring the buttons. A true openProfile value marks the user logged in and starts the home
 * screen; a failure result is parsed as a JSON error body and shown as form errors plus a dialog.
 */
package co.cyrobex.account.authentication

import co.cyrobex.common.config.AdConfig
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import co.cyrobex.common.base.BaseFragment

import com.google.android.material.textfield.TextInputEditText

import app.modules.account.ResourceIds
import app.modules.account.ResourceStrings
import app.modules.account.databinding.FragmentSignInNewBinding
import app.modules.account.signup.AuthFragmentDirections
import app.login.AuthViewModel as SignUpViewModel
import app.base.BaseViewModel
import co.cyrobex.common.state.ResultState
import co.cyrobex.common.view.ViewUtils
import app.resources4.WorkspaceViewModel as NotificationSettingsViewModel

import org.json.JSONObject

import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SignUpFragment : BaseFragment() {
    /**
     * Supplies the data binding and the failure and openProfile streams; authViewModel is only
     * told about a successful login.
     */
    private val signUpViewModel by viewModel<SignUpViewModel>()
    private val authViewModel by viewModel<NotificationSettingsViewModel>()
    private lateinit var binding : FragmentSignInNewBinding

    /**
     * Only an exact true moves on; false or null leave the screen as it is.
     */
    private val openProfileObserver = Observer<Boolean> {
        Timber.d("observeOpenprofile $it")
        if (it == true) {
            authViewModel.setLoggedIn(true)
            navigateToHome()
        }
    }

    /**
     * Only FailureState results reach handleFailure; any other state is ignored here.
     */
    private val failureObserver = Observer<ResultState> {
        if (it != null && it is ResultState.FailureState) {
            handleFailure(it.message)
        }
    }

    /**
     * Returns from the e-mail form to the options view and reports loading status true to the
     * activity, the opposite of what showSignUpForm reports.
     */
    private fun showLoginForm() {
        ViewUtils.hide(binding.signUpEmailLay)
        ViewUtils.show(binding.signLay)
        ViewUtils.show(binding.signWelcomeLay)
        // signLinearLay and the other nullable bindings are present only in some layout variants,
        // so each is checked before use.
        if (binding.signLinearLay != null) {
            ViewUtils.show(binding.signLinearLay!!)
        }
        (activity as AuthenticationActivity).handleLoadingStatus(true)
    }

    private fun setupLoginOptions() {
        // For language "fa" the Apple button is hidden and mobile login is shown; for any other
        // language mobile login is hidden and the Apple button keeps its layout visibility.
        if (AdConfig.language() == "fa") {
            if (binding.appleSignInBtn != null) {
                ViewUtils.hide(binding.appleSignInBtn!!)
            }
            ViewUtils.show(binding.loginByMobileBtn)
        }
        else {
            ViewUtils.hide(binding.loginByMobileBtn)
        }
        binding.loginByMobileBtn.setOnClickListener {
            findNavController()
                    .navigate(AuthFragmentDirections.actionToLoginByMobile())
        }

        if (binding.appleSignInBtn != null)
            binding.appleSignInBtn!!.setOnClickListener {
                (activity as AuthenticationActivity).startAppleSignIn()
            }

        if (binding.signUpOptionsTxt != null)
            binding.signUpOptionsTxt!!.text = getString(ResourceStrings.you_can_sign_up_with_email_and_apple)

        binding.openSignPageBtn.text = getString(ResourceStrings.log_in_to_profile)

        ViewUtils.show(binding.signWelcomeLay)

    }

    /**
     * Mirrors showLoginForm, except that signLay is hidden only for "fa", so other languages keep
     * it beside the e-mail form.
     */
    private fun showSignUpForm() {
        ViewUtils.show(binding.signUpEmailLay)
        if (binding.signWelcomeLay != null)
            ViewUtils.hide(binding.signWelcomeLay!!)
        if (AdConfig.language() == "fa")
            ViewUtils.hide(binding.signLay)
        if (binding.signLinearLay != null) {
            ViewUtils.hide(binding.signLinearLay!!)
        }
        (activity as AuthenticationActivity).handleLoadingStatus(false)
    }

    private fun navigateToHome() {
        // Finishing the affine activities first means pressing back from the home screen cannot
        // return to the sign-in flow.
        activity?.finishAffinity()
        try {
            // The home activity is looked up by class name at run time; if it is missing, only the
            // stack trace is printed, after the current activities have already been finished.
            val intent = Intent(requireActivity(), Class.forName("co.cyrobex.caltenor.home.NewHomeActivity"))
            intent.putExtra("from_login", true)
            activityHelper.openActivity(requireActivity(), intent)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }

    }

    /**
     * A null message does nothing, and any parse or lookup exception is only logged, so a
     * malformed body shows no dialog.
     */
    private fun handleFailure(err: String?) {
        Timber.d("renderFailure $err")

        try {
            if (err != null) {
                renderErrors(JSONObject(err))
            }

        } catch (e: Exception) {
            Timber.d(e.localizedMessage.toString())
        }

    }

    /**
     * Expects a body shaped like {"errors":{"form_errors":{...},"general_errors":[...]}}; field
     * errors go to the view model for the inputs, and general errors are joined into one string.
     */
    private fun renderErrors(jObjError: JSONObject) {
        val errors = activityHelper.getJsonObject(jObjError, "errors")
        val form_errors = activityHelper.getJsonObject(errors, "form_errors")
        val errorsArray = activityHelper.getJsonArray(errors, "general_errors")
        signUpViewModel.showFormErrors(form_errors, activityHelper)
        val errorStr = activityHelper.joinErrors(errorsArray)
        // An empty joined string, for example when general_errors is empty, shows no dialog and is
        // only logged.
        if (errorStr.isNotEmpty()) {
            val buttonText = getString(ResourceStrings.ok)
            val closeButtonText = getString(ResourceStrings.cancel)
            showMessageDialog(buttonText, closeButtonText, errorStr, requireActivity())
        }
        Timber.d(errorStr)
    }



    private fun setupListeners() {
        binding.signUpButtonsInclude?.backButton?.setOnClickListener {
            // The form's own back arrow also hides the sign_up_border view, which the system back
            // path set up in onCreate does not do.
            val border = binding.signUpEmailLay.findViewById<View>(ResourceIds.sign_up_border)
            if (border != null) {
                ViewUtils.hide(border)
            }

            showLoginForm()
        }

        binding.googleSignInBtn.setOnClickListener {
            (activity as AuthenticationActivity).startGoogleSignIn()
        }

        binding.termsTxt.movementMethod = LinkMovementMethod.getInstance()

        val numEditText = binding.signUpEmailLay.findViewById<TextInputEditText>(ResourceIds.sign_up_phone_number_edt)
        // dpToPx converts the dp values so the phone field's side padding scales with screen
        // density.
        numEditText.setPadding(activityHelper.dpToPx(100), 0, activityHelper.dpToPx(10), 0)

        binding.loginByMobileBtn.setOnClickListener {
            findNavController()
                    .navigate(AuthFragmentDirections.actionToLoginByMobile())
        }



        // Despite its log-in label, this button navigates by destination id rather than through
        // the generated directions.
        binding.openSignPageBtn.setOnClickListener {
            findNavController().navigate(ResourceIds.login)
        }

        // Both Persian and English phrases are registered, so one text view serves either
        // language; the e-mail phrases open the inline form and the Apple phrases start Apple
        // sign-in.
        if (binding.signUpOptionsTxt != null)
            makeLinks(binding.signUpOptionsTxt!!,
                    Pair("ایمیل", View.OnClickListener {
                        showSignUpForm()
                    }),
                    Pair("continue with email", View.OnClickListener {
                        showSignUpForm()
                    }),
                    Pair("اکانت اپل", View.OnClickListener {
                        (activity as AuthenticationActivity).startAppleSignIn()
                    }),
                    Pair("continue with apple", View.OnClickListener {
                        (activity as AuthenticationActivity).startAppleSignIn()
                    })
            )

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back closes the e-mail form first, then leaves the screen
        requireActivity().onBackPressedDispatcher.addCallback(this,
                object : OnBackPressedCallback(true) {
                    // While the e-mail form is visible, back only closes it; otherwise the
                    // callback disables itself so later presses pass through, then leaves via
                    // navigateBack.
                    override fun handleOnBackPressed() {
                        if (ViewUtils.isVisible(binding.signUpEmailLay)) {
                            showLoginForm()
                        }
                        else {
                            isEnabled = false
                            (activity as AuthenticationActivity).navigateBack()
                        }

                    }
                }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSignInNewBinding.inflate(inflater, container, false)
        // The root and the included e-mail layout share one view model, and viewLifecycleOwner
        // limits LiveData binding updates to the lifetime of the view.
        binding.viewModel = signUpViewModel
        binding.signUpEmailIncludeLay.viewModel = signUpViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getBaseViewModel(): BaseViewModel = signUpViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes these observers in onDestroyView, so
        // recreating the view does not stack duplicate observers.
        signUpViewModel.failure.observe(viewLifecycleOwner, failureObserver)
        signUpViewModel.openProfile.observe(viewLifecycleOwner, openProfileObserver)
        setupLoginOptions()
        setupListeners()
    }


}
