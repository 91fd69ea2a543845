package app.core.main.setting

import app.invite.list.UserViewModel

/** The settings tab's view model, whose failures the tab shows: those of the logout's push unregistration (UserViewModel). */
typealias SettingViewModel = UserViewModel
