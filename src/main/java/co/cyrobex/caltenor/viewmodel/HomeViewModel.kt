package co.cyrobex.caltenor.viewmodel

import app.resources4.WorkspaceViewModel

/** The older home's session view model: the current shell's WorkspaceViewModel (first run, stored token, logout). */
typealias HomeViewModel = WorkspaceViewModel
