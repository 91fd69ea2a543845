package app.modules.account.auth

/**
 * Told by AppleSignInHelper when Apple's sign-in page hands back its authorization code.
 */
interface AppleLoginCallback {
    fun onAppleLoginDataReady(token: String)
}
