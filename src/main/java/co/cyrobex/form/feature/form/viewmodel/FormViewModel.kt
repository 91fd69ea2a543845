package co.cyrobex.form.feature.form.viewmodel

/** The widget page's name for the form view model. */
typealias FormViewModel = app.form.viewmodel.FormViewModel
