/*
 * Presents email sign-in and sign-up forms from one inflated layout and swaps between them, with a
 * language spinner and Google sign-in. Form fields are bound to accountViewModel LiveData. Button
 * clicks copy the edit texts into ArrayMap request bodies that go to accountViewModel.signIn or
 * signUp. The loading and failure LiveData then drive the progress view and an error snackbar. For
 * Google sign-in, the button launches an intent through MyLifecycleObserver, which is created in
 * onViewCreated. The observer hands the account back through SignInListener to
 * accountViewModel.signInWithGoogle.
 */
package co.cyrobex.account.authentication

import co.cyrobex.common.config.AdConfig
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatSpinner
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import app.ui.binding.SignInBinding
import app.ui.binding.SignInEmailIncludeBinding
import app.ui.binding.SignUpEmailIncludeBinding
import co.cyrobex.common.Logger
import app.login.SignInListener
import app.login.StringListAdapter
import app.ids.StringResources
import app.resources4.ViewBinders
import app.resources4.WorkspaceViewModel
import app.util.AppConstants
import app.util.JsonUtils
import app.ui.visibility.hide
import app.ui.visibility.isVisible
import app.ui.visibility.show
class SignFragment : AuthBaseFragment() {

    /**
     * Root layout binding; signInBinding and signUpBinding are bound to this same root in
     * onCreateView.
     */
    lateinit var binding: SignInBinding
    lateinit var signInBinding: SignInEmailIncludeBinding
    lateinit var signUpBinding: SignUpEmailIncludeBinding
    /**
     * Assigned in onViewCreated; the Google button's click handler reads it only when that click
     * happens.
     */
    lateinit var observer: MyLifecycleObserver

    /**
     * Set by the spinner's touch listener and cleared after one applied selection. The
     * setSelection call made during setup therefore does not trigger applyLanguage.
     */
    private var langSpinnerTouched = false

    private val langAdapter: StringListAdapter = StringListAdapter()

    private val viewModel: WorkspaceViewModel by activityViewModel()

    /**
     * Builds a separate SignFragment with an empty argument bundle; the receiver instance itself
     * is not used.
     */
    fun newInstance(): SignFragment {
        val bundle = Bundle()
        val fragment = SignFragment()
        fragment.arguments = bundle
        return fragment
    }
    /**
     * The app bar is shown with the sign-in form and hidden with the sign-up form.
     */
    private fun showSignInForm() {
        appbarListener?.setVisible(true)
        binding.signInEmailLay.show()
        binding.signUpEmailLay.hide()
    }
    private fun showSignUpForm() {
        appbarListener?.setVisible(false)
        binding.signUpEmailLay.show()
        binding.signInEmailLay.hide()
    }

    /**
     * Changes the language in the view model, applies the locale to the current context, then
     * marks the view model dirty.
     */
    private fun applyLanguage(lang: String) {
        viewModel.changeLanguage(lang)
        AdConfig.applyLocale(requireContext())
        viewModel.setDirty(true)
    }

