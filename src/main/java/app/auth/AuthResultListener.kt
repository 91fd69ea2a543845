/*
 * Receives the outcome of an authorization attempt, where code and error may be null.
 */
package app.auth

interface AuthResultListener {
    fun onCancel()
    fun onError(error: Throwable?)
    fun onCodeReceived(authorizationCode: String?)
}
