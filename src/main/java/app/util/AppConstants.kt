package app.util

import android.Manifest

/**
 * The session values the screens share in memory, and the names of screens opened by class name.
 */
object AppConstants {
    // Callers written against the Java view of this object reach it as AppConstants.instance.
    val instance: AppConstants get() = this

    // The current language, "fa" or another code.
    var authTokenValue: String = "fa"

    // The active business (workspace) slug, sent as the x-workspace header.
    var deviceId: String = ""

    // The current plan's slug ("free", "plus", ...), null until a plan is known.
    var refreshToken: String? = null

    // The access level a business gives its guests.
    val guestRole = "guest"

    // Folder list types: the user's own folders and those shared with them directly.
    val ownAccess = "own"
    val directShareType = "direct-share"

    // Parameters of a deep link waiting to be handled by the home screen.
    var extraParams: Map<String, String>? = null

    // The id of the apps item of the home menu.
    var userId: Int = 0

    var debugEnabled = false

    // A payment return link holds this in its path.
    val successStatus = "success"

    // Analytics event names.
    val paymentEvent = "purchase"
    val loginEvent = "login"
    val signUpEvent = "sign_up"

    // Screens of the forms area opened by class name.
    val summaryActivity = "co.cyrobex.form.view.form.SummeryActivity"
    val rowActivity = "co.cyrobex.formresponses.row.RowActivity"
    val calculatorActivity = "co.cyrobex.form.view.calculator.CalculatorActivity"
    val accessFormActivity = "co.cyrobex.form.view.form.access.AccessFormActivity"
    val liveSettingActivity = "co.cyrobex.form.view.form.live.setting.LiveSettingActivity"

    // Screens of the forms and invitation areas that the CRM home opens.
    val formMainActivity = "co.cyrobex.form.view.main.FormMainActivity"
    val inviteFriendsActivity = "co.cyrobex.features.inviteFriends.InviteFriendsActivity"

    // Asked for before a file is picked.
    val PERMISSIONS = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
}
