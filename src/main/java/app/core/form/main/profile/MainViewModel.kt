package app.core.form.main.profile

import app.form.viewmodel.ProfileFormViewModel

/** The form profile (plan, push setting) of the older screens: ProfileFormViewModel (GET v4/profile/). */
typealias MainViewModel = ProfileFormViewModel
