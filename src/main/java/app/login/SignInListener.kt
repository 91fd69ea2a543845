/*
 * Callback receiving the GoogleSignInAccount once a Google sign-in completes.
 */
package app.login

import com.google.android.gms.auth.api.signin.GoogleSignInAccount

interface SignInListener {
    fun onSignIn(account: GoogleSignInAccount)
}
