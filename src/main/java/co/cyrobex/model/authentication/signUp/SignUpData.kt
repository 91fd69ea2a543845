/*
 * Holds the nullable Profile that SignUpRes carries as its data.
 */
package co.cyrobex.model.authentication.signUp

import co.cyrobex.model.authentication.login.signIn.Profile

import java.io.Serializable

data class SignUpData(var profile: Profile?)
    : Serializable
