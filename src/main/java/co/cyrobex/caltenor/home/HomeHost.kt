package co.cyrobex.caltenor.home

import android.app.Activity
import android.content.Intent
import android.view.Menu
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.form.viewmodel.ProfileFormViewModel
import app.profile.ProfileViewModel
import app.resources4.WorkspaceViewModel
import app.util.JsonUtils
import co.cyrobex.common.BaseAppCompatActivity
import co.cyrobex.common.state.ResultState
import co.cyrobex.formModel.account.profile.FormProfileData
import co.cyrobex.model.authentication.login.signIn.Profile

/**
 * The older home (HomeActivity and its app grid) calls the current view models by the names of its
 * own version; these are those names.
 */

/** WorkspaceViewModel as HomeViewModel: the first-run flag is read before the activity starts. */
fun WorkspaceViewModel.prepare() = refreshUser()

fun WorkspaceViewModel.fetchUser() = loadSettings()

fun WorkspaceViewModel.loadToken() = loadSettings()

/** True on the first run, which leads to the intro. */
fun WorkspaceViewModel.logoutState(): LiveData<Boolean> = profileFlag

/** The stored auth token; empty when nobody is signed in. */
fun WorkspaceViewModel.token(): LiveData<String> = messageFlag

/** Called on the first run, before the intro: there is no session yet, so the first run is ended, as the current shell does. */
fun WorkspaceViewModel.clearSession() = resetProfileFlag()

/** Rises once a logout has ended the session. */
fun WorkspaceViewModel.sessionExpired(): LiveData<Boolean> = refreshFlag

fun WorkspaceViewModel.setSubmitPushNotification(on: Boolean) = setOnlineStatus(on)

/** ProfileViewModel as the home's user Repository and the grid's HomeViewModel. */
fun ProfileViewModel.refreshProfile() = fetchProfile()

fun ProfileViewModel.refreshData() {
    syncSessionId()
    loadProfile()
}

fun ProfileViewModel.profile(): LiveData<Profile> = profileLive

fun ProfileViewModel.resultState(): LiveData<ResultState> = failureLiveData.map { ResultState.FailureState(it.text) }

/** The failures are events of failureLiveData: there is no state to reset. */
fun ProfileViewModel.resetState() = Unit

/** ProfileFormViewModel as the grid's MainViewModel. */
fun ProfileFormViewModel.loadFormProfile() = fetchProfile()

fun ProfileFormViewModel.formProfileData(): LiveData<FormProfileData?> = profileLiveData.map { FormProfileData(it) }

/** The older home's host: locale, starting screens and the menu's font, through the shared helpers. */
object ActivityHost {
    fun attach(delegate: A0) = Unit

    fun applyLocale(activity: Activity, language: String) = JsonUtils.setLanguage(activity, language)

    fun launch(activity: Activity, intent: Intent) = JsonUtils.openActivity(activity, intent)

    fun setupMenu(menu: Menu, activity: Activity) = JsonUtils.styleMenu(menu, activity)
}

val BaseAppCompatActivity.host: ActivityHost get() = ActivityHost

/** What the older home attached to its host; this version's host keeps nothing of it. */
class A0
