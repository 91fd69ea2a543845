package co.cyrobex.formModel.account.signIn

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * The form builder's own profile of the signed-in user, cached in FormBuilderDB's FormProfile
 * table. plan and plan_detail are stored as JSON.
 */
@Entity
data class FormProfile(
    @PrimaryKey
    var username: String = "",
    var id: Int? = null,
    var score: Int? = null,
    var first_name: String? = null,
    var phone_number: String? = null,
    var email: String? = null,
    var gift_credit: String? = null,
    var plan: Plan? = null,
    var plan_detail: PlanDetail? = null,
    var user_type: String? = null,
    var isGuest: Boolean? = null,
    var submit_email_notif: Boolean? = null,
    var submit_push_notif: Boolean? = null,
    var weekly_digest: Boolean? = null,
    var total_forms: Int? = null,
    var total_space: Int? = null,
    var used_space: Int? = null,
    var session_token: String = "",
    var total_submits: Int? = null
) : Serializable
