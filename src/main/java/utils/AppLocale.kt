package utils

import app.util.AppConstants

/** The language the app runs in ("fa" or another code), as the session holds it. */
object AppLocale {
    val language: String get() = AppConstants.authTokenValue
}
