/*
 * Immutable snapshot of the profile screen, holding the loaded profile and a loading flag.
 */
package app.profile

import co.cyrobex.model.authentication.login.signIn.Profile

data class ProfileUiState(
    val profile: Profile? = null,
    val loading: Boolean = false
)
