/*
 * Holds the views of fragment_change_pass. Each view is looked up by id once, when the binding is
 * built from its root. Because every field has a non-null type, an id missing from the layout
 * makes construction throw rather than fail later.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import co.cyrobex.caltenor.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The views of fragment_change_pass: the current and the new password.
 */
class ChangePassBinding(val root: View) {
    val currentPassEdt: TextInputEditText = root.findViewById(R.id.current_pass_edt)
    val currentPassInputLayout: TextInputLayout = root.findViewById(R.id.current_pass_input_layout)
    val newPasswordEdt: TextInputEditText = root.findViewById(R.id.new_password_edt)
    val newPasswordInputLayout: TextInputLayout = root.findViewById(R.id.new_password_input_layout)
    val forgotPassBtn: CircularProgressButton = root.findViewById(R.id.forgotPassBtn)
    val confirmPassLay: View = root.findViewById(R.id.confirm_pass_lay)

    companion object {
        // Inflates without attaching, so the parent still supplies layout params. It then adds the
        // root to the parent only when attachToParent is true; with a null parent nothing is
        // added.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ChangePassBinding(inflater.inflate(R.layout.fragment_change_pass, parent, false)
                .also { if (attachToParent) parent?.addView(it) })
    }
}
