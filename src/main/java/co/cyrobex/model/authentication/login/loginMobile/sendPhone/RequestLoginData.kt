/*
 * Pairs a non-null phone_number and message, serializable through java.io.
 */
package co.cyrobex.model.authentication.login.loginMobile.sendPhone

import java.io.Serializable

data class RequestLoginData(

    val phone_number: String,

    val message: String
) : Serializable
