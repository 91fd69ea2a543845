/*
 * Room entity storing a user's account details, one row per username.
 */
package co.cyrobex.model.authentication.login.signIn

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
data class Profile(
    @PrimaryKey
    var username: String,
    var balance: Int?,
    var rate: Int?,
    var avatar: String?,
    val first_name: String?,
    val phone_number: String?,
    val email: String?,
    var session_token: String?,
    var signed_up: Boolean?
) : Serializable
