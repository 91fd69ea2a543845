package co.cyrobex.caltenor.setting

import androidx.lifecycle.LiveData
import app.form.viewmodel.ProfileFormViewModel
import app.invite.list.UserViewModel
import app.resources4.WorkspaceViewModel
import app.result.Status2
import co.cyrobex.common.state.ResultState

/**
 * The settings tab calls the current view models by the names of its own version; these are those
 * names.
 */

/** The device's push token (stored by WorkspaceViewModel.setToken), which a logout unregisters. */
val WorkspaceViewModel.token: String? get() = getAccessLevel()

/** Rises once clearSession has ended the session. */
val WorkspaceViewModel.logoutEvent: LiveData<Boolean> get() = refreshFlag

fun WorkspaceViewModel.clearSession() = startDelayedRefresh()

val WorkspaceViewModel.isNotificationsEnabled: Boolean get() = isLoggedIn()

fun WorkspaceViewModel.setNotificationsEnabled(on: Boolean) = setOnlineStatus(on)

/** Signs the device out on the backend: its push token is unregistered. */
fun UserViewModel.logout(token: String) = unRegisterUser(token)

fun ProfileFormViewModel.updateNotifications(on: Boolean) = setPushNotif(on)

fun failureState(failure: Status2): ResultState = ResultState.FailureState(failure.text)
