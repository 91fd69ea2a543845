package app.modules.account.databinding

import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.Navigation
import app.login.AuthViewModel
import app.modules.account.R
import app.resources4.ViewBinders
import app.ui.binding.SignInEmailIncludeBinding
import app.ui.binding.SignUpEmailIncludeBinding

/**
 * Binding of the older version's sign-in and sign-up pages (its data-binding fragment_sign_in_new).
 * The current sign-in page holds the name fragment_sign_in_new with other views, so this page's
 * views stand in fragment_sign_in. The views that only that version's other layout variant held are
 * null. What the e-mail forms' expressions bound from the view model is bound by hand, once both
 * the view model and the lifecycle owner are set.
 */
class FragmentSignInNewBinding private constructor(val root: View) {
    val signWelcomeLay: View = root.findViewById(R.id.sign_welcome_lay)
    val signLay: View = root.findViewById(R.id.sign_lay)
    val signInEmailLay: View = root.findViewById(R.id.sign_in_email_lay)
    val signUpEmailLay: View = root.findViewById(R.id.sign_up_email_lay)
    val loginByGoogleBtn: View = root.findViewById(R.id.login_by_google_btn)
    val googleSignInBtn = loginByGoogleBtn
    val loginByAppleBtn: View? = root.findViewById(R.id.login_by_apple_btn)
    val appleSignInBtn = loginByAppleBtn
    val loginByMobileBtn: View = root.findViewById(R.id.login_by_mobile_btn)
    val loginOptionsTxt: TextView? = root.findViewById(R.id.login_options_txt)
    val signUpOptionsTxt: TextView? = root.findViewById(R.id.sign_up_options_txt)
    val termsTxt: TextView = root.findViewById(R.id.terms_txt)
    val openSignPageBtn: TextView = root.findViewById(R.id.open_sign_page_btn)
    val noAccountTxt: TextView? = null
    val socialLoginLay: View? = null
    val signOptionsLay: View? = null
    val signLinearLay: View? = null
    val signUpButtonsInclude: Buttons? = null
    val signInEmailIncludeLay = SignInForm(SignInEmailIncludeBinding.bind(root.findViewById(R.id.sign_in_email_include_lay)))
    val signUpEmailIncludeLay = SignUpForm(SignUpEmailIncludeBinding.bind(root.findViewById(R.id.sign_up_email_include_lay)))

    var viewModel: AuthViewModel? = null
        @JvmName("bindViewModel") set

    fun setViewModel(viewModel: AuthViewModel?) { this.viewModel = viewModel }

    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field = value
            signInEmailIncludeLay.owner = value
            signUpEmailIncludeLay.owner = value
        }

    class Buttons(val backButton: View)

    /**
     * layout_sign_in_email: the button signs in with the name and password, errors show on their
     * fields, the forgotten password opens its page.
     */
    class SignInForm(val form: SignInEmailIncludeBinding) {
        private var viewModel: AuthViewModel? = null
        var owner: LifecycleOwner? = null
            set(value) { field = value; bind() }

        fun setViewModel(viewModel: AuthViewModel?) { this.viewModel = viewModel; bind() }

        private fun bind() {
            val vm = viewModel ?: return
            val owner = owner ?: return
            ViewBinders.bindInputLayout(form.signInNameLayout, vm.username, owner)
            ViewBinders.bindInputLayout(form.signInPassLayout, vm.password, owner)
            form.forgotPassBtn.setOnClickListener { Navigation.findNavController(it).navigate(R.id.forgotPass) }
            form.signInBtn.setOnClickListener {
                vm.signIn(ArrayMap<String, Any>().apply {
                    put("username", form.signInNameEdt.text.toString())
                    put("password", form.signInPasswordEdt.text.toString())
                })
            }
        }
    }

    /** layout_sign_up_email: the button signs up (an empty phone or e-mail is left out); errors show on their fields. */
    class SignUpForm(val form: SignUpEmailIncludeBinding) {
        var viewModel: AuthViewModel? = null
            set(value) { field = value; bind() }
        var owner: LifecycleOwner? = null
            set(value) { field = value; bind() }

        private fun bind() {
            val vm = viewModel ?: return
            val owner = owner ?: return
            ViewBinders.bindInputLayout(form.signUpNameLayout, vm.firstName, owner)
            ViewBinders.bindInputLayout(form.profilePhoneNumberLayout, vm.phoneNumber, owner)
            ViewBinders.bindInputLayout(form.profileEmailLayout, vm.email, owner)
            ViewBinders.bindInputLayout(form.signUpPassLayout, vm.password, owner)
            form.signUpBtn.setOnClickListener {
                val body = ArrayMap<String, Any>()
                body["first_name"] = form.signUpNameEdt.text.toString()
                body["password"] = form.signUpPasswordEdt.text.toString()
                form.signUpPhoneNumberEdt.text?.takeIf { it.isNotEmpty() }?.let { body["phone_number"] = it.toString() }
                form.signUpEmailEdt.text?.takeIf { it.isNotEmpty() }?.let { body["email"] = it.toString() }
                vm.signUp(body)
            }
        }
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentSignInNewBinding(inflater.inflate(R.layout.fragment_sign_in, parent, attachToParent))
    }
}
