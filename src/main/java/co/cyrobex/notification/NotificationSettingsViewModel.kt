package co.cyrobex.notification

import app.resources4.WorkspaceViewModel

/** The older home's session-end signal: WorkspaceViewModel, whose refresh flag rises once a logout ended the session. */
typealias NotificationSettingsViewModel = WorkspaceViewModel
