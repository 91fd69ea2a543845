package app.core.home.superapp

import app.profile.ProfileViewModel

/** The app grid's profile (score and credit): the profile view model. */
typealias HomeViewModel = ProfileViewModel
