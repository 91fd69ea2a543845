package app.core.notification

import app.resources4.WorkspaceViewModel

/** The notifications flag kept on the device: WorkspaceViewModel's show-notifications setting. */
typealias NotificationSettingsViewModel = WorkspaceViewModel
