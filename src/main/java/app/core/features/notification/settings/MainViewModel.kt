package app.core.features.notification.settings

import app.form.viewmodel.ProfileFormViewModel

/** The push setting of the form profile: ProfileFormViewModel (PATCH v4/profile/edit/). */
typealias MainViewModel = ProfileFormViewModel
