package co.cyrobex.form.feature.form

/** The widget page's names for the form types and the spotlight flag. */
typealias FormType = app.options.FormType

typealias AppPreferences = app.core.form.main.onboarding.AppPreferences
