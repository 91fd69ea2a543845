/*
 * Looks up every view of the layout once, by id, when the binding is built, and exposes them as
 * fields for the fragment to read.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import co.cyrobex.caltenor.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The views of fragment_forgot_password: the e-mail or phone, then the code and the new password.
 */
class ForgotPassBinding(val root: View) {
    val chanePassUsernameEdt: TextInputEditText = root.findViewById(R.id.chane_pass_username_edt)
    val changeUsernameInputLayout: TextInputLayout = root.findViewById(R.id.change_username_input_layout)
    val confirmCodeEdt: TextInputEditText = root.findViewById(R.id.confirm_code_edt)
    val confirmCodeInputLayout: TextInputLayout = root.findViewById(R.id.confirm_code_input_layout)
    val newPasswordEdt: TextInputEditText = root.findViewById(R.id.new_password_edt)
    val newPasswordInputLayout: TextInputLayout = root.findViewById(R.id.new_password_input_layout)
    val forgotPassBtn: CircularProgressButton = root.findViewById(R.id.forgotPassBtn)
    val confirmPassLay: View = root.findViewById(R.id.confirm_pass_lay)
    val progress: View = root.findViewById(R.id.progress)
    val backButton: View = root.findViewById(R.id.back_button)

    companion object {
        // Inflates without attaching, so the parent only lends its layout params. The view is then
        // added to the parent when attachToParent is true. With a null parent, the view is never
        // attached.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ForgotPassBinding(inflater.inflate(R.layout.fragment_forgot_password, parent, false)
                .also { if (attachToParent) parent?.addView(it) })
    }
}
