/*
 * Serializable wrapper holding one required Profile for the profile response.
 */
package co.cyrobex.model.authentication.profile

import co.cyrobex.model.authentication.login.signIn.Profile
import java.io.Serializable

data class ProfileData (
    var profile: Profile
): Serializable
