/*
 * Builds a function that sends each AuthResult case to the matching listener callback, passing any
 * code or error through as given.
 */
package app.auth

fun createAuthResultHandler(listener: AuthResultListener): (AuthResult) -> Unit = { authResult ->
    when (authResult) {
        is AuthResult.Success ->
            listener.onCodeReceived(authResult.authorizationCode)
        is AuthResult.Failure ->
            listener.onError(authResult.error)
        is AuthResult.Cancelled ->
            listener.onCancel()
    }
}
