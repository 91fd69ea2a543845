package co.cyrobex.form.feature.form.usage

/** One way to use a form (title, description, the code that is copied): the share page's usage item. */
typealias UsageItem = usage.UsageItem
