package app.core.user

import app.resources4.WorkspaceViewModel

/** The session and notification settings of the older settings tab: WorkspaceViewModel. */
typealias NotificationSettingsViewModel = WorkspaceViewModel