    private fun setupLanguageSpinner(langSpinner: AppCompatSpinner) {

        val items = listOf("Persian", "English", "Spanish", "French", "German")
        langAdapter.listItemsTxt = items
        langSpinner.adapter = langAdapter
        langSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                Logger.log("onItemSelected")
                // Only a selection made by touching the spinner changes the language
                if (langSpinnerTouched) {
                    // Position 0 maps to "fa" and every other position maps to "en"; for example,
                    // picking "Spanish" at position 2 yields "en".
                    val lang = if(position == 0) "fa" else "en"
                    applyLanguage(lang)
                    langSpinnerTouched = false
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        langSpinner.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                langSpinnerTouched = true
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // dropdown.
                return  false
            }
        })
        // The initial selection is 0 when AppConstants.authTokenValue is "fa" and 1 otherwise.
        val pos = if(AppConstants.authTokenValue == "fa") 0 else 1
        langSpinner.setSelection(pos)
    }

    /**
     * Binds the input layouts to view-model fields and wires every button and observer.
     * accountViewModel.password is bound to both the sign-in and the sign-up password layouts.
     */
    private fun observeViewModel(){

        ViewBinders.bindInputLayout(
            signInBinding.signInNameLayout,
            accountViewModel.username,
            viewLifecycleOwner
        )

        ViewBinders.bindInputLayout(
            signInBinding.signInPassLayout,
            accountViewModel.password,
            viewLifecycleOwner
        )

        ViewBinders.bindInputLayout(
            signUpBinding.signUpNameLayout,
            accountViewModel.firstName,
            viewLifecycleOwner
        )
        ViewBinders.bindInputLayout(
            signUpBinding.profilePhoneNumberLayout,
            accountViewModel.phoneNumber,
            viewLifecycleOwner
        )
        ViewBinders.bindInputLayout(      signUpBinding.profileEmailLayout,
            accountViewModel.email,
            viewLifecycleOwner
        )
        ViewBinders.bindInputLayout(
            signUpBinding.signUpPassLayout,
            accountViewModel.password,
            viewLifecycleOwner
        )

        signInBinding.signInBtn.setOnClickListener {
            // The sign-in body always holds "username" and "password", taken as raw edit-text
            // strings.
            val requestBody = ArrayMap<String, Any>()
            requestBody["username"] = signInBinding.signInNameEdt.text.toString()
            requestBody["password"] = signInBinding.signInPasswordEdt.text.toString()
            accountViewModel.signIn(requestBody)
        }

        signUpBinding.signUpBtn.setOnClickListener {
            val requestBody = ArrayMap<String, Any>()
            requestBody["first_name"] = signUpBinding.signUpNameEdt.text.toString()
            requestBody["password"] = signUpBinding.signUpPasswordEdt.text.toString()
            val number = signUpBinding.signUpPhoneNumberEdt.text

            // Phone and email keys are added only when their fields are non-empty, so a blank
            // email leaves no "email" key in the body.
            if (!number.isNullOrEmpty()) {
                requestBody["phone_number"] = number.toString()
            }

            val email = signUpBinding.signUpEmailEdt.text

            if (!email.isNullOrEmpty()) {
                requestBody["email"] = email.toString()
            }

            accountViewModel.signUp(requestBody)
        }

        binding.loginByGoogleBtn.setOnClickListener {
            // Launches only while the fragment is attached to an activity.
            activity?.let {
                observer.launchSignIn(createGoogleSignInIntent())
            }
        }

        signInBinding.openSignUpPageBtn.setOnClickListener {
            showSignUpForm()
        }
        binding.signInEmailBinding.openSignUpPageBtn.setOnClickListener {
            showSignUpForm()
        }

        // Null loading values are ignored; true shows the progress view and false sets it to GONE.
        accountViewModel.loading.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.authLoading.visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        accountViewModel.loading.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.authLoading.visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        // Any non-null failure shows the same server-error snackbar, anchored to langSpinner, and
        // hides the progress view.
        accountViewModel.failureLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                JsonUtils.showSnackbar(
                    binding.langSpinner,
                    getString(StringResources.failure_server_error)
                )
                binding.authLoading.hide()
            }
        }

        signUpBinding.termsTxt.movementMethod = LinkMovementMethod.getInstance()

        // Sets the left padding to 100dp and the right padding to 10dp, converted to pixels.
        signUpBinding.signUpPhoneNumberEdt.setPadding(JsonUtils.dpToPx(100), 0 ,JsonUtils.dpToPx(10),0)

        // initViews runs earlier and also sets this listener, so this assignment is the one that
        // stays in effect.
        binding.loginByMobileBtn.setOnClickListener {
            accountListener?.showLoading()
        }
        signUpBinding.openSignPageBtn.setOnClickListener {
            showSignInForm()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle. While the sign-in form is visible,
        // back switches to the sign-up form. Otherwise the callback disables itself and calls the
        // activity's onBackPressed, so the dispatcher goes past this callback instead of
        // re-entering it, then re-enables itself.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.signInEmailLay.isVisible()) {
                    showSignUpForm()
                    appbarListener?.setVisible(false)
                } else {
                    isEnabled = false
                    if(activity != null){
                        requireActivity().onBackPressed()
                    }
                    isEnabled = true
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SignInBinding.inflate(inflater, container, false)
        // Both include bindings read from the same root view. initViews must run before
        // observeViewModel because it sets up the spinner that the observers later use.
        signInBinding = SignInEmailIncludeBinding.bind(binding.root)
        signUpBinding = SignUpEmailIncludeBinding.bind(binding.root)

        initViews()
        observeViewModel()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observer = MyLifecycleObserver()
        // Uses the activity's result registry. The listener logs the ID token and forwards the
        // account with the Google provider string.
        observer.initialize(requireActivity().activityResultRegistry, object : SignInListener {
            override fun onSignIn(account: GoogleSignInAccount) {
                Logger.log("idToken ${account.idToken}")
                accountViewModel.signInWithGoogle(
                    account,
                    getString(StringResources.google_provider)
                )
            }
        })

        // Adding the observer to the fragment lifecycle lets it follow the fragment's lifecycle
        // events.
        lifecycle.addObserver(observer)
    }

    private fun createGoogleSignInIntent(): Intent {
        // Requests the user's email and an ID token for the given web client ID.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID")
            .requestEmail()
            .build()
        val client = GoogleSignIn.getClient(requireActivity(), gso)
        val intent = client.signInIntent
        // The intent is taken first, then the client signs out, which clears any Google account
        // previously signed in through this client.
        client.signOut()
        return intent
    }

    /**
     * Sets up the spinner and shows the mobile login button only when authTokenValue is "fa". The
     * forgot-password button calls accountListener.showEmpty.
     */
    private fun initViews() {
        setupLanguageSpinner(binding.langSpinner)
        if(AppConstants.authTokenValue == "fa") {
            binding.loginByMobileBtn.show()
        } else {
            binding.loginByMobileBtn.hide()
        }
        binding.loginByMobileBtn.setOnClickListener {
            accountListener?.showLoading()
        }
        signInBinding.forgotPassBtn.setOnClickListener {
            accountListener?.showEmpty()
        }
        if(AppConstants.authTokenValue == "fa") {
            binding.loginByMobileBtn.show()
        } else {
            binding.loginByMobileBtn.hide()
        }

        binding.loginByMobileBtn.setOnClickListener {
            accountListener?.showLoading()
        }
    }
}
