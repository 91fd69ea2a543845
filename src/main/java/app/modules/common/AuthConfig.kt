package app.modules.common

/**
 * The addresses and ids of the Apple sign-in page that AuthenticationActivity opens. The service
 * id and the redirect address are the app's own registration with Apple; like the Google web
 * client id, they are placeholders here.
 */
object AuthConfig {
    fun appleAuthUrl() = "https://appleid.apple.com/auth/authorize"
    fun appleClientId() = "YOUR_APPLE_SERVICE_ID"
    fun appleRedirectUri() = "YOUR_APPLE_REDIRECT_URI"
    fun appleScope() = "name%20email"
}
