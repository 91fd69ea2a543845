// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth): a plain sign-in that hands back an
// account and an id token; no Google service is called.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInOptions private constructor(val email: Boolean, val serverClientId: String?) {
    class Builder(options: GoogleSignInOptions) {
        private var email = options.email
        private var serverClientId = options.serverClientId

        fun requestEmail(): Builder = apply { email = true }

        fun requestIdToken(serverClientId: String): Builder = apply { this.serverClientId = serverClientId }

        fun build() = GoogleSignInOptions(email, serverClientId)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(false, null)
    }
}

class GoogleSignInAccount(val email: String?, val displayName: String?, val idToken: String?)

class GoogleSignInClient internal constructor(private val context: Context, private val options: GoogleSignInOptions) {
    /** The sign-in screen's intent; its result carries the account as extras (see getSignedInAccountFromIntent). */
    val signInIntent: Intent
        get() = Intent(SIGN_IN_ACTION).setPackage(context.packageName)
            .putExtra(EXTRA_CLIENT_ID, options.serverClientId)

    fun signOut(): Task<Void> = Tasks.forResult(null)

    companion object {
        const val SIGN_IN_ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
        const val EXTRA_CLIENT_ID = "serverClientId"
    }
}

object GoogleSignIn {
    const val EXTRA_EMAIL = "email"
    const val EXTRA_NAME = "displayName"

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient(activity, options)

    /** A result without data is a cancelled sign-in; else the account of the e-mail in it, with an id token for it. */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.getStringExtra(EXTRA_EMAIL)
            ?: return Tasks.forException(ApiException(Status(CommonStatusCodes.CANCELED)))
        return Tasks.forResult(GoogleSignInAccount(email, data.getStringExtra(EXTRA_NAME), "google-id-token:$email"))
    }
}
