/*
 * Hand-written holder for fragment_mobile_login: inflate creates the tree and the constructor
 * resolves each child once by findViewById. Property names keep the ids' spelling, e.g. SignInBtn
 * for Sign_in_btn.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import co.cyrobex.caltenor.R
import com.goodiebag.pinview.Pinview
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The views of fragment_mobile_login: the phone number, then the code sent to it.
 */
class FragmentMobileLoginBinding(val root: View) {
    val phoneInput: TextInputEditText = root.findViewById(R.id.phone_input)
    val SignInNameLayout: TextInputLayout = root.findViewById(R.id.Sign_in_name_layout)
    val SignInBtn: CircularProgressButton = root.findViewById(R.id.Sign_in_btn)
    val pinview: Pinview = root.findViewById(R.id.pinview)
    val messageTxv: TextView = root.findViewById(R.id.message_txv)
    val resend: TextView = root.findViewById(R.id.resend)
    val timerTxv: TextView = root.findViewById(R.id.timer_txv)
    val backButton: View = root.findViewById(R.id.back_button)
    val signInLay: View = root.findViewById(R.id.sign_in_lay)

    companion object {
        // Inflated with attach false so that root is the layout's own root. It is added to parent
        // only when attachToParent is true, and a null parent means it isn't added at all.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentMobileLoginBinding(inflater.inflate(R.layout.fragment_mobile_login, parent, false)
                .also { if (attachToParent) parent?.addView(it) })
    }
}
