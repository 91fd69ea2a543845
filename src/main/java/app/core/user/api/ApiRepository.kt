package app.core.user.api

import app.invite.list.UserViewModel

/** The backend side of a logout: UserViewModel, which unregisters the device's push token. */
typealias ApiRepository = UserViewModel
