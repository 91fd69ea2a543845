package app.modules.account.databinding

import android.view.LayoutInflater
import android.view.View
import app.modules.account.R

/**
 * Binding of activity_authentication (a data-binding layout of the older version that binds no
 * expression): the sign-in host with its loading view.
 */
class ActivityAuthenticationBinding private constructor(val root: View) {
    val authLoading: View = root.findViewById(R.id.auth_loading)

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivityAuthenticationBinding(inflater.inflate(R.layout.activity_authentication, null, false))
    }
}
