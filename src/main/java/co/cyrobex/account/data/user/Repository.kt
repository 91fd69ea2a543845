package co.cyrobex.account.data.user

import app.profile.ProfileViewModel

/** The older home's user data: the profile view model (the stored profile and GET v1/profiles/profile/me/). */
typealias Repository = ProfileViewModel
