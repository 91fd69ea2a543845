/*
 * Models an authorization attempt's outcome: success with a nullable code, cancellation, or
 * failure.
 */
package app.auth

sealed class AuthResult {
    data class Success(val authorizationCode: String?) : AuthResult()
    object Cancelled : AuthResult()
    data class Failure(val error: Throwable?) : AuthResult()
}
