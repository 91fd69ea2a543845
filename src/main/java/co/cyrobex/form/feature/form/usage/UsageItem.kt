package co.cyrobex.form.feature.form.usage

/** One way to use a form: its title, a line describing it and the code that is copied. */
data class UsageItem(val title: String, val desc: String, val code: String)
